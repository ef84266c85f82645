package com.elrito.cnet.contentrendering.viewmodel

import android.content.Context
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.contentrendering.ViewModel

/** Disclosure row; its holder picks the text (html) from the content's tracking values. */
class DisclosureViewModel(
    val content: Content,
    val context: Context?,
) : ViewModel() {
    var html: String? = null
}
