/*
 * Supplies the onboarding preferences file as a SharedPreferences binding. get() resolves a
 * Context and hands it, with the OnboardingModule, to the static provideOnboardingPrefs, which
 * rejects a null result with a NullPointerException. create() only calls the constructor.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingPreferencesFactory implements Factory<SharedPreferences> {
    public final OnboardingModule module;

    public final Provider<Context> contextProvider;

    public OnboardingPreferencesFactory(OnboardingModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideOnboardingPrefs(module, contextProvider.get());
    }

    public static OnboardingPreferencesFactory create(OnboardingModule module,
            Provider<Context> contextProvider) {
        return new OnboardingPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideOnboardingPrefs(OnboardingModule instance,
            Context context) {
        // Android returns one SharedPreferences per file name, so each call yields the same store
        // for the onboarding file.
        return Preconditions.checkNotNullFromProvides(instance.provideOnboardingPreferences(context));
    }
}
