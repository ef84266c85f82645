/*
 * Holds a token response: required access credentials plus optional site, supplemental credentials
 * and expiry.
 */
package com.elrito.android.mobileapi.responses

data class FacebookTokenResponse(
  val socialSite: String? = null,
  val accessCredentials: String,
  val supplementalCredentials: String? = null,
  val expires: String? = null
)
