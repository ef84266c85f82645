package authview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import auth.AuthViewCallbacks
import auth.AuthViewModel
import com.elrito.android.ui.extensions.android.content.hideKeyboard
import com.elrito.android.ui.extensions.android.content.showSoftKeyboard
import tracking.TrackingContext
import tracking2.TrackingLinkMovementMethod

/**
 * The host activity must implement AuthViewCallbacks, or attaching throws.
 */
abstract class BaseAuthFragment<T: ViewDataBinding>(layoutId: Int) : BaseBindingFragment<T>(layoutId) {

    inner class FocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, focused: Boolean) {
            // if it's an EditText with focused = true then we can assume user is about to type something
            if (view is EditText && focused) {
                binding.root.context.showSoftKeyboard(view)
                return
            }
            // it means focus was lost/changed.
            // while an EditText still holds focus the keyboard stays open; if a view other than an EditText
            // holds focus the keyboard is hidden for it, and with no focus at all it is hidden for this view.
            this@BaseAuthFragment.view?.findFocus()?.let { focusedView ->
                if (focusedView !is EditText) {
                    binding.root.context.hideKeyboard(focusedView)
                }
            } ?: binding.root.context.hideKeyboard(view)
        }
    }

    lateinit var authenticationFlowHandler: AuthViewCallbacks
    var authViewModel: AuthViewModel? = null
    /**
     * These must be assigned before onViewCreated, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trackingContext: TrackingContext
    lateinit var linkMovementMethod: TrackingLinkMovementMethod

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // numeric ids are the layout's data binding variables
        activity?.let {
            // The view model is scoped to the activity, so every auth fragment in it shares one
            // instance. Without an activity it stays null and variable 127 is never set.
            authViewModel = ViewModelProvider(it, viewModelFactory)
                    .get(AuthViewModel::class.java)
            binding.setVariable(127, authViewModel)

        }
        binding.setVariable(40, authenticationFlowHandler)
        binding.setVariable(56, linkMovementMethod)

        // Errors are cleared only on first creation, so a restored fragment keeps the errors it
        // showed.
        if (savedInstanceState == null) {
            authViewModel?.clearErrors()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onViewCreated, so the handler is set by the time it is bound.
        if (context is AuthViewCallbacks) {
            authenticationFlowHandler = context
        } else {
            throw ClassCastException(context.toString() + " must implement AuthenticationFlowHandler.")
        }
    }

    /**
     * Subclasses may narrow this to an inner container.
     */
    override val contentView: View get() {
        return binding.root
    }
}
