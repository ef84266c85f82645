/*
 * Exercises UniversalListActivity with intents made by its IntentBuilder for three list types. A
 * phones topic must show the expected first rows, and a click on a row opens PagedContentActivity.
 * An archive topic must load a second page when scrolled to its end. An unsupported type must
 * toast once and finish. Content arrives asynchronously, so each test waits either with
 * TestStart.await, whose lambda returns null until ready, or with a timed loop that idles the main
 * looper. The first test also builds the pager from the very intent the row click started and
 * waits for the page that renders the clicked item.
 */
package com.elrito.cnet.sections.universallist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.universal.list.UniversalListPageFragment;
import app.content2.ContentListAdapter;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ListType;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A topic link's list shows the server's items on the topic; a row opens the list's pager at it, whose page
 * renders the item (a video, whose fetch brings related videos that must not join the list).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UniversalListTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void topicListShowsTheTopicsItemsAndARowOpensThePager() throws Exception {
        Intent intent = new UniversalListActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent(ListType.Topic, "phones", "cnet://topics/phones");
        UniversalListActivity activity = Robolectric.buildActivity(UniversalListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.universal_list);
        // Waits until an adapter is attached, holds items and the list is visible, then collects
        // every title in adapter order.
        List<String> titles = TestStart.await(() -> {
            ContentListAdapter adapter = (ContentListAdapter) list.getAdapter();
            if (adapter == null || adapter.getContents().size() == 0 || list.getVisibility() != View.VISIBLE) return null;
            List<String> result = new ArrayList<>();
            for (Content c : adapter.getContents()) result.add(c.getTitle());
            return result;
        });
        // Only the first three titles are compared. Math.min keeps subList from throwing on a
        // shorter list, so a short result fails on the equality instead.
        assertEquals(Arrays.asList("The phone cameras that won our low-light test",
                "Night mode compared on six phones",
                "Five settings that make your phone battery last longer"), titles.subList(0, Math.min(3, titles.size())));

        // An explicit measure and layout at 480 by 800 pixels gives the rows real bounds before
        // their edges are compared and a row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // a row's thumbnail lies beside its texts, covering none of them
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(0);
        // Child 1's right edge at or before child 0's left edge means the two views share no
        // horizontal span.
        assertTrue(row.getChildAt(1).getRight() <= row.getChildAt(0).getLeft());
        // Row index 1 is the second title. The started pager intent must therefore name the list
        // as its data source and 4001 as its current item.
        list.getChildAt(1).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagedContentActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("UniversalList", pager.getStringExtra("data_source_name"));
        assertEquals("4001", pager.getStringExtra("current_item_id"));

        // The pager is built from the started intent itself, so it receives the same data source
        // name and current item id.
        PagedContentActivity paged = Robolectric.buildActivity(PagedContentActivity.class, pager).setup().get();
        String shown = TestStart.await(() -> {
            // Pages are child fragments of a top-level fragment. A page only counts when its
            // content is loaded and its chunked_content list has more than one item.
            for (Fragment f : paged.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    Content c = page instanceof UniversalListPageFragment ? ((UniversalListPageFragment) page).getContent() : null;
                    if (c != null && page.getView() != null
                            && ((RecyclerView) page.getView().findViewById(R.id.chunked_content)).getAdapter().getItemCount() > 1) return c.getTitle();
                }
            }
            return null;
        });
        // The page that rendered must be the clicked row's item, the second title.
        assertEquals("Night mode compared on six phones", shown);
    }

    /** Scrolled to its end, a topic's list asks for the page after its last item and shows it below the first. */
    @Test
    public void topicListScrolledToItsEndShowsTheNextPage() throws Exception {
        Intent intent = new UniversalListActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent(ListType.Topic, "archive", "cnet://topics/archive");
        UniversalListActivity activity = Robolectric.buildActivity(UniversalListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.universal_list);
        ContentListAdapter adapter = TestStart.await(() -> list.getVisibility() == View.VISIBLE
                && list.getAdapter() != null && ((ContentListAdapter) list.getAdapter()).getContents().size() > 0 ? (ContentListAdapter) list.getAdapter() : null);
        // The first page holds exactly 20 items, and the check beyond it starts from that count.
        assertEquals(20, adapter.getContents().size());
        // A million pixels is far past the end of a 20-row list, so the scroll reaches the last
        // row and asks for the next page.
        list.scrollBy(0, 1_000_000);
        List<String> titles = TestStart.titlesBeyond(adapter, 20);
        List<String> expected = new ArrayList<>();
        // The expected titles run from Archive story 1 to 30: the first 20 followed by the next
        // page's 10, in order.
        for (int n = 1; n <= 30; n++) expected.add("Archive story " + n);
        assertEquals(expected, titles);
        // The new rows are shown at the list's end.
        View lastRow = TestStart.lastRow(list);
        assertTrue(TestStart.texts(lastRow).contains("Archive story 30"));
    }

    @Test
    public void aListTypeTheAppDoesNotKnowShowsOneFailureAndCloses() throws Exception {
        Intent intent = new UniversalListActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent(ListType.Unsupported, null, null);
        UniversalListActivity activity = Robolectric.buildActivity(UniversalListActivity.class, intent).setup().get();
        // One wall-clock second of idling in 10 ms steps gives the failure time to post its toast
        // and finish. A second toast shown in that time would also be counted.
        long until = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
