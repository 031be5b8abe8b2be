package r;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "androidx.databinding.ktx";
  public static final String BUILD_TYPE = "release";
}
