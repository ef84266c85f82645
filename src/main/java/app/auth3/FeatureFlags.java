/*
 * Holds one always-false flag, one always-true flag and a shared instance; isFlagOff just returns
 * the always-false flag.
 */
package app.auth3;

public final class FeatureFlags {
    public static final boolean DISABLED_FLAG;
    public static final FeatureFlags INSTANCE;
    public static final boolean ENABLED_FLAG;

    static {
        DISABLED_FLAG = false;
        INSTANCE = new FeatureFlags();
        ENABLED_FLAG = true;
    }

    public final boolean isFlagOff() {
        return DISABLED_FLAG;
    }

}
