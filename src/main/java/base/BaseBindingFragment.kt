package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A fragment whose view is the data binding of [layoutId]; members are injected on attach
 * ([BaseFragment]). Before the screen is swapped out, [animateExit] lets the fragment animate its
 * content away and then hands on.
 */
abstract class BaseBindingFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BaseFragment() {
    lateinit var binding: T

    /** The part of the screen that animates out; the whole binding by default. */
    open val contentView: View
        get() = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** Fades [contentView] out, then calls [onFinish] with the animation that ran. */
    open fun beforeSlideOut(onFinish: (Animation) -> Unit) {
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = onFinish(animation)
            })
        }
        contentView.startAnimation(animation)
    }

    fun animateExit(onFinish: (Animation) -> Unit) = beforeSlideOut(onFinish)
}
