/*
 * Renders an unordered list. The holder hands its link handler to its layout binding. The static
 * setUnorderedListItems, callable from layouts through @JvmStatic, rebuilds a container with one
 * inflated row per string in list order, and every row shares the given link movement method;
 * unlike the ordered variant, no label is set.
 */
package com.elrito.android.ui.contentrendering.viewholder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding
import com.elrito.android.ui.contentrendering.databinding.UnorderedListItemBinding
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel

open class UnorderedListViewHolder(
    override val binding: UnorderedListBinding
) : ViewHolder<ListViewModel>(binding), LinkHandlingViewHolder {

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            field = value
            binding.linkMovementMethod = value
        }

    companion object {
        @JvmStatic
        fun setUnorderedListItems(
            parent: ViewGroup,
            items: List<String>,
            linkMovementMethod: LinkMovementMethod? = null
        ) {
            // Removing the old rows first lets the call be repeated on the same container; with an
            // empty list the container ends up empty.
            parent.removeAllViews()

            items.forEach { item ->
                val binding = UnorderedListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    true
                )
                binding.text = item
                binding.linkMovementMethod = linkMovementMethod
            }
        }
    }
}
