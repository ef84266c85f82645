/*
 * Serves live search suggestions to the Android search framework as a read-only content provider.
 * Each query takes the typed text from the first selection argument and starts a fetch through the
 * injected client. It then blocks for up to two seconds while the fetch callback fills a fresh
 * MatrixCursor, and appends a "see all" row that reissues the text as a full search. Only the
 * latest fetch is kept in suggestionsCall, so a new query cancels the one before it.
 */
package com.elrito.cnet.sections.search

import android.app.SearchManager
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.ui.extensions.android.content.isDisplayHighDensity
import com.elrito.cnet.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.inject.InjectingProvider
import retrofit2.Call
import app.sync.RealmApiClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchSuggestionsProvider : InjectingProvider() {
    @Inject
    lateinit var mobileAPIClient: RealmApiClient

    /**
     * The fetch still in flight, kept across query calls so the next query can cancel it before
     * starting its own.
     */
    private var suggestionsCall: Call<ListResponse<Content>>? = null

    /**
     * Read from resources on every access, and null when the provider has no context.
     */
    private val seeAllLabel: String?
        get() = context?.resources?.getString(R.string.title_products_search_see_all_results)

    override fun onCreate(): Boolean {
        super.onCreate()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // cancel previous suggestions call if still active
        suggestionsCall?.cancel()
        suggestionsCall = null

        // A fresh cursor for each query; its fetch callback writes into this one only.
        val cursor = MatrixCursor(COLUMNS)
        Log.v("SearchSuggestions", "query -> uri: $uri | projection: ${projection?.joinToString(",")} | selectionArgs: ${selectionArgs?.joinToString(",")} | sortOrder: $sortOrder")
        // The logs before and after this use the same Crashlytics key, so each write replaces the
        // last and only the latest stage of the latest query is kept.
        FirebaseCrashlytics.getInstance().setCustomKey("SearchSuggestions::query", "uri: $uri | projection: ${projection?.joinToString(",")} | selectionArgs: ${selectionArgs?.joinToString(",")} | sortOrder: $sortOrder")

        val searchQuery = selectionArgs?.firstOrNull()
        Log.v("SearchSuggestions", "query -> searchQuery: $searchQuery")
        FirebaseCrashlytics.getInstance().setCustomKey("SearchSuggestions::query", "searchQuery: $searchQuery")

        // A null or empty query returns an empty cursor, without even the "see all" row.
        if ((searchQuery != null) && (searchQuery.isNotEmpty())) {
            val latch = CountDownLatch(1)

            // fetch the matching results - it will automatically populate this query's cursor via the handler
            suggestionsCall = mobileAPIClient.fetchSmartSearchList(searchQuery) { data, _, e ->
                if ((e == null) && (data != null)) {
                    Log.v("SearchSuggestions", "query -> data: ${data.map { "id: ${it.id} | contentType: ${it.contentType} | listTitle: ${it.listTitle}" }}")
                    FirebaseCrashlytics.getInstance().setCustomKey("SearchSuggestions::query", "data: ${data.map { "id: ${it.id} | contentType: ${it.contentType} | listTitle: ${it.listTitle}" }}")
                    // High-density displays get every result; other displays get a trimmed list.
                    val searchResults = if (context?.isDisplayHighDensity() == true) {
                        data
                    } else {
                        // For example, 10 results keep 4 and 3 results keep 2. A single result
                        // gives maxCount 0, so the whole list of one is kept, and an empty list
                        // stays empty.
                        val maxCount = if (data.size < 4) data.size - 1 else 4
                        if (maxCount > 0) data.subList(0, maxCount) else data
                    }
                    // Values follow the COLUMNS order: _id is the position, extra data packs
                    // "id|contentType|position", and the query and icon slots stay null.
                    searchResults.forEachIndexed { i, item ->
                        cursor.addRow(arrayOf(i, item.listTitle, Intent.ACTION_VIEW, null, "${item.id}|${item.contentType}|$i", null))
                    }
                }
                // Every response counts down, whether it succeeded or not.
                latch.countDown()
            }

            // wait for the call to complete
            latch.await(2, TimeUnit.SECONDS)
            // The result of await is ignored, so after a timeout the cursor holds only the rows
            // written so far. The "see all" row added next gets an _id equal to the rows already
            // present, for example 4 after four results.
            suggestionsCall?.cancel() // just in case

            // add the "see all" item with the search query as intent query
            cursor.addRow(arrayOf(cursor.count, seeAllLabel, Intent.ACTION_SEARCH, searchQuery, null, R.drawable.ic_arrow_forward))
        }

        return cursor
    }

    override fun getType(uri: Uri): String? {
        // Returns the same suggestion-directory MIME type for any uri.
        return "vnd.android.cursor.dir/vnd.android.search.suggest"
    }

    /**
     * The provider is read-only, so insert, delete and update all throw.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * addRow is positional, so every row array in query must list its values in exactly this
         * order.
         */
        val COLUMNS = arrayOf(
                "_id", // must include this column
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
                SearchManager.SUGGEST_COLUMN_QUERY,
                SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
                SearchManager.SUGGEST_COLUMN_ICON_2
        )
    }
}
