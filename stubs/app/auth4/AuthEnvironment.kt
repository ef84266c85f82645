// Stand-in for the identity client's environment settings of this app (client id, tenant domain, database
// connection, API audience and scopes), pointing at the identity service stand-in (identityserver/).
package app.auth4

object AuthEnvironment {
    fun clientId(): String = "local-client"
    fun domain(): String = "127.0.0.1"
    fun connection(): String = "Username-Password-Authentication"
    fun audience(): String = "https://127.0.0.1/api/"
    fun scope(): String = "openid profile email offline_access"
}
