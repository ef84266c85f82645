/*
 * Keeps the chart row's binding: the constructor passes it to ViewHolder and stores the same
 * object, so getBinding returns it as PerfChartBinding, the narrower type callers can use
 * directly.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.PerfChartBinding;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;

/**
 * View holder for a performance chart.
 */
public class PerfChartViewHolder extends ViewHolder<PerfChartViewModel> {
    private final PerfChartBinding binding;

    public PerfChartViewHolder(PerfChartBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public PerfChartBinding getBinding() {
        // Hands back the stored binding, the same one given to the constructor.
        return this.binding;
    }
}
