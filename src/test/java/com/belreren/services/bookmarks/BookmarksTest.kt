package com.belreren.services.bookmarks

import android.content.Context
import cmg.multiplatform.common.AppContextProvider
import com.belreren.services.bookmarks.base.Bookmark
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saved articles are kept on the device, newest first, and survive a new store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class BookmarksTest {
    private fun bookmark(uuid: String, at: Long) =
        Bookmark("id-$uuid", "article", Instant.fromEpochMilliseconds(at), "d", "slug-$uuid", "", "Title $uuid", uuid)

    @Test
    fun addContainsRemoveAndOrder() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        val bookmarks = Bookmarks()
        bookmarks.add(bookmark("old", 1_000))
        bookmarks.add(bookmark("new", 2_000))
        bookmarks.add(bookmark("new", 2_000)) // saving twice keeps one

        val again = Bookmarks() // the app started again
        assertEquals(listOf("new", "old"), again.getAll().first().map { it.uuid })
        var contained = false
        val latch = java.util.concurrent.CountDownLatch(2)
        again.contains("old") { contained = it; latch.countDown() }
        var error: Exception? = Exception("not called")
        again.remove(bookmark("old", 1_000)) { error = it; latch.countDown() }
        latch.await()
        assertTrue(contained)
        assertEquals(null, error)
        assertEquals(listOf("new"), again.observeAll().first().map { it.uuid })
        assertFalse(Bookmarks().getAll().first().any { it.uuid == "old" })
    }
}
