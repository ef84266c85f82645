package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import support.ContentPageBinding;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Miscellaneous utility methods.
 */
public final class Util {
    public static final String TAG;
    public static long clickIdCounter;

    /**
     * Returns a shortened form of the given url: without query, reduced to its last two path segments and at most
     * 100 characters long (plus prefix).
     *
     * @param sUrl The url to shorten.
     * @return The shortened url.
     */
    public static String getShortUrl(String sUrl) {
        int nIndex = sUrl.indexOf("?");
        if (nIndex > -1) {
            sUrl = sUrl.substring(0, nIndex);
        }
        String[] sParts = sUrl.split("/");
        if (sParts.length > 2) {
            sUrl = concatenate(".../", sParts[sParts.length - 2], "/", sParts[sParts.length - 1]);
        }
        // Only the last 100 characters are kept, prefixed with "...".
        return sUrl.length() > 100 ? concatenate("...", sUrl.substring(sUrl.length() - 100)) : sUrl;
    }

    /**
     * Returns the shared statistics data, creating and storing it if not present yet.
     *
     * @return The shared statistics data.
     */
    public static StatisticData getStatisticData() {
        // Once stored, every caller gets the same instance from the object store.
        Object obj = ObjectStore.getInstance().get("UVP.statisticsData");
        StatisticData statisticData;
        if (obj != null) {
            statisticData = (StatisticData) obj;
        } else {
            statisticData = new StatisticData();
            ObjectStore.getInstance().put("UVP.statisticsData", statisticData);
        }
        return statisticData;
    }

