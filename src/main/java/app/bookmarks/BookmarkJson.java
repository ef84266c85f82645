/*
 * Converts bookmarks into org.json values: toJson walks a collection and appends one object per
 * bookmark, built by toJsonObject from the uuid, content type, id, slug and creation time in epoch
 * milliseconds under fixed keys. A JSONException raised while building an object is rethrown
 * unchanged but undeclared through sneakyThrow, so callers have no checked exception to catch.
 */
package app.bookmarks;

import com.belreren.services.bookmarks.base.Bookmark;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookmarkJson {

    /**
     * The array follows the collection's iteration order, and an empty collection gives an empty
     * array.
     */
    public static JSONArray toJson(Collection<Bookmark> bookmarks) {
        JSONArray acc = new JSONArray();
        Iterator<Bookmark> iterator = bookmarks.iterator();

        while (iterator.hasNext()) {
            Bookmark bookmark = iterator.next();
            acc = acc.put(toJsonObject(bookmark));
        }

        return acc;
    }

    public static JSONObject toJsonObject(Bookmark bookmark) {
        try {
            JSONObject json = (new JSONObject()).put("apiUUID", bookmark.getUuid())
                    .put("_contentType", bookmark.getContentType())
                    .put("id", bookmark.getId())
                    .put("slug", bookmark.getSlug())
                    .put("datePublished", bookmark.getCreatedAt().toEpochMilliseconds());

            return json;
        } catch (JSONException e) {
            throw BookmarkJson.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
