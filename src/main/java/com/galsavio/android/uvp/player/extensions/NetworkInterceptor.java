/*
 * Sits in the OkHttp chain for one player's manifest and segment requests. It times each call,
 * announces segment starts and cache-served completions as events, and keeps a per-player,
 * URL-keyed response cache in the shared ObjectStore. Responses that succeed or redirect on a
 * cacheable URL are stored, and a later failed response for the same URL is swapped for the stored
 * copy. Per-player state lives in ObjectStore entries keyed by a prefix plus playerId: the
 * last-segment trace string, the cache map, the CDN value and its last check time. Successful
 * responses may also have an X-CDN header read, at most once per ten seconds, raising an event
 * when the CDN is first seen or changes.
 */
package com.galsavio.android.uvp.player.extensions;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implements the OkHttp Interceptor class to handle video segment and manifest request and response
 * messages. This is used to determine the segment download performance and to manage segment caching
 */
public class NetworkInterceptor implements Interceptor {

    /**
     * Internal player ID associated with this interceptor
     */
    public final String playerId;

    /**
     * Constructor
     * @param playerId Internal player ID associated with this interceptor
     */
    public NetworkInterceptor(String playerId) {
        // The id is appended to every ObjectStore key used here and passed to every event, so
        // interceptors for different players keep separate caches, traces and CDN values.
        this.playerId = playerId;
    }

    /**
     * NetworkInterceptor class name, used as log tag
     */
    public final static String CLASS_NAME = NetworkInterceptor.class.getName();

