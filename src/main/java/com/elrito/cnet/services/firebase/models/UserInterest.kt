/*
 * A user interest that Android can pass between components as a Parcelable. writeToParcel writes
 * the six fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * Equality and hashing depend only on the id, so two records with the same id but different labels
 * or flags compare equal.
 */
package com.elrito.cnet.services.firebase.models

import android.os.Parcel
import android.os.Parcelable

import com.elrito.android.mobileapi.model.InterestType

import f.j.d.j_2
import f.j.d.q.r_2

import java.util.Date

import r.b.a.c.a.a

@r_2
data class UserInterest(
  override val id: String = "",
  override val label: String = "",
  override val type: String = "",
  val createdAt: j_2 = j_2.o(),
  val notificationsEnabled: Boolean = true,
  val implicit: Boolean = false
): a(), Interest, f.a.a.e0.k.a, com.elrito.android.mobileapi.Interest {

  /**
   * Fields must be read in exactly the order writeToParcel writes them. A null string fails the !!
   * assertion and throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    j_2(Date(parcel.readLong())),
    parcel.readBoolean(),
    parcel.readBoolean()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(label)
    dest.writeString(type)
    // The timestamp travels as epoch milliseconds and is rebuilt through a Date on read.
    dest.writeLong(createdAt.a().time)
    dest.writeBoolean(notificationsEnabled)
    dest.writeBoolean(implicit)
  }

  // Interests are considered equal when their ids match
  override fun equals(other: Any?): Boolean {
    // Any Interest with a matching id is equal, so hashCode uses only the id.
    return when (other) {
      is Interest -> id == other.id
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun interestType(): InterestType {
    return super<Interest>.interestType()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserInterest> = object : Parcelable.Creator<UserInterest> {
      override fun createFromParcel(source: Parcel): UserInterest {
        return UserInterest(source)
      }

      override fun newArray(size: Int): Array<UserInterest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
