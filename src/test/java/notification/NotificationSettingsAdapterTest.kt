package notification

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.AppInitializer
import app.settings2.SettingsStore
import cmg.multiplatform.common.AppContextProvider
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext
import uds.createUds

/** The notification settings rows: the push switch is stored in the settings, an interest's switch reaches the user-data service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class NotificationSettingsAdapterTest {
    @Test
    fun switchesReachTheSettingsAndTheInterests() {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        @Suppress("UNCHECKED_CAST") // the settings library's start-up initializer, as the merged manifest runs it
        AppInitializer.getInstance(context).initializeComponent(
            Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<androidx.startup.Initializer<Any>>)
        val uds = createUds(AppInfo("2.1.2", "40"), object : multiplatform.uds.cnet.UDS.Delegate {
            override fun handleInterestTracking(interest: Interest) {}
        })
        val store = SettingsStore(context, context.getSharedPreferences("settings", Context.MODE_PRIVATE))
        val phones = Interest("phones", "Phones", true, null, InterestType.SPECIFIC)
        uds.interests.add(phones)
        val adapter = NotificationSettingsAdapter(context, uds, store, object : ContextDataProvider {
            override val contextData = ContextData()
        }, TrackingContext(emptySet(), null))
        adapter.updateInterests(listOf(phones))
        assertEquals(3, adapter.itemCount) // push, editors' picks, phones

        val parent = FrameLayout(context)
        fun switchAt(position: Int): SwitchCompat {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            return findSwitch(holder.binding.root)
        }

        val interestSwitch = switchAt(2)
        assertTrue(interestSwitch.isChecked)
        interestSwitch.performClick()
        assertFalse(uds.interests.activeItem("phones")!!.notifications)

        val pushSwitch = switchAt(0)
        assertTrue(pushSwitch.isChecked)
        pushSwitch.performClick()
        assertFalse(store.pushNotificationsEnabled)
    }

    private fun findSwitch(view: android.view.View): SwitchCompat =
        view as? SwitchCompat ?: (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { i -> view.getChildAt(i).let { c -> c as? SwitchCompat ?: (c as? android.view.ViewGroup)?.let { findSwitch(it) } } }
}
