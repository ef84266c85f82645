/*
 * Drives a real RecyclerView under Robolectric to check AdPrefetchListener. Rows holds 60 rows
 * with a Slot wherever i % 5 == 4, and RecordingLoader records the ids of each batch the AdManager
 * asks it to prefetch. The test drags the list with touch events, then checks three things: every
 * batch held at most three ids, the last batch held exactly three, and none of those lay above the
 * first visible row.
 */
package ad.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Ad;
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.AdResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A list scrolled down asks the ad manager for the next ads ahead of it, at most three at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the prefetch rule on a list of its own: no part of the app's graph is needed
public class AdPrefetchListenerTest {

    /**
     * Each Slot is both the ad and its holder, so the adapter's data items are the ads themselves.
     * The id is "ad" followed by the row index, which the test parses back.
     */
    static final class Slot implements Ad, AdHolder {
        final String id;

        Slot(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public Ad getAd() {
            return this;
        }
    }

    /** A list of 60 rows with an ad in every fifth row. */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdAwareAdapter {
        final List<Object> data = new ArrayList<>();

        Rows() {
            for (int i = 0; i < 60; i++) {
                // Rows 4, 9, 14 … 59 are ads, twelve in all; every other row is a plain string.
                data.add(i % 5 == 4 ? new Slot("ad" + i) : "row " + i);
            }
        }

        @Override
        public List<Object> getData() {
            return data;
        }

        @Override
        public Map<Integer, Ad> getAdMap() {
            return AdAwareAdapter.AdMapBuilder.buildAdMap(this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // A fixed 100 px row height means six rows fill the 600 px list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(data.get(position)));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /** Records what the manager hands it. */
    static final class RecordingLoader implements AdLoader {
        final List<List<String>> preFetched = new ArrayList<>();

        @Override public boolean initialize() { return true; }
        @Override public void configure(Properties config) { }
        @Override public void register(Ad ad, int bufferSize, boolean autoPrefetch) { }
        @Override public void unload(List<? extends Ad> ads) { }
        @Override public void clearCache() { }
        @Override public void destroy() { }
        @Override public void fetch(Ad ad, Function2<? super AdResult, ? super Integer, Unit> resultCallback) { }
        @Override public Set<Class<?>> getSupportedClasses() { return Collections.singleton(Slot.class); }
        @Override public String getName() { return "recording"; }
        @Override public void get(Ad ad, Function2<? super AdResult, ? super Integer, Unit> result) { }

        @Override
        public void preFetch(List<? extends Ad> ads) {
            List<String> ids = new ArrayList<>();
            for (Ad ad : ads) {
                ids.add(ad.getId());
            }
            // Each call adds one entry, so the batches are kept separately and in call order.
            preFetched.add(ids);
        }
    }

    @Test
    public void scrollingDownAsksForAtMostThreeAdsAhead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        list.setAdapter(rows);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 400×600 by hand makes the first six rows exist before any
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 600);

        RecordingLoader loader = new RecordingLoader();
        // The manager has only the recording loader, so each prefetch it forwards ends up in
        // preFetched.
        AdPrefetchListener listener = new AdPrefetchListener(new AdManager(SetsKt.setOf(loader)), rows);
        list.addOnScrollListener(listener);

        // A finger drags the list up: it scrolls down through the rows.
        long t = 0;
        // The touch starts near the bottom at y = 580. The 14 moves below go 40 px up each, from
        // 540 to 20, 16 ms apart: a 560 px drag that scrolls the list down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 580, 0));
        for (int y = 540; y >= 20; y -= 40) {
            t += 16;
            list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        // Runs any work posted to the main looper during the drag before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.preFetched.size() > 0);
        for (List<String> ask : loader.preFetched) {
            assertTrue("asked for " + ask, ask.size() <= 3);
        }
        List<String> last = loader.preFetched.get(loader.preFetched.size() - 1);
        assertEquals(3, last.size());
        // An id such as "ad19" parses to 19 through substring(2). Each id in the last batch must
        // be at or below the first visible row, that is, ahead of the scroll.
        int firstVisible = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        for (String id : last) {
            assertTrue(id + " is behind row " + firstVisible, Integer.parseInt(id.substring(2)) >= firstVisible);
        }
    }
}
