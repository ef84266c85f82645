/*
 * Shows one news list item. It injects the user context at construction, and bind wraps the
 * content in a view model, attaches a click handler that carries the item's identifiers, and
 * queues title truncation.
 */
package app.ui.news

import app.content2.ContentViewModel2
import app.session.UserContext
import app.shared.TextViewsKt
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.cnet.PagedContentActivity
import javax.inject.Inject
import tracking.ContextData

internal class ContentViewHolder(
    override val binding: NewsListItemBinding
) : BindingViewHolder(binding) {

    @Inject
    lateinit var userContext: UserContext

    init {
        val application =
            binding.root.context.applicationContext as com.elrito.cnet.Application

        application.applicationComponent.inject(this)
    }

    fun bind(content: Content) {
        binding.setItem(ContentViewModel2(
            binding.root.context, content,
            null, null, null, userContext, ContextData()
        ))
        with(binding) {
            // The bindings are flushed here so interestLabel already holds this item's text when
            // hasNudge reads it, rather than the text of the previously bound item.
            executePendingBindings()
            setListener(PagedContentActivity.ContentClickHandler(
                dataSource = PagedContentActivity.DataSource.News,
                contentType = content.contentType,
                contentId = content.id,
                contentSlug = content.slug,
                contentApiUUID = content.apiUUID,
                hasNudge = interestLabel.text.isNotBlank()
            ))
            TextViewsKt.postTitleTruncation(title)
            // A second flush applies the newly set listener right away.
            executePendingBindings()
        }
    }
}
