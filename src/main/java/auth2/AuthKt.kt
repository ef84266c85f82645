/*
 * Sends a POST to the native authenticate endpoint through the ServiceClient's HTTP client. The
 * token goes in a Bearer Authorization header, and the response body is deserialized into an
 * AuthResponse.
 */
package auth2

import apiclient.ServiceClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import multiplatform.apigee.client.response.AuthResponse

suspend fun authenticate(client: ServiceClient, token: String): AuthResponse {
    val httpClient = client.getClient()
    val response = httpClient.request {
        url("/v1/xapi/auth/cnet/authenticate/native")
        header(HttpHeaders.Authorization, "Bearer $token")
        method = HttpMethod.Post
    }
    return response.body<AuthResponse>()
}
