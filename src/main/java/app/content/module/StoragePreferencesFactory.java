/*
 * Supplies a SharedPreferences by handing the Context from contextProvider to
 * ContentModule.provideSharedPreferences. It has the same shape as AppPreferencesFactory but calls
 * a different module, so which file each returns depends on its own module, and the provider
 * chosen decides which one an unqualified SharedPreferences request gets.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoragePreferencesFactory implements Factory<SharedPreferences> {
    public final ContentModule module;

    public final Provider<Context> contextProvider;

    public StoragePreferencesFactory(ContentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(ContentModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
    }
}
