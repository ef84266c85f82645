/*
 * Creates SettingsScreenModels from a SettingsActivity, SettingsStore, UserContext, AuthService,
 * TrackingContext and ConsentManagement, forwarding all six to the constructor in the same order.
 * No state is held, so each call returns a separate SettingsScreenModels, and whatever
 * ConsentManagement instance arrives is the one the models receive.
 */
package app.content.module;

import app.auth3.AuthService;
import app.session.UserContext;
import app.settings2.SettingsStore;
import app.settings2.SettingsScreenModels;
import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;
import tracking.TrackingContext;

public final class SettingsModule {

    public final SettingsScreenModels newSettingsController(SettingsActivity activity,
                                                    SettingsStore settingsContext,
                                                    UserContext userContext,
                                                    AuthService userAuthService,
                                                    TrackingContext trackingContext,
                                                    ConsentManagement consentManagement) {
        return new SettingsScreenModels(activity, settingsContext, userContext, userAuthService, trackingContext, consentManagement);
    }

}
