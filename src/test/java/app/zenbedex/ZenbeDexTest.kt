package app.zenbedex

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import cmg.multiplatform.common.AppContextProvider
import cmg.multiplatform.zenbedex.ZenbeDexActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.nio.file.Files

/** The update check asks the content server's version-info and prompts as its verdict says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class ZenbeDexTest {
    private lateinit var server: ContentServer
    private var done = false
    private lateinit var zenbeDex: ZenbeDex // held as the app's component holds it

    @Before
    fun setUp() {
        AppContextProvider().create(RuntimeEnvironment.getApplication())
        // the shipped data, with 4.2.1 listed as unsupported
        val dir = Files.createTempDirectory("versions").toFile()
        ContentServer.defaultDataDir().listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val site = File(dir, "site.json")
        site.writeText(site.readText().replace("\"unsupportedVersions\": []", "\"unsupportedVersions\": [{\"applicationId\": \"com.example.newsapp\", \"version\": \"4.2.1\"}]"))
        server = ContentServer.start(0, dir)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the check for [version] and returns the prompt shown, if any, once the check settles. */
    private fun check(version: String): AlertDialog? {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = ServiceConfig(server.baseUrl, "com.example.newsapp", version, "/mobileapi/version-info/", mapOf("x-cdn-token" to "fastly"))
        zenbeDex = ZenbeDex(config)
        zenbeDex.check(host) { done = true }
        val started = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ZenbeDexActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        controller.setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun upToDateGoesOn() {
        assertEquals(null, check("4.9.3"))
        assertTrue(done)
    }

    @Test
    fun outdatedMayBeSkipped() {
        val prompt = check("4.9.0")
        assertNotNull(prompt)
        assertEquals("Update available", shadowOf(prompt).title)
        assertTrue(shadowOf(prompt).isCancelable)
        prompt!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
    }

    @Test
    fun unsupportedCannotBeDismissed() {
        val prompt = check("4.2.1")
        assertNotNull(prompt)
        assertEquals("Update required", shadowOf(prompt).title)
        assertFalse(shadowOf(prompt).isCancelable)
        assertFalse(done)
    }
}
