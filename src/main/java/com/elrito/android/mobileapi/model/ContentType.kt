package com.elrito.android.mobileapi.model

import com.elrito.android.mobileapi.model.bootstrap.UrlMapping

/**
 * Enumeration for content found in Story List entities
 *
 * @property typeName The string representation of the content type as used in the
 * JSON results.
 */
enum class ContentType(private val typeName: String) : UrlMapping.MappableType {
  /**
   * Each constructor argument is the exact JSON string; fromString compares against it, not
   * against the entry name.
   */
  Article("content_article"),
  Gallery("content_gallery"),
  Review("content_review"),
  Video("content_video"),
  Collection("content_collection"),
  Deal("content_deal"),
  Unsupported("");

  /**
   * Returning the JSON string lets fromString(x.toString()) give back x for every entry.
   */
  override fun toString(): String {
    return typeName
  }

  companion object {
    /**
     * Constructs a [ContentType] from the string representation of the corresponding JSON value.
     * @param [typeName] The string representation of the [ContentType] to retrieve.
     * @param [defaultValue] The [ContentType] to return if unable to parse a [ContentType] from the
     * [typeName] provided.
     */
    fun fromString(typeName: String, defaultValue: ContentType = Unsupported): ContentType {
      // Linear, case-sensitive exact match; any other string yields defaultValue.
      return values().find { it.typeName == typeName } ?: defaultValue
    }
  }
}
