/*
 * Supplies the RealmApiClient through ContentModule.createMobileApiClient. That method receives
 * nine Realm providers plus resolved preferences, Context, settings, news filter and
 * FirebaseAnalytics instances. The Realm providers are passed on unresolved, so the module decides
 * when and how often each Realm is obtained. The other five dependencies are fetched once per
 * get(), and provideRepositoryRoot rejects a null client with NullPointerException.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.SettingsStore;
import app.sync.RealmApiClient;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import app.newsfilter.NewsFilterContext;

public final class RepositoryRootFactory implements Factory<RealmApiClient>
{
    public final ContentModule module;
    public final Provider<Realm> realmProvider;
    /**
     * The nine Realm providers differ only by position. Their order here, in the constructor and
     * in both calls must match createMobileApiClient's parameters.
     */
    public final Provider<Realm> realm2Provider;
    public final Provider<Realm> realm3Provider;
    public final Provider<Realm> realm4Provider;
    public final Provider<Realm> realm5Provider;
    public final Provider<Realm> realm6Provider;
    public final Provider<Realm> realm7Provider;
    public final Provider<Realm> realm8Provider;
    public final Provider<Realm> realm9Provider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SettingsStore> settingsContextProvider;
    public final Provider<NewsFilterContext> newsFilterRepositoryProvider;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public RepositoryRootFactory(final ContentModule module, final Provider<Realm> realmProvider, final Provider<Realm> realm2Provider, final Provider<Realm> realm3Provider, final Provider<Realm> realm4Provider, final Provider<Realm> realm5Provider, final Provider<Realm> realm6Provider, final Provider<Realm> realm7Provider, final Provider<Realm> realm8Provider, final Provider<Realm> realm9Provider, final Provider<SharedPreferences> sharedPreferencesProvider, final Provider<Context> contextProvider, final Provider<SettingsStore> settingsContextProvider, final Provider<NewsFilterContext> newsFilterRepositoryProvider, final Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.realm2Provider = realm2Provider;
        this.realm3Provider = realm3Provider;
        this.realm4Provider = realm4Provider;
        this.realm5Provider = realm5Provider;
        this.realm6Provider = realm6Provider;
        this.realm7Provider = realm7Provider;
        this.realm8Provider = realm8Provider;
        this.realm9Provider = realm9Provider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
        this.settingsContextProvider = settingsContextProvider;
        this.newsFilterRepositoryProvider = newsFilterRepositoryProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    /**
     * Unlike the other static provide methods in this package, this one takes the Realm providers
     * rather than Realm values, so callers must pass providers.
     */
    public static RealmApiClient provideRepositoryRoot(final ContentModule contentModule, final Provider<Realm> realmProvider, final Provider<Realm> realm2Provider, final Provider<Realm> realm3Provider, final Provider<Realm> realm4Provider, final Provider<Realm> realm5Provider, final Provider<Realm> realm6Provider, final Provider<Realm> realm7Provider, final Provider<Realm> realm8Provider, final Provider<Realm> realm9Provider, final SharedPreferences sharedPreferences, final Context context, final SettingsStore settingsContext, final NewsFilterContext newsFilterRepository, final FirebaseAnalytics firebaseAnalytics) {
        return Preconditions.checkNotNullFromProvides(contentModule.createMobileApiClient(realmProvider, realm2Provider, realm3Provider, realm4Provider, realm5Provider, realm6Provider, realm7Provider, realm8Provider, realm9Provider, sharedPreferences, context, settingsContext, newsFilterRepository, firebaseAnalytics));
    }

    @Override
    public RealmApiClient get() {
        // No Realm is obtained in this method itself; every Realm lookup happens inside the module
        // through the providers.
        return provideRepositoryRoot(this.module, this.realmProvider, this.realm2Provider, this.realm3Provider, this.realm4Provider, this.realm5Provider, this.realm6Provider, this.realm7Provider, this.realm8Provider, this.realm9Provider, this.sharedPreferencesProvider.get(), this.contextProvider.get(), this.settingsContextProvider.get(), this.newsFilterRepositoryProvider.get(), this.firebaseAnalyticsProvider.get());
    }
}
