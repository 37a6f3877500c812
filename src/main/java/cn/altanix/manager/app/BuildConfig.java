package cn.altanix.manager.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.altanix.manager.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "online";

  public static final int VERSION_CODE = 1003016;

  public static final String VERSION_NAME = "1.3.16";

  public static final boolean isTestapk = false;

  public static final String apkType = "online";
}
