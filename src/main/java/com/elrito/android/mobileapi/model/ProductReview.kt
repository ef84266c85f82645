package com.elrito.android.mobileapi.model

import io.realm.RealmObject

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Represents a product review.
 *
 * @property bad String explaining what is not liked in this product review
 * @property bottomLine Brief summary of the review
 * @property date Date this review was written
 * @property editorRating The editor's star rating for this product.
 * @property good String explaining what is likes in this product review
 * @property id The product review's value
 * @property promoDek A promotional message shown on the product card.
 * @property starRating The overall user/editor rating for this product.
 * @property type Product review's type value
 */
@Suppress("PropertyName")
open class ProductReview : RealmObject() {
  @SerializedName("contentType") var _contentType: String? = null
  /**
   * Null when the field is absent; Unsupported when present but unrecognised.
   */
  val contentType: ContentType?
    get() = _contentType?.let { ContentType.fromString(it) }
  var bad: String? = null
  var bottomLine: String? = null
  /**
   * Non-null, so the init block must assign it.
   */
  var date: Date
  /**
   * Null means no rating was given, which differs from 0.
   */
  @SerializedName("edRating") var editorRating: Float? = null
  var good: String? = null
  lateinit var id: String
  var promoDek: String? = null
  @SerializedName("stRating") var starRating: Float? = null
  var type: String? = null

  init {
    // Defaults to the construction time; a deserialized date replaces it.
    date = Date()
  }
}
