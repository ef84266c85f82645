/*
 * Opens the news_filters preferences file and builds NewsFilterContext from given preferences plus
 * the filter list held by a RemoteConfigContext.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import app.newsfilter.NewsFilterContext;
import remoteconfig.RemoteConfigContext;

public final class NewsFiltersModule {

    public final NewsFilterContext newNewsFilterRepository(SharedPreferences sharedPreferences,
                                                        RemoteConfigContext remoteConfigContext) {
        // The remote config object is not kept; only the result of getNewsFilters() is passed in.
        return new NewsFilterContext(sharedPreferences, remoteConfigContext.getNewsFilters());
    }

    public final SharedPreferences provideNewsFiltersPreferences(Context context) {
        return context.getSharedPreferences("news_filters", Context.MODE_PRIVATE);
    }

}
