package app.content2;

import static com.elrito.cnet.TestStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.analytics.AnalyticsEvents;
import app.databinding.ContentPageBinding;
import app.databinding.ContentPageBindingImpl;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.elrito.cnet.extensions.DynamicImageView;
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

        // a tap on the bar leads out to the reseller's link with the page view's sub id, in the app's browser
        shadowOf(pager.getApplication()).clearNextStartedActivities();
        bar.performClick();
        Intent browser = TestStart.await(() -> shadowOf(pager.getApplication()).getNextStartedActivity());
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        Object guid = FragmentManager.<ContentPageFragment>findFragment(page).getLinkMovementMethod().contextData
            .getValue(AnalyticsEvents.DataKey.PageViewGUID.toString());
        assertEquals("https://shop-one.example/compact-13?subid2=" + guid, browser.getStringExtra(WebBrowserIntents.EXTRA_URL));

        // scrolled on, the header's back button and bookmark fade out with its bar and leave the texts clear
        assertTrue(binding.backButton.isShown() && ((ContentPageBindingImpl) binding).mboundView14.isShown());
        list.scrollBy(0, 200);
        TestStart.await(() -> binding.toggleView.getVisibility() == View.GONE ? true : null);
        assertTrue(!binding.backButton.isShown() && !((ContentPageBindingImpl) binding).mboundView14.isShown());
    }

    @Test
    public void galleryPageShowsItsItemsInOrder() throws Exception {
        List<String> rows = rowsOfPageAt("g0001", "content_gallery");
        int plug = rows.indexOf("GalleryItemViewHolder [Staff, Plug, 1]");
        assertTrue(rows.toString(), plug > 0);
        assertEquals("GalleryItemViewHolder [Staff, Bulb, 2]", rows.get(plug + 1));
    }

    /**
     * An article of the test's own with a review block, an ordered list, a perf chart, a geekbox chart, a gallery, a
     * captioned image, a listicle and a buy button: each row's texts lie on the screen's width with a size of their
     * own and under no image, no image stands taller than the screen, and the star rating is as wide as its stars.
     */
    @Test
    public void articleBlocksShowEachTextOnScreenAndNoImageTallerThanIt() throws Exception {
        rule.server().publish("""
            {"_uuid": "r0900", "_urlPath": "/reviews/blocks/", "id": "3900", "slug": "blocks", "contentType": "content_review",
             "link": "https://www.newssite.example/reviews/blocks/", "datePublished": 1900000000, "title": "Blocks review",
             "review": {"good": "Good part", "bad": "Bad part", "bottomLine": "Bottom part", "rating": 7.5, "starRating": 3.5,
              "subRatings": [{"name": "Design", "rating": "8"}, {"name": "Speed", "rating": "6"}],
              "bodyChunks": [
               {"type": "ol", "data": {"items": ["Step one", "Step two", "Step three"]}},
               {"type": "perf_chart", "data": {"chartName": "Frame rate", "explanation": "Higher is better", "tests": ["Game"],
                 "products": [{"productName": "Phone A", "ratings": ["45 fps"]}, {"productName": "Phone B", "ratings": ["30 fps"]}]}},
               {"type": "geekbox_chart", "data": {"chartName": "Specs", "chart": [["Name", "Weight", "Price"], ["Alpha", "1 kg", "$10"]]}},
               {"type": "gallery", "data": {"id": "gal1", "title": "Gallery title", "count": 2,
                 "imageUrl": "{base}/images/g0001.png", "imageWidth": 1200, "imageHeight": 675}},
               {"type": "image", "data": {"id": "img1", "imageUrl": "{base}/images/a0001.png", "caption": "Image caption",
                 "imageWidth": 1200, "imageHeight": 675}},
               {"type": "cnetlisticle", "data": {"title": "Listicle title", "description": "Listicle text",
                 "linkUrl": "https://shop-one.example/l", "offerUrl": "https://shop-one.example/o", "offerMerchant": "Shop One",
                 "imageUrl": "{base}/images/a0002.png",
                 "imageWidth": 1200, "imageHeight": 675}},
               {"type": "buybutton", "data": {"title": "Buy it", "url": "https://shop-one.example/b"}}]}}""");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        PagedContentActivity pager = TestStart.pagerAt(main, "News", "r0900", "content_review");
        RecyclerView page = TestStart.list(pager, R.id.chunked_content, 1);
        int width = pager.getResources().getDisplayMetrics().widthPixels;
        int height = pager.getResources().getDisplayMetrics().heightPixels;
        List<String> shown = new ArrayList<>();
        List<String> wrong = new ArrayList<>();
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            int position = i;
            List<View> views = new ArrayList<>();
            // the row once placed and laid out with its pictures in
            TestStart.await(() -> {
                page.scrollToPosition(position);
                RecyclerView.ViewHolder holder = page.findViewHolderForAdapterPosition(position);
                views.clear();
                if (holder == null || holder.itemView.isLayoutRequested()) return null;
                shownViews(holder.itemView, views);
                return views.stream().anyMatch(v -> v instanceof DynamicImageView && ((ImageView) v).getDrawable() == null) ? null : holder;
            });
            for (View v : views) {
                Rect r = TestStart.bounds(v);
                if (v instanceof ImageView && r.height() > height) wrong.add("image " + r.toShortString());
                if (v instanceof RatingBar && r.width() != ((RatingBar) v).getNumStars()
                        * ((RatingBar) v).getProgressDrawable().getIntrinsicWidth()) wrong.add("stars " + r.toShortString());
                if (!(v instanceof TextView)) continue;
                String text = ((TextView) v).getText().toString();
                shown.add(text);
                if (r.left < 0 || r.right > width || r.isEmpty()) wrong.add(text + " " + r.toShortString());
                for (View image : views) {
                    Rect under = TestStart.bounds(image);
                    if (image instanceof ImageView && !under.isEmpty() && Rect.intersects(r, under)) wrong.add(text + " under an image");
                }
            }
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("Speed", "6", "Bottom part", "Step three", "Phone B", "30 fps",
                "Alpha", "1 kg", "$10", "Gallery title", "Image caption", "Listicle title", "Buy it")));
        assertEquals(List.of(), wrong);
    }

    /** The view and those under it that are shown with something in them: texts with text, images, rating bars. */
    private static void shownViews(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ImageView || v instanceof RatingBar || v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownViews(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
