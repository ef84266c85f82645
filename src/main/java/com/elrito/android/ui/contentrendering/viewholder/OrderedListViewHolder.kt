/*
 * Renders a numbered list. The holder passes its link handler on to its layout binding. The static
 * setOrderedListItems, callable from layouts through @JvmStatic, rebuilds a container with one
 * inflated row per string, numbered from 1, and gives every row the same link movement method.
 */
package com.elrito.android.ui.contentrendering.viewholder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.databinding.OrderedListBinding
import com.elrito.android.ui.contentrendering.databinding.OrderedListItemBinding
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel

open class OrderedListViewHolder(
    override val binding: OrderedListBinding
) : ViewHolder<ListViewModel>(binding), LinkHandlingViewHolder {

    /**
     * The setter forwards each new value to the binding, so the layout gets it as well as this
     * holder.
     */
    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            field = value
            binding.linkMovementMethod = value
        }

    companion object {
        @JvmStatic
        fun setOrderedListItems(
            parent: ViewGroup,
            items: List<String>,
            linkMovementMethod: LinkMovementMethod? = null
        ) {
            // Clearing first keeps a repeat call from adding rows after the old ones; an empty
            // list leaves the container empty.
            parent.removeAllViews()

            items.forEachIndexed { index, item ->
                val binding = OrderedListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    true
                )
                // The index is zero-based, so items [a, b] get the labels "1)" and "2)".
                binding.ordinalText = "${index + 1})"
                binding.text = item
                binding.linkMovementMethod = linkMovementMethod
            }
        }
    }
}
