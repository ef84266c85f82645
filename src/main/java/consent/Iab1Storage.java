/*
 * Turns a JSON consent result into IAB 1.0 style entries in the app's default shared preferences.
 * getScript supplies the page call whose result reaches saveConsent as JSON text, and getName
 * labels the store. saveConsent parses the GDPR flag, the metadata string and two per-id consent
 * maps, then writes five keys in one editor even when parsing stopped partway, so fields the parse
 * did not reach are written as null.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import consent.utils.ConsentUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class Iab1Storage implements ConsentStorage {
    public final SharedPreferences preferences;

    public Iab1Storage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getScript() {
        return "javascript:Optanon.getVendorConsentsRequest(function(e) {return  e});";
    }

    @Override
    public void saveConsent(String consentString) {
        // Input rejected by isNullOrUndefined returns before any write, so earlier stored values
        // stay as they were.
        if(ConsentUtils.isNullOrUndefined(consentString)){
            return;
        }

        String gdprApplies = null;
        String consentStringData = null;
        String parsedPurposeConsents = null;
        String parsedVendorConsents = null;

        try {
            JSONObject consentJson = new JSONObject(consentString);
            // An absent gdprApplies gives null; true gives "1" and false gives "0".
            gdprApplies = consentJson.has("gdprApplies") ? consentJson.getBoolean("gdprApplies") ? "1" : "0" : null;
            consentStringData = consentJson.has("metadata") ? consentJson.getString("metadata") : null;

            if (consentJson.has("purposeConsents")) {
                // Sixteen '0' characters, one per purpose id: key "3" set to true turns index 2
                // into '1', giving "0010000000000000". An id outside 1..16 throws, and the catch
                // below only logs it.
                char[] purposeArray = new String(new char[16]).replace("\0", "0").toCharArray();
                JSONObject PurposeConsentJson = consentJson.getJSONObject("purposeConsents");
                Iterator<String> PurposeConsentKeys = PurposeConsentJson.keys();
                while (PurposeConsentKeys.hasNext()) {
                    String key = PurposeConsentKeys.next();
                    int indexToConsent = PurposeConsentJson.getBoolean(key) ? '1' : '0';
                    purposeArray[Integer.parseInt(key) - 1] = (char) indexToConsent;
                }
                parsedPurposeConsents = new String(purposeArray);
            }

            if (consentJson.has("vendorConsents")) {
                JSONObject VendorConsentJson = consentJson.getJSONObject("vendorConsents");
                // maxVendorId must be present whenever vendorConsents is, because getInt throws
                // otherwise; it fixes the length of the vendor string.
                int maxVendorId = consentJson.getInt("maxVendorId");
                char[] vendorArray = new String(new char[maxVendorId]).replace("\0", "0").toCharArray();
                Iterator<String> vendorConsentKeys = VendorConsentJson.keys();
                while (vendorConsentKeys.hasNext()) {
                    String key = vendorConsentKeys.next();
                    int indexToConsent = VendorConsentJson.getBoolean(key) ? '1' : '0';
                    // With maxVendorId 3 and {"2":true,"5":true}, id 5 is only logged and the
                    // result is "010"; an id of 0 or below throws into the catch.
                    if(Integer.parseInt(key)<=maxVendorId) {
                        vendorArray[Integer.parseInt(key) - 1] = (char) indexToConsent;
                    } else {
                        OTLogger.b("IABConsentParser","vendor id out of range - "+ Integer.parseInt(key)+" : "+ (char) indexToConsent);
                    }
                }

                parsedVendorConsents = new String(vendorArray);
            }
        } catch (Exception e) {
            OTLogger.f("IABConsentParser", "consent string = " + consentString + " parsing error = " + e.toString());
        }

        // Runs after a parse failure too; putString with null acts as a removal, so any field not
        // reached is cleared from preferences.
        SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IABConsent_CMPPresent", true);
            editor.putString("IABConsent_SubjectToGDPR", gdprApplies);
            editor.putString("IABConsent_ConsentString", consentStringData);
            editor.putString("IABConsent_ParsedPurposeConsents", parsedPurposeConsents);
            editor.putString("IABConsent_ParsedVendorConsents", parsedVendorConsents);
            editor.apply();
    }

    @Override
    public String getName() {
        return "IAB1.0SPV";
    }
}
