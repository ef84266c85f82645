/*
 * Exercises GoogleDfpLoader's buffers directly. One test prefetches a single banner slot through
 * an AdManager and sees one buffer fetching. It then idles the main looper until the request ends
 * with no fill, and expects buffers and adsById both empty. The other test registers four slots, 2
 * ms apart, without autoprefetch, and expects three buffers left with slot "2" first.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import ads.googledfp.DfpKeys;
import ads.googledfp.GoogleDfpLoader;

import com.google.android.gms.ads.AdSize;

import java.util.Collections;

import kotlin.collections.SetsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad loader's buffers: a prefetch that gets no fill with nobody waiting lets its ad go; a fourth ad evicts the oldest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the loader's buffer rules; a slot's no fill from the start: NewsRiverAdTest
public class AdNoFillTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Slots differ only in their pos value, which keeps their ids apart.
     */
    private static DfpKeys slot(String pos) {
        return new DfpKeys("/7336/app/news", SetsKt.setOf(AdSize.BANNER), Collections.singletonMap("pos", pos));
    }

    @Test
    public void aPrefetchThatGetsNoFillAndHasNobodyWaitingUnregistersItsAd() {
        GoogleDfpLoader loader = new GoogleDfpLoader(context);
        AdManager manager = new AdManager(SetsKt.setOf(loader));

        manager.preFetch(Collections.singletonList(slot("2")));
        assertEquals(1, loader.buffers.size());
        assertTrue(loader.buffers.get(0).isFetching());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.buffers.isEmpty());
        assertTrue(loader.adsById.isEmpty());
    }

    @Test
    public void aFourthAdEvictsTheOldestBufferWithNobodyWaiting() throws InterruptedException {
        GoogleDfpLoader loader = new GoogleDfpLoader(context);
        loader.register(slot("1"), 1, false);
        // The pauses make each registration happen measurably later than the one before.
        Thread.sleep(2);
        loader.register(slot("2"), 1, false);
        Thread.sleep(2);
        loader.register(slot("3"), 1, false);
        Thread.sleep(2);
        loader.register(slot("4"), 1, false);

        assertEquals(3, loader.buffers.size());
        // Slot "1" was evicted, leaving 2, 3 and 4 in registration order.
        assertEquals(slot("2").getId(), loader.buffers.get(0).getId());
    }
}
