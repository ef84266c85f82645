// Stand-in for the identity client library's user profile response.
package responses

import java.util.Date

class ProfileResponse(
    val name: String?,
    val email: String?,
    val picture: String?,
    val expiration: Date?,
    val userMetadata: Map<String, String?> = emptyMap(),
)
