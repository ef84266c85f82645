/*
 * Hands the factory the full list of FeatureFlag values, the default preferences and the Firebase
 * app.
 */
package features

import app.home.AppConstants
import defaults.PreferenceDefaultsKt
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.app
import featureflag.FeatureProvider
import featureflag.FeatureProviderFactory

/** Builds the app's feature provider over every [FeatureFlag]. */
object FeatureProviders {
    /**
     * The two flags are opposites: the first is true only in non-release builds.
     */
    @JvmStatic
    fun create(): FeatureProvider = FeatureProviderFactory.INSTANCE.create(
        FeatureFlag.values().toList(),
        PreferenceDefaultsKt.defaultPreferences(),
        !AppConstants.RELEASE,
        AppConstants.RELEASE,
        Firebase.app,
    )
}
