package app.settings.viewholders

import com.elrito.android.ui.contentrendering.ViewModel

/**
 * One row of a single-choice list: its text, whether it is the chosen one, and what a tap does.
 */
class CheckableItemViewModel(
    text: String,
    checked: Boolean,
    private val onClickCallback: () -> Unit
) : ViewModel() {
    val title: String = text
    val isChecked: Boolean = checked
    val isHidden: Boolean = false

    fun onClick() {
        onClickCallback()
    }
}
