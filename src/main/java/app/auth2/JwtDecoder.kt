package app.auth2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.util.Base64

/**
 * Reads the claims of a JWT (its middle part); null when the token is not one.
 */
class JwtDecoder {
    fun decode(token: String): JsonObject? = runCatching {
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).jsonObject
    }.getOrNull()
}
