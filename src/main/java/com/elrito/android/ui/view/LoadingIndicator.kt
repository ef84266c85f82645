/*
 * Shows a tinted, animated loading drawable with an optional logo, configured from XML attributes.
 * The init block reads the styled attributes into private fields. It then inflates the layout
 * through view binding and applies the logo visibility, drawable and colour filter. In the layout
 * editor it inflates the raw layout instead and leaves binding unset. Window attach, detach and
 * visibility callbacks start or stop the animation through startAnimating and stopAnimating, which
 * both do nothing until binding is assigned.
 */
package com.elrito.android.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

import com.elrito.android.ui.R
import com.elrito.android.ui.databinding.LoadingIndicatorBinding

open class LoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only outside edit mode; reading it in the layout editor throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingIndicatorBinding

    private var autoRunAnimation = true
    private var loadingIndicatorAnimation: Animation? = null
    private var loadingIndicatorDrawableResource = R.drawable.loading_indicator_ring
    /**
     * Has no initializer because the init block always assigns it, defaulting to white when the
     * attribute is absent.
     */
    private var loadingIndicatorColor: Int
    private var showLogo = false

    init {
        val xmlLoadingIndicator = context.obtainStyledAttributes(attrs, R.styleable.LoadingIndicator)
        showLogo = xmlLoadingIndicator.getBoolean(R.styleable.LoadingIndicator_loadingIndicator_showLogo, showLogo)
        autoRunAnimation = xmlLoadingIndicator.getBoolean(
            R.styleable.LoadingIndicator_loadingIndicator_autoRunAnimation,
            autoRunAnimation
        )

        loadingIndicatorDrawableResource = xmlLoadingIndicator.getResourceId(
            R.styleable.LoadingIndicator_loadingIndicator_drawable,
            loadingIndicatorDrawableResource
        )
        loadingIndicatorAnimation = xmlLoadingIndicator.getAnimation(
            R.styleable.LoadingIndicator_loadingIndicator_animation,
            R.anim.loading_indicator_rotate
        )
        loadingIndicatorColor = xmlLoadingIndicator.getColor(
            R.styleable.LoadingIndicator_loadingIndicator_color,
            ContextCompat.getColor(context, android.R.color.white)
        )
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        xmlLoadingIndicator.recycle()

        LayoutInflater.from(context).apply {
            if (!isInEditMode) {
                binding = LoadingIndicatorBinding.inflate(this, this@LoadingIndicator, true)
                binding.logo.visibility = if (showLogo) View.VISIBLE else View.GONE
                binding.loadingIndicator.setImageResource(loadingIndicatorDrawableResource)
                // MULTIPLY scales each channel of the drawable by this colour, so the default
                // white keeps the drawable's own colours.
                binding.loadingIndicator.drawable.colorFilter =
                    PorterDuffColorFilter(loadingIndicatorColor, PorterDuff.Mode.MULTIPLY)
            } else {
                // The layout is shown for preview, but binding stays unset, so no tint, logo rule
                // or animation applies.
                inflate(R.layout.loading_indicator, this@LoadingIndicator, true)
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoRunAnimation && visibility == VISIBLE) {
            startAnimating()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimating()
    }

    public override fun onVisibilityChanged(
        changedView: View,
        visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be this view or an ancestor. The animation starts only when both the
        // changed view and this view are visible, and it stops whenever the changed view is hidden
        // or gone.
        if (autoRunAnimation && visibility == VISIBLE && this.visibility == VISIBLE) {
            startAnimating()
        }
        if (visibility != VISIBLE) {
            stopAnimating()
        }
    }

    open fun startAnimating() {
        // The isInitialized check covers edit mode and any callback that arrives before binding is
        // assigned.
        if (!isInEditMode && ::binding.isInitialized) {
            binding.loadingIndicator.startAnimation(loadingIndicatorAnimation)
        }
    }

    open fun stopAnimating() {
        if (!isInEditMode && ::binding.isInitialized) {
            binding.loadingIndicator.clearAnimation()
        }
    }

    private fun TypedArray.getAnimation(
        @StyleableRes
        index: Int,
        fallbackResId: Int? = null,
    ): Animation? {
        // -1 marks an absent attribute. For example, with no loadingIndicator_animation set, the
        // fallback R.anim.loading_indicator_rotate passed from init is loaded instead. context
        // here is the view's own context.
        val animationResId = getResourceId(index, -1)
        return when {
            animationResId != -1 -> AnimationUtils.loadAnimation(context, animationResId)
            fallbackResId != null -> AnimationUtils.loadAnimation(context, fallbackResId)
            else -> null
        }
    }
}
