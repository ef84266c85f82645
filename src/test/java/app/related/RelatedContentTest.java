/*
 * Opens an article from the news river, finds its related-content row and checks the row's title
 * and picture layout. It then taps the row and follows the started intent into a second pager that
 * must show the same title. Each screen is built from the intent the previous one started, because
 * Robolectric records the start and does not launch the activity itself.
 */
package app.related;

import static com.elrito.cnet.TestStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.RelatedListItemBindingImpl;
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

/** Related content under an article: its rows show the server's related items and a tap opens the related pager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RelatedContentTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void relatedRowOpensTheRelatedPagerAtThatItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView river = TestStart.newsRiver(main);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the river's first story row.
        river.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The article screen is built from the intent the tap recorded on the main activity.
        PagedContentActivity article = Robolectric.buildActivity(PagedContentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView page = TestStart.list(article, R.id.chunked_content, 1);
        // Each position is scrolled into view and the looper idled first, because RecyclerView
        // only has holders for positions it has laid out.
        RelatedContentViewHolder related = TestStart.await(() -> {
            for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
                page.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = page.findViewHolderForAdapterPosition(i);
                if (holder instanceof RelatedContentViewHolder) return (RelatedContentViewHolder) holder;
            }
            return null;
        });
        String title = texts(related.itemView).get(0);
        // The article's first related item on the server (a0001 lists a0002, v0001).
        assertEquals("Five settings that make your phone battery last longer", title);
        // its picture, once in, keeps its image's shape and covers its loading ring
        ImageView picture = ((RelatedListItemBindingImpl) related.getBinding()).mboundView1;
        // Waits until the row is no longer waiting for layout and the picture has a drawable, so
        // the measured sizes are final.
        Drawable image = TestStart.await(() -> related.itemView.isLayoutRequested() ? null : picture.getDrawable());
        // The condition says the picture is no taller relative to its width than the image. For
        // example, a 400 by 300 image in a view 200 wide allows a height of up to 150, since 150 ×
        // 400 = 200 × 300.
        assertTrue(picture.getHeight() + "x" + picture.getWidth(),
                picture.getHeight() * image.getIntrinsicWidth() <= picture.getWidth() * image.getIntrinsicHeight());
        // The loading ring's bounds must lie entirely inside the picture's bounds.
        assertTrue(TestStart.bounds(picture).contains(TestStart.bounds(related.getBinding().loadingIndicator)));

        related.itemView.performClick();
        // The tap's intent names the "Related" data source and carries the ids that the pager
        // pages through.
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals("Related", open.getStringExtra("data_source_name"));
        assertTrue(Arrays.asList(open.getStringArrayExtra("related_content_ids")).contains("a0002"));
        PagedContentActivity pager = Robolectric.buildActivity(PagedContentActivity.class, open).setup().get();
        // Waits until the new pager's content shows the tapped item's title.
        TestStart.await(() -> {
            List<String> shown = texts(pager.findViewById(R.id.chunked_content));
            return shown.contains(title) ? shown : null;
        });
    }
}
