package com.galsavio.android.uvp.player.extensions;

import f.j.b.a.q0.c0;
import f.j.b.a.q0.h_2;
import f.j.b.a.q0.v;

import okhttp3.CacheControl;
import okhttp3.Call;

/**
 * A {@link v.b} that produces {@link UVPHttpDataSource} instances
 * that use OkHttp to execute HTTP requests.
 */
public final class UVPHttpDataSourceFactory extends v.b {

    /**
     * callFactory isn't checked here; a null only fails with NullPointerException when a data
     * source is created.
     */
    public final String component;
    public final Call.Factory callFactory;
    public final CacheControl cacheControl;

  /**
   * @param callFactory A call factory (e.g. {@link OkHttpClient}) for the datasources to use.
   * @param userAgent The user agent that will be used, unless overridden.
   * @param listener An optional listener.
   */
    public UVPHttpDataSourceFactory(String component, Call.Factory callFactory, String userAgent,
                               c0<? super h_2> listener) {
        this(component, callFactory, userAgent, listener, null);
    }

  /**
   * @param callFactory A call factory (e.g. {@link OkHttpClient}) for the datasources to use.
   * @param userAgent The user agent that will be used, unless overridden.
   * @param listener An optional listener.
   * @param cacheControl An optional {@link CacheControl} for setting the Cache-Control header.
   */
    public UVPHttpDataSourceFactory(String component, Call.Factory callFactory, String userAgent,
                               c0<? super h_2> listener, CacheControl cacheControl) {
        this.component = component;
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.transferListener = listener;
        this.cacheControl = cacheControl;
    }

    @Override
    public UVPHttpDataSource createDataSourceInternal(v.g_2 defaultRequestProperties) {
        return new UVPHttpDataSource(
                component,
                callFactory,
                userAgent,
                null,
                transferListener,
                cacheControl,
                defaultRequestProperties);
    }

    public final String userAgent;
    public final c0<? super h_2> transferListener;
}
