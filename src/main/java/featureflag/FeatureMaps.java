/*
 * Builds the starting on/off value of each feature, keyed in the iteration order of the given
 * collection.
 */
package featureflag;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureMaps {

    /**
     * Maps every feature to {@code debugOn} when debugging, otherwise to its default state.
     */
    public static Map<Feature, Boolean> resolveValues(Collection<? extends Feature> features, boolean debugOn) {
        // Features that are equal under equals collapse to one key here, and an empty collection
        // gives an empty map.
        Map<Feature, Boolean> associated = new LinkedHashMap<>();
        for (Feature feature : features) {
            associated.put(feature, debugOn);
        }
        Map<Feature, Boolean> resolved = new LinkedHashMap<>();
        for (Map.Entry<Feature, Boolean> entry : associated.entrySet()) {
            // With debugOn the stored value is debugOn itself, so every feature maps to true;
            // otherwise each feature maps to isDefaultEnabled(), e.g. a feature whose default is
            // false stays false.
            resolved.put(entry.getKey(), debugOn ? entry.getValue() : entry.getKey().isDefaultEnabled());
        }
        return resolved;
    }
}
