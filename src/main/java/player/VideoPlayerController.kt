package player

import com.elrito.android.videoplayer.VideoPlayerView
import playlist.Playlist

/**
 * Drives the player view of a video cell in a content list: the cell loads its playlist when it
 * is bound and the list plays, pauses and releases it as the cell scrolls in and out.
 */
object VideoPlayerController {

    fun load(holder: Any, view: VideoPlayerView, playlist: Playlist) {
        view.playlist = playlist
    }

    fun play(holder: Any, view: VideoPlayerView) {
        if (view.playlist != null) {
            view.resumePlayback()
        }
    }

    fun pause(holder: Any, view: VideoPlayerView) {
        if (view.isPlayerDefined) {
            view.pausePlayback()
        }
    }

    fun release(holder: Any, view: VideoPlayerView) {
        if (view.playlist != null) {
            view.release()
        }
    }
}
