package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Some default values used in the app.
 */
public final class AppConfig {

    public static final Boolean DEFAULT_ON_FLAG = Boolean.TRUE;
    public static final Boolean DEFAULT_OFF_FLAG = Boolean.FALSE;

    /**
     * Whether the settings screen may offer the privacy preferences row.
     */
    public static final boolean CONSENT_MANAGEMENT_ENABLED = true;

    /**
     * Feed base URLs keyed by environment name.
     */
    public static final Map<String, String> FEED_BASE_URLS = new HashMap<>() {

        {
            put("PROD", "https://feed.example");

            put("STAGING", "https://staging-feed.example");
            put("UAT", "https://uat-feed.example");
            put("DEV", "https://dev-feed.example");

            put("DEVELOPER_1", "https://developer1.dev.example");
            put("DEVELOPER_2", "https://developer2.dev.example");
        }

    };

}
