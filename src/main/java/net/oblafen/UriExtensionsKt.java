/*
 * Rebuilds URIs by clearing the query and appending parameters again. withQueryParameters keeps
 * the old parameters whose names are not among the non-null new ones, then appends the new ones as
 * strings. removeQueryParameter appends every old name except the given key. isAmazonHost tests
 * the host against a regex.
 */
package net.oblafen;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Regex;

/**
 * Extensions on [Uri] for editing query parameters and checking the host
 */
public final class UriExtensionsKt {

    /**
     * Adds parameters to the query, overwrites already present parameters; null values are skipped
     */
    public static final Uri withQueryParameters(Uri receiver, Map<String, ? extends Object> parameters) {
        Iterable oldParamNames = receiver.getQueryParameterNames();
        // Only the builder is cleared, so the original receiver can still be read for the old
        // values below.
        Uri.Builder newUri = receiver.buildUpon().clearQuery();
        Map filteredParams = new LinkedHashMap();

        for (Map.Entry entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                filteredParams.put(entry.getKey(), entry.getValue());
            }
        }
        // keep old params that are not overwritten
        ArrayList matched = new ArrayList();
        for (Object element : oldParamNames) {
            String it = (String) element;
            if (!(filteredParams.keySet().contains(it))) {
                matched.add(element);
            }
        }
        for (Object element : matched) {
            String param = (String) element;
            // getQueryParameter returns only the first value, so a name repeated as ?a=1&a=2 comes
            // back as just a=1.
            newUri.appendQueryParameter(param, receiver.getQueryParameter(param));
        }

        for (Object element : filteredParams.entrySet()) {
            // New parameters always follow the kept ones: ?a=1&b=2 with {a: 3} keeps [b], then
            // appends a, giving ?b=2&a=3.
            newUri.appendQueryParameter((String) ((Map.Entry) element).getKey(), String.valueOf(((Map.Entry) element).getValue()));
        }

        Uri build = newUri.build();
        return build;
    }

    public static final boolean isAmazonHost(Uri receiver) {
        Regex regex = new Regex("am(?:a|)z(?:o|)n");
        String host = receiver.getHost();
        // A missing host is tested as an empty string, which cannot match the pattern, so the
        // result is false.
        return regex.containsMatchIn(host != null ? host : "");
    }

    public static final Uri removeQueryParameter(Uri receiver, String key) {
        Iterable params = receiver.getQueryParameterNames();
        Uri.Builder newUri = receiver.buildUpon().clearQuery();
        ArrayList matched = new ArrayList();
        for (Object param : params) {
            if (!Intrinsics.areEqual((String) param, key)) {
                matched.add(param);
            }
        }

        for (Object param : matched) {
            newUri.appendQueryParameter((String) param, receiver.getQueryParameter((String) param));
        }

        Uri build = newUri.build();
        return build;
    }
}
