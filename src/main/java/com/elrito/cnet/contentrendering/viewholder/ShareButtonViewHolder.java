/*
 * View holder for a share button that attaches tracking parameters to its view model just before
 * binding. A caller stores the parameters with setTrackingParams, then bind wraps them in a
 * ContextData, puts that on the view model and lets the base class bind. Parameters set after bind
 * are not seen until the next bind.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.databinding.ShareButtonBinding;

import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.cnet.contentrendering.viewmodel.ShareButtonViewModel;

import tracking.ContextData;
import tracking.TrackingContext;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ShareButtonViewHolder extends ViewHolder<ShareButtonViewModel> implements TrackingParamsViewHolder {
    private final ShareButtonBinding binding;
    /** Set by ShareButtonViewHolder_MembersInjector. */
    public TrackingContext trackingContext;
    /**
     * Starts as an empty map, so a bind before any setTrackingParams call still produces a
     * ContextData, only with no entries.
     */
    private Map<String, ? extends Object> trackingParams = MapsKt.emptyMap();

    public ShareButtonViewHolder(ShareButtonBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override // com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
    public Map<String, Object> getTrackingParams() {
        // Unchecked cast that only widens the wildcard type to match the interface; the stored map
        // itself is returned.
        return (Map<String, Object>) this.trackingParams;
    }

    @Override // com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
    public void setTrackingParams(Map<String, ? extends Object> value) {
        this.trackingParams = value;
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public void bind(ShareButtonViewModel viewModel) {
        Map<String, Object> params = getTrackingParams();
        // A null map stored through setTrackingParams gives the view model null context data
        // instead of an empty one.
        viewModel.setContextData(params != null ? new ContextData(params) : null);
        super.bind(viewModel);
    }

    @Override // com.elrito.android.ui.contentrendering.ViewHolder
    public ShareButtonBinding getBinding() {
        return this.binding;
    }
}
