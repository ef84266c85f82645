package com.elrito.cnet;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.cnet.sections.search.SearchActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Search: a submitted query lists the server's matching items. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void searchListsTheMatchingItems() throws Exception {
        Start.startApplication();
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        // The searchable activity receives the submitted query as a new intent.
        search.newIntent(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "laptop"));
        SearchActivity activity = search.get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 50 && titles.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView list = activity.findViewById(R.id.search_results);
            if (list.getAdapter() != null) {
                for (Content c : ((ContentListAdapter) list.getAdapter()).getContents()) {
                    titles.add(c.getTitle());
                }
            }
        }
        assertEquals(Arrays.asList("Compact laptop review: long battery, dim screen", "Best laptops for students",
                "Compact laptop gets a $200 discount"), titles);
    }
}