    /**
     * Returns the configured user agent, else the system http agent, else a default user agent built for the given
     * context.
     *
     * @param context The context to build the default user agent from, or null.
     * @return A user agent string, or null if none could be determined.
     */
    public static String getUserAgent(Context context) {
        // Precedence is the stored user agent, then the "http.agent" system property, then a
        // default built from the context. Any exception returns null.
        Object obj = ObjectStore.getInstance().get("UVP.userAgent");
        if (obj != null) {
            return (String) obj;
        }
        try {
            String sUserAgent = System.getProperty("http.agent");
            if (sUserAgent != null) {
                return sUserAgent;
            }
            if (context == null) {
                return null;
            }
            return ContentPageBinding.getDefaultUserAgent(context, "UVPPlayer");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns file path for temporary files (may be internal device storage) based on the value from internal device memory.
     *
     * @param context The current context.
     * @return A temporary directory file path.
     */
    public static String getTemporaryFilePath(Context context) {
        // This is the application's private data directory, not a cache directory.
        return context.getApplicationInfo().dataDir;
    }

    /**
     * Returns the number of threads to use for mass downloads, as configured for the given player.
     *
     * @return The number of threads to use for mass downloads.
     */
    public static int getThreadCount(String playerId) {
        return PlaybackManager.getInstance().getCustomThreadCount(playerId);
    }

    public static int getThumbnailCount(String playerId) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailLoadCount_", playerId));
        // A stored count is used only when it is positive. An absent, zero or negative value
        // returns -1.
        if (obj != null && (int) obj > 0) {
            return (int) obj;
        }
        return -1;
    }

    /**
     * Returns the time representation of the given value in the form of hh:mm:ss.
     *
     * @param lTime     The value to convert to a time representation.
     * @param bZeroSecs True if the value is in milli-seconds, false if it is already in seconds.
     * @return The time representation of the given value in the form of hh:mm:ss.
     */
    public static String getTimeFormat(long lTime, boolean bZeroSecs) {
        if (bZeroSecs) {
            lTime /= 1000L;
        }
        // Example: 3723000 ms with bZeroSecs true gives 3723 s, which formats as "01:02:03". Hours
        // do not wrap at 24, so 90000 s gives "25:00:00".
        int h = (int) (lTime / 3600);
        int m = (int) ((lTime / 60) % 60);
        int s = (int) (lTime % 60);
        String hh = h < 10 ? Util.concatenate("0", h) : String.valueOf(h);
        String mm = m < 10 ? Util.concatenate("0", m) : String.valueOf(m);
        String ss = s < 10 ? Util.concatenate("0", s) : String.valueOf(s);
        String time = Util.concatenate(hh, ":", mm, ":", ss);
        return time;
    }

    /**
     * Returns the time value in milli-seconds, based on the given representation of hh:mm:ss.ttt, or "99:99:99" for the special
     * value of Long.MAX_VALUE.
     *
     * @param time The time representation of hh:mm:ss.ttt or "99:99:99" for the special value of Long.MAX_VALUE.
     * @return The time value in milli-seconds.
     */
    public static long getTimeValue(String time) {
        // This check must come before parsing, since "99:99:99" would otherwise parse to a finite
        // value.
        if (time.startsWith("99:99:99")) {
            return Long.MAX_VALUE;
        }
        // At least three colon-separated parts are required, e.g. "00:01:30.250" gives (60 + 30) *
        // 1000 + 250 = 90250.
        String[] sArray = time.split(":");
        int hh = Integer.parseInt(sArray[0]);
        int mm = Integer.parseInt(sArray[1]);
        int ss = 0;
        int ms = 0;
        if (sArray[2].indexOf(".") > 0) {
            ss = Integer.parseInt(sArray[2].substring(0, sArray[2].indexOf(".")));
            ms = Integer.parseInt(sArray[2].substring(sArray[2].indexOf(".") + 1));
        } else {
            ss = Integer.parseInt(sArray[2]);
        }
        return (hh * 3600 + mm * 60 + ss) * 1000 + ms;
    }

    /**
     * Returns the tracking class name for the given name as specified in the player configuration.
     *
     * @param playerId  The UVPPlayer id.
     * @param clsName The name of the class to get the tracking class name for.
     * @return The tracking class name for the given name as specified in the player configuration.
     */
    @SuppressWarnings("unchecked")
    public static String getTrackingClassName(String playerId, String clsName) {
        // The per-player map is checked first, then the map stored under the shared player-config
        // key. The name is returned unchanged when neither map has an entry for it.
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.trackingClassMap_", playerId));
        if (obj == null) {
            obj = ObjectStore.getInstance().get(concatenate("UVP.trackingClassMap_", "UVP.playerConfig"));
        }
        Map<String, String> configMap = (Map<String, String>) obj;
        if (configMap != null && configMap.get(clsName) == null) {
            return clsName;
        } else if (configMap == null || configMap.get(clsName) == null) {
            return clsName;
        } else {
            return configMap.get(clsName);
        }
    }

    /**
     * Returns a list of VastAds based on the VAST Url.
     *
     * @param playerId            The playerId of the client.
     * @param context          The Android Content of the calling application.
     * @param nTotalAds        The total number of ads.
     * @param sStartTime       The current start time of the video/ad.
     * @param sVastAdUrl       The VAST url call
     * @param nDefaultRedirect The maximum number of redirects to follow.
     * @return A list of VastAds.
     * @throws Exception
     */
    public static List<VideoAd> getVastAds(String playerId, Context context, int nTotalAds, String sStartTime, String sVastAdUrl, int nDefaultRedirect, boolean bPlayVPAID) throws Exception {
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, Util.concatenate("VAST Ad Call: ", sVastAdUrl));
        }
        long startTime = System.currentTimeMillis();
        // The shared static counter restarts at zero on every VAST request.
        clickIdCounter = 0;
        List<VideoAd> vastAds = new ArrayList<VideoAd>();
        // The start time is parsed once, so every ad from this call gets the same start time.
        long currentTime = Util.getTimeValue(sStartTime);
        List<List<Map<String, String>>> adsList = parseVast(playerId, context, sVastAdUrl, 0, nDefaultRedirect, bPlayVPAID);
        if (adsList != null) {
            for (List<Map<String, String>> ad : adsList) {
                for (Map<String, String> values : ad) {
                    // Entries without a "DUR" value produce no ad at all.
                    if (values.get("DUR") != null) {
                        long duration = getTimeValue(values.get("DUR"));
                        VideoAd vastAd = new VideoAd(nTotalAds, currentTime, duration);
                        vastAd.setTitle(getInternalMethodKeyTag(), values.get("TTL") != null ? values.get("TTL") : "");
                        vastAd.setAdSystem(getInternalMethodKeyTag(), values.get("SYS") != null ? values.get("SYS") : "");
                        vastAd.setDescription(getInternalMethodKeyTag(), values.get("DESC") != null ? values.get("DESC") : "");
                        vastAd.setCreativeId(getInternalMethodKeyTag(), values.get("CID") != null ? values.get("CID") : "");
                        vastAd.setAdId(getInternalMethodKeyTag(), values.get("ID"));
                        // Every parsed ad is set up as a single ad at pod position 0, whatever
                        // nTotalAds was passed to the constructor.
                        vastAd.setTotalAds(getInternalMethodKeyTag(), 1);
                        vastAd.setAdPodType(getInternalMethodKeyTag(), 101);
                        vastAd.setPodPos(getInternalMethodKeyTag(), 0);
                        VideoAdTracking tracking = new VideoAdTracking();
                        for (String key : values.keySet()) {
                            // "COMP" keys other than the click, type and api variants carry the
                            // companion resource. Its type and api are looked up under the same
                            // size suffix, e.g. "COMP_300x250" with "COMP_TYP_300x250" and
                            // "COMP_API_300x250".
                            if (key.startsWith("COMP") && !key.startsWith("COMP_CLK") &&
                                    !key.startsWith("COMP_TYP") && !key.startsWith("COMP_API")) {
                                if (key.lastIndexOf("_") > 0) {
                                    // Companion size is encoded as the last key part, e.g. 300x250
                                    String sPart = key.substring(key.lastIndexOf("_") + 1);
                                    if (sPart.indexOf("x") > 0) {
                                        int width = -1;
                                        int height = -1;
                                        int nHeight = sPart.indexOf("x");
                                        // A size part that is not numeric leaves width and height
                                        // at -1 and raises a warning, but the companion is still
                                        // added.
                                        if (sPart.length() > nHeight && sPart.length() >= 3) {
                                            try {
                                                width = Integer.parseInt(sPart.substring(0, nHeight));
                                                height = Integer.parseInt(sPart.substring(nHeight + 1));
                                            } catch (Exception ex) {
                                                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", ex.getMessage(), new PlaybackAssetAccessException("Playback Error", ex), 36);
                                            }
                                        }
                                        vastAd.setCompanionAd(getInternalMethodKeyTag(), values.get(key), values.get(Util.concatenate("COMP_TYP", "_", sPart)),
                                                width, height, values.get(Util.concatenate("COMP_API", "_", sPart)));
                                    }
                                }
                            } else if (key.startsWith("SKIP_OFS")) {
                                // The presence of a skip offset alone makes the ad skippable, even
                                // when its value is null. The offset is stored in milliseconds.
                                vastAd.setSkippable(getInternalMethodKeyTag(), true);
                                if (values.get(key) != null) {
                                    vastAd.setSkipOffset(getInternalMethodKeyTag(), (int) getTimeValue(values.get(key)));
                                }
                            } else if (key.startsWith("AD")) {
                                // Keys starting with "AD" must end in an integer, e.g. "AD2" gives
                                // index 2. Any other suffix throws out of this method.
                                int nIndex = Integer.parseInt(key.substring(2));
                                String url = values.get(key);
                                // Only media urls with a recognised content type are kept.
                                if (Util.getContentType(url) != -1) {
                                    vastAd.addAdUrl(nIndex, url);
                                }
                            } else if (key.startsWith("CLK_TRK")) {
                                tracking.addUrl(getInternalMethodKeyTag(), 6, values.get(key));
                            } else if (key.startsWith("CLK")) {
                                vastAd.setClickThrough(getInternalMethodKeyTag(), values.get(key));
                                // A missing or blank clickthrough falls back to the player's
                                // default clickthrough.
                                if (vastAd.getClickThrough() == null || vastAd.getClickThrough().trim().length() == 0) {
                                    vastAd.setClickThrough(getInternalMethodKeyTag(), Util.getDefaultClickthrough(playerId));
                                }
                            } else if (key.startsWith("IMP")) {
                                // Impression and playback-event urls get a cache buster.
                                // Click-tracking urls are added unchanged.
                                tracking.addUrl(getInternalMethodKeyTag(), 0, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "creativeView")) ||
                                    key.startsWith(Util.concatenate("TRK", "start"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 1, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "firstQuartile"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 2, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "midpoint"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 3, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "thirdQuartile"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 4, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "complete"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 5, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "pause"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 7, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "resume"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 8, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "mute"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 9, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "unmute"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 10, Util.addCacheBuster(values.get(key)));
                            } else if (key.startsWith(Util.concatenate("TRK", "skip")) || key.startsWith(Util.concatenate("EXTTRK", "skip"))) {
                                tracking.addUrl(getInternalMethodKeyTag(), 11, Util.addCacheBuster(values.get(key)));
                                vastAd.setSkippable(getInternalMethodKeyTag(), true);
                            }
                        }
                        vastAd.addTracking(tracking);
                        vastAds.add(vastAd);
                    }
                }
            }
        }
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, Util.concatenate("Vast Parsing Time: ", System.currentTimeMillis() - startTime, " mSecs"));
        }
        return vastAds;
    }

    /**
     * Returns a  VideoAd based on a VAST Url.
     *
     * @param playerId      The playerId of the client.
     * @param sVideoAdTagUrl The VAST url call.
     * @return A VideoAd.
     */
    public static VideoAd getVastAd(String playerId, String sVideoAdTagUrl) {
        try {
            Context context = Util.getContext(playerId);
            if (context == null) {
                return null;
            }
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData == null) {
                return null;
            }
            Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerId));
            // Redirects default to 3 when none is stored for the player. The ad is parsed from a
            // zero start time.
            List<VideoAd> vastAds = Util.getVastAds(playerId, context, 0, "00:00:00.000", sVideoAdTagUrl, obj != null ? (int) obj : 3, true);
            if (vastAds.size() > 0) {
                VideoAd videoAd = vastAds.get(0);
                // Ads served within live video get a different pod type from the one set during
                // parsing.
                if (videoData.getLiveFlag()) {
                    videoAd.setAdPodType(getInternalMethodKeyTag(), 102);
                }
                return vastAds.get(0);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the video data for the given player id.
     *
     * @param playerId The player id for the video data to get.
     * @return The VideoData for the given player id, or null if not found.
     */
    public static VideoPlayer.VideoData getVideoData(String playerId) {
        return (VideoPlayer.VideoData) ObjectStore.getInstance().get(Util.concatenate("UVP.videoData_", playerId));
    }

    /**
     * Returns whether or not the connectivity manager in the given context returned an active network connection.
     *
     * @param playerId The UVPPlayer id.
     * @return Whether or not the connectivity manager in the given context returned an active network connection.
     */
    public static boolean hasNetworkConnection(String playerId) {
        try {
            // Defaults to connected when there is no context, no connectivity service or any
            // exception. It is false only when the active network is missing or reports not
            // connected.
            boolean bHasConn = true;
            Context context = Util.getContext(playerId);
            if (context == null) {
                return true;    // default to true
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ninfo = cm.getActiveNetworkInfo();
                if (ninfo == null || !ninfo.isConnected()) {
                    bHasConn = false;
                }
            }
            return bHasConn;
        } catch (Exception ex) {
            return true;    // default to true
        }
    }

    /**
     * Returns whether or not a set of headers contains the given key.
     *
     * @param headers The headers to check.
     * @param key     The header key to check.
     * @return Whether or not a set of headers contains the given key.
     */
    public static boolean hasHeader(Map<String, String> headers, String key) {
        // Header names are compared case-insensitively. The headers map must not be null.
        for (String header : headers.keySet()) {
            if (header.toLowerCase().equals(key.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends an HTTP GET call with any browser cookies
     *
     * @param playerId  The UVPPlayer id.
     * @param context   The application context or null.
     * @param sUrl      The Url with a possible application protocol.
     * @param requestHeaders The custom request headers to send with the http call.
     * @return A Map containing HTTP meta-data and data (uses HEADER/CODE/CONTENT prefix/attribute mapping).
     */
    public static Map<String, Object> httpGetWithCookies(String playerId, Context context, String sUrl, Map<String, String> requestHeaders) {
        // The URL is normalised once, so the cookies and the request both use the same final URL.
        final String finalUrl = addProtocol(playerId, sUrl);
        final Context finalContext = context;
        OkHttpClient client = getHttpClient(playerId, false);
        Request.Builder post = new Request.Builder();

        // A User-Agent is added only if the caller's headers have none, in any letter case, so a
        // value supplied by the caller always wins.
        if (requestHeaders == null || !hasHeader(requestHeaders, "User-Agent")) {
            String sUserAgent = getUserAgent(finalContext);
            if (sUserAgent != null) {
                post.addHeader("User-Agent", sUserAgent);
            }
        }

        if (requestHeaders != null) {
            for (String key : requestHeaders.keySet()) {
                if (requestHeaders.get(key) != null) {
                    post.addHeader(key, requestHeaders.get(key));
                }
            }
        }

        addSystemCookies(post, finalUrl);
        final Map<String, Object> result = new HashMap<>();
        Request request = post.url(finalUrl).get()
                .build();

        if (UVPAPI.getInstance().isDebugMode()) {
            Set<String> headerKeys = request.headers().names();
            for (String headerKey : headerKeys) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
            }
        }

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                result.put("CODE", -1);
                result.put("CONTENT", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // "CONTENT" is reset first, so a non-success response or a response without a body
                // leaves it null.
                result.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] content = Util.readResponseBody(response, -1L);
                        // A body that reads as null is recorded as "CODE" -1 with an "EXCEPTION"
                        // entry, the same as any other failure in this callback.
                        if (content == null) {
                            IOException e = new IOException();
                            result.put("EXCEPTION", e);
                            result.put("CODE", -1);
                            throw e;
                        }
                        result.put("CONTENT", content);
                        Util.addResponseMetadata(response, result);
                    }
                    // "CODE" is written after "CONTENT" and the metadata, and the loop above waits
                    // only on "CODE", so the caller sees the finished result.
                    result.put("CODE", response.code());
                } catch (Exception ex) {
                    IOException e = new IOException(ex);
                    result.put("EXCEPTION", e);
                    result.put("CODE", -1);
                    throw (e);
                }
            }
        });

        long startTime = System.currentTimeMillis();
        // The call is enqueued and completes on another thread, so this loop polls every 10 ms
        // until a callback writes "CODE", and stops waiting after about 30000 ms even if no
        // callback has run.
        while (result.get("CODE") == null) {
            if((System.currentTimeMillis() - startTime) > 30000){
                break;
            }
            Util.delay(10L);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }
        // "CONTENT" is non-null only after a successful response whose body was read. Failures,
        // timeouts and non-success statuses all return null, so callers cannot see the status code
        // of a failed call.
        if (result.get("CONTENT") == null) {
            return null;
        }
        return result;
    }

    /**
     * Return header value from HTTP HEAD call
     *
     * @param playerId    The UVPPlayer id.
     * @param sUrl        The Url to call.
     * @param headerKey   The header key to return the value for.
     * @return The header value.
     */
    public static String httpHeader(String playerId, String sUrl, final String headerKey) throws IOException {
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> result = new HashMap<>();
        Request.Builder post = new Request.Builder();
        String sUserAgent = getUserAgent(null);
        if (sUserAgent != null) {
            post.addHeader("User-Agent", sUserAgent);
        }
        addSystemCookies(post, sUrl);
        Request request = post.url(sUrl).head().build();

        if (UVPAPI.getInstance().isDebugMode()) {
            Set<String> headerKeys = request.headers().names();
            for (String debugKey : headerKeys) {
                LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", debugKey, " -> ", request.header(debugKey)));
            }
        }

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                result.put("CODE", -1);
                result.put("CONTENT", null);
                result.put("EXCEPTION", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                result.put("CONTENT", null);
                try {
                    if (response != null && response.headers() != null) {
                        Set<String> headers = response.headers().names();
                        for (String header : headers) {
                            if (header.toUpperCase().equals(headerKey.toUpperCase())) {
                                // Header names are matched case-insensitively and only the first
                                // match is kept, stored under the key as the caller spelled it.
                                result.put(Util.concatenate("HEADER.", headerKey), response.header(header));
                                break;
                            }
                        }
                    }

                    // A null response is recorded as status 500.
                    result.put("CODE", (response != null) ? response.code() : 500);
                } catch (Exception ex) {
                    IOException e = new IOException(ex);
                    result.put("EXCEPTION", e);
                    result.put("CODE", -1);
                    throw e;
                }
            }
        });

        long startTime = System.currentTimeMillis();
        while (result.get("CODE") == null) {
            if((System.currentTimeMillis() - startTime) > 30000){
                break;
            }
            Util.delay(10L);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
            }
        }

        // A transport failure or callback exception is rethrown to the caller. A timeout or a
        // missing header returns null instead.
        if (result.get("EXCEPTION") != null) {
            throw (IOException) result.get("EXCEPTION");
        }
        return (String) result.get(Util.concatenate("HEADER.", headerKey));
    }

    /**
     * Returns the stream content for the given input stream.
     *
     * @param inputStream The input stream to obtain the data for.
     * @return The stream content for the given input stream.
     * @throws IOException
     */
    public static byte[] getStreamContent(InputStream inputStream) throws IOException {
        // Reads in 8 KB chunks until end of stream. The stream is not closed here, so the caller
        // keeps ownership of it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int c;
        while ((c = inputStream.read(buf, 0, buf.length)) != -1) {
            out.write(buf, 0, c);
        }
        out.flush();
        return out.toByteArray();
    }

}
