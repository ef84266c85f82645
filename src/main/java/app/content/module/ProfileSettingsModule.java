package app.content.module;

import app.auth3.UserAuthService;
import app.session.UserContext;
import app.settings2.ProfileSettingsController;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;
import remoteconfig.RemoteConfigContext;
import tracking.TrackingContext;

/**
 * Dagger module for profile settings components.
 */
public final class ProfileSettingsModule {

    /**
     * Builds a new controller on every call and keeps no reference to it. All five dependencies go
     * to the constructor unchanged and in the order they arrive.
     */
    public final ProfileSettingsController createProfileSettingsController(ProfileSettingsActivity activity,
                                                                     RemoteConfigContext remoteConfigContext,
                                                                     UserContext userContext,
                                                                     UserAuthService userAuthService,
                                                                     TrackingContext trackingContext) {
        return new ProfileSettingsController(activity, remoteConfigContext, userContext, userAuthService, trackingContext);
    }

}
