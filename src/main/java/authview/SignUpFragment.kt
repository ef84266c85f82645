/*
 * Shows the email sign-up screen. Its email and password inputs share the base FocusListener
 * keyboard handling, the keyboard opens on the email input, and signUpContainer's children fade
 * in.
 */
package authview

import android.os.Bundle
import android.view.View
import app.databinding.AuthFormBinding
import com.elrito.android.ui.extensions.android.content.showSoftKeyboard
import com.elrito.android.ui.extensions.android.view.fadeAllChildren

open class SignUpFragment: BaseAuthFragment<AuthFormBinding>(com.elrito.cnet.R.layout.authentication_email_sign_up_fragment) {

    companion object {}

    /**
     * Reports signUpContainer as the content view while it is visible, falling back to root once
     * it is hidden.
     */
    override val contentView: View get() {
        return if (binding.signUpContainer.visibility == View.VISIBLE) {
            binding.signUpContainer
        } else {
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailInput.onFocusChangeListener = FocusListener()
        binding.passwordInput.onFocusChangeListener = FocusListener()

        context?.let {
            it.showSoftKeyboard(binding.emailInput, true)
        }

        // Once the fade finishes, emailLayout's leftover animation is cleared.
        binding.signUpContainer.fadeAllChildren(onLayoutAnimationEnd = {
            binding.emailLayout.clearAnimation()
        })
    }
}
