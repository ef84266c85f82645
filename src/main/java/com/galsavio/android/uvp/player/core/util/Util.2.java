package com.galsavio.android.uvp.player.core.util;

import playerview.AdContainerView;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import allocator.MemoryAllocator;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for the player. Per-player state lives in ObjectStore under keys ending in the
 * player id.
 */
public final class Util {

    public static final String TAG;

    public static long cacheExpiryTime;

    /**
     * Collects creatives from a VAST ad node in document order. Wrapper URIs are fetched and
     * parsed recursively, and Creative elements are parsed in place.
     */
    public static List<Map<String, String>> collectCreatives(String playerId, Context context, Node node, int wrapperDepth, int referenceDepth, boolean parseWrappersInParallel)
        throws Exception {
        List<Map<String, String>> creatives = new ArrayList<Map<String, String>>();
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item.getNodeType() == Node.ELEMENT_NODE && item.getNodeName().equals("VASTAdTagURI")) {
                NodeList innerChildNodes = ((Element)item).getChildNodes();
                for (int k = 0; k < innerChildNodes.getLength(); k++) {
                    Node adItem = innerChildNodes.item(k);
                    // Text children holding a URI are followed as wrapped VAST, one wrapper level
                    // deeper.
                    if (Util.isValidUriPrefix(adItem.getNodeValue())) {
                        List<List<Map<String, String>>> nestedAds = Util.parseVast(playerId, context, adItem.getNodeValue().trim(),
                                wrapperDepth + 1, referenceDepth, parseWrappersInParallel);
                        if (nestedAds != null) {
                            for (List<Map<String, String>> adlist : nestedAds) {
                                for (Map<String, String> creativeAssets : adlist) {
                                    creatives.add(creativeAssets);
                                    // The check covers the whole list so far, not only the
                                    // creative just added.
                                    boolean hasCreatives = Util.hasAnyAdEntry(creatives);
                                    if (hasCreatives && UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, "VAST Wrapper based Creative");
                                    }
                                    // In parallel mode the first result holding an ad ends the
                                    // walk; otherwise everything is collected.
                                    if (parseWrappersInParallel && hasCreatives) {
                                        return creatives;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (item.getNodeType() == Node.ELEMENT_NODE && item.getNodeName().equals("Creatives")) {
                NodeList innerChildNodes = ((Element)item).getChildNodes();
                for (int j = 0; j < innerChildNodes.getLength(); j++) {
                    Node creativeItem = innerChildNodes.item(j);
                    if (creativeItem.getNodeType() == Node.ELEMENT_NODE && creativeItem.getNodeName().equals("Creative")) {
                        creatives.add(Util.parseCreativeAssets(creativeItem, wrapperDepth, referenceDepth, parseWrappersInParallel));
                        if (parseWrappersInParallel && Util.hasAnyAdEntry(creatives)) {
                            return creatives;
                        }
                    }
                }
            }
        }
        return creatives;
    }

    // Returns 0 when the thumbnail is loaded or already cached, 1 on failure, 2 when the size limit is exceeded.
    public static int preloadThumbnail(String playerId, String streamUrl, String parentPath, long minTime, long maxTime, OkHttpClient client) {
        int result = 0;
        Context appContext = Util.getContext(playerId);
        if (appContext != null) {
            List<String> fileList = (List<String>)ObjectStore.getInstance().get("UVP.seekThumbnailPreloaded_" + playerId);
            // The player's list must already be stored. It records URLs whose files were written,
            // so later calls for them skip straight to returning 0.
            if (!fileList.contains(streamUrl)) {
                try {
                    // 10 s by default; 50 s only when the stored mobile flag is present and false.
                    long timeout = 10000L;
                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                    if (mobile != null ? !((boolean)mobile) : false) {
                        timeout = 50000L;
                    }
                    // For example, parentPath "/cache", minTime 0 and maxTime 5000 give
                    // "/cache/ST_0_5000".
                    String thumbnailFileName = Util.concatenate(parentPath, "/", "ST_",
                        minTime, "_", maxTime);
                    File thumbnail = new File(thumbnailFileName);
                    // An existing file counts as success, but its URL is not added to the list.
                    if (thumbnail.exists()) {
                        result = 0;
                    } else {
                        byte[] content = Util.loadThumbnailFromUrl(playerId, appContext, streamUrl, timeout, client);
                        if (content != null) {
                            // Over 4,000,000 bytes nothing is written; the player's thumbnail
                            // entries are dropped and 2 is returned.
                            if (content.length > 4000000L) {
                                ObjectStore.getInstance().remove("UVP.thumbnailsEntries_" + playerId);
                                result = 2;
                            } else {
                                OutputStream out = new BufferedOutputStream(new FileOutputStream(thumbnail));
                                out.write(content);
                                out.close();
                                fileList.add(streamUrl);
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Preloading '", streamUrl, "' as '", thumbnailFileName, "'"));
                                }
                                result = 0;
                            }
                        } else {
                            result = 1;
                        }
                    }
                } catch (Exception ex) {
                    // Any failure, including a write error, also drops the thumbnail entries.
                    ObjectStore.getInstance().remove("UVP.thumbnailsEntries_" + playerId);
                    result = 1;
                }
            }
        } else {
            result = 1;
        }
        return result;
    }

    public static String capitalize(String text) {
        String result = text;
        if (text.length() > 0) {
            if (text.length() > 1) {
                // "hELLO" gives "Hello"; an empty string comes back unchanged.
                result = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
            } else {
                result = text.toUpperCase();
            }
        }
        return result;
    }

    public static byte[] readResponseBytes(Response response, long maximumLength) {
        boolean isCompressed = false;
        Headers headers = response.headers();
        // Header names are compared case-insensitively, and only the first content-encoding name
        // is inspected.
        for (String nextKey : headers.names()) {
            if (nextKey.toLowerCase().equals("content-encoding")) {
                List<String> values = headers.values(nextKey);
                for (String nextValue : values) {
                    if (nextValue.toLowerCase().contains("gzip")) {
                        isCompressed = true;
                        break;
                    }
                }
                break;
            }
        }
        if (isCompressed) {
            try {
                List<Byte> bytes = new ArrayList<>();
                int b;
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream in = body.byteStream();
                    if (in != null) {
                        in = new GZIPInputStream(in);
                        while ((b = in.read()) != -1) {
                            bytes.add((byte)b);
                            // Caps the decompressed output at maximumLength bytes; -1 means no
                            // cap. The uncompressed branch below ignores the cap.
                            if ((maximumLength > -1) && (bytes.size() == maximumLength)) {
                                break;
                            }
                        }
                        body.close();
                        Byte[] byteStore = bytes.toArray(new Byte[0]);
                        byte[] byteStore2 = new byte[byteStore.length];
                        int pos = 0;
                        for (Byte nextByte : byteStore) {
                            byteStore2[pos++] = nextByte;
                        }
                        return byteStore2;
                    }
                }
            } catch (IOException ex) {
            }
        } else {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    byte[] bytes = body.bytes();
                    body.close();
                    return bytes;
                }
            } catch (IOException ex) {
            }
        }
        // Null when there is no body or reading fails.
        return null;
    }

