/*
 * Resolves a UDS from inputProvider on each get() and passes it to the static provideUdsClient.
 * That method converts a null result from ServiceModule into a NullPointerException, so no null
 * tracker is handed out. ServiceModule is also the module type behind the session, auth and user
 * context factories.
 */
package app.content.module;

import app.content2.ContentViewTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import multiplatform.uds.cnet.UDS;

/**
 * Wraps the UDS from inputProvider in a ContentViewTracker through ServiceModule.provideUdsWrapper.
 */
public final class UdsClientFactory implements Factory<ContentViewTracker> {
    public final ServiceModule module;

    public final Provider<UDS> inputProvider;

    public UdsClientFactory(ServiceModule module, Provider<UDS> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public ContentViewTracker get() {
        return provideUdsClient(module, inputProvider.get());
    }

    public static ContentViewTracker provideUdsClient(ServiceModule instance, UDS uds) {
        return Preconditions.checkNotNullFromProvides(instance.provideUdsWrapper(uds));
    }
}
