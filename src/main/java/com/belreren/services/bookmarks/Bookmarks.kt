package com.belreren.services.bookmarks

import com.belreren.services.bookmarks.base.Bookmark
import com.belreren.services.bookmarks.base.BookmarkRepository
import interop.FlowWrapper
import interop.asFlowWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Bookmarks service backed by a [BookmarkRepository], by default a [SettingsBookmarkRepository].
 *
 * Errors that escape launched coroutines are published through [lastError].
 */
class Bookmarks(
    private val repository: BookmarkRepository = SettingsBookmarkRepository()
) : CoroutineScope {
    /**
     * Reached only by throwables that escape a launched block: the callbacks catch Exception, so
     * mostly Errors or an exception thrown by result(e) itself.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _lastError.value = exception
        }
    }

    /**
     * Holds only the most recent failure; null until the first one and never reset here.
     */
    private val _lastError = MutableStateFlow<Throwable?>(null)

    val lastError: StateFlow<Throwable?>
        get() = _lastError

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the later calls that use
     * it. One call runs at a time, in the order made: an add, remove and add tapped in turn reach the
     * store and its observed list in that order.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override val coroutineContext: CoroutineContext =
        Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler

    /**
     * Failures propagate to the caller, not to lastError.
     */
    suspend fun add(bookmark: Bookmark) {
        repository.add(bookmark)
    }

    fun add(bookmark: Bookmark, result: (Exception?) -> Unit) {
        launch {
            try {
                repository.add(bookmark)
                result(null)
            } catch (e: Exception) {
                result(e)
            }
        }
    }

    fun contains(uuid: String, result: (Boolean) -> Unit) {
        launch {
            // Any failure, including one thrown by the callback itself, is reported as "not contained".
            try {
                result(repository.contains(uuid))
            } catch (e: Exception) {
                result(false)
            }
        }
    }

    /**
     * A failed read yields a single empty list instead of an error.
     */
    fun getAll(): Flow<List<Bookmark>> = flow {
        emit(repository.getAll())
    }.catch { emit(emptyList()) } // only the read's failure: a collector that stops early is not one

    /**
     * If the repository flow fails after emitting, one empty list follows and the flow completes.
     */
    fun observeAll(): Flow<List<Bookmark>> = flow {
        emitAll(repository.observeAll())
    }.catch { emit(emptyList()) }

    fun remove(bookmark: Bookmark, result: (Exception?) -> Unit) {
        launch {
            try {
                repository.remove(bookmark)
                result(null)
            } catch (e: Exception) {
                result(e)
            }
        }
    }

    suspend fun isMigrationComplete(key: String): Boolean =
        repository.isMigrationComplete(key)

    suspend fun setMigrationComplete(key: String) =
        repository.setMigrationComplete(key)

    val native = Native(this)

    class Native(private val parent: Bookmarks) {
        fun getAll(): FlowWrapper<List<Bookmark>> = parent.getAll().asFlowWrapper()
        fun observeAll(): FlowWrapper<List<Bookmark>> = parent.observeAll().asFlowWrapper()
    }
}
