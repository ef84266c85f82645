/*
 * Wraps an attribute map and exposes it as a read-only Map by delegation; in the vararg
 * constructor, a later duplicate key replaces an earlier one.
 */
package com.elrito.android.mobileapi.model

data class Tracking(val attributes: Map<String, Any?>) : Map<String, Any?> by attributes {

    constructor() : this(emptyMap())
    constructor(vararg attributes: Pair<String, Any?>) : this(attributes.toMap())

}
