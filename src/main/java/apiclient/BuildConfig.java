package apiclient;

public final class BuildConfig {
    public static final BuildConfig INSTANCE;

    final public static boolean debug;
    final public static String buildType;
    final public static boolean production;
    final public static String versionName;

    static {
        debug = false;
        INSTANCE = new BuildConfig();
        production = true;
        buildType = "PRODUCTION";
        versionName = "2.1.2";
    }

    public final boolean isDebug() {
        return debug;
    }

    final public String getBuildType() {
        return buildType;
    }

    final public String getVersionName() {
        return versionName;
    }

    final public boolean isProduction() {
        return production;
    }
}
