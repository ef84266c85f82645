package com.galsavio.android.uvp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;

import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.IMAResourceConfiguration;
import com.galsavio.android.uvp.player.dao.URLResourceConfiguration;
import android.widget.FrameLayout;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerLibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<UVPEvent> events = new CopyOnWriteArrayList<>();
    private final EventHandlerInterface recorder = events::add;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video.m3u8", exchange -> {
            byte[] body = "#EXTM3U\n#EXT-X-VERSION:3\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        UVPAPI.getInstance().subscribeToEvents(recorder);
    }

    @After
    public void tearDown() {
        UVPAPI.getInstance().unSubscribeFromEvents(recorder);
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private boolean sawEvent(String playerId, int type, int subType) {
        for (UVPEvent event : events) {
            if (playerId.equals(event.getPlayerId()) && event.getType() == type && (subType < 0 || event.getSubType() == subType)) {
                return true;
            }
        }
        return false;
    }

    private static long position(String playerId) {
        try {
            return UVPAPI.getInstance().isPlaying(playerId) ? UVPAPI.getInstance().getPosition(playerId) : -1L;
        } catch (Exception e) {
            return -1L;
        }
    }

    @Test
    public void aUrlResourcePlaysThroughTheEngineAndReportsProgress() throws Exception {
        UVPAPI api = UVPAPI.getInstance();
        String playerId = "url-player";
        api.createInlinePlayer(playerId, new SurfaceView(context));
        URLResourceConfiguration resource = new URLResourceConfiguration(context, 0L);
        resource.setMetadata(103, url("/video.m3u8"));
        api.addResourcesToPlaylist(playerId, (ResourceConfigurationInterface) resource);

        api.playResources(playerId);
        waitFor(() -> position(playerId) > 1000, 10_000);

        assertTrue("playing", api.isPlaying(playerId));
        assertTrue("position advances: " + api.getPosition(playerId), api.getPosition(playerId) > 1000);
        assertTrue("content progress events", sawEvent(playerId, 12, -1) || sawEvent(playerId, 4, -1));
    }

    @Test
    public void aPreRollWithNoFillGoesStraightToContent() throws Exception {
        UVPAPI api = UVPAPI.getInstance();
        String playerId = "ima-player";
        api.createInlinePlayer(playerId, new SurfaceView(context));
        api.setAdContainer(playerId, new FrameLayout(context));
        IMAResourceConfiguration resource = new IMAResourceConfiguration(context, 0L);
        resource.setMetadata(103, url("/video.m3u8"));
        resource.setMetadata(600, url("/ads?iu=/1/video"));
        api.addResourcesToPlaylist(playerId, (ResourceConfigurationInterface) resource);

        api.playResources(playerId);
        waitFor(() -> position(playerId) > 1000, 10_000);

        assertTrue("content plays after the empty ad response", position(playerId) > 1000);
        assertTrue("no ad is playing", !api.isInAd(playerId));
        assertEquals(null, api.getCurrentAd(playerId));
    }

    @Test
    public void contentThatPlaysToItsEndLeavesNothingInThePlaylist() throws Exception {
        UVPAPI api = UVPAPI.getInstance();
        String playerId = "ending-player";
        api.createInlinePlayer(playerId, new SurfaceView(context));
        URLResourceConfiguration resource = new URLResourceConfiguration(context, 0L);
        resource.setMetadata(103, url("/video.m3u8"));
        api.addResourcesToPlaylist(playerId, (ResourceConfigurationInterface) resource);

        api.playResources(playerId);
        waitFor(() -> sawEvent(playerId, 10, -1), 20_000);

        assertTrue("done event", sawEvent(playerId, 10, -1));
        assertEquals(0, api.getPlaylistCount(playerId));
    }

    @Test
    public void aSourceThatCannotBeLoadedReportsAnError() throws Exception {
        UVPAPI api = UVPAPI.getInstance();
        String playerId = "missing-player";
        api.createInlinePlayer(playerId, new SurfaceView(context));
        URLResourceConfiguration resource = new URLResourceConfiguration(context, 0L);
        resource.setMetadata(103, url("/missing.m3u8"));
        api.addResourcesToPlaylist(playerId, (ResourceConfigurationInterface) resource);

        api.playResources(playerId);
        waitFor(() -> sawEvent(playerId, 9, -1), 10_000);

        assertTrue("error event", sawEvent(playerId, 9, -1));
        assertTrue("not playing", position(playerId) < 0);
    }
}
