/*
 * Opens article a0004 from the News river and builds every row of its body list by hand. Each row
 * becomes its holder's class name followed by the resource names of its visible views. The rows
 * are read once before and once after consent is broadcast for Google and Twitter. The test then
 * checks that the embed rows are absent before consent and, after it, follow the paragraph with
 * their placeholders showing.
 */
package app.content2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import consent.ConsentManagementEventReceiver;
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

/** An article's YouTube and Twitter embeds render their placeholder rows, only with the user's consent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmbedsTest {
    @Rule
    public final AppRule rule = new AppRule();

    /** The rows of the article page a0004 (a paragraph, a YouTube video and a tweet), opened as the river opens it. */
    private static List<String> rowsOfEmbedsPage(MainActivity main) throws Exception {
        PagedContentActivity pager = TestStart.pagerAt(main, "News", "a0004", "content_article");
        RecyclerView page = TestStart.list(pager, R.id.chunked_content, 1);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) page.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding each holder straight through the adapter builds every position
            // without a scroll or layout pass, so rows that would sit off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(page, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Running the main looper lets work that binding posted finish before the row's views
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(holder.getClass().getSimpleName() + " " + shown(holder.itemView));
        }
        return rows;
    }

    @Test
    public void embedsShowOnlyOnceTheUserConsentsToTheirVendors() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        List<String> before = rowsOfEmbedsPage(main);
        // the consent service broadcasts the user's choice; the receiver the activities register stores it
        for (String vendor : new String[] {"Google", "Twitter"}) {
            main.sendBroadcast(new Intent(ConsentManagementEventReceiver.ACTION_CONSENT_CHANGED)
                .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENT_TYPE, vendor)
                .putExtra(ConsentManagementEventReceiver.EXTRA_CONSENTED, true));
        }
        // The broadcasts are delivered on the main looper, so idling here makes the stored consent
        // take effect before the second read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> after = rowsOfEmbedsPage(main);
        assertFalse(before.toString(), before.stream().anyMatch(r -> r.startsWith("YoutubeVideo") || r.startsWith("TwitterTweet")));
        // after the paragraph, each embed's row with its placeholder showing
        int paragraph = after.indexOf("ParagraphViewHolder []");
        assertEquals(after.toString(), "YoutubeVideoViewHolder [loading_indicator, loading_indicator]", after.get(paragraph + 1));
        assertEquals(after.toString(), "TwitterTweetViewHolder [loading_indicator, loading_indicator]", after.get(paragraph + 2));
    }

    private static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view is skipped together with its whole subtree, so only a row's shown parts
        // are named.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID) out.add(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
