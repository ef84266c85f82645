package com.elrito.cnet.sections.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import com.elrito.cnet.AppRule;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The search box asks the suggestions provider, as the searchable config of SearchActivity names it, with the typed
 * text as its selection argument: the provider fetches the server's smart-search matches and ends with the see-all row.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchSuggestionsProviderTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void typedQueryGivesTheServersMatchesThenSeeAll() throws Exception {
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
        // The row carries "id|type|position" of the first match, the robot vacuum deal.
        assertEquals("5002|content_deal|0",
                cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA)));
        assertEquals(Intent.ACTION_VIEW, cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        cursor.moveToLast();
        assertEquals(Intent.ACTION_SEARCH, cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        assertEquals("robot vacuum", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
        cursor.close();
    }
}
