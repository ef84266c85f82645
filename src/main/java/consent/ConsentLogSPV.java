/*
 * Keeps consent-log state in a private internal preferences file and builds the JSON payloads it
 * passes to ConsentSender. saveConsent stores a consent-log payload and its
 * consentPayload.requestInformation. logConsent either resends the stored record when the
 * identifier changes (type 4) or stores the new record through checkConsentChanged and sends it.
 * constructCcpaPayload builds a purposes list from the domain groups and domain data that
 * DomainDataSPV saves, storing a PID/CID mapping, a purposes wrapper and the logging flag.
 * updateAndLogCcpaData later reads these back, sets each purpose's TransactionType from
 * ConsentStatusReader and sends the result, so construction has to run first.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import logging.LogMessageBuilder;
import app.banner.ConsentStatusReader;
import network.ConsentSender;
import consent.utils.ConsentUtils;
import storage.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsentLogSPV implements ConsentStorage {
  /**
   * Internal file holding the consent-log payload, request info, subject identifier and its type,
   * consent profile and latest given purposes; every getter below reads it and returns "" for a
   * missing key.
   */
  public final SharedPreferences prefs;
  public boolean dataChanged = false;
  public Context context;

  public ConsentLogSPV(Context context) {
    this.context = context;
    // The same file name is used by constructCcpaPayload and DomainDataSPV, so
    // OT_WHOLE_DOMAIN_DATA and the CCPA keys are written to this file.
    prefs = this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", Context.MODE_PRIVATE);
  }

  @Override public String getName() {
    return "ConsentLog";
  }

  @Override public String getScript() {
    return "OneTrust.GetDomainData().ConsentIntegrationData";
  }

  @Override public void saveConsent(String data) {
    OTLogger.debugLog("ConsentLog", String.format("consent payload, setPreferences =  %s", data));

    // Null or undefined data returns before any write, so the previous payload and request info
    // stay as they were.
    if (ConsentUtils.isNullOrUndefined(data)) return;
    SharedPreferences.Editor editor = prefs.edit();
    // save the consent payload
    editor.putString("OTConsent_log_payload", data);
    String requestInfo = "";
    // get request info
    if (!ConsentUtils.isNullOrUndefined(data)) {
      try {
        JSONObject consentJsonObject = new JSONObject(data);
        // For {"consentPayload":{"requestInformation":"abc"}} this yields "abc"; if the data is
        // not JSON or lacks either key, the error is logged and requestInfo stays "", which still
        // overwrites the stored request info.
        requestInfo = consentJsonObject.getJSONObject("consentPayload").getString("requestInformation");
      } catch (JSONException e) {
        OTLogger.error("ConsentLog", LogMessageBuilder.create("error in setting request info").append(e.getMessage()).toString());
      }
    }
    editor.putString("REQUEST_INFO_TO_PUSH", requestInfo);
    editor.apply();
  }

  /**
   * Throws JSONException when data or the stored payload is not valid JSON, or when a non-type-4
   * record lacks consentPayload.purposes.
   */
  public void logConsent(Context context, String dataSubjectIdentifier, String data, int type) throws JSONException {
    JSONObject existingConsentProfile = new JSONObject();
    JSONObject newConsentProfile = new JSONObject();
    if (!ConsentUtils.isNullOrUndefined(data)) {
      newConsentProfile = new JSONObject(data);
    }
    if (!ConsentUtils.isNullOrUndefined(getConsentPayload())) {
      existingConsentProfile = new JSONObject(getConsentPayload());
    }
    // for identifier type 4, log only if the identifier is changed
    ConsentSender consentApiSender;
    if (type == 4) {
      // An unchanged identifier returns before anything is stored or sent.
      if (getDataSubjectIdentifier().equals(dataSubjectIdentifier)) return;
      // The identifier is stored even when no payload exists, so a later call with the same value
      // stops at the check above.
      setIdentifier(dataSubjectIdentifier, 2);
      if (existingConsentProfile.length() <= 0) return;
      OTLogger.helperLog("ConsentLog", "ConsentLog: Consent logging on setIdentifier.");
      //log using the existing consent record
      consentApiSender = new ConsentSender(context);
      // The stored record is sent as it was saved; its identifier field is not changed here.
      consentApiSender.send(existingConsentProfile.toString(), "https://consent-api.example/request/v1/");
    } else {
      // Saves the new record (and possibly LATEST_CONSENT_GIVEN); the send below happens whether
      // or not the purposes changed.
      checkConsentChanged(newConsentProfile, existingConsentProfile);
      OTLogger.helperLog("ConsentLog", "ConsentLog: Consent logging on User interaction.");
      consentApiSender = new ConsentSender(context);
      // log using the new consent record
      consentApiSender.send(newConsentProfile.toString(), "https://consent-api.example/request/v1/");
    }
  }

  /**
   * groupIds and groupId are used only when request info is stored; groupId must then be non-null.
   */
  public void updateAndLogCcpaData(String[] groupIds, String groupId) {
    PreferenceHelper preferenceHelper = new PreferenceHelper(context);
    if (preferenceHelper.sharedPreferences.getBoolean("OT_CONSENT_LOGGING_ENABLED", false)) {
      try {
        // Without stored request info, the payload is rebuilt from the wrapper that
        // constructCcpaPayload saved.
        if (ConsentUtils.isNullOrUndefined(getRequestInfo())) {
          // the stored key ends with a space
          String ccpaPayloadString = preferenceHelper.sharedPreferences.getString("OT_CCPA_CONSENT_PAYLOAD ", "");
          // If the wrapper was never built, parsing "" throws and the catch below logs it without
          // sending.
          JSONObject ccpaPayload = new JSONObject(ccpaPayloadString);
          applyTransactionTypes(preferenceHelper, ccpaPayload);

          if (ConsentUtils.isNullOrUndefined(getDataSubjectIdentifier())) {
            // A generated identifier is stored with type 1 so later calls reuse it instead of
            // generating another.
            String dataSubjectIdentifier = new ConsentUtils().generateUuid();
            ccpaPayload.put("identifier", dataSubjectIdentifier);
            setIdentifier(dataSubjectIdentifier, 1);
          } else {
            ccpaPayload.put("identifier", getDataSubjectIdentifier());
          }
          String bannerDataString = preferenceHelper.sharedPreferences.getString("OT_INTERNAL_CONSENT_INTEGRATION_DATA", "");
          // Without banner data nothing is sent, although a new identifier may already have been
          // stored.
          if (!ConsentUtils.isNullOrUndefined(bannerDataString)) {
            JSONObject bannerDataObject = new JSONObject(bannerDataString);
            ccpaPayload.put("requestInformation", bannerDataObject.getJSONObject("ConsentIntegration").getString("RequestInformation"));
            // Sent shape:
            // {"consentPayload":{"purposes":[...],"identifier":...,"requestInformation":...},"consentApi":...}.
            JSONObject ccpaPayloadFinal = new JSONObject();
            ccpaPayloadFinal.put("consentPayload", ccpaPayload);
            ccpaPayloadFinal.put("consentApi", bannerDataObject.getJSONObject("ConsentIntegration").getString("ConsentApi"));
            OTLogger.helperLog("ConsentLog", "updated ccpa data" + ccpaPayloadFinal);
            OTLogger.helperLog("ConsentLog", "ConsentLog: Consent logging on updateAndLogCCPAConsentData, empty request info.");
            ConsentSender consentApiSender = new ConsentSender(context);
            consentApiSender.send(ccpaPayloadFinal.toString(), "https://consent-api.example/request/v1/");
          }
        } else {
          // With request info stored, the saved consent-log record is reused and only purposes for
          // the given groups get new transaction types; the stored copy itself is not rewritten.
          String ccpaPayloadString = getConsentPayload();
          JSONObject ccpaConsentPayload = new JSONObject(ccpaPayloadString);
          JSONObject ccpaConsentPayloadFinal = ccpaConsentPayload.getJSONObject("consentPayload");
          applyTransactionTypesFiltered(preferenceHelper, ccpaConsentPayloadFinal, groupIds, groupId);
          ccpaConsentPayload.put("consentPayload", ccpaConsentPayloadFinal);
          OTLogger.helperLog("ConsentLog", "ConsentLog: Consent logging on updateAndLogCCPAConsentData, using request info data.");
          ConsentSender consentApiSender = new ConsentSender(context);
          consentApiSender.send(ccpaConsentPayload.toString(), "https://consent-api.example/request/v1/");
        }
      } catch (JSONException jsonException) {
        OTLogger.error("ConsentLog", "error while updating ccpa consent payload");
      }
    } else {
      OTLogger.helperLog("ConsentLog", "consent logging disabled");
    }
  }

  /**
   * Read back by getConsentProfile for buildConsentPayload and checkConsentChanged.
   */
  public void saveConsentProfile(String data) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("CONSENT_PROFILE_TO_PUSH", data);
    editor.apply();
  }

  /**
   * Runs only when no consent-log payload is stored; otherwise it does nothing.
   */
  public void constructCcpaPayload() {
    Context context = this.context;
    // Default preferences, where DomainDataSPV writes domainGroupsArray.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String existingPayload = getConsentPayload();
    if (ConsentUtils.isNullOrUndefined(existingPayload)) {
      try {
        JSONArray purposeMappingPayload = new JSONArray();
        JSONObject ccpaPayloadWrapper = new JSONObject();
        JSONArray purposeArray = new JSONArray();
        if (!ConsentUtils.isNullOrUndefined(PreferenceManager.getDefaultSharedPreferences(this.context).getString("domainGroupsArray", ""))) {
          JSONArray domainArray = new JSONArray(prefs.getString("domainGroupsArray", ""));
          JSONObject domainData = new JSONObject(context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", Context.MODE_PRIVATE).getString("OT_WHOLE_DOMAIN_DATA", ""));
          // A missing IsConsentLoggingEnabled key throws here, so nothing at all is stored.
          Boolean consentLoggingEnabled = domainData.getBoolean("IsConsentLoggingEnabled");
          OTLogger.helperLog("ConsentLog", "consent logging enabled: " + consentLoggingEnabled);
          for (int i = 0; i < domainArray.length(); i++) {
            JSONObject consentObj = new JSONObject();
            String groupType = domainArray.getJSONObject(i).getString("Status");
            // "active" in any case gives CONFIRMED; any other status, such as "inactive", gives
            // OPT_OUT.
            String transType = groupType.equalsIgnoreCase("active") ? "CONFIRMED" : "OPT_OUT";
            // Keeps groups with a PurposeId, not IAB, with no "always" in the status and at least
            // one first-party cookie; e.g.
            // {"PurposeId":"p1","CustomGroupId":"C2","Status":"active","IsIabPurpose":false,"FirstPartyCookies":[{}]}
            // yields mapping {"PID":"p1","CID":"C2"} and purpose
            // {"Id":"p1","TransactionType":"CONFIRMED"}. A group missing IsIabPurpose or
            // FirstPartyCookies throws and aborts the whole build.
            if (!domainArray.getJSONObject(i).optString("PurposeId").isEmpty()
                && (!domainArray.getJSONObject(i).getBoolean("IsIabPurpose"))
                && (!domainArray.getJSONObject(i).getString("Status").contains("always"))
                && (domainArray.getJSONObject(i).getJSONArray("FirstPartyCookies").length() > 0)) {
              JSONObject mappingJson = new JSONObject().put("PID",
                  domainArray.getJSONObject(i).optString("PurposeId")).put("CID", domainArray.getJSONObject(i).optString("CustomGroupId"));
              purposeMappingPayload.put(mappingJson);
              consentObj.put("Id",
                  domainArray.getJSONObject(i).optString("PurposeId"));
              consentObj.put("TransactionType", transType);
              purposeArray.put(consentObj);
            }
          }
          // The wrapper holds only purposes; identifier and request information are added in
          // updateAndLogCcpaData.
          ccpaPayloadWrapper.put("purposes", purposeArray);
          this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference",
              Context.MODE_PRIVATE).edit().putString("OT_INTERNAL_CONSENT_PURPOSES_ARRAY", purposeMappingPayload.toString()).apply();
          this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference",
              Context.MODE_PRIVATE).edit().putString("OT_CCPA_CONSENT_PAYLOAD ", ccpaPayloadWrapper.toString()).apply();
          this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference",
              Context.MODE_PRIVATE).edit().putBoolean("OT_CONSENT_LOGGING_ENABLED", consentLoggingEnabled).apply();
        } else {
          OTLogger.helperLog("ConsentLog", "could not map purposes while constructing ccpa consent payload");
        }
      } catch (JSONException jsonException) {
        OTLogger.error("ConsentLog", "error while constructing ccpa consent payload");
      }
    }
  }

  /**
   * Returns true when nothing is stored, when parsing fails, or when either side has no purposes.
   */
  public boolean isSamePurposes(String data) {
    boolean isAllowed;
    if (ConsentUtils.isNullOrUndefined(getConsentPayload())) return true;
    try {
      JSONObject newPayloadJson = new JSONObject(data);
      JSONObject oldPayloadJson = new JSONObject(getConsentPayload().toString());
      isAllowed = true;
      if (newPayloadJson.has("purposes") && oldPayloadJson.getJSONObject("consentPayload").has(
          "purposes")) {
        // Different counts mean false; with equal counts each stored Id must appear in the new
        // purposes text, so order does not matter: stored "a","b" against new
        // [{"Id":"b"},{"Id":"a"}] gives true.
        if (newPayloadJson.getJSONArray("purposes").length() == oldPayloadJson.getJSONObject(
            "consentPayload").getJSONArray("purposes").length()) {
          for (int i = 0; i < newPayloadJson.getJSONArray("purposes").length(); i++) {
            if (!(newPayloadJson.getJSONArray("purposes").toString().contains(
                oldPayloadJson.getJSONObject("consentPayload").getJSONArray("purposes").getJSONObject(i).getString(
                    "Id")))) {
              isAllowed = false;
              break;
            }
          }
        } else {
          isAllowed = false;
        }
      }
    } catch (Exception e) {
      OTLogger.error("ConsentLog", LogMessageBuilder.create("error while checking purposes ").append(e.getMessage()).toString());
      return true;
    }
    return isAllowed;
  }

  /**
   * Needs both a stored profile and a stored payload; parsing either as "" throws JSONException.
   */
  public JSONObject buildConsentPayload() throws JSONException {
    // add request info
    JSONObject consentProfileToPush = new JSONObject(getConsentProfile());
    consentProfileToPush.put("requestInformation", getRequestInfo());
    // modified purposes
    if (!ConsentUtils.isNullOrUndefined(prefs.getString("LATEST_CONSENT_GIVEN", ""))) {
      consentProfileToPush.remove("purposes");
      consentProfileToPush.put("purposes",
          new JSONArray(prefs.getString("LATEST_CONSENT_GIVEN", "")));
    }

    JSONObject consentPayload = new JSONObject(getConsentPayload());
    // Result is the stored payload with its consentPayload replaced by the updated profile.
    consentPayload.put("consentPayload", consentProfileToPush);
    return consentPayload;
  }

  /**
   * The type is stored next to the identifier; this class writes type 1 for a generated identifier
   * and type 2 from logConsent.
   */
  public void setIdentifier(String identifier, int identifierType) {
    OTLogger.helperLog("ConsentLog", "setIdentifier = " + identifier + " , type = " + identifierType);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("DATA_SUBJECT_IDENTIFIER", identifier);
    editor.putInt("OT_DATA_SUBJECT_IDENTIFIER_TYPE", identifierType);
    editor.apply();
  }

  /**
   * Keeps mapping entries whose CID equals groupId or any of groupIds, ignoring case; with groupId
   * "C2", groupIds ["C4"] and CIDs C2, C3, C4, only C3 is skipped.
   */
  public final void applyTransactionTypesFiltered(PreferenceHelper preferenceHelper, JSONObject ccpaConsentPayloadFinal, String[] groupIds, String groupId) throws JSONException {
    String arrayJsonString = preferenceHelper.sharedPreferences.getString("OT_INTERNAL_CONSENT_PURPOSES_ARRAY", "");
    JSONArray arrayJson = new JSONArray(arrayJsonString);
    for (int i = 0; i < arrayJson.length(); i++) {
      String cid = arrayJson.getJSONObject(i).getString("CID");
      if (!groupId.equalsIgnoreCase(cid)) {
        boolean isFound = false;
        for (String grpId : groupIds) {
          if (cid.equalsIgnoreCase(grpId)) {
            isFound = true;
            break;
          }
        }
        if (!isFound) continue;
      }
      // Every purpose whose Id equals this PID is updated; a status of 0 gives OPT_OUT and any
      // other value CONFIRMED.
      String pid = arrayJson.getJSONObject(i).getString("PID");
      for (int j = 0; j < ccpaConsentPayloadFinal.getJSONArray("purposes").length(); j++) {
        if (ccpaConsentPayloadFinal.getJSONArray("purposes").getJSONObject(j).getString(
                "Id") .equals(pid)) {
          ccpaConsentPayloadFinal.getJSONArray("purposes").getJSONObject(j).put(
              "TransactionType", (new ConsentStatusReader(context).readStatus(cid) == 0) ? "OPT_OUT" : "CONFIRMED");
        }
      }
    }
  }

  /**
   * Same update as the filtered version but for every mapping entry; an unset mapping ("") throws
   * JSONException.
   */
  public final void applyTransactionTypes(PreferenceHelper preferenceHelper, JSONObject ccpaPayload) throws JSONException {
    String arrayJsonString = preferenceHelper.sharedPreferences.getString("OT_INTERNAL_CONSENT_PURPOSES_ARRAY", "");
    JSONArray arrayJson = new JSONArray(arrayJsonString);
    for (int i = 0; i < arrayJson.length(); i++) {
      String cid = arrayJson.getJSONObject(i).getString("CID");
      String pid = arrayJson.getJSONObject(i).getString("PID");
      for (int j = 0; j < ccpaPayload.getJSONArray("purposes").length(); j++) {
        if (ccpaPayload.getJSONArray("purposes").getJSONObject(j).getString(
                "Id").equals(pid)) {
          ccpaPayload.getJSONArray("purposes").getJSONObject(j).put(
              "TransactionType", (new ConsentStatusReader(context).readStatus(cid) == 0) ? "OPT_OUT" : "CONFIRMED" );
        }
      }
    }
  }

  public final boolean checkConsentChanged(JSONObject newConsentProfile, JSONObject existingConsentProfile) throws JSONException {
    boolean isConsentChanged = false;
    if (existingConsentProfile.length() != 0) {
      // Compares the purposes arrays as text, so the same purposes in a different order count as
      // changed.
      isConsentChanged = !newConsentProfile.getJSONObject("consentPayload").getJSONArray("purposes").toString().equals(
          existingConsentProfile.getJSONObject("consentPayload").getJSONArray("purposes").toString());

      if (isConsentChanged) {
        // LATEST_CONSENT_GIVEN is kept only when a consent profile exists, since
        // buildConsentPayload applies it to that profile.
        if (!ConsentUtils.isNullOrUndefined(getConsentProfile())) {
          String modifiedPurposes = newConsentProfile.getJSONObject("consentPayload").
              getJSONArray("purposes").toString();
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("LATEST_CONSENT_GIVEN", modifiedPurposes);
          editor.apply();
        }
      }
    } else {
      // no existing profile, so it counts as changed
      isConsentChanged = true;
    }
    if (!ConsentUtils.isNullOrUndefined(newConsentProfile.toString())) {
      // Saving through saveConsent also refreshes the stored request info from the new record.
      saveConsent(newConsentProfile.toString());
      OTLogger.helperLog("ConsentLog", "is changed " + isConsentChanged);
    }
    return isConsentChanged;
  }

  public String getConsentProfile() {
    return prefs.getString("CONSENT_PROFILE_TO_PUSH", "");
  }

  public String getConsentPayload() {
    return prefs.getString("OTConsent_log_payload", "");
  }

  public String getDataSubjectIdentifier() {
    return prefs.getString("DATA_SUBJECT_IDENTIFIER", "");
  }

  public String getRequestInfo() {
    return prefs.getString("REQUEST_INFO_TO_PUSH", "");
  }

  public boolean getDataChanged() {
    return dataChanged;
  }

}
