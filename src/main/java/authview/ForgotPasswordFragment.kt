/*
 * Shows the forgot-password screen. After the base fragment binds its shared variables, it sets
 * the layout's showSuccess flag and fades in all children.
 */
package authview

import android.os.Bundle
import android.view.View
import app.databinding.ForgotPasswordBaseBinding
import com.elrito.android.ui.extensions.android.view.fadeAllChildren

class ForgotPasswordFragment: BaseAuthFragment<ForgotPasswordBaseBinding>(com.elrito.cnet.R.layout.authentication_forgot_password_fragment) {
    companion object {
        const val STANDALONE_MODE = "standalone_mode"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or without the standalone_mode key, showSuccess stays false.
        binding.showSuccess = arguments?.getBoolean(STANDALONE_MODE) ?: false
        binding.root.fadeAllChildren()
    }
}
