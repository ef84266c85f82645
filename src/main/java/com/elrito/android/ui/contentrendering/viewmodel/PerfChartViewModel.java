/*
 * Holds a performance chart: an optional name and explanation, the product rows, and the test
 * names. The product and test lists must be non-null but may be empty. The no-argument and masked
 * constructors lead into the four-argument constructor and fill omitted lists with empty ones.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public class PerfChartViewModel extends ViewModel {

    private final String chartName;

    private final String explanation;

    private final List<PerfChartProductViewModel> products;

    private final List<String> chartTests;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public PerfChartViewModel(String chartName, String explanation, List products, List chartTests, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : chartName, (mask & 2) != 0 ? null : explanation, (mask & 4) != 0 ? CollectionsKt.emptyList() : products, (mask & 8) != 0 ? CollectionsKt.emptyList() : chartTests);
    }

    public String getChartName() {
        return this.chartName;
    }

    public List<String> getChartTests() {
        return this.chartTests;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public List<PerfChartProductViewModel> getProducts() {
        return this.products;
    }

    public PerfChartViewModel(String chartName, String explanation, List<? extends PerfChartProductViewModel> products, List<String> chartTests) {
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(chartTests, "chartTests");
        this.chartName = chartName;
        this.explanation = explanation;
        // The cast only narrows the declared element type, so the caller's list itself is stored,
        // not a copy.
        this.products = (List<PerfChartProductViewModel>) products;
        this.chartTests = chartTests;
    }

    public PerfChartViewModel() {
        // Mask 15 sets all four bits, so name and explanation become null and products and
        // chartTests become empty lists, which lets the null checks pass.
        this(null, null, null, null, 15, null);
    }
}
