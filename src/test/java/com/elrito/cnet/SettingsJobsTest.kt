/*
 * Drives the settings activities in Robolectric against the app's own Application, stepping the
 * main looper by hand after each action so posted work and broadcast delivery finish before any
 * assertion. Views are found by their shown text through a recursive walk of the window's decor
 * view. Clicks go to the nearest ancestor with a click listener, and toggles go to the
 * CompoundButton found among a view's siblings at the closest level. Account tests first register
 * a fresh random address through the screen's AuthService, then read the outcome from the
 * service's profile or from a second instance of the same screen. Each activity a click starts is
 * taken from the shadow's queue of started intents and built by hand from that intent.
 */
package com.elrito.cnet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.auth3.AuthService
import browser.WebBrowserIntents
import com.elrito.android.webbrowser.WebBrowserActivity
import com.elrito.cnet.sections.settings.AboutActivity
import com.elrito.cnet.sections.settings.SettingsActivity
import com.elrito.cnet.sections.settings.newsletters.NewslettersSettingsActivity
import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity
import com.elrito.cnet.sections.settings.profile.ui.EditActivity
import com.urbanairship.UAirship
import consent.ConsentManagementEventReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * The settings jobs on the app's own Application: the info rows (contact, rating, account deletion
 * and About), the privacy row, kept after a consent choice, the account screen with its edit forms, the
 * newsletters screen, and the push service following the push setting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the settings point the app at the content server before it is created
class SettingsJobsTest {
    @get:Rule
    val rule = AppRule().keepingAppState()
    /**
     * JUnit makes a new instance for each test method, so each test registers an address drawn
     * from its own random UUID.
     */
    private val email = "reader-${UUID.randomUUID()}@example.com"

    @Before
    fun startApp() {
        // Runs whatever is already queued on the main looper before the test begins.
        idle()
    }

    @Test
    fun theInfoRowsStartContactRatingAccountDeletionAndAbout() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The rows clicked next sit at the bottom of the list, and a RecyclerView only creates
        // views for rows in its laid-out window, so find would not see them before this scroll.
        scrollToEnd(settings)
        click(settings, "Contact us")
        // nextStartedActivity takes the oldest unread started intent, so each click is followed by
        // exactly one read to keep the queue in step with the clicks.
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@newssite.example", mail.dataString)
        click(settings, "Rate this app")
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=${settings.packageName}", shadowOf(settings).nextStartedActivity.dataString)
        // Delete my account asks first; Continue opens the account-deletion page in the app's browser.
        click(settings, "Delete my account")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button may post its work, so the looper is drained before the
        // browser intent is read.
        idle()
        val deletion = shadowOf(settings).nextStartedActivity
        assertEquals(WebBrowserActivity::class.java.name, deletion.component!!.className)
        assertEquals("https://www.newssite.example/account/delete/", deletion.getStringExtra(WebBrowserIntents.EXTRA_URL))

