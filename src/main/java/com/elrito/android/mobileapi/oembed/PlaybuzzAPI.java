/*
 * Declares one Retrofit GET at /item for a poll lookup, sending url and maxwidth as query
 * parameters.
 */
package com.elrito.android.mobileapi.oembed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaybuzzAPI {

    @GET("/item")
    Call<PlaybuzzPoll> poll(@Query("url") String url, @Query("maxwidth") int maxwidth);

}
