/*
 * Resolves the raw ad type names stored on Ad to entries; fromString returns Unsupported, or a
 * given default, when nothing matches.
 */
package com.elrito.android.mobileapi.model

enum class AdType(internal val typeName: String) {
    GoogleDfp("googledfp"),
    Gemini("gemini"),
    Unsupported("");

    companion object {
        fun fromString(typeName: String, defaultValue: AdType = Unsupported): AdType {
            return values().find { it.typeName == typeName } ?: defaultValue
        }
    }

    override fun toString() = typeName.toString()
}
