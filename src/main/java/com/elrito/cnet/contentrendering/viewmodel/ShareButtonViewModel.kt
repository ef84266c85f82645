package com.elrito.cnet.contentrendering.viewmodel

import android.content.Context
import app.shared.IntentsKt
import com.elrito.android.ui.contentrendering.ViewModel
import tracking.ContextData

/** Share row under a review: offers the chooser with the article's title and link. */
class ShareButtonViewModel(
    val title: String?,
    val link: String?,
) : ViewModel() {
    var contextData: ContextData? = null

    fun share(context: Context) {
        IntentsKt.shareText(context, title, link, contextData)
    }
}
