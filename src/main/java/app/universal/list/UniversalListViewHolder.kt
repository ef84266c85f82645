package app.universal.list

import android.os.Bundle
import app.content2.ContentViewModel2
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.cnet.PagedContentActivity

/**
 * Row of a topic or collection list: shows the item and opens it in the list's pager, which reads
 * the list back by its id.
 */
class UniversalListViewHolder(override val binding: UniversalListItemBinding) : BindingViewHolder(binding) {

    fun bind(content: Content, listId: String) {
        binding.setItem(ContentViewModel2(binding.root.context, content, null, null, null, null, null, 0x7c, null))
        binding.setListener(
            PagedContentActivity.ContentClickHandler(
                PagedContentActivity.DataSource.UniversalList,
                content.contentType,
                content.id,
                content.slug,
                content.apiUUID,
                null,
                Bundle().apply { putString("universal_list_id", listId) }
            )
        )
        // Binds now, so a recycled row never shows the previous item.
        binding.executePendingBindings()
    }
}