    /**
     * Process manifest and video segment requests
     * @param chain Chain object containing the request and response information
     * @return Returns the response object
     * @throws IOException
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // startTime is taken before anything else, so the measured time covers the network call
        // plus all of the cache handling that follows it.
        try {
            long startTime = System.currentTimeMillis();

            Response originalResponse;

            Request request = chain.request();
            // With no request there is nothing to send: the last-segment trace, if present, gets a
            // "->NULL" marker and null is returned without calling proceed.
            if(request == null) {
                Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
                if(obj != null) {
                    ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(obj, "->NULL"));
                }
                return null;
            }

            String url = request.url().toString();
            // The URL overwrites the last-segment trace before the request goes out, and later
            // steps append the outcome, giving strings such as "<url>->404" or
            // "<url>->Exception:...->Trace:...".
            ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), url);
            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Network Request Start:", url));
            }

            if(!Util.isManifest(url)) {
                // if this is not a manifest request then this is a segment request
                UVPEvent event = new UVPEvent(playerId, 44);
                // The event carries the URL through a lambda calling segmentUrl, which returns it
                // unchanged.
                event.setData(Util.getInternalMethodKeyTag(), () -> segmentUrl(url));
                Util.sendEventNotification(event);
            }
            else {
                LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Manifest Request: ", url));
            }

            // Cacheability is decided from the URL before the call is made; it gates both the
            // fallback on failure and the storing on success below.
            boolean isCacheableRequest = Util.isCacheableRequest(playerId, url);

            originalResponse = chain.proceed(request);
            if(originalResponse != null) {
                // Only responses that neither succeed nor redirect are logged as errors, so a 404
                // or 500 is logged here but a 302 is not.
                if(UVPUtil.doAnalyticsLogging() && !originalResponse.isSuccessful() && !originalResponse.isRedirect()) {
                    UVPUtil.analyticsLogging("error", Util.concatenate("Response Code: ", originalResponse.code(), "->", url));
                }

                // Becomes true only when a failed response has been replaced by a rebuilt cached
                // body; it drives the cache counter and the completion event further down.
                boolean isFromCache = false;
                // A failed, non-redirect response on a cacheable URL triggers the fallback; every
                // other case, including a cacheable redirect, goes to the storing branch.
                if(!originalResponse.isSuccessful() && !originalResponse.isRedirect() && isCacheableRequest) {
                    // check if there is a cached request response for the url
                    Object requestCacheStore = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", playerId));
                    // The map is created lazily on first use and saved under the player's key, so
                    // later calls for the same player read and write the same map.
                    if(requestCacheStore == null) {
                        requestCacheStore = new HashMap<String, ResponseCacheElement>();
                        ObjectStore.getInstance().put(Util.concatenate("UVP.requestCache_", playerId), requestCacheStore);
                    }
                    Map<String, ResponseCacheElement> requestCache = (Map<String, ResponseCacheElement>) requestCacheStore;

                    if(requestCache.get(url) != null) {
                        ResponseCacheElement responseCache = requestCache.get(url);
                        if(responseCache != null && responseCache.getResponseBody() != null) {
                            // The failed response's body is closed before that response is
                            // dropped, releasing its underlying stream.
                            if (originalResponse.body() != null) originalResponse.body().close();
                            originalResponse = responseCache.getResponse();
                            try {
                                ResponseBody responseBody = originalResponse.body();
                                if (responseBody != null) {
                                    // The response handed on gets a fresh body built from the
                                    // element's stored content with the original content type. If
                                    // building throws, the response taken from the element is
                                    // returned as it is and isFromCache stays false.
                                    ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), responseCache.getResponseBody());
                                    originalResponse = originalResponse.newBuilder()
                                            .body(newResponseBody)
                                            .build();
                                    isFromCache = true;
                                }
                            }
                            catch (Exception e) {
                                if(UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (156): ", e.getMessage()));
                                }
                            }
                        }
                    } else {
                        if(originalResponse.isSuccessful()) {
                            ResponseCacheElement responseCache = new ResponseCacheElement(originalResponse);
                            requestCache.put(url, responseCache);
                            try {
                                ResponseBody responseBody = originalResponse.body();
                                if (responseBody != null) {
                                    ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), responseCache.getResponseBody());
                                    originalResponse = originalResponse.newBuilder()
                                            .body(newResponseBody)
                                            .build();
                                }
                            }
                            catch (Exception e) {
                                if(UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (157): ", e.getMessage()));
                                }
                            }
                        }
                    }
                }
                else {
                    // A successful or redirected response on a cacheable URL is stored, replacing
                    // any earlier entry for the same URL.
                    if(isCacheableRequest) {
                        // store the response in the request cache
                        Object requestCacheStore = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", playerId));
                        if(requestCacheStore == null) {
                            requestCacheStore = new HashMap<String, ResponseCacheElement>();
                            ObjectStore.getInstance().put(Util.concatenate("UVP.requestCache_", playerId), requestCacheStore);
                        }
                        Map<String, ResponseCacheElement> requestCache = (Map<String, ResponseCacheElement>) requestCacheStore;
                        ResponseCacheElement responseCache = new ResponseCacheElement(originalResponse);
                        requestCache.put(url, responseCache);

                        // The size is read after the put, so the new entry counts toward the total
                        // and is the one removed when the limit is passed, while older entries
                        // stay. The body rebuild below still runs for the removed entry.
                        long requestCacheSize = Util.getRequestCacheSize(playerId);
                        if(requestCacheSize > 1048576) { // limit the request cache to under 1 MB
                            requestCache.remove(url);
                        }
                        try {
                            // As in the fallback path, the body returned to the caller is rebuilt
                            // from the element's stored content; if the result is null, the entry
                            // is dropped from the map.
                            ResponseBody responseBody = originalResponse.body();
                            if (responseBody != null) {
                                ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), responseCache.getResponseBody());
                                if(newResponseBody != null) {
                                    originalResponse = originalResponse.newBuilder()
                                            .body(newResponseBody)
                                            .build();
                                }
                                else {
                                    requestCache.remove(url);
                                }
                            }
                        }
                        catch (Exception e) {
                            if(UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Interceptor Exception: ", e.getMessage()));
                            }
                        }
                    }
                }

                // Example: a start of 1000 ms and an end of 1250 ms give 250, which is stored
                // under key 422 on the player's video data and logged as "250 mSecs".
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                StatisticData statisticData = Util.getStatisticData();
                // metadata 8 counts the segments served from the request cache
                if(statisticData.getMetadata(8) == null) {
                    statisticData.setMetadata(8, 0L);
                }
                if(isFromCache) {
                    long count = (Long) statisticData.getMetadata(8) + 1L;
                    statisticData.setMetadata(8, count);
                }
                VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                if(videoData != null) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 422, time);
                }

                if(isFromCache) {
                    // Completion events are sent from here only for cache-served responses; the
                    // URL is passed through completedSegmentUrl in the same way as the start
                    // event.
                    UVPEvent event = new UVPEvent(playerId, 31, 36);
                    event.setData(Util.getInternalMethodKeyTag(), () -> completedSegmentUrl(url));
                    Util.sendEventNotification(event);
                }
                if(UVPAPI.getInstance().isDebugMode()) {
                    String timeMsg = Util.concatenate(time, " mSecs");
                    LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Network Request", isFromCache ? "-Cached" : "", " Complete [", timeMsg , "]:", url));
                }
                // The check runs only when the player's flag entry exists and holds true.
                Object enableCdnHeaderCheck = ObjectStore.getInstance().get(Util.concatenate("UVP.enableCdnHeaderCheck_", playerId));
                if(enableCdnHeaderCheck != null && (boolean) enableCdnHeaderCheck) {
                    if (originalResponse.isSuccessful()) {
                        Object cdnCheckTime = ObjectStore.getInstance().get(Util.concatenate("UVP.cdnCheckTime_", playerId));
                        // cdnCheckTime is written only when a header value is found, so responses
                        // without the header keep being checked. Example: a value found at 5000 ms
                        // means a response ending at 12000 ms is skipped (7000 is not above
                        // 10000), while one ending at 15001 ms is checked.
                        if (cdnCheckTime == null || endTime - (long) cdnCheckTime > 10000) {
                            String cdnHeaderValue = null;
                            if (originalResponse.header("X-CDN") != null) {
                                cdnHeaderValue = originalResponse.header("X-CDN");
                            } else {
                                // header names may differ in case
                                for (String key : originalResponse.headers().names()) {
                                    if (key.toUpperCase().equals("X-CDN")) {
                                        cdnHeaderValue = originalResponse.header(key);
                                        break;
                                    }
                                }
                            }
                            String cdn = cdnHeaderValue;
                            if(cdn != null) {
                                // The CDN value is written to statistic key 3 on every check that
                                // finds it, even when it matches the stored value.
                                statisticData.setMetadata(3, cdn);
                                ObjectStore.getInstance().put(Util.concatenate("UVP.cdnCheckTime_", playerId), endTime);
                                // The first value seen raises an event through cdnName, a
                                // different value raises one through changedCdnName, and an equal
                                // value raises nothing. Both event paths then store the new value.
                                if(ObjectStore.getInstance().get(Util.concatenate("UVP.cdn_", playerId)) == null) {
                                    UVPEvent event = new UVPEvent(playerId, 33, 7);
                                    event.setData(Util.getInternalMethodKeyTag(), () -> NetworkInterceptor.cdnName(cdn));
                                    Util.sendEventNotification(event);
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.cdn_", playerId), cdn);
                                } else if (!((String) ObjectStore.getInstance().get(Util.concatenate("UVP.cdn_", playerId))).equals(cdn)) {
                                    UVPEvent event = new UVPEvent(playerId, 33, 7);
                                    event.setData(Util.getInternalMethodKeyTag(), () -> NetworkInterceptor.changedCdnName(cdn));
                                    Util.sendEventNotification(event);
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.cdn_", playerId), cdn);
                                }
                            }
                        }
                    }
                }
            }
            // The response code is appended to the trace, e.g. "<url>->200"; when the cache
            // fallback ran, this is the code of the response actually returned.
            Object lastSegmentDownloaded = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
            if(lastSegmentDownloaded != null) {
                ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(lastSegmentDownloaded, "->", originalResponse.code()));
            }
            if(UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("request", Util.concatenate("Request:", url, ", Response Code:", originalResponse.code()));
            }
            return originalResponse;
        }
        catch(InterruptedIOException e) {
            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().warn(CLASS_NAME, Util.concatenate("Interceptor Warning: ", e.getMessage()));
            }
            throw e;
        }
        catch (Exception e) {
            // Any other failure is recorded before it is rethrown: its message and call stack are
            // appended to the trace, and a playback warning wrapping it in a PlaybackException is
            // raised for the player.
            if(UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Interceptor Exception: ", e.getMessage()));
            }
            Object lastSegmentDownloaded = ObjectStore.getInstance().get(Util.concatenate("UVP.lastSegmentDownloaded_", playerId));
            if(lastSegmentDownloaded != null) {
                ObjectStore.getInstance().put(Util.concatenate("UVP.lastSegmentDownloaded_", playerId), Util.concatenate(lastSegmentDownloaded, "->Exception:", e.getMessage(), "->Trace:", Util.getCallStack(e)));
            }
            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException("Playback Error", e), -1);
            throw e;
        }
    }

    /**
     * Returns its argument unchanged; intercept wraps it in a lambda as the data of the
     * segment-start event.
     */
    public static String segmentUrl(String finalUrl) {
        return finalUrl;
    }

    /**
     * Returns its argument unchanged; intercept wraps it in a lambda as the data of the event for
     * a cache-served completion.
     */
    public static String completedSegmentUrl(String finalUrl) {
        return finalUrl;
    }

    /**
     * Returns its argument unchanged; intercept wraps it in a lambda as the data of the event for
     * the first CDN value seen.
     */
    public static String cdnName(String cdn) {
        return cdn;
    }

    /**
     * Returns its argument unchanged; intercept wraps it in a lambda as the data of the event for
     * a CDN value that differs from the stored one.
     */
    public static String changedCdnName(String cdn) {
        return cdn;
    }
}
