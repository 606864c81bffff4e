package tw.dalnevex.android.tools.lottoplayer.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.dalnevex.android.tools.lottoplayer.free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21030104;
  public static final String VERSION_NAME = "3.1.4";
}
