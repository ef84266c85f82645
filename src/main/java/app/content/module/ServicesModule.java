/*
 * Creates a new SettingsContextReceiver or WebBrowserReceiver on each call, taking no arguments
 * and keeping no state.
 */
package app.content.module;

import receivers.SettingsContextReceiver;
import receivers.WebBrowserReceiver;

public final class ServicesModule {
    public final SettingsContextReceiver provideCacheStore() {
        return new SettingsContextReceiver();
    }

    public final WebBrowserReceiver provideConnectivityMonitor() {
        return new WebBrowserReceiver();
    }
}
