/*
 * A saved content item that can be stored and passed between Android components. Every field has a
 * default, so a Bookmark can be built with no arguments. It parcels itself by writing eight fields
 * in a fixed order, which the Parcel constructor reads back in the same order. Equality and
 * hashing use uuid alone. toJSONObject exports only some of the fields, under different keys.
 */
package com.elrito.cnet.services.firebase.models

import android.os.Parcel
import android.os.Parcelable

import com.elrito.android.mobileapi.model.ContentType

import f.j.d.j_2 as Timestamp
import f.j.d.q.r_2 as IgnoreExtraProperties

import java.util.Date

import org.json.JSONObject

import r.b.a.c.a.a as BaseModel

@IgnoreExtraProperties
data class Bookmark(
    val uuid: String = "",
    val contentType: String = "",
    val createdAt: Timestamp = Timestamp.o(),
    val id: String = "",
    val slug: String = "",
    val title: String = "",
    val description: String = "",
    val thumbnailImageUrl: String = ""
) : BaseModel(), f.a.a.e0.k.a {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. createdAt travels as a long and is wrapped back through Date.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Timestamp(Date(parcel.readLong())),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
        // creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bookmark> {
            override fun createFromParcel(parcel: Parcel): Bookmark {
                return Bookmark(parcel)
            }

            override fun newArray(size: Int): Array<Bookmark?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Bookmarks are identified by their uuid alone.
    override fun equals(other: Any?): Boolean = when (other) {
        is Bookmark -> uuid == other.uuid
        else -> super.equals(other)
    }

    fun contentType(): ContentType = ContentType.fromString(contentType)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes uuid only, to match equals, so two bookmarks with the same uuid but different titles
     * count as one entry in a HashSet.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    /**
     * Leaves out title, description and thumbnailImageUrl. createdAt goes out as a millisecond
     * number under "datePublished", and uuid goes under "apiUUID".
     */
    fun toJSONObject(): JSONObject = JSONObject()
        .put("apiUUID", uuid)
        .put("_contentType", contentType)
        .put("id", id)
        .put("slug", slug)
        .put("datePublished", createdAt.a().time)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(contentType)
        parcel.writeLong(createdAt.a().time)
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnailImageUrl)
    }
}
