/*
 * Models a user record with an edition, a previous uid, active and inactive notification tags and
 * an editors' picks flag, and writes it to and reads it from a Parcel in matching order.
 * NotificationTags keeps four string lists and treats each as unordered: equality checks size and
 * membership per list, and hashing uses each list as a set, so reordered lists stay equal with
 * equal hashes. User equality compares the tag objects, edition, flag and documentReference
 * values, and it leaves out previousUid.
 */
package com.elrito.cnet.services.firebase.models

import android.os.Parcel
import android.os.Parcelable
import f.j.d.q.r_2
import h.b0.v
import java.util.Objects
import r.b.a.c.a.a

@r_2
data class User(
    val edition: String? = null,
    val previousUid: String? = null,
    val activeNotificationTags: NotificationTags? = null,
    val inactiveNotificationTags: NotificationTags? = null,
    val editorsPicksEnabled: Boolean? = null
) : a(), f.a.a.e0.k.a {

    data class NotificationTags(
        val global: List<String> = listOf(),
        val broadInterests: List<String> = listOf(),
        val broadInterestsES: List<String> = listOf(),
        val specificInterests: List<String> = listOf()
    ) : f.a.a.e0.k.a {

        /**
         * Reads the four lists back in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            v.a(parcel),
            v.a(parcel),
            v.a(parcel),
            v.a(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeList(global)
            writeList(broadInterests)
            writeList(broadInterestsES)
            writeList(specificInterests)
        }

        override fun describeContents() = 0

        // Order-insensitive comparison of the two collections
        private fun <T> Collection<T>.sameContentWith(collection: Collection<T>?) = collection?.let {
            // Only size and membership are checked, so [x, x, y] and [x, y, y] also match.
            size == it.size && containsAll(collection)
        } ?: false

        override fun equals(other: Any?) = when (other) {
            is NotificationTags -> {
                global.sameContentWith(other.global) &&
                        broadInterests.sameContentWith(other.broadInterests) &&
                        broadInterestsES.sameContentWith(other.broadInterestsES) &&
                        specificInterests.sameContentWith(other.specificInterests)
            }
            else -> false
        }

        /**
         * Hashing each list as a set keeps it consistent with the order-insensitive equals, so
         * lists that compare equal there give the same hash.
         */
        override fun hashCode() = Objects.hash(
            global.toSet(),
            broadInterests.toSet(),
            broadInterestsES.toSet(),
            specificInterests.toSet()
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotificationTags> {
                override fun createFromParcel(source: Parcel) = NotificationTags(source)

                override fun newArray(size: Int): Array<NotificationTags?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Tags may be null, because writeParcelable writes a null marker that readParcelable returns
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(NotificationTags::class.java.classLoader),
        parcel.readParcelable(NotificationTags::class.java.classLoader),
        parcel.readBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(edition)
        writeString(previousUid)
        writeParcelable(activeNotificationTags, 0)
        writeParcelable(inactiveNotificationTags, 0)
        // A null flag is written as false, so after a round trip it reads back as false, not null.
        writeBoolean(editorsPicksEnabled ?: false)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = when (other) {
        is User -> documentReference?.a() == other.documentReference?.a() &&
                activeNotificationTags == other.activeNotificationTags &&
                editorsPicksEnabled == other.editorsPicksEnabled &&
                edition == other.edition &&
                inactiveNotificationTags == other.inactiveNotificationTags
        else -> super.equals(other)
    }

    /**
     * Uses a subset of the fields that equals compares, so users that compare equal share a hash.
     */
    override fun hashCode() =
        Objects.hash(edition, activeNotificationTags, inactiveNotificationTags, editorsPicksEnabled)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel) = User(source)

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
