package com.alrolor.charamelmini;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.alrolor.charamelmini";
  public static final String BUILD_TYPE = "debug";
  public static final String BUILD_ID = "release";
  public static final String BUILD_ID_DESC = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.02.003";
  public static final boolean isRobot = false;
}
