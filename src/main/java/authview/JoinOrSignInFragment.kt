/*
 * Shows an entry screen offering email sign-in or sign-up. Each button first tells the activity's
 * AuthViewCallbacks which flow was picked, then records an analytics tap. Children fade in when
 * the view is created and fade out before a slide-out.
 */
package authview

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import app.analytics.AnalyticsEvents
import app.analytics.CustomEvent
import app.databinding.AuthenticationBinding
import com.elrito.android.ui.extensions.android.view.fadeAllChildren
import tracking.ContextData

class JoinOrSignInFragment: BaseAuthFragment<AuthenticationBinding>(com.elrito.cnet.R.layout.authentication_join_or_sign_in_fragment) {
    /**
     * Children fade out before the slide-out, and onFinish is passed through.
     */
    override fun beforeSlideOut(onFinish: (Animation) -> Unit) {
        // The layout animation can end with a null Animation, and onFinish runs only when one is
        // present.
        binding.root.fadeAllChildren(fadeIn = false, onLayoutAnimationEnd = { it?.let(onFinish) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.fadeAllChildren()

        binding.emailSignInButton.setOnClickListener({
            authenticationFlowHandler.signInWithEmail()
            navigateToAuthenticate()
        })

        binding.emailSignUpButton.setOnClickListener({
            authenticationFlowHandler.signUpWithEmail()
            navigateToAuthenticate()
        })
    }

    fun navigateToAuthenticate() {
        // Tags the event as a tap on the email authenticate action, then dispatches it as a
        // CustomEvent through the injected trackingContext.
        val data = ContextData()

        data.put(AnalyticsEvents.DataKey.CustomLink.toString(),
                AnalyticsEvents.ActionType.Tap.toString())

        data.put(AnalyticsEvents.DataKey.Interaction.toString(),
                AnalyticsEvents.ActionTag.AuthenticateEmail.toString())

        trackingContext.dispatch(CustomEvent::class.java, data)
    }

}
