// Stand-in for the token exchange endpoint of the API gateway (POST /v1/xapi/auth/<site>/authenticate/native
// with "Authorization: Bearer <access token>"): a Ktor mock engine that answers it from the identity service
// stand-in, in the gateway's JSON shape {data:{item:{isAuth0TokenValid, udsToken, nativeFirebaseToken}}}.
// Any other path answers 404.
package identityserver

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object TokenExchangeEngine {
    fun create(): HttpClientEngine = MockEngine { request ->
        val path = request.url.encodedPath
        if (request.method != HttpMethod.Post || !path.matches(Regex("/v1/xapi/auth/[^/]+/authenticate/native"))) {
            respond("", HttpStatusCode.NotFound)
        } else {
            val bearer = request.headers[HttpHeaders.Authorization].orEmpty().removePrefix("Bearer ")
            val item = IdentityServer.exchange(bearer)
            val body = buildJsonObject {
                put("data", buildJsonObject {
                    put("item", buildJsonObject {
                        item.forEach { (k, v) -> put(k, if (v is Boolean) JsonPrimitive(v) else JsonPrimitive(v as String?)) }
                    })
                })
            }
            respond(body.toString(), HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))
        }
    }
}
