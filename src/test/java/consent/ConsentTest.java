/*
 * Checks that a Google consent broadcast changes the video ad URL built by the DFP ads manager.
 * The modules and stores are built by hand over a plain Robolectric Activity, with the consent
 * manager switched on. A fresh ads manager builds the URL once before and once after the
 * broadcast, each time over the same consent preferences. The receiver is registered directly, and
 * idling the main looper delivers the broadcast before the second URL is built.
 */
package consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import ads.googledfp.SessionSelector;
import app.content.module.ConsentModule;
import app.content.module.DfpAdsModule;
import app.content.module.ServiceModule;
import app.session.UserSession;
import app.settings2.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The consent the user gives reaches the video ad requests: no consent, no personalised ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the rule alone; the consent broadcast reaching a screen from the start: EmbedsTest
public class ConsentTest {

    /**
     * The URL already carries cust_params, which must still be present once consent has been
     * given.
     */
    private static final String AD_URL = "https://ads.example/gampad/ads?iu=/7336/video&cust_params=a%3D1";

    @Test
    public void googleConsentGivenTurnsOffTheNonPersonalisedFlag() {
        // This is set before ConsentManagement is created, so isRequired reports true.
        compat.ConsentManager.setEnabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same preferences object feeds both ads managers and the ConsentUtils check, so the
        // choice the receiver stores is seen by all three.
        SharedPreferences consentPreferences = new ConsentModule().provideConsentPreferences(activity);
        UserSession userSession = new ServiceModule().provideSessionTimer(
            activity.getSharedPreferences("user_session", Context.MODE_PRIVATE));
        SettingsStore settings = new SettingsStore(activity,
            activity.getSharedPreferences("settings", Context.MODE_PRIVATE));
        ConsentManagement consentManagement = new ConsentManagement(activity, "https://scripts.example/otSDKStub.js", "app");

        assertTrue(consentManagement.isRequired());
        String before = new DfpAdsModule().newDfpAdsManager(settings, activity, userSession, new SessionSelector(),
            consentPreferences).buildAdUrl(AD_URL, null);
        // npa=1 is the non-personalised flag. With no choice stored yet it must be in the URL,
        // which also serves as the failure message.
        assertTrue(before, before.contains("npa=1"));

        // The receiver BaseActivity registers stores the choice the consent service broadcasts.
        androidx.core.content.ContextCompat.registerReceiver(activity, new ConsentManagementEventReceiver(),
            ConsentManagementEventReceiver.Companion.getIntentFilter(), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        activity.sendBroadcast(new Intent(ConsentManagementEventReceiver.ACTION_CONSENT_CHANGED)
            .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENT_TYPE, "Google")
            .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENTED, true));
        // The broadcast is delivered through the main looper, so idling runs the receiver before
        // anything reads the stored choice.
        shadowOf(Looper.getMainLooper()).idle();

        // consent management still applies (the privacy row stays); no choice is left for the start-up prompt
        assertTrue(consentManagement.isRequired());
        assertFalse(ConsentUtils.isConsentRequired(consentPreferences));
        String after = new DfpAdsModule().newDfpAdsManager(settings, activity, userSession, new SessionSelector(),
            consentPreferences).buildAdUrl(AD_URL, null);
        assertFalse(after, after.contains("npa=1"));
        assertTrue(after, after.contains("cust_params="));
    }
}
