/*
 * Tests a real RecyclerView, laid out at 400 by 1000 px under Robolectric and filled with rows of
 * fixed heights, to check what ContentScrollListener reports. The first test attaches the listener
 * to the list, scrolls it and reads intro progress and intro-scrolled events from a recording
 * subscriber. The other tests build a fresh listener over an already laid-out list and read its
 * top and bottom checks, for linear and two-column staggered layouts. Each list comes from list(),
 * which lays it out before any scroll or check.
 */
package com.elrito.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The article page's scroll rules: intro progress, the intro-scrolled event, top and bottom detection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the rules on lists of their own: no part of the app's graph is needed
public class ContentScrollListenerTest {

    /**
     * Robolectric's application is enough of a Context to create the views and layout managers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Rows of fixed heights; the first one stands for the article intro. */
    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Indexed by adapter position; the row count is the length of this array.
         */
        private final int[] heights;

        Rows(int... heights) {
            this.heights = heights;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain empty View whose only size comes from the layout params set at
            // bind time; ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Set on every bind, so a recycled holder takes the height of the position it now
            // shows.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heights[position]));
        }

        @Override
        public int getItemCount() {
            return heights.length;
        }
    }

    /**
     * Keeps every progress value in call order and counts intro-scrolled calls; the scroll, top
     * and bottom callbacks are ignored.
     */
    private static final class Events implements ContentScrollListener.EventSubscriber {
        final List<Float> progress = new ArrayList<>();
        int introScrolled;

        @Override
        public void onScroll(int offset, int dy, @NonNull ContentScrollListener.ScrollDirection direction) {
        }

        @Override
        public void onIntroScrolling(float value) {
            progress.add(value);
        }

        @Override
        public void onIntroScrolled() {
            introScrolled++;
        }

        @Override
        public void onScrolledToBottom() {
        }

        @Override
        public void onScrolledToTop() {
        }
    }

    /**
     * Measured with EXACTLY specs, so the list is 1000 px tall whatever its rows add up to; five
     * 200 px rows, for example, exactly fill it.
     */
    private RecyclerView list(RecyclerView.LayoutManager layoutManager, Rows rows) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rows);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 1000);
        return recyclerView;
    }

    @Test
    public void introProgressFollowsTheOffsetAndTheIntroScrolledEventFiresOnce() {
        // The 800 px first row is the intro the progress is measured against.
        RecyclerView recyclerView = list(new LinearLayoutManager(context), new Rows(800, 600, 600, 600, 600));
        ContentScrollListener listener = new ContentScrollListener(recyclerView);
        recyclerView.addOnScrollListener(listener);
        Events events = new Events();
        listener.addEventSubscriber(events);

        recyclerView.scrollBy(0, 200);
        // Only the latest value is checked: 200 px scrolled of an 800 px intro gives the expected
        // 0.25.
        assertEquals(0.25f, events.progress.get(events.progress.size() - 1), 0.001f);
        assertEquals(0, events.introScrolled);

        // Past the 800 px intro: progress ends at 1 and the event fires once, not on each scroll.
        recyclerView.scrollBy(0, 700);
        // After 700 px more the offset is 900, past the intro; the further 100 px checks that the
        // count stays at 1.
        recyclerView.scrollBy(0, 100);
        assertEquals(1f, events.progress.get(events.progress.size() - 1), 0.001f);
        assertEquals(1, events.introScrolled);
    }

    @Test
    public void aListShowingSeveralWholeRowsFromItsFirstIsAtTheTop() {
        // Six 200 px rows in 1000 px show rows 0 to 4 whole, so the list counts as at the top.
        RecyclerView linear = list(new LinearLayoutManager(context), new Rows(200, 200, 200, 200, 200, 200));
        assertTrue(new ContentScrollListener(linear).isContentScrolledToTop());
        linear.scrollBy(0, 100);
        // A new listener reads the list as it is now; after 100 px the first row is half hidden
        // and the check turns false.
        assertFalse(new ContentScrollListener(linear).isContentScrolledToTop());

        // Two columns split the six rows three to each, 600 px tall, so every first row is shown
        // whole.
        RecyclerView staggered = list(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), new Rows(200, 200, 200, 200, 200, 200));
        assertTrue(new ContentScrollListener(staggered).isContentScrolledToTop());
    }

    @Test
    public void aStaggeredListShowingItsLastRowWholeIsAtTheBottom() {
        // Four 200 px rows make two per column, 400 px, all inside 1000 px, so the last row is
        // whole.
        RecyclerView shortList = list(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), new Rows(200, 200, 200, 200));
        assertTrue(new ContentScrollListener(shortList).isContentScrolledToBottom());

        // Six 600 px rows make three per column, 1800 px, so the last rows lie below the 1000 px
        // list.
        RecyclerView longList = list(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), new Rows(600, 600, 600, 600, 600, 600));
        assertFalse(new ContentScrollListener(longList).isContentScrolledToBottom());
    }
}
