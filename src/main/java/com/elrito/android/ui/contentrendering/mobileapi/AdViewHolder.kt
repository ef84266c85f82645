package com.elrito.android.ui.contentrendering.mobileapi

import app.ads.AdManager

/**
 * A [AdViewHolder] holds an [AdManager] and the visibility
 * of its ad error view.
 */
interface AdViewHolder {
    var adManager: AdManager?

    var adErrorVisibility: Int
}
