package app.fullscreen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import playlist.Playlist;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;

/**
 * Binds one player ID to its views, UVP events and broadcast distributor. It also sizes the
 * playback surface and overlay.
 */
public final class PlayerAdapter {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public final PlayerEventHandler eventHandler;
    public final EventDistributor2 distributor;
    public final Context context;
    public final String playerId;
    public SurfaceView surfaceView;
    public FrameLayout surfaceContainer;
    public FrameLayout overlayLayout;
    public SubtitleView subtitleView;
    public boolean playerCreated;
    /**
     * Read once at construction, so these values do not follow later display changes.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Last available area from scalePlaybackSurface, after margins are subtracted.
     */
    public int scaledWidth;
    public int scaledHeight;

    /**
     * Listens only to event types 9 and 12, and only for this adapter's player.
     */
    public final class PlayerEventHandler implements EventHandlerInterface {
        public final Integer[] eventIds = {9, 12};

        public PlayerEventHandler() {
            super();
        }

        public final void subscribeToEvents() {
            UVPAPI.getInstance().subscribeToEvents(this, Arrays.copyOf(this.eventIds, this.eventIds.length));
        }

        public final void unSubscribeFromEvents() {
            UVPAPI.getInstance().unSubscribeFromEvents(this, Arrays.copyOf(this.eventIds, this.eventIds.length));
        }

        @Override // com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
        public void onEvent(UVPEvent event) {
            Log.v("PlayerAdapter", "onEvent -> event: " + event);
            if (Intrinsics.areEqual(event.getPlayerId(), PlayerAdapter.this.playerId)) {
                int type = event.getType();
                if (type != 9) {
                    if (type == 12) {
                        int subType = event.getSubType();
                        // Subtypes 3 and 4 re-broadcast the current play state. Other subtypes of
                        // type 12 are ignored.
                        if (subType == 3 || subType == 4) {
                            getEventDistributor().sendPlayStateChange(isPlaying());
                            return;
                        }
                        return;
                    }
                    return;
                }
                UVPError error = event.getError();
                Log.e("PlayerAdapter", "UVPEvent.EVENT_ERROR -> error: " + error);
                boolean z = false;
                // Only error class 100 gets the critical log. The stack trace is printed only in
                // debug mode.
                if (error != null && 100 == error.getErrorClass()) {
                    z = true;
                }
                if (z) {
                    Log.e("PlayerAdapter", "UVPEvent.ERROR_CLASS_CRITICAL", error.getException());
                    if (UVPAPI.getInstance().isDebugMode()) {
                        error.getException().printStackTrace();
                    }
                }
            }
        }
    }

    public /* synthetic */ PlayerAdapter(Context context, String playerId, SurfaceView surfaceView, FrameLayout surfaceContainer, FrameLayout overlayLayout, SubtitleView subtitleView, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 8, 16, 32 and 64 select the defaults for surfaceContainer, overlayLayout and
        // subtitleView (null) and playerCreated (false).
        this(context, playerId, surfaceView, (i & 8) != 0 ? null : surfaceContainer, (i & 16) != 0 ? null : overlayLayout, (i & 32) != 0 ? null : subtitleView, (i & 64) != 0 ? false : z);
    }

    public PlayerAdapter(Context context, String playerId, SurfaceView surfaceView, FrameLayout surfaceContainer, FrameLayout overlayLayout, SubtitleView subtitleView) {
        this(context, playerId, surfaceView, surfaceContainer, overlayLayout, subtitleView, false);
    }

    public PlayerAdapter(Context context, String playerId, SurfaceView surfaceView, FrameLayout surfaceContainer, FrameLayout overlayLayout, SubtitleView subtitleView, boolean playerCreated) {
        this.context = context;
        this.playerId = playerId;
        this.surfaceView = surfaceView;
        this.surfaceContainer = surfaceContainer;
        this.overlayLayout = overlayLayout;
        this.subtitleView = subtitleView;
        this.distributor = new PlayerEventDistributor(context, playerId);
        this.playerCreated = playerCreated;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.eventHandler = new PlayerEventHandler();
    }

