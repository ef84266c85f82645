package com.elrito.cnet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import app.fenmetra.ProductCategoryFragment;
import com.elrito.android.mobileapi.model.Content;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The Products tab, from the start: Main's second tab lists the server's best lists; a tap opens one in its pager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductsTabTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void productsTabListsTheServersCollections() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        List<String> titles = new ArrayList<>();
        RecyclerView list = null;
        for (int i = 0; i < 50 && titles.size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            titles.clear();
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof ProductCategoryFragment && f.getView() != null) {
                    list = f.getView().findViewById(R.id.product_category_list);
                    for (Content c : ((ContentListAdapter) list.getAdapter()).getContents()) {
                        titles.add(c.getTitle());
                    }
                }
            }
        }
        // the tab's own list (syncFenmeTraList: the server's best lists), which its rows open
        assertEquals(Arrays.asList("Best laptops for students", "Best smart plugs and how to set them up"), titles);

        // a tap on a category opens its pager at that article; the row as the tab's adapter makes and binds it (Robolectric
        // draws no frame, so the tabs' pager never ends its scroll to the tab and the list is not laid out)
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("FenmeTra", open.getStringExtra("data_source_name"));
        PagedContentActivity pager = Robolectric.buildActivity(PagedContentActivity.class, open).setup().get();
        TestStart.await(() -> TestStart.texts(pager.findViewById(R.id.chunked_content)).contains("Best laptops for students") ? pager : null);
    }
}
