package com.elrito.android.mobileapi.model

import io.realm.RealmObject

import com.google.gson.annotations.SerializedName

/**
 * Represents a deep-link URL into the site or app.
 * @property contentType The canonical content-type, if applicable.
 * @property listType The canonical list-type, if applicable.
 * @property slug The canonical page slug.
 */
@Suppress("PropertyName")
open class Deeplink : RealmObject() {
  /**
   * Raw JSON value is stored and converted on every read.
   */
  @SerializedName("contentType") var _contentType: String? = null
  /**
   * Null when the field is absent; Unsupported when present but unrecognised.
   */
  val contentType: ContentType?
    get() = _contentType?.let { ContentType.fromString(it) }
  @SerializedName("listType") var _listType: String? = null
  val listType: ListType?
    get() = _listType?.let { ListType.fromString(it) }
  var slug: String? = null
}
