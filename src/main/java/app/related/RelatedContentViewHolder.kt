/*
 * Binds a related-content list item by giving its binding a click handler for PagedContentActivity
 * with the Related data source. The handler carries the tapped item's type, id, slug and API UUID,
 * plus all related content ids as a string array extra.
 */
package app.related

import android.os.Bundle
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.cnet.PagedContentActivity
import com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel
import app.databinding.RelatedListItemBinding

class RelatedContentViewHolder(override val binding: RelatedListItemBinding) :
    ViewHolder<RelatedListItemViewModel>(binding) {
    override fun bind(viewModel: RelatedListItemViewModel) {
        super.bind(viewModel)
        // A new Bundle is built on each bind, so a recycled holder never carries ids from an
        // earlier item.
        val params = Bundle()
        @Suppress("UNCHECKED_CAST")
        params.putStringArray(
            "related_content_ids",
            viewModel.relatedContentIds.toTypedArray()
        )
        val content = viewModel.content
        binding.setClickHandler(PagedContentActivity.ContentClickHandler(
            PagedContentActivity.DataSource.Related,
            content.contentType,
            content.id,
            content.slug,
            content.apiUUID,
            extras = params
        ))
    }
}
