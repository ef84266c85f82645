/*
 * Builds a ConsentManagement for a SettingsActivity: get() pulls the activity from
 * activityProvider and passes it to ConsentManagementModule.newConsentManagement. Each call yields
 * a separate object, because the module constructs one every time and this factory keeps no
 * instance.
 */
package app.content.module;

import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentManagementFactory implements Factory<ConsentManagement> {
    public final ConsentManagementModule module;

    public final Provider<SettingsActivity> activityProvider;

    public ConsentManagementFactory(ConsentManagementModule module,
            Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ConsentManagement get() {
        return provideConsentManagement(module, activityProvider.get());
    }

    public static ConsentManagement provideConsentManagement(ConsentManagementModule instance,
            SettingsActivity activity) {
        // Fails with a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.newConsentManagement(activity));
    }
}
