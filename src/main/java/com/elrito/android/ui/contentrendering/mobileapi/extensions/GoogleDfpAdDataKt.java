package com.elrito.android.ui.contentrendering.mobileapi.extensions;

import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData;
import com.elrito.android.mobileapi.model.ads.Size;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class GoogleDfpAdDataKt {
    /**
     * Builds the ad sizes from the API's size list, in list order. Only a null list falls back to
     * the two default sizes.
     */
    public static final Set<AdSize> getAdSizes(GoogleDfpAdData googleDfpAdData) {
        List<Size> sizes = googleDfpAdData.getSizes();
        Set<AdSize> adSizes = null;
        if (sizes != null) {
            Collection<AdSize> adSizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sizes, 10));
            Iterator<Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                Size size = iterator.next();
                // Each Size becomes one AdSize with the same width and height. A null element would
                // throw here.
                adSizeList.add(new AdSize(size.getWidth(), size.getHeight()));
            }
            adSizes = CollectionsKt.toSet(adSizeList);
        }
        // Without sizes from the API, fall back to two default ad sizes
        return adSizes != null ? adSizes : SetsKt.setOf(new AdSize[]{AdSize.MEDIUM_RECTANGLE, AdSize.BANNER});
    }
}
