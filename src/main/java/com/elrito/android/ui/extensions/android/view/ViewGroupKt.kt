/*
 * Runs a fade-in or fade-out layout animation across a ViewGroup's children and starts it at once.
 * The platform fade animation is loaded, per-child callbacks go on that animation, and layout-wide
 * callbacks go on the group. Each callback is optional and is forwarded only when set.
 */
package com.elrito.android.ui.extensions.android.view

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.annotation.FloatRange

fun ViewGroup.fadeAllChildren(
    fadeIn: Boolean = true,
    @FloatRange(from = 0.0, to = 1.0) animDelay: Float = 0.5f,
    onLayoutAnimationRepeat: ((Animation?) -> Unit)? = null,
    onLayoutAnimationEnd: ((Animation?) -> Unit)? = null,
    onLayoutAnimationStart: ((Animation?) -> Unit)? = null,
    onChildAnimationStart: ((Animation?) -> Unit)? = null,
    onChildAnimationRepeat: ((Animation?) -> Unit)? = null,
    onChildAnimationEnd: ((Animation?) -> Unit)? = null
) {
    // The as? cast gives null if the loaded resource is not an AlphaAnimation, and then no fill or
    // child listener is applied.
    val anim = AnimationUtils.loadAnimation(
        context,
        if (fadeIn) android.R.anim.fade_in else android.R.anim.fade_out
    ) as? AlphaAnimation

    anim?.apply {
        // Fill-after keeps each child at its final alpha once the fade ends, so faded-out children
        // stay transparent.
        fillAfter = true
        isFillEnabled = true
        setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation?) {
                onChildAnimationRepeat?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animation?) {
                onChildAnimationEnd?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animation?) {
                onChildAnimationStart?.invoke(animation)
            }
        })
    }

    // animDelay is the fraction of the animation's duration between the starts of successive
    // children. With the default 0.5, each child starts halfway through the previous child's fade.
    layoutAnimation = LayoutAnimationController(anim, animDelay)
    layoutAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            onLayoutAnimationRepeat?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation?) {
            onLayoutAnimationEnd?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animation?) {
            onLayoutAnimationStart?.invoke(animation)
        }
    }

    startLayoutAnimation()
}
