package app.startup;

/**
 * Resource ids used to discover the startup components.
 */
public final class StartupResources {
    /**
     * Resource id of the string that a meta-data value must equal; it has to match the app's
     * generated resources.
     */
    public static final int androidx_startup = 2131886123;
}
