/*
 * Authentication error types, with network failure as the only subtype.
 */
package app.auth3

sealed class AuthException : Exception() {
  class NetworkError : AuthException()
}
