package th.co.veltetor.nmlprodelivery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "th.co.veltetor.nmlprodelivery";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "legacy";
  public static final int VERSION_CODE = 20161229;
  public static final String VERSION_NAME = "1.8.4";
}
