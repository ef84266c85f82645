/*
 * Turns the Application from applicationProvider into the Context binding by passing it to
 * ContextModule.provideContext. Every get() resolves the Application again and calls the module
 * again; nothing is cached in this class, so any reuse comes from the provider handed in.
 */
package app.content.module;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
    public final ContextModule module;

    public final Provider<Application> applicationProvider;

    public ApplicationContextFactory(ContextModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    public static ApplicationContextFactory create(ContextModule module,
            Provider<Application> applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    public static Context provideContext(ContextModule instance, Application application) {
        // A null from the module becomes a NullPointerException here rather than a null Context
        // further on.
        return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
    }
}
