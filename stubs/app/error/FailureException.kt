// Stand-in for the identity client library's base failure (renamed in the app as app.error.FailureException).
package app.error

open class FailureException(message: String?, cause: Throwable? = null) : Exception(message, cause)
