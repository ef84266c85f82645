/*
 * Wraps one UVP player, identified by playerId, for a view layer. It holds the playback
 * SurfaceView, ad container, overlay and subtitle views, forwards playback commands to the
 * UVPWrapper singleton and UVPAPI, and reads player state back from UVPWrapper's PlayerData.
 * Changes it makes to full screen, mute and media-control visibility are announced through its
 * EventDistributor2, and its inner PlayerEventHandler turns UVP play-state events into play-state
 * broadcasts. A typical order is loadPlaylist, which subscribes the handler once the player is
 * initialised, then play, which creates the inline player on first use, and finally release. The
 * scale and update methods size the surface and overlay from a target area and an aspect ratio.
 */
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

public final class PlayerAdapter {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Listens for UVP events 9 and 12. It is subscribed in loadPlaylist and unsubscribed in
     * release.
     */
    public final PlayerEventHandler eventHandler;
    public final EventDistributor2 distributor;
    public final Context context;
    public final String playerId;
    public SurfaceView surfaceView;
    public FrameLayout surfaceContainer;
    public FrameLayout overlayLayout;
    public SubtitleView subtitleView;
    /**
     * Set by createPlayer once the inline player exists; play checks it to create the player
     * lazily.
     */
    public boolean playerCreated;
    /**
     * Display size, read once in the constructor. updatePlaybackOverlayLayout caps overlay width
     * and height to these values.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * The area left after margins in the last scalePlaybackSurface call. Every scale type derives
     * its surface size from these values.
     */
    public int scaledWidth;
    public int scaledHeight;
    /**
     * Last visibility given to setMediaControlsVisible.
     */
    public boolean mediaControlsVisible;

    /**
     * An inner class, so it can read the adapter's playerId and query isPlaying when it forwards
     * events.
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
            // Events for other players are ignored.
            if (Intrinsics.areEqual(event.getPlayerId(), PlayerAdapter.this.playerId)) {
                int type = event.getType();
                // Type 12 with subtype 3 or 4 re-reads isPlaying from UVPWrapper and broadcasts
                // it. Other subtypes are ignored, and so is any type other than 9, which is
                // handled below as an error.
                if (type != 9) {
                    if (type == 12) {
                        int subType = event.getSubType();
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
                // Only errors of class 100 count as critical and have their exception logged; in
                // debug mode the stack trace is printed as well. A null error is logged and then
                // ignored.
                boolean isCritical = false;
                if (error != null && 100 == error.getErrorClass()) {
                    isCritical = true;
                }
                if (isCritical) {
                    Log.e("PlayerAdapter", "UVPEvent.ERROR_CLASS_CRITICAL", error.getException());
                    if (UVPAPI.getInstance().isDebugMode()) {
                        error.getException().printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Bits 8, 16, 32 and 64 of mask replace surfaceContainer, overlayLayout and subtitleView with
     * null and playerCreated with false. context, playerId and surfaceView are always taken as
     * given.
     */
    public /* synthetic */ PlayerAdapter(Context context, String playerId, SurfaceView surfaceView, FrameLayout surfaceContainer, FrameLayout overlayLayout, SubtitleView subtitleView, boolean playerCreated, int mask, DefaultConstructorMarker marker) {
        this(context, playerId, surfaceView, (mask & 8) != 0 ? null : surfaceContainer, (mask & 16) != 0 ? null : overlayLayout, (mask & 32) != 0 ? null : subtitleView, (mask & 64) != 0 ? false : playerCreated);
    }

    public PlayerAdapter(Context context, String playerId, SurfaceView surfaceView, FrameLayout surfaceContainer, FrameLayout overlayLayout, SubtitleView subtitleView) {
        this(context, playerId, surfaceView, surfaceContainer, overlayLayout, subtitleView, false);
    }

    /**
     * The distributor is created here but not registered, so its hooks fire only after register is
     * called on getEventDistributor().
     */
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

