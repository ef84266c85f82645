package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import mime.MimeTypeUtil;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import media.LoadEventSource;
import format.InputFormatEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import request.RequestSpec;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Util {

    public static final String TAG;

    public static boolean isThreadActive(String id, String threadKey) {
        // An absent key counts as inactive. A stored value must be a Boolean, or the cast throws.
        Object value = ObjectStore.getInstance().get(concatenate("UVP.videoPlayer.thread_", threadKey, "_", id));
        return value != null && (boolean) value;
    }

    public static boolean isUVPException(Exception ex) {

        if (ex == null) return false;

        // Requires an exact class match, so subclasses of the listed exception types are not
        // counted.
        for (Class clazz: Constants.UVP_EXCEPTIONS) {

            if (clazz == ex.getClass()) return true;

        }

        return false;

    }

    public static boolean isValid(UIConfig uiConfig, boolean isMaximized, int component) {

        if (uiConfig == null) return false;

        // An empty component list for the current state allows every component.
        if (isMaximized) {

            if (uiConfig.maximizedComponents.size() == 0) {

                return true;

            }

            return uiConfig.maximizedComponents.contains(component);

        } else {

            if (uiConfig.minimizedComponents.size() == 0) {

                return true;

            }

            return uiConfig.minimizedComponents.contains(component);

        }

    }

    public static boolean isValidUriPrefix(String uriPrefix) {

        if ( uriPrefix == null ) return false;

        uriPrefix = uriPrefix.trim();

        // Trims surrounding whitespace, then matches case-insensitively against each entry of
        // Constants.URL_PREFIX.
        for ( String validUriPrefix : Constants.URL_PREFIX ) {

            if ( uriPrefix.toLowerCase().startsWith( validUriPrefix.toLowerCase() ) ) return true;

        }

        return false;
    }

    public static boolean isValidUrl(final String checkURL) {

        if (checkURL == null) return false;

        if (checkURL.startsWith("asset://") || checkURL.startsWith("file://") || checkURL.startsWith("https://") || checkURL.startsWith("http://")) {

            int index = checkURL.indexOf("://");

            return checkURL.length() > index + 3;

        }

        return false;

    }

    public static boolean isValidVideoCodec(MediaCapabilities mediaCapabilities, String videoCodecName) {

        // Names are compared case-insensitively. HEVC passes if any HDR format is supported. Every
        // other name passes if any listed non-HDR codec is supported. Both arguments must be
        // non-null.
        if (videoCodecName.toLowerCase().equals("video/dolby-vision".toLowerCase())) {

            return mediaCapabilities.supportsDolbyVision();

        } else if (videoCodecName.toLowerCase().equals("video/hevc".toLowerCase())) {

            return mediaCapabilities.supportsHdr10() || mediaCapabilities.supportsHdr10Plus() || mediaCapabilities.supportsHlg();

        } else {

            return mediaCapabilities.supportsAVC() || mediaCapabilities.supports3GPP() || mediaCapabilities.supportsVP8() || mediaCapabilities.supportsVP9();

        }

    }

    public static boolean isVideoMimeType(String mimeType) {

        if (mimeType == null) return false;

        return MimeTypeUtil.isVideoType(mimeType);

    }

    public static byte[] loadByteContentFromUrl(String id, Context context, String url, long timeoutMs) throws Exception {

        return loadByteContentFromUrl(id, context, url, null, -1, timeoutMs);

    }

    public static byte[] loadByteContentFromUrl(String id, Context context, String url, Map<String, String> headers, long timeoutMs) throws Exception {

        return loadByteContentFromUrl(id, context, url, headers, -1, timeoutMs);

    }

    /**
     * Sends the request asynchronously, then blocks the calling thread, polling every 10 ms.
     * Returns the body bytes, or null on timeout or a non-2xx status. An exception captured by the
     * callback is rethrown here.
     */
    public static byte[] loadByteContentFromUrl(String id, Context context, String url, Map<String, String> headers, long maxBytes, long timeoutMs) throws Exception {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Loading Byte Content: ", url));

        url = addProtocol(id, url);

        OkHttpClient client = getHttpClient(id, false);

        Request.Builder requestBuilder = new Request.Builder();

        // A User-Agent in headers takes precedence. Otherwise the app default is added when
        // getUserAgent returns one.
        if ((headers == null) || (!hasHeader(headers, "User-Agent"))) {

            String userAgent = getUserAgent(context);
            if (userAgent != null) requestBuilder.addHeader("User-Agent", userAgent);

        }

        if (headers != null) {

            for (String key : headers.keySet()) {

                requestBuilder.addHeader(key, headers.get(key));

            }

        }

        addSystemCookies(requestBuilder, url);

        // This map is the hand-off between the OkHttp callback thread and the caller thread. The
        // loop below counts a non-null CODE as completion. CODE is -1 on failure or an unreadable
        // body, and the HTTP status otherwise.
        final Map results = new HashMap();
        // FORCE_NETWORK bypasses the HTTP cache, so every load goes to the server.
        final Request request = requestBuilder
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        if (UVPAPI.getInstance().isDebugMode()) {

            for (String header : request.headers().names()) {

                LogManager.getInstance().debug(TAG, concatenate("Header: ", header, " -> ", request.header(header)));

            }

        }

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                results.put("CODE", -1);
                results.put("CONTENT", null);
                results.put("EXCEPTION", e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                results.put("CONTENT", null);
                try {

                    if (response.isSuccessful()) {

                        byte[] content = readResponseBody(response, maxBytes);
                        // A null body counts as a failure. EXCEPTION and CODE -1 are recorded
                        // before throwing, so the waiting loop ends and rethrows. The catch below
                        // then replaces EXCEPTION with an IOException wrapping this one.
                        if (content == null) {
                            IOException ex = new IOException();
                            results.put("EXCEPTION", ex);
                            results.put("CODE", -1);
                            throw ex;
                        }

                        results.put("CONTENT", content);

                        addResponseMetadata(response, results);

                    }

                    // A non-2xx response still records its status with CONTENT null, so the caller
                    // gets null rather than an exception.
                    results.put("CODE", response.code());

                } catch (Exception ioe) {

                    IOException ex = new IOException(ioe);
                    results.put("EXCEPTION", ex);
                    results.put("CODE", -1);
                    throw ex;
                }
            }
        });

        long s = System.currentTimeMillis();

        // A negative timeoutMs is not treated as "no limit" here, unlike loadThumbnailFromUrl. The
        // first check already exceeds it, so null comes back unless the callback has already
        // written CODE.
        while (results.get("CODE") == null) {

            if ((System.currentTimeMillis() - s) > timeoutMs) {

                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Load Timeout Reached: ", timeoutMs, " for '", url, "'"));

                return null;

            }

            delay(10);

            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "Waiting for Response: loadByteContentFromUrl");

        }

        if (results.get("EXCEPTION") != null) {

            throw (Exception) results.get("EXCEPTION");

        }

        if (results.get("CONTENT") == null) {

            return null;

        }

        return (byte[]) results.get("CONTENT");

    }

    public static Class loadClass(String name) throws Exception {

        if (name == null) return null;

        // Strips a trailing ".class", so "com.a.B.class" loads "com.a.B" through this class's
        // loader.
        if (name.endsWith(".class")) {

            name = name.substring(0, name.lastIndexOf("."));

        }

        return Util.class.getClassLoader().loadClass(name);

    }

    public static void loadConfigurations(String id, VideoPlayer.VideoData videoData) {

        // The config is flagged loaded before the metadata is checked or seeded.
        videoData.setConfigLoaded(true);

        String osVersion = Build.VERSION.RELEASE;

        // metadata key 107 holds the OS type, 108 the OS version
        if ((UVPAPI.getInstance().getApplicationData().getMetadata(107) != null) && (UVPAPI.getInstance().getApplicationData().getMetadata(108) != null)) {

            // Concatenated without a separator, so "Android" and "14" give "Android14". The result
            // is only logged.
            osVersion = UVPAPI.getInstance().getApplicationData().getMetadata(107) + UVPAPI.getInstance().getApplicationData().getMetadata(108);

        } else {

            // When either key is missing, both are seeded from the device: "Android" and
            // Build.VERSION.RELEASE.
            UVPAPI.getInstance().getApplicationData().setMetadata(107, "Android");
            UVPAPI.getInstance().getApplicationData().setMetadata(108, osVersion);

        }

        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("OS Version: ", osVersion));

    }

    public static String loadContentFromUrl(String id, Context context, String url) throws Exception {

        return loadContentFromUrl(id, context, url, null, -1);

    }

    public static String loadContentFromUrl(String id, Context context, String url, Map<String, String> headers) throws Exception {

        return loadContentFromUrl(id, context, url, headers, -1);

    }

    public static String loadContentFromUrl(final String id, final Context context, String url, Map<String, String> headers, long maxBytes) throws Exception {

        String content = "";

        if ((url.startsWith("http://")) || (url.startsWith("https://"))) {

            url = addProtocol(id, url);

            OkHttpClient client = getHttpClient(id, false);

            Request.Builder requestBuilder = new Request.Builder();

            if ((headers == null) || (!hasHeader(headers, "User-Agent"))) {

                String userAgent = getUserAgent(context);
                if (userAgent != null) requestBuilder.addHeader("User-Agent", userAgent);

            }

            if (headers != null) {

                for (String key : headers.keySet()) {

                    if (headers.get(key) != null) {

                        requestBuilder.addHeader(key, headers.get(key));

                    }

                }

            }

            addSystemCookies(requestBuilder, url);

            final Map results = new HashMap();
            final Request request = requestBuilder
                    .url(url)
                    .build();

            if (UVPAPI.getInstance().isDebugMode()) {

                for (String header : request.headers().names()) {

                    LogManager.getInstance().debug(TAG, concatenate("Header: ", header, " -> ", request.header(header)));

                }

            }

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                    results.put("CODE", -1);
                    results.put("CONTENT", null);

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    results.put("CONTENT", null);
                    try {

                        if (response.isSuccessful()) {

                            byte[] content = readResponseBody(response, maxBytes);
                            if (content == null) {
                                IOException ex = new IOException();
                                results.put("EXCEPTION", ex);
                                results.put("CODE", -1);
                                throw ex;
                            }

                            results.put("CONTENT", content);

                            addResponseMetadata(response, results);

                        }

                        results.put("CODE", response.code());

                    } catch (Exception ioe) {

                        IOException ex = new IOException(ioe);
                        results.put("EXCEPTION", ex);
                        results.put("CODE", -1);
                        throw ex;

                    }

                }

            });

            long s = System.currentTimeMillis();

            do {

                // The wait here is fixed at 30000 ms and is not a parameter. The EXCEPTION key is
                // never checked in this method. A timeout, a network failure and an HTTP error all
                // fall through to the empty-string return below.
                if ((results.get("CODE") != null) || ((System.currentTimeMillis() - s) > 30000)) break;

                delay(10);

                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "Waiting for Response: loadContentFromUrl");

            } while (true);

            if (results.get("CONTENT") == null) {

                return "";

            }

            return new String((byte[]) results.get("CONTENT"), Constants.CHARSET_ENCODING);

        } else if (url.startsWith("asset://")) {

            StringBuilder returnString = new StringBuilder();

            if (context != null) {

                String assetPath = url.substring(8);

                InputStream inputStream = context.getAssets().open(assetPath);

                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, Constants.CHARSET_ENCODING));

                String line;

                // readLine strips line terminators, so the lines come back joined with nothing
                // between them.
                while ((line = in.readLine()) != null)
                    returnString.append(line);

                in.close();

            }

            return returnString.toString();

        } else if (url.startsWith("file://")) {

            String localPath = url.substring(7);

            StringBuilder returnString = new StringBuilder();

            FileInputStream inputStream = new FileInputStream(localPath);

            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, Constants.CHARSET_ENCODING));

            String line;

            while ((line = in.readLine()) != null) returnString.append(line);

            in.close();

            return returnString.toString();

        }

        return content;
    }

    public static byte[] loadThumbnailFromUrl(String id, Context context, String url, long timeoutMs, OkHttpClient client) throws Exception {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Loading Byte Content: ", url));

        List<String> skipThumbnailFile = (List<String>) ObjectStore.getInstance().get(concatenate("UVP.skipThumbnailFile_", id));

        if ((skipThumbnailFile != null) && (skipThumbnailFile.contains(url))) {

            return null;

        }

        url = addProtocol(id, url);

        // When no client is supplied, one built with timeoutMs is used.
        if (client == null) {

            client = getHttpClient(id, false, timeoutMs);

        }

        Request.Builder requestBuilder = new Request.Builder();

        String userAgent = getUserAgent(context);
        if (userAgent != null) requestBuilder.addHeader("User-Agent", userAgent);

        final Map results = new HashMap();

        client.newCall(requestBuilder.url(url).cacheControl(CacheControl.FORCE_NETWORK).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                results.put("CODE", -1);
                results.put("CONTENT", null);
                results.put("EXCEPTION", e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                results.put("CONTENT", null);
                try {

                    if (response.isSuccessful()) {

                        byte[] content = readResponseBody(response, -1);
                        if (content == null) {

                            IOException ex = new IOException();
                            results.put("EXCEPTION", ex);
                            results.put("CODE", -1);
                            throw ex;

                        }

                        results.put("CONTENT", content);

                    }

                    results.put("CODE", response.code());

                } catch (Exception ioe) {

                    IOException ex = new IOException(ioe);
                    results.put("EXCEPTION", ex);
                    results.put("CODE", -1);
                    throw ex;

                }

            }

        });

        long s = System.currentTimeMillis();

        while (results.get("CODE") == null) {

            // Here a timeoutMs of -1 waits without limit until the callback writes CODE.
            if ((timeoutMs > -1) && ((System.currentTimeMillis() - s) > timeoutMs)) {

                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Load Timeout Reached: ", timeoutMs, " for '", url, "'"));

                return null;

            }

            delay(10);

            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "Waiting for Response: loadByteContentFromUrl");

        }

        if (results.get("EXCEPTION") != null) {

            throw (Exception) results.get("EXCEPTION");

        }

        // A status from 400 to 415 puts this url on the per-id skip list, so later calls return
        // null without a request. Other statuses and timeouts leave it eligible for retry.
        if (results.get("CODE") != null) {

            int code = (int) results.get("CODE");

            if ((code >= 400) && (code <= 415)) {

                List<String> skipList = (List<String>) ObjectStore.getInstance().get(concatenate("UVP.skipThumbnailFile_", id));

                if (skipList == null) {

                    skipList = new ArrayList<String>();
                    skipList.add(url);

                    ObjectStore.getInstance().put(concatenate("UVP.skipThumbnailFile_", id), skipList);

                } else {

                    skipList.add(url);

                }

            }

        }

        if (results.get("CONTENT") == null) {

            return null;

        }

        return (byte[]) results.get("CONTENT");

    }

    public static TrackFormat mapTrackFormat(String id, InputFormatEvent trackProperty) {

        TrackFormat trackFormat = new TrackFormat();
        // A null trackProperty yields "" for strings, -1 for numbers and 0 or false for flags.
        trackFormat.setMimeType(id, getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.mimeType == null) ? "" : trackProperty.mimeType);
        trackFormat.setHeight(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.height : -1);
        trackFormat.setWidth(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.width : -1);
        trackFormat.setSampleRate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.sampleRate : -1);
        trackFormat.setChannels(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.channels : -1);
        trackFormat.setLanguage(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.language == null) ? "" : trackProperty.language);
        trackFormat.setLabel(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.label == null) ? "" : trackProperty.label);
        trackFormat.setBitrate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.bitrate : -1);
        trackFormat.setTrackId(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.trackId == null) ? "" : trackProperty.trackId);
        trackFormat.setStereoMode(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.stereoMode : -1);
        trackFormat.setFrameRate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.frameRate : -1.0F);
        trackFormat.setCodecs(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.codecs == null) ? "" : trackProperty.codecs);
        trackFormat.setAccessability(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.accessibility : 0);
        trackFormat.setRoles(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.roles : 0);
        trackFormat.setDefault(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.flags & 1) != 0));
        trackFormat.setAdaptive(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.flags & 3) != 0));
        trackFormat.setForced(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.flags & 2) != 0));
        trackFormat.setAutoSelect(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.flags & 4) != 0));

        // A track with neither language nor label gets the default language code. A label alone
        // leaves the language empty.
        if (trackFormat.getLanguage().equals("") && trackFormat.getLabel().equals("")) {

            trackFormat.setLanguage(getInternalMethodKeyTag(), getDefaultLanguageCode());

        }

        return trackFormat;

    }

    public static byte[] readResponseBody(Response response, long maxBytes) {

        return readResponseBytes(response, maxBytes);

    }

    public static void addResponseMetadata(Response response, Map results) {

        extractCookies(response, results);

    }

    /**
     * Replaces the opening VAST tag and its attributes with a bare "<VAST>". For example, `<VAST
     * version="3.0"><Ad/>` becomes `<VAST><Ad/>`. Without "<VAST", indexOf from -1 searches from
     * 0, so text up to the first '>' is removed. With no '>' at all, xml is only prefixed. xml
     * must not be null.
     */
    public static String normalizeVastXml(String xml) {

        int tagIndex = xml.indexOf("<VAST");
        int index = xml.indexOf(">", tagIndex);
        if (index > -1) xml = (xml.length() > (index + 1)) ? xml.substring(index + 1) : "";

        return concatenate("<VAST>", xml);

    }

    /**
     * Returns false when this position is already pending for the id. Otherwise it records the
     * position and returns true. Nothing in this method removes entries from the list.
     */
    public static boolean performSeek(String id, long position) {

        List<Long> seekPositions = (List<Long>) ObjectStore.getInstance().get(concatenate("UVP.pendingSeekPositions_", id));

        if (seekPositions != null) {

            if (seekPositions.contains(position)) {

                return false;

            }

        } else {

            seekPositions = new ArrayList<>();

            ObjectStore.getInstance().put(concatenate("UVP.pendingSeekPositions_", id), seekPositions);

        }

        seekPositions.add(position);

        return true;

    }

    /**
     * Adds entries to errors, which must be non-null, and returns the same map. Each value is a
     * lambda over a final copy and is computed when read.
     */
    public static Map<String, CustomData<?>> populateErrors(String id, Map<String, CustomData<?>> errors, LoadEventSource.LoadInfo loadEventInfo, LoadEventSource.LoadDetails mediaLoadData) {

        if (loadEventInfo != null) {

            if (loadEventInfo.responseHeaders != null) {

                final Map responseHeaders = loadEventInfo.responseHeaders;

                errors.put(ExceptionProperties.ERROR_DETAIL_HTTP_RESPONSE_HEADERS, (CustomData<Map>) () -> unchangedMap(responseHeaders));

            }

            if (loadEventInfo.uri != null) {

                final Uri uri = loadEventInfo.uri;

                errors.put(ExceptionProperties.ERROR_DETAIL_HTTP_URI, (CustomData<Uri>) () -> unchangedUri(uri));
                errors.put(ExceptionProperties.ERROR_DETAIL_MASTER_MANIFEST, (CustomData<Boolean>) () -> isTopLevelManifest(id, uri));

            }

            RequestSpec dataSpec = loadEventInfo.requestSpec;

            // The stream position is -1 when the load carried no request spec.
            final long position = (dataSpec != null) ? dataSpec.position : -1;

            errors.put(ExceptionProperties.ERROR_DETAIL_STREAM_POSITION, (CustomData<Long>) () -> boxLong(position));

        }

        if (mediaLoadData != null) {

            String typeTag;

            // Data types 1 to 4 map to media, media initialization, DRM and manifest. Any other
            // value is reported as other.
            switch (mediaLoadData.dataType) {

                case 1:
                    typeTag = ExceptionProperties.ERROR_DETAIL_TYPE_MEDIA;
                    break;
                case 2:
                    typeTag = ExceptionProperties.ERROR_DETAIL_TYPE_MEDIA_INITIALIZATION;
                    break;
                case 3:
                    typeTag = ExceptionProperties.ERROR_DETAIL_TYPE_DRM;
                    break;
                case 4:
                    typeTag = ExceptionProperties.ERROR_DETAIL_TYPE_MANIFEST;
                    break;
                default:
                    typeTag = ExceptionProperties.ERROR_DETAIL_TYPE_OTHER;
                    break;

            }

            final String type = typeTag;

            errors.put(ExceptionProperties.ERROR_DETAIL_TYPE, (CustomData<String>) () -> copyString(type));

            InputFormatEvent trackFormat = mediaLoadData.trackFormat;

            if (trackFormat != null) {

                errors.put(ExceptionProperties.ERROR_DETAIL_TRACK_FORMAT, (CustomData<TrackFormat>) () -> toTrackFormat(id, trackFormat));

            }

        }

        return errors;

    }

    /**
     * Splits on '|' and divides each item at its first ":=", or else its first "=". For example,
     * "a=1|b:=x=y|junk" gives {a=1, b=x=y}. Items with neither separator are dropped, and a
     * repeated key keeps its last value. null returns null, and "" returns an empty map.
     */
    public static Map<String, String> populateMapFromString(String value) {

        if (value == null) return null;

        String[] items = value.split("\\|");
        Map<String, String> map = new HashMap<>();

        for (String item : items) {

            String mKey;
            String mValue;

            if (item.contains(":=")) {

                mKey = item.substring(0, item.indexOf(":="));
                mValue = item.substring(item.indexOf(":=") + 2);

            } else if (item.contains("=")) {

                mKey = item.substring(0, item.indexOf("="));
                mValue = item.substring(item.indexOf("=") + 1);

            } else { continue; }

            map.put(mKey, mValue);

        }

        return map;

    }

}
