/*
 * Assigns dependencies straight to the public fields of a DebugSettingsDialogFragment, with one
 * static method per field. The fragment's getters throw until the matching method has run.
 * onCreateView reads all five whenever an activity is attached, so every one of them must be
 * injected before the view is created.
 */
package debugsettings;

import app.session.UserContext;
import app.ads.AdManager;
import app.settings2.SettingsStore;
import onboarding.OnboardingStore;
import push.PushNotificationContext;


public final class DebugSettingsDialogFragmentMembersInjector {

    public static void injectUserContext(DebugSettingsDialogFragment instance, UserContext userContext) {
        instance.userContext = userContext;
    }

    public static void injectSettingsContext(DebugSettingsDialogFragment instance, SettingsStore settingsContext) {
        instance.settingsContext = settingsContext;
    }

    public static void injectAdManager(DebugSettingsDialogFragment instance, AdManager adManager) {
        instance.adManager = adManager;
    }
    public static void injectOnboardingContext(DebugSettingsDialogFragment instance, OnboardingStore onboardingContext) {
        instance.onboardingContext = onboardingContext;
    }
    public static void injectPushNotificationContext(DebugSettingsDialogFragment instance, PushNotificationContext pushNotificationContext) {
        instance.pushNotificationContext = pushNotificationContext;
    }
}
