/*
 * Stores the cookie data produced by the page script in the default shared preferences and reacts
 * to changes in its consent groups. storeCookieData keeps the raw text, pulls the consent groups
 * out through the parser, and compares them with the previously stored groups to update consent
 * status. saveConsent is the path for script results, with both flags false.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.banner.ConsentStatusReader;
import app.banner.EventBroadcaster;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import consent.utils.ConsentUtils;
import consent.utils.CookieStringParser;
import consent.utils.ParsedCookieResult;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class OcspCookieStorage implements ConsentStorage {
    public final SharedPreferences preferences;
    public Context context;

    public OcspCookieStorage(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getScript() {
        // Unlike the IAB stores' scripts, this is a bare expression that evaluates to the cookie
        // data as JSON text.
        return "JSON.stringify(window.OneTrust.otCookieData)";
    }

    @Override
    public void saveConsent(String cookieString) {
        storeCookieData(cookieString,false, false);
    }

    @Override
    public String getName() {
        return "OCSPValues";
    }

    public final void storeCookieData(String cookieData, boolean fetchedFromServer, boolean ccpaChange) {
        if(ConsentUtils.isNullOrUndefined(cookieData)){
            return;
        }
        String consentGroups = null;
        ParsedCookieResult parsedCookieValues = null;

        try {
            // A parse failure is only logged; the raw text is still stored, and the groups key is
            // cleared because null is written for it.
            parsedCookieValues = new CookieStringParser(cookieData).parse();
        } catch (JSONException | UnsupportedEncodingException e) {
            OTLogger.f("OCSPValues", "Cookie string = " + cookieData + " parsing error = " + e.toString());
        }

        // Read before the editor overwrites it, so the status update can compare the old groups
        // with the new ones.
        String oldcookieConsentGroups = preferences.getString("optanonCookieConsentGroups", null);

        if(parsedCookieValues != null) {
            consentGroups = parsedCookieValues.consentGroups;
        }

        SharedPreferences.Editor editor = preferences.edit();
        OTLogger.b("OCSPValues", "optanon cookie data = " + cookieData);
        editor.putString("completeOptanonCookie", cookieData);
        editor.putString("optanonCookieConsentGroups", consentGroups);
        editor.apply();

        new ConsentUtils().logCookieValues(context);

        // Status is updated only when the new groups pass isNullOrUndefined; fetchedFromServer is
        // passed along unchanged.
        if (!ConsentUtils.isNullOrUndefined(consentGroups)){
            new ConsentStatusReader(context).updateConsentStatus(oldcookieConsentGroups, consentGroups, fetchedFromServer);
        }

        // saveConsent always passes false here, so only other callers of storeCookieData can build
        // and save an event status.
        if (ccpaChange) {
            OTLogger.h("OCSPValues", "Create event status for CCPA changes");
            EventBroadcaster b = new EventBroadcaster(context);
            b.createEventStatus();
            b.saveEventStatus(true);
        }
    }
}
