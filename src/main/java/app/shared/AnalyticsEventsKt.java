/*
 * Builds Firebase Analytics bundles for ad requests, content screens, item actions and item views.
 * Each event is logged under a caller-given name, except view_item, which uses a fixed name.
 * Optional values are added only when non-null, so an absent value is a missing key rather than an
 * empty string. The $default variants serve calls that omit trailing optional arguments: they null
 * out each argument whose mask bit is set and forward to the full method.
 */
package app.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import ads.googledfp.DfpKeys;

import com.elrito.android.mobileapi.Edition;
import com.elrito.android.mobileapi.model.ContentType;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AnalyticsEventsKt {
    /**
     * Copies up to four targeting keys (ptype, section, pos, edition) from the ad data and maps an
     * optional integer error to a name. It then always adds adUnitID and sizes before logging
     * under requestName.
     */
    public static final void logAdRequest(FirebaseAnalytics analytics, DfpKeys googleDfpAdData, String requestName, Integer error) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Intrinsics.checkNotNullParameter(googleDfpAdData, "googleDfpAdData");
        Intrinsics.checkNotNullParameter(requestName, "requestName");
        Bundle bundle = new Bundle();
        // getTargeting() may return null. Each lookup reads it again and skips the key when either
        // the map or the entry is missing.
        Map<String, String> targeting = googleDfpAdData.getTargeting();
        String errorName = null;
        String ptype = targeting != null ? targeting.get("ptype") : null;
        if (ptype != null) {
            bundle.putString("ptype", ptype);
        }
        Map<String, String> targeting2 = googleDfpAdData.getTargeting();
        String section = targeting2 != null ? targeting2.get("section") : null;
        if (section != null) {
            bundle.putString("section", section);
        }
        Map<String, String> targeting3 = googleDfpAdData.getTargeting();
        String pos = targeting3 != null ? targeting3.get("pos") : null;
        if (pos != null) {
            bundle.putString("pos", pos);
        }
        Map<String, String> targeting4 = googleDfpAdData.getTargeting();
        String edition = targeting4 != null ? targeting4.get("edition") : null;
        if (edition != null) {
            bundle.putString("edition", edition);
        }
        if (error != null) {
            // Only codes 1, 2 and 3 get specific names; any other value, e.g. 0 or 7, is logged as
            // UNKNOWN_ERROR. A null error adds no error key at all.
            switch (error.intValue()) {
                case 1:
                    errorName = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    errorName = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    errorName = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    errorName = "UNKNOWN_ERROR";
                    break;
            }
            bundle.putString("error", errorName);
        }
        bundle.putString("adUnitID", googleDfpAdData.getAdUnitId());
        // Sizes are logged as the sizes object's toString(), so the text format follows that type.
        bundle.putString("sizes", googleDfpAdData.getSizes().toString());
        analytics.logEvent(requestName, bundle);
    }

    /**
     * Mask bit 4 resets error to null, so a call that leaves error out logs without an error key.
     * No other bit is checked.
     */
    public static void logAdRequest$default(FirebaseAnalytics analytics, DfpKeys googleDfpAdData, String requestName, Integer error, int mask, Object marker) {
        if ((mask & 4) != 0) {
            error = null;
        }
        logAdRequest(analytics, googleDfpAdData, requestName, error);
    }

    /**
     * Collects device context (edition id, fixed app version, OS release, device model, display
     * locale) plus whichever optional content fields are non-null, then logs under requestName.
     */
    public static final void logContentEvent(FirebaseAnalytics analytics, String requestName, Context context, Edition edition, ContentType contentType, String contentId, String slug, String url, Integer page, String searchQuery, String error) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Intrinsics.checkNotNullParameter(requestName, "requestName");
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        String id = edition != null ? edition.getId() : null;
        if (id != null) {
            bundle.putString("edition", id);
        }
        bundle.putString("version", "4.9.3");
        bundle.putString("os", Build.VERSION.RELEASE);
        bundle.putString("device", Build.MODEL);
        int sdkInt = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        // On SDK 24 and newer, the first entry of the locale list is used; below that, the older
        // single locale field. getDisplayName renders it in the default locale, e.g. "English
        // (United States)".
        bundle.putString("locale", (sdkInt >= 24 ? configuration.getLocales().get(0) : configuration.locale).getDisplayName());
        if (contentType != null) {
            bundle.putString("content_type", contentType.name());
        }
        if (contentId != null) {
            bundle.putString("content_id", contentId);
        }
        if (slug != null) {
            bundle.putString("slug", slug);
        }
        if (url != null) {
            bundle.putString("url", url);
        }
        if (page != null) {
            // page is the only numeric value and goes in with putInt, so readers get an int rather
            // than a string.
            bundle.putInt("page", page.intValue());
        }
        if (searchQuery != null) {
            bundle.putString("search_query", searchQuery);
        }
        if (error != null) {
            bundle.putString("error", error);
        }
        analytics.logEvent(requestName, bundle);
    }

    public static void logContentEvent$default(FirebaseAnalytics analytics, String requestName, Context context, Edition edition, ContentType contentType, String contentId, String slug, String url, Integer page, String searchQuery, String error, int mask, Object marker) {
        // Bits 4 through 512 map in order to edition, contentType, contentId, slug, url, page,
        // searchQuery and error. For example, mask 132 (4 + 128) drops edition and page and keeps
        // the rest.
        logContentEvent(analytics, requestName, context, (mask & 4) != 0 ? null : edition, (mask & 8) != 0 ? null : contentType, (mask & 16) != 0 ? null : contentId, (mask & 32) != 0 ? null : slug, (mask & 64) != 0 ? null : url, (mask & 128) != 0 ? null : page, (mask & 256) != 0 ? null : searchQuery, (mask & 512) != 0 ? null : error);
    }

    /**
     * Only eventName is required; contentType is stored by its enum name(), and null fields are
     * left out.
     */
    public static final void logItemEvent(FirebaseAnalytics analytics, String itemId, ContentType contentType, String eventName, String error) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Bundle bundle = new Bundle();
        if (itemId != null) {
            bundle.putString("item_id", itemId);
        }
        if (contentType != null) {
            bundle.putString("content_type", contentType.name());
        }
        if (error != null) {
            bundle.putString("error", error);
        }
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Mask bit 8 clears error; the other arguments pass through unchanged.
     */
    public static void logItemEvent$default(FirebaseAnalytics analytics, String itemId, ContentType contentType, String eventName, String error, int mask, Object marker) {
        if ((mask & 8) != 0) {
            error = null;
        }
        logItemEvent(analytics, itemId, contentType, eventName, error);
    }

    /**
     * Always logged as view_item, and each of the three fields appears only when non-null.
     */
    public static final void logViewItem(FirebaseAnalytics analytics, String itemId, String itemName, ContentType contentType) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Bundle bundle = new Bundle();
        if (itemId != null) {
            bundle.putString("item_id", itemId);
        }
        if (itemName != null) {
            bundle.putString("item_name", itemName);
        }
        if (contentType != null) {
            bundle.putString("content_type", contentType.name());
        }
        analytics.logEvent("view_item", bundle);
    }
}
