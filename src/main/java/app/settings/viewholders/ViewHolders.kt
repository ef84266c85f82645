package app.settings.viewholders

import androidx.databinding.ViewDataBinding
import com.elrito.android.ui.contentrendering.ViewHolder

// The settings list's rows: each binds its model to its layout through the layout's viewModel variable.

class ActionViewHolder(binding: ViewDataBinding) : ViewHolder<ActionViewModel>(binding)

class DangerActionViewHolder(binding: ViewDataBinding) : ViewHolder<DangerActionViewModel>(binding)

class SwitchViewHolder(binding: ViewDataBinding) : ViewHolder<SwitchViewModel>(binding)

class TextViewHolder(binding: ViewDataBinding) : ViewHolder<TextViewModel>(binding)

class TitleViewHolder(binding: ViewDataBinding) : ViewHolder<TitleViewModel>(binding)

class SpacingViewHolder(binding: ViewDataBinding) : ViewHolder<SpacingViewModel>(binding)

class CheckableItemViewHolder(binding: ViewDataBinding) : ViewHolder<CheckableItemViewModel>(binding)
