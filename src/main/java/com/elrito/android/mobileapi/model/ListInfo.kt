package com.elrito.android.mobileapi.model

import com.elrito.android.mobileapi.deserializers.RawStringDeserializer
import com.elrito.android.mobileapi.deserializers.TrackingDeserializer

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import com.google.gson.GsonBuilder

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Represents information necessary to make requests on a list endpoint.
 * @property apiUUID The id for the list content.
 * @property id Could be a topic ID, list ID, etc, depending on the [ListType].
 * @property listType The type of this list.
 * @property slug The slug for use in a webview or field to query for the list contents.
 * @property title The human readable name/title of the list.
 * @property tracking The client provided tracking for requests to this list.
 */
@Suppress("PropertyName")
open class ListInfo : RealmObject() {
  @PrimaryKey @SerializedName("_uuid") lateinit var apiUUID: String
  lateinit var id: String
  /**
   * Never null, so listType always resolves, to Unsupported when the value is unrecognised.
   */
  @SerializedName("listType") lateinit var _listType: String
  val listType: ListType
    get() = ListType.fromString(_listType)
  var slug: String? = null
  var title: String? = null
  /**
   * Tracking JSON is kept as a raw string and parsed only when tracking is read.
   */
  @JsonAdapter(RawStringDeserializer::class) @SerializedName("_tracking")
  internal var _tracking: String? = null
  /**
   * Builds a new Gson and parses again on every access; the result is not cached.
   */
  val tracking: Tracking
    get() = GsonBuilder()
        .registerTypeAdapter(Tracking::class.java, TrackingDeserializer())
        .create()
        .fromJson(_tracking, Tracking::class.java)
}
