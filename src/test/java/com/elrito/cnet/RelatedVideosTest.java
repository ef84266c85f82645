package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;

import app.di.VideoPlayerViewDelegate;
import app.fullscreen.UVPWrapper;
import app.player.MediaControlsComponent;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.elrito.android.mobileapi.model.ContentType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import playlist.VideoItem;
import playlist.VideoPlaylist;

/** The continuous-playlist job: the player's delegate loads the related videos, which play when a video ends. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RelatedVideosTest {
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Test
    public void theDelegateLoadsTheRelatedVideosOfItsContent() throws Exception {
        Application app = (Application) Start.startApplication();
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerViewDelegate delegate =
                new VideoPlayerViewDelegate(app, app.mobileApiClient, ContentType.Review, "3001", null);

        AtomicReference<List<VideoItem>> loaded = new AtomicReference<>();
        delegate.onLoadMoreVideos(new VideoPlaylist(true, true, Collections.singletonList(new VideoItem("3001",
                null, null, null, null, null, 0, null))), videos -> {
            loaded.set(videos);
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (loaded.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no videos loaded", loaded.get());
        List<String> ids = new ArrayList<>();
        for (VideoItem video : loaded.get()) {
            ids.add(video.getId());
        }
        // The related videos of review 3001 on the content server, by their video ids.
        assertEquals(List.of("4001", "4002"), ids);
    }

    /** The video page's video, played to its end, goes on to its related video, which has an ad tag, in the same player. */
    @Test
    public void aVideoPlayedToItsEndGoesOnToItsRelatedVideo() throws Exception {
        Start.startApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        PagedContentActivity pager = TestStart.pagerAt(main, "News", "v0001", "content_video");
        VideoPlayerView player = TestStart.await(() -> {
            // the engine buffers on the looper's clock, which idling alone moves only while frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    VideoPlayerView v = page.getUserVisibleHint() && page.getView() != null ? page.getView().findViewById(R.id.featured_video) : null;
                    if (v != null && v.isPlaying() && TestStart.activeOverlay(v) instanceof MediaControlsComponent) return v;
                }
            }
            return null;
        });
        String playerId = TestStart.playerId(player);
        // the user watches while the related video is queued (a load waits 3 s once a video plays as the last one),
        // then drags the controls' seek bar to just before the end
        TestStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return UVPAPI.getInstance().getPlaylistCount(playerId) > 1 ? true : null;
        });
        SeekBar seek = ((MediaControlsComponent) TestStart.activeOverlay(player)).getViewBinding().seekBar;
        seek.setProgress(seek.getMax() - 1000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        long deadline = System.currentTimeMillis() + 20_000;
        while (!"4002".equals(playingId(playerId)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals("4002", playingId(playerId));
        List<String> queued = new ArrayList<>();
        for (VideoItem video : UVPWrapper.INSTANCE.findPlayer(playerId).getPlaylist()) queued.add(video.getId());
        assertEquals(List.of("4001", "4002"), queued);
        // a while later, past the 3 s a load waits once 4002 plays as the last video, and its answer: each video once
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        queued.clear();
        for (VideoItem video : UVPWrapper.INSTANCE.findPlayer(playerId).getPlaylist()) queued.add(video.getId());
        assertEquals(List.of("4001", "4002"), queued);
        assertEquals(1, UVPAPI.getInstance().getPlaylistCount(playerId));
        // it still plays, and its heartbeat session carries its own title, media id and length (245 s) and stays open:
        // the first video's complete comes before it, and no complete or session end after it
        assertEquals("4002", playingId(playerId));
        List<String> heartbeat = new ArrayList<>();
        int start = -1;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MediaHeartbeat")) {
            if (start < 0 && log.msg.startsWith("session start") && log.msg.contains("name=We let a robot vacuum clean a messy kitchen,")
                    && log.msg.contains(", id=4002,") && log.msg.contains("length=245.0")) start = heartbeat.size();
            heartbeat.add(log.msg);
        }
        assertTrue(heartbeat.toString(), start > 0 && heartbeat.subList(0, start).contains("complete")
                && Collections.disjoint(heartbeat.subList(start, heartbeat.size()), List.of("complete", "session end")));
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The id of the item the player plays now, once it plays. */
    private static String playingId(String playerId) throws Exception {
        ResourceConfiguration current = UVPAPI.getInstance().getPlaybackResource(playerId);
        return current != null && UVPAPI.getInstance().isPlaying(playerId) ? (String) current.getMetadata(110) : null;
    }
}
