/*
 * Supplies a SharedPreferences by asking ServiceModule.provideSessionPreferences for it, using the
 * Context taken from contextProvider. get() resolves the context and delegates to the static
 * provideSharedPreferences, which is public so it can also be called with an already-resolved
 * module and context.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<SharedPreferences> {
    public final ServiceModule module;

    public final Provider<Context> contextProvider;

    public AppPreferencesFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static AppPreferencesFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new AppPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(ServiceModule instance,
            Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null preferences object.
        return Preconditions.checkNotNullFromProvides(instance.provideSessionPreferences(context));
    }
}
