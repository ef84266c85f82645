/*
 * Supplies ServiceClient. Each get() resolves a Context and passes it to
 * ApiClientModule.provideApiClient. The static provideApiClient throws NullPointerException
 * instead of returning null, and nothing is cached between calls.
 */
package app.content.module;

import android.content.Context;

import apiclient.ServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ServiceClient>
{
    public final Provider<Context> contextProvider;
    public final ApiClientModule module;
    
    public ApiClientFactory(final ApiClientModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
    
    public static ApiClientFactory create(final ApiClientModule apiClientModule, final Provider<Context> contextProvider) {
        return new ApiClientFactory(apiClientModule, contextProvider);
    }
    
    /**
     * Both get() and any caller that already holds a Context share this path.
     */
    public static ServiceClient provideApiClient(final ApiClientModule apiClientModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(apiClientModule.provideApiClient(context));
    }
    
    @Override
    public ServiceClient get() {
        return provideApiClient(this.module, this.contextProvider.get());
    }
}
