/*
 * Static setters that each write one dependency into the matching public field of an
 * OnboardingInterestsFragment: a link movement method, a remote config context, a tracking context
 * or a user context. Each call writes a single field without checks, so calling a setter twice
 * replaces the earlier value.
 */
package app.onboarding;

import tracking2.TrackingLinkMovementMethod;

import remoteconfig.RemoteConfigContext;

import app.session.UserContext;

import tracking.TrackingContext;

public final class MainFragmentInjector {

    public static void injectLinkMovementHandler(OnboardingInterestsFragment _mainFragment,
            TrackingLinkMovementMethod _linkMovementHandler) {
        _mainFragment.linkMovementMethod = _linkMovementHandler;
    }

    public static void injectRemoteConfigContext(OnboardingInterestsFragment _mainFragment,
            RemoteConfigContext _remoteConfigContext) {
        _mainFragment.remoteConfigContext = _remoteConfigContext;
    }

    public static void injectTrackingContext(OnboardingInterestsFragment _mainFragment,
            TrackingContext _trackingContext) {
        _mainFragment.trackingContext = _trackingContext;
    }

    public static void injectUserContext(OnboardingInterestsFragment _mainFragment,
            UserContext _userContext) {
        _mainFragment.userContext = _userContext;
    }

}
