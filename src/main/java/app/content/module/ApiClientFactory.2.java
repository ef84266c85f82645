/*
 * Dagger factory that yields a DownloadController by calling
 * FirebaseModule.newFirebaseRemoteConfig() once per get(), with no caching here.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import download.DownloadController;

public final class ApiClientFactory implements Factory<DownloadController> {
    public final FirebaseModule module;

    public ApiClientFactory(FirebaseModule module) {
        this.module = module;
    }

    public static ApiClientFactory create(FirebaseModule module) {
        return new ApiClientFactory(module);
    }

    public static DownloadController provideApiClient(FirebaseModule module) {
        // checkNotNull throws NullPointerException if the module returns null, so get() never
        // hands out null.
        return Preconditions.checkNotNull(module.newFirebaseRemoteConfig());
    }

    @Override
    public DownloadController get() {
        return provideApiClient(module);
    }
}
