package com.elrito.android.mobileapi.model

import com.elrito.android.mobileapi.model.ads.AdData
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

/**
 * Data model for a single advertisement.
 *
 * The raw JSON ad data is available as data; getData(dataClass) parses it as the given AdData type.
 *
 */
open class Ad : RealmObject() {
    /**
     * lateinit: reading type or writing this ad before _adType is set throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var _adType: String

    /**
     * Derived on every read, so an unknown type name yields AdType.Unsupported instead of failing.
     */
    val type: AdType
      get() = AdType.fromString(_adType)

    var data: String? = null

    /** Position of the ad among the content chunks. */
    var position: Int = 0

    /** The interval at which the ad repeats, or null. */
    var repeatStep: Int? = null

    /** Reads the JSON ad data as the given AdData type. */
    fun <T : AdData> getData(dataClass: Class<out T>): T {
        return BodyChunk.gson.fromJson(data, dataClass)
    }

    internal companion object {
        internal fun create(adType: AdType) = Ad().apply {
            this._adType = adType.typeName
        }

        /**
         * Keeps the raw name as given, even one with no AdType entry.
         */
        // The Java deserializer calls it by the name it had in the library module.
        @JvmName("create\$core_release")
        internal fun create(adTypeName: String) = Ad().apply {
            this._adType = adTypeName
        }
    }
}
