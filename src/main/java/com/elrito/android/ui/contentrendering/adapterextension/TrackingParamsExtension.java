/*
 * Gives each created holder that implements TrackingParamsViewHolder the same tracking map passed
 * to the constructor.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import java.util.Map;

public class TrackingParamsExtension extends BaseExtension<TrackingParamsViewHolder> {
    private final Map<String, Object> trackingParams;

    @SuppressWarnings("unchecked")
    public TrackingParamsExtension(Map<String, ? extends Object> trackingParams) {
        super();
        // The cast does not copy: the same map instance is shared, so later changes by its owner
        // are visible to all holders.
        this.trackingParams = (Map<String, Object>) trackingParams;
    }

    @Override
    public void didCreateViewHolder(Adapter adapter, BindingViewHolder holder) {
        super.didCreateViewHolder(adapter, holder);

        if (holder instanceof TrackingParamsViewHolder) {
            ((TrackingParamsViewHolder) holder).setTrackingParams(getTrackingParams());
        }
    }

    public Map<String, Object> getTrackingParams() {
        return trackingParams;
    }
}
