/*
 * Helpers that sort interests by label and copy them into UserInterest values.
 */
@file:JvmName("InterestKt")

package com.elrito.cnet.services.firebase.models

fun <T : Interest> List<T>.sortByLabel() = this.sortedBy { it.label }

/**
 * An unselected interest becomes implicit, so selected = false gives implicit = true.
 */
fun Interest.toUserInterest(selected: Boolean = true, pushEnabled: Boolean = false): UserInterest =
    UserInterest(
        id = id,
        label = label,
        type = type,
        notificationsEnabled = pushEnabled,
        implicit = !selected
    )

fun Collection<Interest>.toUserInterests(selected: Boolean = true, pushEnabled: Boolean = false): Collection<UserInterest> =
    map { it.toUserInterest(selected, pushEnabled) }
