/*
 * Injection helpers for SettingsActivity: one stores the SettingsScreenModels in dataSource, the
 * other stores the SettingsStore in settingsContext, each by direct field assignment.
 */
package app.settings;

import app.settings2.SettingsScreenModels;
import app.settings2.SettingsStore;

import com.elrito.cnet.sections.settings.SettingsActivity;

public final class SettingsActivityMembersInjector {
    public static void injectViewModelFactory(SettingsActivity settingsActivity, SettingsScreenModels settingsScreenModels) {
        settingsActivity.dataSource = settingsScreenModels;
    }

    public static void injectNavigator(SettingsActivity settingsActivity, SettingsStore settingsStore) {
        settingsActivity.settingsContext = settingsStore;
    }
}
