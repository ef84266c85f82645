/*
 * Wires content syncing by opening the private "mobileapi" preferences and building the API client
 * from nine Realm providers plus preferences, settings, news filter and analytics. It also wraps
 * single sync calls of that client into AsyncTask units. Every task body starts one sync when it
 * runs, forwards the returned list and error to the task's callback, and hands back a canceller
 * for the in-flight Retrofit call. Task groups then collect those tasks into a ZalmeRen, either as
 * a fixed pair or filtered by feature flags that are read when the group is built.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalmeren.AsyncTask;
import app.zalmeren.ZalmeRen;
import app.session.UserContext;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.responses.ListResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import featureflag.FeatureProvider;
import features.FeatureFlag;
import app.newsfilter.NewsFilterContext;
import retrofit2.Call;

public final class ContentModule {

    /**
     * Each call asks for the same "mobileapi" name, so every reader of that name shares the stored
     * values, and private mode limits the file to this app.
     */
    public SharedPreferences provideSharedPreferences(Context context) {
        // Kotlin's parameter check throws at once on a null context, before the platform is
        // called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileapi", Context.MODE_PRIVATE);
        // Throws if the platform returned null, so callers never receive a null preferences
        // object.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences,"context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    public RealmApiClient createMobileApiClient(javax.inject.Provider<io.realm.Realm> featuredRealmProvider, javax.inject.Provider<io.realm.Realm> newsRealmProvider, javax.inject.Provider<io.realm.Realm> productsRealmProvider, javax.inject.Provider<io.realm.Realm> fenmeTraRealmProvider, javax.inject.Provider<io.realm.Realm> singleContentRealmProvider, javax.inject.Provider<io.realm.Realm> searchResultsRealmProvider, javax.inject.Provider<io.realm.Realm> relatedRealmProvider, javax.inject.Provider<io.realm.Realm> featuredDealsProvider, javax.inject.Provider<io.realm.Realm> latestDealsDataProvider, SharedPreferences sharedPreferences, Context context, SettingsStore settingsContext, NewsFilterContext newsFilterContext, FirebaseAnalytics firebaseAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredRealmProvider, "featuredRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsRealmProvider, "newsRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productsRealmProvider, "productsRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fenmeTraRealmProvider, "fenmeTraRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleContentRealmProvider, "singleContentRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResultsRealmProvider, "searchResultsRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relatedRealmProvider, "relatedRealmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredDealsProvider, "featuredDealsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestDealsDataProvider, "latestDealsDataProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsContext, "settingsContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsFilterContext, "newsFilterContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        // The base URL is read from settings once, when the client is built, while the settings
        // object itself is also handed over. The preferences passed in are the injected ones, not
        // necessarily the "mobileapi" file above.
        return new RealmApiClient(featuredRealmProvider, newsRealmProvider, productsRealmProvider, fenmeTraRealmProvider, singleContentRealmProvider, searchResultsRealmProvider, relatedRealmProvider, featuredDealsProvider, latestDealsDataProvider, sharedPreferences, settingsContext.getMobileApiBaseUrl(), context, settingsContext, newsFilterContext, firebaseAnalytics);
    }

    // The trailing mask and null marker select Kotlin's default arguments.
    public AsyncTask createFeaturedTask(RealmApiClient mobileAPIClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        // No request is made here; the lambda runs only when AsyncTask invokes it. The false flag
        // differs from the true given to the user, latest and client tasks.
        return new AsyncTask(false, it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Mask 127 is binary 1111111, one bit for each of the seven null arguments, so those
            // seven take their defaults while the Boolean and the callback are used as given.
            Call<ListResponse<Content>> call = RealmApiClient.syncListDefault(mobileAPIClient, null, null, null, null, null, null, null, Boolean.TRUE, (list,data,throwable) -> {
                // The middle callback value is dropped and only the list and the throwable reach
                // the task's callback, so a failed sync arrives as a throwable rather than as a
                // thrown exception.
                it.invoke(list,throwable);
                return kotlin.Unit.INSTANCE;
            },127, null);
            return new AsyncTask.Canceller() {
                public kotlin.Unit cancel() {
                    kotlin.Unit result;
                    // The sync method may return no call. In that case cancel does nothing and
                    // returns null instead of Unit, so callers can tell the two cases apart.
                    if(call != null) {
                        call.cancel();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public  AsyncTask createNoRefreshTask(RealmApiClient mobileAPIClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(false, it ->  {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Mask 3 sets the two low bits, one for each of the two null arguments, so only those
            // take defaults.
            Call<ListResponse<Content>> call = RealmApiClient.syncLatestDealsListDefault(mobileAPIClient, null, null, Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return kotlin.Unit.INSTANCE;
            },3, null);
            return new AsyncTask.Canceller() {
                public kotlin.Unit cancel() {
                    kotlin.Unit result;
                    if(call != null) {
                        call.cancel();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public AsyncTask createUserTask(RealmApiClient mobileAPIClient, UserContext userContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userContext, "userContext");
        // Unlike the featured and no-refresh tasks, this task is built with true.
        return new AsyncTask(true, it ->  {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Active interests are read each time the body runs, not when the task is created, so
            // every sync uses the interests of that moment. Mask 3 defaults only the two leading
            // nulls, which keeps the interests explicit.
            Call<ListResponse<Content>> call = RealmApiClient.syncFeaturedListDefault(mobileAPIClient, null, null, userContext.getActiveInterests(), Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return kotlin.Unit.INSTANCE;
            },3, null);
            return new AsyncTask.Canceller() {
                public kotlin.Unit cancel() {
                    kotlin.Unit result;
                    if(call != null) {
                        call.cancel();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public AsyncTask createLatestTask(RealmApiClient mobileAPIClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(true, it ->  {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Mask 7 sets three bits, one for each of the three leading nulls, which take their
            // defaults.
            Call<ListResponse<Content>> call = RealmApiClient.syncProductCategoryListDefault(mobileAPIClient, null, null, null, Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return kotlin.Unit.INSTANCE;
            },7, null);
            return new AsyncTask.Canceller() {
                public kotlin.Unit cancel() {
                    kotlin.Unit result;
                    if(call != null) {
                        call.cancel();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public AsyncTask createClientTask(RealmApiClient mobileAPIClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(true,it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Mask 3 covers the two null arguments; the Boolean and the callback are passed as
            // given.
            Call<ListResponse<Content>> call = RealmApiClient.syncFeaturedDealsListDefault(mobileAPIClient, null, null,  Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return kotlin.Unit.INSTANCE;
            },3, null);
            return new AsyncTask.Canceller() {
                public kotlin.Unit cancel() {
                    kotlin.Unit result;
                    if(call != null) {
                        call.cancel();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    /**
     * No feature flags are checked here, so both tasks always go into the group, news first.
     */
    public ZalmeRen createTaskGroupPair(AsyncTask newsTask, AsyncTask featuredTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsTask, "newsTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredTask, "featuredTask");
        return new ZalmeRen(newsTask, featuredTask);
    }

    public ZalmeRen createTaskGroup(FeatureProvider featureFlagConfiguration, AsyncTask newsTask, AsyncTask featuredTask, AsyncTask productsTask, AsyncTask  featuredDealsTask, AsyncTask latestDealsTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureFlagConfiguration, "featureFlagConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsTask, "newsTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredTask, "featuredTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productsTask, "productsTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuredDealsTask, "featuredDealsTask");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestDealsTask, "latestDealsTask");
        // Slots keep a fixed order: news, featured, products, featured deals, latest deals. A
        // disabled feature leaves its slot null, and the flags are read only once, when the group
        // is built.
        AsyncTask[] taskList = new AsyncTask[5];
        // NEWS gates two slots and DEALS gates two; a disabled slot is left out of the group.
        taskList[0] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.NEWS) ? null : newsTask;
        taskList[1] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.NEWS) ? null : featuredTask;
        // PRODUCTS gates only slot 2.
        taskList[2] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.PRODUCTS) ? null : productsTask;
        taskList[3] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.DEALS) ? null : featuredDealsTask;
        taskList[4] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.DEALS) ? null : latestDealsTask;
        // For example, with NEWS off and PRODUCTS and DEALS on, the slots are [null, null,
        // products, featured deals, latest deals] and the group receives three tasks in that
        // order. With every flag off it receives an empty array.
        return new ZalmeRen(java.util.Arrays.stream(taskList).filter(java.util.Objects::nonNull).toArray(AsyncTask[]::new));
    }
}
