/*
 * Builds Firebase objects: analytics from a Context, and a remote config instance set up with a
 * minimum fetch interval and XML defaults, which RemoteConfigContext then wraps.
 */
package app.content.module;

import android.content.Context;
import app.home.AppConstants;
import com.elrito.cnet.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import remoteconfig.RemoteConfigContext;

public final class FirebaseModule {

    public final FirebaseAnalytics newFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    public final FirebaseRemoteConfig newFirebaseRemoteConfig() {
        FirebaseRemoteConfig it = FirebaseRemoteConfig.getInstance();
        // Both setters run asynchronously and their Tasks are not awaited, so the instance is
        // returned before the interval and defaults are necessarily in place.
        it.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(AppConstants.REMOTE_CONFIG_FETCH_INTERVAL.longValue())
                .build()
        );
        it.setDefaultsAsync(R.xml.default_remote_config);
        return it;
    }

    public final RemoteConfigContext newRemoteConfigContext(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new RemoteConfigContext(firebaseRemoteConfig);
    }

}
