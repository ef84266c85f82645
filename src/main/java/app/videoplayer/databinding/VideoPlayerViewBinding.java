/*
 * Abstract base for the video_player_view binding. It holds the layout's views and the current
 * PlaylistViewModel, and it inflates the layout through the data binding runtime. setPlayer is
 * left to the concrete class, which maps the views and keeps the unmute image updated.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public abstract class VideoPlayerViewBinding extends ViewDataBinding {
    public VideoPlayerView.PlaylistViewModel player;

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView unmuteImage;
    @NonNull
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;
    @NonNull
    public final android.view.View shutter;
    @NonNull
    public final android.widget.FrameLayout videoOverlay;
    @NonNull
    public final com.google.android.exoplayer2.ui.SubtitleView subtitles;
    @NonNull
    public final android.view.SurfaceView videoSurface;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable values this binding may
     * register for; the concrete subclass passes 1 for the player.
     */
    public VideoPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, AppCompatImageView unmuteImage, LoadingIndicator loadingIndicator, View shutter, FrameLayout videoOverlay, SubtitleView subtitles, SurfaceView videoSurface) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adContainer = adContainer;
        this.unmuteImage = unmuteImage;
        this.loadingIndicator = loadingIndicator;
        this.shutter = shutter;
        this.videoOverlay = videoOverlay;
        this.subtitles = subtitles;
        this.videoSurface = videoSurface;
    }

    @NonNull
    public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null when none has been set.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerViewBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for video_player_view is this type or a
        // subclass.
        return (VideoPlayerViewBinding) ViewDataBinding.inflateInternal(inflater, com.elrito.cnet.R.layout.video_player_view, root, attachToRoot, component);
    }

    @Nullable
    public VideoPlayerView.PlaylistViewModel getPlayer() {
        // Returns the last value given to setPlayer, or null before any.
        return player;
    }

    public abstract void setPlayer(@Nullable VideoPlayerView.PlaylistViewModel player);
}
