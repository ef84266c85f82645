/*
 * Static setter that writes a tracking context into OnboardingIntroFragment's trackingContext
 * field.
 */
package app.onboarding;

import tracking.TrackingContext;

public final class OnboardingFragmentInjector {

    public static void injectTrackingContext(OnboardingIntroFragment _onboardingFragment,
            TrackingContext _trackingContext) {
        _onboardingFragment.trackingContext = _trackingContext;
    }

}
