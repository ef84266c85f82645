/*
 * Supplies ZalmeRen from ContentModule.createTaskGroupPair, given two AsyncTask values resolved on
 * each get(). provideSyncService throws NullPointerException on a null group.
 */
package app.content.module;

import app.zalmeren.AsyncTask;
import app.zalmeren.ZalmeRen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<ZalmeRen>
{
    public final ContentModule module;
    public final Provider<AsyncTask> asyncTaskProvider;
    public final Provider<AsyncTask> asyncTask2Provider;

    public SyncServiceFactory(final ContentModule module, final Provider<AsyncTask> asyncTaskProvider, final Provider<AsyncTask> asyncTask2Provider) {
        this.module = module;
        this.asyncTaskProvider = asyncTaskProvider;
        this.asyncTask2Provider = asyncTask2Provider;
    }

    public static ZalmeRen provideSyncService(final ContentModule contentModule, final AsyncTask asyncTask, final AsyncTask asyncTask2) {
        return Preconditions.checkNotNullFromProvides(contentModule.createTaskGroupPair(asyncTask, asyncTask2));
    }

    @Override
    public ZalmeRen get() {
        // The two task providers share a type, so their order alone decides which task comes first
        // in createTaskGroupPair.
        return provideSyncService(this.module, this.asyncTaskProvider.get(), this.asyncTask2Provider.get());
    }
}
