package app.profile2

import androidx.databinding.ViewDataBinding
import com.elrito.cnet.R

/**
 * The account's city form of EditActivity. Its layout binds the fields to the shared
 * AccountViewModel (variable 127) and its buttons to the ProfileFlowHandler (variable 40).
 */
class CitySettingsFragment : BaseProfileFragment<ViewDataBinding>(R.layout.profile_settings_city_fragment)
