package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import download.DownloadController;
import config.RemoteConfigContext;
import javax.inject.Provider;

/**
 * Each get() first pulls a DownloadController from its provider, then builds a new
 * RemoteConfigContext from it. Nothing is cached here.
 */
public final class RemoteConfigFactory implements Factory<RemoteConfigContext> {
    public final FirebaseModule module;
    public final Provider<DownloadController> downloadControllerProvider;

    public RemoteConfigFactory(FirebaseModule module, Provider<DownloadController> downloadControllerProvider) {
        this.module = module;
        this.downloadControllerProvider = downloadControllerProvider;
    }

    public static RemoteConfigFactory create(FirebaseModule module, Provider<DownloadController> downloadControllerProvider) {
        return new RemoteConfigFactory(module, downloadControllerProvider);
    }

    public static RemoteConfigContext provideRemoteConfig(FirebaseModule module, DownloadController downloadController) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.newRemoteConfigContext(downloadController));
    }

    @Override
    public RemoteConfigContext get() {
        return provideRemoteConfig(module, downloadControllerProvider.get());
    }
}
