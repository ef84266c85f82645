package com.belreren.services.bookmarks

import android.content.Context
import cmg.multiplatform.common.AppContextProvider
import com.belreren.services.bookmarks.base.Bookmark
import interop.asFlowWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import java.io.IOException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saved articles are listed newest first, an article saved twice once, and they survive a new store; a wrapped list that fails ends once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the store's rule alone; adding and removing from the screens: BookmarksFlowTest
class BookmarksTest {
    private fun bookmark(uuid: String, at: Long) =
        Bookmark("id-$uuid", "article", Instant.fromEpochMilliseconds(at), "d", "slug-$uuid", "", "Title $uuid", uuid)

    @Test
    fun addTwiceAndOrder() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        val bookmarks = Bookmarks()
        bookmarks.add(bookmark("old", 1_000))
        bookmarks.add(bookmark("new", 2_000))
        bookmarks.add(bookmark("new", 2_000)) // saving twice keeps one

        val again = Bookmarks() // the app started again
        assertEquals(listOf("new", "old"), again.getAll().first().map { it.uuid })
    }

    @Test
    fun aFailedFlowEndsOnceWithItsError() = runBlocking {
        val ends = mutableListOf<Throwable?>()
        val error = IOException("read failed")
        flow<List<Bookmark>> { throw error }.asFlowWrapper().collect(this, {}, { ends.add(it) }).join()
        assertEquals(listOf<Throwable?>(error), ends) // not the error, then a normal end
    }
}
