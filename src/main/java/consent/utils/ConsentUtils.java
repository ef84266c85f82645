/*
 * Static helpers keep the SDK's internal preference file in step with the configured script URL
 * and application id. resetIfJsChanged compares the stored pair with a new one. On a difference or
 * a first run, it calls clearPreferences, which wipes consent and IAB keys and then stores the new
 * pair. downloadAndSyncFiles, also reached through downloadFiles and getConsentIntent, reads that
 * pair back, decides whether a refresh is due, and either enqueues a unique background download
 * job or fetches the script and its JSON directly. The pair must therefore be stored before a
 * download can pick a flow, while the instance methods cover file writing, CCPA parent-id lookup,
 * cookie logging and the banner flag.
 */
package consent.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lansano.otpublisherssdk.Connection.FileDownloadWorker;
import com.lansano.otpublisherssdk.Logger.OTLogger;
import com.lansano.otpublisherssdk.OTPublishersSDK;
import com.lansano.otpublisherssdk.OneTrustDataDownloadListenerSetter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import consent.ConsentLogSPV;
import consent.IabTcf2Storage;

import network.ConsentSender;
import network.NetworkChecker;

/**
 * Utility class.
 */
public class ConsentUtils {

    /**
     * static method to get the last path segment from url
     *
     * @param url Url from which we want last path segment
     * @return null if no path segment found
     * @throws MalformedURLException if the url cannot be parsed
     */

    public static String getLastPathSegment(String url) throws MalformedURLException {
        // Throws MalformedURLException for input without a known protocol, so a bare file name
        // such as "abc.js" cannot be passed here.
        URL tempUrl = new URL(url);

        String path = tempUrl.getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // String.split drops trailing empty strings, so a path "/a/b/" yields ["", "a", "b"] and
        // the result is "b", while a path of just "/" yields an empty array and null is returned.
        ArrayList<String> splitPath = new ArrayList<>();
        Collections.addAll(splitPath, path.split("/"));

        if (splitPath.size() <= 0) return null;
        return splitPath.get(splitPath.size() - 1);
    }

    /**
     * Wipes every key in sdkPrefs, removes named consent keys from the internal preference file
     * and IAB keys from the default preferences, then writes jsToLoad and appId back so they
     * survive the wipe; those writes must come last or the clear would erase them.
     */
    public static void clearPreferences(final Context context,
                                        SharedPreferences sdkPrefs,
                                        String jsToLoad,
                                        String appId) {

        //Clear local storage
        sdkPrefs.edit().clear().apply();

        // Opens the internal preference file through the context held by a ConsentLogSPV; when
        // sdkPrefs is that same file, as in resetIfJsChanged, the clear above has already emptied
        // it in memory and these contains checks come out false.
        SharedPreferences otPrefs = new ConsentLogSPV(context).context
                .getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        if (otPrefs.contains("OT_INTERNAL_CONSENT_PURPOSES_ARRAY")) {
            otPrefs.edit().remove("OT_INTERNAL_CONSENT_PURPOSES_ARRAY").apply();
        }

        if (otPrefs.contains("OT_CCPA_CONSENT_PAYLOAD ")) {
            otPrefs.edit().remove("OT_CCPA_CONSENT_PAYLOAD ").apply();
        }

        if (otPrefs.contains("OT_INTERNAL_CONSENT_INTEGRATION_DATA")) {
            otPrefs.edit().remove("OT_INTERNAL_CONSENT_INTEGRATION_DATA").apply();
        }

        if (otPrefs.contains("OT_CONSENT_LOGGING_ENABLED")) {
            otPrefs.edit().remove("OT_CONSENT_LOGGING_ENABLED").apply();
        }

        OTLogger.b("ConsentLog", "CCPA consent payload preferences deleted");

        //Clear and deprecate IAB preferences if present
        IabTcf2Storage iabTcf2Storage = new IabTcf2Storage(context);
        iabTcf2Storage.clearPreferences();

        // The five legacy IAB keys are removed only when the CMP-present key exists; otherwise
        // apply runs on an editor with nothing to write.
        SharedPreferences iabPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor iabEditor = iabPrefs.edit();
        if (iabPrefs.contains("IABConsent_CMPPresent")) {
            iabEditor.remove("IABConsent_CMPPresent");
            iabEditor.remove("IABConsent_SubjectToGDPR");
            iabEditor.remove("IABConsent_ConsentString");
            iabEditor.remove("IABConsent_ParsedPurposeConsents");
            iabEditor.remove("IABConsent_ParsedVendorConsents");
        }
        iabEditor.apply();

        OTLogger.b("IAB1.0SPV", "IAB 1.0 preferences deprecated and deleted");
        SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences user_prefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);

