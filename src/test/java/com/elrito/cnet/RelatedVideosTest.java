package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.di.VideoPlayerViewDelegate;
import com.elrito.android.mobileapi.model.ContentType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import playlist.VideoItem;
import playlist.VideoPlaylist;

/** The continuous-playlist job: when a video ends, the player's delegate loads the related videos. */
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
}
