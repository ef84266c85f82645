package com.elrito.android.mobileapi.oembed

import ni.c_2

/**
 * Same fields as FacebookVideo; only width and height can be omitted, and they default to 0.
 */
data class FacebookPost(
        @c_2("author_name")
        val authorName: String,
        @c_2("author_url")
        val authorUrl: String,
        @c_2("provider_url")
        val providerUrl: String,
        @c_2("provider_name")
        val providerName: String,
        val success: Boolean,
        val html: String,
        val type: String,
        val version: String,
        val url: String,
        val width: Int = 0,
        val height: Int = 0
)
