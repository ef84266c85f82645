/*
 * Static helper that takes a SettingsContextReceiver from ServicesModule.provideCacheStore and
 * rejects a null result with NullPointerException.
 */
package app.content.module;

import dagger.internal.Preconditions;
import receivers.SettingsContextReceiver;

public final class CacheStoreFactory {
    public static SettingsContextReceiver create(ServicesModule module) {
        return Preconditions.checkNotNull(
                module.provideCacheStore());
    }
}
