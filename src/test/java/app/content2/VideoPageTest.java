package app.content2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.fullscreen.FullScreenFragment;
import app.fullscreen.FullScreenState;
import app.fullscreen.UVPWrapper;
import app.player.MediaControlsComponent;
import app.player.TapToUnmuteOverlay;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.contentrendering.viewholder.VideoViewHolder;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import java.time.Duration;

/** A video page opened from the river plays its featured video inline. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoPageTest {
    // the in-memory Realm outlives a test in this JVM: drop the items an earlier test stored with its server's URLs,
    // and after the test what this one stored
    @Rule
    public final AppRule rule = new AppRule().clearingRealms(true);

    /** Main's river, then the News pager at that page, as a row tap opens it. */
    private static PagedContentActivity openFromTheNewsRiver(String uuid) throws Exception {
        return openFromTheNewsRiver(uuid, "content_video");
    }

    private static PagedContentActivity openFromTheNewsRiver(String uuid, String contentType) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        return TestStart.pagerAt(main, "News", uuid, contentType);
    }

    /** The page on screen, not its neighbours kept by the pager. */
    private static ContentPageFragment pageOnScreen(PagedContentActivity pager) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ContentPageFragment && c.getUserVisibleHint() && c.getView() != null) {
                    return (ContentPageFragment) c;
                }
            }
        }
        return null;
    }

    /**
     * The featured video of the page on screen (not its neighbours kept by the pager), once it plays. The engine buffers
     * on the looper's clock, which idling alone moves only while frames are drawn: the wait lets it run.
     */
    private static VideoPlayerView playingVideo(PagedContentActivity pager) throws Exception {
        return TestStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ContentPageFragment && c.getUserVisibleHint() && c.getView() != null) {
                        VideoPlayerView v = c.getView().findViewById(R.id.featured_video);
                        return v.isPlaying() ? v : null;
                    }
                }
            }
            return null;
        });
    }

    /** The media controls' seek bar, once its max is the v0001 media's 312 s (read when the engine has loaded it). */
    private static SeekBar seekBarSpanningTheMedia(VideoPlayerView player) throws Exception {
        SeekBar seek = ((MediaControlsComponent) TestStart.activeOverlay(player)).getViewBinding().seekBar;
        TestStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return seek.getMax() == 312_000 ? true : null;
        });
        return seek;
    }

    @Test
    public void videoPageAutoplaysItsFeaturedVideoWithSound() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0001");
        VideoPlayerView player = playingVideo(pager);
        assertEquals("4001", player.getPlaylist().getCurrentVideo().getId());
        // a video page starts with sound; only articles and reviews start muted
        assertFalse(player.getPlaylist().isStartMuted());
        // the player sits above the page's texts
        assertTrue(player.getBottom() <= ((View) pageOnScreen(pager).getView().findViewById(R.id.chunked_content).getParent()).getTop());
        // the video lasts as long as its media (312 s)
        MediaControlsComponent controls = (MediaControlsComponent) TestStart.activeOverlay(player);
        assertTrue(TestStart.texts(controls.getBinding().getRoot()).contains("05:12"));
        // and the heartbeat's session starts with that length
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MediaHeartbeat").stream()
                .anyMatch(log -> log.msg.startsWith("session start") && log.msg.contains("length=312.0")));
        player.pausePlayback(false);
        assertFalse(player.isPlaying());
    }

    @Test
    public void mediaControlsReportWhetherTheyAreShownOverPlayingContent() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0001");
        VideoPlayerView player = playingVideo(pager);
        // content, not an ad, plays under its controls
        MediaControlsComponent controls = (MediaControlsComponent) TestStart.activeOverlay(player);
        assertTrue(controls.getViewBinding().getRoot().isShown());
        assertTrue(player.isMediaControlsVisible());
        // a tap on the player hides them
        controls.getBinding().getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controls.getViewBinding().getRoot().isShown());
        assertFalse(player.isMediaControlsVisible());
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seekBarSpansTheMediaAndADragSeeksWithinIt() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0001");
        VideoPlayerView player = playingVideo(pager);
        String playerId = TestStart.playerId(player);
        // the controls' seek bar spans the media's 312 s once its length is read
        SeekBar seek = seekBarSpanningTheMedia(player);
        assertEquals(UVPAPI.getInstance().getDuration(playerId), seek.getMax());
        // a drag to 306 s seeks there
        seek.setProgress(306_000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long position = UVPAPI.getInstance().getPosition(playerId);
        assertTrue(String.valueOf(position), position >= 306_000 && position <= 312_000);
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoControlsFullscreenButtonEntersAndBackExits() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0001");
        VideoPlayerView player = playingVideo(pager);
        // playing content puts the media controls into the overlay
        ViewGroup overlay = player.findViewById(R.id.video_overlay);
        assertEquals(1, overlay.getChildCount());
        MediaControlsComponent controls = (MediaControlsComponent) TestStart.activeOverlay(player);
        assertSame(overlay.getChildAt(0), controls.getBinding().getRoot());
        // the controls run along the player's bottom edge, leaving the picture above them
        View bar = controls.getViewBinding().getRoot();
        assertEquals(overlay.getHeight(), bar.getBottom());
        assertTrue(bar.getHeight() < overlay.getHeight() / 2);

        // the bound button of the controls toggles full screen
        controls.getViewBinding().fullScreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment full = (DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("FullScreenPlayback");
        assertTrue(full instanceof FullScreenFragment);
        assertEquals(FullScreenState.StableOn, player.getFullScreenState());

        full.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pager.getSupportFragmentManager().findFragmentByTag("FullScreenPlayback"));
        assertEquals(FullScreenState.StableOff, player.getFullScreenState());

        // after a drag of the seek bar to 308 s, full screen and back, the video goes on from there
        SeekBar seek = seekBarSpanningTheMedia(player);
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(308_000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((MediaControlsComponent) TestStart.activeOverlay(player)).getViewBinding().fullScreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("FullScreenPlayback")).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        String playerId = TestStart.playerId(player);
        long position = UVPAPI.getInstance().getPosition(playerId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(String.valueOf(position), position >= 308_000 && UVPAPI.getInstance().getPosition(playerId) > position);
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullscreenBackStillExitsAfterTheAppCameBackFromTheBackground() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0001");
        VideoPlayerView player = playingVideo(pager);
        ((MediaControlsComponent) TestStart.activeOverlay(player)).getViewBinding().fullScreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment full = (DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("FullScreenPlayback");
        // the app goes to the background and comes back while full screen
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(pager);
        instrumentation.callActivityOnStop(pager);
        shadowOf(Looper.getMainLooper()).idle();
        instrumentation.callActivityOnRestart(pager);
        instrumentation.callActivityOnStart(pager);
        instrumentation.callActivityOnResume(pager);
        shadowOf(Looper.getMainLooper()).idle();

        full.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pager.getSupportFragmentManager().findFragmentByTag("FullScreenPlayback"));
        assertEquals(FullScreenState.StableOff, player.getFullScreenState());
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoWithAnAdTagPlaysContentWhenTheAdServerHasNoAd() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("v0002");
        VideoPlayerView player = playingVideo(pager);
        // the pre-roll request goes out with the video's ad tag; with no ad, content plays
        assertEquals("4002", player.getPlaylist().getCurrentVideo().getId());
        assertTrue(player.getPlaylist().getCurrentVideo().getAdUrl().startsWith(rule.server().getBaseUrl() + "/ads?iu=%2F1%2Fvideo&cust_params="));
        assertFalse(com.galsavio.android.uvp.player.uvp_api.UVPAPI.getInstance().isInAd(TestStart.playerId(player)));
        player.pausePlayback(false);
    }

    @Test
    public void videoCellInAnArticlePlaysMutedAndATapUnmutesIt() throws Exception {
        PagedContentActivity pager = openFromTheNewsRiver("a0005", "content_article");
        // the article's body list shows the video chunk as a cell, which plays once it is on screen
        VideoViewHolder cell = TestStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ContentPageFragment page = pageOnScreen(pager);
            RecyclerView list = page != null ? page.getView().findViewById(R.id.chunked_content) : null;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof VideoViewHolder && ((VideoViewHolder) holder).getBinding().videoPlayerView.isPlaying()) {
                    return (VideoViewHolder) holder;
                }
            }
            return null;
        });
        assertEquals("Where the battery settings hide", cell.getBinding().captionText.getText().toString());
        VideoPlayerView player = cell.getBinding().videoPlayerView;
        assertEquals("4003", player.getPlaylist().getCurrentVideo().getId());
        // a list cell starts muted under the tap-to-unmute overlay; a tap on it brings the sound and the controls
        assertTrue(TestStart.activeOverlay(player) instanceof TapToUnmuteOverlay);
        player.findViewById(R.id.video_overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestStart.activeOverlay(player) instanceof MediaControlsComponent);
        player.pausePlayback(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
