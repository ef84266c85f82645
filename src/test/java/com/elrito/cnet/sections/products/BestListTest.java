package com.elrito.cnet.sections.products;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.Application;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A collection of the synced product categories opens as a best list: its threads and the first thread's products. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BestListTest {
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Test
    public void bestListShowsTheCollectionsThreadsAndProducts() throws Exception {
        Application app = (Application) TestStart.startApplication();
        AtomicBoolean synced = new AtomicBoolean();
        app.mobileApiClient.syncProductCategoryList(false, null, null, true, (data, meta, error) -> {
            synced.set(error == null);
            return Unit.INSTANCE;
        });
        TestStart.await(() -> synced.get() ? true : null);

        Intent intent = new Intent(app, BestListActivity.class).putExtra("content_uuid", "c0001");
        BestListActivity activity = Robolectric.buildActivity(BestListActivity.class, intent).setup().get();
        BestListThreadSelectorLayout selector = activity.findViewById(R.id.thread_selector);
        RecyclerView list = activity.findViewById(R.id.product_best_list);
        List<String> titles = TestStart.await(() -> {
            if (selector.getChildCount() < 2 || !(list.getAdapter() instanceof ContentListAdapter)) return null;
            List<String> result = new ArrayList<>();
            for (Content c : ((ContentListAdapter) list.getAdapter()).getContents()) result.add(c.getTitle());
            return result.isEmpty() ? null : result;
        });
        assertEquals(2, selector.getChildCount());
        assertEquals(Arrays.asList("The phone cameras that won our low-light test",
                "Five settings that make your phone battery last longer"), titles);
    }
}
