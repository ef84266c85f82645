package auth2

import apiclient.ServiceClient
import multiplatform.apigee.client.response.AuthResponse
import `in`.c_2
import `in`.e_2

suspend fun authenticate(client: ServiceClient, token: String): AuthResponse {
    val httpClient = client.httpClient
    val request = c_2()
    e_2.c(request, "/v1/xapi/auth/cnet/authenticate/native")
    e_2.a(request) {
        // The token is sent with a "Bearer " prefix; an empty token still produces the header.
        it.f(mn.r_2.a.e(), "Bearer $token")
    }
    request.m(mn.w_2.b.c())
    val response = jn.g_2(request, httpClient).d()
    val body = response.k0()
    val kType = ip.g0_2.e(AuthResponse::class.java)
    val typeInfo = vn.b_2.b(pp.q_2.f(kType), ip.g0_2.b(AuthResponse::class.java), kType)
    // The cast throws if the decoded body is null or is not an AuthResponse.
    return body.b(typeInfo) as AuthResponse
}
