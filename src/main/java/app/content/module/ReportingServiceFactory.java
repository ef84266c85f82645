/*
 * Supplies ZalmeRen by gathering a FeatureProvider and five AsyncTask instances. It passes them,
 * in field order, to ContentModule.createTaskGroup through provideReportingService, which throws
 * NullPointerException on a null result. All six providers are resolved on every get(), so
 * building a group also fetches each task.
 */
package app.content.module;

import app.zalmeren.AsyncTask;
import app.zalmeren.ZalmeRen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import featureflag.FeatureProvider;

import javax.inject.Provider;

public final class ReportingServiceFactory implements Factory<ZalmeRen>
{
    public final ContentModule module;
    public final Provider<FeatureProvider> featureProviderProvider;
    /**
     * The five task providers share one type, so only their position tells them apart. Swapping
     * two changes which task fills which parameter of createTaskGroup.
     */
    public final Provider<AsyncTask> asyncTaskProvider;
    public final Provider<AsyncTask> asyncTask2Provider;
    public final Provider<AsyncTask> asyncTask3Provider;
    public final Provider<AsyncTask> asyncTask4Provider;
    public final Provider<AsyncTask> asyncTask5Provider;

    public ReportingServiceFactory(final ContentModule module, final Provider<FeatureProvider> featureProviderProvider, final Provider<AsyncTask> asyncTaskProvider, final Provider<AsyncTask> asyncTask2Provider, final Provider<AsyncTask> asyncTask3Provider, final Provider<AsyncTask> asyncTask4Provider, final Provider<AsyncTask> asyncTask5Provider) {
        this.module = module;
        this.featureProviderProvider = featureProviderProvider;
        this.asyncTaskProvider = asyncTaskProvider;
        this.asyncTask2Provider = asyncTask2Provider;
        this.asyncTask3Provider = asyncTask3Provider;
        this.asyncTask4Provider = asyncTask4Provider;
        this.asyncTask5Provider = asyncTask5Provider;
    }

    public static ZalmeRen provideReportingService(final ContentModule contentModule, final FeatureProvider featureProvider, final AsyncTask asyncTask, final AsyncTask asyncTask2, final AsyncTask asyncTask3, final AsyncTask asyncTask4, final AsyncTask asyncTask5) {
        return Preconditions.checkNotNullFromProvides(contentModule.createTaskGroup(featureProvider, asyncTask, asyncTask2, asyncTask3, asyncTask4, asyncTask5));
    }

    @Override
    public ZalmeRen get() {
        // Providers are resolved left to right, so tasks are obtained in argument order.
        return provideReportingService(this.module, this.featureProviderProvider.get(), this.asyncTaskProvider.get(), this.asyncTask2Provider.get(), this.asyncTask3Provider.get(), this.asyncTask4Provider.get(), this.asyncTask5Provider.get());
    }
}
