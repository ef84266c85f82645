/*
 * Supplies an AsyncTask. Each get() resolves a RealmApiClient and a UserContext and passes both to
 * ContentModule.createUserTask via provideAuthRepository, which throws NullPointerException on a
 * null result. No task is cached.
 */
package app.content.module;

import app.zalmeren.AsyncTask;
import app.session.UserContext;
import app.sync.RealmApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AsyncTask>
{
    public final ContentModule module;
    public final Provider<RealmApiClient> realmApiClientProvider;
    public final Provider<UserContext> userContextProvider;

    public AuthRepositoryFactory(final ContentModule module, final Provider<RealmApiClient> realmApiClientProvider, final Provider<UserContext> userContextProvider) {
        this.module = module;
        this.realmApiClientProvider = realmApiClientProvider;
        this.userContextProvider = userContextProvider;
    }

    public static AsyncTask provideAuthRepository(final ContentModule contentModule, final RealmApiClient realmApiClient, final UserContext userContext) {
        return Preconditions.checkNotNullFromProvides(contentModule.createUserTask(realmApiClient, userContext));
    }

    @Override
    public AsyncTask get() {
        // Both providers are resolved on every call, before the task is created.
        return provideAuthRepository(this.module, this.realmApiClientProvider.get(), this.userContextProvider.get());
    }
}
