/*
 * Hosts an inline video player for a video content model. Construction injects a user session and
 * a video factory. bind installs a player delegate built from the context, the API client, the
 * content type, the video id and trackingParams. It then asks the factory for a playlist and loads
 * it through VideoPlayerController. pause, play and destroy forward to that controller with this
 * holder and its player view.
 */
package com.elrito.cnet.contentrendering.viewholder

import com.elrito.android.mobileapi.cnet.ListAPI
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.MediaViewHolder
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.videoplayer.VideoPlayerView
import com.elrito.cnet.Application
import com.elrito.cnet.contentrendering.viewmodel.VideoViewModel
import app.databinding.VideoContentBaseBinding
import app.di.VideoPlayerViewDelegate
import tracking2.TrackingLinkMovementMethod
import javax.inject.Inject
import player.VideoPlayerController
import app.session.UserSession
import app.video.VideoFactory

class VideoViewHolder(
    override val binding: VideoContentBaseBinding,
    private val contentType: ContentType,
    private val client: ListAPI
) : ViewHolder<VideoViewModel>(binding), LinkHandlingViewHolder, TrackingParamsViewHolder, MediaViewHolder {

    /**
     * Fixed answers to the media holder interface: background playback is off, while auto pause
     * and auto play are on.
     */
    override val isBackgroundPlayable = false
    override val autoPause = true
    override val autoPlay = true

    private val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var videoFactory: VideoFactory

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            binding.linkMovementMethod = value as TrackingLinkMovementMethod
        }

    override var trackingParams: Map<String, Any>? = emptyMap()

    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    override fun bind(viewModel: VideoViewModel) {
        super.bind(viewModel)

        with(binding.root.context) {
            // A new delegate replaces the previous one on every bind, so a reused holder gets the
            // id of the video now bound.
            binding.videoPlayerView.delegate = VideoPlayerViewDelegate(
                this,
                client,
                contentType,
                viewModel.videoData.id,
                trackingParams
            )
        }

        // The playlist is built from the model stored on the binding, not from the parameter; if
        // that model or the factory result is null, nothing is loaded.
        videoFactory.buildPlaylistFromVideoData(
            binding.videoViewModel?.videoData,
            true,
            trackingParams
        )?.let { video ->
            VideoPlayerController.load(this, videoPlayerView, video)
        }
    }

    override fun pause() =
        VideoPlayerController.pause(this, videoPlayerView)

    override fun play() =
        VideoPlayerController.play(this, videoPlayerView)

    override fun destroy() =
        VideoPlayerController.release(this, videoPlayerView)
}
