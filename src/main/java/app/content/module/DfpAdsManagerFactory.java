package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import ads.googledfp.DfpAdSession;
import app.session.UserSession;
import app.settings2.SettingsContext;
import app.video.DfpAdsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DfpAdsManager. The preferences provider has no qualifier, so the wiring decides
 * which file Google consent is read from.
 */
public final class DfpAdsManagerFactory implements Factory<DfpAdsManager> {
    public final DfpAdsModule module;

    public final Provider<SettingsContext> settingsContextProvider;

    public final Provider<Context> contextProvider;

    public final Provider<UserSession> userSessionProvider;

    public final Provider<DfpAdSession> dfpAdSessionProvider;

    public final Provider<SharedPreferences> consentPreferencesProvider;

    public DfpAdsManagerFactory(DfpAdsModule module,
            Provider<SettingsContext> settingsContextProvider, Provider<Context> contextProvider,
            Provider<UserSession> userSessionProvider, Provider<DfpAdSession> dfpAdSessionProvider,
            Provider<SharedPreferences> consentPreferencesProvider) {
        this.module = module;
        this.settingsContextProvider = settingsContextProvider;
        this.contextProvider = contextProvider;
        this.userSessionProvider = userSessionProvider;
        this.dfpAdSessionProvider = dfpAdSessionProvider;
        this.consentPreferencesProvider = consentPreferencesProvider;
    }

    @Override
    public DfpAdsManager get() {
        // All five providers resolve on every call. Consent is therefore read again each time a
        // manager is built.
        return provideDfpAdsManager(module, settingsContextProvider.get(), contextProvider.get(), userSessionProvider.get(), dfpAdSessionProvider.get(), consentPreferencesProvider.get());
    }

    /**
     * Throws NullPointerException if newDfpAdsManager returns null.
     */
    public static DfpAdsManager provideDfpAdsManager(DfpAdsModule instance,
            SettingsContext settingsContext, Context context, UserSession userSession,
            DfpAdSession dfpAdSession, SharedPreferences consentPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.newDfpAdsManager(settingsContext, context, userSession, dfpAdSession, consentPreferences));
    }
}
