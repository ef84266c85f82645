/*
 * Opens the private onboarding preferences file and wraps a given SharedPreferences in a new
 * OnboardingStore; nothing here ties the two together, so the caller decides which file the store
 * gets.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import onboarding.OnboardingStore;

public final class OnboardingModule {

    public final OnboardingStore newOnboardingStore(SharedPreferences sharedPreferences) {
        return new OnboardingStore(sharedPreferences);
    }

    public final SharedPreferences provideOnboardingPreferences(Context context) {
        return context.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
    }

}
