/*
 * Rewrites an outgoing link with tracking query parameters. Links whose host passes isAmazonHost
 * have a fixed redirect prefix stripped from their string form and are re-parsed, then get tag and
 * ascsubtag. Every other link gets subid2. Both branches take their value from the page view GUID
 * in contextData and merge it through withQueryParameters.
 */
package app.shared;

import app.analytics.AnalyticsEvents;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import net.oblafen.UriExtensionsKt;

import kotlin.text.StringsKt;

import tracking.ContextData;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
public final class AffiliateUriKt {
    public static final Uri appendAffiliateParams(Uri uri, ContextData contextData) {
        Map queryParameters;
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(contextData, "contextData");
        // Amazon links drop the redirect prefix and get associate tracking; other links get a sub id
        if (UriExtensionsKt.isAmazonHost(uri)) {
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "toString()");
            // The replace is literal and case-sensitive (ignoreCase false) and removes every
            // occurrence of the prefix. The result is parsed again, so the later parameters attach
            // to the stripped URI.
            uri = Uri.parse(StringsKt.replace(uriString, "https://assoc-redirect.amazon.com/g/r/", "", false));
            Intrinsics.checkNotNullExpressionValue(uri, "parse(toString().replace\u2026ct.amazon.com/g/r/\", \"\"))");
            queryParameters = MapsKt.mapOf(TuplesKt.to("tag", "your-associate-tag"), TuplesKt.to("ascsubtag", contextData.getValue(AnalyticsEvents.DataKey.PageViewGUID.toString())));
        } else {
            queryParameters = MapsKt.mapOf(TuplesKt.to("subid2", contextData.getValue(AnalyticsEvents.DataKey.PageViewGUID.toString())));
        }
        return UriExtensionsKt.withQueryParameters(uri, queryParameters);
    }
}
