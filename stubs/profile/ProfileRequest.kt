// Stand-in for the identity client library's profile API request: reads the profile of the user the access
// token belongs to from the identity service stand-in; its expiration is the access token's.
package profile

import app.error.ClientConfig
import app.error.FailureException
import identityserver.IdentityServer
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import responses.ProfileResponse
import java.util.Date

class ProfileFailure(val description: String, val isNetwork: Boolean = false) : FailureException(description, null)

class ProfileRequest(private val config: ClientConfig, private val accessToken: String) {
    private var userId: String? = null

    fun fetch(userId: String) = apply { this.userId = userId }

    fun execute(): ProfileResponse = try {
        val p = IdentityServer.profile(accessToken, userId.orEmpty())
        val exp = IdentityServer.claims(accessToken)?.get("exp")?.jsonPrimitive?.longOrNull
        @Suppress("UNCHECKED_CAST")
        ProfileResponse(p["name"] as String?, p["email"] as String?, p["picture"] as String?, exp?.let { Date(it) },
            (p["user_metadata"] as? Map<String, String?>).orEmpty())
    } catch (e: IdentityServer.Failure) {
        throw ProfileFailure(e.description)
    }
}
