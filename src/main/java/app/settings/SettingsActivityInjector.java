/*
 * Static setters that place injected dependencies into a SettingsBaseActivity's public fields, one
 * field per method with no null check. Nothing here orders the calls, but the activity reads
 * trackingContext in onResume and throws if it is still unset, so injection must finish before the
 * activity resumes.
 */
package app.settings;

import io.realm.Realm;

import javax.inject.Provider;

import app.sync.RealmApiClient;

import tracking.TrackingContext;

public final class SettingsActivityInjector {

    public static void injectSettingsViewModel(
            final SettingsBaseActivity instance,
            final RealmApiClient settingsViewModel) {
        instance.settingsViewModel = settingsViewModel;
    }

    public static void injectRealmSource(final SettingsBaseActivity instance,
                                         final Provider<Realm> realmSource) {
        instance.realmSource = realmSource;
    }

    public static void injectRealmSourceSecondary(final SettingsBaseActivity instance,
                                                  final Provider<Realm> realmSourceSecondary) {
        instance.realmSourceSecondary = realmSourceSecondary;
    }

    public static void injectTrackingContext(SettingsBaseActivity instance,
                                             TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }
}
