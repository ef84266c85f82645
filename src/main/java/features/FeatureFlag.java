package features;

import featureflag.Feature;

/** The app's switchable features: the main screen's tabs and the startup syncs they gate. */
public enum FeatureFlag implements Feature {
    NEWS,
    PRODUCTS,
    DEALS,
    PROFILE;

    @Override
    public boolean isDefaultEnabled() {
        return true;
    }
}
