package app.di

import android.content.Context
import android.util.Log
import app.fullscreen.FullScreenState
import app.session.UserSession
import app.video.VideoFactory
import com.galsavio.android.uvp.player.dao.UVPError
import com.elrito.android.mobileapi.cnet.ListAPI
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.videoplayer.VideoPlayerView
import com.elrito.cnet.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import playlist.Playlist
import playlist.VideoItem
import java.util.Date
import javax.inject.Inject

/**
 * Delegate class for Player dependency injection and video callbacks
 * @param context Context for dependency injection
 * @property client ListAPI Mobile-API client for loading related videos
 * @property contentType ContentType used for load related video content
 * @property contentId Content ID Used for tracking initial video on player
 */
class VideoPlayerViewDelegate(
    context: Context,
    private val client: ListAPI,
    private val contentType: ContentType,
    private val contentId: String,
    private val extraParams: Map<String, Any?>?,
) : VideoPlayerView.Delegate() {

    /**
     * Video object factory, use dependency injection to inject builder
     */
    @Inject
    lateinit var videoFactory: VideoFactory

    /**
     * Both lateinit fields are set by inject in init, and reading them before that throws.
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Related content last published date
     */
    private var lastPublishedDate: Date? = null

    /**
     * Inject dependencies
     */
    init {
        (context.applicationContext as Application)
            .applicationComponent
            .inject(this)
    }

    /**
     * on error, record exception in crashlytics
     * @param error UVPError
     */
    override fun onError(error: UVPError) {
        super.onError(error)
        // Errors whose class is 100 are not sent to Crashlytics.
        if (ERROR_CLASS != error.errorClass) {
            FirebaseCrashlytics.getInstance().recordException(error.exception)
        }
    }

    /**
     * Check FullScreenState when state changed
     *
     * @param state FullscreenState with new value
     */
    override fun onFullScreenStateChanged(state: FullScreenState) {
        super.onFullScreenStateChanged(state)
        // The session is marked new for every state except StableOff.
        userSession.setAppSessionNew(state != FullScreenState.StableOff)
    }

    /**
     * Request more related videos for the given playlist
     * @param playlist Playlist currently loaded in the player
     * @param callback (List<VideoItem>) -> Unit Callback for new VideoItem list with related videos
     */
    override fun onLoadMoreVideos(
        playlist: Playlist,
        callback: (List<VideoItem>) -> Unit
    ) {
        super.onLoadMoreVideos(playlist, callback)
        Log.v(tag, "onLoadMoreVideos -> playlist: $playlist | playlist.currentVideo?.id: ${playlist.currentVideo?.id}")


        // When the initial content is the main video, drop the publish date filter: loads run while the
        // playlist's last video plays, so that is the page's video only before any related video came
        if (playlist.lastOrNull()?.id == contentId) {
            // Clears the date cursor so the next fetch starts without a publish-date filter.
            lastPublishedDate = null
        }

        // Requests 5 items at a time. A null lastPublishedDate means no date filter is applied.
        client.fetchRelatedVideos(
            contentType,
            contentId,
            5,
            lastPublishedDate
        ) { contents: List<Content?>?, metadata: MetaData?, error: Throwable? ->
            if (contents != null && error == null) {
                // The first item's date becomes the cursor for the next page. An empty result
                // resets it to null.
                lastPublishedDate = contents.firstOrNull()?.datePublished

                // Null entries and contents the factory cannot build are dropped, so the callback
                // may receive fewer than 5 videos, or none.
                val existingVideos = contents.mapNotNull { content ->
                    videoFactory.buildVideoFromContent(content, extraParams)
                }
                callback.invoke(existingVideos)
            } else {
                // On error the callback is not invoked, and lastPublishedDate keeps its previous
                // value.
                Log.e(tag, "onLoadMoreVideos -> error: ", error)
            }
        }
    }

    companion object Companion {
        private val tag: String = " VideoPlayerViewDelegate"
        private const val ERROR_CLASS = 100
    }
}
