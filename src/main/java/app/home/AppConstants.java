/*
 * Holds fixed timing values in seconds, fixed feature switches and the Firebase environment
 * choice. Most values are chained from a few base constants, so changing a base constant changes
 * every value derived from it.
 */
package app.home;

import com.elrito.android.mobileapi.model.FirebaseEnvironment;

public final class AppConstants {

    /**
     * 5 × 60 = 300 seconds, which the session timeout reuses; the day value is 3600 × 24 = 86400
     * seconds.
     */
    public static final Long shortCacheSeconds = 5l * 60l;
    public static final Long hourCacheSeconds = 60l * 60l;
    public static final Long dayCacheSeconds = hourCacheSeconds * 24l;
    public static final Long APP_SESSION_TIMEOUT = shortCacheSeconds;
    public static final Long REMOTE_CONFIG_FETCH_INTERVAL = hourCacheSeconds;


    public static final Boolean flagOff = false;
    public static final Boolean flagOff_default = flagOff;
    public static final Boolean flagOff_fallback = flagOff_default;

    public static final Boolean flagOn = true;
    public static final Boolean BETA = flagOff;
    public static final Boolean USE_DEFAULT_AIRSHIP_CONFIG = flagOff_fallback;
    public static final Boolean RELEASE = flagOn;

    public final static FirebaseEnvironment firebaseEnvironment = FirebaseEnvironment.Production;

}
