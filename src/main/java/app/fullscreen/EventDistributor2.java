/*
 * Relays one player's full-screen, mute, play and media-control state between parts of the same
 * app as broadcasts tagged with a player id. Each instance sends through its send and request
 * methods. Once register has run, it also receives: it filters incoming intents by its own
 * playerId and dispatches them to overridable hooks that by default only log. The request methods
 * and sendFullScreenStateChange update the player's full-screen mode in UVPWrapper before
 * broadcasting, so state queries see the new mode before any receiver runs. Pair each register
 * with an unregister before the context goes away.
 */
package app.fullscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventDistributor2 extends BroadcastReceiver {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public final Context context;
    public final String playerId;

    /**
     * True between register and unregister, so repeated calls to either method do nothing.
     * Unregistering a receiver that Context does not know about would throw.
     */
    public boolean registered;

    public EventDistributor2(Context context, String playerId) {
        this.context = context;
        this.playerId = playerId;
    }

    /**
     * The hooks below run from onReceive only for broadcasts that carry this playerId. Subclasses
     * override them; the defaults only log.
     */
    public void onFullScreenStateChanged(boolean isFullScreen) {
        Log.v("EventDistributor", "onFullScreenStateChanged -> isFullScreen: " + isFullScreen);
    }

    public void onEnterFullScreen() {
        Log.v("EventDistributor", "onEnterFullScreenRequested");
    }

    public void onExitFullScreen() {
        Log.v("EventDistributor", "onEnterFullScreenRequested");
    }

    public void onMuteStateChanged(boolean isMuted) {
        Log.v("EventDistributor", "onMuteStateChanged -> isMuted: " + isMuted);
    }

    public void onPlayStateChanged(boolean isPlaying) {
        Log.v("EventDistributor", "onPlayStateChanged -> isPlaying: " + isPlaying);
    }

    public void onMediaControlsVisibilityChanged(boolean visible) {
        Log.v("EventDistributor", "onMediaControlsVisibilityChanged -> visible: " + visible);
    }

    /**
     * Registers for all six actions that the send and request methods use, so a registered
     * instance also receives its own broadcasts.
     */
    public final void register() {
        if (!this.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.enter_full_screen");
            filter.addAction("action.exit_full_screen");
            filter.addAction("action.full_screen");
            filter.addAction("action.mute");
            filter.addAction("action.play_pause");
            filter.addAction("action.media_controls_visibility");
            // From API 33 the flagged form is available, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out; older versions fall back to the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(this, filter);
            }
            this.registered = true;
        }
    }

    /**
     * Marks the player Entering before broadcasting, so any check made while receivers run sees a
     * transition in progress. If no player is found, the mark is skipped but the broadcast still
     * goes out.
     */
    public final void requestEnterFullScreen() {
        Log.v("EventDistributor", "requestEnterFullScreen");
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        if (player != null) player.setStableMode(FullScreenState.Entering);

        Intent intent = new Intent("action.enter_full_screen");
        // Limiting the intent to this app's package keeps the broadcast inside the app. Every send
        // method does the same and tags the intent with playerId, which onReceive matches.
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        this.context.sendBroadcast(intent);
    }

    /**
     * Settles the stable mode to StableOn or StableOff, which ends any Entering or Exiting
     * transition, and then broadcasts the new value.
     */
    public final void sendFullScreenStateChange(boolean isFullScreen) {
        Log.v("EventDistributor", "sendFullScreenStateChange -> isFullScreen: " + isFullScreen);
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        if (player != null)
            player.setStableMode(isFullScreen ? FullScreenState.StableOn : FullScreenState.StableOff);

        Intent intent = new Intent("action.full_screen");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        intent.putExtra("extra.is_full_screen", isFullScreen);
        this.context.sendBroadcast(intent);
    }

    /**
     * Unlike the full-screen methods, the media-control, mute and play senders change no player
     * state; they only broadcast.
     */
    public final void sendMediaControlsVisibilityChange(boolean visible) {
        Log.v("EventDistributor", "sendMediaControlsVisibilityChange -> visible: " + visible);

        Intent intent = new Intent("action.media_controls_visibility");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        intent.putExtra("extra.media_controls_visible", visible);
        this.context.sendBroadcast(intent);
    }

    public final void sendMuteStateChange(boolean isMuted) {
        Log.v("EventDistributor", "sendMuteStateChange -> isMuted: " + isMuted);

        Intent intent = new Intent("action.mute");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        intent.putExtra("extra.is_muted", isMuted);
        this.context.sendBroadcast(intent);
    }

    public final void sendPlayStateChange(boolean isPlaying) {
        Log.v("EventDistributor", "sendPlayStateChange -> isPlaying: " + isPlaying);

        Intent intent = new Intent("action.play_pause");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        intent.putExtra("extra.is_playing", isPlaying);
        this.context.sendBroadcast(intent);
    }

    public final void requestExitFullScreen() {
        Log.v("EventDistributor", "requestExitFullScreen");
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer(this.playerId);
        if (player != null) player.setStableMode(FullScreenState.Exiting);

        Intent intent = new Intent("action.exit_full_screen");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("extra.player_id", this.playerId);
        this.context.sendBroadcast(intent);
    }

    public final void unregister() {
        if (this.registered) {
            this.context.unregisterReceiver(this);
            this.registered = false;
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Intents with no player id, or with another player's id, are dropped. Several
        // distributors can therefore share the same actions while each reacts only to its own
        // player.
        if (!Intrinsics.areEqual(intent != null ? intent.getStringExtra("extra.player_id") : null, this.playerId)) {
            return;
        }

        // Each boolean extra defaults to false when absent. A null or unknown action falls through
        // and does nothing.
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "action.full_screen":
                    onFullScreenStateChanged(intent.getBooleanExtra("extra.is_full_screen", false));
                    return;
                case "action.enter_full_screen":
                    onEnterFullScreen();
                    return;
                case "action.exit_full_screen":
                    onExitFullScreen();
                    return;
                case "action.play_pause":
                    onPlayStateChanged(intent.getBooleanExtra("extra.is_playing", false));
                    return;
                case "action.mute":
                    onMuteStateChanged(intent.getBooleanExtra("extra.is_muted", false));
                    return;
                case "action.media_controls_visibility":
                    onMediaControlsVisibilityChanged(intent.getBooleanExtra("extra.media_controls_visible", false));
                    return;
                default:
                    break;
            }
        }
    }
}
