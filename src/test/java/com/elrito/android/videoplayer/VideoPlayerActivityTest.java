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
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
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
        VideoPlayerActivity activity = open(rule.server().getBaseUrl() + "/media/4001.m3u8");
        VideoPlayerView player = activity.getBinding().videoPlayerView;
        java.lang.reflect.Field active = VideoPlayerView.class.getDeclaredField("activeOverlay");
        active.setAccessible(true);
        // the activity's playlist autoplays muted: content plays under the tap-to-unmute overlay
        TestStart.await(() -> {
            try {
                return active.get(player) instanceof app.player.TapToUnmuteOverlay ? player : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("4001", player.getPlaylist().getCurrentVideo().getId());
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unplayableSourceShowsTheErrorOverlayThenRetries() throws Exception {
        // no such media on the content server: each load of the manifest answers 404
        VideoPlayerActivity activity = open(rule.server().getBaseUrl() + "/missing/4001.m3u8");
        VideoPlayerView player = activity.getBinding().videoPlayerView;
        java.lang.reflect.Field active = VideoPlayerView.class.getDeclaredField("activeOverlay");
        active.setAccessible(true);
        java.lang.reflect.Field id = VideoPlayerView.class.getDeclaredField("playerId");
        id.setAccessible(true);
        String firstPlayer = (String) id.get(player);
        app.player.ErrorComponent error = TestStart.await(() -> {
            try {
                return active.get(player) instanceof app.player.ErrorComponent ? (app.player.ErrorComponent) active.get(player) : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        android.view.ViewGroup overlay = player.findViewById(com.elrito.cnet.R.id.video_overlay);
        assertSame(overlay.getChildAt(0), error.getBinding().getRoot());
        // the overlay tells what failed
        assertTrue(error.getViewModel().getMessage(), error.getViewModel().getMessage().contains("404"));
        // five seconds on, the view retries: a new player loads the same video, waiting for a tap to play it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNotEquals(firstPlayer, id.get(player));
        assertTrue(String.valueOf(active.get(player)), active.get(player) instanceof app.player.PlayerHolder);
        assertEquals("4001", player.getPlaylist().getCurrentVideo().getId());
    }
}
