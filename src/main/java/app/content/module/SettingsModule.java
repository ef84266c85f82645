package app.content.module;

import app.auth3.UserAuthService;
import app.session.UserContext;
import app.settings2.SettingsContext;
import app.settings2.SettingsController;
import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;
import tracking.TrackingContext;

public final class SettingsModule {

    /**
     * Builds a new controller on every call and keeps no reference to it. The six dependencies are
     * passed through unchanged and in the same order.
     */
    public final SettingsController newSettingsController(SettingsActivity activity,
                                                    SettingsContext settingsContext,
                                                    UserContext userContext,
                                                    UserAuthService userAuthService,
                                                    TrackingContext trackingContext,
                                                    ConsentManagement consentManagement) {
        return new SettingsController(activity, settingsContext, userContext, userAuthService, trackingContext, consentManagement);
    }

}
