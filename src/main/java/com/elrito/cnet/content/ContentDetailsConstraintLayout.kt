package com.elrito.cnet.content

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the content pager (content_details_fragment). When [fit] is set (portrait) the pages are
 * kept clear of the system bars; in landscape they run under them.
 */
class ContentDetailsConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var fit: Boolean = true
        set(value) {
            field = value
            fitsSystemWindows = value
            requestApplyInsets()
        }
}
