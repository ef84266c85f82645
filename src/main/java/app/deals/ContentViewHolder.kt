/*
 * Binds one deal to a list row that fills the whole width of a staggered grid. The constructor
 * injects the user context and tag-query registry before any bind can read them. bind then puts a
 * content view model and a click presenter into the data binding. A click first records an
 * analytics tag query with the row's position, then hands off to the paged content click handler.
 */
package app.deals

import app.analytics.AnalyticsEvents
import app.analytics.TagQueryRegistry
import app.content2.ContentViewModel2
import app.databinding.DealsListItemBinding
import app.session.UserContext
import app.shared.TextViewsKt
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.cnet.Application
import com.elrito.cnet.PagedContentActivity
import javax.inject.Inject
import tracking.ContextData

class ContentViewHolder(override val binding: DealsListItemBinding): BindingViewHolder(binding) {
    @Inject lateinit var userContext: UserContext
    @Inject lateinit var tagQueryProvider: TagQueryRegistry

    /**
     * Injection has to run here, before bind touches the lateinit fields, or reading them throws.
     */
    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)

        // Let the item span every column of the staggered grid
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    fun bind(content: Content, position: Int) {
        val context = binding.root.context
        binding.setItem(ContentViewModel2(context, content, null, null, null, userContext, ContextData()))
        binding.setPresenter(ContentClickListener(content, position, tagQueryProvider))
        TextViewsKt.postTitleTruncation(binding.title)
        // Applies the new item at once instead of on the next frame, so a recycled row never shows
        // the previous deal's data.
        binding.executePendingBindings()
    }

    /**
     * Built on each bind, so the position it logs is the adapter position at bind time.
     */
    class ContentClickListener(content: Content, private val position: Int, private val tagQueryProvider: TagQueryRegistry) {
        private val clickArgs = PagedContentActivity.ContentClickHandler(
                PagedContentActivity.DataSource.Deals,
                content.contentType,
                content.id,
                content.slug,
                content.apiUUID,
                false)

        fun onClick(view: View) {
            tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.DealsList, position, null, false)
            clickArgs.onClick(view)
        }
    }
}
