package app.content2;

import static com.elrito.cnet.TestStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.ContentPageBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.elrito.android.webbrowser.WebBrowserActivity;
import browser.WebBrowserIntents;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The article page renders a served item's chunks by its content type (a review's summary, a gallery's items) and lays
 * them out where they can be read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ArticlePageTest {
    @Rule
    public final AppRule rule = new AppRule();

    /** Main's river is in; then the article pager is opened at one of its items as the river's tap opens it. */
    private static List<String> rowsOfPageAt(String uuid, String contentType) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        PagedContentActivity pager = TestStart.pagerAt(main, "News", uuid, contentType);
        RecyclerView page = TestStart.list(pager, R.id.chunked_content, 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            int position = i;
            // the row once a layout pass after the scroll has placed it
            RecyclerView.ViewHolder holder = TestStart.await(() -> {
                page.scrollToPosition(position);
                return page.findViewHolderForAdapterPosition(position);
            });
            rows.add(holder.getClass().getSimpleName() + " " + texts(holder.itemView));
        }
        return rows;
    }

    @Test
    public void reviewPageShowsItsRatingSubRatingsAndBody() throws Exception {
        List<String> rows = rowsOfPageAt("r0001", "content_review");
        assertTrue(rows.toString(), rows.contains("ReviewViewHolder [7.8, Design, 8, Performance, 7, The Good, "
                + "Battery lasts 14 hours; light and quiet., The Bad, The screen is hard to read in sunlight., "
                + "The Bottom Line, Buy it for the battery, not the screen.]"));
        assertTrue(rows.toString(), rows.contains("ParagraphViewHolder [We used the laptop as our only computer for two weeks.]"));
    }

    /**
     * A page lays out its views where they can be read: no video area and no loading ring over a review with no video,
     * its first texts below the header, the sticky bar at the bottom with its reseller half, whose tap leads out.
     */
    @Test
    public void reviewPageTextsSitBetweenItsHeaderAndStickyBarWhichLeadsOutToTheReseller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        PagedContentActivity pager = TestStart.pagerAt(main, "News", "r0001", "content_review");
        // the page on screen, not its neighbours kept by the pager
        View page = TestStart.await(() -> {
            for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ContentPageFragment && c.getUserVisibleHint() && c.getView() != null) return c.getView();
                }
            }
            return null;
        });
        RecyclerView list = page.findViewById(R.id.chunked_content);
        View bar = page.findViewById(R.id.sticky_bottom_button);
        View title = TestStart.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("Compact laptop review: long battery, dim screen")) return list.getChildAt(i);
            }
            return null;
        });
        ContentPageBinding binding = DataBindingUtil.getBinding(page);
        assertEquals(View.GONE, binding.featuredVideo.getVisibility());
        assertEquals(View.GONE, binding.loadingIndicator.getVisibility());
        assertTrue(title.getTop() >= page.findViewById(R.id.toggle_view).getBottom());
        assertEquals(page.getHeight(), bar.getBottom());
        assertTrue(((View) list.getParent()).getBottom() <= bar.getTop());
        assertEquals(List.of("SEE AT SHOP ONE"), texts(bar));

        // a tap on the bar leads out to the reseller's link, in the app's browser
        shadowOf(pager.getApplication()).clearNextStartedActivities();
        bar.performClick();
        Intent browser = TestStart.await(() -> shadowOf(pager.getApplication()).getNextStartedActivity());
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://shop-one.example/compact-13", browser.getStringExtra(WebBrowserIntents.EXTRA_URL));
    }

    @Test
    public void galleryPageShowsItsItemsInOrder() throws Exception {
        List<String> rows = rowsOfPageAt("g0001", "content_gallery");
        int plug = rows.indexOf("GalleryItemViewHolder [Staff, Plug, 1]");
        assertTrue(rows.toString(), plug > 0);
        assertEquals("GalleryItemViewHolder [Staff, Bulb, 2]", rows.get(plug + 1));
    }
}
