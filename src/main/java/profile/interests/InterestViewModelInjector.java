package profile.interests;

import remoteconfig.RemoteConfigContext;
import app.session.UserContext;

import tracking.TrackingContext;

/**
 * Field injectors for ProfileInterestsViewModel. Each writes straight to the field, so those
 * fields cannot be private.
 */
public final class InterestViewModelInjector implements dagger.MembersInjector<ProfileInterestsViewModel> {
    public static void injectRemoteConfigContext(ProfileInterestsViewModel instance, RemoteConfigContext remoteConfigContext) {
        instance.remoteConfigContext = remoteConfigContext;
    }

    public static void injectTrackingContext(ProfileInterestsViewModel instance, TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectUserContext(ProfileInterestsViewModel instance, UserContext userContext) {
        instance.userContext = userContext;
    }
}
