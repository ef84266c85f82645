/*
 * Wraps a Bookmark for the content-rendering layer, exposing its fields as read-only properties
 * that read the wrapped bookmark on every access, with the content type parsed from its string
 * form and the creation time formatted as relative text.
 */
package app.bookmarks.viewmodel

import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.ui.contentrendering.ViewModel
import com.elrito.android.ui.extensions.DateKt
import com.belreren.services.bookmarks.base.Bookmark
import java.util.Date

class BookmarkViewModel(val bookmark: Bookmark) : ViewModel() {
    val contentType: ContentType
        get() = ContentType.fromString(bookmark.contentType)

    val id: String
        get() = bookmark.id

    val slug: String
        get() = bookmark.slug

    val thumbnailImageUrl: String
        get() = bookmark.thumbnailImageUrl

    val title: String
        get() = bookmark.title

    /**
     * The creation instant is turned into epoch milliseconds and then a java.util.Date because the
     * formatter takes a Date; the text is rebuilt on each read.
     */
    val createdRelativeTime: String
        get() = DateKt.getRelativeTimeSpanString(Date(bookmark.createdAt.toEpochMilliseconds())).toString()

    val uuid: String
        get() = bookmark.uuid
}
