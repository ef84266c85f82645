/*
 * Drives the UVPWrapper singleton through real playlist playback against a local HTTP server that
 * answers every path with a minimal HLS playlist header. Each test uses start(), which registers
 * the player id, builds a one-item continuous playlist and creates the inline player before
 * playing. Because the looper is paused, the test must advance it: waitFor() pushes the main
 * looper forward in 50 ms steps while real time passes for the player's threads. The tests cover
 * loading more videos after the last one, single delivery of the tracks-ready event, a player
 * destroyed while another is being created, and an end event sent along with a done. tearDown
 * pauses every player that was started, so the shared singleton does not carry playback into the
 * next test.
 */
package app.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.elrito.cnet.AppRule;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import playlist.VideoItem;
import playlist.VideoPlaylist;

/** The continuous playlist's rule in the wrapper the app's Application starts: when the last video ends, it asks for more. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UVPWrapperPlaybackTest {
    @Rule
    public final AppRule rule = new AppRule();
    private HttpServer server;
    /**
     * The list is copy-on-write because event and player threads may run while tearDown iterates
     * over it.
     */
    private final List<String> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which video() then reads back to build each
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
        // the wrapper plays one player at a time
        for (String playerId : players) {
            UVPWrapper.INSTANCE.pause(playerId, true);
        }
        // Runs the main-thread work that the pauses posted before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    private VideoItem video(String id) {
        return new VideoItem(id, "Video " + id, null, null,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + id + ".m3u8", null, 0, Collections.emptyMap());
    }

    /**
     * Returns quietly on timeout, so every caller asserts the condition again afterwards.
     */
    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing the paused main looper runs posted player callbacks, and the short real
            // sleep lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private void start(String playerId, VideoItem item) throws Exception {
        UVPWrapper wrapper = UVPWrapper.INSTANCE;
        // The id is recorded before the assertion, so tearDown still pauses the player if
        // initPlayer fails.
        players.add(playerId);
        assertTrue(wrapper.initPlayer(playerId, new VideoPlaylist(true, true, Collections.singletonList(item))));
        // what the view's player adapter does when the player is created
        UVPAPI.getInstance().createInlinePlayer(playerId, new SurfaceView(rule.application()));
        wrapper.setAdContainer(playerId, new FrameLayout(rule.application()));
        wrapper.play(playerId, false, null, null);
    }

    @Test
    public void whenTheLastVideoEndsTheWrapperLoadsMoreVideos() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        start("wrapper-more", video("only"));
        // PlayerData holds the playlist and the load-more callback that the wrapper calls when it
        // needs more videos.
        UVPWrapper.PlayerData player = UVPWrapper.INSTANCE.findPlayer("wrapper-more");
        // one related video, which has an ad tag (the ad server has no ad for it), then no more
        player.setLoadMoreCallback((playlist, onVideosFetched) -> {
            // The first request gets one item whose ad URL is its HLS URL plus "?ad". Every later
            // request gets an empty list.
            onVideosFetched.invoke(requests.incrementAndGet() == 1 ? Collections.singletonList(new VideoItem("related",
                    "Video related", null, null, video("related").getHlsUrl(), video("related").getHlsUrl() + "?ad", 4,
                    Collections.emptyMap())) : Collections.emptyList());
            return Unit.INSTANCE;
        });

        // This wait covers the time needed to load and start the first video, after which the
        // wrapper asks for more because that video is the last one.
        waitFor(() -> requests.get() > 0, 25_000);

        assertEquals(1, requests.get());
        // The single starting item plus the one fetched related item gives 2.
        assertEquals(2, player.getPlaylist().size());
        assertTrue("the related video is queued", UVPAPI.getInstance().getPlaylistCount("wrapper-more") >= 1);

        // the first video ends: the queued one plays in the same player; more are asked for when it starts, as the
        // last one, and not at the end of the first, while it was queued
        UVPAPI.getInstance().seekTo("wrapper-more", (int) UVPAPI.getInstance().getDuration("wrapper-more") - 500, true);
        // The related video counts as playing only once its resource metadata id reads "related"
        // and the player reports that it is playing.
        waitFor(() -> "related".equals(playing("wrapper-more")), 10_000);
        assertEquals("related", playing("wrapper-more"));
        // Four seconds of main-looper time give the wrapper room to make the second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, requests.get());
        // The second request returned nothing, so the playlist stays at 2.
        assertEquals(2, player.getPlaylist().size());
    }

    @Test
    public void theContentsTracksReadyEventIsSentOnceWhileItPlays() throws Exception {
        List<Integer> events = new CopyOnWriteArrayList<>();
        EventHandlerInterface handler = event -> {
            if ("wrapper-tracks".equals(event.getPlayerId())) {
                // Each event is packed as type × 100 + subtype, so type 4 with subtype 31 becomes
                // 431 and type 43 with subtype 8 becomes 4308.
                events.add(event.getType() * 100 + event.getSubType());
            }
        };
        UVPAPI.getInstance().subscribeToEvents(handler, 4, 43);
        try {
            start("wrapper-tracks", video("tracks"));
            // content progress (4/31) ticks on; the tracks-ready event (43/8) comes with the first one only
            waitFor(() -> Collections.frequency(events, 431) >= 3, 15_000);
            assertTrue(Collections.frequency(events, 431) >= 3);
            assertEquals(1, Collections.frequency(events, 4308));
        } finally {
            // Unsubscribing in finally keeps this handler off the UVPAPI singleton for later
            // tests, even when an assertion fails.
            UVPAPI.getInstance().unSubscribeFromEvents(handler, 4, 43);
        }
    }

    @Test
    public void aPlayerClosedWhileAnotherIsBeingCreatedLeavesTheOtherToPlay() throws Exception {
        start("wrapper-closed", video("closed"));
        waitFor(() -> "closed".equals(playing("wrapper-closed")), 10_000);
        UVPWrapper.INSTANCE.pause("wrapper-closed", true);
        shadowOf(Looper.getMainLooper()).idle();
        // the second player's creation is posted to the main thread, which doesn't run it yet
        start("wrapper-next", video("next"));
        long end = System.currentTimeMillis() + 10_000;
        // Only real time passes here and the looper is not idled, so the posted creation stays
        // pending while its video data appears.
        while (Util.getVideoData("wrapper-next") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // the first player is closed meanwhile
        UVPWrapper.INSTANCE.destroyPlayer("wrapper-closed");
        waitFor(() -> "next".equals(playing("wrapper-next")), 10_000);
        assertEquals("next", playing("wrapper-next"));
    }

    @Test
    public void aDoneBeforeTheContentsEndSendsTheEndToItsSubscribers() throws Exception {
        List<Integer> events = new CopyOnWriteArrayList<>();
        EventHandlerInterface handler = event -> {
            if ("wrapper-done".equals(event.getPlayerId())) {
                events.add(event.getType() * 100 + event.getSubType());
            }
        };
        // Only type-2 events are delivered, so 201 is (2, 1) and 202 is (2, 2).
        UVPAPI.getInstance().subscribeToEvents(handler, 2);
        try {
            start("wrapper-done", video("done"));
            waitFor(() -> events.contains(201), 10_000);
            // the content is done while it plays: its end (2/2) is sent with the done
            UVPWrapper.INSTANCE.sendEvent("wrapper-done", 10, 2);
            shadowOf(Looper.getMainLooper()).idle();
            // An exact list means the end was delivered once, after 201, with nothing else in
            // between.
            assertEquals(List.of(201, 202), events);
        } finally {
            UVPAPI.getInstance().unSubscribeFromEvents(handler, 2);
        }
    }

    /** The id of the item the player plays now. */
    private static String playing(String playerId) {
        // Returns null when there is no resource or the player is not playing. Any exception
        // becomes an AssertionError, so the lambdas in waitFor need no checked exceptions.
        try {
            ResourceConfiguration current = UVPAPI.getInstance().getPlaybackResource(playerId);
            return current != null && UVPAPI.getInstance().isPlaying(playerId) ? (String) current.getMetadata(110) : null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
