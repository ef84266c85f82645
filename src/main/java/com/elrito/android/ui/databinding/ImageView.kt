package com.elrito.android.ui.databinding

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView.ScaleType
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elrito.android.ui.R
import com.elrito.android.ui.extensions.android.view.updateDimensionRatio
import com.elrito.android.ui.view.LoadingIndicator
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

object ImageView {

    /**
     * Load a image from a given URL using Glide, optionally resized or blurred.
     *
     * @param imageView [ImageView] that will receive the loaded image.
     * @param url [String] URL of the image that will be loaded to the View.
     * @param scaleType [ScaleType] applied to the view, CENTER_CROP when null.
     */
    @JvmStatic
    fun loadImageFromUrl(
        imageView: android.widget.ImageView,
        url: String?,
        width: Int?,
        height: Int?,
        blurRadius: Int?,
        blurSize: Int?,
        scaleType: ScaleType?
    ) {
        Log.v("loadImageFromUrl",
            "url: $url | width: $width | height: $height | blurRadius: $blurRadius | blurSize: $blurSize | scaleType: $scaleType")

        // Clearing first keeps a recycled view from showing its previous image. It also leaves the
        // view empty when the URL is invalid and nothing gets loaded.
        Glide.with(imageView.context.applicationContext).clear(imageView)
        imageView.setImageDrawable(null)
        // Must come before performLoadImageFromUrl, which captures this scale type and restores it
        // once the image is ready.
        imageView.scaleType = scaleType ?: ScaleType.CENTER_CROP

        performLoadImageFromUrl(imageView, url, width, height, blurRadius, blurSize)

        // Runs even when performLoadImageFromUrl returned early on an invalid URL.
        imageView.updateDimensionRatio(width, height) // Update constraints
    }

    /**
     * Load a image from a given URL using Glide. In case of a malformed URL the default image will
     * be used.
     *
     * @param imageView [ImageView] that will receive the loaded image.
     * @param url [String] URL of the image that will be loaded to the View.
     * @param defaultResourceId [Int] Resource id of the default image that will be presented when
     * the URL is not valid.
     * @param isCircleCropped [Boolean] Flag to indicate if image should be cirlce-cropped. Default
     * is false.
     */
    @JvmStatic
    fun loadImageFromUrl(
        imageView: android.widget.ImageView,
        url: String?,
        defaultResourceId: Int? = null,
        isCircleCropped: Boolean = false
    ) {
        Log.v("loadImageFromUrl",
            "url: $url | defaultResourceId: $defaultResourceId | isCircleCropped: $isCircleCropped")

        val context = imageView.context

        // Check if context is not finishing where we try to load image
        if ((context as? Activity)?.isFinishing == true) {
            return
        }

        // Check if url is valid and picture can be loaded
        if (!URLUtil.isValidUrl(url) && defaultResourceId == null) {
            Log.e("loadImageFromUrl",
                "Can't load the image! [url: $url | defaultResourceId: $defaultResourceId]")
            return
        }

        val requestOptions = if (isCircleCropped)
            RequestOptions().circleCrop()
        else
            RequestOptions()

        val requestBuilder = Glide.with(context)

        (if (URLUtil.isValidUrl(url)) {
            requestBuilder.load(url)
        } else {
            // Non-null here, because the guard above returns when the URL is invalid and no
            // default was given.
            requestBuilder.load(defaultResourceId)
        })
            .apply(requestOptions)
            .into(imageView)
    }

    private fun performLoadImageFromUrl(
        view: android.widget.ImageView,
        url: String?,
        width: Int?,
        height: Int?,
        blurRadius: Int?,
        blurSize: Int?
    ) {
        Log.v("performLoadImageFromUrl",
            "url: $url | width: $width | height: $height | blurRadius: $blurRadius | blurSize: $blurSize")

        val context = view.context

        // Check if url is valid and picture can be loaded
        if (!URLUtil.isValidUrl(url)) {
            return
        }

        // Check if context is not finishing or destroyed where we try to load image
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }

        // Loading will start... start loading indicator
        val root = view.parent
        // The indicator is found only when the parent is a ConstraintLayout holding
        // R.id.loading_indicator. Otherwise every indicator call below does nothing.
        val loadingIndicator = (if (root is ConstraintLayout) root else null)
            ?.findViewById<LoadingIndicator>(R.id.loading_indicator)
        loadingIndicator?.startAnimating()

        // Keep the original ScaleType and use MATRIX until the resource is ready
        val scaleType = view.scaleType
        view.scaleType = ScaleType.MATRIX

        // Creates a request options with the bitmap transformation based on the passed values
        val isGif = url?.substringAfterLast(".").equals("gif", true)
        // Branch order sets precedence: GIF beats blur, and blur beats size. Width and height are
        // used only when neither applies.
        val requestOptions = when {
            isGif -> RequestOptions.decodeTypeOf(GifDrawable::class.java)
            blurRadius != null -> // Decode as ARGB_8888 before applying the blur
                RequestOptions()
                    .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                    .transform(BlurTransformation(blurRadius))
                    .run {
                        if (blurSize != null) {
                            override(blurSize)
                        }
                        this
                    }
            width != null && height != null ->
                RequestOptions().override(width, height)
            else -> RequestOptions()
        }

        // Set the url as the image source
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The scale type is not restored on failure; only the indicator stops.
                    Log.v("GLIDE",
                        "onLoadFailed -> e: $e | model: $model | target: $target | isFirstResource: $isFirstResource")
                    // Stop the indicator when image is not loaded
                    loadingIndicator?.stopAnimating()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.v("GLIDE",
                        "onResourceReady -> resource: $resource | model: $model | target: $target | dataSource: $dataSource | isFirstResource: $isFirstResource")
                    // Restore the ScaleType to present the picture
                    view.scaleType = scaleType
                    // Loading ends on full resource... stop loading indicator
                    loadingIndicator?.stopAnimating()
                    return false
                }
            }).run {
                if (isGif) {
                    this.transition(DrawableTransitionOptions())
                } else {
                    this
                }
            }
            .apply(requestOptions)
            .into(view)
    }
}
