/*
 * Shows two email buttons, one for sign-in and one for sign-up. Each button launches
 * authentication with request code 1000 and an entry point read from the listener, then dispatches
 * a tap analytics event. Profile emissions collected while the view is started rebind the account
 * view model. The authentication result is forwarded as a success or cancel callback to a weakly
 * held listener, which is the attached context when that context implements the interface.
 */
package com.elrito.cnet.sections.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvents
import app.analytics.CustomEvent
import app.auth3.AuthService
import app.auth3.UserProfile
import app.session.toUserData
import base.BaseBindingFragment
import com.elrito.android.mobileapi.model.UserAuthEntryPoint
import com.elrito.cnet.R
import app.databinding.SignInButtonsBinding
import kotlinx.coroutines.flow.collect
import app.session.AccountViewModel
import app.session.UserContext
import tracking.ContextData
import tracking.TrackingContext
import java.lang.ref.WeakReference
import javax.inject.Inject

class SignInButtonsFragment : BaseBindingFragment<SignInButtonsBinding>(
    R.layout.authentication_sign_in_buttons_fragment
) {

    @Inject
    lateinit var userContext: UserContext
    @Inject
    lateinit var userAuthService: AuthService
    @Inject
    lateinit var trackingContext: TrackingContext
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Weak so the fragment does not keep its listener alive; once it is gone, the entry point
     * falls back to Profile and results are dropped.
     */
    private var delegateRef = WeakReference<AuthResultListener>(null)

    interface AuthResultListener {
        fun onSignInSuccess()
        fun onSignInCancel()
        // Lets the host say where authentication was started from; it is read on each tap, not
        // cached.
        fun getEntryPoint(): UserAuthEntryPoint
    }

    override fun onViewCreated(view: View, instanceState: Bundle?) {
        super.onViewCreated(view, instanceState)
        binding.apply {
            secondButton.setOnClickListener(::onEmailSignUpClick)
            firstButton.setOnClickListener(::onEmailSignInClick)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            userAuthService.observeProfile().collect(::updateAuthState)
        }
    }

    private fun onEmailSignInClick(view: View) {
        // The request code routes the result to this fragment's onActivityResult; the flow is
        // started before the analytics event is sent.
        userContext.startAuthenticationFromFragment(this, AuthenticationActivity.AuthType.EmailSignIn, getEntryPoint(), AUTH_REQUEST_CODE)
        trackEmailAuthTap()
    }

    private fun onEmailSignUpClick(view: View) {
        userContext.startAuthenticationFromFragment(this, AuthenticationActivity.AuthType.EmailSignUp, getEntryPoint(), AUTH_REQUEST_CODE)
        trackEmailAuthTap()
    }

    private fun getEntryPoint(): UserAuthEntryPoint =
        delegateRef.get()?.getEntryPoint() ?: UserAuthEntryPoint.Profile

    private fun trackEmailAuthTap() {
        // Both buttons send the same event: a tap with the email-authentication tag, so sign-in
        // and sign-up taps are not told apart here.
        trackingContext.dispatch(
                CustomEvent::class.java, ContextData().apply {
                put(AnalyticsEvents.DataKey.CustomLink.toString(),
                        AnalyticsEvents.ActionType.Tap.toString())
                put(AnalyticsEvents.DataKey.Interaction.toString(),
                        AnalyticsEvents.ActionTag.AuthenticateEmail.toString())
            }
        )
    }

    private fun updateAuthState(authState: UserProfile?) {
        // Set only while signed in; ViewModelProvider hands back the same fragment-scoped
        // instance on every emission.
        binding.viewModel = when {
            userAuthService.isAuthenticated() -> ViewModelProvider(this, viewModelFactory)
                .get(AccountViewModel::class.java)
            else -> null
        }
        // A null profile binds null user data; while signed out the view model is null and nothing
        // is bound.
        binding.viewModel?.bind(authState?.toUserData())
    }

    fun setDelegate(delegate: AuthResultListener) {
        delegateRef = WeakReference(delegate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK and RESULT_CANCELED reach the listener; any other result code or
            // request code is ignored.
            AUTH_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> delegateRef.get()?.onSignInSuccess()
                Activity.RESULT_CANCELED -> delegateRef.get()?.onSignInCancel()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A later setDelegate call replaces this listener, so only the most recent one receives
        // callbacks.
        if (context is AuthResultListener) setDelegate(context)
    }

    companion object {
        // Request code of the authentication flow started from this fragment
        private const val AUTH_REQUEST_CODE = 1000
    }

}
