package com.elrito.cnet.sections.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import com.elrito.cnet.AppRule;
import com.elrito.cnet.SingleContentActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The search box asks the suggestions provider, as the searchable config of SearchActivity names it, with the typed
 * text as its selection argument: the provider fetches the server's smart-search matches, each shown by its list title,
 * and ends with the see-all row; a picked match opens its item.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchSuggestionsProviderTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void typedQueryGivesTheServersMatchesThenSeeAllAndAPickOpensTheItem() throws Exception {
        Context app = rule.application();
        // Android creates the manifest's provider for its authority; the app injects its API client.
        Robolectric.setupContentProvider(SearchSuggestionsProvider.class, "com.elrito.cnet.search");
        SearchableInfo searchable = SearchableInfo.getActivityMetaData(app, app.getPackageManager().getActivityInfo(
                new ComponentName(app, SearchActivity.class), PackageManager.GET_META_DATA), 0);
        SearchManager searchManager = (SearchManager) app.getSystemService(Context.SEARCH_SERVICE);

        // The search box asks off the main thread, while the main looper delivers the answer.
        AtomicReference<Cursor> result = new AtomicReference<>();
        Thread filter = new Thread(() -> result.set(searchManager.getSuggestions(searchable, "robot vacuum")));
        filter.start();
        while (filter.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Cursor cursor = result.get();
        // Two matches; without a high-density display the list drops its last match.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // The row shows the first match, the robot vacuum deal, and carries its "id|type|position".
        assertEquals("Robot vacuum is half price today", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        String picked = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        assertEquals("5002|content_deal|0", picked);
        assertEquals(Intent.ACTION_VIEW, cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        cursor.moveToLast();
        assertEquals(Intent.ACTION_SEARCH, cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        assertEquals("robot vacuum", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
        cursor.close();

        // A pick goes to the open search screen, which the manifest keeps single on top: it opens the picked item.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, SearchActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        search.newIntent(new Intent(Intent.ACTION_VIEW).setComponent(searchable.getSearchActivity())
                .putExtra(SearchManager.EXTRA_DATA_KEY, picked));
        Intent opened = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(SingleContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5002", opened.getStringExtra("content_id"));
    }
}
