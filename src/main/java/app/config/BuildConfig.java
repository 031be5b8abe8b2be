package app.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FRAMEWORK_PACKAGE = "com.baidu.common.security.framework";
}
