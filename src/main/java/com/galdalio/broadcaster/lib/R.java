package com.galdalio.broadcaster.lib;

public final class R {

  public static final class attr {
    public static final int cropToParent = 2130903397;
    public static final int denominator = 2130903421;
    public static final int numerator = 2130903773;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] SurfaceViewWithAutoAR = {2130903397, 2130903421, 2130903773};
    public static final int SurfaceViewWithAutoAR_cropToParent = 0;
    public static final int SurfaceViewWithAutoAR_denominator = 1;
    public static final int SurfaceViewWithAutoAR_numerator = 2;

    private styleable() {
    }
  }

  private R() {
  }
}
