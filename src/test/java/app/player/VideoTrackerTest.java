package app.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;

import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.URLResourceConfiguration;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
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
public class VideoTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RecordingVideoTracker.CALLS.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void theTrackerNamedInThePlayerConfigurationHearsContentStartAndEnd() throws Exception {
        UVPAPI api = UVPAPI.getInstance();
        String playerId = "tracked-player";
        Module module = new Module(RecordingVideoTracker.class.getSimpleName(), "tracking");
        module.setEnabledFlag(true);
        api.addConfiguration(playerId, module);
        api.initializeTrackers(playerId, context, RecordingVideoTracker.class.getPackage().getName(), new HashMap<>());
        api.createInlinePlayer(playerId, new SurfaceView(context));
        URLResourceConfiguration resource = new URLResourceConfiguration(context, 0L);
        resource.setMetadata(103, "http://127.0.0.1:" + server.getAddress().getPort() + "/tracked.m3u8");
        api.addResourcesToPlaylist(playerId, (ResourceConfigurationInterface) resource);

        api.playResources(playerId);
        waitFor(() -> RecordingVideoTracker.CALLS.contains("done"), 25_000);

        assertTrue("content start: " + RecordingVideoTracker.CALLS, RecordingVideoTracker.CALLS.contains("contentStarted"));
        assertTrue("content end: " + RecordingVideoTracker.CALLS, RecordingVideoTracker.CALLS.contains("contentEnded"));
        assertTrue("done: " + RecordingVideoTracker.CALLS, RecordingVideoTracker.CALLS.contains("done"));
    }
}
