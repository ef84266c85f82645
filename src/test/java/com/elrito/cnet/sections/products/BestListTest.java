/*
 * Syncs the product category list through the app's mobile API client, then opens BestListActivity
 * on content c0001. It checks the thread selector, the product list below it and the switch to the
 * second thread. Finally it feeds the same threads back into the selector, read from the Realm
 * content, and checks that the tapped thread and its products survive. The titles helper reads the
 * ContentListAdapter's contents rather than row views, so it needs no layout pass.
 */
package com.elrito.cnet.sections.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import app.fenmetra.BestListThreadButtonBinding;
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

/** A collection of the synced product categories opens as a best list: its threads and the first thread's products, then the second's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BestListTest {
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Test
    public void bestListShowsTheCollectionsThreadsAndProducts() throws Exception {
        // The cast to the app's own Application class gives access to mobileApiClient.
        Application app = (Application) TestStart.startApplication();
        AtomicBoolean synced = new AtomicBoolean();
        // The callback receives data, meta and error. Only a completion without error marks the
        // sync done, and the Kotlin lambda must return Unit.INSTANCE.
        app.mobileApiClient.syncProductCategoryList(false, null, null, true, (data, meta, error) -> {
            synced.set(error == null);
            return Unit.INSTANCE;
        });
        // The activity is built only after the sync finished without error, so the categories it
        // shows are already in place.
        TestStart.await(() -> synced.get() ? true : null);

        Intent intent = new Intent(app, BestListActivity.class).putExtra("content_uuid", "c0001");
        BestListActivity activity = Robolectric.buildActivity(BestListActivity.class, intent).setup().get();
        BestListThreadSelectorLayout selector = activity.findViewById(R.id.thread_selector);
        RecyclerView list = activity.findViewById(R.id.product_best_list);
        // Waits until both thread buttons exist, the list carries a ContentListAdapter and that
        // adapter holds titles. titles(list) is called once to test and once to return, and the
        // adapter type check comes first so the cast inside titles cannot fail.
        List<String> titles = TestStart.await(() -> selector.getChildCount() < 2 || !(list.getAdapter() instanceof ContentListAdapter)
                || titles(list).isEmpty() ? null : titles(list));
        assertEquals(2, selector.getChildCount());
        assertEquals(Arrays.asList("The phone cameras that won our low-light test",
                "Five settings that make your phone battery last longer"), titles);
        // the threads show with a size, and the list below them on the screen
        int[] at = new int[2];
        // getLocationOnScreen fills at with x then y. at[1] is therefore the list's top, which
        // must fall inside the decor view's height.
        list.getLocationOnScreen(at);
        assertTrue(selector.getHeight() > 0 && list.getHeight() > 0 && at[1] < activity.getWindow().getDecorView().getHeight());

        // the second thread, tapped, shows its products
        ((BestListThreadButtonBinding) DataBindingUtil.getBinding(selector.getChildAt(1))).toggleButton.performClick();
        // The second thread holds one product. The list equal to that single title shows the tap
        // replaced the first thread's products.
        TestStart.await(() -> titles(list).equals(List.of("Night mode compared on six phones")) ? list : null);

        // the threads given again keep the tapped one checked, and its products stay
        selector.setThreads(activity.realmProvider.get().where(Content.class).equalTo("apiUUID", "c0001").findFirst().getCollection().getThreads());
        // After setThreads with the same Realm threads, the second button must still be checked
        // rather than selection falling back to the first.
        assertTrue(((BestListThreadButtonBinding) DataBindingUtil.getBinding(selector.getChildAt(1))).toggleButton.isChecked());
        assertEquals(List.of("Night mode compared on six phones"), titles(list));
    }

    /**
     * Returns the titles in adapter order. It assumes the list's adapter is a ContentListAdapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> result = new ArrayList<>();
        for (Content c : ((ContentListAdapter) list.getAdapter()).getContents()) result.add(c.getTitle());
        return result;
    }
}
