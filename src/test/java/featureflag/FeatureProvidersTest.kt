package featureflag

import features.FeatureFlag
import features.FeatureProviders
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's feature flags: on by their defaults in a release build; a flag off by default stays off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the flags' rule alone, on a provider of its own
class FeatureProvidersTest {
    @Test
    fun releaseFlagsFollowTheirDefaults() {
        val provider = FeatureProviders.create()
        val deadline = System.currentTimeMillis() + 5_000
        // the defaults reach Remote Config in the background
        while (!FeatureFlag.values().all { provider.isFeatureEnabled(it) } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        FeatureFlag.values().forEach { assertTrue("$it", provider.isFeatureEnabled(it)) }

        val offByDefault = object : Feature {
            override fun isDefaultEnabled() = false
            override fun toString() = "EXPERIMENT"
        }
        assertFalse(provider.isFeatureEnabled(offByDefault))
    }
}
