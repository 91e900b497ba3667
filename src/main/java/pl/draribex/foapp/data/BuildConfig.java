package pl.draribex.foapp.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "pl.draribex.foapp.data";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_AVOD = Boolean.parseBoolean("true");

  public static final boolean IS_LAUNCHER = Boolean.parseBoolean("false");

  public static final boolean IS_STB = Boolean.parseBoolean("false");

  public static final String BASIC_AUTH = "";
}
