package app.time

/**
 * The current time in milliseconds, as the auth session reads it.
 */
interface Clock {
    fun now(): Long
}
