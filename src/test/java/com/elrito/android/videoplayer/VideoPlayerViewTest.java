/*
 * Serves a minimal HLS playlist from a local HTTP server and checks that an inline
 * VideoPlayerView, given a playlist that does not autoplay, shows one overlay with a play button
 * and reaches playing only after that button is tapped. A second test inflates the play/pause
 * control layout alone and checks the state its first binding pass leaves when no view model is
 * set.
 */
package com.elrito.android.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.videoplayer.databinding.PlayPauseBinding;

import com.elrito.cnet.AppRule;
import com.elrito.cnet.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import playlist.VideoItem;
import playlist.VideoPlaylist;

/** The inline player's branch for a playlist that doesn't autoplay: a play button waits for the user's tap. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoPlayerViewTest {
    /**
     * The default rule forgets earlier app state, empties the Realm stores, starts the content
     * server and starts the app before each test.
     */
    @Rule
    public final AppRule rule = new AppRule();

    /**
     * A server of the test's own, separate from the rule's content server, so any media path
     * answers.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the video URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same two-line manifest; the length sent in the headers must match
        // the bytes written after it.
        server.createContext("/", exchange -> {
            byte[] body = "#EXTM3U\n#EXT-X-VERSION:3\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stops at once, with no wait for open exchanges.
        server.stop(0);
    }

    @Test
    public void theInlinePlayerShowsItsVideoAndPlaysItOnTap() throws Exception {
        // A bare FragmentActivity hosts the view, so only the view's own behaviour is exercised.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPlayerView view = new VideoPlayerView(activity, null);
        activity.setContentView(view);
        VideoItem item = new VideoItem("inline", "Inline video", null, null,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/inline.m3u8", null, 0, Collections.emptyMap());

        // Both playlist flags are false; the checks below expect the tap-to-play branch. Idling
        // the main looper runs the work the view posts on setting it.
        view.setPlaylist(new VideoPlaylist(false, false, Collections.singletonList(item)));
        shadowOf(Looper.getMainLooper()).idle();

        // not autoplay: the tap-to-play overlay waits for the user
        ViewGroup overlay = view.findViewById(R.id.video_overlay);
        assertEquals(1, overlay.getChildCount());
        assertFalse(view.isPlaying());
        // The first ImageButton found in the overlay stands for the play button.
        View playButton = findButton(overlay);
        assertTrue("play button shown", playButton != null && playButton.isShown());

        playButton.performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds of wall time, advancing the looper's clock 50 ms a round and
        // sleeping 10 ms so the engine's own threads can make progress.
        while (!view.isPlaying() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        assertTrue("playing through the engine", view.isPlaying());
        // Pausing and then draining the looper ends the test with the player stopped.
        view.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePlayPauseControlBindsWithoutAViewModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated with no parent and not attached, so the binding runs outside any player view.
        PlayPauseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.video_player_basic_media_controls, null, false);

        // the first pass runs before any view model is set: no image, and the button hidden
        binding.executePendingBindings();
        assertNull(binding.playPauseButton.getDrawable());
        assertEquals(View.INVISIBLE, binding.playPauseButton.getVisibility());
    }

    /**
     * Depth-first search in child order that returns the first ImageButton below the group, or
     * null; the group itself is never tested.
     */
    private static View findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
