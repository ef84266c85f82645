package compat;

/**
 * Switches consent management on for the process: while it is off the app asks the user for no
 * consent choice.
 */
public final class ConsentManager {

    private static volatile boolean enabled;

    private ConsentManager() {
    }

    public static void setEnabled(boolean enabled) {
        ConsentManager.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
