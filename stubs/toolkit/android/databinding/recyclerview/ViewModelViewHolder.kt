// Stand-in for the maker's Android toolkit (its data-binding view holder, not served): a small working
// replacement with only the members the comments screen uses.
package toolkit.android.databinding.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holds a row's binding; bind sets the view model as variableId and binds at once. */
open class ViewModelViewHolder<B : ViewDataBinding, VM>(
    val binding: B,
    private val variableId: Int?
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(viewModel: VM) {
        variableId?.let { binding.setVariable(it, viewModel) }
        binding.executePendingBindings()
    }
}
