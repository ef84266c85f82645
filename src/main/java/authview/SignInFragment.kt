package authview

import android.os.Bundle
import android.view.View
import app.databinding.SignInBinding
import com.elrito.android.ui.extensions.android.content.showSoftKeyboard
import com.elrito.android.ui.extensions.android.view.fadeAllChildren

open class SignInFragment: BaseAuthFragment<SignInBinding>(com.elrito.cnet.R.layout.authentication_email_sign_in_fragment){

    companion object

    /**
     * Returns the sign-in container only while it is visible, otherwise the whole layout.
     */
    override fun getRootView(): View {
        return if (binding.signInContainer.visibility == View.VISIBLE) {
            binding.signInContainer
        } else {
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each field gets its own listener so the keyboard follows focus between email and
        // password.
        binding.signInEmail.onFocusChangeListener = FocusListener()
        binding.passwordInput.onFocusChangeListener = FocusListener()

        context?.let {
            it.showSoftKeyboard(binding.signInEmail, true)
        }

        // The email layout's animation is cleared once the fade finishes.
        binding.signInContainer.fadeAllChildren(onAnimationEnd = {
            binding.emailLayout.clearAnimation()
        })
    }
}
