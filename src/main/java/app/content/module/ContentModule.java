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
import newsfilter.NewsFilterContext;
import retrofit2.Call;

public final class ContentModule {

    /**
     * The "mobileapi" file is private to the app, and every call returns preferences backed by
     * that same file.
     */
    public SharedPreferences provideSharedPreferences(Context context) {
        ip.r_2.g(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileapi", Context.MODE_PRIVATE);
        ip.r_2.f(sharedPreferences,"context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    public RealmApiClient createMobileApiClient(so.a_2<io.realm.p0_2> featuredRealmProvider, so.a_2<io.realm.p0_2> newsRealmProvider, so.a_2<io.realm.p0_2> productsRealmProvider, so.a_2<io.realm.p0_2> fenmeTraRealmProvider, so.a_2<io.realm.p0_2> singleContentRealmProvider, so.a_2<io.realm.p0_2> searchResultsRealmProvider, so.a_2<io.realm.p0_2> relatedRealmProvider, so.a_2<io.realm.p0_2> featuredDealsProvider, so.a_2<io.realm.p0_2> latestDealsDataProvider, SharedPreferences sharedPreferences, Context context, SettingsStore settingsContext, NewsFilterContext newsFilterContext, FirebaseAnalytics firebaseAnalytics) {
        ip.r_2.g(featuredRealmProvider, "featuredRealmProvider");
        ip.r_2.g(newsRealmProvider, "newsRealmProvider");
        ip.r_2.g(productsRealmProvider, "productsRealmProvider");
        ip.r_2.g(fenmeTraRealmProvider, "fenmeTraRealmProvider");
        ip.r_2.g(singleContentRealmProvider, "singleContentRealmProvider");
        ip.r_2.g(searchResultsRealmProvider, "searchResultsRealmProvider");
        ip.r_2.g(relatedRealmProvider, "relatedRealmProvider");
        ip.r_2.g(featuredDealsProvider, "featuredDealsProvider");
        ip.r_2.g(latestDealsDataProvider, "latestDealsDataProvider");
        ip.r_2.g(sharedPreferences, "sharedPreferences");
        ip.r_2.g(context, "context");
        ip.r_2.g(settingsContext, "settingsContext");
        ip.r_2.g(newsFilterContext, "newsFilterContext");
        ip.r_2.g(firebaseAnalytics, "firebaseAnalytics");
        // The base URL is read once here and handed to the client alongside the settings store
        // itself.
        return new RealmApiClient(featuredRealmProvider, newsRealmProvider, productsRealmProvider, fenmeTraRealmProvider, singleContentRealmProvider, searchResultsRealmProvider, relatedRealmProvider, featuredDealsProvider, latestDealsDataProvider, sharedPreferences, settingsContext.getMobileApiBaseUrl(), context, settingsContext, newsFilterContext, firebaseAnalytics);
    }

    // The trailing mask and null marker select Kotlin's default arguments.
    public AsyncTask createFeaturedTask(RealmApiClient mobileAPIClient) {
        ip.r_2.g(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(false, it -> {
            ip.r_2.g(it, "it");
            // Mask 127 is binary 1111111, one bit for each of the seven nulls, so all seven take
            // their defaults while TRUE and the callback are used as given.
            Call<ListResponse<Content>> call = RealmApiClient.syncListDefault(mobileAPIClient, null, null, null, null, null, null, null, Boolean.TRUE, (list,data,throwable) -> {
                // Only the list and the error reach the task; the middle callback value is
                // dropped.
                it.invoke(list,throwable);
                return vo.h0_2.a;
            },127, null);
            return new AsyncTask.Canceller() {
                public vo.h0_2 cancel() {
                    vo.h0_2 result;
                    // With no call there is nothing to cancel, and the canceller then returns null
                    // instead of the unit value.
                    if(call != null) {
                        call.cancel();
                        result = vo.h0_2.a;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        }, 1, null);
    }

    public  AsyncTask createNoRefreshTask(RealmApiClient mobileAPIClient) {
        ip.r_2.g(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(false, it ->  {
            ip.r_2.g(it, "it");
            // This task syncs the latest-deals list; mask 3 (binary 11) defaults its two leading
            // nulls.
            Call<ListResponse<Content>> call = RealmApiClient.syncLatestDealsListDefault(mobileAPIClient, null, null, Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return vo.h0_2.a;
            },3, null);
            return new AsyncTask.Canceller() {
                public vo.h0_2 cancel() {
                    vo.h0_2 result;
                    if(call != null) {
                        call.cancel();
                        result = vo.h0_2.a;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        }, 1, null);
    }

    public AsyncTask createUserTask(RealmApiClient mobileAPIClient, UserContext userContext) {
        ip.r_2.g(mobileAPIClient, "mobileAPIClient");
        ip.r_2.g(userContext, "userContext");
        return new AsyncTask(true, it ->  {
            ip.r_2.g(it, "it");
            // Active interests are read each time the task runs, not when it is built, so later
            // interest changes reach the next sync.
            Call<ListResponse<Content>> call = RealmApiClient.syncFeaturedListDefault(mobileAPIClient, null, null, userContext.getActiveInterests(), Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return vo.h0_2.a;
            },3, null);
            return new AsyncTask.Canceller() {
                public vo.h0_2 cancel() {
                    vo.h0_2 result;
                    if(call != null) {
                        call.cancel();
                        result = vo.h0_2.a;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public AsyncTask createLatestTask(RealmApiClient mobileAPIClient) {
        ip.r_2.g(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(true, it ->  {
            ip.r_2.g(it, "it");
            // This task syncs the product-category list; mask 7 (binary 111) defaults its three
            // nulls.
            Call<ListResponse<Content>> call = RealmApiClient.syncProductCategoryListDefault(mobileAPIClient, null, null, null, Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return vo.h0_2.a;
            },7, null);
            return new AsyncTask.Canceller() {
                public vo.h0_2 cancel() {
                    vo.h0_2 result;
                    if(call != null) {
                        call.cancel();
                        result = vo.h0_2.a;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    public AsyncTask createClientTask(RealmApiClient mobileAPIClient) {
        ip.r_2.g(mobileAPIClient, "mobileAPIClient");
        return new AsyncTask(true,it -> {
            ip.r_2.g(it, "it");
            // This task syncs the featured-deals list; mask 3 defaults the two leading nulls.
            Call<ListResponse<Content>> call = RealmApiClient.syncFeaturedDealsListDefault(mobileAPIClient, null, null,  Boolean.TRUE, (list,data,throwable) -> {
                it.invoke(list,throwable);
                return vo.h0_2.a;
            },3, null);
            return new AsyncTask.Canceller() {
                public vo.h0_2 cancel() {
                    vo.h0_2 result;
                    if(call != null) {
                        call.cancel();
                        result = vo.h0_2.a;
                    } else {
                        result = null;
                    }
                    return result;
                }
            };
        });
    }

    /**
     * Unlike createTaskGroup, this pair is grouped with no feature-flag checks.
     */
    public ZalmeRen createTaskGroupPair(AsyncTask newsTask, AsyncTask featuredTask) {
        ip.r_2.g(newsTask, "newsTask");
        ip.r_2.g(featuredTask, "featuredTask");
        return new ZalmeRen(newsTask, featuredTask);
    }

    public ZalmeRen createTaskGroup(FeatureProvider featureFlagConfiguration, AsyncTask newsTask, AsyncTask featuredTask, AsyncTask productsTask, AsyncTask  featuredDealsTask, AsyncTask latestDealsTask) {
        ip.r_2.g(featureFlagConfiguration, "featureFlagConfiguration");
        ip.r_2.g(newsTask, "newsTask");
        ip.r_2.g(featuredTask, "featuredTask");
        ip.r_2.g(productsTask, "productsTask");
        ip.r_2.g(featuredDealsTask, "featuredDealsTask");
        ip.r_2.g(latestDealsTask, "latestDealsTask");
        // Slots keep a fixed order: news, featured, products, featured deals, latest deals. A
        // disabled feature leaves its slot null rather than shrinking the array, and the flags are
        // read only once, when the group is built.
        AsyncTask[] taskList = new AsyncTask[5];
        // NEWS gates two slots and DEALS gates two; with every flag off the group gets five nulls.
        taskList[0] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.NEWS) ? null : newsTask;
        taskList[1] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.NEWS) ? null : featuredTask;
        taskList[2] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.PRODUCTS) ? null : productsTask;
        taskList[3] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.DEALS) ? null : featuredDealsTask;
        taskList[4] = !featureFlagConfiguration.isFeatureEnabled(FeatureFlag.DEALS) ? null : latestDealsTask;
        return new ZalmeRen(taskList);
    }
}
