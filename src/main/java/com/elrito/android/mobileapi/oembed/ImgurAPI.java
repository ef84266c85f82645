/*
 * Declares one Retrofit GET for an image oEmbed lookup, sending url and maxwidth as query
 * parameters.
 */
package com.elrito.android.mobileapi.oembed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImgurAPI {

    @GET("/oembed.json/")
    Call<ImgurImage> image(@Query("url") String url, @Query("maxwidth") int maxwidth);

}
