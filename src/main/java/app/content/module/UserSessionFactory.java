/*
 * Supplies UserSession by passing the SharedPreferences from preferencesProvider to
 * ServiceModule.provideSessionTimer through the static provideUserSession. The preferences
 * provider is unqualified, so the provider given decides which file backs the session;
 * AppPreferencesFactory is one factory that supplies SharedPreferences from ServiceModule. Each
 * get() calls the module again and a null result throws.
 */
package app.content.module;

import android.content.SharedPreferences;
import app.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionFactory implements Factory<UserSession> {
    public final ServiceModule module;

    public final Provider<SharedPreferences> preferencesProvider;

    public UserSessionFactory(ServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserSession get() {
        return provideUserSession(module, preferencesProvider.get());
    }

    public static UserSessionFactory create(ServiceModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new UserSessionFactory(module, preferencesProvider);
    }

    public static UserSession provideUserSession(ServiceModule instance,
            SharedPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionTimer(preferences));
    }
}
