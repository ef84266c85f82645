package com.elrito.cnet.sections.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.newsfilter.NewsFilterContext;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;

import com.elrito.cnet.AppRule;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The system's search box asks the suggestions provider with the typed text as its selection
 * argument: the provider fetches the server's smart-search matches and ends with the see-all row.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchSuggestionsProviderTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void typedQueryGivesTheServersMatchesThenSeeAll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("suggestions.realm").inMemory().build());
        Provider<Realm> realms = () -> realm;
        SettingsStore settings = new SettingsStore(context, PreferenceManager.getDefaultSharedPreferences(context));
        settings.setMobileApiBaseUrl(rule.server().getBaseUrl());
        SearchSuggestionsProvider provider = new SearchSuggestionsProvider();
        provider.mobileAPIClient = new RealmApiClient(realms, realms, realms, realms, realms, realms, realms, realms,
                realms, context.getSharedPreferences("mobileapi", Context.MODE_PRIVATE), settings.getMobileApiBaseUrl(),
                context, settings, new NewsFilterContext(context.getSharedPreferences("news_filters", Context.MODE_PRIVATE),
                List.of()), FirebaseAnalytics.getInstance(context));

        // The system queries a provider off the main thread, while the main looper delivers the answer.
        AtomicReference<Cursor> result = new AtomicReference<>();
        Thread binder = new Thread(() -> result.set(provider.query(Uri.parse("content://suggestions/search_suggest_query"),
                null, null, new String[]{"robot vacuum"}, null)));
        binder.start();
        while (binder.isAlive()) {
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
        realm.close();
    }
}
