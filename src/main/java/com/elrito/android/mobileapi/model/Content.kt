/*
 * Content is a Realm-stored record filled from JSON by Gson. Its `_contentType` string picks which
 * nested payload applies: article, review, deal, gallery, video or collection. Most derived
 * properties switch on that type to read the matching payload. Related items arrive as embedded
 * objects. `saveRelatedContent` stores them as rows and keeps only their UUIDs on the payload,
 * which `getRelatedContent` later looks up with a query. Tracking data is kept as a raw JSON
 * string and parsed again on each read.
 */
package com.elrito.android.mobileapi.model

import com.elrito.android.mobileapi.deserializers.RawStringDeserializer
import com.elrito.android.mobileapi.deserializers.TrackingDeserializer
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.RealmResults
import com.google.gson.GsonBuilder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

open class Content : RealmObject() {
    /**
     * Returns a new empty list when `interests` is null, so callers never get null.
     */
    val allInterests: RealmList<Interest>
        get() = interests?.allInterests ?: RealmList()

    @field:SerializedName("_uuid")
    @PrimaryKey
    lateinit var apiUUID: String

    @field:SerializedName("_urlPath")
    lateinit var apiUrlPath: String

    var article: Article? = null

    var authorId: String? = null
    var authorName: String? = null
    var authorThumbnailImageUrl: String? = null
    var collection: Collection? = null
    lateinit var datePublished: Date
    var deal: Deal? = null
    var description: String? = null
    var featuredNudgeText: String? = null

    var gallery: Gallery? = null
    lateinit var id: String

    var interestIds = RealmList<String>()

    var interests: Interests? = null
    lateinit var link: String
    var listDescription: String? = null
    var listImageUrl: String? = null
    var listTitle: String? = null
    var productCategoryImageUrl: String? = null
    var productName: String? = null

    @field:SerializedName("relatedContentsTitle")
    var relatedContentListTitle: String? = null

    /**
     * A Realm passed in is queried instead of the one that holds this object. Rows are matched by
     * `apiUUID` against the stored id list, so the result only holds items that
     * `saveRelatedContent` has already written.
     */
    fun getRelatedContent(realm: Realm? = null): RealmResults<Content> =
        (realm ?: this.realm).where(Content::class.java)
            .`in`("apiUUID", relatedContentIds?.toTypedArray() ?: emptyArray())
            .findAll()

    val relatedContentIds: RealmList<String>?
        get() {
            // Collection has no branch here, so a collection always yields null.
            return when (contentType) {
                ContentType.Article -> article?.relatedContentIds
                ContentType.Review -> review?.relatedContentIds
                ContentType.Deal -> deal?.relatedContentIds
                ContentType.Gallery -> gallery?.relatedContentIds
                ContentType.Video -> video?.relatedContentIds
                else -> null
            }
        }

    var review: Review? = null

    var richPushNotificationImageUrl: String? = null
    var seriesLogoImageUrl: String? = null
    lateinit var slug: String
    var thumbnailImageUrl: String? = null
    var title: String? = null
    var topImageCredits: String? = null
    var topImageUrl: String? = null

    /**
     * Each read builds a new Gson and parses `_tracking` again. A null `_tracking` gives a null
     * result.
     */
    val tracking: Tracking?
        get() = GsonBuilder()
            .registerTypeAdapter(Tracking::class.java, TrackingDeserializer())
            .create()
            .fromJson(_tracking, Tracking::class.java)

    // Raw JSON kept as a string; parsed on demand by [tracking]
    @field:JsonAdapter(RawStringDeserializer::class)
    @field:SerializedName("_tracking")
    internal var _tracking: String? = null

    var trending: Boolean = false

    var video: Video? = null

    @field:SerializedName("contentType")
    lateinit var _contentType: String

    /**
     * Only the raw string is stored, so the enum is worked out from it on every read.
     */
    val contentType: ContentType
        get() = ContentType.fromString(_contentType)

