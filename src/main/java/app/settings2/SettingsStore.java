/*
 * Holds the app's user and debug settings in one SharedPreferences instance and broadcasts changes
 * to two of them. Boolean settings go through SharedPreferenceDelegate fields whose property
 * metadata sits at fixed indexes in $$delegatedProperties. String settings are read directly with
 * getString, and enum settings are stored by ordinal and mapped back through values(). The push
 * notification and newsletter delegates carry listeners that build intents with
 * SettingsChangeReceiver.Companion and send them through dispatchChange, which calls the broadcast
 * method of the ContextBroadcaster base. The API base URL, custom host and environment name are
 * resolved from one another, and a custom host takes precedence.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import app.config.AppConfig;
import app.config.ContextBroadcaster;
import app.prefs.PreferenceExtensionsKt;
import app.prefs.delegate.SharedPreferenceDelegate;

public final class SettingsStore extends ContextBroadcaster {
    /**
     * The indexes are fixed: 0 push notifications, 1 newsletters, 2 debug ad config, 3 Google test
     * ads, 4 custom ad campaign. Each getter and setter passes the entry for its own delegate, so
     * reordering this array hands the wrong property metadata to the delegates.
     */
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingsStore.class, "pushNotificationsEnabled", "getPushNotificationsEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingsStore.class, "newslettersEnabled", "getNewslettersEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingsStore.class, "isDebugAdConfigEnabled", "isDebugAdConfigEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingsStore.class, "areGoogleTestAdsEnabled", "getAreGoogleTestAdsEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingsStore.class, "isAdCustomCampaignEnabled", "isAdCustomCampaignEnabled()Z", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every delegate and by every direct read and write below; all of these settings
     * live in this one store.
     */
    public final SharedPreferences preferences;
    public final SharedPreferenceDelegate<SettingsStore, Boolean> pushNotificationsEnabledPref;
    public final SharedPreferenceDelegate<SettingsStore, Boolean> newslettersEnabledPref;

    public final SharedPreferenceDelegate<SettingsStore, Boolean> debugAdConfigEnabledPref;

    public final SharedPreferenceDelegate<SettingsStore, Boolean> googleTestAdsEnabledPref;

    public final SharedPreferenceDelegate<SettingsStore, Boolean> adCustomCampaignEnabledPref;

    /**
     * Each constant carries the preference key under which its value is stored; changing a key
     * string leaves values saved under the old key unread.
     */
    public enum SettingKey {
        CurrentEditionId("current_edition_id"),
        PushNotificationsEnabled("push_notification_enabled"),
        EditorsPicksEnabled("editors_picks_enabled"),
        VideoAutoPlaySetting("video_autoplay_setting"),
        NewslettersEnabled("newsletters_enabled"),
        ThemeSetting("theme_setting");

        private final String key;

        SettingKey(String key) {
            this.key = key;
        }

        /**
         * Returns a fresh array in declaration order on each call.
         */
        public static SettingKey[] all() {
            return new SettingKey[]{CurrentEditionId, PushNotificationsEnabled, EditorsPicksEnabled, VideoAutoPlaySetting, NewslettersEnabled, ThemeSetting};
        }

        public String getKey() {
            return this.key;
        }

        /**
         * Keys for developer settings, all prefixed with debug. and stored in the same preferences
         * as the user keys.
         */
        public enum DebugSettingKey {
            MobileAPIBaseUrl("debug.mobileapi_base_url"),
            MobileAPICustomHost("debug.mobileapi_custom_host"),
            DebugAdConfigEnabled("debug.debug_ad_config_enabled"),
            GoogleTestAdsEnabled("debug.google_test_ads_enabled"),
            AdUnitId("debug.ad_unit_id"),
            AdCustomCampaignEnabled("debug.ad_custom_campaign_enabled"),
            AdCustomCampaign("debug.ad_custom_campaign");

            private final String key;

            DebugSettingKey(String key) {
                this.key = key;
            }

            public static DebugSettingKey[] all() {
                return new DebugSettingKey[]{MobileAPIBaseUrl, MobileAPICustomHost, DebugAdConfigEnabled, GoogleTestAdsEnabled, AdUnitId, AdCustomCampaignEnabled, AdCustomCampaign};
            }

            public String getKey() {
                return this.key;
            }
        }
    }

    /**
     * Stored by ordinal (see setThemeMode), so the constant order is part of the saved format:
     * reordering the constants changes what existing saved values mean.
     */
    public enum ThemeMode {
        Light("light"),
        Dark("dark"),
        /**
         * The tracking name for Default follows the same API level 28 split that applyTheme uses
         * to choose between following the system and the battery-saver night mode.
         */
        Default(Build.VERSION.SDK_INT >= 28 ? "system_default" : "battery_saver");

        private final String trackingName;

        ThemeMode(String trackingName) {
            this.trackingName = trackingName;
        }

        public static ThemeMode[] all() {
            return new ThemeMode[]{Light, Dark, Default};
        }

        public final String getTrackingName() {
            return this.trackingName;
        }

        /**
         * Indexes the string array by ordinal, so the resource array must list its names in the
         * order Light, Dark, Default; an array shorter than three throws
         * ArrayIndexOutOfBoundsException.
         */
        public final String getLocalizedName(Context context, int resourceId) {
            Intrinsics.checkNotNullParameter(context, "context");
            String localizedName = context.getResources().getStringArray(resourceId)[ordinal()];
            Intrinsics.checkNotNullExpressionValue(localizedName, "context.resources.getStr…rray(resourceId)[ordinal]");
            return localizedName;
        }
    }

    /**
     * Also stored by ordinal, so saved preferences hold Always as 0, WifiOnly as 1 and Never as 2.
     */
    public enum AutoPlayMode {
        Always("on"),
        WifiOnly("wifi"),
        Never("off");

        private final String trackingName;

        AutoPlayMode(String trackingName) {
            this.trackingName = trackingName;
        }

        public static AutoPlayMode[] all() {
            return new AutoPlayMode[]{Always, WifiOnly, Never};
        }

        public final String getTrackingName() {
            return this.trackingName;
        }
    }

    /**
     * The push notification and newsletter delegates default to true and carry listeners that
     * broadcast changes; the three debug ad flags default to false and are given no listener.
     */
    public SettingsStore(Context context, SharedPreferences sharedPreferences) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        String key = SettingKey.PushNotificationsEnabled.getKey();
        PushNotificationsEnabledListener pushNotificationsEnabledListener = new PushNotificationsEnabledListener();
        Boolean bool = Boolean.TRUE;
        this.pushNotificationsEnabledPref = new SharedPreferenceDelegate<>(sharedPreferences, key, bool, pushNotificationsEnabledListener);
        this.newslettersEnabledPref = new SharedPreferenceDelegate<>(sharedPreferences, SettingKey.NewslettersEnabled.getKey(), bool, new NewslettersEnabledListener());
        this.debugAdConfigEnabledPref = new SharedPreferenceDelegate<>(sharedPreferences, SettingKey.DebugSettingKey.DebugAdConfigEnabled.getKey(), Boolean.FALSE, null, 8, null);
        this.googleTestAdsEnabledPref = new SharedPreferenceDelegate<>(sharedPreferences, SettingKey.DebugSettingKey.GoogleTestAdsEnabled.getKey(), false, null, 8, null);
        this.adCustomCampaignEnabledPref = new SharedPreferenceDelegate<>(sharedPreferences, SettingKey.DebugSettingKey.AdCustomCampaignEnabled.getKey(), false, null, 8, null);
    }

    // Broadcasts a change of the push notifications setting
    private final class PushNotificationsEnabledListener extends Lambda implements Function2 {
        PushNotificationsEnabledListener() {
            super(2);
        }

        /**
         * Runs as an inner instance so that SettingsStore.this supplies the store whose broadcast
         * sends the intent.
         */
        public final void onChanged(Boolean previous, boolean current) {
            dispatchChange(SettingsStore.this, SettingsChangeReceiver.Companion.pushNotificationsChangedIntent(previous, current));
        }

        @Override
        public Object invoke(Object previous, Object current) {
            onChanged((Boolean) previous, (Boolean) current);
            return Unit.INSTANCE;
        }
    }

    // Broadcasts a change of the newsletters setting
    private final class NewslettersEnabledListener extends Lambda implements Function2 {
        NewslettersEnabledListener() {
            super(2);
        }

        /**
         * Same as the push listener but builds the newsletters intent, so receivers get
         * onNewslettersEnabledChanged.
         */
        public final void onChanged(Boolean previous, boolean current) {
            dispatchChange(SettingsStore.this, SettingsChangeReceiver.Companion.newslettersChangedIntent(previous, current));
        }

        @Override
        public Object invoke(Object previous, Object current) {
            onChanged((Boolean) previous, (Boolean) current);
            return Unit.INSTANCE;
        }
    }

    public final boolean getPushNotificationsEnabled() {
        // Index 0 is the pushNotificationsEnabled entry; the delegate was built with true as its
        // default.
        return this.pushNotificationsEnabledPref.getValue(this, $$delegatedProperties[0]).booleanValue();
    }

    public final void setPushNotificationsEnabled(boolean pushNotificationsEnabled) {
        this.pushNotificationsEnabledPref.setValue(this, $$delegatedProperties[0], Boolean.valueOf(pushNotificationsEnabled));
    }

    public final boolean getAreGoogleTestAdsEnabled() {
        // Index 3 is the areGoogleTestAdsEnabled entry; its delegate default is false.
        return this.googleTestAdsEnabledPref.getValue(this, $$delegatedProperties[3]).booleanValue();
    }

    public final void setAreGoogleTestAdsEnabled(boolean areGoogleTestAdsEnabled) {
        this.googleTestAdsEnabledPref.setValue(this, $$delegatedProperties[3], Boolean.valueOf(areGoogleTestAdsEnabled));
    }

    public final boolean isDebugAdConfigEnabled() {
        // Index 2 is the isDebugAdConfigEnabled entry; its delegate default is false.
        return this.debugAdConfigEnabledPref.getValue(this, $$delegatedProperties[2]).booleanValue();
    }

    public final void setDebugAdConfigEnabled(boolean debugAdConfigEnabled) {
        this.debugAdConfigEnabledPref.setValue(this, $$delegatedProperties[2], Boolean.valueOf(debugAdConfigEnabled));
    }

    public final boolean isAdCustomCampaignEnabled() {
        // Index 4 is the isAdCustomCampaignEnabled entry; its delegate default is false.
        return this.adCustomCampaignEnabledPref.getValue(this, $$delegatedProperties[4]).booleanValue();
    }

    public final void setAdCustomCampaignEnabled(boolean adCustomCampaignEnabled) {
        this.adCustomCampaignEnabledPref.setValue(this, $$delegatedProperties[4], Boolean.valueOf(adCustomCampaignEnabled));
    }

    public final String getAdCustomCampaign() {
        SharedPreferences prefs = this.preferences;
        String key = SettingKey.DebugSettingKey.AdCustomCampaign.getKey();
        // Reads the value with the getter that matches the requested type
        kotlin.reflect.KClass type = Reflection.getOrCreateKotlinClass(String.class);
        String value;
        // The requested type is String, so this getString branch runs and a missing key yields
        // null.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            value = prefs.getString(key, null);
        } else {
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = prefs.getInt(key, -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = prefs.getBoolean(key, false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = prefs.getFloat(key, -1.0F);
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    try {
                        return (String) (Object) prefs.getStringSet(key, null);
                    } catch (ClassCastException e) {
                        throw new IllegalArgumentException();
                    }
                }
                stored = prefs.getLong(key, -1L);
            }
            value = (String) stored;
        }
        return value;
    }

    public final void setAdCustomCampaign(String adCustomCampaign) {
        // Writes through the shared putPreference helper under the custom campaign key;
        // getAdCustomCampaign reads it back with getString.
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.DebugSettingKey.AdCustomCampaign.getKey(), adCustomCampaign);
    }

    public final String getAdUnitId() {
        SharedPreferences prefs = this.preferences;
        String key = SettingKey.DebugSettingKey.AdUnitId.getKey();
        // Reads the value with the getter that matches the requested type
        kotlin.reflect.KClass type = Reflection.getOrCreateKotlinClass(String.class);
        String value;
        // As in getAdCustomCampaign, the requested type is String, so this getString branch runs
        // and an unset ad unit id comes back as null.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            value = prefs.getString(key, null);
        } else {
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = prefs.getInt(key, -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = prefs.getBoolean(key, false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = prefs.getFloat(key, -1.0F);
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    try {
                        return (String) (Object) prefs.getStringSet(key, null);
                    } catch (ClassCastException e) {
                        throw new IllegalArgumentException();
                    }
                }
                stored = prefs.getLong(key, -1L);
            }
            value = (String) stored;
        }
        return value;
    }

    public final void setAdUnitId(String adUnitId) {
        // Written under the same AdUnitId key that getAdUnitId reads.
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.DebugSettingKey.AdUnitId.getKey(), adUnitId);
    }

    public final void setVideoAutoPlaySetting(AutoPlayMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores the ordinal rather than the tracking name; getVideoAutoPlaySetting maps it back
        // through values().
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.VideoAutoPlaySetting.getKey(), value.ordinal());
    }

    public final AutoPlayMode getVideoAutoPlaySetting() {
        // Falls back to ordinal 0 (Always) when the setting is unset; a stored 1 gives WifiOnly. A
        // stored integer outside 0..2 throws ArrayIndexOutOfBoundsException.
        return AutoPlayMode.values()[((Number) PreferenceExtensionsKt.getPreference(this.preferences, SettingKey.VideoAutoPlaySetting.getKey(), Integer.valueOf(AutoPlayMode.Always.ordinal()))).intValue()];
    }

    public final String getMobileApiBaseUrl() {
        String customHost = getMobileApiCustomHost();
        if (customHost != null) {
            String url = "https://" + customHost;
            if (url != null) {
                return url;
            }
        }
        // With no custom host, the stored base URL is used, or the built-in default when none has
        // been saved.
        return (String) PreferenceExtensionsKt.getPreference(this.preferences, SettingKey.DebugSettingKey.MobileAPIBaseUrl.getKey(), "https://feed.newssite.example");
    }

    public final void setMobileApiBaseUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Clears the custom host first because getMobileApiBaseUrl prefers it; left in place, it
        // would hide the new base URL.
        setMobileApiCustomHost(null);
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.DebugSettingKey.MobileAPIBaseUrl.getKey(), value);
    }

    public final String getMobileApiCustomHost() {
        SharedPreferences prefs = this.preferences;
        String key = SettingKey.DebugSettingKey.MobileAPICustomHost.getKey();
        // Reads the value with the getter that matches the requested type
        kotlin.reflect.KClass type = Reflection.getOrCreateKotlinClass(String.class);
        String value;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            // A null result here means no custom host, and getMobileApiBaseUrl and
            // getMobileApiEnvironment then fall back to the stored base URL.
            value = prefs.getString(key, null);
        } else {
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = prefs.getInt(key, -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = prefs.getBoolean(key, false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = prefs.getFloat(key, -1.0F);
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    try {
                        return (String) (Object) prefs.getStringSet(key, null);
                    } catch (ClassCastException e) {
                        throw new IllegalArgumentException();
                    }
                }
                stored = prefs.getLong(key, -1L);
            }
            value = (String) stored;
        }
        return value;
    }

    public final void setMobileApiCustomHost(String mobileApiCustomHost) {
        // setMobileApiBaseUrl calls this with null before it saves a base URL.
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.DebugSettingKey.MobileAPICustomHost.getKey(), mobileApiCustomHost);
    }

    public final String getMobileApiEnvironment() {
        Object next;
        // A custom host is returned as the environment name itself, without a map lookup.
        String customHost = getMobileApiCustomHost();
        if (customHost == null) {
            // Looks up the environment name whose base URL is the current one
            Iterator<Map.Entry<String, String>> it = AppConfig.FEED_BASE_URLS.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    // getMobileApiBaseUrl is reread on each iteration; the first entry whose URL
                    // matches wins, in the map's iteration order.
                    if (Intrinsics.areEqual(((Map.Entry) next).getValue(), getMobileApiBaseUrl())) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            Map.Entry entry = (Map.Entry) next;
            String environment = entry != null ? (String) entry.getKey() : null;
            // A base URL that matches no entry, such as one set by hand, gives an empty string
            // rather than null.
            return environment != null ? environment : "";
        }
        return customHost;
    }

    public final ThemeMode getThemeMode() {
        // An unset theme falls back to ordinal 0 (Light); a stored 2 maps to Default.
        return ThemeMode.values()[((Number) PreferenceExtensionsKt.getPreference(this.preferences, SettingKey.ThemeSetting.getKey(), Integer.valueOf(ThemeMode.Light.ordinal()))).intValue()];
    }

    public final void setThemeMode(ThemeMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The choice is saved and then applied at once, so callers need no separate applyTheme
        // call.
        PreferenceExtensionsKt.putPreference(this.preferences, SettingKey.ThemeSetting.getKey(), value.ordinal());
        applyTheme(value);
    }

    public final void applyTheme(ThemeMode themePref) {
        Intrinsics.checkNotNullParameter(themePref, "themePref");
        // 1 and 2 are AppCompatDelegate's MODE_NIGHT_NO and MODE_NIGHT_YES: Light keeps 1, and
        // Dark replaces it with 2 before reaching the shared call.
        int nightMode = 1;
        switch (themePref) {
            case Dark:
                nightMode = 2;
                // falls through to apply the chosen mode
            case Light:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(nightMode);
                break;
            default:
                // -1 is MODE_NIGHT_FOLLOW_SYSTEM, used from API 28; below that, 3 is
                // MODE_NIGHT_AUTO_BATTERY, which matches Default's tracking name.
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(Build.VERSION.SDK_INT >= 28 ? -1 : 3);
                break;
        }
    }

    /**
     * A static bridge that the inner listeners use to reach the inherited broadcast method of a
     * given store.
     */
    public static final void dispatchChange(SettingsStore store, Intent intent) {
        store.broadcast(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
