/*
 * Static setters that store a feature provider and a RealmApiClient into public fields of
 * MainActivity; the client is kept in the field named preferences.
 */
package app.home;

import app.sync.RealmApiClient;

import com.elrito.cnet.MainActivity;

import featureflag.FeatureProvider;

public final class MainActivity_MembersInjector {
  public static void injectFeatureFlagConfiguration(MainActivity instance,
      FeatureProvider featureFlagConfiguration) {
    instance.featureFlagConfiguration = featureFlagConfiguration;
  }

  public static void injectPreferences(MainActivity instance, RealmApiClient preferences) {
    instance.preferences = preferences;
  }
}
