/*
 * Parses a TCF 2.0 consent result from JSON into IABTCF_ entries in the default shared
 * preferences, then removes any IAB 1.0 entries found there. saveConsent first reads every field
 * into locals and holder objects, then stages all writes on one editor and applies them together,
 * so a failure while staging leaves the earlier stored IABTCF_ values untouched. Each publisher
 * restriction gets its own key, and those key names are recorded as a JSON array in a separate
 * private preferences file. The next save and clearPreferences read that list to remove
 * restriction keys that would otherwise be left behind.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import consent.utils.ConsentUtils;
import consent.utils.CustomPurposeConsent;
import consent.utils.PublisherConsent;
import consent.utils.PublisherRestrictions;
import consent.utils.PurposeConsent;
import consent.utils.StringPair;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IabTcf2Storage implements ConsentStorage {
    /**
     * Kept to open the private preferences file that holds the restriction key list and to reach
     * the default preferences again after saving.
     */
    public Context context;
    public final SharedPreferences preferences;

    public IabTcf2Storage(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getScript() {
        return "javascript:OneTrust.getVendorConsentsRequestV2(function(result){return result})";
    }

    @Override
    public void saveConsent(String consentString) {
        // Input rejected by isNullOrUndefined returns before any write, including the IAB 1.0
        // cleanup at the end.
        if(ConsentUtils.isNullOrUndefined(consentString)){
            return;
        }

        StringPair vendorConsent = new StringPair();
        PurposeConsent purposeConsent = new PurposeConsent();
        PublisherConsent publisherConsent = new PublisherConsent();
        CustomPurposeConsent customPurposeConsent=new CustomPurposeConsent();
        PublisherRestrictions publisherRestrictions = new PublisherRestrictions ();
        // Boxed, so a parse failure before assignment leaves them null; putInt then throws while
        // unboxing, and the outer save catch skips apply.
        Integer CmpSdkID = null;
        Integer CmpSdkVersion = null;
        Integer PolicyVersion = null;
        String PublisherCC = null;
        String TCString = null;
        Integer gdprApplies = null;
        Integer PurposeOneTreatment = null;
        Integer UseNonStandardStacks = null;
        String SpecialFeaturesOptIns = null;

        JSONObject jObj;
        try {
            jObj = new JSONObject(consentString);
            // The opt getters never throw: a missing number reads as 0, a missing flag as false
            // and a missing string as empty, so absent fields are stored as 0 or empty rather than
            // skipped.
            CmpSdkID = jObj.optInt("cmpId");
            CmpSdkVersion = jObj.optInt("cmpVersion");
            gdprApplies = jObj.optBoolean("gdprApplies") ? 1 : 0;
            // Read but not stored
            jObj.optString("eventStatus");
            jObj.optBoolean("isServiceSpecific");
            PolicyVersion = jObj.optInt("tcfPolicyVersion");
            PublisherCC = jObj.optString("publisherCC");
            TCString = jObj.optString("tcString");
            UseNonStandardStacks = jObj.optBoolean("useNonStandardStacks") ? 1 : 0;
            SpecialFeaturesOptIns = jObj.optString("specialFeatureOptins");
            PurposeOneTreatment = jObj.optBoolean("purposeOneTreatment") ? 1 : 0;
            if (jObj.has("vendor")) {
                vendorConsent.key = jObj.getJSONObject("vendor").optString("consents");
                vendorConsent.value = jObj.getJSONObject("vendor").optString("legitimateInterests");
            } else {
                // A missing vendor, purpose or publisher section sets its holder to null; the
                // staging block then throws when it reads that holder, and nothing in that editor
                // is applied.
                vendorConsent = null;
            }
            if (jObj.has("purpose")) {
                purposeConsent.consents = jObj.getJSONObject("purpose").optString("consents");
                purposeConsent.legitimateInterests = jObj.getJSONObject("purpose").optString("legitimateInterests");
            } else {
                purposeConsent = null;
            }
            if (jObj.has("publisher")) {
                publisherConsent.consents = jObj.getJSONObject("publisher").optString("consents");
                publisherConsent.legitimateInterests = jObj.getJSONObject("publisher").optString("legitimateInterests");

                if (jObj.getJSONObject("publisher").has("customPurpose")) {
                    customPurposeConsent.consents = jObj.getJSONObject("publisher").getJSONObject("customPurpose").optString("consents");
                    customPurposeConsent.legitimateInterests = jObj.getJSONObject("publisher").getJSONObject("customPurpose").optString("legitimateInterests");
                    publisherConsent.customPurpose = customPurposeConsent;
                }
            } else {
                publisherConsent = null;
            }
            // getJSONObject throws JSONException when publisher is missing, so in that case
            // parsing ends here and no restrictions are attached.
            if (jObj.getJSONObject("publisher").has("restrictions")) {
                // The emptiness check matters because names() returns null for an empty object.
                if (jObj.getJSONObject("publisher").getJSONObject("restrictions").length() > 0) {
                    for (int row=0;row<jObj.getJSONObject("publisher").getJSONObject("restrictions").names().length();row++) {
                        String key = jObj.getJSONObject("publisher").getJSONObject("restrictions").names().get(row).toString();
                        Object val = jObj.getJSONObject("publisher").getJSONObject("restrictions").get(key);
                        // Values keep their JSON type here and become text only when stored; for
                        // restrictions {"2":{...}}, key "2" maps to that nested object.
                        publisherRestrictions.map.put(key,val);
                    }
                }
            }
            publisherConsent.restrictions = publisherRestrictions;
        } catch (JSONException e) {
            OTLogger.f("IABTCFParser", "failed to parse IAB TCF Data with Exception = " + e.getMessage());
        }
        catch (NullPointerException e) {
            OTLogger.f("IABTCFParser", "failed to parse incomplete IAB TCF data with Exception = " + e.getMessage());
        }

        // All IABTCF_ writes share this editor, so they are applied together or, if any step
        // throws, not at all.
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putInt("IABTCF_CmpSdkID", CmpSdkID);
            editor.putInt("IABTCF_CmpSdkVersion", CmpSdkVersion);
            editor.putInt("IABTCF_gdprApplies", gdprApplies);
            editor.putInt("IABTCF_PolicyVersion", PolicyVersion);
            editor.putInt("IABTCF_PurposeOneTreatment",PurposeOneTreatment);
            editor.putInt("IABTCF_UseNonStandardStacks",UseNonStandardStacks);
            editor.putString("IABTCF_SpecialFeaturesOptIns",SpecialFeaturesOptIns);
            editor.putString("IABTCF_PublisherCC", PublisherCC);
            editor.putString("IABTCF_PublisherConsent",publisherConsent.consents);
            editor.putString("IABTCF_PublisherLegitimateInterests", publisherConsent.legitimateInterests);
            editor.putString("IABTCF_PublisherCustomPurposesConsents",publisherConsent.customPurpose.consents);
            editor.putString("IABTCF_PublisherCustomPurposesLegitimateInterests",publisherConsent.customPurpose.legitimateInterests);
            editor.putString("IABTCF_PurposeConsents", purposeConsent.consents);
            editor.putString("IABTCF_PurposeLegitimateInterests", purposeConsent.legitimateInterests);
            editor.putString("IABTCF_TCString",TCString);
            editor.putString("IABTCF_VendorConsents", vendorConsent.key);
            editor.putString("IABTCF_VendorLegitimateInterests", vendorConsent.value);
            if(publisherConsent.restrictions != null) {
                SharedPreferences prefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", Context.MODE_PRIVATE);
                // Restriction keys from the previous save are removed first, so only the current
                // restrictions remain once the new values are staged below.
                try {
                    // The stored list defaults to an empty array, so the first save removes
                    // nothing; unreadable list text is logged and the new keys are still written.
                    JSONArray previous = new JSONArray(prefs.getString("OT_IAB2_RESTRICTIONS_KEYS", "[]"));
                    for (int j = 0; j < previous.length(); j++) {
                        editor.remove(previous.get(j).toString());
                    }
                } catch (JSONException e) {
                    OTLogger.f("IAB2.0SPV", "failed to read IAB2 restriction keys error =" + e.getMessage());
                }
                JSONArray i=new JSONArray();
                Set set = publisherConsent.restrictions.map.keySet();
                Iterator iterator = set.iterator();
                while(iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // toString turns a nested object into its JSON text; key "2" is stored under
                    // IABTCF_PublisherRestrictions2.
                    String value = publisherConsent.restrictions.map.get(key).toString();
                    key="IABTCF_"+"PublisherRestrictions"+key;
                    editor.putString(key, value);
                    // Records the full prefixed key, so later removals can use the list entries
                    // directly.
                    i.put(key);
                    OTLogger.b("IAB2.0SPV","restrictions"+key);
                }
                // Replaces the whole list with this save's keys; an empty restrictions map stores
                // "[]".
                prefs.edit()
                        .putString("OT_IAB2_RESTRICTIONS_KEYS",i.toString())
                        .apply();
            }
            editor.apply();
        } catch (Exception e) {
            OTLogger.f("IAB2.0SPV", "failed to save IAB TCF data with exception = " + e.getMessage());
        }
        // Runs whether or not the TCF write succeeded: once IABConsent_CMPPresent exists, all five
        // keys the 1.0 store writes are removed.
        SharedPreferences deletePref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor deletePrefEditor = deletePref.edit();

        if (deletePref.contains("IABConsent_CMPPresent")) {
            deletePrefEditor.remove("IABConsent_CMPPresent");
            deletePrefEditor.remove("IABConsent_SubjectToGDPR");
            deletePrefEditor.remove("IABConsent_ConsentString");
            deletePrefEditor.remove("IABConsent_ParsedPurposeConsents");
            deletePrefEditor.remove("IABConsent_ParsedVendorConsents");
        }

        deletePrefEditor.apply();
        OTLogger.b("IAB1.0SPV","IAB 1.0 preferences deprecated and deleted");
    }

    @Override
    public String getName() {
        return "IAB2.0SPV";
    }

    /**
     * Removes every IABTCF_ key that saveConsent writes plus the recorded restriction keys, but
     * only when IABTCF_CmpSdkID is present as a sign that a TCF save happened; otherwise the empty
     * editor is applied and nothing changes.
     */
    public void clearPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.contains("IABTCF_CmpSdkID")) {

            editor.remove("IABTCF_CmpSdkID");
            editor.remove("IABTCF_CmpSdkVersion");
            editor.remove("IABTCF_gdprApplies");
            editor.remove("IABTCF_PolicyVersion");
            editor.remove("IABTCF_PurposeOneTreatment");
            editor.remove("IABTCF_UseNonStandardStacks");
            editor.remove("IABTCF_SpecialFeaturesOptIns");
            editor.remove("IABTCF_PublisherCC");
            editor.remove("IABTCF_PublisherConsent");
            editor.remove("IABTCF_PublisherLegitimateInterests");
            editor.remove("IABTCF_PublisherCustomPurposesConsents");
            editor.remove("IABTCF_PublisherCustomPurposesLegitimateInterests");
            editor.remove("IABTCF_PurposeConsents");
            editor.remove("IABTCF_PurposeLegitimateInterests");
            editor.remove("IABTCF_TCString");
            editor.remove("IABTCF_VendorConsents");
            editor.remove("IABTCF_VendorLegitimateInterests");
            Context context = this.context;
            SharedPreferences prefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", Context.MODE_PRIVATE);

            // The key list lives in a separate file, so each listed key is checked against the
            // default preferences before removal; unreadable list text is only logged.
            if(prefs.contains("OT_IAB2_RESTRICTIONS_KEYS")) {
                try {
                    String ret = prefs.getString("OT_IAB2_RESTRICTIONS_KEYS", "");
                    JSONArray jsonarray = new JSONArray(ret);
                    if (jsonarray.length() > 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            if (preferences.contains(jsonarray.get(i).toString())) {
                                editor.remove(jsonarray.get(i).toString());
                            }
                        }
                    }
                } catch(JSONException e) {
                    OTLogger.f("IAB2.0SPV", "failed to delete IAB2 restrictions error =" + e.getMessage());
                }
            }
        }
        editor.apply();
        OTLogger.b("IAB2.0SPV", "IAB 2.0 preferences deleted");
    }
}
