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

  /**
   * The story variable of item_sender_story and item_receiver_story. It is numbered after the
   * others so that the ids 1 to 4 used as literals by the bindings stay as they are.
   */
  public static final int story = 5;
}
