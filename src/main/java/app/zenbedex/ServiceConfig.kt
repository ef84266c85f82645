package app.zenbedex

/**
 * Where the version-info document is served and which app version asks for it.
 */
data class ServiceConfig(
    val baseUrl: String,
    val applicationId: String,
    val version: String,
    val endpointPath: String?,
    val customHeaders: Map<String, String>,
)
