package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import ads.googledfp.DfpAdSession;
import app.session.UserSession;
import app.settings2.SettingsContext;
import app.video.DfpAdsManager;
import consent.ConsentManager;
import consent.ConsentUtils;

public final class DfpAdsModule {

    public final DfpAdsManager newDfpAdsManager(SettingsContext settingsContext, Context context, UserSession userSession, DfpAdSession dfpAdSession, SharedPreferences consentPreferences) {
        // Google consent is read from consentPreferences once, when the manager is built.
        // DfpAdsManager gets the result, not the preferences object.
        return new DfpAdsManager(settingsContext, context, userSession, dfpAdSession, ConsentUtils.getConsent(consentPreferences, ConsentManager.Vendor.Google));
    }

}
