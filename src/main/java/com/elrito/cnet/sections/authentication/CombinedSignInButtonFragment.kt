/*
 * Shows a sign-in card whose button starts the authentication flow and whose container opens
 * profile settings. Once the view exists, profile emissions from the auth service are collected
 * while the view is started, and each emission rebinds the card's account model. The flow's result
 * comes back through onActivityResult, where request code 1000 is turned into a success or cancel
 * callback on a weakly held listener, which is the attached context when it implements that
 * interface.
 */
package com.elrito.cnet.sections.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthService
import app.auth3.UserProfile
import app.session.toUserData
import base.BaseBindingFragment
import com.elrito.cnet.R
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity
import app.databinding.CardBinding
import kotlinx.coroutines.flow.collect
import app.session.AccountViewModel
import app.session.UserContext
import tracking.TrackingContext
import java.lang.ref.WeakReference
import javax.inject.Inject

class CombinedSignInButtonFragment : BaseBindingFragment<CardBinding>(
    R.layout.authentication_combined_sign_in_button_fragment) {

    @Inject
    lateinit var userContext: UserContext
    @Inject
    lateinit var userAuthService: AuthService
    @Inject
    lateinit var trackingContext: TrackingContext
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Weak so the fragment does not keep its listener alive; it starts empty, so results arriving
     * before a listener is set, or after it is collected, are dropped.
     */
    private var delegateRef = WeakReference<AuthResultListener>(null)

    interface AuthResultListener {
        fun onSignInSuccess()
        fun onSignInCancel()
    }

    override fun onViewCreated(view: View, instanceState: Bundle?) {
        super.onViewCreated(view, instanceState)
        binding.apply {
            actionButton.setOnClickListener(::onSignInClick)
            container.setOnClickListener(::onProfileClick)
        }
        // Tied to the view lifecycle, so collection is suspended below STARTED and cancelled when
        // the view is destroyed, which keeps binding access valid.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            userAuthService.observeProfile().collect(::updateAuthState)
        }
    }

    /**
     * Passing this fragment with the request code sends the result to this fragment's
     * onActivityResult below.
     */
    private fun onSignInClick(view: View) = userContext.startAuthenticationFromFragment(
        this, AuthenticationActivity.AuthType.Unknown, requestCode = AUTH_REQUEST_CODE)

    private fun onProfileClick(view: View) {
        context?.startActivity(Intent(context, ProfileSettingsActivity::class.java))
    }

    private fun updateAuthState(authState: UserProfile?) {
        // Set only while signed in; ViewModelProvider hands back the same fragment-scoped
        // instance on every emission.
        binding.model = when {
            userAuthService.isAuthenticated() -> ViewModelProvider(this, viewModelFactory)
                .get(AccountViewModel::class.java)
            else -> null
        }
        // A null profile binds null user data; while signed out the model is null and nothing is
        // bound.
        binding.model?.bind(authState?.toUserData())
    }

    fun setDelegate(delegate: AuthResultListener) {
        delegateRef = WeakReference(delegate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK and RESULT_CANCELED reach the listener; other result codes and other
            // request codes are ignored.
            AUTH_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> delegateRef.get()?.onSignInSuccess()
                Activity.RESULT_CANCELED -> delegateRef.get()?.onSignInCancel()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A later setDelegate call replaces this listener; only the last one set is kept.
        if (context is AuthResultListener) setDelegate(context)
    }

    companion object {
        // Request code of the authentication flow started from this fragment
        private const val AUTH_REQUEST_CODE = 1000
    }

}
