/*
 * Holder for a GeekboxChartViewModel. It stores the binding, passes it to the base ViewHolder and
 * returns it from getBinding with its specific type.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.GeekboxChartBinding;
import com.elrito.android.ui.contentrendering.viewmodel.GeekboxChartViewModel;

public class GeekboxChartViewHolder extends ViewHolder<GeekboxChartViewModel> {
    private final GeekboxChartBinding binding;

    public GeekboxChartViewHolder(GeekboxChartBinding geekboxChartBinding) {
        super(geekboxChartBinding);
        this.binding = geekboxChartBinding;
    }

    @Override
    public GeekboxChartBinding getBinding() {
        return this.binding;
    }
}
