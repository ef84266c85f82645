@file:JvmName("SharedExtensions")

package app.shared

import android.os.Bundle
import android.widget.Checkable
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.ContextData

// Kotlin callers use the helpers of this package as extension and top-level functions; the
// helpers are Java statics, so these hand each call on to its *Kt class.

fun Bundle.getJsonMap(key: String): ContextData = BundleMapKt.getJsonMap(this, key)

fun Bundle.putJsonMap(key: String, jsonMap: ContextData?) = BundleMapKt.putJsonMap(this, key, jsonMap)

fun Content.isIncomplete(): Boolean = ContentExtensionsKt.isIncomplete(this)

fun Content.logToCrashlytics() = ContentExtensionsKt.logToCrashlytics(this)

fun FirebaseAnalytics.logItemEvent(itemId: String?, contentType: ContentType?, eventName: String, error: String? = null) =
    AnalyticsEventsKt.logItemEvent(this, itemId, contentType, eventName, error)

fun logViewItem(analytics: FirebaseAnalytics, itemId: String?, itemName: String?, contentType: ContentType?) =
    AnalyticsEventsKt.logViewItem(analytics, itemId, itemName, contentType)

fun Checkable.toToggleListener() = CheckableToggleKt.toToggleListener(this)
