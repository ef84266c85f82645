/*
 * Declares one Retrofit GET for a video oEmbed lookup, sending url and maxwidth as query
 * parameters.
 */
package com.elrito.android.mobileapi.oembed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VimeoAPI {

    @GET("/api/oembed.json/")
    Call<VimeoVideo> video(@Query("url") String url, @Query("maxwidth") int maxwidth);

}
