/*
 * Holds one factory method that passes a ProfileSettingsActivity, RemoteConfigContext,
 * UserContext, AuthService and TrackingContext straight into a new ProfileMenuBuilder, in the same
 * order. It keeps no state, so one module instance can serve any number of builds and each call
 * returns a separate builder.
 */
package app.content.module;

import app.auth3.AuthService;
import app.session.UserContext;
import app.settings2.ProfileMenuBuilder;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;

/**
 * Dagger module for profile settings components.
 */
public final class ProfileSettingsModule {

    public final ProfileMenuBuilder createProfileSettingsController(ProfileSettingsActivity activity,
                                                                     RemoteConfigContext remoteConfigContext,
                                                                     UserContext userContext,
                                                                     AuthService userAuthService,
                                                                     TrackingContext trackingContext) {
        return new ProfileMenuBuilder(activity, remoteConfigContext, userContext, userAuthService, trackingContext);
    }

}
