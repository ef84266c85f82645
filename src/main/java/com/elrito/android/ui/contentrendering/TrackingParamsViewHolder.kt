/*
 * Lets a view holder carry an optional map of tracking parameters.
 */
package com.elrito.android.ui.contentrendering

interface TrackingParamsViewHolder {
    var trackingParams: Map<String, Any>?
}
