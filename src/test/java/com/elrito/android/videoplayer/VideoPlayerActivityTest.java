package com.elrito.android.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.TestStart;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import playlist.VideoItem;

/** The full-screen player activity, started by its explicit intent with a "video" extra. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoPlayerActivityTest {
    @Rule
    public final AppRule rule = new AppRule().clearingRealms(true);

    private VideoPlayerActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("video", new VideoItem("4001", "A video", null, null, url, null, 0, Collections.emptyMap()));
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void explicitIntentPlaysTheVideoItCarries() throws Exception {
        VideoPlayerActivity activity = open(rule.server().getBaseUrl() + "/media/v0001.m3u8");
        VideoPlayerView player = activity.getBinding().videoPlayerView;
        // the activity's playlist autoplays muted: content plays under the tap-to-unmute overlay
        TestStart.await(() -> TestStart.activeOverlay(player) instanceof app.player.TapToUnmuteOverlay ? player : null);
        assertEquals("4001", player.getPlaylist().getCurrentVideo().getId());
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unplayableSourceShowsTheErrorOverlayThenRetries() throws Exception {
        // no such media on the content server: each load of the manifest answers 404
        VideoPlayerActivity activity = open(rule.server().getBaseUrl() + "/missing/4001.m3u8");
        VideoPlayerView player = activity.getBinding().videoPlayerView;
        String firstPlayer = TestStart.playerId(player);
        app.player.ErrorComponent error = TestStart.await(() -> TestStart.activeOverlay(player) instanceof app.player.ErrorComponent
                ? (app.player.ErrorComponent) TestStart.activeOverlay(player) : null);
        android.view.ViewGroup overlay = player.findViewById(com.elrito.cnet.R.id.video_overlay);
        assertSame(overlay.getChildAt(0), error.getBinding().getRoot());
        // the overlay tells what failed
        assertTrue(error.getViewModel().getMessage(), error.getViewModel().getMessage().contains("404"));
        // five seconds on, the view retries: a new player loads the same video, waiting for a tap to play it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNotEquals(firstPlayer, TestStart.playerId(player));
        assertTrue(String.valueOf(TestStart.activeOverlay(player)), TestStart.activeOverlay(player) instanceof app.player.PlayerHolder);
        assertEquals("4001", player.getPlaylist().getCurrentVideo().getId());
    }

    @Test
    public void heartbeatTrackerHearsSessionStartPlayPauseAndComplete() throws Exception {
        VideoPlayerActivity activity = open(rule.server().getBaseUrl() + "/media/v0001.m3u8");
        VideoPlayerView player = activity.getBinding().videoPlayerView;
        // what the app's heartbeat tracker hands the Adobe heartbeat stand-in, by the first word of each call
        java.util.function.Supplier<List<String>> heartbeat = () -> {
            List<String> calls = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MediaHeartbeat")) calls.add(item.msg.split(" ")[0]);
            return calls;
        };
        TestStart.await(() -> heartbeat.get().contains("play") ? true : null);
        assertEquals("session", heartbeat.get().get(0));
        // once the engine plays (its buffering runs on the looper's clock, which the wait lets run) the user taps to
        // unmute, then pauses and plays with the controls' button
        TestStart.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); return player.isPlaying() ? true : null; });
        player.findViewById(com.elrito.cnet.R.id.video_overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View playPause = ((app.player.MediaControlsComponent) TestStart.activeOverlay(player)).getBinding()
                .mediaControls.playPauseBinding.playPauseButton;
        playPause.performClick();
        TestStart.await(() -> heartbeat.get().contains("pause") ? true : null);
        playPause.performClick();
        long deadline = System.currentTimeMillis() + 8000;
        while (!heartbeat.get().contains("complete") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            Thread.sleep(10);
        }
        // one pause for the one tap, a play after it, then the end of the video completes the session
        List<String> calls = heartbeat.get();
        assertEquals(calls.toString(), calls.indexOf("pause"), calls.lastIndexOf("pause"));
        assertTrue(calls.toString(), calls.lastIndexOf("play") > calls.indexOf("pause"));
        assertTrue(calls.toString(), calls.indexOf("complete") > calls.lastIndexOf("play"));
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
