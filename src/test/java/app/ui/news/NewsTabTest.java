/*
 * Drives the app's main screen under Robolectric against the content server the AppRule provides,
 * checking the news river, the featured carousel, paging at the river's end, pull-to-refresh and
 * the article pager that a tap opens. tapRow turns a river tap into the intent it records, and
 * openPager builds a PagedContentActivity from that intent. textView, clickable and firstOf walk a
 * view tree depth-first and return the first match or null. The lambdas handed to TestStart.await
 * return null while the expected state is missing and a value once it appears, and the tests use
 * that returned value. dragDown alone feeds raw touch events rather than calling view methods.
 */
package app.ui.news;

import static com.elrito.cnet.TestStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.elrito.cnet.extensions.DynamicImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.content2.ContentListAdapter;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The News tab of Main (river, featured carousel, tap) and the article pager and page it opens,
 * against the content server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsTabTest {
    /**
     * Supplies the content server the app reads from; the refresh test publishes a new story to it
     * through rule.server().
     */
    @Rule
    public final AppRule rule = new AppRule();

    /** Taps the river's row at position and returns the intent it starts. */
    static Intent tapRow(MainActivity main, RecyclerView list, int position) {
        // RecyclerView has holders only for laid-out rows, and findViewHolderForAdapterPosition
        // returns null for any other row, so the row is scrolled to first.
        list.scrollToPosition(position);
        // Idling the main looper runs the layout pass the scroll requested, so the holder exists
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Under Robolectric the click only records the start on the activity's shadow, and this
        // reads that intent back.
        return shadowOf(main).getNextStartedActivity();
    }

    static PagedContentActivity openPager(Intent intent) {
        // setup runs the whole create-to-resume cycle, so the pager reads its extras as it would
        // on a real start.
        return Robolectric.buildActivity(PagedContentActivity.class, intent).setup().get();
    }

    @Test
    public void newsTabShowsTheRiverAndFeaturedAndATapOpensThePager() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        // The hero cell with the filter pills, then the server's river, newest first.
        assertEquals("Latest News", texts(list.findViewHolderForAdapterPosition(0).itemView).get(0));
        assertEquals("The phone cameras that won our low-light test",
                texts(list.findViewHolderForAdapterPosition(1).itemView).get(0));
        // The carousel is checked with contains because the order of its pages is not part of the
        // expectation.
        List<String> featured = texts(main.findViewById(R.id.featured_container));
        assertTrue(featured.toString(), featured.contains("Compact laptop review: long battery, dim screen"));
        // A row's title beside its bounded thumbnail, whose image, once in, covers its stopped ring.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View title = textView(row, "The phone cameras that won our low-light test");
        View thumbnail = row.findViewById(R.id.thumbnail);
        // Title and thumbnail share the row, so comparing edges shows the title ends where the
        // thumbnail begins or earlier. The thumbnail must also be no taller than the row and
        // narrower than half of it.
        assertTrue(title.getRight() <= thumbnail.getLeft() && thumbnail.getHeight() <= row.getHeight() && thumbnail.getWidth() < row.getWidth() / 2);
        LoadingIndicator ring = thumbnail.findViewById(R.id.loading_indicator);
        // Polls until the image view inside the thumbnail has a drawable and the ring's inner view
        // carries no animation, that is, the ring has stopped once the image arrived.
        TestStart.await(() -> firstOf(thumbnail, DynamicImageView.class).getDrawable() != null
                && ring.getBinding().loadingIndicator.getAnimation() == null ? ring : null);

        // Position 1 is the first story, because position 0 is the hero cell with the pills.
        Intent open = tapRow(main, list, 1);
        assertEquals(PagedContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("News", open.getStringExtra("data_source_name"));
        // The uuid extra names the tapped story, so the pager opens at that item inside the News
        // source.
        assertEquals("a0001", open.getStringExtra("current_item_uuid"));
    }

    @Test
    public void aFeaturedPageTapOpensTheFeaturedPagerAtThatItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The carousel fills asynchronously, so the test polls for the first visible view that has
        // both a click listener and some text.
        View page = TestStart.await(() -> clickable(main.findViewById(R.id.featured_container)));
        String title = texts(page).get(0);
        // the title shows below the page's image
        assertTrue(textView(page, title).getTop() >= page.findViewById(R.id.main_image).getBottom());
        // Tapping the page itself records the start of the featured pager on the main activity's
        // shadow.
        page.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("Featured", open.getStringExtra("data_source_name"));
        PagedContentActivity pager = openPager(open);
        // The opened pager must show the tapped page's title, so it opened at that item.
        TestStart.await(() -> texts(pager.findViewById(R.id.chunked_content)).contains(title) ? title : null);
    }

    /** Scrolled to its end, the river asks for the page after its last item and shows it below the first. */
    @Test
    public void riverScrolledToItsEndShowsTheNextPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        ContentListAdapter adapter = (ContentListAdapter) list.getAdapter();
        // The first page holds 40 items and its last is Archive story 26; the slicing below
        // depends on that size.
        assertEquals(40, adapter.getContents().size());
        assertEquals("Archive story 26", adapter.getContents().get(39).getTitle());
        // A scroll far larger than the list's content lands at its end, and that is what makes the
        // river ask for the next page.
        list.scrollBy(0, 1_000_000);
        List<String> titles = TestStart.titlesBeyond(adapter, 40);
        // Index 40 on holds the four appended titles, and index 0 is still the first story, so the
        // new page was added after the first one and did not replace it.
        assertEquals(Arrays.asList("Archive story 27", "Archive story 28", "Archive story 29", "Archive story 30"), titles.subList(40, titles.size()));
        assertEquals("The phone cameras that won our low-light test", titles.get(0));
        // The new rows are shown at the list's end.
        View lastRow = TestStart.lastRow(list);
        assertEquals("Archive story 30", texts(lastRow).get(0));
    }

    /** A drag down the river, as a finger makes it, refreshes it: the story the server published since comes in on top. */
    @Test
    public void aDragDownTheRiverRefreshesItWithTheNewStory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        // The story is published after the river has loaded, so it can only reach the list through
        // a refresh, where it is then expected first.
        rule.server().publish("{\"_uuid\": \"a0999\", \"_urlPath\": \"/news/fresh/\", \"id\": \"1999\", \"slug\": \"fresh\","
                + " \"contentType\": \"content_article\", \"link\": \"https://www.newssite.example/news/fresh/\","
                + " \"datePublished\": 1900000000, \"title\": \"A story from this morning\", \"article\": {\"bodyChunks\": []}}");
        // The river sits two levels under the SwipeRefreshLayout; this cast depends on that
        // nesting.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent().getParent();
        // mid-river, the drag scrolls the river up and starts no refresh
        list.scrollBy(0, 1500);
        // The offset is taken before the drag, so the check can show the drag scrolled the list
        // back up.
        int offset = list.computeVerticalScrollOffset();
        dragDown(main);
        // Away from the top, the list takes the drag itself and the refresh layout stays idle.
        assertTrue(!swipe.isRefreshing() && list.computeVerticalScrollOffset() < offset);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // At position 0 the list can't scroll up any further, so the same drag goes to the
        // SwipeRefreshLayout, which enters its refreshing state.
        dragDown(main);
        assertTrue(swipe.isRefreshing());
        // Robolectric runs the spinner's move to its place to the end but leaves out the draw pass that then tells the
        // spinner (View.onAnimationEnd), on which SwipeRefreshLayout starts the refresh: that call is made here.
        View spinner = TestStart.await(() -> {
            for (int i = 0; i < swipe.getChildCount(); i++) {
                View child = swipe.getChildAt(i);
                // The spinner is matched by its simple class name rather than by type; it counts
                // as in place once its move animation is cleared.
                if (child.getClass().getSimpleName().equals("CircleImageView") && child.getAnimation() == null) return child;
            }
            return null;
        });
        java.lang.reflect.Method ended = spinner.getClass().getMethod("onAnimationEnd");
        ended.setAccessible(true);
        // The call goes through reflection to the spinner's own onAnimationEnd, the call that
        // SwipeRefreshLayout waits on before it starts the refresh.
        ended.invoke(spinner);
        // The refresh counts as done when the spinner has stopped and the adapter of the list,
        // looked up again by id, has the published story at index 0.
        TestStart.await(() -> !swipe.isRefreshing() && "A story from this morning".equals(
                ((ContentListAdapter) ((RecyclerView) main.findViewById(R.id.news_list)).getAdapter()).getContents().get(0).getTitle()) ? swipe : null);
    }

    private static void dragDown(MainActivity main) {
        // Sends a down at (160, 300), then ten moves 30 pixels lower each, 16 ms apart, ending at
        // y 600, then an up at 200 ms. This 300-pixel drag passes through the activity's full
        // touch dispatch, so parents can intercept it as they would a finger's.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
        for (int i = 1; i <= 10; i++) main.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 160, 300 + 30 * i, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 160, 600, 0));
    }

    static TextView textView(View root, String text) {
        // Depth-first search for the first TextView whose text equals the given string exactly. It
        // returns null if there is none, so a caller that reads positions from the result then
        // throws.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root that answers a click and shows a text: a featured page. */
    static View clickable(View root) {
        // A hidden or gone view is skipped together with all its children, so a page not on screen
        // is never picked.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // The parent is tested before its children, so the whole clickable page is returned rather
        // than a text inside it.
        if (root.hasOnClickListeners() && !texts(root).isEmpty()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void articlePageRendersTheItemsChunks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagedContentActivity pager = openPager(tapRow(main, TestStart.newsRiver(main), 1));
        // Waits for a body heading, so the page has rendered before its first text is read.
        List<String> page = TestStart.await(() -> {
            List<String> t = texts(pager.findViewById(R.id.chunked_content));
            return t.contains("How we tested") ? t : null;
        });
        // Intro (title, description, author), a heading and a paragraph of the body.
        assertEquals("The phone cameras that won our low-light test", page.get(0));
        assertTrue(page.toString(), page.contains("Dana Reyes"));
        assertTrue(page.toString(), page.contains("Each phone shot the scene in its night mode at default settings."));
    }

    @Test
    public void articlePagerSwipesToTheNextItemOfTheRiver() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagedContentActivity pager = openPager(tapRow(main, TestStart.newsRiver(main), 1));
        // The pager's ViewPager is found by type under the decor view; await keeps looking until
        // it is attached.
        ViewPager pages = TestStart.await(() -> firstOf(pager.getWindow().getDecorView(), ViewPager.class));
        int at = pages.getCurrentItem();
        // Passing false moves to the page at once, with no scroll animation to wait out.
        pages.setCurrentItem(at + 1, false);
        TestStart.await(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                View child = pages.getChildAt(i);
                // The page on screen is the child whose left edge equals the pager's scroll
                // position, since the ViewPager also keeps neighbouring pages as children.
                if (child.getLeft() - pages.getScrollX() == 0) {
                    List<String> t = texts(child.findViewById(R.id.chunked_content));
                    // The next page must be the river's next story, so the pager keeps the river's
                    // order.
                    if (!t.isEmpty() && t.get(0).equals("Noise-cancelling headphones drop to their lowest price")) return t;
                }
            }
            return null;
        });
    }

    static <T extends View> T firstOf(View view, Class<T> type) {
        // Depth-first, the view itself before its children. It returns null when nothing matches,
        // so an await around it keeps polling.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
