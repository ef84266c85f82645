/*
 * Shared shape of an interest: id, label and a raw type string.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.model.InterestType

interface Interest {

    val id: String
    val label: String
    val type: String

    fun interestType(): InterestType = InterestType.fromString(type)
}
