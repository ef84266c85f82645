/*
 * Holds a YouTube video id for data binding and, when the bound view is clicked, launches the
 * YouTube standalone player for that id.
 */
package com.elrito.android.ui.contentrendering.viewmodel

import android.app.Activity
import android.os.Build
import android.view.View
import com.elrito.android.ui.contentrendering.R
import com.elrito.android.ui.contentrendering.ViewModel
import com.google.android.youtube.player.YouTubeStandalonePlayer

/**
 * Bindable ViewModel for a YouTube Video Element
 */
open class YoutubeVideoViewModel(open val videoId: String) : ViewModel() {

    var isYouTubeApiServiceAvailable = true

    /**
     * Opens the video through the YouTube API.
     */
    fun handleClick(view: View) {
        // The view's context is cast to Activity for the intent, so a non-Activity context throws
        // ClassCastException here.
        with(view) {
            // Playback starts at 0 ms with autoplay on; lightbox mode is enabled only on API 26
            // and 27 (O and O_MR1), so API 28 opens full screen.
            context.startActivity(
                YouTubeStandalonePlayer.createVideoIntent(
                    context as Activity,
                    context.getString(R.string.content_rendering_youtube_api_key),
                    videoId,
                    0,
                    true,
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                )
            )
        }
    }
}
