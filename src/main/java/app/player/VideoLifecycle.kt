package app.player

import androidx.fragment.app.Fragment
import com.elrito.android.videoplayer.VideoPlayerView
import playlist.Playlist

/**
 * Ties a page's featured video player to the hosting fragment: the playlist is loaded once the
 * page is shown, with the fragment's view lifecycle driving the player's start, pause and resume.
 */
object VideoLifecycle {

    fun start(fragment: Fragment, view: VideoPlayerView, playlist: Playlist) {
        // A page kept off screen by a pager loads nothing until it is shown.
        if (!fragment.userVisibleHint || fragment.view == null) {
            return
        }
        if (view.playlist == null) {
            view.lifecycle = fragment.viewLifecycleOwner.lifecycle
            view.playlist = playlist
        }
    }

    fun updateVisibility(fragment: Fragment, view: VideoPlayerView, playlist: Playlist) {
        if (fragment.userVisibleHint) {
            start(fragment, view, playlist)
        } else {
            pause(fragment, view)
        }
    }

    fun pause(fragment: Fragment, view: VideoPlayerView) {
        if (view.isPlayerDefined) {
            view.pausePlayback()
        }
    }

    fun destroy(fragment: Fragment, view: VideoPlayerView) {
        if (view.playlist != null) {
            view.release()
        }
    }
}
