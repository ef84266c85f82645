package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.cnet.sections.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Search: a tap on the Products tab's search entry opens the search screen, where a submitted query lists the server's
 * matching items and a query with no match lists none; the loading ring shows only while a search runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void theSearchEntryOpensSearchWhichListsTheMatchingItems() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The entry has a height a user can tap, and a tap opens the search screen.
        View entry = TestStart.await(() -> {
            View v = main.findViewById(R.id.search_container);
            return v != null && v.getHeight() > 0 ? v : null;
        });
        long t = SystemClock.uptimeMillis();
        entry.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent toSearch = TestStart.await(() -> shadowOf(application).getNextStartedActivity());
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());

        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup();
        SearchActivity activity = search.get();
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        // The searchable activity receives the submitted query as a new intent.
        search.newIntent(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "laptop"));
        RecyclerView list = TestStart.list(activity, R.id.search_results, 0);
        List<String> titles = new ArrayList<>();
        for (Content c : ((ContentListAdapter) list.getAdapter()).getContents()) titles.add(c.getTitle());
        assertEquals(Arrays.asList("Compact laptop review: long battery, dim screen", "Best laptops for students",
                "Compact laptop gets a $200 discount"), titles);
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        // a row's thumbnail lies beside its texts, covering none of them
        ViewGroup row = TestStart.await(() -> (ViewGroup) list.getChildAt(0));
        assertTrue(row.getChildAt(1).getRight() <= row.getChildAt(0).getLeft());

        search.newIntent(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zebra"));
        TestStart.await(() -> list.getVisibility() != View.VISIBLE ? true : null);
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        // the toolbar's back control closes the search screen
        ArrayList<View> back = new ArrayList<>();
        activity.binding.toolbar.findViewsWithText(back, activity.getString(R.string.authentication_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
