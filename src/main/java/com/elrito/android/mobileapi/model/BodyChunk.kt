package com.elrito.android.mobileapi.model

import android.util.Log

import com.elrito.android.mobileapi.model.chunks.ChunkData

import io.realm.RealmObject

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale

/**
 * Data model for a chunk of related content as part of an article body.
 *
 * The raw JSON chunk data is available as data; getData(dataClass) parses it as the given ChunkData type.
 *
 */
open class BodyChunk : RealmObject() {
    fun <T : ChunkData> getData(dataClass: Class<out T>): T {
        return gson.fromJson(data, dataClass)
    }

    @SerializedName("type")
    lateinit var _bodyChunkType: String

    val type: BodyChunkType
        get() = BodyChunkType.fromString(_bodyChunkType)

    var data: String? = null

    internal companion object {

        internal fun create(bodyChunkType: BodyChunkType) = BodyChunk().apply {
            this._bodyChunkType = bodyChunkType.typeName
        }

        // The Java deserializer calls it by the name it had in the library module.
        @JvmName("create\$core_release")
        internal fun create(bodyChunkTypeName: String) = BodyChunk().apply {
            this._bodyChunkType = bodyChunkTypeName
        }

        /**
         * Built once on first use and shared by BodyChunk.getData, Ad.getData and the nested calls
         * in MapDeserializer.
         */
        internal val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(Map::class.java, MapDeserializer())
                .serializeNulls()
                .create()
        }
    }

    class MapDeserializer : JsonDeserializer<Map<String, Any?>> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Map<String, Any?> {
            // mutableMapOf keeps insertion order, so entries follow the JSON object's key order.
            val result = mutableMapOf<String, Any?>()
            val jsonObject = json.asJsonObject

            Log.v(TAG, "deserialize -> jsonObject: $jsonObject")

            // Arrays and objects are deserialized as lists and maps; null values are skipped
            jsonObject.entrySet().forEach {
                if (it.value.isJsonArray) {
                    result[it.key] = gson.fromJson(it.value, List::class.java)
                } else if (it.value.isJsonObject) {
                    result[it.key] = gson.fromJson(it.value, Map::class.java)
                } else if (it.value.isJsonPrimitive) {
                    // Primitives that fully parse as a number are stored as numbers
                    val position = ParsePosition(0)
                    val s = it.value.asString
                    var number: Number? = null
                    try {
                        // Locale.ROOT keeps the separators the same whatever the device locale is.
                        // This overload reports failure through position instead of throwing.
                        number = NumberFormat.getInstance(Locale.ROOT).parse(s, position)
                    } catch (exception: Exception) {
                        // Do nothing
                    }
                    // Only a full-length parse counts as a number. "1,000" becomes 1000 (a Long),
                    // and "1.5" becomes a Double. "12abc" stops at index 2 of 5, so it stays a
                    // string.
                    if (position.errorIndex >= 0 || s.length != position.index || number == null) {
                        val primitive = it.value.asJsonPrimitive
                        // A primitive that matches neither check is stored under its key as null.
                        val value: Any? = when {
                            primitive.isBoolean -> primitive.asBoolean
                            primitive.isString -> primitive.asString
                            else -> null
                        }
                        result[it.key] = value
                    } else {
                        result[it.key] = number
                    }
                }
            }

            return result
        }

        companion object {
            private const val TAG = "MapDeserializer"
        }
    }
}
