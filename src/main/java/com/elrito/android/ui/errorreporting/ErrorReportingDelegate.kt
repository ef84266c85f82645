/*
 * Declares one callback for reporting a caught exception, with optional metadata.
 */
package com.elrito.android.ui.errorreporting

interface ErrorReportingDelegate {
    fun caughtException(e: Exception, metaData: Map<String, Any>? = null)
}