        // IABUSPrivacy_String
        if (default_prefs.contains("IABUSPrivacy_String")) {
            default_prefs.edit().remove("IABUSPrivacy_String").apply();
        }
        // Written through fresh editors after the clear; apply updates the in-memory map at once,
        // so later reads in this process see these values.
        sdkPrefs.edit().putString("JS_TO_LOAD", jsToLoad).apply();
        sdkPrefs.edit().putString("APPLICATION_ID_TO_LOAD", appId).apply();
        OTLogger.h("Utils", "fresh load, all values set to defaults");
    }

    /**
     * Returns false only when the last recorded download is under four hours old and the URL array
     * is unchanged; every other path returns true, even when nothing was downloaded because the
     * network is down or no flow applies. A null, empty, "null" or "undefined" ignoreSdkId turns
     * off the URL-change test.
     */
    public static boolean downloadAndSyncFiles(Context context, String ignoreSdkId) {
        OTLogger.b("Utils", "method: downloadAndSyncFiles called");
        boolean isNetworkAvailable = new NetworkChecker().isConnected(context);
        int downloadResult = -1; //-1 No download | 1 Download started

        SharedPreferences sdkPrefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);

        String previousUrlArray = sdkPrefs.getString("URL_ARRAY_TO_DOWNLOAD", "");
        String jsToLoad = sdkPrefs.getString("JS_TO_LOAD", "");
        String appId = sdkPrefs.getString("APPLICATION_ID_TO_LOAD", "");

        long downloadTimeMillis = System.currentTimeMillis();
        // Defaults to 0 when never written, which forces a download. Example: a download 5 hours
        // ago gives 18,000,000 ms elapsed, more than 14,400,000, so a download is due.
        long lastDownloadedTimestamp = sdkPrefs.getLong("LAST_DOWNLOADED_TIMESTAMP", 0);
        boolean isUrlChanged = isUrlChanged(ignoreSdkId, previousUrlArray);

        // Download again when older than 4 hours, never downloaded or the url array changed
        if (lastDownloadedTimestamp < (downloadTimeMillis - 14400000L) || lastDownloadedTimestamp == 0L || isUrlChanged) {

            // 1: old flow (JS url only), 2: new flow (JS url and application id)
            int downloadFlow = -1;
            // When jsToLoad is absent the flow stays -1 whatever appId holds, so an application id
            // alone never starts a download.
            if (isNullOrUndefined(jsToLoad) && isNullOrUndefined(appId)) {
                downloadFlow = -1;
            } else if (!isNullOrUndefined(jsToLoad) && isNullOrUndefined(appId)) {

                downloadFlow = 1;

            } else if (!isNullOrUndefined(jsToLoad) && !isNullOrUndefined(appId)) {
                downloadFlow = 2;
            }

            //init download flow
            if (downloadFlow == 2) {
                OTLogger.h("Utils", "NF download required");
                // Without a network at call time nothing is enqueued; with one, the job still
                // carries a CONNECTED constraint so WorkManager runs it only while connected.
                if (isNetworkAvailable) {
                    // The stored URL array becomes the worker's file end point input beside the
                    // base URL; an absent array only logs.
                    if (!isNullOrUndefined(previousUrlArray)) {
                        String baseUrl = "https://scripts.example/scripttemplates/";
                        Data inputData = new Data.Builder()
                                .putString("ot_work_manager_base_url", baseUrl)
                                .putString("ot_work_manager_file_end_point", previousUrlArray)
                                .build();
                        NetworkType networkConstraint = NetworkType.CONNECTED;
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(networkConstraint)
                                .build();
                        OneTimeWorkRequest workRequest =
                                new OneTimeWorkRequest.Builder(FileDownloadWorker.class)
                                        .setInputData(inputData)
                                        .setConstraints(constraints)
                                        .build();
                        OTLogger.b("NetworkCall", "Starting/replacing file download");
                        // Unique work with REPLACE means a call made while this download is queued
                        // or running cancels that one and enqueues the new request, so at most one
                        // such job is pending.
                        WorkManager.getInstance(context).beginUniqueWork("OT_FILE_DOWNLOAD",
                                ExistingWorkPolicy.REPLACE, workRequest).enqueue();
                    } else {
                        OTLogger.h("Utils", "empty URL Array");
                    }
                }
            } else if (downloadFlow == 1) {

                try {
                    OTLogger.h("Utils", "OF download required");
                    // Example: jsToLoad ending in "/scripts/abc.js" gives sdkId "abc.js"; an
                    // unparsable URL lands in the catch and leaves downloadResult at -1.
                    String sdkId = getLastPathSegment(jsToLoad);
                    if (isNetworkAvailable) {
                        downloadResult = downloadOldFlow(context, jsToLoad, sdkId);
                    }

                } catch (MalformedURLException exception) {
                    OTLogger.f("Utils", "error in old flow url with e =" + exception.getMessage());
                }

                // The timestamp is stored only after downloadOldFlow reports a start, so an
                // offline attempt or empty segment leaves the next call free to retry.
                if (downloadResult == 1) {
                    sdkPrefs.edit().putLong("LAST_DOWNLOADED_TIMESTAMP", downloadTimeMillis).apply();
                }
            }
        } else {
            OTLogger.h("Utils", "download not required");
            return false;
        }
        return true;
    }

    /**
     * Compares case-insensitively, so "A.js" and "a.js" count as unchanged; an absent ignoreSdkId
     * always yields false.
     */
    public static boolean isUrlChanged(String ignoreSdkId, String previousUrlArray) {
        boolean isUrlChanged = false;
        if (!ConsentUtils.isNullOrUndefined(ignoreSdkId)) {
            if (!ignoreSdkId.equalsIgnoreCase(previousUrlArray)) {
                OTLogger.h("Utils", "url changed.");
                isUrlChanged = true;
            }
            OTLogger.h("Utils", "New url array = " + previousUrlArray);
            OTLogger.h("Utils", "Previous url array = " + ignoreSdkId);
        }
        return isUrlChanged;
    }

    /**
     * Both requests derive from jsToLoad: for ".../scripts/abc.js" with sPath "abc.js", the script
     * "abc.js" is fetched from ".../scripts/" and "en.json" from ".../scripts/abc/". Returns 1
     * once both downloadFile calls return, without checking their outcome, and -1 only for an
     * empty sPath.
     */
    public static int downloadOldFlow(Context context, String jsToLoad, String sPath) {

        OTLogger.b("Utils", "OF download started");

        if (TextUtils.isEmpty(sPath)) {
            return -1;
        }

        ConsentSender consentSender = new ConsentSender(context);
        //Running file download
        String url = jsToLoad.replace(sPath, "");
        consentSender.downloadFile(url, sPath, null, 1, 1);

        ConsentSender consentSenderJson = new ConsentSender(context);

        url = stripJsExtension(jsToLoad) + "/";
        String au = "en.json";
        consentSenderJson.downloadFile(url, au, sPath, 2, 1);

        return 1;
    }

    /**
     * Extracts and returns JS file name removing .js if present
     *
     * @param jsToLoad - complete URL or just file name from where we need to extract
     * @return the input without the .js extension, or the input unchanged if it has none
     */
    public static String stripJsExtension(String jsToLoad) {

        // Only the first case variant found is removed, at each of its occurrences in the string;
        // "a/b.js" becomes "a/b", and a null or empty input comes back as is.
        if (TextUtils.isEmpty(jsToLoad)) {
            return jsToLoad;
        }

        if (jsToLoad.contains(".js")) {
            jsToLoad = jsToLoad.replace(".js", "");
        } else if (jsToLoad.contains(".JS")) {
            jsToLoad = jsToLoad.replace(".JS", "");
        } else if (jsToLoad.contains(".Js")) {
            jsToLoad = jsToLoad.replace(".Js", "");
        } else if (jsToLoad.contains(".jS")) {
            jsToLoad = jsToLoad.replace(".jS", "");
        }
        return jsToLoad;
    }

    /**
     * Builds "js/appId" keys for the new and stored pairs and compares them ignoring case; a
     * stored null formats as the text "null". Example: stored "a.js" with no app id gives
     * "a.js/null", and a new call with "a.js" and a null appId gives the same key, so nothing is
     * cleared.
     */
    public static void resetIfJsChanged(final Context context,
                                        String jsToLoad,
                                        String appId) {
        SharedPreferences prefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        if (prefs.contains("JS_TO_LOAD")) {
            String prevJS = prefs.getString("JS_TO_LOAD", null);
            String prevAppId = prefs.getString("APPLICATION_ID_TO_LOAD", null);
            String js_pid = String.format("%s/%s", jsToLoad, appId);
            String prev_js_pid = String.format("%s/%s", prevJS, prevAppId);
            if (!js_pid.equalsIgnoreCase(prev_js_pid)) {
                OTLogger.h("Utils", " js changed, clearing preferences");

                clearPreferences(context, prefs, jsToLoad, appId);
                SharedPreferences defPrefs = PreferenceManager.getDefaultSharedPreferences(context);

                //Deleting OTCookie
                if (defPrefs.contains("completeOptanonCookie")) {
                    // The cookie is overwritten with an empty string rather than removed, so the
                    // key stays present for later contains checks such as the one in
                    // logCookieValues.
                    defPrefs.edit().putString("completeOptanonCookie", "").apply();
                }
            }
        } else {
            // No stored script means a first run, so everything is cleared unconditionally and the
            // new pair is stored.
            clearPreferences(context, prefs, jsToLoad, appId);
        }
    }

    /**
     * Passing null disables the URL-change test, so only staleness or a missing timestamp triggers
     * a download.
     */
    public static boolean downloadFiles(Context mContext) {
        return downloadAndSyncFiles(mContext, null);
    }

    /**
     * The checks are case-sensitive, so "NULL" or "Undefined" count as real values.
     */
    public static boolean isNullOrUndefined(String string) {
        return (string == null || TextUtils.isEmpty(string) || string.equals("null") || string.equals("undefined"));
    }

    //Writes content to a private app file, returns 1 if success, -1 otherwise
    public int writeToFile(Context context, String folder, String responseString) {

        File file = new File(context.getFilesDir(), folder);
        int result = -1;
        // openFileOutput takes a plain file name inside the app's files directory and rejects path
        // separators, and MODE_PRIVATE truncates existing content. getBytes uses the platform
        // default charset, and any exception, including a null responseString, yields -1.
        try (FileOutputStream fo = context.openFileOutput(folder, Context.MODE_PRIVATE)) {
            fo.write(responseString.getBytes());
            fo.close();
            result = 1;

        } catch (Exception e) {
            OTLogger.f("Utils", "Write JS to file failed = " + e.getMessage());
        }

        return result;
    }

    /**
     * downloadFiles runs first, so a stale cache may start a download before the intent is built,
     * and its result is ignored. The last argument is 1 when a download is asked for or the stored
     * method-called flag is anything but 1; otherwise the prefetch listener is cleared and 3 is
     * passed.
     */
    public Intent getConsentIntent(Context context, boolean download) {

        //Check and update sdk state
        downloadFiles(context);

        SharedPreferences sdkPrefs = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        String jsToLoad = sdkPrefs.getString("JS_TO_LOAD", "");
        String appId = sdkPrefs.getString("APPLICATION_ID_TO_LOAD", "");
        int value = sdkPrefs.getInt("OT_DOWNLOAD_ONE_TRUST_DATA_METHOD_CALLED", -1);
        Intent consentIntent;
        if (download || (value != 1)) {
            consentIntent = new OTPublishersSDK(context).a(jsToLoad, appId, download, 1);
        } else {
            OneTrustDataDownloadListenerSetter.getInstance().clearOtPrefetchListener();
            consentIntent = new OTPublishersSDK(context).a(jsToLoad, appId, download, 3);
        }
        return consentIntent;
    }

    public String generateUuid() {
        // randomUUID gives a random version 4 UUID in the canonical 36-character form.
        String uuid = UUID.randomUUID().toString();
        OTLogger.h("Utils", "Random UUID = " + uuid);
        return uuid;
    }

    /**
     * Returns a parent id only when every custom CCPA group id maps to a non-empty parent in the
     * stored domain map; a missing array, bad JSON, an empty list, a missing key or an empty
     * parent gives null. Example: groups ["G1","G2"] with map {"G1":"P1","G2":"P2"} return "P1",
     * while dropping G2 from the map returns null.
     */
    public String getCcpaParentId(Context mContext) {

        SharedPreferences sdkPrefs = mContext.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        String domainParentId = null;

        // Same preference file as sdkPrefs.
        SharedPreferences mPref = mContext.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);

        String[] customChildGroups = null;
        String grpIdArray = mPref.getString("KEY_CCPA_CUSTOM_GROUP_IDS", null);
        if(grpIdArray != null){
            try {
                JSONArray GroupArray = new JSONArray(grpIdArray);
                customChildGroups=new String[GroupArray.length()];
                for (int i = 0; i < GroupArray.length(); i++) {
                    // optString turns non-string entries such as numbers into their text form,
                    // which is then used as a map key.
                    customChildGroups[i] = GroupArray.optString(i);
                }
            } catch (JSONException ex) {
                OTLogger.f("Utils", "JSON exception = " +  ex.toString());
                customChildGroups = null;
            }
        }
        if (customChildGroups == null || customChildGroups.length == 0) {
            return null;
        }

        String domainParentIdString = sdkPrefs.getString("DOMAIN_PARENT_ID_MAP","");

        if (domainParentIdString.isEmpty()) {
            return null;
        }

        try {
            JSONObject domainParentIdObj = new JSONObject(domainParentIdString);
            for (int i = 0; i < customChildGroups.length; i++) {
                String childGroupId = customChildGroups[i];
                if(!domainParentIdObj.has(childGroupId)){
                    OTLogger.h("Utils", "groupId not there in list. Id = " + childGroupId);
                    return null;
                }
                String id = domainParentIdObj.getString(childGroupId);
                if(TextUtils.isEmpty(id)){
                    OTLogger.h("Utils", "parentId Empty for id = " + childGroupId);
                    return null;
                }else{
                    // The first group's parent becomes the result; a later differing parent is
                    // only logged, and the loop keeps checking the remaining groups for missing or
                    // empty entries.
                    if(domainParentId == null){
                        domainParentId= id;
                        OTLogger.h("Utils", "Parent Id set = " + domainParentId);
                        continue;
                    }
                    if(!domainParentId.equalsIgnoreCase(id)){
                        OTLogger.h("Utils", "GroupId has multiple parent Id. New parentId = " + id);
                        continue;
                    }
                }
            }
        } catch (JSONException ex) {
            OTLogger.f("Utils", "JSON exception = " +  ex.toString());
            return null;
        }
        return domainParentId;
    }

    /**
     * Reads the default preferences, and the full cookie is logged only when the consent-groups
     * key exists too.
     */
    public void logCookieValues(Context context) {

        SharedPreferences iabPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (iabPrefs.contains("optanonCookieConsentGroups")) {
            OTLogger.b("Utils", "OT Cookie Consent Value : " + iabPrefs.getString("optanonCookieConsentGroups", null));
            if (iabPrefs.contains("completeOptanonCookie")) {
                OTLogger.b("Utils", "OT Cookie Value : " + iabPrefs.getString("completeOptanonCookie", null));
            }
        } else {
            OTLogger.b("Utils", "OT Cookie Consent Value not set.");
        }
    }

    /**
     * Stored in the internal preference file, so the clear done by resetIfJsChanged wipes it.
     */
    public void setShowBanner(Context mContext, boolean showBanner) {
        SharedPreferences sdkPrefs = mContext.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        sdkPrefs.edit().putBoolean("OT_EVALUATE_SHOW_BANNER_VALUE", showBanner).apply();
    }
}
