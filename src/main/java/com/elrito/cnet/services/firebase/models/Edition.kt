/*
 * Holds one content edition's settings and moves them to and from a Parcel field by field in a
 * fixed order. The companion keeps two built-in editions and chooses one, or an edition id, from
 * the device's default locale language. Equality and hashing use only id, and currency formatting
 * mixes the device locale's number style with this edition's currency.
 */
package com.elrito.cnet.services.firebase.models

import android.os.Parcel
import android.os.Parcelable
import f.a.a.e0.k.a
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

data class Edition(
    override val id: String = Id.US.value,
    val title: String = "English",
    val language: String = "en",
    val timezone: String = "America/Los_Angeles",
    val currencySymbol: String = "USD",
    val hasDeals: Boolean = false,
    val displayOrder: Int = 0,
    val active: Boolean = true
) : com.elrito.android.mobileapi.Edition, a {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Edition> {
            override fun createFromParcel(source: Parcel) = Edition(source)

            override fun newArray(size: Int): Array<Edition?> = arrayOfNulls(size)
        }

        /**
         * Index 0 is the US edition with deals on and index 1 is Spanish; autoDetectedDefault
         * depends on this order.
         */
        val defaults = listOf(
            Edition(hasDeals = true),
            Edition(
                id = Id.ES.value,
                title = "Español",
                language = "es",
                hasDeals = false,
                displayOrder = 0,
                active = true
            )
        )

        val autoDetectedDefault: Edition
            get() {
                val deviceLocale = Locale.getDefault()

                // Locale language is the bare code, so es-MX and es-ES devices both get
                // defaults[1].
                return if (deviceLocale.language == Id.ES.value) {
                    defaults[1]
                } else {
                    defaults.first()
                }
            }

        val editionBasedLanguage: String
            get() {
                val deviceLocale = Locale.getDefault()

                return if (deviceLocale.language == Id.ES.value) {
                    Id.ES.value
                } else {
                    Id.US.value
                }
            }

        enum class Id(val value: String) {
            US("us"),
            ES("es")
        }
    }

    /**
     * Reads in the same order writeToParcel writes; a null string in the parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readBoolean(),
        parcel.readInt(),
        parcel.readBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(language)
        writeString(timezone)
        writeString(currencySymbol)
        writeBoolean(hasDeals)
        writeInt(displayOrder)
        writeBoolean(active)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean = if (other is Edition) id == other.id else super.equals(other)

    override fun hashCode(): Int = id.hashCode()

    /**
     * For a USD edition on an en-US device, 19.99 formats as $19.99.
     */
    fun formatCurrency(value: Float): String = with(NumberFormat.getCurrencyInstance(Locale.getDefault())) {
        currency = this@Edition.currency

        format(value)
    }

    /**
     * Takes minor units, so 1999 becomes 19.99 before formatting.
     */
    fun formatCurrency(value: Int): String = formatCurrency(value / 100f)

    val isES: Boolean
        get() = id == Id.ES.value

    /**
     * TimeZone.getTimeZone falls back to GMT for an id it does not recognize.
     */
    fun getTimezoneValue(): TimeZone = TimeZone.getTimeZone(timezone)

    /**
     * Built on first use; a code that is not ISO 4217 makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    val currency: Currency by lazy { Currency.getInstance(currencySymbol) }
}
