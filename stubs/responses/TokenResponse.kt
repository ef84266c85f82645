// Stand-in for the identity client library's token response and its decoded id token (JWT claims).
package responses

import identityserver.IdentityServer
import kotlinx.serialization.json.jsonPrimitive

class IdToken(val raw: String) {
    val subject: String? get() = IdentityServer.claims(raw)?.get("sub")?.jsonPrimitive?.content
}

class TokenResponse(val idToken: IdToken, val accessToken: String, val refreshToken: String?, val expiresAt: Long)
