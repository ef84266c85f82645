/*
 * Ad view model that holds an ad unit ID, a set of AdSize values and two optional maps of extra
 * values, and implements AdHolder through getAd. getAd turns both maps into one map of string
 * values and wraps it in a DfpKeys together with the unit ID and sizes. Each call builds a new
 * map, so later edits to the result never change the stored maps.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewmodel;

import ad.prefetch.AdHolder;

import app.ads.Ad;

import com.elrito.android.ui.contentrendering.ViewModel;

import ads.googledfp.DfpKeys;

import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class GoogleDfpViewModel extends ViewModel implements AdHolder {
    /**
     * Merged after params in getAd, so on a duplicate key its value replaces the one from params.
     * May be null, which counts as empty.
     */
    private final Map<String, ?> adExtraParams;
    private final String adUnitID;
    private final Map<String, ?> params;
    private final Set<AdSize> sizes;

    public GoogleDfpViewModel(String adUnitID, Set<AdSize> sizes, Map<String, ? extends Object> params, Map<String, ? extends Object> adExtraParams) {
        this.adUnitID = adUnitID;
        this.sizes = sizes;
        this.params = params;
        this.adExtraParams = adExtraParams;
    }

    /**
     * Builds the ad keys fresh on every call. Each value goes through String.valueOf, so a null
     * value becomes the text "null" rather than being left out.
     */
    @Override
    public Ad getAd() {
        Map<String, String> adParams = new LinkedHashMap<>();
        Map<String, ?> params = this.params;
        Map paramsMap;
        if (params != null) {
            Collection pairs = new ArrayList(params.size());
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                pairs.add(TuplesKt.to(entry.getKey(), String.valueOf(entry.getValue())));
            }
            paramsMap = MapsKt.toMap(pairs);
        } else {
            paramsMap = MapsKt.emptyMap();
        }
        // Params are copied first and the extra params second. On a shared key the second put
        // replaces the value but keeps the key's first position in the LinkedHashMap. For example,
        // params {a=1, b=2} and extra {b=3} give {a=1, b=3}.
        adParams.putAll(paramsMap);
        Map<String, ?> adExtraParams = this.adExtraParams;
        Map extraParamsMap;
        if (adExtraParams != null) {
            Collection pairs = new ArrayList(adExtraParams.size());
            for (Map.Entry<String, ?> entry : adExtraParams.entrySet()) {
                pairs.add(TuplesKt.to(entry.getKey(), String.valueOf(entry.getValue())));
            }
            extraParamsMap = MapsKt.toMap(pairs);
        } else {
            extraParamsMap = MapsKt.emptyMap();
        }
        adParams.putAll(extraParamsMap);
        return new DfpKeys(this.adUnitID, this.sizes, adParams);
    }

    /**
     * Lets callers leave out the last two arguments. A mask with bit 4 set replaces params with
     * null, and bit 8 does the same for adExtraParams. For example, mask 12 drops both, while mask
     * 0 keeps both as given.
     */
    public GoogleDfpViewModel(String adUnitID, Set<AdSize> sizes, Map<String, ?> params, Map<String, ?> adExtraParams, int mask, DefaultConstructorMarker marker) {
        this(adUnitID, sizes, (mask & 4) != 0 ? null : params, (mask & 8) != 0 ? null : adExtraParams);
    }
}
