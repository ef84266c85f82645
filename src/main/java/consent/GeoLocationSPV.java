/*
 * Stores the geolocation result string under OTuserConsentGivenLocation in default preferences.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GeoLocationSPV implements ConsentStorage {
  public final SharedPreferences prefs;

  public GeoLocationSPV(Context context) {
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override public String getName() {
    return "GeoLocationSPV";
  }

  @Override public String getScript() {
    return "OneTrust.getGeolocationData()";
  }

  @Override public void saveConsent(String data) {
    // Data is stored without a null check; on Android, putString with null removes the key.
    prefs.edit().putString("OTuserConsentGivenLocation", data).apply();
  }
}
