/*
 * Lets a view holder carry an optional link movement method.
 */
package com.elrito.android.ui.contentrendering

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension

interface LinkHandlingViewHolder {
    var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod?
}
