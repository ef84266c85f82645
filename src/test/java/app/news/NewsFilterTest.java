package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.news.NewsFeedFragment;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The news filters: the hero cell opens the sheet; toggling a filter and applying resyncs the river with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsFilterTest {
    @Rule
    public final AppRule rule = new AppRule();

    private static String firstRowTitle(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row == null ? null : firstText(row.itemView);
    }

    private static String firstText(android.view.View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void applyingAFilterResyncsTheRiverWithIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        assertEquals("The phone cameras that won our low-light test", firstRowTitle(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_activate_cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsFeedFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFeedFragment) news = (NewsFeedFragment) f;
        }
        NewsFilterBottomSheet sheet = (NewsFilterBottomSheet) news.getChildFragmentManager().findFragmentByTag("filter_dialog");
        RecyclerView filters = sheet.getBinding().filtersList;
        assertEquals(3, filters.getAdapter().getItemCount());
        // "Laptops" on, then apply.
        ((NewsFilterViewHolder) filters.findViewHolderForAdapterPosition(1)).getBinding().button.performClick();
        sheet.getBinding().applyButton.performClick();

        TestStart.await(() -> "Compact laptop review: long battery, dim screen".equals(firstRowTitle(list)) ? list : null);
        assertTrue(((app.content2.ContentListAdapter) list.getAdapter()).getContents().size() <= 3);
    }
}
