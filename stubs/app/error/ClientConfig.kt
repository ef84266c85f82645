// Stand-in for the identity client library's account settings (client id and tenant domain).
package app.error

class ClientConfig(val clientId: String, val domain: String)
