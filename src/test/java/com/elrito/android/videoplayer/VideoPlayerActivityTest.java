package com.elrito.android.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.lifecycle.logging.AppStateObserver;
import com.elrito.cnet.TestStart;
import contentserver.ContentServer;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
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
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestStart.forgetAppState();
        clearRealm();
        server = ContentServer.start(0);
        TestStart.pointSettingsAt(server.getBaseUrl());
        TestStart.startApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        clearRealm();
    }

    private static void clearRealm() throws Exception {
        java.lang.reflect.Field realms = io.realm.Realm.class.getDeclaredField("REALMS");
        realms.setAccessible(true);
        for (Object realm : ((java.util.Map<?, ?>) realms.get(null)).values()) {
            ((io.realm.Realm) realm).executeTransaction(r -> r.deleteAll());
        }
    }

    private VideoPlayerActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("video", new VideoItem("4001", "A video", null, null, url, null, 0, Collections.emptyMap()));
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void explicitIntentPlaysTheVideoItCarries() throws Exception {
        VideoPlayerActivity activity = open(server.getBaseUrl() + "/media/4001.m3u8");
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
}
