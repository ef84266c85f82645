/*
 * Starts the app by hand, bookmarks an article from its page header, and checks the "bookmarks"
 * SharedPreferences store filling and emptying as the control is tapped. It then opens the Profile
 * tab's Bookmarks list, taps the article's row, builds the pager activity from the intent that tap
 * starts, and removes the bookmark from there. The second test adds a bookmark straight through
 * the fragment and removes it with a left swipe. Every wait goes through TestStart.await with a
 * supplier that gives null until its condition holds; the value it then gives is what await
 * returns, which is how the helpers hand back fragments and rows.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmarks.BookmarkListFragment;
import app.bookmarks.BookmarksFragment2;
import app.content2.ContentPageFragment;
import com.belreren.services.bookmarks.base.Bookmark;
import com.elrito.android.mobileapi.model.ContentType;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * An article bookmarked from its page's header is listed on the profile's Bookmarks page, a tap opens it in the
 * bookmarks pager, whose header shows it bookmarked and takes the bookmark away; a left swipe on a row removes it too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookmarksFlowTest {
    /**
     * Onboarding is stored as done before any start, and each test starts the app itself with
     * Start.startApplication.
     */
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void articleBookmarkedFromItsHeaderIsListedInTheProfileAndOpensInThePager() throws Exception {
        android.app.Application application = Start.startApplication();
        Intent intent = new SingleContentActivity.IntentBuilder(application, null)
                .createIntent("1001", ContentType.Article, null, false);
        FragmentActivity article = Robolectric.buildActivity(SingleContentActivity.class, intent).setup().get();
        ContentPageFragment page = contentPage(article);
        // The header control is the first view whose content description holds "Bookmark".
        View control = bookmarkControl(page);
        assertEquals(View.VISIBLE, control.getVisibility());
        control.performClick();
        // Mode 0 is the private mode; an empty store is how the test tells that no bookmark is
        // kept.
        SharedPreferences store = application.getSharedPreferences("bookmarks", 0);
        TestStart.await(() -> store.getAll().isEmpty() ? null : true);
        // the control shows the state it set; a second tap takes the bookmark away, a third sets it again
        TestStart.await(() -> ((Checkable) control).isChecked() ? true : null);
        // A second tap must both empty the store and uncheck the control; a third sets the
        // bookmark again, so the article is bookmarked when the profile list opens.
        control.performClick();
        TestStart.await(() -> store.getAll().isEmpty() && !((Checkable) control).isChecked() ? true : null);
        control.performClick();
        TestStart.await(() -> store.getAll().isEmpty() ? null : true);

        BookmarksFragment2 profile = openProfileBookmarks(application);
        RecyclerView list = profile.getView().findViewById(R.id.profile_bookmarks_list);
        // The row is found by the article's title as the list shows it.
        View row = TestStart.await(() -> rowWithText(list, "The phone cameras that won our low-light test"));
        // Clearing the started activities makes the next started one the activity the row tap
        // opens, not one started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the row's tap target holds its texts
        View target = tapTarget(row);
        assertTrue(TestStart.texts(target).contains("The phone cameras that won our low-light test"));
        target.performClick();
        // Robolectric only records the started intent; the pager is then built from it by hand.
        Intent pager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PagedContentActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("Bookmarks", pager.getStringExtra("data_source_name"));
        FragmentActivity pagerActivity = Robolectric.buildActivity(PagedContentActivity.class, pager).setup().get();
        ContentPageFragment opened = contentPage(pagerActivity);
        // An exact class check: the page must be the bookmark-list kind, not merely a
        // ContentPageFragment.
        assertEquals(BookmarkListFragment.class, opened.getClass());
        assertEquals("The phone cameras that won our low-light test", opened.binding.getModel().getTitle());

        // there the header shows the article bookmarked, and a tap takes the bookmark away
        Checkable bookmarked = (Checkable) bookmarkControl(opened);
        TestStart.await(() -> bookmarked.isChecked() ? true : null);
        ((View) bookmarked).performClick();
        // The tap in the pager's header must leave the store empty.
        TestStart.await(() -> store.getAll().isEmpty() ? true : null);
    }

    @Test
    public void leftSwipeOnARowRemovesTheBookmark() throws Exception {
        android.app.Application application = Start.startApplication();
        BookmarksFragment2 profile = openProfileBookmarks(application);
        RecyclerView list = profile.getView().findViewById(R.id.profile_bookmarks_list);
        // with no bookmarks the list says so
        TestStart.await(() -> rowWithText(list, application.getString(R.string.profile_bookmarks_empty)));
        // Added directly through the fragment's bookmarks, skipping any article page; the callback
        // does nothing with what it receives.
        profile.bookmarks.add(new Bookmark("1002", "Article", "", "swiped-away", "", "Swiped away", "uuid-1002"), e -> Unit.INSTANCE);
        View row = TestStart.await(() -> rowWithText(list, "Swiped away"));

        // Every event of the swipe runs along the row's vertical centre.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at x 440, then nine moves from 420 to 20 in 50 px steps, 16 ms apart, then up at
        // 20: a 420 px drag to the left.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 440, y, 0));
        for (int x = 420; x >= 20; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 20, y, 0));

        SharedPreferences store = application.getSharedPreferences("bookmarks", 0);
        // Both the store must be empty and the row gone from the list.
        TestStart.await(() -> store.getAll().isEmpty() && rowWithText(list, "Swiped away") == null ? true : null);
    }

    /** Launches the app and selects the Profile tab, whose first page is the Bookmarks list. */
    private static BookmarksFragment2 openProfileBookmarks(android.app.Application application) throws Exception {
        // Starts the app's launcher activity the way the launcher would, from the package's launch
        // intent.
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The last tab is taken to be Profile.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        return TestStart.await(() -> {
            // Waits until the fragment exists anywhere in the fragment tree and has its view.
            BookmarksFragment2 f = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), BookmarksFragment2.class);
            return f != null && f.getView() != null ? f : null;
        });
    }

    /**
     * Waits for a content page whose binding and model are both set, so callers can read the title
     * and the header.
     */
    private static ContentPageFragment contentPage(FragmentActivity activity) throws InterruptedException {
        return TestStart.await(() -> {
            ContentPageFragment p = find(activity.getSupportFragmentManager().getFragments(), ContentPageFragment.class);
            return p != null && p.binding != null && p.binding.getModel() != null ? p : null;
        });
    }

    /**
     * Content-description matching is case-insensitive and by containment; with no match, get(0)
     * throws.
     */
    private static View bookmarkControl(ContentPageFragment page) {
        ArrayList<View> controls = new ArrayList<>();
        page.getView().findViewsWithText(controls, "Bookmark", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return controls.get(0);
    }

    /**
     * Lays the list out again at 480 by 800 px on every call, so rows added since the last pass
     * become children; only attached children are searched, so a row beyond 800 px is not found.
     */
    private static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first, checking the view itself before its children; returns the first view that has a
     * click listener, or null.
     */
    private static View tapTarget(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View target = tapTarget(((ViewGroup) v).getChildAt(i));
            if (target != null) return target;
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // Only an exact match of a TextView's whole text counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first through each fragment and then its child fragments, returning the first instance
     * of the type, or null.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
