package pl.prilatro.redcdn.portal;

public final class BuildConfig {
  public static final Integer API_VERSION = 2;

  public static final boolean DEBUG = false;

  public static final boolean IS_AVOD = Boolean.parseBoolean("true");

  public static final boolean IS_LAUNCHER = Boolean.parseBoolean("false");

  public static final boolean IS_STB = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "se.mtg.freetv.tv3_lv";

  public static final int VERSION_CODE = 60111;

  public static final String BASE_URL_API = "https://portal.example/api/";

  public static final boolean SHOW_DEBUG_INFO_ON_UI = false;

  public static final String BUILD_TYPE = "release";

  public static final String BASIC_AUTH = "";

  public static final String WEB_URL = "https://portal.example";

  public static final String FO_DOMAIN = "portal.example";

  public static final boolean UAT = false;

  public static final boolean DEV = false;

  public static final boolean RELEASE = false;

  public static final String VERSION_NAME = "6.5.0-(60111)-lv";

  public static final String FLAVOR = "latvia";

  public static final String ONE_TRUST_SDK_DOMAIN = "cdn.cookielaw.org";

  public static final String ONE_TRUST_SDK_APP_ID = "ONE_TRUST_SDK_APP_ID_PLACEHOLDER";

  public static final String DEFAULT_LANGUAGE = "LV";
}
