package onboarding

import android.content.SharedPreferences

/**
 * Whether the user went through onboarding; kept in the onboarding preferences so the splash
 * screen shows onboarding once.
 */
class OnboardingStore(private val preferences: SharedPreferences) {
    var onboardingCompleted: Boolean
        get() = preferences.getBoolean(KEY_ONBOARDING_COMPLETED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ONBOARDING_COMPLETED, value).apply()
        }

    companion object {
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
