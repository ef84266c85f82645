package com.elrito.android.ui.contentrendering.mobileapi.extensions;

import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData;
import com.elrito.android.mobileapi.model.ads.Size;

import hc.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import wo.r0_2;
import wo.s_2;
import wo.z_2;

public final class GoogleDfpAdDataKt {
    /**
     * Builds the ad sizes from the API's size list, in list order. Only a null list falls back to
     * the two default sizes.
     */
    public static final Set<g_2> getAdSizes(GoogleDfpAdData googleDfpAdData) {
        List<Size> sizes = googleDfpAdData.getSizes();
        Set<g_2> adSizes = null;
        if (sizes != null) {
            Collection<g_2> adSizeList = new ArrayList<>(s_2.r(sizes, 10));
            Iterator<Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                Size size = iterator.next();
                // Each Size becomes one g_2 with the same width and height. A null element would
                // throw here.
                adSizeList.add(new g_2(size.getWidth(), size.getHeight()));
            }
            adSizes = z_2.t0(adSizeList);
        }
        // Without sizes from the API, fall back to two default ad sizes
        return adSizes != null ? adSizes : r0_2.g(new g_2[]{g_2.m, g_2.i});
    }
}
