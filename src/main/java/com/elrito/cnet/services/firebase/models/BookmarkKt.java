/*
 * Helpers over bookmark collections that serialize them to a JSON array and look one up by a
 * content item's API UUID, with contains built on find.
 */
package com.elrito.cnet.services.firebase.models;

import com.elrito.android.mobileapi.model.Content;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class BookmarkKt {

    /**
     * JSONArray.put returns the same array, so the reassignment keeps one array; elements follow
     * the collection's iteration order, and an empty collection gives an empty array.
     */
    public static final JSONArray toJSONArray(Collection<Bookmark> bookmarks) {
        JSONArray result = new JSONArray();
        Iterator<Bookmark> iterator = bookmarks.iterator();
        while (iterator.hasNext()) {
            result = result.put(iterator.next().toJSONObject());
        }
        return result;
    }

    public static final Bookmark find(Collection<Bookmark> bookmarks, Content content) {
        // Invalid content never matches, and no scan is made.
        if (!content.isValid()) {
            return null;
        }

        Iterator<Bookmark> iterator = bookmarks.iterator();
        while (iterator.hasNext()) {
            Bookmark bookmark = iterator.next();
            // The first match wins, so with duplicate UUIDs later bookmarks are never returned.
            if (Intrinsics.areEqual(bookmark.getUuid(), content.getApiUUID())) {
                return bookmark;
            }
        }

        return null;
    }

    public static final boolean contains(Collection<Bookmark> bookmarks, Content content) {
        return find(bookmarks, content) != null;
    }
}