    /**
     * True when the payload for the current type is present. Types with no payload branch count as
     * extended.
     */
    val isExtended: Boolean
        get() = when (contentType) {
            ContentType.Article -> article != null
            ContentType.Review -> review != null
            ContentType.Video -> video != null
            ContentType.Gallery -> gallery != null
            ContentType.Deal -> deal != null
            ContentType.Collection -> collection != null
            else -> true
        }

    val isNotExtended: Boolean
        get() = !isExtended

    /**
     * These are the stored field names used in Realm queries. The content-type column is the raw
     * `_contentType` string, not the enum.
     */
    companion object {
        const val Column_PRIMARY_KEY = "apiUUID"
        const val Column_SLUG = "slug"
        const val Column_ID = "id"
        const val Column_CONTENT_TYPE = "_contentType"
    }

    /**
     * The article's video wins over the review's when both exist.
     */
    val featuredVideo: FeaturedVideo?
        get() = article?.video ?: review?.video

    /**
     * This must run before `getRelatedContent` can find anything.
     */
    fun saveRelatedContent(realm: Realm) {
        val relatedContent: RealmList<Content>? = when (contentType) {
            ContentType.Article -> article?.relatedContent
            ContentType.Review -> review?.relatedContent
            ContentType.Deal -> deal?.relatedContent
            ContentType.Gallery -> gallery?.relatedContent
            ContentType.Video -> video?.relatedContent
            else -> null
        }

        // If a transaction is already open, the copy joins it. Otherwise the copy gets its own
        // transaction, because Realm does not allow nested transactions.
        if (relatedContent != null) {
            if (realm.isInTransaction) {
                realm.copyToRealmOrUpdate(relatedContent)
            } else {
                realm.executeTransaction { transactionRealm -> transactionRealm.copyToRealmOrUpdate(relatedContent) }
            }
        }

        // When there is no related content, this yields an empty list, so the ids set below clear
        // any earlier ones.
        val contentIds = relatedContent?.map { it.apiUUID } ?: emptyList()
        val relatedContentIds = RealmList(*contentIds.toTypedArray())

        // The new id list replaces the old one on the payload that matches the type. A missing
        // payload leaves nothing to set.
        when (contentType) {
            ContentType.Article -> article?.relatedContentIds = relatedContentIds
            ContentType.Review -> review?.relatedContentIds = relatedContentIds
            ContentType.Deal -> deal?.relatedContentIds = relatedContentIds
            ContentType.Gallery -> gallery?.relatedContentIds = relatedContentIds
            ContentType.Video -> video?.relatedContentIds = relatedContentIds
            else -> {
                // no-op
            }
        }
    }

    val hasSquareVideo: Boolean
        get() {
            val content = video
            val featuredVideo = this.featuredVideo

            return when (content) {
                // A video counts as square when its width equals its height. For example, 720 by
                // 720 is square. An own `video` is checked first, whatever the content type.
                null -> featuredVideo != null && featuredVideo.imageWidth == featuredVideo.imageHeight
                else -> content.imageWidth == content.imageHeight
            }
        }

    val hasFeaturedVideo: Boolean
        get() = when (contentType) {
            ContentType.Article -> article?.video != null
            ContentType.Review -> review?.video != null
            ContentType.Video -> video != null
            else -> false
        }

    val bodyChunks: RealmList<BodyChunk>?
        get() = when (contentType) {
            ContentType.Article -> article?.bodyChunks
            ContentType.Review -> review?.bodyChunks
            ContentType.Deal -> deal?.bodyChunks
            else -> null
        }

    /**
     * Falls back to 0 when the review, product or reseller is missing.
     */
    val priceValue: Int
        get() = review?.product?.reseller?.basePrice ?: 0

    val resellerName: String?
        get() = review?.product?.reseller?.name

    val resellerUrl: String?
        get() = review?.product?.reseller?.url

    val hasValidReseller: Boolean
        get() {
            // A reseller counts only with a positive price and both a name and a URL. For example,
            // price 0 with a name and URL is still invalid.
            return priceValue > 0 && resellerName != null && resellerUrl != null
        }

    val implicitInterest: Interest?
        get() = this.interests?.implicitInterest
}
