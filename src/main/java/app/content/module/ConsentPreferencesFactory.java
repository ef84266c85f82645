/*
 * Exposes ConsentModule's consent_preferences file as a SharedPreferences binding. get() takes a
 * Context from contextProvider and hands it to the static provideConsentPreferences; create() only
 * wraps the constructor.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentPreferencesFactory implements Factory<SharedPreferences> {
    public final ConsentModule module;

    public final Provider<Context> contextProvider;

    public ConsentPreferencesFactory(ConsentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideConsentPreferences(module, contextProvider.get());
    }

    public static ConsentPreferencesFactory create(ConsentModule module,
            Provider<Context> contextProvider) {
        return new ConsentPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideConsentPreferences(ConsentModule instance,
            Context context) {
        // Because Android gives back the same SharedPreferences for the same file name, repeated
        // get() calls share one file and one in-memory map. A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConsentPreferences(context));
    }
}
