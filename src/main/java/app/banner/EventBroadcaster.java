/*
 * Turns stored consent data into broadcasts, one per SDK. createEvents reads the group list and
 * the group-consent object from default SharedPreferences and fills eventStatusMap with each
 * quoted SDK id mapped to its group's status. sendEvents then saves the map as the new snapshot.
 * Against the previous snapshot, it broadcasts an app-local intent named after each SDK id whose
 * status changed. createEvents must run first, because sendEvents does nothing while the map is
 * empty.
 */
package app.banner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import consent.utils.ConsentUtils;

public class EventBroadcaster {

    public Context context;
    public Map<String, Integer> eventStatusMap;

    public EventBroadcaster(Context context) {
        eventStatusMap = new HashMap<>();
        this.context = context;
    }

    /**
     * Returns the name wrapped in double quotes, so abc becomes "abc". This lets the map's
     * toString() snapshot, such as {"abc"=1}, be read back by JSONObject in sendChangedEvents,
     * which accepts = as a key separator.
     */
    public String quoteName(final String name) {
        return name.replace(name, "\"" + name + "\"");
    }

    /**
     * Maps each SDK id to the consent status of its group, -1 when the group has no status.
     */
    public void createEvents() {
        OTLogger.h("SendEventBroadcast", "Create event called");
        if (context != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            String domainData = sharedPref.getString("domainGroupsArray", null);
            String optanonData = sharedPref.getString("optanonCookieConsentGroups", null);

            if (domainData == null || optanonData == null) {
                OTLogger.h("SendEventBroadcast", "Not able to create Events, data is not complete");
                OTLogger.h("SendEventBroadcast", "domainData = " + domainData);
                OTLogger.h("SendEventBroadcast", " optanonCookie = " + optanonData);
            } else {
                OTLogger.h("SendEventBroadcast", "Creating event");
                try {
                    // Lowercasing both strings makes the key lookups and the group-id matches
                    // case-insensitive. As a result, SDK ids reach the map and the intent actions
                    // in lowercase.
                    JSONArray domainDataArray = new JSONArray(domainData.toLowerCase());
                    JSONObject optanonCookieObject = new JSONObject(optanonData.toLowerCase());
                    for (int i = 0; i < domainDataArray.length(); i++) {
                        // The status stays -1 when the group id is missing from the consent
                        // object. Groups lacking customgroupid or cookies add no entries.
                        int eventStatus = -1;
                        JSONObject groupObject = domainDataArray.getJSONObject(i);
                        if (groupObject.has("customgroupid") && groupObject.has("cookies")) {
                            String customGroupId = groupObject.getString("customgroupid");
                            if (optanonCookieObject.has(customGroupId)) {
                                eventStatus = optanonCookieObject.getInt(customGroupId);
                            }
                            JSONArray cookies = groupObject.getJSONArray("cookies");
                            for (int j = 0; j < cookies.length(); j++) {
                                JSONObject cookieObject = cookies.getJSONObject(j);
                                if (cookieObject.has("sdkid")) {
                                    String eventName = cookieObject.getString("sdkid");
                                    // An SDK id that appears in several groups keeps the status of
                                    // the last group processed.
                                    eventStatusMap.put(quoteName(eventName), eventStatus);
                                    OTLogger.h("SendEventBroadcast", "EventName = " + eventName + "  Event value = " + eventStatus);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Entries added before the parse error stay in the map.
                    OTLogger.h("SendEventBroadcast", "error in json parsing for domainData = " + domainData);
                }
            }
        }
    }

    /**
     * For each entry, strips the quotes from the key to get the SDK id and looks the id up in the
     * previous snapshot. The entry counts as changed when there is no snapshot, the id is missing,
     * or its status differs. Example: old {"a"=1} and new {"a"=1, "b"=0} broadcast only b, with
     * eventStatus 0.
     */
    public final void sendChangedEvents(Map<String, Integer> eventStatusMapNew, String old) throws JSONException {
        for (Map.Entry<String, Integer> entry : eventStatusMapNew.entrySet()) {
            boolean isEventChanged;
            String eventDateWithQuotes = entry.getKey();
            int value = entry.getValue();
            if (!ConsentUtils.isNullOrUndefined(old)) {
                JSONObject oldEvents = new JSONObject(old);
                String eventData = eventDateWithQuotes.substring(1, eventDateWithQuotes.length() - 1);
                isEventChanged = !(oldEvents.has(eventData) && oldEvents.getInt(eventData) == value);
            } else {
                isEventChanged = true;
            }
            if (isEventChanged) {
                String event = eventDateWithQuotes.substring(1, eventDateWithQuotes.length() - 1);
                OTLogger.h("SendEventBroadcast", "Sending " + event + " event broadcast, value = " + value);
                Intent sdkEvent = new Intent(event);
                sdkEvent.putExtra("eventStatus", value);
                // Setting the package limits delivery to receivers inside this app.
                sdkEvent.setPackage(context.getApplicationContext().getPackageName());
                context.sendBroadcast(sdkEvent);
            } else {
                OTLogger.h("SendEventBroadcast", "Event status not changed for = " + eventDateWithQuotes);
            }
        }
    }

    public void sendEvents(boolean sendInteractionEvent) {
        // An empty map sends nothing and leaves the stored snapshot as it was.
        if (eventStatusMap.size() > 0) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            // The old snapshot is read before the new one is written, so the comparison below sees
            // the earlier state.
            String oldEvent = sharedPref.getString("sdkEventsWithStatus", null);
            String newEvent = eventStatusMap.toString();
            if (!ConsentUtils.isNullOrUndefined(newEvent)) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("sdkEventsWithStatus", newEvent);
                OTLogger.h("EventStatus", newEvent);
                editor.apply();
            }
            try {
                sendChangedEvents(eventStatusMap, oldEvent);
                // The interaction broadcast follows the change broadcasts and is skipped if the
                // old snapshot fails to parse.
                if (sendInteractionEvent) {
                    OTLogger.h("SendEventBroadcast", "Sending broadcast for User Interaction event");
                    Intent sdkEvent = new Intent("OTSDKInteractedWith");
                    sdkEvent.setPackage(context.getApplicationContext().getPackageName());
                    context.sendBroadcast(sdkEvent);
                }
            } catch (JSONException e) {
                OTLogger.h("SendEventBroadcast", "error in json parsing for old data = " + oldEvent);
            }
        }
    }
}
