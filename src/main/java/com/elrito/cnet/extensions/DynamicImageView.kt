package com.elrito.cnet.extensions

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elrito.android.ui.databinding.ImageView

/**
 * Image view bound to an image URL and its size: the view keeps the image's aspect ratio and loads
 * the picture when the URL is set or the size changes.
 */
class DynamicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // a wrap_content side follows the picture's aspect ratio (height = width * dh / dw)
    init { adjustViewBounds = true }

    var imageUrl: String? = null
        set(value) {
            field = value
            load()
        }

    var imageWidth: Int? = null
        set(value) {
            field = value
            load()
        }

    var imageHeight: Int? = null
        set(value) {
            field = value
            load()
        }

    private fun load() {
        if (imageUrl != null) {
            ImageView.loadImageFromUrl(this, imageUrl, imageWidth, imageHeight, null, null, null)
        }
    }
}
