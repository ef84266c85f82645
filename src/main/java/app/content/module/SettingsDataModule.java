/*
 * Builds a SettingsDataSource by passing a Context, a SettingsStore and a SharedPreferences
 * straight to its constructor; it keeps no state and returns a new instance on each call.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import app.settings2.SettingsStore;
import settingsdata.SettingsDataSource;

public final class SettingsDataModule {

    public final SettingsDataSource newSettingsData(Context context,
                                              SettingsStore settingsContext,
                                              SharedPreferences consentPreferences) {
        return new SettingsDataSource(context, settingsContext, consentPreferences);
    }

}
