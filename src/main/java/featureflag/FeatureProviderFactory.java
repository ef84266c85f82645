/*
 * Builds the feature provider for the app, merging resolved defaults with platform overrides and
 * then picking a local or remote provider depending on debugOn.
 */
package featureflag;

import dev.gitlive.firebase.FirebaseApp;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureProviderFactory {
    /**
     * Shared instance; the private constructor keeps callers to this one.
     */
    public static final FeatureProviderFactory INSTANCE = new FeatureProviderFactory();

    private FeatureProviderFactory() {
    }

    public FeatureProvider create(
            Collection<? extends Feature> features,
            Map<Feature, Boolean> platformOverrides,
            boolean debugOn,
            boolean versionIsStable,
            FirebaseApp firebaseApp) {
        // Platform overrides win over the resolved defaults.
        Map<Feature, Boolean> defaultMap = new LinkedHashMap<>(FeatureMaps.resolveValues(features, debugOn));
        // putAll runs after the defaults are copied, so an override replaces the resolved value
        // for the same key, e.g. default false plus override true gives true.
        defaultMap.putAll(platformOverrides);
        // In debug the firebaseApp and versionIsStable arguments are not used; the local provider
        // works only from the merged map and device settings.
        if (debugOn) {
            return new LocalFeatureProvider(defaultMap, debugOn);
        }
        return new RemoteFeatureFlagConfiguration(firebaseApp, defaultMap, versionIsStable, debugOn);
    }
}
