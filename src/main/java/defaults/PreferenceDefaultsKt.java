package defaults;

import java.util.Map;

import featureflag.Feature;

import kotlin.collections.MapsKt;
public final class PreferenceDefaultsKt {

    /**
     * Default values of the feature flags that are marked as preferences; none by default.
     */
    public static final Map<Feature, Boolean> defaultPreferences() {
        return MapsKt.emptyMap();
    }
}
