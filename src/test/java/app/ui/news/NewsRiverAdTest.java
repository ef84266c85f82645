package app.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.TestStart;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The News river's ad slots ask for their ads, collapse on no fill (no ring left), and the stories stay whole around them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsRiverAdTest {
    // the in-memory Realm outlives a test in this JVM: drop the lists an earlier test stored
    @Rule
    public final AppRule rule = new AppRule().clearingRealms(false);

    @Test
    public void riverAdSlotsHideOnNoFillAndTheStoriesStayWhole() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // the river may first show what an earlier start stored; the served list brings the slots
        TestStart.await(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == ContentListAdapter.ViewType.GoogleDFP.ordinal()) return i;
            }
            return null;
        });
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // each row as the river's adapter makes and binds it
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            shadowOf(Looper.getMainLooper()).idle();
            View ad = holder.itemView.findViewById(com.elrito.android.ui.contentrendering.mobileapi.R.id.dfp_container);
            // hidden: the slot collapses to its padding, its loading ring gone with it
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            boolean collapsed = holder.itemView.getMeasuredHeight() == holder.itemView.getPaddingTop() + holder.itemView.getPaddingBottom();
            View ring = holder.itemView.findViewById(com.elrito.android.ui.contentrendering.mobileapi.R.id.loading_indicator);
            rows.add(ad != null ? "ad " + (ad.getVisibility() != View.VISIBLE && ring.getVisibility() != View.VISIBLE && collapsed ? "hidden" : "shown") : firstText(holder.itemView));
        }
        // the hero, then the stories newest first, with the list's slot at 2 and every fourth row after it
        assertEquals(List.of("The phone cameras that won our low-light test", "ad hidden",
                "Noise-cancelling headphones drop to their lowest price", "Night mode compared on six phones",
                "Compact laptop review: long battery, dim screen", "ad hidden",
                "Five settings that make your phone battery last longer", "Smart home gadgets we tried this year",
                "Robot vacuum is half price today", "ad hidden", "Phone buying guide", "Best laptops",
                "We let a robot vacuum clean a messy kitchen", "ad hidden", "Best smart plugs",
                "Budget phone review: great screen for the money", "Compact laptop gets a $200 discount"), rows.subList(1, 18));
        // every story of the page has its row beside the slots
        assertEquals(((ContentListAdapter) list.getAdapter()).getContents().size(), rows.subList(1, rows.size()).stream().filter(r -> !"ad hidden".equals(r)).count());
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getVisibility() == View.VISIBLE) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
