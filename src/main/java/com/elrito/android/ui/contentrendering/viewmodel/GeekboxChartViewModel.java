/*
 * Holds a named chart as a table of string rows, each row being a list of cells. The no-argument
 * and masked constructors lead into the two-argument constructor, which rejects a null table but
 * accepts an empty one.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public class GeekboxChartViewModel extends ViewModel {

    private final String chartName;

    private final List<List<String>> chartData;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public GeekboxChartViewModel(String chartName, List chartData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : chartName, (mask & 2) != 0 ? CollectionsKt.emptyList() : chartData);
    }

    public List<List<String>> getChartData() {
        return this.chartData;
    }

    public String getChartName() {
        return this.chartName;
    }

    public GeekboxChartViewModel(String chartName, List<? extends List<String>> chartData) {
        Intrinsics.checkNotNullParameter(chartData, "chartData");
        this.chartName = chartName;
        // The unchecked cast only changes the declared element type, so the caller's list itself
        // is stored, not a copy.
        this.chartData = (List<List<String>>) (List) chartData;
    }

    public GeekboxChartViewModel() {
        // Mask 3 sets both bits, which gives a null name and an empty table.
        this(null, null, 3, null);
    }
}
