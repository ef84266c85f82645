/*
 * Ties Firebase Crashlytics collection to the tracker's enabled flag. initialize reapplies the
 * stored flag. Each setEnabled call switches collection on or off and records, as a custom key,
 * whether the device's development settings are on.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import tracking.ContextData;

/**
 * Analytics tracker implementation for Fabric
 */
public final class FabricTracker extends BaseTracker {
    
    @NonNull
    public final SharedPreferences consentPreferences;
    
    @NonNull
    public final String trackerName = "Fabric";
    
    public FabricTracker(@NonNull Context context, boolean fallback, @NonNull SharedPreferences consentPreferences) {
        super(context, fallback);
        this.consentPreferences = consentPreferences;
    }
    
    @Override
    public boolean initialize(ContextData contextData) {
        super.initialize(contextData);
    
        setEnabled(isEnabled());
    
        return true;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    
        // Collection follows the flag on every call, including the one made from initialize.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
    
        // The global setting is read with 0 as the default, so a missing value counts as off; only
        // the value 1 is recorded as true.
        int enabledState = Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        FirebaseCrashlytics.getInstance().setCustomKey("DEVELOPMENT_SETTINGS_ENABLED", enabledState == 1);
    }
    
    @NonNull
    @Override
    public String getName() {
        return trackerName;
    }
}
