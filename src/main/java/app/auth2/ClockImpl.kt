package app.auth2

import app.time.Clock

/** The system clock. */
class ClockImpl : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
