package com.elrito.android.mobileapi.model

import android.util.Log

import com.elrito.android.mobileapi.model.chunks.ChunkData

import io.realm.RealmObject

import mi.e_2
import mi.f_2
import mi.i_2
import mi.j_2
import mi.k_2
import mi.o_2

import ni.c_2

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
        return gson.i(data, dataClass)
    }

    @c_2("type")
    lateinit var _bodyChunkType: String

    val type: BodyChunkType
        get() = BodyChunkType.fromString(_bodyChunkType)

    var data: String? = null

    internal companion object {

        internal fun create(bodyChunkType: BodyChunkType) = BodyChunk().apply {
            this._bodyChunkType = bodyChunkType.typeName
        }

        internal fun create(bodyChunkTypeName: String) = BodyChunk().apply {
            this._bodyChunkType = bodyChunkTypeName
        }

        /**
         * Built once on first use and shared by BodyChunk.getData, Ad.getData and the nested calls
         * in MapDeserializer.
         */
        internal val gson: e_2 by lazy {
            f_2()
                .c(Map::class.java, MapDeserializer())
                .e()
                .b()
        }
    }

    class MapDeserializer : j_2<Map<String, Any?>> {
        @Throws(o_2::class)
        override fun deserialize(
            json: k_2,
            typeOfT: Type,
            context: i_2
        ): Map<String, Any?> {
            // mutableMapOf keeps insertion order, so entries follow the JSON object's key order.
            val result = mutableMapOf<String, Any?>()
            val jsonObject = json.g()

            Log.v(TAG, "deserialize -> jsonObject: $jsonObject")

            // Arrays and objects are deserialized as lists and maps; null values are skipped
            jsonObject.B().forEach {
                if (it.value.p()) {
                    result[it.key] = gson.j(it.value, List::class.java)
                } else if (it.value.w()) {
                    result[it.key] = gson.j(it.value, Map::class.java)
                } else if (it.value.x()) {
                    // Primitives that fully parse as a number are stored as numbers
                    val position = ParsePosition(0)
                    val s = it.value.o()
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
                        val primitive = it.value.i()
                        // A primitive that matches neither check is stored under its key as null.
                        val value: Any? = when {
                            primitive.G() -> primitive.z()
                            primitive.Q() -> primitive.o()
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
