package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import app.ui.news.NewsFeedFragment;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The news filters: the hero cell opens the sheet; toggling a filter and applying resyncs the river with it; the filters hint. */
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

    /** Taps the hero's filter cell, turns the sheet's filter at that position on and applies: the News fragment. */
    private static NewsFeedFragment applyFilter(MainActivity main, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_activate_cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsFeedFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFeedFragment) news = (NewsFeedFragment) f;
        }
        NewsFilterBottomSheet sheet = (NewsFilterBottomSheet) news.getChildFragmentManager().findFragmentByTag("filter_dialog");
        RecyclerView filters = sheet.getBinding().filtersList;
        assertEquals(3, filters.getAdapter().getItemCount());
        View toggle = ((NewsFilterViewHolder) filters.findViewHolderForAdapterPosition(position)).getBinding().button;
        Object off = toggle.getBackground().getCurrent();
        toggle.performClick();
        assertNotSame(off, toggle.getBackground().getCurrent()); // the toggle shows it is on
        sheet.getBinding().applyButton.performClick();
        return news;
    }

    @Test
    public void applyingAFilterResyncsTheRiverWithIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        assertEquals("The phone cameras that won our low-light test", firstRowTitle(list));
        // the hero's filter cell shows its label, where a user can tap it
        View cell = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_activate_cell);
        assertEquals(List.of("Latest News"), TestStart.texts(cell));
        assertTrue(cell.getHeight() > 0);

        applyFilter(main, list, 1); // "Laptops"
        TestStart.await(() -> "Compact laptop review: long battery, dim screen".equals(firstRowTitle(list)) ? list : null);
        // the hero's label names the filter, and its loading bar is gone once the filtered river has come in
        View hero = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(List.of("Laptops"), TestStart.texts(hero.findViewById(R.id.filter_activate_cell)));
        assertEquals(View.GONE, hero.findViewById(R.id.filter_indicator).getVisibility());
        ContentListAdapter adapter = (ContentListAdapter) list.getAdapter();
        assertTrue(adapter.getContents().size() <= 3);
        // scrolled to its end, the filtered river shows its last story: no ad row counted past it
        String last = adapter.getContents().get(adapter.getContents().size() - 1).getTitle();
        assertEquals(last, firstText(TestStart.lastRow(list)));
    }

    /** With a filter on, the filters hint shows its texts on a return to the tab, once. */
    @Test
    public void theFiltersHintShowsOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = TestStart.newsRiver(controller.get());
        NewsFeedFragment news = applyFilter(controller.get(), list, 1);
        controller.pause().resume();
        DialogFragment hint = TestStart.await(() -> (DialogFragment) news.getChildFragmentManager().findFragmentByTag("Onboarding_Fragment_TAG"));
        assertEquals(List.of("Your river is filtered", "Tap the label above to change the topics it shows"),
                TestStart.await(() -> hint.getView() == null ? null : TestStart.texts(hint.getView())));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(news.getChildFragmentManager().findFragmentByTag("Onboarding_Fragment_TAG"));
    }
}
