/*
 * Turns the push setting, the editors' picks flag and the latest interests into a list of toggle
 * view models, and rebuilds the whole list whenever interests arrive or the master switch flips.
 * Each toggle's callback writes its new value to its store and sends a tap event with the row's
 * label and on or off. Only the master switch's callback rebuilds the rows, because the other rows
 * read their third argument from it.
 */
package notification

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.analytics.ErrorEvent2
import app.settings2.SettingsStore
import com.elrito.cnet.R
import multiplatform.uds.cnet.UDS
import multiplatform.uds.model.Interest
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

/**
 * Rows of the notification settings screen: the push master switch, editors' picks, then one
 * switch per followed interest. The last two follow the master switch's state.
 */
class NotificationSettingsAdapter(
    private val context: Context,
    private val uds: UDS,
    private val settingsStore: SettingsStore,
    private val userContextProvider: ContextDataProvider,
    private val trackingContext: TrackingContext
) : RecyclerView.Adapter<BindingViewHolder2<*>>() {

    private var interests: List<Interest> = emptyList()
    /**
     * This must be declared after interests, because buildItems reads interests during
     * construction. Until updateInterests is called, the list holds only the two fixed rows.
     */
    private var items: List<NotificationToggleViewModel> = buildItems()

    fun updateInterests(interests: List<Interest>) {
        this.interests = interests
        refresh()
    }

    /**
     * The list is rebuilt rather than diffed, so the whole adapter is notified.
     */
    private fun refresh() {
        items = buildItems()
        notifyDataSetChanged()
    }

    private fun buildItems(): List<NotificationToggleViewModel> {
        // The value is read once per build and passed as the third argument of every row after the
        // first.
        val pushEnabled = settingsStore.pushNotificationsEnabled
        val pushLabel = context.getString(R.string.notification_settings_push)
        val editorsPicksLabel = context.getString(R.string.notification_settings_editors_picks)
        val rows = mutableListOf(
            NotificationToggleViewModel(pushLabel, pushEnabled, true) { checked ->
                settingsStore.pushNotificationsEnabled = checked
                track(pushLabel, checked)
                // Rebuilds so the other rows take up the new master value. The editors' picks and
                // interest callbacks skip this step because their change does not alter any row's
                // third argument.
                refresh()
            },
            NotificationToggleViewModel(editorsPicksLabel, uds.editorsPicksEnabled, pushEnabled) { checked ->
                uds.editorsPicksEnabled = checked
                track(editorsPicksLabel, checked)
            }
        )
        // Editors' picks is kept as an interest with its own id; it has its row above.
        interests.filter { it.id != EDITORS_PICKS_ID }.mapTo(rows) { interest ->
            NotificationToggleViewModel(interest.name, interest.notifications, pushEnabled) { checked ->
                uds.interests.updateValue(interest.copy(notifications = checked))
                track(interest.name, checked)
            }
        }
        return rows
    }

    private fun track(label: String, checked: Boolean) {
        // Each tap sends the user's context data plus a tap link type and an interaction built
        // from the label and state. For example, unchecking a row labelled X gives the params (X,
        // "off").
        val data = ContextData(userContextProvider.contextData.copyValues())
        data.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Tap.toString())
        data.put(
            AnalyticsEvents.DataKey.Interaction.toString(),
            AnalyticsEvents.ActionTag.Notifications.withParams(label, if (checked) "on" else "off")
        )
        trackingContext.dispatch(ErrorEvent2::class.java, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<*> =
        BindingViewHolder2<androidx.databinding.ViewDataBinding>(R.layout.template_notification_settings_switch, context, parent)

    override fun onBindViewHolder(holder: BindingViewHolder2<*>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val EDITORS_PICKS_ID = "EDITORSPICKS"
    }
}
