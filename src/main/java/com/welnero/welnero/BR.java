package com.welnero.welnero;

/**
 * Data-binding variable ids; _all (0) stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int model = 2;

  public static final int viewModel = 3;

  public static final int viewModels = 4;
}
