/*
 * Static setters that write a tracking context and an OnboardingStore into an OnboardingActivity.
 * The store goes into the field named onboardingContext.
 */
package app.onboarding;

import com.elrito.cnet.sections.onboarding.OnboardingActivity;

import onboarding.OnboardingStore;

import tracking.TrackingContext;

public final class OnboardingActivityInjector {

    public static void injectTrackingContext(OnboardingActivity _onboardingActivity,
            TrackingContext _trackingContext) {
        _onboardingActivity.trackingContext = _trackingContext;
    }

    public static void injectOnboardingContext(OnboardingActivity _onboardingActivity,
            OnboardingStore _onboardingContext) {
        _onboardingActivity.onboardingContext = _onboardingContext;
    }

}
