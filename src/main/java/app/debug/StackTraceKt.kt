/*
 * Turns stack frames into strings and writes lines to standard error.
 */
package app.debug

fun Throwable.getStackTraceLines() = stackTrace.map { it.toString() }.toTypedArray()

internal fun printErrorLine(msg: String) {
    System.err.println(msg)
}
