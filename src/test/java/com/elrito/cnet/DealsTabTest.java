/*
 * Three tests launch the app's launch activity, select the tab at index 2 and read the
 * DealsFragment that the fragment manager holds. The first gathers the list adapter's titles until
 * three appear, checks their order, then checks that the row at adapter position 1 is laid out
 * beside its thumbnail and below the featured page's text. The second clicks the featured page and
 * builds a PagedContentActivity from the intent that the click started. The third waits for a
 * non-empty deals list before opening the pager through TestStart. The lookup helpers search again
 * on each call, so that waits can retry until the fragment and its views exist.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.content2.ContentListAdapter;
import app.deals.DealsFragment;
import com.elrito.android.mobileapi.model.Content;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The Deals tab, from the start: Main's third tab lists the server's latest deals, newest first, below the featured deals. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DealsTabTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void dealsTabListsTheLatestDealsNewestFirst() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        DealsFragment deals = null;
        List<String> titles = new ArrayList<>();
        // The loop runs at most 50 rounds and stops as soon as three titles are read. If it gives
        // up, titles keeps the last read, and the assertion prints that list.
        for (int i = 0; i < 50 && titles.size() < 3; i++) {
            // The sleep lets background loading run on its own threads, and idling moves the main
            // looper's clock 100 ms so that posted callbacks and delayed UI work run.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof DealsFragment) deals = (DealsFragment) f;
            }
            // Titles are cleared each round so that the list holds only the adapter's current
            // contents and never adds them up across rounds.
            titles.clear();
            if (deals != null && deals.getBinding().newsList.getAdapter() != null) {
                for (Content c : ((ContentListAdapter) deals.getBinding().newsList.getAdapter()).getContents()) {
                    titles.add(c.getTitle());
                }
            }
        }
        assertEquals(Arrays.asList("Noise-cancelling headphones drop to their lowest price",
                "Robot vacuum is half price today", "Compact laptop gets a $200 discount"), titles);
        // the first deal's row: its title and time beside its bounded thumbnail, below the featured deals' page
        ViewGroup row = (ViewGroup) TestStart.await(() -> deals(main).getBinding().newsList.findViewHolderForAdapterPosition(1)).itemView;
        // The thumbnail is looked up in this row only, so another row's thumbnail cannot match.
        View thumbnail = row.findViewById(R.id.thumbnail);
        // The row's first child must end at or before the thumbnail's left edge, and the thumbnail
        // must be no taller than the row, so that the two sit side by side inside it.
        assertTrue(row.getChildAt(0).getRight() <= thumbnail.getLeft() && thumbnail.getHeight() <= row.getHeight());
        assertEquals(List.of("Noise-cancelling headphones drop to their lowest price", "1 year ago"), TestStart.texts(row));
        // The featured page is read only after it shows text, since featuredPage returns null
        // until then and await retries.
        ViewGroup page = (ViewGroup) TestStart.await(() -> featuredPage(main));
        for (int i = 0; i < page.getChildCount(); i++) {
            // Screen y values let views in different parents be compared: each TextView's bottom,
            // its top plus its height, must be at or above the row's top.
            if (page.getChildAt(i) instanceof TextView) assertTrue(top(row) >= top(page.getChildAt(i)) + page.getChildAt(i).getHeight());
        }
    }

    /** A featured deal shows above the latest deals and a tap opens the featured deals' pager at it. */
    @Test
    public void aFeaturedDealOpensInItsPager() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        View page = TestStart.await(() -> featuredPage(main));
        String title = TestStart.texts(page).get(0);
        page.performClick();
        // The shadow records the intent that the click started instead of starting the activity,
        // so the test builds the pager from it.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("FeaturedDeals", open.getStringExtra("data_source_name"));
        PagedContentActivity pager = Robolectric.buildActivity(PagedContentActivity.class, open).setup().get();
        // The wait succeeds once the pager's chunked content shows the featured title read before
        // the click.
        TestStart.await(() -> TestStart.texts(pager.findViewById(R.id.chunked_content)).contains(title) ? title : null);
    }

    /**
     * Returns the first DealsFragment found, or null while none is attached, which callers inside
     * await treat as "not yet".
     */
    private static DealsFragment deals(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DealsFragment) return (DealsFragment) f;
        }
        return null;
    }

    /** The featured deals' page in view, once it shows a title. */
    private static View featuredPage(Activity main) {
        DealsFragment deals = deals(main);
        // The pager is searched for only inside the fragment's featured container, and stays null
        // until the fragment exists.
        ViewPager pager = deals == null ? null : deals.getBinding().featuredContainer.findViewById(R.id.featured_pager);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page in view is the one whose left edge equals the pager's scroll offset; for
            // example, scrollX 0 picks the page laid out at left 0. It must also be clickable and
            // show text.
            if (page.getLeft() == pager.getScrollX() && page.hasOnClickListeners() && !TestStart.texts(page).isEmpty()) return page;
        }
        return null;
    }

    /**
     * getLocationOnScreen fills x and y, and only y (index 1) is returned.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** A deal opens in the deals pager, whose page reads the latest-deals realm. */
    @Test
    public void aDealOpensInTheDealsPager() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // The pager is opened only after some DealsFragment's adapter holds at least one content.
        TestStart.await(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof DealsFragment && ((DealsFragment) f).getBinding().newsList.getAdapter() != null
                        && ((ContentListAdapter) ((DealsFragment) f).getBinding().newsList.getAdapter()).getContents().size() > 0) return f;
            }
            return null;
        });
        PagedContentActivity pager = TestStart.pagerAt(main, "Deals", "d0002", "content_deal");
        TestStart.list(pager, R.id.chunked_content, 1);
    }
}
