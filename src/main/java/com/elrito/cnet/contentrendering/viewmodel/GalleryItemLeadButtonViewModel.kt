package com.elrito.cnet.contentrendering.viewmodel

import com.elrito.android.mobileapi.model.Product

/** Lead button under a gallery item, pointing at the item's product reseller. */
class GalleryItemLeadButtonViewModel(
    val product: Product,
    title: String,
    url: String,
) : LeadButtonViewModel(title, url)
