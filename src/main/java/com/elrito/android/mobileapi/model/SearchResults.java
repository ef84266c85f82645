/*
 * Keeps the Content list for one search query in Realm, with the query string as the primary key
 * so each query maps to one stored record. getSearchQuery throws while the query is unset, and
 * setSearchQuery rejects null. The results list starts empty, and its setter also rejects null.
 * Access goes through realmGet$/realmSet$ so a Realm proxy can serve the values.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrito_android_mobileapi_model_SearchResultsRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class SearchResults extends RealmObject implements com_elrito_android_mobileapi_model_SearchResultsRealmProxyInterface {
    @PrimaryKey
    public String searchQuery;
    private RealmList<Content> results;

    public SearchResults() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list starts empty rather than null, so a query with no hits reads as zero results.
        this.realmSet$results(new RealmList<>());
    }

    public final String getSearchQuery() {
        String searchQuery = this.realmGet$searchQuery();
        if (searchQuery != null) {
            return searchQuery;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchQuery");
        return null;
    }

    public final void setSearchQuery(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "<set-?>");
        this.realmSet$searchQuery(searchQuery);
    }

    public final RealmList<Content> getResults() {
        return this.realmGet$results();
    }

    public final void setResults(RealmList<Content> results) {
        Intrinsics.checkNotNullParameter(results, "<set-?>");
        this.realmSet$results(results);
    }

    @Override
    public String realmGet$searchQuery() {
        return this.searchQuery;
    }

    @Override
    public RealmList realmGet$results() {
        return this.results;
    }

    public void realmSet$searchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void realmSet$results(RealmList results) {
        this.results = results;
    }
}
