package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import ads.googledfp.SessionSelector;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.video.VideoFactory;
import consent.ConsentManagementEventReceiver;
import consent.ConsentUtils;

public final class DfpAdsModule {

    public final VideoFactory newDfpAdsManager(SettingsStore settingsContext, Context context, UserSession userSession, SessionSelector dfpAdSession, SharedPreferences consentPreferences) {
        // Google consent is read from consentPreferences once, when the manager is built.
        // VideoFactory gets the result, not the preferences object.
        return new VideoFactory(settingsContext, context, userSession, dfpAdSession, ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.Google));
    }

}
