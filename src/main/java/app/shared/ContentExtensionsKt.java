/*
 * Converts the Content model into other shapes and tests it: an ordered attribute map that also
 * feeds Crashlytics custom keys, a Bookmark with empty-string fallbacks, a completeness check, and
 * matching of the content's interests against a user's interests by id, either as a yes/no answer
 * or as the name of the highest-scoring match. logToCrashlytics is built on toAttributesMap, so a
 * key added there reaches crash reports whenever its value type is one that method handles.
 */
package app.shared;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.Gallery;
import com.elrito.android.mobileapi.model.Tracking;
import com.belreren.services.bookmarks.base.Bookmark;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import io.realm.RealmList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import multiplatform.uds.model.Interest;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Extension functions for Content model to provide conversion methods
 * and utility functions for bookmark creation and analytics.
 */
public final class ContentExtensionsKt {
    /**
     * Builds exactly 18 entries, and every key is present even when its value is null;
     * getContentType and getDatePublished are dereferenced here, so those two must be non-null.
     */
    public static final Map<String, Object> toAttributesMap(Content content) {
        Pair[] pairs = new Pair[18];
        pairs[0] = TuplesKt.to("id", content.getId());
        pairs[1] = TuplesKt.to("slug", content.getSlug());
        pairs[2] = TuplesKt.to("contentType", content.getContentType().toString());
        pairs[3] = TuplesKt.to("title", content.getTitle());
        pairs[4] = TuplesKt.to("productName", content.getProductName());
        pairs[5] = TuplesKt.to("description", content.getDescription());
        pairs[6] = TuplesKt.to("link", content.getLink());
        pairs[7] = TuplesKt.to("topImageUrl", content.getTopImageUrl());
        pairs[8] = TuplesKt.to("topImageCredits", content.getTopImageCredits());
        pairs[9] = TuplesKt.to("thumbnailImageUrl", content.getThumbnailImageUrl());
        pairs[10] = TuplesKt.to("richPushNotificationImageUrl", content.getRichPushNotificationImageUrl());
        pairs[11] = TuplesKt.to("productCategoryImageUrl", content.getProductCategoryImageUrl());
        // Stored as epoch milliseconds (a long) rather than as a Date.
        pairs[12] = TuplesKt.to("datePublished", content.getDatePublished().getTime());
        pairs[13] = TuplesKt.to("authorId", content.getAuthorId());
        pairs[14] = TuplesKt.to("authorName", content.getAuthorName());
        pairs[15] = TuplesKt.to("_uuid", content.getApiUUID());
        pairs[16] = TuplesKt.to("_urlPath", content.getApiUrlPath());
        // _tracking stays null when there is no Tracking object or it has no attribute map.
        String trackingText = null;
        Tracking tracking = content.getTracking();
        if (tracking != null) {
            Map<String, Object> attributes = tracking.getAttributes();
            if (attributes != null) {
                List<String> list = new ArrayList<>(attributes.size());
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    list.add(entry.getKey() + " -> " + entry.getValue());
                }
                // Entries become "key -> value" joined by " | " with no prefix, suffix or length
                // limit, so attributes {a=1, b=x} give "a -> 1 | b -> x".
                trackingText = CollectionsKt.joinToString(list, " | ", "", "", -1, "...", null);
            }
        }
        pairs[17] = TuplesKt.to("_tracking", trackingText);
        // mapOf keeps the insertion order above when the map is iterated.
        return MapsKt.mapOf(pairs);
    }

    /**
     * Returns true when the content needs fuller data: it is not extended, a gallery has an empty
     * item list, a review has no body chunks, or the related-content id list is empty. A null list
     * in any of these checks counts as complete, not as empty.
     */
    public static final boolean isIncomplete(Content content) {
        if (!content.isNotExtended()) {
            if (content.getContentType() == ContentType.Gallery) {
                AbstractCollection<?> items = null;
                Gallery gallery = content.getGallery();
                if (gallery != null) {
                    items = gallery.getItems();
                }
                if (items != null && items.isEmpty()) {
                    return true;
                }
            }
            if (content.getContentType() == ContentType.Review) {
                AbstractCollection<?> bodyChunks = content.getBodyChunks();
                if (bodyChunks != null && bodyChunks.isEmpty()) {
                    return true;
                }
            }
            AbstractCollection<?> relatedContentIds = content.getRelatedContentIds();
            // Every extended item reaches this check, so an extended article with related ids []
            // is incomplete, while one with null is complete.
            return relatedContentIds != null && relatedContentIds.isEmpty();
        }
        return true;
    }

    /**
     * Returns true as soon as any content interest shares an id with any user interest; with m
     * content interests and n user interests this makes at most m×n id comparisons.
     */
    public static final boolean hasMatchingInterest(Content content, List<Interest> userInterests) {
        RealmList<com.elrito.android.mobileapi.model.Interest> allInterests = content.getAllInterests();
        if ((allInterests instanceof Collection) && allInterests.isEmpty()) {
            return false;
        }
        for (com.elrito.android.mobileapi.model.Interest interest : allInterests) {
            Iterator<Interest> it = userInterests.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next().getId(), interest.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Description, thumbnail URL and title fall back to "" when null; id, slug and the API UUID
     * are passed through unchanged.
     */
    public static final Bookmark toBookmark(Content content) {
        String str;
        String id = content.getId();
        String value = content.getContentType().toString();
        String description = content.getDescription();
        String str2 = "";
        if (description == null) {
            str = str2;
        } else {
            str = description;
        }
        String slug = content.getSlug();
        String thumbnailImageUrl = content.getThumbnailImageUrl();
        if (thumbnailImageUrl == null) {
            thumbnailImageUrl = str2;
        }
        String title = content.getTitle();
        if (title != null) {
            str2 = title;
        }
        return new Bookmark(id, value, str, slug, thumbnailImageUrl, str2, content.getApiUUID());
    }

    /**
     * Sends each attribute as a Crashlytics custom key. Only String, Boolean, Double, Float,
     * Integer and Long values are sent, so null values and values of other types are skipped, and
     * datePublished goes out as a long.
     */
    public static final void logToCrashlytics(Content content) {
        for (Map.Entry<String, Object> entry : toAttributesMap(content).entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, (String) value);
            } else if (value instanceof Boolean) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Double) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, ((Number) value).longValue());
            }
        }
    }

    /**
     * Keeps the content interests whose id appears among the user interests, then returns the name
     * of the one with the highest score, or null when none match.
     */
    public static final String getTopMatchingInterestName(Content content, List<Interest> userInterests) {
        Iterable allInterests = content.getAllInterests();
        ArrayList arrayList = new ArrayList();
        for (Object obj : allInterests) {
            com.elrito.android.mobileapi.model.Interest interest = (com.elrito.android.mobileapi.model.Interest) obj;
            boolean z = false;
            Iterator<Interest> it = userInterests.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next().getId(), interest.getId())) {
                    z = true;
                    break;
                }
            }
            if (z) {
                arrayList.add(obj);
            }
        }
        // Finds the maximum by score by hand: the first match is the starting best, and a later
        // one replaces it only when its score is strictly higher, so ties keep the earlier
        // interest. Scores 0.4, 0.9, 0.9 pick the second.
        Iterator it2 = arrayList.iterator();
        Object next = null;
        if (it2.hasNext()) {
            Object next2 = it2.next();
            if (it2.hasNext()) {
                float score = ((com.elrito.android.mobileapi.model.Interest) next2).getScore();
                do {
                    Object next3 = it2.next();
                    float score2 = ((com.elrito.android.mobileapi.model.Interest) next3).getScore();
                    if (Float.compare(score, score2) < 0) {
                        next2 = next3;
                        score = score2;
                    }
                } while (it2.hasNext());
            }
            next = next2;
        }
        com.elrito.android.mobileapi.model.Interest interest2 = (com.elrito.android.mobileapi.model.Interest) next;
        if (interest2 != null) {
            return interest2.getName();
        }
        return null;
    }
}
