package app.content2;

import static com.elrito.cnet.TestStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The article page renders a served item's chunks by its content type: a review's summary, a gallery's items. */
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
            page.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = page.findViewHolderForAdapterPosition(i);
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

    @Test
    public void galleryPageShowsItsItemsInOrder() throws Exception {
        List<String> rows = rowsOfPageAt("g0001", "content_gallery");
        int plug = rows.indexOf("GalleryItemViewHolder [Staff, Plug, 1]");
        assertTrue(rows.toString(), plug > 0);
        assertEquals("GalleryItemViewHolder [Staff, Bulb, 2]", rows.get(plug + 1));
    }
}
