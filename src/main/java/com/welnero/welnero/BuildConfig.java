package com.welnero.welnero;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.welnero.WelneRo";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String BASE_URL = "http://api.example:3000/";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "2.1.2";
}
