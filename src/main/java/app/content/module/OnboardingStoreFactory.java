/*
 * Builds an OnboardingStore around whatever SharedPreferences preferencesProvider supplies,
 * through OnboardingModule.newOnboardingStore. get() resolves the preferences first, then the
 * static provideOnboardingStore constructs a new store, so two get() calls give two stores, over
 * one preferences object if the provider returns the same one.
 */
package app.content.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import onboarding.OnboardingStore;

public final class OnboardingStoreFactory implements Factory<OnboardingStore> {
    public final OnboardingModule module;

    public final Provider<SharedPreferences> preferencesProvider;

    public OnboardingStoreFactory(OnboardingModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OnboardingStore get() {
        return provideOnboardingStore(module, preferencesProvider.get());
    }

    public static OnboardingStoreFactory create(OnboardingModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new OnboardingStoreFactory(module, preferencesProvider);
    }

    public static OnboardingStore provideOnboardingStore(OnboardingModule instance,
            SharedPreferences sharedPreferences) {
        // Null from the module ends in a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.newOnboardingStore(sharedPreferences));
    }
}
