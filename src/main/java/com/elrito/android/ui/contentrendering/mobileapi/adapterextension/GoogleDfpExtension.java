/*
 * Hands an ad manager and an error-state visibility to ad rows as the adapter creates their view
 * holders. Both values are fixed at construction. They are copied into each AdViewHolder once, at
 * creation, so rebinding a holder does not touch them. Holders of any other type pass through
 * unchanged.
 */
package com.elrito.android.ui.contentrendering.mobileapi.adapterextension;

import android.view.View;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.adapterextension.BaseExtension;
import com.elrito.android.ui.contentrendering.mobileapi.AdViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import app.ads.AdManager;

public final class GoogleDfpExtension extends BaseExtension<AdViewHolder> {
    private final AdManager adManager;
    private final int adErrorVisibility;

    /**
     * Defaults to no ad manager and View.GONE as the visibility for the ad error state.
     */
    public GoogleDfpExtension() {
        this(null, View.GONE);
    }

    public GoogleDfpExtension(AdManager adManager, int adErrorVisibility) {
        this.adManager = adManager;
        this.adErrorVisibility = adErrorVisibility;
    }

    @Override
    public void didCreateViewHolder(Adapter adapter, BindingViewHolder holder) {
        super.didCreateViewHolder(adapter, holder);
        // The parent's creation step runs first. Only ad holders receive the two values.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.setAdManager(adManager);
            adHolder.setAdErrorVisibility(adErrorVisibility);
        }
    }
}
