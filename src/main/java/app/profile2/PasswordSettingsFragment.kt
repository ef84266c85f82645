package app.profile2

import androidx.databinding.ViewDataBinding
import com.elrito.cnet.R

/**
 * The account's password form of EditActivity (current password, new one, its confirmation).
 * Its layout binds the fields to the shared AccountViewModel (variable 127) and its buttons to
 * the ProfileFlowHandler (variable 40).
 */
class PasswordSettingsFragment : BaseProfileFragment<ViewDataBinding>(R.layout.profile_settings_password_fragment)
