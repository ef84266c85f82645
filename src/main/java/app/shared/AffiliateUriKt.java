package app.shared;

import app.analytics.AnalyticsEvents;

import android.net.Uri;

import ip.r_2;

import java.util.Map;

import net.oblafen.UriExtensionsKt;

import rp.t_2;

import tracking.ContextData;

import coroutines.w_2;

import wo.l0_2;
import wo.m0_2;

public final class AffiliateUriKt {
    /**
     * Both kinds of link carry the page view GUID from the context data, so a click can be tied to
     * the page view it came from.
     */
    public static final Uri appendAffiliateParams(Uri uri, ContextData contextData) {
        Map queryParameters;
        r_2.g(uri, "<this>");
        r_2.g(contextData, "contextData");
        // Amazon links drop the redirect prefix and get associate tracking; other links get a sub id
        if (UriExtensionsKt.isAmazonHost(uri)) {
            String uriString = uri.toString();
            r_2.f(uriString, "toString()");
            // Unwrapping first means the added parameters go on the target link rather than on the
            // redirect URL.
            uri = Uri.parse(t_2.C(uriString, "https://assoc-redirect.amazon.com/g/r/", "", false, 4, null));
            r_2.f(uri, "parse(toString().replace\u2026ct.amazon.com/g/r/\", \"\"))");
            queryParameters = m0_2.k(w_2.a("tag", "your-associate-tag"), w_2.a("ascsubtag", contextData.getValue(AnalyticsEvents.OmnitureKey.PageViewGUID.toString())));
        } else {
            queryParameters = l0_2.e(w_2.a("subid2", contextData.getValue(AnalyticsEvents.OmnitureKey.PageViewGUID.toString())));
        }
        return UriExtensionsKt.withQueryParameters(uri, queryParameters);
    }
}
