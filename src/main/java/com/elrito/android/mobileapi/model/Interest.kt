package com.elrito.android.mobileapi.model

import io.realm.RealmObject

import com.google.gson.annotations.SerializedName

/**
 * Represents an interest entity.
 * @property id The id of this interest.
 * @property name The human readable name of this interest.
 * @property type The [InterestType] of this interest.
 * @property score The score for this interest.
 */
@Suppress("PropertyName")
open class Interest : RealmObject() {
  lateinit var id: String
  lateinit var name: String
  /**
   * Reading type before this is assigned throws UninitializedPropertyAccessException.
   */
  @SerializedName("type") lateinit var _type: String
  val type: InterestType
    get() = InterestType.fromString(_type)
  /**
   * Stays 0 until assigned.
   */
  var score: Float = 0F
}
