package profile.interests;

import remoteconfig.RemoteConfigContext;
import app.session.UserContext;

import tracking.TrackingContext;

/**
 * Field injectors for InterestsFragment. Each writes straight to the field, so those
 * fields cannot be private.
 */
public final class InterestViewModelInjector {
    public static void injectRemoteConfigContext(InterestsFragment instance, RemoteConfigContext remoteConfigContext) {
        instance.remoteConfigContext = remoteConfigContext;
    }

    public static void injectTrackingContext(InterestsFragment instance, TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectUserContext(InterestsFragment instance, UserContext userContext) {
        instance.userContext = userContext;
    }
}
