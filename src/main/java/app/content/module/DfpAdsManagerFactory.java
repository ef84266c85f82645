/*
 * Builds the VideoFactory that DfpAdsModule creates from a SettingsStore, a Context, a
 * UserSession, a SessionSelector and a SharedPreferences. get() resolves the five providers in
 * declaration order, then the static provideDfpAdsManager asks the module, which reduces the
 * preferences to one Google consent flag through ConsentUtils.hasConsent. A VideoFactory built
 * before a consent change keeps the flag it was given; only a later get() reads the preferences
 * again.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import ads.googledfp.SessionSelector;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.video.VideoFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for VideoFactory. The preferences provider has no qualifier, so the wiring decides
 * which file Google consent is read from.
 */
public final class DfpAdsManagerFactory implements Factory<VideoFactory> {
    public final DfpAdsModule module;

    public final Provider<SettingsStore> settingsContextProvider;

    public final Provider<Context> contextProvider;

    public final Provider<UserSession> userSessionProvider;

    public final Provider<SessionSelector> dfpAdSessionProvider;

    /**
     * The built VideoFactory never receives this object, only the boolean the module derives from
     * it.
     */
    public final Provider<SharedPreferences> consentPreferencesProvider;

    public DfpAdsManagerFactory(DfpAdsModule module,
            Provider<SettingsStore> settingsContextProvider, Provider<Context> contextProvider,
            Provider<UserSession> userSessionProvider, Provider<SessionSelector> dfpAdSessionProvider,
            Provider<SharedPreferences> consentPreferencesProvider) {
        this.module = module;
        this.settingsContextProvider = settingsContextProvider;
        this.contextProvider = contextProvider;
        this.userSessionProvider = userSessionProvider;
        this.dfpAdSessionProvider = dfpAdSessionProvider;
        this.consentPreferencesProvider = consentPreferencesProvider;
    }

    @Override
    public VideoFactory get() {
        // Java evaluates these arguments left to right, so an exception from an earlier provider
        // means the later ones and the module are never called.
        return provideDfpAdsManager(module, settingsContextProvider.get(), contextProvider.get(), userSessionProvider.get(), dfpAdSessionProvider.get(), consentPreferencesProvider.get());
    }

    public static VideoFactory provideDfpAdsManager(DfpAdsModule instance,
            SettingsStore settingsContext, Context context, UserSession userSession,
            SessionSelector dfpAdSession, SharedPreferences consentPreferences) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.newDfpAdsManager(settingsContext, context, userSession, dfpAdSession, consentPreferences));
    }
}
