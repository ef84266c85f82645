/*
 * Declares Retrofit GET calls for the post and video oEmbed endpoints. Each sends the target url
 * and maxwidth as query parameters and returns a Call that runs only when executed.
 */
package com.elrito.android.mobileapi.oembed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FacebookAPI {

    @GET("/plugins/post/oembed.json/")
    Call<FacebookPost> post(@Query("url") String url, @Query("maxwidth") int maxwidth);

    @GET("/plugins/video/oembed.json/")
    Call<FacebookVideo> video(@Query("url") String url, @Query("maxwidth") int maxwidth);

}