        click(settings, "About")
        val about = shadowOf(settings).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        // Building the About screen from the captured intent checks that this exact intent renders
        // it.
        val screen = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        idle()
        assertNotNull(find(screen.window.decorView, "Version 4.9.3"))
        assertNotNull(screen.findViewById<ImageView>(R.id.logo)!!.drawable)
    }

    @Test
    fun thePrivacyRowStaysAfterAConsentChoice() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // the consent service's broadcast reaches the receiver the screen registers, which keeps the choice
        settings.sendBroadcast(Intent(ConsentManagementEventReceiver.ACTION_CONSENT_CHANGED)
            .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENT_TYPE, "Google")
            .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENTED, false))
        // The receiver runs from the main looper, so the preference can only be checked after this
        // idle.
        idle()
        // Mode 0 is MODE_PRIVATE, and the key checked joins consent_ with the type sent in the
        // broadcast.
        assertTrue(settings.getSharedPreferences(ConsentManagementEventReceiver.PREFERENCES_NAME, 0).contains("consent_Google"))
        // A new instance builds its rows anew, so the privacy row here comes from the stored
        // choice and not from the first screen's views.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        assertNotNull(find(again.window.decorView, "Privacy preferences"))
    }

    @Test
    fun anEmailEditReachesTheAccountAndTheAccountScreenShowsIt() {
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after the sign-up.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        signUp(settings.get().dataSource.userAuthService)
        // Pausing and resuming gives the screen a resume callback with the account already
        // registered, before the Account row is looked for.
        settings.pause().resume()
        idle()
        click(settings.get(), "Account")
        val account = shadowOf(settings.get()).nextStartedActivity
        assertEquals(ProfileSettingsActivity::class.java.name, account.component!!.className)
        val accountScreen = Robolectric.buildActivity(ProfileSettingsActivity::class.java, account).setup().get()
        idle()

        // The account screen lists the registered address as a row, and clicking it starts the
        // edit form for a result.
        click(accountScreen, email)
        val form = shadowOf(accountScreen).nextStartedActivityForResult
        assertEquals(4000, form.requestCode)
        val edit = Robolectric.buildActivity(EditActivity::class.java, form.intent).setup().get()
        idle()
        val newEmail = "renamed-${UUID.randomUUID()}@example.com"
        // editTexts lists fields in depth-first view order, so index 0 is the first field of the
        // form.
        editTexts(edit.window.decorView)[0].setText(newEmail)
        click(edit, "Save")
        // Saving completes asynchronously, so waitFor keeps draining the looper until the form
        // finishes itself.
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // The form was built as its own activity, so its RESULT_OK is handed to the account screen
        // here, with the same intent the screen started, so it pairs with request code 4000.
        shadowOf(accountScreen).receiveResult(form.intent, Activity.RESULT_OK, null)
        idle()
        assertNotNull(find(accountScreen.window.decorView, newEmail))
        // A missing profile reads as null through the safe calls and fails as a mismatch instead
        // of throwing.
        assertEquals(newEmail, accountScreen.dataSource.userAuthService.observeProfile().value?.email)
    }

    @Test
    fun aNewUserNameReachesTheAccount() {
        val edit = openFormSignedUp(EditActivity.Navigator.ProfileSettingsState.UserNameSettings)
        val field = editTexts(edit.window.decorView)[0]
        // A TextInputLayout puts its EditText inside an inner frame, so the field's grandparent is
        // the layout, and its editText must be this field.
        assertEquals(field, (field.parent.parent as com.google.android.material.textfield.TextInputLayout).editText)
        field.setText("reader42")
        click(edit, "Save")
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // the Profile tab's card greets the account by its new user name
        val profile = app.profile.ProfileTabTest.openProfile()
        TestStart.await { find(profile.requireView(), "reader42") }
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        // The form is opened on the password state, and its first field takes the current
        // password, the second the new one.
        val edit = openFormSignedUp(EditActivity.Navigator.ProfileSettingsState.PasswordSettings)
        val fields = editTexts(edit.window.decorView)
        fields[0].setText("wrong horse")
        fields[1].setText("new horse battery")
        click(edit, "Save")
        // The view model's error is set first; the next wait checks that it also reaches the box
        // the user sees.
        waitFor { edit.viewModel.oldPasswordError.get() != null }
        // the refusal shows in the current password's box
        waitFor { (fields[0].parent.parent as com.google.android.material.textfield.TextInputLayout).error != null }
        // A refused save leaves the form open.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun newsletterChoicesAreKeptWithTheAccount() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val service = settings.dataSource.userAuthService
        signUp(service)
        val intent = Intent(RuntimeEnvironment.getApplication(), NewslettersSettingsActivity::class.java)
        val first = Robolectric.buildActivity(NewslettersSettingsActivity::class.java, intent).setup()
        idle()
        assertTrue(switchBeside(find(first.get().window.decorView, "Receive newsletters")).isChecked)
        switchBeside(find(first.get().window.decorView, "Insider")).performClick()
        // Leaving the screen is what the wait below relies on; it polls the account's metadata
        // until the newsletters value matches.
        first.get().onBackPressed()
        waitFor { service.observeProfile().value?.metadata?.get("newsletters") == "e245" }

        // A fresh screen has to read the choices back from the account, since the first instance's
        // switches are gone.
        val second = Robolectric.buildActivity(NewslettersSettingsActivity::class.java, intent).setup().get()
        idle()
        assertTrue(switchBeside(find(second.window.decorView, "Insider")).isChecked)
        assertFalse(switchBeside(find(second.window.decorView, "Hoy")).isChecked)
    }

    @Test
    fun optingOutOfNewslettersHidesThemAndIsKept() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val service = settings.dataSource.userAuthService
        signUp(service)
        val intent = Intent(RuntimeEnvironment.getApplication(), NewslettersSettingsActivity::class.java)
        val first = Robolectric.buildActivity(NewslettersSettingsActivity::class.java, intent).setup().get()
        idle()
        switchBeside(find(first.window.decorView, "Receive newsletters")).performClick()
        idle()
        // With newsletters off, their rows are not shown at all, so find returns null.
        assertNull(find(first.window.decorView, "Insider"))
        first.onBackPressed()
        // The opt-out is kept in the account's metadata as the string true.
        waitFor { service.observeProfile().value?.metadata?.get("newsletters_opted_out") == "true" }

        val second = Robolectric.buildActivity(NewslettersSettingsActivity::class.java, intent).setup().get()
        idle()
        assertFalse(switchBeside(find(second.window.decorView, "Receive newsletters")).isChecked)
        assertNull(find(second.window.decorView, "Insider"))
    }

    @Test
    fun thePushServiceFollowsThePushSetting() {
        val push = UAirship.shared().pushManager
        assertTrue(push.userNotificationsEnabled) // the autopilot applied the stored setting at take-off
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        click(settings, "Notifications")
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, next.component!!.className)
        val notifications = Robolectric.buildActivity(NotificationSettingsActivity::class.java, next).setup().get()
        idle()
        switchBeside(find(notifications.window.decorView, "Push notifications")).performClick()
        idle()
        // The switch acts on the shared push manager as soon as the looper has run the click.
        assertFalse(push.userNotificationsEnabled)
        // the rows push turns off lie under their overlay, which takes their taps
        scrollToEnd(notifications)
        // The label's grandparent is the row group that also holds the overlay.
        val picks = find(notifications.window.decorView, "Editors' picks")!!.parent.parent as ViewGroup
        // A ViewGroup draws later children over earlier ones, so the last child lies on top of the
        // row.
        val overlay = picks.getChildAt(picks.childCount - 1)
        assertTrue(overlay.isShown && overlay.isClickable)
        // Equal height means the overlay covers the whole row, so every tap on it lands on the
        // overlay.
        assertEquals(picks.height, overlay.height)
    }

    /** Opens the profile form for [state] as the app's Navigator starts it, then signs the reader up. */
    private fun openFormSignedUp(state: EditActivity.Navigator.ProfileSettingsState): EditActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        EditActivity.Navigator().launch(settings, state, null)
        // The form is set up before the sign-up, so it must pick up the account registered after
        // it is shown.
        val edit = Robolectric.buildActivity(EditActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        signUp(settings.dataSource.userAuthService)
        return edit
    }

    private fun signUp(service: AuthService) {
        // register is a suspend call; runBlocking waits for it on the test thread, and the idle
        // after it runs any main-thread work it posted.
        runBlocking { service.register(email, "correct horse") }
        idle()
    }

    /** Scrolls the screen's list to its last row, with the layout pass that shows it. */
    private fun scrollToEnd(activity: Activity) {
        // Returns the first RecyclerView in depth-first order, or null when the tree has none.
        fun list(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val root = activity.window.decorView
        val recycler = list(root)!!
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        // Measuring and laying out at the current size makes the RecyclerView build the rows at
        // the new position without waiting for a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
    }

    /**
     * Runs every task queued on the main looper, including ones those tasks post, before
     * returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms for at most 10 seconds, draining the looper each round; the last check
     * runs once more after the loop, so a condition met right at the deadline still passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun click(activity: Activity, text: String) {
        // Only the first match in depth-first order is used.
        var view: View = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" shown")
        // Climbs to the nearest ancestor with a click listener, stopping at the root, whose parent
        // is not a View.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun find(view: View, text: String): View? {
        // EditTexts are skipped so text typed into a field, such as a new address, is never taken
        // for a label.
        if (view is TextView && view !is EditText && text == view.text.toString().trim()) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The switch in the same row as the view. */
    private fun switchBeside(view: View?): CompoundButton {
        var row: View = view ?: throw AssertionError("no such row")
        // A view that is itself a switch is returned as it stands.
        if (row is CompoundButton) return row
        while (row.parent is ViewGroup) {
            val parent = row.parent as ViewGroup
            (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it is CompoundButton }?.let { return it as CompoundButton }
            row = parent
        }
        throw AssertionError("no switch beside $view")
    }
}
