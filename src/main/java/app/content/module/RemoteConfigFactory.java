/*
 * Dagger factory that turns a FirebaseRemoteConfig into the app's RemoteConfigContext through
 * FirebaseModule.newRemoteConfigContext.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remoteconfig.RemoteConfigContext;
import javax.inject.Provider;

/**
 * Each get() first pulls a FirebaseRemoteConfig from its provider, then builds a new
 * RemoteConfigContext from it. Nothing is cached here.
 */
public final class RemoteConfigFactory implements Factory<RemoteConfigContext> {
    public final FirebaseModule module;
    public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigFactory(FirebaseModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RemoteConfigFactory create(FirebaseModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new RemoteConfigFactory(module, remoteConfigProvider);
    }

    public static RemoteConfigContext provideRemoteConfig(FirebaseModule module, FirebaseRemoteConfig remoteConfig) {
        // Can be used with an already obtained FirebaseRemoteConfig, bypassing the provider. A
        // null result from the module raises NullPointerException rather than being returned.
        return Preconditions.checkNotNull(module.newRemoteConfigContext(remoteConfig));
    }

    @Override
    public RemoteConfigContext get() {
        // The module is called only after remoteConfigProvider.get() returns, so a failure there
        // leaves the module untouched.
        return provideRemoteConfig(module, remoteConfigProvider.get());
    }
}
