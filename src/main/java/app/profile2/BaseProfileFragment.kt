/*
 * Base for data-bound profile screens. onAttach requires the host activity to implement
 * ProfileFlowHandler and keeps it. onViewCreated then resizes the window for the keyboard, binds
 * the activity-scoped AccountViewModel and the handler into the layout, and clears errors only on
 * a fresh start. KeyboardFocusListener shows or hides the soft keyboard as focus moves.
 */
package app.profile2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileFlowHandler
import app.session.AccountViewModel
import app.session.UserContext
import base.BaseBindingFragment
import com.elrito.android.ui.extensions.android.content.hideKeyboard
import com.elrito.android.ui.extensions.android.content.showSoftKeyboard

abstract class BaseProfileFragment<T : ViewDataBinding>(
  contentLayoutId: Int
) : BaseBindingFragment<T>(contentLayoutId) {

  lateinit var viewModelFactory: ViewModelProvider.Factory

  var viewModel: AccountViewModel? = null
  lateinit var profileFlowHandler: ProfileFlowHandler

  /* Optional */
  var secondaryViewModel: UserContext? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    // 127 and 40 are the data binding variable ids
    activity?.let {
      // Scoped to the activity, so its fragments share one AccountViewModel; viewModelFactory must
      // be assigned first or the lateinit read throws.
      ViewModelProvider(it, viewModelFactory).get(AccountViewModel::class.java).also { vm ->
        viewModel = vm
        binding.setVariable(127, vm)
      }
    }
    binding.setVariable(40, profileFlowHandler)

    // Clearing only without saved state keeps errors across recreation such as rotation.
    if (savedInstanceState == null) {
      viewModel?.clearErrors()
    }
  }

  inner class KeyboardFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(
      v: View,
      hasFocus: Boolean
    ) {
      if (v is EditText && hasFocus) {
        binding.root.context.showSoftKeyboard(v)
      } else {
        // The keyboard stays up when focus moves to another EditText; with nothing focused, the
        // view that lost focus is used.
        view?.findFocus()?.let { focus ->
          if (focus !is EditText) {
            binding.root.context.hideKeyboard(focus)
          }
        } ?: run {
          binding.root.context.hideKeyboard(v)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    when (context) {
      is ProfileFlowHandler -> profileFlowHandler = context
      else -> {
        // A host lacking the interface fails at attach time.
        throw ClassCastException("$context must implement ProfileFlowHandler.")
      }
    }
  }
}
