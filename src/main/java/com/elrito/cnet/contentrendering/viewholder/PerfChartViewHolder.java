/*
 * View holder for the performance chart; it only exposes its PerfChartBinding2 through getBinding,
 * so the base ViewHolder binds the PerfChartViewModel to it, and it adds no behaviour of its own.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.databinding.PerfChartBinding2;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;

public final class PerfChartViewHolder extends ViewHolder<PerfChartViewModel> {
    private final PerfChartBinding2 binding;

    public PerfChartViewHolder(PerfChartBinding2 binding) {
        super(binding);
        this.binding = binding;
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public PerfChartBinding2 getBinding() {
        return this.binding;
    }
}