    // Default-argument helpers: each set bit in i selects the default for that argument.
    public static void updateSurfaceLayoutWithDefaults(PlayerAdapter playerAdapter, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) != 0) {
            num4 = null;
        }
        if ((i & 16) != 0) {
            num5 = null;
        }
        if ((i & 32) != 0) {
            num6 = null;
        }
        playerAdapter.updatePlaybackSurfaceLayout(num, num2, num3, num4, num5, num6);
    }

    public static void pause$default(PlayerAdapter playerAdapter, boolean z, int i, Object obj) {
        playerAdapter.pause((i & 1) != 0 ? false : z);
    }

    public static void play$default(PlayerAdapter playerAdapter, boolean z, int i, Object obj) {
        playerAdapter.play((i & 1) != 0 ? false : z);
    }

    public static void resume$default(PlayerAdapter playerAdapter, boolean z, int i, Object obj) {
        playerAdapter.resume((i & 1) != 0 ? false : z);
    }

    public final void pause() {
        pause(false);
    }

    public final void play() {
        play(false);
    }

    public final void resume() {
        resume(false);
    }

    public final boolean isPaused() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.getUserPaused();
    }

    public final void pausePlayback() {
        pausePlayback(false);
    }

    public final void pausePlayback(boolean dismissMediaControls) {
        pause(true);
        if (dismissMediaControls) {
            setMediaControlsVisible(false);
        }
    }

    public final void resumePlayback() {
        resumePlayback(false);
    }

    public final void resumePlayback(boolean dismissMediaControls) {
        play(false);
        if (dismissMediaControls) {
            setMediaControlsVisible(false);
        }
    }

    public final void restorePlayback() {
        resume(false);
    }

    /**
     * Requires a non-null surfaceView. playerCreated is set only after both creation and container
     * attachment succeed, and any throwable is rethrown unchanged.
     */
    public final void createPlayer() {
        try {
            UVPAPI instance = UVPAPI.getInstance();
            SurfaceView view = this.surfaceView;
            Intrinsics.checkNotNull(view);
            instance.createInlinePlayer(this.playerId, view);
            attachContainer();
            this.playerCreated = true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void enterFullScreen() {
        this.distributor.requestEnterFullScreen();
    }

    public final void exitFullScreen() {
        this.distributor.requestExitFullScreen();
    }

    /**
     * A null argument falls back to the overlay's current size, or to 0 if there is none. A value
     * of 0 leaves that dimension unchanged. Larger values are clamped to the screen, e.g. 1200 on
     * a 1080-wide screen becomes 1080.
     */
    public final void updatePlaybackOverlayLayout(Integer num, Integer num2) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2;
        View view = this.overlayLayout;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (num != null) {
            layoutParams2 = layoutParams;
        } else {
            layoutParams2 = layoutParams;
            if (layoutParams != null) {
                num = layoutParams.width;
            }
            if (num == null) {
                num = 0;
            }
        }
        if (num2 != null) {
            layoutParams = layoutParams2;
        } else {
            layoutParams = layoutParams2;
            if (layoutParams != null) {
                num2 = Integer.valueOf(layoutParams.height);
            }
            if (num2 == null) {
                num2 = 0;
            }
        }
        if (num.intValue() != 0 && (layoutParams == null || num.intValue() != layoutParams.width)) {
            if (layoutParams != null) {
                layoutParams.width = num.intValue() > this.screenWidth ? this.screenWidth : num.intValue();
            }
        }
        if (num2.intValue() != 0 && (layoutParams == null || num2.intValue() != layoutParams.height)) {
            if (layoutParams != null) {
                layoutParams.height = num2.intValue() > this.screenHeight ? this.screenHeight : num2.intValue();
            }
        }
        View view2 = this.overlayLayout;
        if (view2 != null) {
            view2.setLayoutParams(layoutParams);
        }
        Log.v("PlayerAdapter", "updatePlaybackOverlayLayout -> updated layout params");
    }

    /**
     * Acts only when the surface uses margin layout params. Margins are applied as left, right and
     * bottom, with null treated as 0, and the existing top margin is kept.
     */
    public final void updatePlaybackSurfaceLayout(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        Log.v("PlayerAdapter", "updatePlaybackSurfaceLayout -> width: " + num + " | height: " + num2 + " | margins: [" + num3 + ", " + num4 + ", " + num5 + ", " + num6 + "]");
        View view = this.surfaceView;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            int width = num != null ? num.intValue() : marginLayoutParams.width;
            int height = num2 != null ? num2.intValue() : marginLayoutParams.height;
            // Params are rewritten only when width or height changes. Margin-only changes are
            // therefore not applied.
            if (width != marginLayoutParams.width || height != marginLayoutParams.height) {
                marginLayoutParams.width = width;
                marginLayoutParams.height = height;
                marginLayoutParams.setMargins(num3 != null ? num3.intValue() : 0, marginLayoutParams.topMargin, num5 != null ? num5.intValue() : 0, num6 != null ? num6.intValue() : 0);
                View view2 = this.surfaceView;
                if (view2 != null) {
                    view2.setLayoutParams(marginLayoutParams);
                }
                Log.v("PlayerAdapter", "updatePlaybackSurfaceLayout -> updated layout params");
            }
            // The overlay receives the same requested size even when the surface was unchanged.
            updatePlaybackOverlayLayout(num, num2);
        }
    }

    /**
     * Unsubscribes before dropping view references and destroying the player. The distributor
     * stays registered.
     */
    public final void release() {
        this.eventHandler.unSubscribeFromEvents();
        this.surfaceView = null;
        this.surfaceContainer = null;
        this.overlayLayout = null;
        this.subtitleView = null;
        UVPWrapper.INSTANCE.destroyPlayer(this.playerId);
    }

    public final EventDistributor2 getEventDistributor() {
        return this.distributor;
    }

    public final Playlist getPlaylist() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null ? player.getPlaylist() : null;
    }

    public final boolean isIdle() {
        return !UVPWrapper.INSTANCE.isConcurrencyLevelReached();
    }

    /**
     * Exiting still counts as full screen and Entering does not. With no player, the result is
     * false.
     */
    public final boolean isFullScreen() {
        UVPWrapper wrapper = UVPWrapper.INSTANCE;
        UVPWrapper.PlayerData player = wrapper.findPlayer(this.playerId);
        if ((player != null ? player.getStableMode() : null) != FullScreenState.StableOn) {
            UVPWrapper.PlayerData player2 = wrapper.findPlayer(this.playerId);
            return (player2 != null ? player2.getStableMode() : null) == FullScreenState.Exiting;
        }
        return true;
    }

    public final boolean isAdPlaying() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.isInAd();
    }

    public final boolean isPlaying() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.isPlaying();
    }

    public final boolean isMuted() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.isMuted();
    }

    public final boolean isMediaControlsVisible() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.getAdActive();
    }

    /**
     * Events are subscribed only after the player initialises successfully.
     */
    public final boolean loadPlaylist(Playlist playlist) {
        if (UVPWrapper.INSTANCE.initPlayer(this.playerId, playlist)) {
            this.eventHandler.subscribeToEvents();
            return true;
        }
        return false;
    }

    public final void pause(boolean z) {
        UVPWrapper.INSTANCE.pause(this.playerId, z);
    }

    /**
     * Creates the player lazily on first use, so surfaceView must be set by then.
     */
    public final void play(boolean z) {
        if (!this.playerCreated) {
            createPlayer();
        }
        UVPWrapper.INSTANCE.play(this.playerId, z, this.surfaceView, this.subtitleView);
    }

    public final void setMediaControlsVisible(boolean z) {
        this.distributor.sendMediaControlsVisibilityChange(z);
    }

    public final void resume(boolean z) {
        UVPWrapper.INSTANCE.resumeInline(this.playerId, z, this.surfaceView);
    }

    /**
     * UVPAPI is always told the requested state. Listeners are notified only when it differs from
     * the state recorded before the call.
     */
    public final void setFullScreen(boolean z) {
        UVPWrapper wrapper = UVPWrapper.INSTANCE;
        UVPWrapper.PlayerData player = wrapper.findPlayer(this.playerId);
        boolean wasFullScreen;
        if ((player != null ? player.getStableMode() : null) != FullScreenState.StableOn) {
            UVPWrapper.PlayerData player2 = wrapper.findPlayer(this.playerId);
            wasFullScreen = (player2 != null ? player2.getStableMode() : null) == FullScreenState.Exiting;
        } else {
            wasFullScreen = true;
        }
        try {
            UVPAPI.getInstance().setFullScreen(this.playerId, z, true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        if (wasFullScreen != z) {
            this.distributor.sendFullScreenStateChange(z);
        }
    }

    public final void setMuted(boolean z) {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        if (player != null) {
            player.setMuted(z);
        }
        // Any displayed cues are cleared when unmuting.
        if (!z && this.subtitleView != null) {
            this.subtitleView.setCues(CollectionsKt.emptyList());
        }
        this.distributor.sendMuteStateChange(z);
    }

    /**
     * Width and height are reduced by the left+right and top+bottom margins. For example, 1080
     * wide with 20 and 20 leaves 1040. If either result is 0 or less, nothing changes. f is width
     * divided by height.
     */
    public final void scalePlaybackSurface(int i, int i2, VideoPlayerView.ScaleType scaleType, Integer num, Integer num2, Integer num3, Integer num4, float f, boolean z) {
        Integer num5;
        Integer num6;
        Integer num7;
        Integer num8;
        Integer num9;
        Log.v("PlayerAdapter", "scalePlaybackSurface -> width: " + i + " | height: " + i2 + " | isInAd: " + isAdPlaying() + " : scaleType: " + scaleType.name() + " | margins: [" + num + ", " + num2 + ", " + num3 + ", " + num4 + "]");
        int intValue = i - ((num != null ? num.intValue() : 0) + (num3 != null ? num3.intValue() : 0));
        int i3 = i2 - ((num2 != null ? num2.intValue() : 0) + (num4 != null ? num4.intValue() : 0));
        if (intValue <= 0 || i3 <= 0) {
            return;
        }
        if (this.scaledHeight == 0 || this.scaledHeight != i3) {
            this.scaledHeight = i3;
        }
        if (this.scaledWidth == 0 || this.scaledWidth != intValue) {
            this.scaledWidth = intValue;
        }
        switch (scaleType) {
            case CenterCrop:
                // Height fills the available height and width follows the ratio, e.g. 608 × 16/9 ≈
                // 1080.9, rounded to 1081. The width may exceed the available width.
                num5 = Integer.valueOf((int) (float) Math.rint(this.scaledHeight * f));
                num6 = Integer.valueOf(this.scaledHeight);
                num7 = null;
                num8 = null;
                num9 = null;
                updateSurfaceLayoutWithDefaults(this, num5, num6, num7, null, num8, num9, 60, null);
                return;
            case FittedCenter:
            case FittedCenterMargins:
                int i4 = this.scaledWidth;
                int rint = this.scaledHeight;
                // The first pass sizes from the shorter side, then clamps to the available area.
                // The second pass recomputes the shorter side from the longer one. For example,
                // with 1040×600 at 16/9, width becomes 1067, is clamped to 1040, and height is
                // then recomputed as 585.
                if (i4 >= rint) {
                    i4 = (int) (float) Math.rint(rint * f);
                } else {
                    rint = (int) (float) Math.rint(i4 / f);
                }
                if (i4 > intValue) {
                    i4 = intValue;
                }
                if (rint > i3) {
                    rint = i3;
                }
                // Without margins, the left, right and bottom margins are forced to 0. The
                // existing top margin stays as it is.
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    num4 = 0;
                }
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    num3 = 0;
                }
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    num = 0;
                }
                if (i4 >= rint) {
                    rint = (int) (float) Math.rint(i4 / f);
                } else {
                    i4 = (int) (float) Math.rint(rint * f);
                }
                num5 = Integer.valueOf(i4);
                num6 = Integer.valueOf(rint);
                num7 = num;
                num8 = num3;
                num9 = num4;
                updateSurfaceLayoutWithDefaults(this, num5, num6, num7, null, num8, num9, 8, null);
                return;
            default:
                // Other scale types resize only when z is true: full available width, with height
                // following the ratio.
                if (z) {
                    num6 = Integer.valueOf((int) (float) Math.rint(this.scaledWidth / f));
                    num5 = Integer.valueOf(this.scaledWidth);
                    num7 = null;
                    num8 = null;
                    num9 = null;
                    updateSurfaceLayoutWithDefaults(this, num5, num6, num7, null, num8, num9, 60, null);
                    return;
                }
                return;
        }
    }

    public static void scalePlaybackSurface$default(PlayerAdapter playerAdapter, int i, int i2, VideoPlayerView.ScaleType scaleType, Integer num, Integer num2, Integer num3, Integer num4, float f, boolean z, int i3, Object obj) {
        // Defaults are null margins, f = 16/9 (about 1.778) and z = false.
        playerAdapter.scalePlaybackSurface(i, i2, scaleType, (i3 & 8) != 0 ? null : num, (i3 & 16) != 0 ? null : num2, (i3 & 32) != 0 ? null : num3, (i3 & 64) != 0 ? null : num4, (i3 & 128) != 0 ? 16.0f / 9.0f : f, (i3 & 256) != 0 ? false : z);
    }

    public final void seekTo(int i) {
        try {
            UVPAPI.getInstance().seekTo(this.playerId, i, true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing without a container.
     */
    public final void attachContainer() {
        FrameLayout frameLayout = this.surfaceContainer;
        if (frameLayout != null) {
            UVPWrapper.INSTANCE.setAdContainer(this.playerId, frameLayout);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
