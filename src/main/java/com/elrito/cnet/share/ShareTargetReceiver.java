/*
 * Turns the share-sheet choice delivered in a broadcast into an analytics event. onReceive reads
 * the chosen component, extracts its package name with a regex and looks it up in
 * socialServiceIds, falling back to 99. It then decodes the optional share_context_data bytes into
 * ContextData and passes both to trackShare, which adds the id and dispatches a ScreenEvent
 * through the tracking context.
 */
package com.elrito.cnet.share;

import app.analytics.AnalyticsEvents;
import app.analytics.ScreenEvent;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.inject.InjectingReceiver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.ParcelUtilsKt;

import tracking.ContextData;
import tracking.TrackingContext;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Receives the component chosen in the system share sheet and tracks the share.
 */
public final class ShareTargetReceiver extends InjectingReceiver {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Keyed by the package part of the chosen component. Lookups need an exact package match, so
     * any package spelled differently from a key falls back to 99.
     */
    public static final Map<String, Integer> socialServiceIds = MapsKt.mapOf(TuplesKt.to("com.facebook.katana", 2), TuplesKt.to("com.linkedin.android", 4), TuplesKt.to("com.pinterest", 5), TuplesKt.to("com.reddit.frontpage", 6), TuplesKt.to("com.stumbleupon.android.app", 7), TuplesKt.to("com.twitter.android", 8), TuplesKt.to("com.google.android.gm", 10), TuplesKt.to("com.diggreader", 11), TuplesKt.to("com.delicious", 12), TuplesKt.to("com.tumblr", 14), TuplesKt.to("uk.co.aella_services.s2slashdot", 18), TuplesKt.to("com.whatsapp", 20), TuplesKt.to("com.google.android.youtube", 21), TuplesKt.to("com.instagram.android", 23), TuplesKt.to("tv.periscope.android", 24), TuplesKt.to("com.google.android.apps.messaging", 27));
    public TrackingContext trackingContext;

    public final TrackingContext getTrackingContext() {
        TrackingContext value = this.trackingContext;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingContext");
        return null;
    }

    /**
     * Does nothing when contextData is null. Any exception from adding the id or dispatching,
     * including an uninitialized trackingContext, is recorded to Crashlytics instead of escaping
     * the receiver.
     */
    public final void trackShare(ContextData contextData, int socialServiceId) {
        if (contextData != null) {
            try {
                contextData.put(AnalyticsEvents.DataKey.SocialServiceId.toString(), socialServiceId);
                getTrackingContext().dispatch(ScreenEvent.class, contextData);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent != null) {
            Object chosen = intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            String stringExtra = chosen != null ? chosen.toString() : null;
            if (stringExtra != null) {
                // The lazy group captures everything between "ComponentInfo{" and the first slash.
                // For "ComponentInfo{com.whatsapp/com.whatsapp.Main}" it yields "com.whatsapp",
                // which maps to 20.
                Matcher matcher = Pattern.compile("^ComponentInfo\\{(.*?)/").matcher(stringExtra);
                // 99 is used when the chosen app is not in the table
                int socialServiceId = 99;
                // If the string lacks that prefix or a slash, find fails and the id stays 99.
                if (matcher.find() && matcher.groupCount() > 0) {
                    Map<String, Integer> serviceIds = socialServiceIds;
                    String group = matcher.group(1);
                    // Substituting an empty string keeps null out of the lookup, and because no
                    // key is empty, the id stays 99.
                    if (group == null) {
                        group = "";
                    }
                    Integer num = serviceIds.get(group);
                    if (num != null) {
                        socialServiceId = num;
                    }
                }
                byte[] byteArrayExtra = intent.getByteArrayExtra("share_context_data");
                ContextData contextData = null;
                // Without this extra, contextData stays null and trackShare records nothing, so a
                // share is tracked only when the sender attached its context bytes.
                if (byteArrayExtra != null) {
                    Intrinsics.checkNotNullExpressionValue(byteArrayExtra, "getByteArrayExtra(EXTRA_SHARE_CONTEXT_DATA)");
                    contextData = ParcelUtilsKt.fromByteArray(byteArrayExtra, ContextData.CREATOR);
                }
                trackShare(contextData, socialServiceId);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion( DefaultConstructorMarker marker ) {
            this();
        }
    }
}
