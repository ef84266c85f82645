/*
 * Fetches version information from a server as JSON, with each request aimed at the host, port and
 * protocol of baseUrl. createClient configures the Ktor client with JSON decoding, timeouts, a
 * device query parameter and the custom headers. getVersionInfo runs a GET inside the provider's
 * use block and decodes the body into VersionInfo.
 */
package app.zenbedex

import net.garrobex.ClientProvider
import cmg.multiplatform.zenbedex.model.VersionInfo
import device.info.AndroidDeviceInfo
import device.info.DeviceInfo2
import device.info.DeviceInfo2.QueryPart
import net.garrobex.EngineFactoryKt
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ApiClient(
    private val baseUrl: String,
    private val deviceInfo: DeviceInfo2 = AndroidDeviceInfo.INSTANCE,
    private val endpointPath: String? = null,
    private val customHeaders: Map<String, String> = emptyMap()
) : ClientProvider(true, EngineFactoryKt.createEngine(true)) {
    override fun createClient(engine: HttpClientEngine): HttpClient = HttpClient(engine) {
        install(ContentNegotiation) {
            // Response fields that VersionInfo lacks are ignored instead of making decoding fail.
            json(Json { ignoreUnknownKeys = true })
        }
        install(HttpTimeout) {
            // A whole request may take up to 5 s, a connect up to 3 s, and a gap between received
            // data up to 5 s.
            requestTimeoutMillis = 5000
            connectTimeoutMillis = 3000
            socketTimeoutMillis = 5000
        }
        defaultRequest {
            // The host, port and protocol of baseUrl are copied; any path or query in baseUrl is
            // not applied to requests.
            val urlBuilder = Url(baseUrl)
            host = urlBuilder.host
            port = urlBuilder.port
            url {
                protocol = urlBuilder.protocol
                // Every request carries a "device" query parameter built from the TYPE and
                // PLATFORM parts of the device info.
                parameters.append(
                    "device",
                    deviceInfo.queryString(
                        listOf(
                            QueryPart.TYPE,
                            QueryPart.PLATFORM
                        ),
                        null
                    )
                )
            }
            customHeaders.forEach { (key, value) ->
                header(key, value)
            }
        }
    }

    // A fresh client is used per request and closed afterwards
    suspend fun getVersionInfo(): VersionInfo {
        return use { provider ->
            val path = endpointPath ?: "/version-info"
            provider.getClient().get(path).body()
        }
    }
}
