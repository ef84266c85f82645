// Stand-in for the consent SDK's compat entry (the SDK is not served): a plain stand-in with only the
// member the app calls at start-up. It records whether the app turned consent management on; the
// consent screens themselves go through consent.ConsentManagement and the OTPublishersSDK stand-in.
package compat;

public final class ConsentManager {
    private static volatile boolean enabled;

    private ConsentManager() {
    }

    public static void setEnabled(boolean enabled) {
        ConsentManager.enabled = enabled;
    }
}
