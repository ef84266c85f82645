/*
 * Holds a user's profile, tokens and location in nullable fields, all null by default, and derives
 * two values from them: a validity flag and a tech-interest list. The list is parsed from the
 * string in siloUserData.
 */
package com.elrito.android.mobileapi.model

import io.realm.RealmList
import java.util.Date

data class User constructor(
    val email: String? = null,
    val userName: String? = null,
    val displayName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gravatarUrl: String? = null,
    val siloUserData: SiloUserData? = null,
    val firebaseToken: String? = null,
    val udsToken: String? = null,
    val regId: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val registrationDate: Date? = null,
    val userExists: Boolean? = null
) {
    val isValidUser: Boolean
        get() {
            // A user is valid when userExists is not false and email is present: null/"a@b" gives
            // true, false/"a@b" gives false.
            return userExists != false && email != null
        }

    // Tech interests are stored as a JSON-like array string, e.g. ["a","b"]
    val techInterests: RealmList<String>?
        get() {
            return siloUserData?.techInterests?.run {
                // Splitting keeps spaces after commas, so ["a", "b"] yields "a" and " b"; an empty
                // array "[]" yields one empty string.
                val items = replace("[", "")
                    .replace("]", "")
                    .replace("\"", "")
                    .split(",")
                RealmList<String>().apply { addAll(items) }
            }
        }
}