    // Default-argument helpers: each set bit in mask selects the default for that argument.
    public static void updateSurfaceLayoutWithDefaults(PlayerAdapter playerAdapter, Integer width, Integer height, Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            width = null;
        }
        if ((mask & 2) != 0) {
            height = null;
        }
        if ((mask & 4) != 0) {
            marginLeft = null;
        }
        if ((mask & 8) != 0) {
            marginTop = null;
        }
        if ((mask & 16) != 0) {
            marginRight = null;
        }
        if ((mask & 32) != 0) {
            marginBottom = null;
        }
        playerAdapter.updatePlaybackSurfaceLayout(width, height, marginLeft, marginTop, marginRight, marginBottom);
    }

    public static void pause$default(PlayerAdapter playerAdapter, boolean isUserInitiated, int mask, Object marker) {
        playerAdapter.pause((mask & 1) != 0 ? false : isUserInitiated);
    }

    public static void play$default(PlayerAdapter playerAdapter, boolean isUserInitiated, int mask, Object marker) {
        playerAdapter.play((mask & 1) != 0 ? false : isUserInitiated);
    }

    public static void resume$default(PlayerAdapter playerAdapter, boolean isUserInitiated, int mask, Object marker) {
        playerAdapter.resume((mask & 1) != 0 ? false : isUserInitiated);
    }

    /**
     * The no-argument pause, play and resume treat the call as not user-initiated.
     */
    public final void pause() {
        pause(false);
    }

    public final void play() {
        play(false);
    }

    public final void resume() {
        resume(false);
    }

    /**
     * False when no player is registered under playerId; true only if the player records a user
     * pause.
     */
    public final boolean isPaused() {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        return player != null && player.getUserPaused();
    }

    public final void pausePlayback() {
        pausePlayback(false);
    }

    /**
     * Unlike resumePlayback, this path marks the pause as user-initiated. Passing true also hides
     * the media controls and broadcasts that change.
     */
    public final void pausePlayback(boolean dismissMediaControls) {
        pause(true);
        if (dismissMediaControls) {
            setMediaControlsVisible(false);
        }
    }

    public final void resumePlayback() {
        resumePlayback(false);
    }

    /**
     * Goes through play rather than resume, so a player that has not been created yet is created
     * first.
     */
    public final void resumePlayback(boolean dismissMediaControls) {
        play(false);
        if (dismissMediaControls) {
            setMediaControlsVisible(false);
        }
    }

    /**
     * Resumes on the inline surface without the lazy creation that play performs.
     */
    public final void restorePlayback() {
        resume(false);
    }

    /**
     * surfaceView must be non-null, or checkNotNull throws before anything is created. The ad
     * container is attached right after creation, and playerCreated is set last, so any failure
     * leaves it false and the next play retries.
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
            // sneakyThrow throws by itself; the outer throw only marks this branch as ending.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does not switch modes itself: it marks the player Entering and broadcasts a request for
     * registered receivers to handle.
     */
    public final void enterFullScreen() {
        this.distributor.requestEnterFullScreen();
    }

    public final void exitFullScreen() {
        this.distributor.requestExitFullScreen();
    }

    /**
     * A null width or height falls back to the overlay's current layout value, or to 0 when there
     * are no layout params. A value of 0, or one equal to the current value, leaves that side
     * untouched. Larger values are capped to the screen, so a width of 2000 on a 1080-pixel screen
     * becomes 1080.
     */
    public final void updatePlaybackOverlayLayout(Integer width, Integer height) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2;
        View view = this.overlayLayout;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (width != null) {
            layoutParams2 = layoutParams;
        } else {
            layoutParams2 = layoutParams;
            if (layoutParams != null) {
                width = layoutParams.width;
            }
            if (width == null) {
                width = 0;
            }
        }
        if (height != null) {
            layoutParams = layoutParams2;
        } else {
            layoutParams = layoutParams2;
            if (layoutParams != null) {
                height = Integer.valueOf(layoutParams.height);
            }
            if (height == null) {
                height = 0;
            }
        }
        if (width.intValue() != 0 && (layoutParams == null || width.intValue() != layoutParams.width)) {
            if (layoutParams != null) {
                layoutParams.width = width.intValue() > this.screenWidth ? this.screenWidth : width.intValue();
            }
        }
        if (height.intValue() != 0 && (layoutParams == null || height.intValue() != layoutParams.height)) {
            if (layoutParams != null) {
                layoutParams.height = height.intValue() > this.screenHeight ? this.screenHeight : height.intValue();
            }
        }
        // The layout params are written back even when no side changed.
        View view2 = this.overlayLayout;
        if (view2 != null) {
            view2.setLayoutParams(layoutParams);
        }
        Log.v("PlayerAdapter", "updatePlaybackOverlayLayout -> updated layout params");
    }

    /**
     * Works only when the surface already has MarginLayoutParams; otherwise nothing is resized,
     * the overlay included. A null size keeps the current one.
     */
    public final void updatePlaybackSurfaceLayout(Integer requestedWidth, Integer requestedHeight, Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        Log.v("PlayerAdapter", "updatePlaybackSurfaceLayout -> width: " + requestedWidth + " | height: " + requestedHeight + " | margins: [" + marginLeft + ", " + marginTop + ", " + marginRight + ", " + marginBottom + "]");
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
            int width = requestedWidth != null ? requestedWidth.intValue() : marginLayoutParams.width;
            int height = requestedHeight != null ? requestedHeight.intValue() : marginLayoutParams.height;
            // Margins are rewritten only together with a size change. Null left, right and bottom
            // margins become 0, while the current top margin is kept, so the marginTop argument is
            // not applied here.
            if (width != marginLayoutParams.width || height != marginLayoutParams.height) {
                marginLayoutParams.width = width;
                marginLayoutParams.height = height;
                marginLayoutParams.setMargins(marginLeft != null ? marginLeft.intValue() : 0, marginLayoutParams.topMargin, marginRight != null ? marginRight.intValue() : 0, marginBottom != null ? marginBottom.intValue() : 0);
                View view2 = this.surfaceView;
                if (view2 != null) {
                    view2.setLayoutParams(marginLayoutParams);
                }
                Log.v("PlayerAdapter", "updatePlaybackSurfaceLayout -> updated layout params");
            }
            // The overlay follows with the requested sizes, not the resolved ones, so a null side
            // falls back to the overlay's own value. This call runs even when the surface size did
            // not change.
            updatePlaybackOverlayLayout(requestedWidth, requestedHeight);
        }
    }

    /**
     * Drops the view references and destroys the player in UVPWrapper. The distributor keeps
     * whatever registration it had.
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

    /**
     * Idle means UVPWrapper has not reached its concurrency limit, whatever this player is doing.
     */
    public final boolean isIdle() {
        return !UVPWrapper.INSTANCE.isConcurrencyLevelReached();
    }

    /**
     * Exiting still counts as full screen until the mode settles, while Entering does not. A
     * missing player reads as not full screen.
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
        return this.mediaControlsVisible;
    }

    /**
     * Events are subscribed only after initPlayer succeeds. A failed init leaves the handler
     * unsubscribed and returns false.
     */
    public final boolean loadPlaylist(Playlist playlist) {
        if (UVPWrapper.INSTANCE.initPlayer(this.playerId, playlist)) {
            this.eventHandler.subscribeToEvents();
            return true;
        }
        return false;
    }

    public final void pause(boolean isUserInitiated) {
        UVPWrapper.INSTANCE.pause(this.playerId, isUserInitiated);
    }

    /**
     * Creates the inline player on the first play, so surfaceView must be set by then. Exceptions
     * from createPlayer propagate before UVPWrapper.play is called.
     */
    public final void play(boolean isUserInitiated) {
        if (!this.playerCreated) {
            createPlayer();
        }
        UVPWrapper.INSTANCE.play(this.playerId, isUserInitiated, this.surfaceView, this.subtitleView);
    }

    /**
     * Records the value for isMediaControlsVisible and broadcasts it, even when it has not
     * changed.
     */
    public final void setMediaControlsVisible(boolean visible) {
        this.mediaControlsVisible = visible;
        this.distributor.sendMediaControlsVisibilityChange(visible);
    }

    public final void resume(boolean isUserInitiated) {
        UVPWrapper.INSTANCE.resumeInline(this.playerId, isUserInitiated, this.surfaceView);
    }

    /**
     * wasFullScreen follows the same rule as isFullScreen. A broadcast, which also settles the
     * stable mode, goes out only when the requested value differs. From Exiting,
     * setFullScreen(false) sends false and moves the mode to StableOff; from StableOff it sends
     * nothing and leaves the mode as it is.
     */
    public final void setFullScreen(boolean fullScreen) {
        UVPWrapper wrapper = UVPWrapper.INSTANCE;
        UVPWrapper.PlayerData player = wrapper.findPlayer(this.playerId);
        boolean wasFullScreen;
        if ((player != null ? player.getStableMode() : null) != FullScreenState.StableOn) {
            UVPWrapper.PlayerData player2 = wrapper.findPlayer(this.playerId);
            wasFullScreen = (player2 != null ? player2.getStableMode() : null) == FullScreenState.Exiting;
        } else {
            wasFullScreen = true;
        }
        // If UVPAPI throws, the exception escapes before any broadcast or mode change.
        try {
            UVPAPI.getInstance().setFullScreen(this.playerId, fullScreen, true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        if (wasFullScreen != fullScreen) {
            this.distributor.sendFullScreenStateChange(fullScreen);
        }
    }

    /**
     * The mute state is broadcast even when no player is found. Unmuting also clears any subtitle
     * cues.
     */
    public final void setMuted(boolean muted) {
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        if (player != null) {
            player.setMuted(muted);
        }
        if (!muted && this.subtitleView != null) {
            this.subtitleView.setCues(CollectionsKt.emptyList());
        }
        this.distributor.sendMuteStateChange(muted);
    }

    /**
     * Width and height are reduced by the left+right and top+bottom margins. For example, 1080
     * wide with 20 and 20 leaves 1040. If either result is 0 or less, nothing changes. aspectRatio is width
     * divided by height.
     */
    public final void scalePlaybackSurface(int width, int height, VideoPlayerView.ScaleType scaleType, Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom, float aspectRatio, boolean playbackSurfaceOnly) {
        Integer surfaceWidth;
        Integer surfaceHeight;
        Integer surfaceMarginLeft;
        Integer surfaceMarginRight;
        Integer surfaceMarginBottom;
        Log.v("PlayerAdapter", "scalePlaybackSurface -> width: " + width + " | height: " + height + " | isInAd: " + isAdPlaying() + " : scaleType: " + scaleType.name() + " | margins: [" + marginLeft + ", " + marginTop + ", " + marginRight + ", " + marginBottom + "]");
        int availableWidth = width - ((marginLeft != null ? marginLeft.intValue() : 0) + (marginRight != null ? marginRight.intValue() : 0));
        int availableHeight = height - ((marginTop != null ? marginTop.intValue() : 0) + (marginBottom != null ? marginBottom.intValue() : 0));
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        // These checks store the available size in every case, so from here on scaledWidth and
        // scaledHeight equal availableWidth and availableHeight.
        if (this.scaledHeight == 0 || this.scaledHeight != availableHeight) {
            this.scaledHeight = availableHeight;
        }
        if (this.scaledWidth == 0 || this.scaledWidth != availableWidth) {
            this.scaledWidth = availableWidth;
        }
        switch (scaleType) {
            // Fills the available height and derives the width from the ratio, which may exceed
            // the available width. Mask 60 nulls every margin, so the surface gets 0 left, right
            // and bottom margins. A height of 1080 at 16/9 gives a width of 1920.
            case CenterCrop:
                surfaceWidth = Integer.valueOf((int) (float) Math.rint(this.scaledHeight * aspectRatio));
                surfaceHeight = Integer.valueOf(this.scaledHeight);
                surfaceMarginLeft = null;
                surfaceMarginRight = null;
                surfaceMarginBottom = null;
                updateSurfaceLayoutWithDefaults(this, surfaceWidth, surfaceHeight, surfaceMarginLeft, null, surfaceMarginRight, surfaceMarginBottom, 60, null);
                return;
            case FittedCenter:
            case FittedCenterMargins:
                // The first pass keeps the shorter side and derives the other from the ratio. Each
                // side is then capped to the available area, and the second pass recomputes one
                // side from the other. For 2400 by 1080 at 16/9, the width becomes 1920, both
                // sides fit, and the height is recomputed as 1080. For 720 by 1280, the height
                // becomes 405 and stays there.
                int fittedWidth = this.scaledWidth;
                int fittedHeight = this.scaledHeight;
                if (fittedWidth >= fittedHeight) {
                    fittedWidth = (int) (float) Math.rint(fittedHeight * aspectRatio);
                } else {
                    fittedHeight = (int) (float) Math.rint(fittedWidth / aspectRatio);
                }
                if (fittedWidth > availableWidth) {
                    fittedWidth = availableWidth;
                }
                if (fittedHeight > availableHeight) {
                    fittedHeight = availableHeight;
                }
                // Plain FittedCenter sets the left, right and bottom margins to 0, while
                // FittedCenterMargins keeps the caller's values.
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    marginBottom = 0;
                }
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    marginRight = 0;
                }
                if (scaleType != VideoPlayerView.ScaleType.FittedCenterMargins) {
                    marginLeft = 0;
                }
                if (fittedWidth >= fittedHeight) {
                    fittedHeight = (int) (float) Math.rint(fittedWidth / aspectRatio);
                } else {
                    fittedWidth = (int) (float) Math.rint(fittedHeight * aspectRatio);
                }
                surfaceWidth = Integer.valueOf(fittedWidth);
                surfaceHeight = Integer.valueOf(fittedHeight);
                surfaceMarginLeft = marginLeft;
                surfaceMarginRight = marginRight;
                surfaceMarginBottom = marginBottom;
                // Mask 8 nulls only the top margin, so the margins chosen above reach the layout.
                updateSurfaceLayoutWithDefaults(this, surfaceWidth, surfaceHeight, surfaceMarginLeft, null, surfaceMarginRight, surfaceMarginBottom, 8, null);
                return;
            default:
                // Other scale types resize only when playbackSurfaceOnly is true: full available width, with height
                // following the ratio.
                if (playbackSurfaceOnly) {
                    // A width of 1280 at 16/9 gives a height of 720.
                    surfaceHeight = Integer.valueOf((int) (float) Math.rint(this.scaledWidth / aspectRatio));
                    surfaceWidth = Integer.valueOf(this.scaledWidth);
                    surfaceMarginLeft = null;
                    surfaceMarginRight = null;
                    surfaceMarginBottom = null;
                    updateSurfaceLayoutWithDefaults(this, surfaceWidth, surfaceHeight, surfaceMarginLeft, null, surfaceMarginRight, surfaceMarginBottom, 60, null);
                    return;
                }
                return;
        }
    }

    public static void scalePlaybackSurface$default(PlayerAdapter playerAdapter, int width, int height, VideoPlayerView.ScaleType scaleType, Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom, float aspectRatio, boolean playbackSurfaceOnly, int mask, Object marker) {
        // Defaults are null margins, aspectRatio = 16/9 (about 1.778) and playbackSurfaceOnly = false.
        playerAdapter.scalePlaybackSurface(width, height, scaleType, (mask & 8) != 0 ? null : marginLeft, (mask & 16) != 0 ? null : marginTop, (mask & 32) != 0 ? null : marginRight, (mask & 64) != 0 ? null : marginBottom, (mask & 128) != 0 ? 16.0f / 9.0f : aspectRatio, (mask & 256) != 0 ? false : playbackSurfaceOnly);
    }

    /**
     * position goes straight to UVPAPI.seekTo, and any exception it throws is rethrown unchanged.
     */
    public final void seekTo(int position) {
        try {
            UVPAPI.getInstance().seekTo(this.playerId, position, true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hands the surface container to UVPWrapper as the ad container; without a container this does
     * nothing.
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
