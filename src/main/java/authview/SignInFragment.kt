/*
 * Shows the email sign-in screen. Both inputs use the base FocusListener to show or hide the
 * keyboard, the keyboard opens on the email input, and the container's children fade in.
 */
package authview

import android.os.Bundle
import android.view.View
import app.databinding.SignInBinding
import com.elrito.android.ui.extensions.android.content.showSoftKeyboard
import com.elrito.android.ui.extensions.android.view.fadeAllChildren

open class SignInFragment: BaseAuthFragment<SignInBinding>(com.elrito.cnet.R.layout.authentication_email_sign_in_fragment){

    companion object {}

    /**
     * While the container is visible it is the content view; once hidden, the whole root is
     * returned.
     */
    override val contentView: View get() {
        return if (binding.container.visibility == View.VISIBLE) {
            binding.container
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

        // After the fade ends, any animation left on emailLayout is cleared.
        binding.container.fadeAllChildren(onLayoutAnimationEnd = {
            binding.emailLayout.clearAnimation()
        })
    }
}
