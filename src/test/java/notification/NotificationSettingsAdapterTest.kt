/*
 * Checks under Robolectric that clicking an interest's switch on the notification settings screen
 * changes that interest in the screen's user-data service. The test resets and starts the app
 * through TestStart, opens the screen and adds an interest titled Phones. It waits for that row in
 * the list, expects its switch to be on and clicks it. It then waits until the active interest
 * reports notifications off. Two recursive helpers search a row's view tree, one for the title
 * text and one for the switch.
 */
package notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrito.cnet.TestStart
import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The notification settings screen lists the user's interests; an interest's switch reaches the user-data service
 * (the push switch: SettingsJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsAdapterTest {
    @Test
    fun anInterestsSwitchReachesTheUserDataService() {
        TestStart.forgetAppState()
        TestStart.startApplication()
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        screen.uds.interests.add(Interest("phones", "Phones", true, null, InterestType.SPECIFIC))

        val list = screen.findViewById<RecyclerView>(com.elrito.cnet.R.id.list)!!
        val row = TestStart.await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, "Phones") } }
        val interestSwitch = findSwitch(row!!)
        assertTrue(interestSwitch.isChecked)
        interestSwitch.performClick()
        // The lambda yields null until the service reports notifications off, and a non-null
        // result ends the wait. The assert below then checks the same value.
        TestStart.await { if (screen.uds.interests.activeItem("phones")?.notifications == false) true else null }
        assertFalse(screen.uds.interests.activeItem("phones")!!.notifications)
    }

    /**
     * True when this view is a TextView with exactly this text, or when any descendant is one. The
     * search goes depth first through ViewGroups.
     */
    private fun hasText(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { hasText(g.getChildAt(it), text) } } == true

    /**
     * Returns the view itself when it is a switch, else the first switch found depth first among
     * its children. A view that is neither a switch nor a group throws ClassCastException. A group
     * with no switch anywhere throws NoSuchElementException from firstNotNullOf.
     */
    private fun findSwitch(view: View): SwitchCompat =
        view as? SwitchCompat ?: (0 until (view as ViewGroup).childCount)
            .firstNotNullOf { i -> view.getChildAt(i).let { c -> c as? SwitchCompat ?: (c as? ViewGroup)?.let { findSwitch(it) } } }
}
