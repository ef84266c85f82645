/*
 * Supplies the app-wide default SharedPreferences from androidx PreferenceManager. It also wraps a
 * given preferences object, with the Context, in a new SettingsStore on each call.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import app.settings2.SettingsStore;

public final class PreferencesModule {

    public final SettingsStore createPreferenceStore(Context context, SharedPreferences sharedPreferences) {
        return new SettingsStore(context, sharedPreferences);
    }

    public final SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
