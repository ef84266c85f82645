package com.elrito.android.ui.contentrendering.mobileapi.extensions;

import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData;
import com.elrito.android.mobileapi.model.ads.Size;

import com.google.android.gms.ads.AdSize;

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
    public static final Set<AdSize> getAdSizes(GoogleDfpAdData googleDfpAdData) {
        List<Size> sizes = googleDfpAdData.getSizes();
        Set<AdSize> adSizes = null;
        if (sizes != null) {
            Collection<AdSize> adSizeList = new ArrayList<>(s_2.r(sizes, 10));
            Iterator<Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                Size size = iterator.next();
                // Each Size becomes one AdSize with the same width and height. A null element would
                // throw here.
                adSizeList.add(new AdSize(size.getWidth(), size.getHeight()));
            }
            adSizes = z_2.t0(adSizeList);
        }
        // Without sizes from the API, fall back to two default ad sizes
        return adSizes != null ? adSizes : r0_2.g(new AdSize[]{AdSize.m, AdSize.i});
    }
}