    public static String addParameterToUrl(String url, String name, String value, String marker, String joiner) {
        String result;
        // Returns only the piece to append, not the full URL. With marker "?" and joiner "=", url
        // "a?" gives "x=1" and url "a" gives "?x=1"; name and value are trimmed.
        if (url.endsWith(marker)) {
            result = name.trim() + joiner + value.trim();
        } else {
            result = marker + name.trim() + joiner + value.trim();
        }
        return result;
    }

    public static String addProtocol(String playerId, String url) {
        String newUrl = url;
        if (!newUrl.startsWith("file://")) {
            for (String prefix : Constants.URL_PREFIX) {
                if (newUrl.startsWith(prefix)) {
                    return newUrl;
                }
            }
            if (newUrl.startsWith("//")) {
                newUrl = newUrl.substring(2);
            }
            Object reltaiveProtocol = ObjectStore.getInstance().get("UVP.protocolReltaive_" + playerId);
            if ((reltaiveProtocol != null) && ((boolean)reltaiveProtocol)) {
                newUrl = Util.concatenate("https://", newUrl);
            } else {
                newUrl = Util.concatenate("http://", newUrl);
            }
        }
        return newUrl;
    }

    public static void addSystemCookies(Request.Builder requestBuilder, String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null && cookies.length() > 0) {
            requestBuilder.addHeader("Cookie", cookies);
        }
    }

    public static boolean adjustBitrate(String playerId) {
        boolean result = false;
        // The flag is cleared only once a resource provider has taken the adjustment, so without
        // one it stays set for the next call.
        if (ObjectStore.getInstance().get("UVP.bitrateAdjusted_" + playerId) != null) {
            ResourceProviderInterface resourceProvider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
            if (resourceProvider != null) {
                resourceProvider.adjustBitrate();
                ObjectStore.getInstance().remove("UVP.bitrateAdjusted_" + playerId);
                result = true;
            }
        }
        return result;
    }

    public static void allocatorReset(String playerId, MemoryAllocator allocator) {
        if (allocator != null) {
            allocator.reset();
            Util.gc(playerId);
        }
    }

    public static String applyProxy(String playerId, String videoUrl) {
        String newVideoUrl = videoUrl;
        if (newVideoUrl != null) {
            Object proxy = ObjectStore.getInstance().get("UVP.proxy_" + playerId);
            if (proxy != null) {
                String proxyUrl = (String)proxy;
                if ((proxyUrl.contains("{0}"))) {
                    newVideoUrl = proxyUrl.replace("{0}", newVideoUrl);
                }
            }
        }
        return newVideoUrl;
    }

    public static boolean cacheEvents(String playerId) {
        boolean value = false;
        ResourceConfiguration playlistItem = PlaybackManager.getInstance().getPlayListResource(playerId);
        // Metadata 615 must hold a Boolean when present; without it the result is false.
        if (playlistItem != null && playlistItem.getMetadata(615) != null) {
            value = (boolean)playlistItem.getMetadata(615);
        }
        return value;
    }

    public static boolean callStackContains(String classNameOfInterest) {
        boolean result = false;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement item : stackTraceElements) {
            String className = item.getClassName();
            // Inner and anonymous classes are folded into their outer class: "a.B$1" is matched as
            // "a.B", case-insensitively, against the full class name.
            if (className.contains("$")) {
                className = className.substring(0, className.indexOf("$"));
            }
            if (className.equalsIgnoreCase(classNameOfInterest)) {
                return true;
            }
        }
        return result;
    }

    public static void cleanUIConfig(UIConfig uiConfig) {
        // Only fields declared on the runtime class itself are visited. Those that cannot be set
        // to null, such as primitives or inaccessible fields, are left as they are.
        for (Field field : uiConfig.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (name.startsWith("_")) {
                try {
                    field.set(uiConfig, null);
                } catch (Exception ex) {
                }
            }
        }
    }

    public static void clearCaptions(String playerId) {
        UVPEvent clearCaptionsEvent = new UVPEvent(playerId, 8, 7);
        clearCaptionsEvent.setData(Util.getInternalMethodKeyTag(), () -> Util.createEmptyClosedCaptionCue());
        Util.sendEventNotification(clearCaptionsEvent);
    }

    public static void closeInputStream(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (37): ", ex.getMessage()));
            }
        }
    }

    public static String concatenate(Object... args) {
        StringBuilder concatenated = new StringBuilder();
        for (Object object : args) {
            // Null arguments are appended as "null".
            concatenated.append(object);
        }
        return concatenated.toString();
    }

    public static boolean containsInList(int value, int... sets) {
        boolean result = false;
        for (int set : sets) {
            if (value == set) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean containsPartial(Object itemList, String value) {
        boolean result = false;
        if (itemList == null) {
            return result;
        }
        if (itemList instanceof List) {
            List execFilter = (List)itemList;
            // A "*" entry matches any value; otherwise each entry is tested as a substring of
            // value. Anything other than a List yields false.
            if (execFilter.contains("*")) {
                return true;
            }
            for (String item : (List<String>)execFilter) {
                if (value.contains(item)) {
                    return true;
                }
            }
        }
        return result;
    }

    public static boolean continuePlaybackResponse(String playerId, int responseCode) {
        boolean result = false;
        int[] response_codes = Constants.CONTINUE_PLAYBACK_RESPONSE_CODES;
        if ((response_codes != null) && response_codes.length > 0) {
            for (int code : response_codes) {
                // A listed code allows continuing only while the current video is live.
                if (code == responseCode) {
                    VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                    if (videoData != null && videoData.getLiveFlag()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static String convertToCamelCase(String text, String separtor) {
        StringBuilder camelCaseBuilder = new StringBuilder();
        // The separator is a regular expression: "closed_caption_text" with "_" gives
        // "closedCaptionText". Empty parts add nothing, so the first non-empty part is the one
        // lowercased.
        String[] parts = text.split(separtor);
        for (String nextValue : parts) {
            camelCaseBuilder.append((camelCaseBuilder.length() == 0 ? nextValue.toLowerCase() : Util.capitalize(nextValue)));
        }
        return camelCaseBuilder.toString();
    }

    public static ApplicationData createApplicationData(ResourceConfiguration plsy) {
        ApplicationData applicationData = null;
        Object appDataObject = ObjectStore.getInstance().get("UVP.applicationData");
        // One ApplicationData is shared through the store by all players and created on first use.
        if (appDataObject == null) {
            applicationData = new ApplicationData();
            ObjectStore.getInstance().put("UVP.applicationData", applicationData);
        } else {
            applicationData = (ApplicationData)appDataObject;
        }
        // Only non-null values are copied, so earlier values survive a playlist item that lacks
        // them. The values must be Strings.
        if (plsy != null) {
            if (plsy.getMetadata(300) != null) {
                applicationData.setMetadata(100,
                    (String)plsy.getMetadata(300));
            }
            if (plsy.getMetadata(109) != null) {
                applicationData.setMetadata(102,
                    (String)plsy.getMetadata(109));
            }
            if (plsy.getMetadata(601) != null) {
                applicationData.setMetadata(103,
                    (String)plsy.getMetadata(601));
            }
        }
        return applicationData;
    }

    public static void createInternalMethodKey() {
        String charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890_~!@#$%^&*-+";
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder();
        // 20 characters drawn with SecureRandom; each call replaces the stored key.
        while (token.length() < 20) {
            token.append(charPool.charAt(random.nextInt(charPool.length())));
        }
        ObjectStore.getInstance().put("UVP.internalMethodKey", token.toString());
    }

    public static SessionData createSessionData(ResourceConfiguration plsy) {
        SessionData sessionData = null;
        Object appDataObject = ObjectStore.getInstance().get("UVP.sessionData");
        if (appDataObject == null) {
            sessionData = new SessionData();
            ObjectStore.getInstance().put("UVP.sessionData", sessionData);
        } else {
            sessionData = (SessionData)appDataObject;
        }
        // Unlike application data, all five slots are overwritten, including with null.
        if (plsy != null) {
            sessionData.setMetadata(100,
                plsy.getMetadata(303));
            sessionData.setMetadata(101,
                plsy.getMetadata(301));
            sessionData.setMetadata(102,
                plsy.getMetadata(302));
            sessionData.setMetadata(103,
                plsy.getMetadata(304));
            sessionData.setMetadata(104,
                plsy.getMetadata(305));
        }
        return sessionData;
    }

    public static boolean decodeTrueFalse(String value) {
        boolean result = false;
        if (value == null) {
            return result;
        }
        String lValue = value.toLowerCase();
        // Only the first letter counts: "yes" and "True" give true. Anything else, including empty
        // text, gives false.
        if (lValue.startsWith("t") || lValue.startsWith("y")) {
            result = true;
        } else if (lValue.startsWith("f") || lValue.startsWith("n")) {
            result = false;
        }
        return result;
    }

    public static boolean delay(long mSecDelay) {
        // Returns false only when the sleep throws; zero or negative delays return true at once.
        if (mSecDelay > 0) {
            try {
                Thread.sleep(mSecDelay);
            } catch (Exception ex) {
                return false;
            }
        }
        return true;
    }

    public static void deletePreloadedThumbnailFiles(String threadName, long currentTime) {
        FilenameFilter check = null;
        // A negative currentTime selects every stream file; otherwise only files for that level
        // are selected.
        if (currentTime >= 0) {
            check = (File dir, String name) -> {
                return Util.isStreamFileForLevel(currentTime, dir, name);
            };
        } else {
            check = (File dir, String name) -> {
                return Util.isStreamFileName(dir, name);
            };
        }
        Object streamStorage = ObjectStore.getInstance().get("temporaryFilePath");
        // Without a temporary file path nothing is deleted and no thread starts.
        if (streamStorage != null) {
            String cachePath = (String)streamStorage;
            // The anonymous Runnable can capture only effectively final locals, and check is
            // assigned in two branches, hence this copy.
            FilenameFilter thumbnailFilter = check;
            PlaybackManager.getInstance().newCustomThread(threadName, new Runnable() {
                public void run() {
                    try {
                        File tempFiles = new File(cachePath);
                        File[] contents = tempFiles.listFiles(thumbnailFilter);
                        if (contents != null && contents.length > 0) {
                            long count = 0;
                            for (File next : contents) {
                                if (next.delete()) {
                                    count++;
                                }
                            }
                            if (UVPAPI.getInstance().isDebugMode() && count > 0) {
                                LogManager.getInstance().debug(TAG, Util.concatenate("Deleted Thumbnail Cache: ", count, " Files"));
                            }
                        }
                    } catch (Exception ex) {
                        PlaybackManager.getInstance().setWarning(threadName, "Cleanup Error", ex.getMessage(),
                                new PlaybackAssetAccessException("Cleanup Error", ex), -1);
                    } finally {
                        // The thread removes itself from the manager even when deletion fails.
                        PlaybackManager.getInstance().removeCustomThread(threadName, this);
                    }
                }
            }, 1, true, Util.concatenate("UVP.", "thumbnailFileCleanup"));
        }
    }

    public static void deriveAdContainer(String playerId, Object object) {
        // The first container found for a player is kept; later calls return early.
        if (null != ObjectStore.getInstance().get("UVP.adContainer_" + playerId)) {
            return; // Already identified the container.
        }
        try {
            // Each supported view type is handled the same way. Its siblings are searched for a
            // FrameLayout whose String tag starts with "ADCONTAINER" in any case.
            if (object instanceof AdContainerView) {
                AdContainerView myView = (AdContainerView)object;
                ViewParent container = myView.getParent();
                if (container instanceof ViewGroup) {
                    ViewGroup adContainer = (ViewGroup) container;
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View next = adContainer.getChildAt(i);
                        if (next instanceof FrameLayout) {
                            Object id = next.getTag();
                            if (id != null && id instanceof String && ((String) id).toUpperCase().startsWith("ADCONTAINER")) {
                                ObjectStore.getInstance().put("UVP.adContainer_" + playerId, next);
                                return;
                            }
                        }
                    }
                }
            } else if (object instanceof SurfaceView) {
                SurfaceView myView = (SurfaceView)object;
                ViewParent container = myView.getParent();
                if (container instanceof ViewGroup) {
                    ViewGroup adContainer = (ViewGroup) container;
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View next = adContainer.getChildAt(i);
                        if (next instanceof FrameLayout) {
                            Object id = next.getTag();
                            if (id != null && id instanceof String && ((String) id).toUpperCase().startsWith("ADCONTAINER")) {
                                ObjectStore.getInstance().put("UVP.adContainer_" + playerId, next);
                                return;
                            }
                        }
                    }
                }
            } else if (object instanceof TextureView) {
                TextureView myView = (TextureView)object;
                ViewParent container = myView.getParent();
                if (container instanceof ViewGroup) {
                    ViewGroup adContainer = (ViewGroup) container;
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View next = adContainer.getChildAt(i);
                        if (next instanceof FrameLayout) {
                            Object id = next.getTag();
                            if (id != null && id instanceof String && ((String) id).toUpperCase().startsWith("ADCONTAINER")) {
                                ObjectStore.getInstance().put("UVP.adContainer_" + playerId, next);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (134): ", ex.getMessage()));
            }
        }
    }

    public static void destroy(String playerId) {
        Util.destroy(playerId, true);
    }

    public static void destroy(String playerId, boolean terminate) {
        long startMillis = System.currentTimeMillis();
        if (Util.getPlayer(playerId) != null) {
            try {
                VideoPlayer player = Util.getPlayer(playerId);
                if (player != null) {
                    player.disable();
                    player.release();
                }
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(TAG, Util.concatenate("Time to Destroy Player: ", playerId, " is ",
                        (System.currentTimeMillis() - startMillis), " mSecs"));
                }
            } catch (Exception ex) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (39): ", ex.getMessage()));
                }
            }
        }
        // Without terminate the player is disabled and released but stays loaded.
        if (terminate) {
          Util.unloadPlayer(playerId);
        }
        ObjectStore.getInstance().remove("UVP.loadTime_" + playerId);
        // Pads the whole destroy to at least 100 ms. If release took 30 ms this sleeps 70 ms. When
        // it already took longer, the negative value makes delay return at once.
        Util.delay((long)(100L - (System.currentTimeMillis() - startMillis)));
    }

    public static String emptyIfNull(String value) {
        return (value == null ? "":value);
    }

    public static String encodeValues(String value) {
        String result = value;
        return result;
    }

    public static boolean equals(TrackFormat base, TrackFormat reference) {
        // When equals fails, the formats still match if mime type, track id and track type agree.
        // base must not be null.
        if (base.equals(reference)) {
            return true;
        }

        // Null and empty values compare equal in these fallbacks.
        if (!Util.emptyIfNull(base.getMimeType()).equals(Util.emptyIfNull(reference.getMimeType()))) {
            return false;
        }

        if (!Util.emptyIfNull(base.getTrackId()).equals(Util.emptyIfNull(reference.getTrackId()))) {
            return false;
        }

        if (base.getTrackType() != reference.getTrackType()) {
            return false;
        }

        return true;
    }

    public static long findNearestNumber(long[] inputNumbers, long referenceNumber) {
        long lowerVal = 0;
        long upperVal = 0;
        for (long nextNumber : inputNumbers) {
            if (nextNumber < referenceNumber) {
                if (lowerVal == 0 || nextNumber > lowerVal) {
                    lowerVal = nextNumber;
                }
            } else if (nextNumber <= referenceNumber) {
                lowerVal = nextNumber;
                break;
            } else {
                if (upperVal == 0 || nextNumber < upperVal) {
                    upperVal = nextNumber;
                }
            }
        }
        long refDiffLower = Math.abs(referenceNumber - lowerVal);
        long refDiffUpper = Math.abs(referenceNumber - upperVal);
        // Ties go to the upper value: for {10, 20, 30} a reference of 24 gives 20, while 25 gives
        // 30.
        return (refDiffLower < refDiffUpper ? lowerVal : upperVal);
    }

    public static void fireImpressions(String playerId, VideoPlayer.VideoData videoData) {
        VideoAdTracking tracking = videoData.getVideoAd().getTracking();
        if (tracking != null) {
            // Group 0 URLs are sent before group 1, one event each. videoData must carry a video
            // ad.
            for (String url : tracking.getUrls(0)) {
                UVPEvent vastUrlEvent = new UVPEvent(playerId, 5);
                vastUrlEvent.setData(Util.getInternalMethodKeyTag(), () -> Util.unchangedString(url));
                Util.sendEventNotification(vastUrlEvent);
            }
            for (String url : tracking.getUrls(1)) {
                UVPEvent vastUrlEvent = new UVPEvent(playerId, 5);
                vastUrlEvent.setData(Util.getInternalMethodKeyTag(), () -> Util.unchangedText(url));
                Util.sendEventNotification(vastUrlEvent);
            }
        }
    }


}
