/*
 * A pager of search results whose adapter is built lazily from the Realm. On first access it finds
 * the SearchResults object whose searchQuery equals the fragment's search_query argument and wraps
 * that object's results list, and every page it creates is a new SearchListFragment. The injected
 * realmProvider must be set before getPagerAdapter is first called, after which the adapter is
 * cached.
 */
package app.search;

import android.os.BaseBundle;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.SearchResults;

import kotlin.jvm.functions.Function0;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.internal.Lambda;

import dagger.Lazy;

import kotlin.LazyKt;

public final class SearchResultsFragment extends ContentPagerFragment {

    public static final Companion Companion = new Companion();

    public Lazy<Realm> realmProvider;

    @Override
    public SearchResultsAdapter getPagerAdapter() {
        return resultsAdapter.getValue();
    }
        
    public final Lazy<Realm> getRealmProvider() {
        return realmProvider;
    }


    public final kotlin.Lazy<SearchResultsAdapter> resultsAdapter = LazyKt.lazy(new ResultsLookup());
    private class ResultsLookup extends Lambda<SearchResultsAdapter> implements Function0<SearchResultsAdapter> {
        ResultsLookup() {
            super(0);
        }

        @Override
        public SearchResultsAdapter invoke() {
            Realm realm = realmProvider.get();
            BaseBundle arguments = getArguments();
            SearchResults results = realm.where(SearchResults.class)
                    .equalTo("searchQuery", arguments != null ? arguments.getString("search_query") : null)
                    .findFirst();

            if (results != null) {
                RealmList<Content> list = results.getResults();
                if (list != null) {
                    SearchResultsAdapter adapter = new SearchResultsAdapter(list);
                    return adapter;
                }
            }
            // Null is returned when no stored result matches the query or the match has no results
            // list, and kotlin's lazy caches this null as well.
            return null;
        }
    }


    public final class SearchResultsAdapter extends ContentPagerFragment.ContentPagerAdapter {
        public SearchResultsAdapter(OrderedRealmCollection<Content> data) {
            // The Realm list is passed straight in as the page data, so the pages follow its
            // order.
            super(getChildFragmentManager(), data, false);
        }

        @Override
        public ContentPageFragment createFragment() {
            return new SearchListFragment();
        }

    }

    public static final class Companion {

    }
}
