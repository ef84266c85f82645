package com.elrito.android.ui.contentrendering.mobileapi;

import app.ads.AdManager;

/**
 * A {@link AdViewHolder} holds an {@link AdManager} and the visibility
 * of its ad error view.
 */
public interface AdViewHolder {

    AdManager getAdManager();

    void setAdManager(AdManager adManager);

    /**
     * Holds one of the View visibility constants, such as View.GONE.
     */
    int getAdErrorVisibility();

    void setAdErrorVisibility(int visibility);
}
