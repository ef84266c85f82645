/*
 * Supplies ServiceConfig by resolving a SettingsStore on each get() and passing it to
 * ServiceConfigModule.provideServiceConfig. provideServiceConfig throws NullPointerException on a
 * null result. The base URL is read while the config is built, so each get() uses the setting
 * current at that moment.
 */
package app.content.module;

import app.settings2.SettingsStore;
import app.zenbedex.ServiceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceConfigFactory implements Factory<ServiceConfig>
{
    public final ServiceConfigModule module;
    public final Provider<SettingsStore> settingsContextProvider;

    public ServiceConfigFactory(final ServiceConfigModule module, final Provider<SettingsStore> settingsContextProvider) {
        this.module = module;
        this.settingsContextProvider = settingsContextProvider;
    }

    public static ServiceConfig provideServiceConfig(final ServiceConfigModule serviceConfigModule, final SettingsStore settingsContext) {
        return Preconditions.checkNotNullFromProvides(serviceConfigModule.provideServiceConfig(settingsContext));
    }

    @Override
    public ServiceConfig get() {
        return provideServiceConfig(this.module, this.settingsContextProvider.get());
    }
}
