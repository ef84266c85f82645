/*
 * The item wraps one Content and exposes the fields a related row shows, each read from the
 * content when asked.
 */
package com.elrito.cnet.contentrendering.viewmodel

import android.content.Context
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.ui.contentrendering.ViewModel
import com.elrito.android.ui.extensions.DateKt

/** One related article under an article; relatedIds are the ids of the whole related list. */
class RelatedListItemViewModel(
    val context: Context?,
    val content: Content,
    val relatedContentIds: List<String>,
) : ViewModel() {
    val contentType: ContentType?
        get() = content.contentType

    val listTitle: CharSequence?
        get() = content.listTitle ?: content.title

    val thumbnailImageUrl: String?
        get() = content.thumbnailImageUrl

    val datePublishedRelative: CharSequence?
        get() = content.datePublished?.let { DateKt.getRelativeTimeSpanString(it) }
}
