/*
 * Stores one product review as a Realm object, with scalar fields, embedded lists and links to a
 * product and a video. Content objects point back through the inverse `contents` query. Related
 * content is stored only as ids, while the unpersisted list must be filled in separately. The
 * content type is kept as raw text and parsed when read.
 */
package com.elrito.android.mobileapi.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Ignore
import io.realm.annotations.LinkingObjects
import com.google.gson.annotations.SerializedName
import java.util.Date

open class Review : RealmObject() {
    /**
     * Gson writes the JSON key "contentType" into this raw string, which leaves the name free for
     * the parsed property below.
     */
    @field:SerializedName("contentType")
    var _contentType: String? = null
    var bad: String? = null
    var bodyChunks = RealmList<BodyChunk>()
    var bottomLine: String? = null
    // The contents whose review link points at this review.
    @LinkingObjects("review")
    val contents: RealmResults<Content>? = null
    var editorsChoice = false
    var editorsChoiceDate: Date? = null
    var good: String? = null
    var id: String? = null
    var link: String? = null
    var preferredProductName: String? = null
    var product: Product? = null
    var rating: Float? = null
    var relatedContentIds = RealmList<String>()

    // Not persisted; only the ids above are stored.
    @Ignore
    val relatedContent = RealmList<Content>()
    var slug: String? = null
    var starRating: Float? = null
    var starRatingText: String? = null
    var subRatings = RealmList<ReviewSubRating>()
    var thumbnailImageUrl: String? = null
    var topImageCredits: String? = null
    var topImageUrl: String? = null
    var video: FeaturedVideo? = null
    /**
     * This is parsed again on every read through ContentType.fromString, and it is null whenever
     * the raw string is null.
     */
    val contentType: ContentType?
        get() = _contentType?.let { ContentType.fromString(it) }
}
