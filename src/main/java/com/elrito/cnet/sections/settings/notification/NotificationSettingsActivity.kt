/*
 * Shows the notification settings screen as a toolbar over a list driven by
 * NotificationSettingsAdapter, which is given the injected UDS, settings store and tracking
 * context along with this activity. onCreate first builds the page's tracking data, then inflates
 * the layout and wires the list. It then collects the user's active interests for the life of the
 * activity, passing each new set to the adapter. The status bar is dark while the screen exists,
 * and the activity registers itself for tracking on each resume.
 */
package com.elrito.cnet.sections.settings.notification

import app.analytics.AnalyticsEvents
import app.analytics.ErrorNode
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrito.cnet.R
import app.databinding.ListToolbarBinding
import app.home.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import multiplatform.uds.cnet.UDS
import notification.NotificationSettingsAdapter
import app.settings2.SettingsStore
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

class NotificationSettingsActivity : BaseActivity(), ContextDataProvider {

    /**
     * Set from outside before onCreate, which reads all three; reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uds: UDS
    lateinit var settingsContext: SettingsStore
    lateinit var trackingContext: TrackingContext

    override lateinit var contextData: ContextData
    private lateinit var binding: ListToolbarBinding
    private var adapter: NotificationSettingsAdapter? = null

    private fun initContextData() {
        contextData =
            ContextData(
                AnalyticsEvents.PageDestination.Settings.toUserPageParams(
                    AnalyticsEvents.PageDestination.Notifications,
                    userContext.userName
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before the adapter is built, since the adapter receives this activity as a context
        // provider.
        initContextData()
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_notification_settings)
        binding.titleView.text = getString(R.string.title_notifications)
        binding.backButton.setOnClickListener { handleBackButtonTop() }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.setHasFixedSize(false)
        adapter =
            NotificationSettingsAdapter(
                this, uds,
                settingsStore = settingsContext,
                userContextProvider = this,
                trackingContext = trackingContext
            )
        binding.list.adapter = adapter

        setStatusBarStyle(StatusBarStyle.Dark)

        // Refresh the list whenever the user's interests change.
        lifecycleScope.launch {
            // lifecycleScope stops this collection when the activity is destroyed; collectLatest
            // drops an unfinished update when a newer interest set arrives.
            userContext.observeActiveInterests().collectLatest {
                adapter?.updateInterests(it)
            }
        }
    }

    override fun onDestroy() {
        // Restores the light status bar set aside by onCreate.
        setStatusBarStyle(StatusBarStyle.Light)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume, under the ErrorNode key.
        trackingContext.trackProvider(ErrorNode::class.java, this)
    }

}
