/*
 * Shows a list of settings rows in a RecyclerView, each row being one of six kinds.
 * getItemViewType turns a row model's class into a SettingsItemType ordinal, onCreateViewHolder
 * turns that ordinal back into a kind and inflates the matching binding, and onBindViewHolder
 * casts the model at that position to the type its holder expects. The list passed in is held as
 * given and sets the item count.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsSectionBinding
import app.databinding.SettingsSwitchBinding
import app.databinding.SpacingItemBinding
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.ViewModel
import app.settings.viewholders.ActionViewHolder
import app.settings.viewholders.ActionViewModel
import app.settings.viewholders.DangerActionViewHolder
import app.settings.viewholders.DangerActionViewModel
import app.settings.viewholders.SpacingViewHolder
import app.settings.viewholders.SpacingViewModel
import app.settings.viewholders.SwitchViewHolder
import app.settings.viewholders.SwitchViewModel
import app.settings.viewholders.TextViewHolder
import app.settings.viewholders.TextViewModel
import app.settings.viewholders.TitleViewHolder
import app.settings.viewholders.TitleViewModel

class SettingsAdapter internal constructor(context: Context, data: List<ViewModel?>) : RecyclerView.Adapter<ViewHolder<out ViewModel>>() {

    /**
     * Row models indexed by adapter position; entries may be null.
     */
    private val items: List<ViewModel?>
    private val inflater: LayoutInflater

    /**
     * The constant ordinals serve as the RecyclerView view types, and both directions of the
     * mapping go through ordinal, so they stay consistent if the constants are reordered.
     */
    enum class SettingsItemType {
        Text, Action, DangerAction, Switch, Spacing, Title;

        companion object {
            // unknown ordinals fall back to Text
            fun fromOrdinal(ord: Int): SettingsItemType {
                // Linear search over the six constants; for example ord 3 gives Switch, while -1
                // or 9 gives Text.
                return values()
                    .firstOrNull { ord == it.ordinal } ?: Text
            }
        }
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder<out ViewModel>, position: Int) = when (holder) {
        is ActionViewHolder -> holder.bind(items.get(position) as ActionViewModel)
        is DangerActionViewHolder -> holder.bind(items.get(position) as DangerActionViewModel)

        is SwitchViewHolder -> holder.bind(items.get(position) as SwitchViewModel)
        is TextViewHolder -> holder.bind(items.get(position) as TextViewModel)

        is TitleViewHolder -> holder.bind(items.get(position) as TitleViewModel)

        else -> Unit
    } as Unit

    // creates and inflates the view holder for the item type
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out ViewModel> = when(SettingsItemType.fromOrdinal(viewType)) {
        SettingsItemType.Action -> ActionViewHolder(SettingsItemActionBinding.inflateItem(inflater, parent, false))
        SettingsItemType.DangerAction -> DangerActionViewHolder(SettingsDangerActionBaseBinding.inflate(inflater, parent, false))

        // Text is also what fromOrdinal yields for any view type it does not recognise.
        SettingsItemType.Text -> TextViewHolder(SettingsTextItemBaseBinding.inflate(inflater, parent, false))
        // Spacing rows get a holder here, but onBindViewHolder has no SpacingViewHolder branch, so
        // these holders are never bound and show only their inflated layout.
        SettingsItemType.Spacing -> SpacingViewHolder(SpacingItemBinding.inflate(inflater, parent, false))
        SettingsItemType.Switch -> SwitchViewHolder(SettingsSwitchBinding.inflate(inflater, parent, false))
        SettingsItemType.Title -> TitleViewHolder(SettingsSectionBinding.inflate(inflater, parent, false))
    }


    // return total count of items in list
    override fun getItemCount(): Int {
        // The count includes null entries.
        return items.size
    }


    /**
     * Runs after the property declarations and assigns the two vals that are declared without
     * initializers.
     */
    init {
        this.inflater = LayoutInflater.from(context)
        this.items = data
    }


    /**
     * Maps each model class to its kind's ordinal; anything else, null included, becomes Text. For
     * example a SpacingViewModel yields 4 and a null yields 0, which fromOrdinal in
     * onCreateViewHolder turns back into Spacing and Text.
     */
    override fun getItemViewType(position: Int): Int = when(items.get(position)) {
        is ActionViewModel -> SettingsItemType.Action
        is DangerActionViewModel -> SettingsItemType.DangerAction
        is SwitchViewModel -> SettingsItemType.Switch
        is SpacingViewModel -> SettingsItemType.Spacing
        is TitleViewModel -> SettingsItemType.Title
        else -> SettingsItemType.Text
    }.ordinal

}
