/*
 * Holds a user's tech interests as one nullable string.
 */
package com.elrito.android.mobileapi.model

data class SiloUserData (var techInterests: String? = null)
