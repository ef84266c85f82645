/*
 * Static helper that takes a WebBrowserReceiver from ServicesModule.provideConnectivityMonitor and
 * rejects a null result with NullPointerException.
 */
package app.content.module;

import dagger.internal.Preconditions;
import receivers.WebBrowserReceiver;

public final class ConnectivityMonitorFactory {
    public static WebBrowserReceiver create(ServicesModule module) {
        return Preconditions.checkNotNull(
                module.provideConnectivityMonitor());
    }
}
