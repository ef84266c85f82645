/*
 * Holds one product row of a performance chart: the product name, a list of rating strings, and an
 * optional slug. The name and the ratings list must be non-null, though the list may be empty.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public class PerfChartProductViewModel extends ViewModel {

    private final String productName;

    private final List<String> ratings;

    private final String slug;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public PerfChartProductViewModel(String productName, List ratings, String slug, int mask, DefaultConstructorMarker marker) {
        // productName always passes through and is null-checked, so bit 1 is ignored. Bit 2 swaps
        // ratings for an empty list and bit 4 nulls slug, so mask 6 keeps only the name.
        this(productName, (mask & 2) != 0 ? CollectionsKt.emptyList() : ratings, (mask & 4) != 0 ? null : slug);
    }

    public String getProductName() {
        return this.productName;
    }

    public List<String> getRatings() {
        return this.ratings;
    }

    public String getSlug() {
        return this.slug;
    }

    public PerfChartProductViewModel(String productName, List<String> ratings, String slug) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(ratings, "ratings");
        this.productName = productName;
        this.ratings = ratings;
        this.slug = slug;
    }
}
