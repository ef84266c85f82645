/*
 * Gathers the static helpers the player shares. Per-player state lives in a process-wide
 * ObjectStore under keys such as "UVP.videoData_" plus a player id, and most methods here read or
 * write those keys. A VAST chain runs getVastAds, then parseVast, then parseAdNode, then
 * parseInLineAd or collectCreatives, then parseCreativeAssets. It turns the XML into string maps
 * with prefixed keys, and getVastAds builds VideoAd objects from those keys. The HTTP helpers
 * enqueue OkHttp calls and poll a shared result map every 10 ms until a CODE entry appears or a
 * timeout passes. Seek thumbnails are found with findThumbnailEntry, loaded from "ST_" files or
 * the network, cropped and published through sendEventNotification.
 */
package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.Thumbnail;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.galsavio.android.uvp.player.ui.AdContainerView;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.ui.UIConfig;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.resource_provider.DAIProvider;
import com.galsavio.android.uvp.player.resource_provider.IMAProvider;
import com.galsavio.android.uvp.player.resource_provider.PlatformProvider;
import com.galsavio.android.uvp.player.resource_provider.URLProvider;
import com.galsavio.android.uvp.player.resource_provider.VASTProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.UUID;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.Looper;
import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import android.net.NetworkInfo;
import com.galsavio.android.uvp.player.dao.StatisticData;
import java.io.ByteArrayOutputStream;
import java.util.Set;
import okhttp3.Call;
import okhttp3.Callback;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import java.io.FileInputStream;
import okhttp3.CacheControl;
import android.graphics.BitmapFactory;
import android.os.Handler;
import java.io.BufferedInputStream;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import okhttp3.Protocol;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Every member is static. State that must outlive one call lives either in the ObjectStore, under
 * keys built with concatenate, or in the few public static fields below, which every caller in the
 * process shares.
 */
public final class Util {

    /**
     * Log tag used by the LogManager calls in this class.
     */
    public static final String TAG = Util.class.getName();

    /**
     * Time in milliseconds of the last CPU check that finished. getCpuUsage skips its trigger
     * while less than 10 s have passed since then, and only getCpuUsageInternal updates it, in its
     * finally block.
     */
    public static long lastCpuCheckTime;

    /**
     * gc stores the time of its last System.gc call here and runs another collection only once
     * more than 10 s have passed since.
     */
    public static long cueStartTime;

    public static long cueEndTime;

    /**
     * Running counter appended to click, click-tracking, impression and extension-tracking keys so
     * that repeated VAST elements get distinct map keys. getVastAds resets it to 0 before each
     * parse; parseVast itself does not.
     */
    public static long clickIdCounter;

    public static long cacheExpiryTime;

    /**
     * Looks up the ThumbnailEntry list stored under "UVP.thumbnailsEntries_" plus the id and
     * returns the entry that covers timecode. Returns null when no list is stored, the list is
     * empty or no entry matches. Type 1 entries are matched by accumulated duration and get their
     * relative position and segment URL written into them; type 2 entries are matched by their own
     * absolute start and length.
     */
    public static ThumbnailEntry findThumbnailEntry(String id, long timecode) {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", id));
        if (o != null && o instanceof List<?>) {
            List<ThumbnailEntry> entries = (List<ThumbnailEntry>) o;
            if (entries.size() > 0) {
                // Type 1 entries lie end to end, so this sum is the start time of the entry being
                // tested.
                long accumTimeCode = 0;
                for (ThumbnailEntry entry : entries) {
                    if (entry.getType() == 1) {
                        // Example: two entries of 60000 ms and timecode 90000. The first fails
                        // (60000 < 90000) and accumTimeCode becomes 60000. The second passes
                        // (120000 >= 90000) and gets position 30000, relative to its own start.
                        // The test is inclusive, so timecode 60000 still matches the first entry.
                        if ((entry.getDuration() + accumTimeCode) >= timecode) {
                            final Representation rep = entry.getRepresentation();
                            if (rep == null) {
                                // Without a representation only the relative position is set.
                                // processSeekThumbnail skips such entries for type 1.
                                entry.setPosition(timecode - accumTimeCode);
                                return entry;
                            } else if (rep instanceof Representation.MultiSegmentRepresentation) {
                                entry.setPosition(timecode - accumTimeCode);
                                // Segment index inside the representation, found by dividing the
                                // relative position by one segment's duration. For example, 30000
                                // / 10000 = 3, which is added to the start index to choose the
                                // segment URL written into the entry.
                                long pattern = entry.getPosition() / entry.getDurationOfRepresentation();
                                entry.setUrl(((Representation.MultiSegmentRepresentation) rep).getSegmentUrl(entry.getStartIndex() + pattern).resolveUriString(rep.baseUrl));
                                return entry;
                            } else {
                                // Other representation types are passed over, and because continue
                                // skips the line below, their duration is not added to
                                // accumTimeCode.
                                continue;
                            }
                        }
                        accumTimeCode += entry.getDuration();
                    } else if (entry.getType() == 2) {
                        // Type 2 entries keep their absolute start in position, and this method
                        // does not change it. Both ends of the range are inclusive.
                        long startTime = entry.getPosition();
                        long endTime = entry.getPosition() + entry.getDuration();
                        if (timecode >= startTime && timecode <= endTime) {
                            return entry;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when at least one creative map holds a non-blank media URL. collectCreatives uses this
     * to decide whether a wrapper chain has produced something playable. An empty list gives
     * false.
     */
    public static boolean hasAnyAdEntry(List<Map<String, String>> adEntries) {
        for (Map<String, String> entry : adEntries) {
            if (hasAdValue(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the keys rather than looking up a fixed one because parseCreativeAssets stores media
     * URLs under "AD" plus the bitrate attribute, for example "AD800".
     */
    public static boolean hasAdValue(Map<String, String> adEntry) {
        for (String key : adEntry.keySet()) {
            if (key.startsWith("AD")) {
                String adUrl = adEntry.get(key);
                if (adUrl != null && adUrl.trim().length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the mime type, ignoring case, with every type of every decoder in the regular codec
     * list; encoders are skipped. A null mime type gives false. isDecoderAvailable calls this only
     * at API level 21 or higher, where this MediaCodecList constructor exists.
     */
    public static boolean isCodecSupported(String mime) {
        if (mime == null) {
            return false;
        }
        for (MediaCodecInfo codec : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (codec.isEncoder()) {
                continue;
            }
            String[] types = codec.getSupportedTypes();
            for (int i = 0; i < types.length; i++) {
                if (types[i].equalsIgnoreCase(mime)) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, concatenate("Found CODEC: ", codec.getName(), " for ", mime));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Probes a DRM scheme by creating a FrameworkMediaDrm for its UUID: 1 is Widevine, 2 is
     * PlayReady and 3 is ClearKey, the same numbering getDrmUUID uses. An UnsupportedDrmException
     * means false. Below API 19 the answer is false without a probe, and scheme numbers other than
     * 1 to 3 create no instance.
     */
    public static boolean isDrmSchemeSupported(int drmScheme) {
        if (getAPILevel() < 19) {
            return false;
        }
        try {
            // Creating the DRM instance fails for an unsupported scheme
            FrameworkMediaDrm drmManager = null;
            switch (drmScheme) {
                case 1:
                    drmManager = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                    break;

                case 2:
                    drmManager = FrameworkMediaDrm.newInstance(C.PLAYREADY_UUID);
                    break;

                case 3:
                    drmManager = FrameworkMediaDrm.newInstance(C.CLEARKEY_UUID);
                    break;
            }
            // The probe instance is released at once so that no native DRM session is left open.
            if (drmManager != null) {
                drmManager.release();
            }
        } catch (UnsupportedDrmException e) {
            return false;
        }
        return true;
    }

    /**
     * clearCaptions sends this cue, which holds an empty list, as the data of its event.
     */
    public static ClosedCaptionCue createEmptyClosedCaptionCue() {
        return new ClosedCaptionCue(new ArrayList<>());
    }

    /**
     * Filename filter used by deletePreloadedThumbnailFiles; dir is not consulted. The name must
     * start with "ST_" followed by the level, so level 42 matches a file named "ST_42_7".
     * preloadThumbnail and processSeekThumbnail fill that first number with the resource id.
     */
    public static boolean isStreamFileForLevel(long level, File dir, String filename) {
        return filename.startsWith(Util.concatenate("ST_", level));
    }

    /**
     * Matches every thumbnail cache file, since all of them are named "ST_<resource id>_<index>"
     * by preloadThumbnail and processSeekThumbnail.
     */
    public static boolean isStreamFileName(File dir, String filename) {
        return filename.startsWith(Util.concatenate("ST_"));
    }

    /**
     * This helper and the identity helpers below give the CustomData and event-data lambdas in
     * populateErrors, fireImpressions and processSeekThumbnail a method to call. The value is
     * computed only when the lambda is invoked.
     */
    public static Long boxLong(long id) {
        return Long.valueOf(id);
    }

    public static String copyString(String id) {
        return id;
    }

    public static String unchangedString(String string) {
        return string;
    }

    public static String unchangedText(String text) {
        return text;
    }

    /**
     * Wraps mapTrackFormat so that populateErrors can defer the conversion inside a lambda; type
     * is passed through as the id argument.
     */
    public static TrackFormat toTrackFormat(String type, Format event) {
        return mapTrackFormat(type, event);
    }

    public static Map unchangedMap(Map map) {
        return map;
    }

    public static Uri unchangedUri(Uri uri) {
        return uri;
    }

    /**
     * Builds the Thumbnail that processSeekThumbnail sends for type 2 entries. The size comes from
     * the entry's crop rectangle, not from the bitmap.
     */
    public static Thumbnail buildThumbnail(Long position, ThumbnailEntry entry, Bitmap bitmap) {
        return new Thumbnail(position, entry.getWidth(), entry.getHeight(), bitmap);
    }

    public static Thumbnail unchangedThumbnail(Thumbnail thumbnail) {
        return thumbnail;
    }

    public static Thumbnail createThumbnail(long timecode, ThumbnailEntry entry, Bitmap bitmap) {
        return new Thumbnail(timecode, entry.getWidth(), entry.getHeight(), bitmap);
    }

    /**
     * Compares the URI string with the manifest URL stored under "UVP.topLevelManifest_" plus the
     * id; false when none is stored. populateErrors calls this from a lambda, so the comparison
     * uses whatever is stored when the detail is read.
     */
    public static Boolean isTopLevelManifest(String id, Uri uri) {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.topLevelManifest_", id));
        if (o == null) {
            return false;
        }
        return o.equals(uri.toString());
    }

    /**
     * Fetches and parses one VAST document and returns one list of creative maps per Ad element.
     * collectCreatives calls back into this method with traceDepth + 1 for every wrapper URI, so
     * traceMaxDepth limits the wrapper chain. For example, a maximum of 3 allows depths 0, 1 and
     * 2, and the call at depth 3 returns null.
     */
    public static List<List<Map<String, String>>> parseVast(String id, Context context, String strUrl, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        if (traceDepth >= traceMaxDepth) {
            return null;
        }
        ByteArrayInputStream inputStream = null;
        try {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Parse VAST: Depth=", traceDepth, "/", traceMaxDepth, " Url=", strUrl));
            }

            // normalizeVastXml drops anything before the opening VAST tag along with the tag's
            // attributes. A failed load returns "", which becomes just "<VAST>" and then fails to
            // parse, so the catch below reports it.
            String vastPayload = normalizeVastXml(loadContentFromUrl(id, context, strUrl));
            if (UVPAPI.getInstance().isDebugMode()) {
                // In debug mode only, payloads shorter than 200 characters are logged as empty,
                // because the substring in the other branch needs at least 200 characters.
                if (vastPayload.length() < 200) {
                    LogManager.getInstance().debug(TAG, "Empty VAST Response");
                } else {
                    LogManager.getInstance().debug(TAG, concatenate("VAST Response: ", vastPayload.substring(0, 200)));
                }
            }

            // Parse the XML
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            inputStream = new ByteArrayInputStream(vastPayload.getBytes());
            Document doc = dBuilder.parse(inputStream);

            List<List<Map<String, String>>> result = new ArrayList<List<Map<String, String>>>();
            // getElementsByTagName finds Ad elements at any depth of the document, not only as
            // direct children of VAST.
            NodeList nodeList = doc.getElementsByTagName("Ad");
            for (int i = 0; i < nodeList.getLength(); i++) {
                List<Map<String, String>> records = parseAdNode(id, context, nodeList.item(i), traceDepth, traceMaxDepth, debugOnce);
                if (records != null) {
                    result.add(records);
                }
                // With debugOnce, the loop ends after the first Ad that produced records.
                // getVastAd passes true here to get a single ad quickly.
                if (debugOnce && result.size() > 0) {
                    break;
                }
            }
            Util.closeInputStream(inputStream);
            return result;
        } catch (Exception e) {
            Util.closeInputStream(inputStream);
            // Every failure, including network, XML and nested-wrapper errors, is rethrown as a
            // ResourceProviderException that carries only the message.
            throw new ResourceProviderException(e.getMessage(), null);
        }
    }

    /**
     * Uses only the first InLine or Wrapper child of an Ad element; every map it returns gets the
     * Ad id attribute under "ID". Returns null for a node that is not an Ad element and for an Ad
     * element with neither child. DOM getAttribute returns "" when the id attribute is absent.
     */
    public static List<Map<String, String>> parseAdNode(String id, Context context, Node node, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        if ((node.getNodeType() != Element.ELEMENT_NODE) || (!node.getNodeName().equals("Ad"))) {
            return null;
        }
        final Element adElement = (Element) node;
        final String adId = adElement.getAttribute("id");

        NodeList list = adElement.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) {
            Node child = list.item(k);
            if ((child.getNodeType() == Element.ELEMENT_NODE) && (child.getNodeName().equals("InLine"))) {
                List<Map<String, String>> result = parseInLineAd(child, traceDepth, traceMaxDepth, debugOnce);
                for (Map<String, String> one : result) {
                    one.put("ID", adId);
                }
                return result;
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) && (child.getNodeName().equals("Wrapper"))) {
                List<Map<String, String>> result = collectCreatives(id, context, child, traceDepth, traceMaxDepth, debugOnce);
                for (Map<String, String> one : result) {
                    one.put("ID", adId);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Flattens one Creative element into a string map. Keys written: SKIP_OFS, DUR, AD plus
     * bitrate, CLK plus id plus counter, CLK_TRK plus id plus counter, TRK plus event plus
     * counter, and COMP_, COMP_CLK_, COMP_TYP_ and COMP_API_ followed by width, "x" and height.
     * getVastAds later dispatches on these prefixes, so a new key must not start with an existing
     * prefix.
     */
    public static Map<String, String> parseCreativeAssets(Node node, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        Map<String, String> creativeAssets = new HashMap<String, String>();
        NodeList list = node.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) {
            Node child = list.item(k);
            if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Linear"))) {
                Element linearElement = (Element) child;
                // The skip offset is stored as written. getVastAds later reads it with
                // getTimeValue, which expects the hh:mm:ss or hh:mm:ss.mmm form.
                if (linearElement.hasAttribute("skipoffset")) {
                    creativeAssets.put("SKIP_OFS", linearElement.getAttribute("skipoffset"));
                }

                NodeList linearChildren = linearElement.getChildNodes();
                for (int l = 0; l < linearChildren.getLength(); l++) {
                    Node linearChild = linearChildren.item(l);
                    if ((linearChild.getNodeType() == Element.ELEMENT_NODE) &&
                            (linearChild.getNodeName().equals("Duration"))) {
                        Element durationElement = (Element) linearChild;
                        if (durationElement.hasChildNodes()) {
                            // Only the first child node's text is kept. getVastAds turns it into
                            // milliseconds with getTimeValue, and a creative without DUR produces
                            // no VideoAd.
                            creativeAssets.put("DUR", durationElement.getChildNodes().item(0).getNodeValue());
                        }
                    } else if ((linearChild.getNodeType() == Element.ELEMENT_NODE) &&
                            (linearChild.getNodeName().equals("MediaFiles"))) {
                        Element mediaFilesElement = (Element) linearChild;
                        NodeList mediaFilesChildNodes = mediaFilesElement.getChildNodes();
                        for (int m = 0; m < mediaFilesChildNodes.getLength(); m++) {
                            Node mediaFileNode = mediaFilesChildNodes.item(m);
                            if ((mediaFileNode.getNodeType() == Element.ELEMENT_NODE) &&
                                    (mediaFileNode.getNodeName().equals("MediaFile"))) {
                                Element mediaFileElement = (Element) mediaFileNode;
                                final String bitRate = mediaFileElement.getAttribute("bitrate");
                                final String mimeType = mediaFileElement.getAttribute("type");
                                // MediaFile types are compared case-insensitively with this list;
                                // a file whose type is not listed is dropped.
                                final String SUPPORTED_AD_MIME_TYPES[] = "video/mpeg|video/mp4|video/3gpp|application/x-mpegURL|application/dash+xml|video/webm".split("\\|");
                                for (String supportedType : SUPPORTED_AD_MIME_TYPES) {
                                    if (supportedType.toLowerCase().equals(mimeType.toLowerCase()) && mediaFileNode.hasChildNodes()) {
                                        for (int n = 0; n < mediaFileNode.getChildNodes().getLength(); n++) {
                                            String urlString = mediaFileNode.getChildNodes().item(n).getNodeValue();
                                            // Every child text or CDATA node is tested. Whitespace
                                            // between tags fails the prefix check and is ignored,
                                            // and trim removes padding around a URL.
                                            if (isValidUriPrefix(urlString)) {
                                                // The key is "AD" plus the bitrate attribute, for
                                                // example "AD800". Two files with the same bitrate
                                                // share one key, so the later one wins. getVastAds
                                                // parses the digits after "AD" back into the index
                                                // passed to addAdUrl.
                                                creativeAssets.put(concatenate("AD", bitRate), urlString.trim());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if ((linearChild.getNodeType() == Element.ELEMENT_NODE) &&
                            (linearChild.getNodeName().equals("VideoClicks"))) {
                        // Parse the Click-through and Click-Tracking
                        Element videoClicksElement = (Element) linearChild;
                        NodeList videoClicksChildNodes = videoClicksElement.getChildNodes();
                        for (int n = 0; n < videoClicksChildNodes.getLength(); n++) {
                            Node clickNode = videoClicksChildNodes.item(n);

                            // Parse the Click-through element
                            if ((clickNode.getNodeType() == Element.ELEMENT_NODE) &&
                                    (clickNode.getNodeName().equals("ClickThrough"))) {
                                String clickThroughId = ((Element) clickNode).getAttribute("id");
                                if (clickNode.hasChildNodes()) {
                                    for (int o = 0; o < clickNode.getChildNodes().getLength(); o++) {
                                        String value = clickNode.getChildNodes().item(o).getNodeValue();
                                        if (isValidUriPrefix(value)) {
                                            // clickIdCounter keeps each key unique within the
                                            // parse. For example, a ClickThrough with an empty id
                                            // while the counter is 4 gives the key "CLK4".
                                            creativeAssets.put(concatenate("CLK", clickThroughId, clickIdCounter++), value.trim());
                                        }
                                    }
                                }
                            }

                            // Parse the Click-tracking element
                            else if ((clickNode.getNodeType() == Element.ELEMENT_NODE) &&
                                    (clickNode.getNodeName().equals("ClickTracking"))) {

                                String clickTrackingId = ((Element) clickNode).getAttribute("id");
                                if (clickNode.hasChildNodes()) {
                                    for (int o = 0; o < clickNode.getChildNodes().getLength(); o++) {
                                        String value = clickNode.getChildNodes().item(o).getNodeValue();
                                        if (isValidUriPrefix(value)) {
                                            // Click-tracking keys also begin with "CLK", which is
                                            // why getVastAds tests the "CLK_TRK" prefix before
                                            // "CLK".
                                            creativeAssets.put(concatenate("CLK_TRK", clickTrackingId, clickIdCounter++), value.trim());
                                        }
                                    }
                                }
                            }
                        }
                    } else if ((linearChild.getNodeType() == Element.ELEMENT_NODE) &&
                            (linearChild.getNodeName().equals("TrackingEvents"))) {
                        // Parse the tracking events
                        Element trackingEventsElement = (Element) linearChild;
                        NodeList trackEventsElements = trackingEventsElement.getChildNodes();
                        // This counter is local and restarts at 0 for each TrackingEvents element,
                        // giving keys such as "TRKstart0" and "TRKcomplete1". getVastAds matches
                        // only the "TRK" plus event-name prefix, so the number only keeps keys
                        // apart.
                        int counter = 0;
                        for (int o = 0; o < trackEventsElements.getLength(); o++) {
                            Node trackingNode = trackEventsElements.item(o);

                            // Parse the tracking url itself
                            if ((trackingNode.getNodeType() == Element.ELEMENT_NODE) &&
                                    (trackingNode.getNodeName().equals("Tracking"))) {
                                String trackingEvent = ((Element) trackingNode).getAttribute("event");
                                if (trackingNode.hasChildNodes()) {
                                    for (int p = 0; p < trackingNode.getChildNodes().getLength(); p++) {
                                        String value = trackingNode.getChildNodes().item(p).getNodeValue();
                                        if (isValidUriPrefix(value)) {
                                            creativeAssets.put(Util.concatenate("TRK", trackingEvent, counter++), value.trim());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("CompanionAds"))) {
                // Parse the companion ad
                Element companionAd = (Element) child;
                NodeList companionChildNodes = companionAd.getChildNodes();
                for (int m = 0; m < companionChildNodes.getLength(); m++) {
                    Node companionNode = companionChildNodes.item(m);
                    if ((companionNode.getNodeType() == Element.ELEMENT_NODE) &&
                            (companionNode.getNodeName().equals("Companion"))) {
                        Element companion = (Element) companionNode;
                        // Width and height default to "0", so a companion without size attributes
                        // gets keys ending in "_0x0". getVastAds splits that suffix into numbers.
                        String width = "0";
                        String height = "0";
                        String staticType = null;
                        String compAPIFramework = "";
                        if (companion.hasAttribute("apiFramework")) {
                            compAPIFramework = companion.getAttribute("apiFramework");
                        }
                        if (companion.hasAttribute("width")) {
                            width = companion.getAttribute("width");
                        }
                        if (companion.hasAttribute("height")) {
                            height = companion.getAttribute("height");
                        }
                        if (companion.hasAttribute("type")) {
                            staticType = companion.getAttribute("type");
                        }

                        NodeList compchlid = companion.getChildNodes();
                        for (int l = 0; l < compchlid.getLength(); l++) {
                            Node staticResource = compchlid.item(l);

                            //If the companion is static resource, this is the url of companion
                            if ((staticResource.getNodeType() == Element.ELEMENT_NODE) &&
                                    (staticResource.getNodeName().equals("StaticResource"))) {
                                if (staticResource.hasChildNodes()) {
                                    for (int n = 0; n < staticResource.getChildNodes().getLength(); n++) {
                                        String urlString = staticResource.getChildNodes().item(n).getNodeValue();
                                        if (isValidUriPrefix(urlString)) {
                                            // StaticResource and IFrameResource write the same
                                            // key, so for one size the URL read later wins.
                                            creativeAssets.put(Util.concatenate("COMP", "_", width, "x", height), urlString.trim());
                                        }
                                    }
                                }
                            }

                            //If the companion is IFrame, this is the url of iframe
                            else if ((staticResource.getNodeType() == Element.ELEMENT_NODE) &&
                                    (staticResource.getNodeName().equals("IFrameResource"))) {
                                if (staticResource.hasChildNodes()) {
                                    for (int n = 0; n < staticResource.getChildNodes().getLength(); n++) {
                                        String urlString = staticResource.getChildNodes().item(n).getNodeValue();
                                        if (isValidUriPrefix(urlString)) {
                                            creativeAssets.put(Util.concatenate("COMP", "_", width, "x", height), urlString.trim());
                                        }
                                    }
                                }
                            }

                            //The click companion ad
                            else if ((staticResource.getNodeType() == Element.ELEMENT_NODE) &&
                                    (staticResource.getNodeName().equals("CompanionClickThrough"))) {
                                if (staticResource.hasChildNodes()) {
                                    for (int n = 0; n < staticResource.getChildNodes().getLength(); n++) {
                                        String value = staticResource.getChildNodes().item(n).getNodeValue();
                                        if (isValidUriPrefix(value)) {
                                            creativeAssets.put(Util.concatenate("COMP_CLK", "_", width, "x", height), value.trim());
                                        }
                                    }
                                }
                            }
                            // These two entries are written once for every child node of the
                            // Companion, including whitespace text nodes. They therefore exist
                            // even when no resource URL was found, and the type value may be null.
                            creativeAssets.put(Util.concatenate("COMP_TYP", "_", width, "x", height), staticType);
                            creativeAssets.put(Util.concatenate("COMP_API", "_", width, "x", height), compAPIFramework);
                        }
                    }
                }
            }
        }
        return creativeAssets;
    }

    /**
     * Reads title, ad system, description and impression URLs from an InLine element. For each
     * Creatives element it builds one map from the first Creative, merging later ones into it,
     * then copies activeview extension tracking into the first map. Returns an empty list when no
     * Creatives element is present.
     */
    public static List<Map<String, String>> parseInLineAd(Node inLineNode, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
        // Impressions are copied into the map when the first Creative is parsed. Only Impression
        // elements that come before the Creatives element in document order end up in it, and the
        // same holds for title, description and ad system.
        List<String> impressions = new ArrayList<String>();
        //set Ad Title
        String adTitle = null;
        //set Ad Description
        String adDescription = null;
        //Ad System where the ad is fetched from
        String adSystem = null;

        NodeList list = inLineNode.getChildNodes();
        // Shared across every Creatives element in this InLine. Once the first Creative has been
        // handled, later Creative elements take the merge branch.
        boolean isFirstCreativeFound = false;
        boolean isSecondCreativeFound = false;

        for (int k = 0; k < list.getLength(); k++) {
            Node child = list.item(k);
            if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("AdTitle"))) {
                // Parse the ad title
                Element element = (Element) child;
                if (element.hasChildNodes()) {
                    for (int l = 0; l < element.getChildNodes().getLength(); l++) {
                        adTitle = element.getChildNodes().item(l).getNodeValue();
                        if (adTitle != null && adTitle.length() > 0) {
                            break;
                        }
                    }
                }
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("AdSystem"))) {
                // Parse the ad System
                Element adSystemElement = (Element) child;
                if (adSystemElement.hasChildNodes()) {
                    for (int l = 0; l < adSystemElement.getChildNodes().getLength(); l++) {
                        adSystem = adSystemElement.getChildNodes().item(l).getNodeValue();
                        if (adSystem != null && adSystem.length() > 0) {
                            break;
                        }
                    }
                }
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Description"))) {
                // Parse the ad Description
                Element adDescriptionElement = (Element) child;
                if (adDescriptionElement.hasChildNodes()) {
                    for (int l = 0; l < adDescriptionElement.getChildNodes().getLength(); l++) {
                        adDescription = adDescriptionElement.getChildNodes().item(l).getNodeValue();
                        if (adDescription != null && adDescription.length() > 0) {
                            break;
                        }
                    }
                }
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Impression"))) {
                // Parse the impression
                Element element = (Element) child;
                if (element.hasChildNodes()) {
                    for (int l = 0; l < element.getChildNodes().getLength(); l++) {
                        String urlString = element.getChildNodes().item(l).getNodeValue();
                        if (isValidUriPrefix(urlString)) {
                            impressions.add(urlString.trim());
                        }
                    }
                }
            } else if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Creatives"))) {
                // Parse the creatives
                Map<String, String> creativeAssets = new HashMap<String, String>();
                Element creativesElement = (Element) child;
                NodeList creativesChildNodes = creativesElement.getChildNodes();
                for (int m = 0; m < creativesChildNodes.getLength(); m++) {
                    Node creativeNode = creativesChildNodes.item(m);
                    if ((creativeNode.getNodeType() == Element.ELEMENT_NODE) &&
                            (creativeNode.getNodeName().equals("Creative"))) {
                        // Check to see if we have the first creative already
                        if (!isFirstCreativeFound) {
                            // The first Creative gets CID, every impression collected so far as
                            // IMP plus counter, and TTL, DESC and SYS. Those puts always add keys,
                            // even with null values, so map.size() > 0 holds and the first
                            // Creative is always accepted.
                            Map<String, String> map = parseCreativeAssets(creativeNode, traceDepth, traceMaxDepth, debugOnce);
                            map.put("CID", ((Element) creativeNode).getAttribute("id"));
                            for (Iterator<String> it = impressions.iterator(); it.hasNext(); ) {
                                String imp = it.next();
                                map.put(concatenate("IMP", clickIdCounter++), imp);
                            }
                            map.put("TTL", adTitle);
                            map.put("DESC", adDescription);
                            map.put("SYS", adSystem);
                            if (map.size() > 0) {
                                creativeAssets.putAll(map);
                                isFirstCreativeFound = true;
                            }
                        } else {
                            // Later Creative elements are merged into the same map and can
                            // overwrite keys from the first. With debugOnce, merging stops after
                            // the first later creative that yields any key.
                            if (!isSecondCreativeFound) {
                                Map<String, String> map = parseCreativeAssets(creativeNode, traceDepth, traceMaxDepth, debugOnce);
                                creativeAssets.putAll(map);
                                if (debugOnce && map.size() > 0) {
                                    creativeAssets.putAll(map);
                                    isSecondCreativeFound = true;
                                }
                            }
                        }
                    }
                }

                if (isFirstCreativeFound) {
                    ads.add(creativeAssets);
                }
            }
        }

        // Parse the extension for activeview
        isFirstCreativeFound = false;
        // Second pass over the InLine children, after the Creatives have been handled, so
        // ads.get(0) exists whenever a creative was found. The flag now marks that one activeview
        // extension has been read.
        for (int k = 0; k < list.getLength(); k++) {
            Node child = list.item(k);
            if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Extensions"))) {

                Element extensionsElement = (Element) child;
                NodeList extensionElements = extensionsElement.getChildNodes();
                for (int l = 0; l < extensionElements.getLength(); l++) {
                    Node extension = extensionElements.item(l);
                    if ((extension.getNodeType() == Element.ELEMENT_NODE) &&
                            (extension.getNodeName().equals("Extension"))) {
                        Element extChildElement = (Element) extension;
                        String type = extChildElement.getAttribute("type");
                        if (type != null && type.equals("activeview")) {

                            // Get the custom tracking
                            NodeList customTrackingChildElements = extChildElement.getChildNodes();
                            for (int m = 0; m < customTrackingChildElements.getLength(); m++) {
                                Node customTracking = customTrackingChildElements.item(m);
                                if ((customTracking.getNodeType() == Element.ELEMENT_NODE) &&
                                        (customTracking.getNodeName().equals("CustomTracking"))) {
                                    // Each tracking list is scanned on its own, so the outer scan goes on
                                    NodeList trackingChildElements = ((Element) customTracking).getChildNodes();
                                    for (int n = 0; n < trackingChildElements.getLength(); n++) {
                                        Node tracking = trackingChildElements.item(n);
                                        if ((tracking.getNodeType() == Element.ELEMENT_NODE) &&
                                                (tracking.getNodeName().equals("Tracking"))) {
                                            String event = ((Element) tracking).getAttribute("event");
                                            if (tracking.hasChildNodes()) {
                                                for (int o = 0; o < tracking.getChildNodes().getLength(); o++) {
                                                    String urlString = tracking.getChildNodes().item(o).getNodeValue();
                                                    // Extension URLs go only into the first ad map,
                                                    // under EXTTRK plus the event plus the counter.
                                                    // getVastAds treats "EXTTRKskip" keys as skip
                                                    // trackers.
                                                    if (!isFirstCreativeFound && !ads.isEmpty() && isValidUriPrefix(urlString)) {
                                                        ads.get(0).put(concatenate("EXTTRK", event, clickIdCounter++), urlString.trim());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // After the first activeview Extension the inner loop ends, and the
                            // flag keeps any later Extensions element from adding URLs.
                            isFirstCreativeFound = true;
                            break;
                        }
                    }
                }
            }
        }

        return ads;
    }


    /**
     * Handles a Wrapper element. Each VASTAdTagURI is fetched and parsed through parseVast at
     * wrapperDepth + 1, and the wrapper's own Creative elements are parsed too; everything goes
     * into one list in document order. With parseWrappersInParallel set, the method returns as
     * soon as the list holds a map with a non-blank AD entry.
     */
    public static List<Map<String, String>> collectCreatives(String playerId, Context context, Node node, int wrapperDepth, int referenceDepth, boolean parseWrappersInParallel)
        throws Exception {
        // The wrapper's own creative maps, usually tracking without media, stay as separate
        // entries and are not merged into the nested ad's map.
        List<Map<String, String>> creatives = new ArrayList<Map<String, String>>();
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item.getNodeType() == Node.ELEMENT_NODE && item.getNodeName().equals("VASTAdTagURI")) {
                NodeList innerChildNodes = ((Element)item).getChildNodes();
                for (int k = 0; k < innerChildNodes.getLength(); k++) {
                    Node adItem = innerChildNodes.item(k);
                    // Only text nodes that begin with a known URL prefix are followed; whitespace
                    // nodes between tags are skipped.
                    if (Util.isValidUriPrefix(adItem.getNodeValue())) {
                        // Recursion happens through parseVast, which returns null once the depth
                        // limit is reached, so a deep chain yields no nested ads instead of an
                        // error.
                        List<List<Map<String, String>>> nestedAds = Util.parseVast(playerId, context, adItem.getNodeValue().trim(),
                                wrapperDepth + 1, referenceDepth, parseWrappersInParallel);
                        if (nestedAds != null) {
                            for (List<Map<String, String>> adlist : nestedAds) {
                                for (Map<String, String> creativeAssets : adlist) {
                                    creatives.add(creativeAssets);
                                    boolean hasCreatives = Util.hasAnyAdEntry(creatives);
                                    if (hasCreatives && UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(TAG, "VAST Wrapper based Creative");
                                    }
                                    // Stops at the first nested creative that makes the list
                                    // playable, leaving later ads and later wrapper URIs unread.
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
        // The result starts at 0, so a URL already in the preloaded list returns 0 without any
        // network call.
        int result = 0;
        Context appContext = Util.getContext(playerId);
        if (appContext != null) {
            // The preloaded list must already exist under "UVP.seekThumbnailPreloaded_" plus the
            // player id. This method only adds URLs it has written to disk.
            List<String> fileList = (List<String>)ObjectStore.getInstance().get("UVP.seekThumbnailPreloaded_" + playerId);
            if (!fileList.contains(streamUrl)) {
                try {
                    // The timeout is 10 s, raised to 50 s only when "UVP.mobile" is stored and
                    // false; when nothing is stored, 10 s is kept.
                    long timeout = 10000L;
                    Object mobile = ObjectStore.getInstance().get("UVP.mobile");
                    if (mobile != null ? !((boolean)mobile) : false) {
                        timeout = 50000L;
                    }
                    // The file name is parentPath + "/ST_" + minTime + "_" + maxTime.
                    // preloadThumbnailsToFiles passes the resource id and the segment index, which
                    // is the same name processSeekThumbnail builds when it reads the file.
                    String thumbnailFileName = Util.concatenate(parentPath, "/", "ST_",
                        minTime, "_", maxTime);
                    File thumbnail = new File(thumbnailFileName);
                    // An existing file counts as success, but its URL is not added to the
                    // preloaded list, so processSeekThumbnail will not read it from disk for that
                    // URL.
                    if (thumbnail.exists()) {
                        result = 0;
                    } else {
                        byte[] content = Util.loadThumbnailFromUrl(playerId, appContext, streamUrl, timeout, client);
                        if (content != null) {
                            // A body over 4,000,000 bytes drops the player's whole thumbnail entry
                            // list and returns 2, which preloadThumbnailsToFiles turns into a
                            // size-limit warning.
                            if (content.length > 4000000L) {
                                ObjectStore.getInstance().remove("UVP.thumbnailsEntries_" + playerId);
                                result = 2;
                            } else {
                                // The stream is closed in finally so that a failed write does not
                                // leave the file handle open. The exception still reaches the
                                // catch below.
                                OutputStream out = new BufferedOutputStream(new FileOutputStream(thumbnail));
                                try {
                                    out.write(content);
                                } finally {
                                    out.close();
                                }
                                fileList.add(streamUrl);
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Preloading '", streamUrl, "' as '", thumbnailFileName, "'"));
                                }
                                result = 0;
                            }
                        } else {
                            // A null body, caused by a timeout, a skip-listed URL or an
                            // unsuccessful status, returns 1 but keeps the entry list.
                            result = 1;
                        }
                    }
                } catch (Exception ex) {
                    // Any exception, including an HTTP failure rethrown by loadThumbnailFromUrl or
                    // a write error, drops the entry list and returns 1.
                    ObjectStore.getInstance().remove("UVP.thumbnailsEntries_" + playerId);
                    result = 1;
                }
            }
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Example: "hELLO" becomes "Hello" and "x" becomes "X"; an empty string is returned unchanged.
     * convertToCamelCase calls this for every part after the first.
     */
    public static String capitalize(String text) {
        String result = text;
        if (text.length() > 0) {
            if (text.length() > 1) {
                result = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
            } else {
                result = text.toUpperCase();
            }
        }
        return result;
    }

    /**
     * Returns the body bytes. When a Content-Encoding header, matched case-insensitively, contains
     * gzip, the bytes are decompressed first. maximumLength limits only the decompressed path, and
     * -1 means no limit. Returns null when there is no body or reading fails.
     */
    public static byte[] readResponseBytes(Response response, long maximumLength) {
        boolean isCompressed = false;
        Headers headers = response.headers();
        for (String nextKey : headers.names()) {
            if (nextKey.toLowerCase().equals("content-encoding")) {
                List<String> values = headers.values(nextKey);
                for (String nextValue : values) {
                    if (nextValue.toLowerCase().contains("gzip")) {
                        isCompressed = true;
                        break;
                    }
                }
                // Only the first header named content-encoding is examined, whether or not it
                // mentioned gzip.
                break;
            }
        }
        if (isCompressed) {
            try {
                // Decompressed bytes are gathered one at a time into a List<Byte> and then copied
                // into a primitive array.
                List<Byte> bytes = new ArrayList<>();
                int b;
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream in = body.byteStream();
                    if (in != null) {
                        in = new GZIPInputStream(in);
                        while ((b = in.read()) != -1) {
                            bytes.add((byte)b);
                            // Example: maximumLength 1024 stops reading after exactly 1024
                            // decompressed bytes; anything after that is left unread when the body
                            // is closed.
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
            // The uncompressed path reads the whole body regardless of maximumLength.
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
        return null;
    }

    /**
     * Returns only the piece to append, not the whole URL. When url already ends with marker, no
     * marker is added. For example, url "a?" with marker "?" and joiner "=" gives "k=v", while url
     * "a" gives "?k=v". Name and value are trimmed.
     */
    public static String addParameterToUrl(String url, String name, String value, String marker, String joiner) {
        String result;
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

    /**
     * Copies the cookies that the WebView CookieManager holds for this URL into a Cookie header,
     * so OkHttp requests carry the same cookies as web content. No header is added when there are
     * none.
     */
    public static void addSystemCookies(Request.Builder requestBuilder, String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null && cookies.length() > 0) {
            requestBuilder.addHeader("Cookie", cookies);
        }
    }

    /**
     * Acts only while "UVP.bitrateAdjusted_" is present for the player (its value is ignored) and
     * a resource provider is active. It asks the provider to adjust and then removes the flag, so
     * each flag triggers at most one adjustment. Returns true only in that case.
     */
    public static boolean adjustBitrate(String playerId) {
        boolean result = false;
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

    /**
     * Resets the allocator and then calls gc, which runs System.gc at most once every 10 s but
     * always runs the process monitor.
     */
    public static void allocatorReset(String playerId, DefaultAllocator allocator) {
        if (allocator != null) {
            allocator.reset();
            Util.gc(playerId);
        }
    }

    /**
     * Inserts the URL into the stored proxy template at its "{0}" placeholder; for example,
     * template "P{0}Q" with URL "u" gives "PuQ". The URL is inserted as is, without encoding. A
     * template without "{0}", a missing template or a null URL returns the input unchanged.
     */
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

    /**
     * Reads the playlist item's metadata 615 as a boolean; false when there is no playlist item or
     * the value is absent.
     */
    public static boolean cacheEvents(String playerId) {
        boolean value = false;
        ResourceConfiguration playlistItem = PlaybackManager.getInstance().getPlayListResource(playerId);
        if (playlistItem != null && playlistItem.getMetadata(615) != null) {
            value = (boolean)playlistItem.getMetadata(615);
        }
        return value;
    }

    /**
     * Class names are compared ignoring case and with any "$..." suffix removed, so code running
     * in an inner or anonymous class counts as its outer class.
     */
    public static boolean callStackContains(String classNameOfInterest) {
        boolean result = false;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement item : stackTraceElements) {
            String className = item.getClassName();
            if (className.contains("$")) {
                className = className.substring(0, className.indexOf("$"));
            }
            if (className.equalsIgnoreCase(classNameOfInterest)) {
                return true;
            }
        }
        return result;
    }

    /**
     * Uses reflection to set to null every declared field whose name starts with "_". Failures,
     * such as a primitive or inaccessible field, are ignored one field at a time.
     */
    public static void cleanUIConfig(UIConfig uiConfig) {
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

    /**
     * Sends event type 8, subtype 7, whose data is an empty cue. The lambda is keyed with the
     * internal method key and builds the cue only when the data is read.
     */
    public static void clearCaptions(String playerId) {
        UVPEvent clearCaptionsEvent = new UVPEvent(playerId, 8, 7);
        clearCaptionsEvent.setData(Util.getInternalMethodKeyTag(), () -> Util.createEmptyClosedCaptionCue());
        Util.sendEventNotification(clearCaptionsEvent);
    }

    /**
     * Closes without throwing; a close failure is only logged, and only in debug mode.
     */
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

    /**
     * Appends each argument with StringBuilder.append(Object), so null becomes "null" and numbers
     * use their default text; for example ("ST_", 5L, "_", 2) gives "ST_5_2". Every ObjectStore
     * key in this class is built through this method.
     */
    public static String concatenate(Object... args) {
        StringBuilder concatenated = new StringBuilder();
        for (Object object : args) {
            concatenated.append(object);
        }
        return concatenated.toString();
    }

    /**
     * getErrorCode uses this to test sub codes. For example, containsInList(27, 15, 27) is true,
     * and a call with no candidates returns false.
     */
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

    /**
     * True when itemList is a List that contains "*", or an item that occurs somewhere inside
     * value. A null or non-List itemList gives false. The items are read as Strings.
     */
    public static boolean containsPartial(Object itemList, String value) {
        boolean result = false;
        if (itemList == null) {
            return result;
        }
        if (itemList instanceof List) {
            List execFilter = (List)itemList;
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

    /**
     * True only when responseCode is in Constants.CONTINUE_PLAYBACK_RESPONSE_CODES and the
     * player's content is live. isReloadResponse reads the same list the other way round: for
     * non-live content those codes block a reload.
     */
    public static boolean continuePlaybackResponse(String playerId, int responseCode) {
        boolean result = false;
        int[] response_codes = Constants.CONTINUE_PLAYBACK_RESPONSE_CODES;
        if ((response_codes != null) && response_codes.length > 0) {
            for (int code : response_codes) {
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

    /**
     * The separator is a regular expression passed to split. For example, "max_bit_rate" with "_"
     * gives "maxBitRate". Parts are lowercased while the builder is still empty, so leading empty
     * parts do not count as the first word.
     */
    public static String convertToCamelCase(String text, String separtor) {
        StringBuilder camelCaseBuilder = new StringBuilder();
        String[] parts = text.split(separtor);
        for (String nextValue : parts) {
            camelCaseBuilder.append((camelCaseBuilder.length() == 0 ? nextValue.toLowerCase() : Util.capitalize(nextValue)));
        }
        return camelCaseBuilder.toString();
    }

    /**
     * Creates and stores the shared ApplicationData on first use. It then copies playlist metadata
     * 300, 109 and 601 into application keys 100, 102 and 103 when present. getAdTagParameters
     * later sends those three as PARTNER, ppid and cust_params. Absent playlist values leave
     * earlier ones in place.
     */
    public static ApplicationData createApplicationData(ResourceConfiguration plsy) {
        ApplicationData applicationData = null;
        Object appDataObject = ObjectStore.getInstance().get("UVP.applicationData");
        if (appDataObject == null) {
            applicationData = new ApplicationData();
            ObjectStore.getInstance().put("UVP.applicationData", applicationData);
        } else {
            applicationData = (ApplicationData)appDataObject;
        }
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

    /**
     * Builds a 20-character token by drawing from the pool with SecureRandom and stores it under
     * "UVP.internalMethodKey". getInternalMethodKeyTag returns it, and the calls here pass it as
     * the first argument of setters such as setMetadata and setData. A second call replaces the
     * token.
     */
    public static void createInternalMethodKey() {
        String charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890_~!@#$%^&*-+";
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder();
        while (token.length() < 20) {
            token.append(charPool.charAt(random.nextInt(charPool.length())));
        }
        ObjectStore.getInstance().put("UVP.internalMethodKey", token.toString());
    }

    /**
     * Same create-or-reuse pattern as createApplicationData. Playlist metadata 303, 301, 302, 304
     * and 305 are copied into session keys 100 to 104 unconditionally, so a value absent from this
     * playlist overwrites an earlier one with null.
     */
    public static SessionData createSessionData(ResourceConfiguration plsy) {
        SessionData sessionData = null;
        Object appDataObject = ObjectStore.getInstance().get("UVP.sessionData");
        if (appDataObject == null) {
            sessionData = new SessionData();
            ObjectStore.getInstance().put("UVP.sessionData", sessionData);
        } else {
            sessionData = (SessionData)appDataObject;
        }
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

    /**
     * Only the first letter decides: "t" or "y" gives true, and anything else, including null, ""
     * and "f" or "n", gives false. For example, "Yes please" is true. getBoolean below requires
     * exact words instead.
     */
    public static boolean decodeTrueFalse(String value) {
        boolean result = false;
        if (value == null) {
            return result;
        }
        String lValue = value.toLowerCase();
        if (lValue.startsWith("t") || lValue.startsWith("y")) {
            result = true;
        } else if (lValue.startsWith("f") || lValue.startsWith("n")) {
            result = false;
        }
        return result;
    }

    /**
     * Returns false only when the sleep is interrupted. Zero or negative delays return true at
     * once, which destroy relies on when more than 100 ms have already passed.
     */
    public static boolean delay(long mSecDelay) {
        if (mSecDelay > 0) {
            try {
                Thread.sleep(mSecDelay);
            } catch (Exception ex) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes thumbnail cache files in the stored temporary path on a custom thread named
     * threadName; nothing runs when no path is stored. With currentTime >= 0 only names starting
     * "ST_<currentTime>" match, where preloadThumbnail puts the resource id. A negative value
     * matches every "ST_" file.
     */
    public static void deletePreloadedThumbnailFiles(String threadName, long currentTime) {
        FilenameFilter check = null;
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
        if (streamStorage != null) {
            String cachePath = (String)streamStorage;
            // Copied into a local that is assigned once, because the anonymous Runnable can
            // capture only effectively final variables and check is assigned in two branches
            // above.
            FilenameFilter thumbnailFilter = check;
            // The thread removes itself from PlaybackManager in finally. A failure is reported as
            // a warning with threadName in the player-id position.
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
                        PlaybackManager.getInstance().removeCustomThread(threadName, this);
                    }
                }
            }, 1, true, Util.concatenate("UVP.", "thumbnailFileCleanup"));
        }
    }

    /**
     * Among the siblings of an AdContainerView, SurfaceView or TextureView, finds the first
     * FrameLayout whose tag is a String beginning with "ADCONTAINER" in any case. It stores that
     * FrameLayout under "UVP.adContainer_" plus the player id, where getAdUiContainer finds it.
     * Once a container is stored, later calls return at once.
     */
    public static void deriveAdContainer(String playerId, Object object) {
        if (null != ObjectStore.getInstance().get("UVP.adContainer_" + playerId)) {
            return; // Already identified the container.
        }
        try {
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

    /**
     * Destroys and also unloads the player.
     */
    public static void destroy(String playerId) {
        Util.destroy(playerId, true);
    }

    /**
     * Disables and releases the player, unloads it when terminate is true and removes its load
     * time. The call is then padded to at least 100 ms: after 30 ms it sleeps 70 ms, and after 150
     * ms the negative delay returns at once.
     */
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
        if (terminate) {
          Util.unloadPlayer(playerId);
        }
        ObjectStore.getInstance().remove("UVP.loadTime_" + playerId);
        // The padding starts from the same startMillis as the debug timing, so it includes the
        // unload time.
        Util.delay((long)(100L - (System.currentTimeMillis() - startMillis)));
    }

    public static String emptyIfNull(String value) {
        return (value == null ? "":value);
    }

    public static String encodeValues(String value) {
        String result = value;
        return result;
    }

    /**
     * Two formats count as equal when TrackFormat.equals says so, or when mime type, track id
     * (null treated as "") and track type all match. Bitrate, size and language are not compared.
     */
    public static boolean equals(TrackFormat base, TrackFormat reference) {
        if (base.equals(reference)) {
            return true;
        }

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

    /**
     * Returns the number closest to referenceNumber: lowerVal tracks the largest value below it
     * and upperVal the smallest value above it, with 0 meaning not yet found. For [10, 20, 35] and
     * 27 the candidates are 20 and 35; the distances are 7 and 8, so 20 is returned. With 30 the
     * distances are 10 and 5, so 35 is returned.
     */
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
        // On a tie the strict comparison picks upperVal; for example, 25 between 20 and 30 returns
        // 30.
        long refDiffLower = Math.abs(referenceNumber - lowerVal);
        long refDiffUpper = Math.abs(referenceNumber - upperVal);
        return (refDiffLower < refDiffUpper ? lowerVal : upperVal);
    }

    /**
     * Sends one type 5 event per URL in tracking groups 0 and 1 of the current ad. getVastAds
     * fills group 0 with impression URLs and group 1 with creativeView and start URLs. The video
     * data must hold a VideoAd.
     */
    public static void fireImpressions(String playerId, VideoPlayer.VideoData videoData) {
        VideoAdTracking tracking = videoData.getVideoAd().getTracking();
        if (tracking != null) {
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

    // followRedirects - Redirect handler
    public static String followRedirects(String playerId, Context context, String mediaUrl) {
        // A null URL returns null before any lookup. A URL containing a supported file extension
        // is returned without a network call.
        if (mediaUrl == null) {
            return null;
        }
        // Only check if needed
        if (Util.hasSupportedExtension(mediaUrl)) {
            return mediaUrl;
        }

        // The default of 1 is passed to followRedirects2, which stops only below zero. A chain A
        // to B to C therefore requests A and B and returns C unrequested.
        int maxRedirects = 1;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.maxRedirects_", playerId));
        if (result != null) {
            maxRedirects = (Integer)result;
        }
        // Uses the configured, system or built user agent and a 30 s connect and read timeout for
        // each hop.
        String final_url = followRedirects2(playerId, getUserAgent(context), mediaUrl, maxRedirects, 30000);

        return final_url;
    }

    // ************************************************************
    // Ad-related methods
    // ************************************************************

    // getAdCount - get the ad count stored for this player
    public static long getAdCount(String playerId) {
        // incrementAdCount stores the count as a Long; 0 when none is stored.
        long adCount = 0;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerId));
        if (result == null) {
            return 0;
        }
        adCount = (Long)result;
        return adCount;
    }

    // getAdTagParameters - return ad tag parameters
    public static Map<String, String> getAdTagParameters(String playerId, ResourceConfiguration resourceConfig) {
        // Builds ad tag parameters in rising priority, with later sources overwriting earlier
        // keys. The order is application data (PARTNER, URL-encoded cust_params, ppid), custom
        // parameters from the API, the resource's metadata 622 map, and fixed privacy pairs when
        // metadata 648 is true. Null values end as "".
        Map<String, String> adTagParameters = new HashMap<>();

        // Parameters from the Application Data Object
        if (UVPAPI.getInstance().getApplicationData() != null) {
            ApplicationData applicationData = UVPAPI.getInstance().getApplicationData();

            Map<String, String> appParams = new HashMap<>();

            // PARTNER
            if (applicationData.getMetadata(100) != null) {
                appParams.put("PARTNER", (String)applicationData.getMetadata(100));
            }
            // cust_params
            if (applicationData.getMetadata(103) != null) {
                // cust_params is URL-encoded here with urlEncode, so spaces become "+"; the other
                // parameters are copied as stored.
                appParams.put("cust_params", urlEncode(emptyIfNull((String)applicationData.getMetadata(103))));
            }
            // ppid
            if (applicationData.getMetadata(102) != null) {
                appParams.put("ppid", (String)applicationData.getMetadata(102));
            }

            adTagParameters.putAll(appParams);
        }

        Map<String, String> apiParams = UVPAPI.getInstance().getCustomAdParameters(playerId);
        if (apiParams != null) {
            adTagParameters.putAll(apiParams);
        }

        if (resourceConfig != null) {
            // Parameters from the Resource Configuration Object
            if (resourceConfig.getMetadata(622) != null) {
                // Metadata 622 is validated as a Map by validateResourceConfiguration, and its
                // entries override both application and API values.
                adTagParameters.putAll((Map<String, String>)resourceConfig.getMetadata(622));
            }

            if ((resourceConfig.getMetadata(648) != null) && ((Boolean)resourceConfig.getMetadata(648))) {
                // The fixed string is split on "&" and each pair at its first "=", adding an rdp
                // and a us_privacy entry with the text after "=" as the value.
                String us_privacy = "rdp=1&us_privacy=1YNN";
                String[] keyValuePairs = us_privacy.split("&");
                int index = 0;
                int position = 0;
                while (position < keyValuePairs.length) {
                    index = keyValuePairs[position].indexOf("=");
                    String key = keyValuePairs[position].substring(0, index);
                    String value = "";
                    if (keyValuePairs[position].length() > index) {
                        value = keyValuePairs[position].substring(index+1);
                    }
                    adTagParameters.put(key, value);
                    position++;
                }
            }
        }

        // Replacing values while iterating keySet is allowed because putting an existing key into
        // a HashMap is not a structural change.
        for (String key : adTagParameters.keySet()) {
            adTagParameters.put(key, emptyIfNull(adTagParameters.get(key)));
        }

        return adTagParameters;
    }

    // getAdUIContainer - get ad container
    public static ViewGroup getAdUiContainer(String playerId, Context context, ResourceConfiguration resourceConfig) {
        // Priority order: the view in metadata 631, which validation requires to be a ViewGroup,
        // then the container found by deriveAdContainer, and otherwise a new FrameLayout sized to
        // the default display.
        if (resourceConfig.getMetadata(631) != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Ad UI Container specified in ResourceConfig for '", playerId, "'"));
            }
            return (ViewGroup)resourceConfig.getMetadata(631);
        }
        Object result = ObjectStore.getInstance().get(concatenate("UVP.adContainer_", playerId));
        if (result != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Ad UI Container specified for '", playerId, "'"));
            }
            return (ViewGroup)result;
        }
        FrameLayout uiContainer = new FrameLayout(context);

        // Minimum size: a display smaller than 800x600 still gets an 800x600 container, and each
        // dimension is raised separately.
        int screenWidth = 800;
        int screenHeight = 600;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                if (metrics.widthPixels > screenWidth) {
                    screenWidth = metrics.widthPixels;
                }
                if (metrics.heightPixels > screenHeight) {
                    screenHeight = metrics.heightPixels;
                }
            }
        }

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("Ad UI Container: ", screenWidth, "x", screenHeight));
        }

        // Setting the bounds directly makes getWidth and getHeight below return the sizes just
        // computed (right minus left, bottom minus top). For example, a 1080x1920 display gives
        // layout parameters of 1080x1920.
        uiContainer.setBottom(screenHeight);
        uiContainer.setRight(screenWidth);
        uiContainer.setTop(0);
        uiContainer.setLeft(0);
        uiContainer.setLayoutParams(new FrameLayout.LayoutParams(uiContainer.getWidth(), uiContainer.getHeight()));

        return uiContainer;
    }

    // gc - perform garbage collection
    public static void gc(String playerId) {
        // System.gc runs at most once every 10 s, but ProcessMonitor.analyze runs on every call,
        // including throttled ones.
        long time = System.currentTimeMillis();
        if (time - cueStartTime > 10000L) { // At most, once every 10 seconds
            System.gc();
            cueStartTime = time;

            if (UVPAPI.getInstance().isDebugMode()) {
                long totalMemory = Runtime.getRuntime().totalMemory();
                String memory = "";
                // Decimal units: a total of 52,428,800 bytes is logged as "52.4288M".
                if (totalMemory > 1000 * 1000) {
                    memory = concatenate(totalMemory / 1E06, "M");
                } else if (totalMemory > 1000) {
                    memory = concatenate(totalMemory / 1000.0, "K");
                }
                LogManager.getInstance().debug(TAG, concatenate("Garbage Collection: ", memory));
            }
        }

        ProcessMonitor.getInstance().analyze(playerId);
    }

    // getAPILevel - return the device API level
    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    // getActivePlayerCount - return the number of players
    public static int getActivePlayerCount() {
        // Size of PlaybackManager's player list; 0 when it has none.
        List<VideoPlayer> playerList = PlaybackManager.getInstance().getPlayerList();
        if (playerList != null) {
            return playerList.size();
        }
        return 0;
    }

    // getAllEventTypes - Get all Event Types
    public static List<Integer> getAllEventTypes() {
        // Uses reflection to return the int value of every UVPEvent field whose upper-cased name
        // starts with EVENT_ but not EVENT_SUB_. The dummy event only serves as the receiver for
        // getInt, which also reads static fields. A field that cannot be read is logged and left
        // out.
        UVPEvent uvpEvent = new UVPEvent("", 99);

        List<Integer> allEventTypes = new ArrayList<>();

        for (Field field : UVPEvent.class.getDeclaredFields()) {
            String name = field.getName().toUpperCase();

            if (name.startsWith("EVENT_") && !name.startsWith("EVENT_SUB_")) {
                try {
                    allEventTypes.add((Integer) field.getInt(uvpEvent));
                } catch (IllegalAccessException e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, concatenate("Exception (41): ", e.getMessage()));
                    }
                }
            }
        }
        return allEventTypes;
    }

    // getAllocator - return allocator object
    public synchronized static DefaultAllocator getAllocator(String playerId) {
        // synchronized, so that two threads asking for the same player's allocator do not each
        // create one. The allocator trims on reset and hands out 65,536-byte blocks. It is reset
        // on every call, including the one that creates it.
        DefaultAllocator allocator = null;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.allocator_", playerId));
        if (result != null) {
            allocator = (DefaultAllocator)result;
        } else {
            allocator = new DefaultAllocator(true, 65536);
            ObjectStore.getInstance().put(concatenate("UVP.allocator_", playerId), allocator);
        }
        allocatorReset(playerId, allocator);
        return allocator;
    }

    // getAvailableBitrates - return a List of available bitrates
    public static List<Long> getAvailableBitrates(String playerId) {

        // Returns the bitrates of all video tracks in ascending order, skipping tracks with a null
        // format; null when the API throws.
        try {
            List<Long> availableBitrates = new ArrayList<>();

            int videoTrackCount = UVPAPI.getInstance().getVideoTrackCount(playerId);
            for (int i = 0; i < videoTrackCount; i++) {
                TrackFormat videoTrackFormat = UVPAPI.getInstance().getVideoTrackFormat(playerId, i);
                if (videoTrackFormat != null) {
                    availableBitrates.add((long) videoTrackFormat.getBitrate());
                }
            }

            Collections.sort(availableBitrates);

            return availableBitrates;

        } catch (UVPAPIException e) {
            return null;
        }
    }

    // getBandwidthFactor - scale a bitrate by 100/77
    public static long getBandwidthFactor(long bitrate) {
        // Integer arithmetic: 770,000 becomes 1,000,000. setMaximumResolution compares its stored
        // maximum bitrate with this scaled value, and -1 maps to -1.
        return (bitrate * 100) / 77L;
    }

    // getBoolean - determine if String represents a true value
    public static boolean getBoolean(String value) {
        // Accepts only whole words, ignoring case: true, yes, t and y give true. Every other value
        // gives false, including values that are not words like these. A null value throws.
        if (value.toLowerCase().equals("true")) {
            return true;
        }
        if (value.toLowerCase().equals("yes")) {
            return true;
        }
        if (value.toLowerCase().equals("t")) {
            return true;
        }
        if (value.toLowerCase().equals("y")) {
            return true;
        }
        if (value.toLowerCase().equals("false")) {
            return false;
        }
        if (value.toLowerCase().equals("no")) {
            return false;
        }
        if (value.toLowerCase().equals("f")) {
            return false;
        }
        if (value.toLowerCase().equals("n")) {
            return false;
        }
        return false;
    }

    // getCallStack - Return the function call stack
    public static String getCallStack(Exception e) {
        // Produces one "[class:line]" group per frame, for example "[a.B:12][a.C:40]"; method
        // names are left out.
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            stackInfo.append("[").append(element.getClassName()).append(":").append(element.getLineNumber()).append("]");
        }
        return stackInfo.toString();
    }

    // getCallStack - Return the function call stack
    public static String getCallStack(Throwable e) {
        // Same format as the Exception overload, for any Throwable.
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            stackInfo.append("[").append(element.getClassName()).append(":").append(element.getLineNumber()).append("]");
        }
        return stackInfo.toString();
    }

    // getCallerMethod - Return the calling function name
    public static String getCallerMethod() {
        // Skips the first five frames of the current stack trace, which include getStackTrace and
        // this method, then lists up to five "method:line" entries separated by commas.
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement trace[] = Thread.currentThread().getStackTrace();
        if (trace != null) {
            int stackIndex = 0;
            for (int i = 5; i < trace.length; i++) {
                if (stackInfo.length() > 0) {
                    stackInfo.append(",");
                }
                stackInfo.append(concatenate(trace[i].getMethodName(), ":", trace[i].getLineNumber()));
                stackIndex++;
                if (stackIndex == 5) {
                    break;
                }
            }
        }
        return stackInfo.toString();
    }

    // getContentAudioTracks - Get the Content Audio Tracks
    public static Map<Integer, TrackFormat> getContentAudioTracks(String playerId) {
        // For DASH content (type 0) with the multi-period flag set, returns the stored audio track
        // map itself. Otherwise it builds an index-to-format map from the API, leaving out indexes
        // whose lookup throws. Without video data the map is empty.
        Map<Integer, TrackFormat> tracks = new HashMap<>();
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            if (videoData.getContentType() == 0) {
                Boolean mt = (Boolean)ObjectStore.getInstance().get(concatenate("UVP.multuPeriodDash_", playerId));
                if ((mt != null) && (mt)) {
                    Map<Integer, TrackFormat> mp_tracks = (Map<Integer, TrackFormat>) ObjectStore.getInstance().get(concatenate("UVP.audioTracks_", playerId));
                    if (mp_tracks != null) {
                        return mp_tracks;
                    }
                }
            }
            int trackCount = UVPAPI.getInstance().getAudioTrackCount(playerId);
            for (int i = 0; i < trackCount; i++) {
                try {
                    tracks.put(i, UVPAPI.getInstance().getAudioTrackFormat(playerId, i));
                } catch (UVPAPIException e) {
                    // Ignore
                }
            }
        }
        return tracks;
    }

    // getContentCaptionTracks - Get Content Caption Tracks
    public static Map<Integer, TrackFormat> getContentCaptionTracks(String playerId) {
        // Same rules as getContentAudioTracks, applied to the closed-caption tracks and the
        // "UVP.captionTracks_" key.
        Map<Integer, TrackFormat> tracks = new HashMap<>();
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            if (videoData.getContentType() == 0) {
                Boolean mt = (Boolean)ObjectStore.getInstance().get(concatenate("UVP.multuPeriodDash_", playerId));
                if ((mt != null) && (mt)) {
                    Map<Integer, TrackFormat> mp_tracks = (Map<Integer, TrackFormat>) ObjectStore.getInstance().get(concatenate("UVP.captionTracks_", playerId));
                    if (mp_tracks != null) {
                        return mp_tracks;
                    }
                }
            }
            int trackCount = UVPAPI.getInstance().getClosedCaptionTrackCount(playerId);
            for (int i = 0; i < trackCount; i++) {
                try {
                    tracks.put(i, UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, i));
                } catch (UVPAPIException e) {
                    // Ignore
                }
            }
        }
        return tracks;
    }

    // getContentType - Determines the Content Type
    public static int getContentType(String url) {
        // Returns 0 or 1 as reported by the stored ContentType map and 2 for any other result;
        // getContentTypeString names these DASH, HLS and OTHER. Returns -1 for null or blank
        // input, or when the map is missing or throws. getVastAds drops ad URLs that give -1.
        try {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Content Type Check: ", url));
            }
            if (url == null) {
                return -1;
            }
            if (url.trim().length() == 0) {
                return -1;
            }
            ContentType contentType = (ContentType)ObjectStore.getInstance().get("UVP.contentTypeMap");
            switch (contentType.getType(url)) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                default:
                    return 2;
            }
        } catch(Exception e) {
            return -1;
        }
    }

    // getContentTypeString - Get the Content Type
    public static String getContentTypeString(int contentType) {
        // Values other than 0, 1, 2 and -1 give "".
        String contentTypeString = "";
        switch(contentType) {
            case 0:
                contentTypeString = "DASH";
                break;
            case 1:
                contentTypeString = "HLS";
                break;
            case 2:
                contentTypeString = "OTHER";
                break;
            case -1:
                contentTypeString = "Unknown";
                break;
        }
        return contentTypeString;
    }

    // getContext - Returns the Context stored for this player
    public static Context getContext(String playerId) {
        // Returns the Context stored when the player was set up; null when none is stored.
        Object object = ObjectStore.getInstance().get(concatenate("UVP.context_", playerId));
        if (object != null) {
            return (Context) object;
        }
        return null;
    }

    // getCpuUsage - Trigger a CPU usage check through the tracker
    public static void getCpuUsage(String playerId) {
        // lastCpuCheckTime changes only in getCpuUsageInternal, so until that runs, every call
        // here sends another analytics trigger.
        long time = System.currentTimeMillis();
        if (time - lastCpuCheckTime < 10000L) // At most, once every 10 seconds
            return;

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("CPU Usage Check for '", playerId, "' - Start"));
        }
        TrackerManager.getInstance().sendAnalyticsTrigger(playerId);
    }

    // getCpuUsageInternal - Measure CPU usage and temporary file size
    public static void getCpuUsageInternal(String playerId) {
        // Measures CPU usage with one run of top and stores it as metadata 415. It also stores the
        // total size of temporary files with known prefixes as metadata 429. Any failure is
        // logged, and the throttle time is still updated in finally.
        long time = System.currentTimeMillis();
        try {
            VideoPlayer.VideoData videoData = getVideoData(playerId);
            if (videoData != null) {
                int cpu_usage = -1;
                String pid = String.valueOf(android.os.Process.myPid());
                try {
                    // waitFor blocks until top exits before its output is read.
                    Process process = Runtime.getRuntime().exec("top -m 10 -n 1");
                    process.waitFor();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        // After trimming, the process id must be the first space-separated token.
                        // The first later token ending in "%" supplies the number, so "1234 5% S
                        // ..." gives 5.
                        if ((line.length() > 0) && (line.split(" ").length > 1) && (line.split(" ")[0].equals(pid))) {
                            String[] split_values = line.split(" ");
                            for (int i = 0; i < split_values.length; i++) {
                                if (split_values[i].endsWith("%")) {
                                    int percent_index = split_values[i].indexOf("%");
                                    String percent = split_values[i].substring(0, percent_index);
                                    cpu_usage = Integer.parseInt(percent);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    reader.close();
                } catch (final Exception e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, concatenate("Exception (153): ", e.getMessage()));
                    }
                }
                // Values above 100 are stored as -1, the same value used when no line matched.
                if (cpu_usage > 100) {
                    cpu_usage = -1;
                }
                // Metadata 429 is reset to 0 just after this, so a run that finds no counted files
                // does not leave an old size behind.
                videoData.setMetadata(getInternalMethodKeyTag(), 415, cpu_usage);

                // Player Downloaded Bytes
                videoData.setMetadata(getInternalMethodKeyTag(), 429, (long)0);

                // Temporary Files Size
                String tempDir = (String)ObjectStore.getInstance().get("temporaryFilePath");
                if (tempDir != null) {
                    File dir = new File(tempDir);
                    File[] fileList = dir.listFiles();
                    if ((fileList != null) && (fileList.length > 0)) {
                        long fileSize = 0;
                        for (final File file : fileList) {
                            boolean counted = false;
                            // Only files whose names start with one of
                            // Constants.TEMP_FILE_PREFIXES are counted; any other file in the
                            // directory is ignored.
                            for (String startsWith : Constants.TEMP_FILE_PREFIXES) {
                                if (file.getName().startsWith(startsWith)) {
                                    counted = true;
                                    break;
                                }
                            }
                            if (counted) {
                                fileSize += file.length();
                            }
                        }
                        if (fileSize > 0) {
                            videoData.setMetadata(getInternalMethodKeyTag(), 429, fileSize);
                        }
                    }
                }
            }
        } catch(final Exception|Error e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, concatenate("Exception (152): ", e.getMessage()));
            }
        } finally {
            // Set in finally so that a failed measurement still starts a new 10 s window for
            // getCpuUsage.
            lastCpuCheckTime = time;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("CPU Usage Check for '", playerId, "' - Done"));
            }
        }
    }

    // getCurrentResourceProviderId - Get the id of the currently playing Resource Provider
    public static String getCurrentResourceProviderId(String playerId) {
        // Short code for the active resource provider. The abstract base class is tested last, so
        // a provider that is one of the classes listed above is reported by its own code. No
        // provider gives "-".
        ResourceProviderInterface currentProvider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
        if (currentProvider != null) {
            if (currentProvider instanceof DAIProvider) {
                return "DAI";
            } else
            if (currentProvider instanceof IMAProvider) {
                return "IMA";
            } else
            if (currentProvider instanceof PlatformProvider) {
                return "PLA";
            } else
            if (currentProvider instanceof URLProvider) {
                return "URL";
            } else
            if (currentProvider instanceof VASTProvider) {
                return "VAS";
            } else
            if (currentProvider instanceof AbstractResourceProvider) {
                return "CUS";
            }
        }
        return "-";
    }

    // getDefaultClickthrough - Get the default clickthrough URL
    public static String getDefaultClickthrough(String playerId) {
        // Returns the stored default clickthrough URL, or null. getVastAds uses it when a
        // creative's click-through is blank.
        Object result = ObjectStore.getInstance().get(concatenate("UVP.defaultClickthrough_", playerId));
        if (result != null) {
            return (String)result;
        }
        return null;
    }

    // getDefaultLanguageCode - return default language code
    public static String getDefaultLanguageCode() {
        // When no default language is stored, a single space is returned. mapTrackFormat uses that
        // value when a track has neither language nor label.
        Object result = ObjectStore.getInstance().get("UVP.defaultLanguageCode");
        if (result != null) {
            return (String)result;
        }
        return " ";
    }

    // getDeviceId - Return the device id
    public static String getDeviceId(Context context) {
        // Returns the device's secure Android ID; "" when the lookup throws.
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    // getDrmUUID - Return the Drm UUID
    public static UUID getDrmUUID(String playerId) {
        // Maps the video's DRM type to a UUID: 1 is Widevine, 2 is PlayReady and 3 is ClearKey;
        // any other type gives null. The player must have video data with a DRM object.
        int drmType = Util.getVideoData(playerId).getDrm().getType();
        switch (drmType) {
            case 3:
                return VideoPlayer.CLEARKEY_UUID;
            case 2:
                return VideoPlayer.PLAYREADY_UUID;
            case 1:
                return VideoPlayer.WIDEVINE_UUID;
            default:
                return null;
        }
    }

    // Utility library
	// Total received bytes and time of the last network speed measurement
	public static long lastTotalRxBytes = 0, lastSpeedCheckTime = 0;
	
	/**
	 * Maps an error to a numeric code only when pcode is 100; any other pcode returns -1. The
	 * cause class is checked first, then the domain and sub code, and the first matching branch
	 * wins. A miss gives 6040 for the "Playback Error" domain and 6999 otherwise. For example,
	 * PlaybackDecoderException with "Decoder Error" and 53 gives 6280, and with sub code 54 gives
	 * 6999.
	 */
	public static int getErrorCode(final int pcode, final String pdomain, final String pmessage, final Exception pcause, final int psubCode) {
		int errorCode = -1;
		if (pcode == 100) {
			// This is checked before the cause class, so "Not Supported" with sub code 25 or 26
			// gives 6260 whatever the cause.
			if ((pdomain != null && pdomain.equals("Not Supported")) && (containsInList(psubCode, 25, 26))) {
				errorCode = 6260;
			} else if (pcause instanceof PlaybackAssetAccessException) {
				if ((pdomain != null && pdomain.equals("Ad Error")) && (containsInList(psubCode, 37))) {
					errorCode = 6320;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 15, 27, 28, 30, 37, 45, 50, 52))) {
					errorCode = 6220;
				} else if ((pdomain != null && pdomain.equals("Content Unavailable Error")) && (containsInList(psubCode, 22, 26, 34))) {
					errorCode = 6080;
				} else if ((pdomain != null && pdomain.equals("Platform Response Error")) && (containsInList(psubCode, 33))) {
					errorCode = 6070;
				} else if ((pdomain != null && pdomain.equals("Not Supported")) && (containsInList(psubCode, 25, 26, 52))) {
					errorCode = 6050;
				} else if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 22, 37, 40))) {
					errorCode = 6010;
				} else if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 9))) {
					errorCode = 6000;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 27, 28, 30))) {
					errorCode = 6020;
				}
			} else if (pcause instanceof PlaybackDecoderException) {
				if ((pdomain != null && pdomain.equals("Decoder Error")) && (containsInList(psubCode, 53))) {
					errorCode = 6280;
				}
			} else if (pcause instanceof PlaybackDRMException) {
				if ((pdomain != null && pdomain.equals("DRM Session Manager Error")) && (containsInList(psubCode, 62))) {
					errorCode = 6300;
				}
			} else if (pcause instanceof PlaybackTimeoutException) {
				if ((pdomain != null && pdomain.equals("Event Handler Error")) && (containsInList(psubCode, 53, 55))) {
					errorCode = 6100;
				}
			} else if (pcause instanceof ResourceProviderException) {
				// A ResourceProviderException always gets a code within this branch, defaulting to
				// 6000, so it never reaches the 6040 or 6999 fallback.
				if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 10))) {
					errorCode = 6000;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 10, 22, 37, 38))) {
					errorCode = 6200;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 10, 38))) {
					errorCode = 6030;
				} else {
					errorCode = 6000;
				}
			} else if (pcause instanceof PlaybackManifestException) {
				if ((pdomain != null && pdomain.equals("Manifest Error")) && (containsInList(psubCode, 48))) {
					errorCode = 6310;
				}
			} else if (pcause instanceof PlaybackException) {
				if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 11))) {
					errorCode = 6290;
				} else if ((pdomain != null && pdomain.equals("Playback Main Thread Error")) && (containsInList(psubCode, 60))) {
					errorCode = 6270;
				} else if ((pdomain != null && pdomain.equals("UnSupported Media")) && (containsInList(psubCode, 53))) {
					errorCode = 6250;
				} else if ((pdomain != null && pdomain.equals("Unsupported DRM Configuration Error")) && (containsInList(psubCode, 53))) {
					errorCode = 6240;
				} else if ((pdomain != null && pdomain.equals("No URL for Playback")) && (containsInList(psubCode, 51))) {
					errorCode = 6210;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 52))) {
					errorCode = 6040;
				}
			} else if (pcause instanceof RenditionsUnavailableException
					&& ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 52)))) {
				// Class, domain and sub code form one condition here, so a
				// RenditionsUnavailableException with any other details falls to the defaults
				// below.
				errorCode = 6330;
			}
			// The fallback applies to every class branch that did not match, and to causes of
			// classes not listed above.
			if (errorCode == -1 && pdomain != null && pdomain.equals("Playback Error")) {
				errorCode = 6040;
			} else if (errorCode == -1) {
				errorCode = 6999;
			}
		}
		return errorCode;
	}
	
	/** Get the correct Event Done subtype based on the event state
	 * @param pPlayerID Player Instance ID
	 * @return Event Done Subtype
	 */
	public static int getEventDoneSubType(String pPlayerID) {
		// The checks run in order and the first that decides returns. A critical error gives 9,
		// live content gives 2, a duration of zero or less gives 11, and a position within 1000 ms
		// of the end gives 2.
		Object criticalError = ObjectStore.getInstance().get(Util.concatenate("UVP.hadCriticalError_", pPlayerID));
		if (criticalError != null && (Boolean) criticalError)
			return 9;
		VideoPlayer.VideoData videoData = getVideoData(pPlayerID);
		if (videoData != null) {
			boolean isLive = videoData.getLiveFlag();
			if (isLive)
				return 2;
			try {
				long duration = UVPAPI.getInstance().getDuration(pPlayerID);
				if (duration <= 0)
					return 11;
				long position = UVPAPI.getInstance().getPosition(pPlayerID);
				// Example: duration 60,000 and position 59,200 gives 2, since 60,000 <= 60,200. An
				// earlier position continues to the playlist check, which returns 11 only for a
				// duration of zero or less and otherwise 2.
				if (duration <= position + 1000)
					return 2;
			} catch (UVPAPIException uapie) {
			}
		}

		// Metadata 613 repeats the duration check after a failed API call above; its getPosition
		// result is not used.
		ResourceConfiguration playListResource = PlaybackManager.getInstance().getPlayListResource(pPlayerID);
		if (playListResource != null && playListResource.getMetadata(Integer.valueOf(613)) != null && (boolean) playListResource.getMetadata(Integer.valueOf(613))) {
			try {
				long duration = UVPAPI.getInstance().getDuration(pPlayerID);
				if (duration <= 0)
					return 11;
				UVPAPI.getInstance().getPosition(pPlayerID);
			} catch (UVPAPIException uapie) {
			}

		}
		return 2;
	}
	
	/** Construct full URL for relative URI specified
	 * @param purlPath Playlist URL
	 * @param psegURI Segment relative URI
	 * @return Full URL to retrieve the segment
	 */
	public static String getFullUrl(final String purlPath, final String psegURI) {
		boolean isAbsolute = false;
		if (psegURI.startsWith("file://"))
			isAbsolute = true;
		else {
			for (String prefix : Constants.URL_PREFIX)
				if (psegURI.startsWith(prefix)) {
					isAbsolute = true;
					break;
				}
		}
		String basePath = null;
		if (isAbsolute)
			return psegURI;
		// When the playlist URL ends with "/" or contains none, the whole URL serves as the base
		// before the added "/".
		int lastSlash = purlPath.lastIndexOf("/");
		if (lastSlash > -1 && lastSlash + 1 < purlPath.length())
			basePath = purlPath.substring(0, lastSlash);
		else
			basePath = purlPath;
		return Util.concatenate(basePath, "/", psegURI);
	}
	
	/** Get an instance of OKHttp Client configured to use for http requests
	 * @param pPlayerID Player Instance ID
	 * @param pinterceptorEnabled Flag to determine if the interceptor needs to be enabled on the client instance
	 * @return OKHttp Client configured with appropriate timeout settings
	 */
	public static OkHttpClient getHttpClient(String pPlayerID, boolean pinterceptorEnabled) {
		// Uses a 30 s connect, read and write timeout when the client has to be created.
		return getHttpClient(pPlayerID, pinterceptorEnabled, 30000L);
	} 
	
	/** Get an instance of OKHttp Client configured to use for http requests
	 * @param pPlayerID Player Instance ID
	 * @param pinterceptorEnabled Flag to determin if the interceptor needs to be enabled on the client instance
	 * @param ptimeOut Connection timeout in milliseconds
	 * @return OKHttp Client configured with appropriate timeout settings
	 */
	public static OkHttpClient getHttpClient(String pPlayerID, boolean pinterceptorEnabled, long ptimeOut) {
		// Caches one client per player and per interceptor flag under separate keys. ptimeOut only
		// affects the call that creates the client; later calls get the cached client whatever
		// timeout they pass.
		String clientKey = pinterceptorEnabled ? Util.concatenate("UVP.okHttpInterceptorClient_", pPlayerID) : Util.concatenate("UVP.okHttpClient_", pPlayerID);
		Object cachedClient = ObjectStore.getInstance().get(clientKey);
		if (cachedClient != null)
			return (OkHttpClient) cachedClient;
		// The pool size depends on the CDN header check flag; see createConnectionPool.
		ConnectionPool connectionPool = Util.createConnectionPool(pPlayerID);
		OkHttpClient.Builder builder;
		// Player ids starting with "UVP." get no cookie jar. Every other id gets the player's
		// OkHttpCookieJar, so cookies set by responses are kept per player.
		boolean isInternalPlayer = pPlayerID.startsWith("UVP.");
		if (pinterceptorEnabled) {
			if (isInternalPlayer) {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID)).connectionPool(connectionPool);
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID));
			} else {
				if (connectionPool == null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID))
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID))
							.connectionPool(connectionPool).cookieJar(OkHttpCookieJar.getInstance(pPlayerID));

			}
		} else {
			if (isInternalPlayer) {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS).connectionPool(connectionPool);
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS);

			} else {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS).connectionPool(connectionPool)
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));

			}
		}

		// Every variant uses the stored or default protocols, 10 s pings and retry on connection
		// failure.
		OkHttpClient client = builder.retryOnConnectionFailure(true).build();
		client.newBuilder().followRedirects(true).followSslRedirects(true);

		// Stored under the same key that was checked at the top, so the next call for this player
		// and flag returns this client.
		if (pinterceptorEnabled)
			ObjectStore.getInstance().put(Util.concatenate("UVP.okHttpInterceptorClient_", pPlayerID), client);
		else
			ObjectStore.getInstance().put(Util.concatenate("UVP.okHttpClient_", pPlayerID), client);
		return client;
	}
	

	/** Get HTTP Protocols negotiated between client/server to determine the HTTP version used  
	 * @param pmpId Player Instance ID
	 * @return HTTP versions separated by "/", or "*" if none are known
	 */
	public static String getHttpVersions(final String pmpId) {
		// Turns the stored protocol list into version numbers joined by "/"; for example
		// ["http/1.1", "http/2.0"] gives "1.1/2.0". Unknown names are skipped, so a stored list
		// with no known name gives "", while no stored list gives "*".
		final String versionKey = Util.concatenate("UVP.httpVersion_", pmpId);
		Object storedVersions = ObjectStore.getInstance().get(versionKey);
		if (storedVersions != null) {
			List<String> protocols = (List<String>) storedVersions;
			StringBuilder versions = new StringBuilder();
			for (String protocol : protocols) {
				String version = null;
				switch (protocol) {
					case "http/1.1":
						version = "1.1";
						break;
					case "http/1.0":
						version = "1.0";
						break;
					case "http/2.0":
						version = "2.0";
						break;
				}
				if (version != null) {
					if (versions.length() > 0)
						versions.append("/");
					versions.append(version);
				}
			}
			return versions.toString();
		}
		return "*";
	}
	
	/** Get Key Tag for the UVP Server Request internal method
	 * @return UVPInternal Key Tag
	 */
	public static String getInternalMethodKeyTag() {
		// Returns "" until createInternalMethodKey has stored a key.
		Object keyTag = ObjectStore.getInstance().get("UVP.internalMethodKey");
		return keyTag != null ? (String) keyTag : "";
	}
	
	/** Gets the Localized language representation based on the device locale
	 * @param plangText language code
	 * @return Text representation of the language
	 */
	public static String getLocalizedLanguage(final String plangText) {
		// Builds a locale from the code, converts it to its three-letter ISO language code and
		// returns the display name of a locale built from that. When the code has no three-letter
		// form, getISO3Language throws and the input is returned unchanged.
		try {
			Locale lloc = new Locale(plangText);
			String displayLang = new Locale(lloc.getISO3Language()).getDisplayName();
			return displayLang != null ? displayLang : plangText;
		} catch (Exception e) {
			return plangText;
		}
	}

	/** Get Thread Looper
	 * @return Current thread Looper for the current running handler thread
	 */
	public static Looper getLooper() {
		// Looper.prepare throws when the thread already has a looper; that is ignored so the
		// existing looper is returned. On a thread without one, a new looper is created, but
		// nothing here starts it with Looper.loop.
		try {
			Looper.prepare();
		} catch (Exception e) {
		}
		return Looper.myLooper();
	}
	
	/**
	 * "%032X" pads to 32 uppercase hex digits, because BigInteger drops leading zero bytes. The
	 * input string is encoded with the platform default charset. Returns null if hashing throws.
	 */
	public static String getMD5Hash(String baseString) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(baseString.getBytes());
			String md5ValueHex = String.format("%032X", new BigInteger(1, bytes));
			return md5ValueHex;
		} catch (Exception e) {
			return null;
		}
	}
	
	/** Get Media Capabilities of the Device based on API Level
	 * @param pcontext ApplicationContext
	 * @return Capabilities of the Media supported by the device
	 */
	public static Map<String, List<String>> getMediaCapabilities(final Context pcontext) {
		// At API 21 and above, uses the variant that enumerates MediaCodecList(ALL_CODECS); below
		// that, the static per-index enumeration.
		int apiLevel = getAPILevel();
		return apiLevel >= 21 ? getCodecCapabilitiesFallback(pcontext) : getCodecCapabilities(pcontext);
	}
	
	/** Get Nested Exception Type
	 * @param pcause Cause of Exception
	 * @param pexcepType Exception Type
	 * @return The given exception if it or one of its causes matches the exception type, otherwise null
	 */
	public static Exception getNestedException(final Exception pcause, final Class pexcepType) {
		// Matches the exact class only, not subclasses, through the whole cause chain. When a
		// nested cause matches, the outer exception is what is returned. isNestedException only
		// tests the result against null.
		if (pcause.getClass().equals(pexcepType))
			return pcause;
		else {
			Throwable nestedCause = pcause.getCause();
			while (nestedCause != null) {
				if (nestedCause.getClass().equals(pexcepType))
					return pcause;
				nestedCause = nestedCause.getCause();
				if(UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(TAG, "Waiting for Nested Exception");
			}
		}
		return null;
	}
	
	/** Get the Total Network Speed in bps (bits-per-second)
	 * @return Network Speed in bps
	 */
	public static long getNetworkSpeed() {
		// Throughput from the device's total received bytes since the previous measurement, at
		// most one per 500 ms; calls inside that window return -1. The shared static fields mean
		// every player shares one measurement window.
		long now = System.currentTimeMillis();
		long elapsed = now - lastSpeedCheckTime;
		long speed = -1;
		if (elapsed >= (long)500) {
			long totalRxBytes = TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? (long) -1
					: (long) TrafficStats.getTotalRxBytes();
			// Bits per second from bytes per millisecond: 250,000 bytes over 1000 ms gives 250,000
			// × 8000 / 1000 = 2,000,000. A result of zero or less becomes -1.
			speed = ((totalRxBytes - lastTotalRxBytes) * 8000) / (now - lastSpeedCheckTime);
			lastSpeedCheckTime = now;
			lastTotalRxBytes = totalRxBytes;
			if(speed <= 0)
				speed = -1;
			if(UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(TAG, Util.concatenate("Network Speed: ", speed));

		}
		return speed;
	}
	
	/** Get Network Type of the Device for the player
	 * @param pcontext Application Context
	 * @param pPlayerId Player Instance ID
	 * @return Network Type - CELLULAR | WIFI | ETHERNET | OTHER | UNKNOWN
	 */
	public static String getNetworkType(Context pcontext, String pPlayerId) {
		String netType = "UNKNOWN";
		// When no context is passed, the player's stored context is used. Without either, the
		// answer is "UNKNOWN".
		if(pcontext == null && pPlayerId != null)
			pcontext = getContext(pPlayerId);
		if (pcontext != null)
			try {
				ConnectivityManager cm = (ConnectivityManager) pcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm != null) {
					netType = "OTHER";
					Network[] networks = cm.getAllNetworks();
					// Every network is scanned and a later match overwrites an earlier one, so the
					// answer is the transport of the last network with Wi-Fi, Ethernet or
					// cellular. "OTHER" means a ConnectivityManager exists but no network matched.
					for (Network network : networks) {
						NetworkCapabilities nwCaps = cm.getNetworkCapabilities(network);
						if (nwCaps != null) {
							if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
								netType = "WIFI";
							} else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
								netType = "ETHERNET";
							} else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
								netType = "CELLULAR";
							}
						}
					}
				}
			} catch (Exception e) {
				netType = "UNKNOWN";
			}
		return netType;
	}
	
	/** Get String containing only numeric values
	 * @param palphaNumericInput Input value
	 * @param pisduration parameter to determine if its duration
	 * @return Digits of the input; without the duration flag, digits after the first '.' are dropped
	 */
	public static String getNumericValue(final String palphaNumericInput, final boolean pisduration) {
		// Keeps only digits. Without pisduration the scan stops at the first ".", so "12.5s" gives
		// "12". With pisduration the "." is skipped and scanning goes on, so "12.5s" gives "125".
		StringBuilder digits = new StringBuilder();
		for (int index = 0; index < palphaNumericInput.length(); index++) {
			char current = palphaNumericInput.charAt(index);
			if (Character.isDigit(current))
				digits.append(current);
			else if (current == '.') {
				if (!pisduration)
					break;
			}
		}
		return digits.toString();
	}

	/**
	 * Drops the last plevel segments of the class's package name. For a class in a.b.c.d, plevel 2
	 * gives "a.b" and plevel 0 gives the full name.
	 */
	public static String getPackageName(final Class pclass, final int plevel) {
		String parts[] = pclass.getPackage().getName().split("\\.");
		StringBuilder packageName = new StringBuilder();
		for (int index = 0; index < parts.length - plevel; index++) {
			packageName.append(parts[index]).append(".");
		}
		String result = packageName.toString();
		if (result.endsWith("."))
			result = result.substring(0, result.length() - 1);
		return result;
	}
	
	/** Get package name from Fully Qualified File/Directory Path Name
	 * @param filePath Fully qualified name
	 * @return Package Name
	 */
	public static String getPackageNameFromFullClassName(final String filePath) {
		// Returns everything before the last ".", so "a.b.C" gives "a.b"; "" when there is no dot.
		if (filePath.contains("."))
			return filePath.substring(0, filePath.lastIndexOf("."));
		else
			return "";
	}

	/**
	 * Turns a duration starting with "P" into whole seconds. For example, "PT1H2M3.5S" gives 3600
	 * + 120 + 3 = "3723", because the fraction of seconds is cut off. Any other input goes through
	 * getNumericValue, keeping only the digits before the first ".".
	 */
	public static String getPeriodDurationValue(final String pvalue) {
		String upperValue = pvalue.toUpperCase();
		if (upperValue.startsWith("P")) {
			String hours = null, minutes = null, seconds = null;
			StringBuilder number = new StringBuilder();
			// Letters other than H, M and S, such as the T separator, are skipped. Digits and "."
			// build up in number until the next H, M or S claims them.
			for (int index = 1; index < upperValue.length(); index++) {
				char current = upperValue.charAt(index);
				if (Character.isDigit(current) || current == '.')
					number.append(current);
				else {
					if (current == 'H')
						hours = number.toString();
					else if (current == 'M')
						minutes = number.toString();
					else if (current == 'S')
						seconds = number.toString();
					else
						continue;
					number.setLength(0);
				}
			}
			number.setLength(0);
			long totalSeconds = 0;
			if (hours != null)
				totalSeconds = (Integer.parseInt(hours)) * 60 * 60;
			if (minutes != null)
				totalSeconds += (Integer.parseInt(minutes)) * 60;
			// The seconds part may carry a fraction; only the whole seconds before "." are added.
			if (seconds != null) {
				int dotIndex = seconds.indexOf(".");
				if (dotIndex > -1)
					seconds = seconds.substring(0, dotIndex);
				totalSeconds += (Integer.parseInt(seconds));
			}
			return String.valueOf(totalSeconds);
		} else
			return getNumericValue(upperValue, false);
	}
	
	/** Get Player Instance by ID
	 * @param pPlayerID Player Instance ID
	 * @return Player Instance represented by the pPlayerID
	 */
	public static VideoPlayer getPlayer(final String pPlayerID) {
		// Reads from the shared player map that setPlayer maintains; null when the map or the id
		// is missing.
		Object players = ObjectStore.getInstance().get("UVP.players");
		return players != null ? ((Map<String, VideoPlayer>) players).get(pPlayerID) : null;
	}
	
	/** Get Player Control by Player ID
	 * @param pPlayerID Player Instance ID
	 * @return Player Control based on the Player ID
	 */
	public static VideoPlayerControl getPlayerControls(final String pPlayerID) {
		// Creates and stores the control object for a player on first request; later calls return
		// the same instance.
		Object storedControl = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.controlLogic_", pPlayerID));
		if (storedControl != null)
			return (VideoPlayerControl) storedControl;
		VideoPlayerControl control = new VideoPlayerControl(pPlayerID);
		ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.controlLogic_", pPlayerID), control);
		return control;
	}

	/** Get Player Position in milliseconds
	 * @param pPlayerID Player Instance ID
	 * @return Position in milliseconds for the given player
	 */
	public static long getPlayerPosition(final String pPlayerID) {
		// Returns the position saved by setPlayerPosition; -1 when none is saved.
		Object position = ObjectStore.getInstance().get(Util.concatenate("UVP.uvpApi.PlayerPosition_", pPlayerID));
		return position != null ? (Long) position : -1;
	}

	/**
	 * Returns the pod type of the first ad in the list whose pod equals pPod, or 100 when none
	 * does. getVastAds marks its ads 101, and getVastAd marks a live ad 102.
	 */
	public static int getPodType(final int pPod, final List<VideoAd> pAdsList) {
		int podType = 100;
		for (VideoAd ads : pAdsList) {
			if (ads.getPod() == pPod) {
				podType = ads.getAdPodType();
				break;
			}
		}
		return podType;
	}

	/**
	 * Example: 7 events make 3500 ms, which rounds down to 3 s and is returned as 3000.
	 */
	public static long getPositionFromProgressEventCount(final long pcount) {
		// Progress events come every 500 ms; result is rounded down to whole seconds
		long seconds = pcount * 500 / 1000;
		return seconds * 1000;
	}
	
	/**
	 * Uses the digits of a random long without its sign, cut to pdiginLen or left-padded with
	 * zeros. With 12, a 19-digit value keeps its first 12 digits and a 10-digit value gets two
	 * leading zeros. addCacheBuster asks for 12 digits.
	 */
	public static String getRandomNumber(final int pdiginLen) {
		String number = String.valueOf(new Random().nextLong());
		if (number.startsWith("-"))
			number = number.substring(1);
		if (number.length() > pdiginLen)
			number = number.substring(0, pdiginLen);
		else if (number.length() < pdiginLen) {
			int padLength = pdiginLen - number.length();
			StringBuilder padded = new StringBuilder();
			while (padded.length() < padLength) {
				padded.append("0");
			}
			number = padded.append(number).toString();
		}
		return number;
	}

	/**
	 * Draws characters evenly from min to max inclusive and keeps only letters and digits until
	 * plength are kept. The range must contain at least one letter or digit, or the loop does not
	 * end.
	 */
	public static String getRandomString(final int plength, final char min, final char max) {
		Random random = new Random();
		StringBuilder result = new StringBuilder(plength);
		while (result.length() < plength) {
			char candidate = (char) ((int) (random.nextFloat()
					* (max - min + 1)) + min);
			if (Character.isLetterOrDigit(candidate))
				result.append(candidate);
		}
		return result.toString();
	}
	
	/** Get Renderer mode for the player
	 * @param pPlayerID Player Instance ID
	 * @return Renderer Mode
	 */
	public static int getRendererMode(final String pPlayerID) {
		// Returns 1 for every player; the id is not read.
		return 1;
	}
	
	/** Get Request Cache Size in bytes
	 * @param pPlayerID Player Instance ID
	 * @return Cache size in bytes that is currently being used
	 */
	public static long getRequestCacheSize(String pPlayerID) {
		// Adds up the body lengths of the cached responses under "UVP.requestCache_" for the
		// player; keys, headers and null bodies count for nothing.
		long cacheSize = 0L;
		Object storedCache = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", pPlayerID));
		if (storedCache != null) {
			Map<String, ResponseCacheElement> cache = (Map<String, ResponseCacheElement>) storedCache;
			for (String key : cache.keySet()) {
				ResponseCacheElement element = cache.get(key);
				if (element.getResponseBody() != null)
					cacheSize += element.getResponseBody().length;
			}
		}
		return cacheSize;
	}
	
	/**
	 * The last length characters: ("abcdef", 2) gives "ef". Shorter strings are returned whole,
	 * and null gives "".
	 */
	public static String getRight(final String ivalue, final int length) {
		if (ivalue == null)
			return "";
		if (ivalue.length() > length)
			return ivalue.substring(ivalue.length() - length);
		else
			return ivalue;
	}
	
	/**
	 * Half of the stored timeout, for example 8000 gives 4000; 1000 ms when none is stored.
	 */
	public static long getSegmentLoadTimeout(final String pPlayerID) {
		Object timeout = ObjectStore.getInstance().get(Util.concatenate("UVP.segmentLoadTimeout_", pPlayerID));
		return timeout != null ? (long) (0.5f * (Long) timeout) : (long)1000;
	}

    // Miscellaneous utility methods.

    /**
     * Returns a shortened form of the given url: without query, reduced to its last two path segments and at most
     * 100 characters long (plus prefix).
     *
     * @param sUrl The url to shorten.
     * @return The shortened url.
     */
    public static String getShortUrl(String sUrl) {
        // Example: "a/b/c/d.ts?x=1" loses its query and becomes ".../c/d.ts".
        int nIndex = sUrl.indexOf("?");
        if (nIndex > -1) {
            sUrl = sUrl.substring(0, nIndex);
        }
        String[] sParts = sUrl.split("/");
        if (sParts.length > 2) {
            sUrl = concatenate(".../", sParts[sParts.length - 2], "/", sParts[sParts.length - 1]);
        }
        return sUrl.length() > 100 ? concatenate("...", sUrl.substring(sUrl.length() - 100)) : sUrl;
    }

    /**
     * Returns the shared statistics data, creating and storing it if not present yet.
     *
     * @return The shared statistics data.
     */
    public static StatisticData getStatisticData() {
        // Created and stored on first use, so every caller shares one StatisticData.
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
        // A stored "UVP.userAgent" takes priority. The context is needed only for the last
        // fallback, so callers passing null get the configured or system agent, or null.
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
            return com.google.android.exoplayer2.util.Util.getUserAgent(context, "UVPPlayer");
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
        // The application's private data directory. The ObjectStore value "temporaryFilePath",
        // which the thumbnail code reads, is expected to hold a path like this.
        return context.getApplicationInfo().dataDir;
    }

    /**
     * Returns the number of threads to use for mass downloads, as configured for the given player.
     *
     * @return The number of threads to use for mass downloads.
     */
    public static int getThreadCount(String playerId) {
        // Delegates to PlaybackManager's count of custom threads for the player.
        return PlaybackManager.getInstance().getCustomThreadCount(playerId);
    }

    /**
     * Returns the count that preloadThumbnailsToFiles stores; -1 when unset or zero.
     */
    public static int getThumbnailCount(String playerId) {
        Object obj = ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailLoadCount_", playerId));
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
        // Example: 3,725,000 ms with bZeroSecs true gives 3725 s, which is "01:02:05". Hours above
        // 99 take more than two digits.
        if (bZeroSecs) {
            lTime /= 1000L;
        }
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
        // Example: "00:01:02" gives (0 + 60 + 2) × 1000 = 62000. The part after "." is added as
        // milliseconds exactly as written, so three digits are expected: "00:00:30.250" gives
        // 30250. There must be three colon-separated parts.
        if (time.startsWith("99:99:99")) {
            return Long.MAX_VALUE;
        }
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
        // Looks in the player's own class map first, then in the map stored for
        // "UVP.playerConfig". The name maps to itself when no map or entry exists.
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
        // Resetting here makes the key suffixes generated during this parse start from 0.
        clickIdCounter = 0;
        List<VideoAd> vastAds = new ArrayList<VideoAd>();
        // Every ad from this call gets the same start time and nTotalAds value.
        long currentTime = Util.getTimeValue(sStartTime);
        List<List<Map<String, String>>> adsList = parseVast(playerId, context, sVastAdUrl, 0, nDefaultRedirect, bPlayVPAID);
        if (adsList != null) {
            for (List<Map<String, String>> ad : adsList) {
                for (Map<String, String> values : ad) {
                    // Maps without a DUR key, such as a wrapper's own tracking-only creative,
                    // produce no VideoAd, and their tracking URLs are not used.
                    if (values.get("DUR") != null) {
                        long duration = getTimeValue(values.get("DUR"));
                        VideoAd vastAd = new VideoAd(nTotalAds, currentTime, duration);
                        vastAd.setTitle(getInternalMethodKeyTag(), values.get("TTL") != null ? values.get("TTL") : "");
                        vastAd.setAdSystem(getInternalMethodKeyTag(), values.get("SYS") != null ? values.get("SYS") : "");
                        vastAd.setDescription(getInternalMethodKeyTag(), values.get("DESC") != null ? values.get("DESC") : "");
                        vastAd.setCreativeId(getInternalMethodKeyTag(), values.get("CID") != null ? values.get("CID") : "");
                        vastAd.setAdId(getInternalMethodKeyTag(), values.get("ID"));
                        // Each VAST ad is set up as a single ad of pod type 101 at pod position 0.
                        vastAd.setTotalAds(getInternalMethodKeyTag(), 1);
                        vastAd.setAdPodType(getInternalMethodKeyTag(), 101);
                        vastAd.setPodPos(getInternalMethodKeyTag(), 0);
                        VideoAdTracking tracking = new VideoAdTracking();
                        for (String key : values.keySet()) {
                            // COMP_ plus size keys hold the companion URL. The excluded prefixes
                            // are the type and API entries for the same size, which are looked up
                            // below by that size suffix, and the click entries.
                            if (key.startsWith("COMP") && !key.startsWith("COMP_CLK") &&
                                    !key.startsWith("COMP_TYP") && !key.startsWith("COMP_API")) {
                                if (key.lastIndexOf("_") > 0) {
                                    // Companion size is encoded as the last key part, e.g. 300x250
                                    String sPart = key.substring(key.lastIndexOf("_") + 1);
                                    if (sPart.indexOf("x") > 0) {
                                        int width = -1;
                                        int height = -1;
                                        int nHeight = sPart.indexOf("x");
                                        // Example: the suffix "300x250" gives width 300 and height
                                        // 250. A parse error raises a warning and leaves both at
                                        // -1, and the companion is still added.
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
                                // A skip offset makes the ad skippable even when its value is
                                // null. The offset is read with getTimeValue and cast to int.
                                vastAd.setSkippable(getInternalMethodKeyTag(), true);
                                if (values.get(key) != null) {
                                    vastAd.setSkipOffset(getInternalMethodKeyTag(), (int) getTimeValue(values.get(key)));
                                }
                            } else if (key.startsWith("AD")) {
                                // The digits after "AD" are the bitrate, used as the index for
                                // addAdUrl. URLs whose content type comes out as -1 are not added.
                                int nIndex = Integer.parseInt(key.substring(2));
                                String url = values.get(key);
                                if (Util.getContentType(url) != -1) {
                                    vastAd.addAdUrl(nIndex, url);
                                }
                            } else if (key.startsWith("CLK_TRK")) {
                                // Click tracking goes to group 6 without a cache buster. This test
                                // must stay before the "CLK" test, since click-tracking keys also
                                // start with "CLK".
                                tracking.addUrl(getInternalMethodKeyTag(), 6, values.get(key));
                            } else if (key.startsWith("CLK")) {
                                // With several click-through keys, the one iterated last wins. A
                                // blank value is replaced by the player's default clickthrough.
                                vastAd.setClickThrough(getInternalMethodKeyTag(), values.get(key));
                                if (vastAd.getClickThrough() == null || vastAd.getClickThrough().trim().length() == 0) {
                                    vastAd.setClickThrough(getInternalMethodKeyTag(), Util.getDefaultClickthrough(playerId));
                                }
                            } else if (key.startsWith("IMP")) {
                                // Tracking groups: 0 impression, 1 creativeView and start, 2 to 5
                                // first quartile, midpoint, third quartile and complete, 7 pause,
                                // 8 resume, 9 mute, 10 unmute and 11 skip. addCacheBuster replaces
                                // each "[CACHEBUSTING]" macro with 12 random digits.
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
                                // A skip tracker, from TRK or from the activeview extension, also
                                // makes the ad skippable.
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
        // Returns the first VAST ad, following redirects up to "UVP.maxRedirects_" for the player
        // or 3 by default. debugOnce is passed as true, so parsing stops after the first Ad with
        // data. Live content marks the ad as pod type 102. A missing context, missing video data,
        // no ads or any exception gives null.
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
            List<VideoAd> vastAds = Util.getVastAds(playerId, context, 0, "00:00:00.000", sVideoAdTagUrl, obj != null ? (int) obj : 3, true);
            if (vastAds.size() > 0) {
                VideoAd videoAd = vastAds.get(0);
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
        // Returns null when setVideoData has not stored data for this player.
        return (VideoPlayer.VideoData) ObjectStore.getInstance().get(Util.concatenate("UVP.videoData_", playerId));
    }

    /**
     * Returns whether or not the connectivity manager in the given context returned an active network connection.
     *
     * @param playerId The UVPPlayer id.
     * @return Whether or not the connectivity manager in the given context returned an active network connection.
     */
    public static boolean hasNetworkConnection(String playerId) {
        // Defaults to true when no context is stored, no ConnectivityManager is available, or the
        // query throws. It is false only when the active network is missing or not connected.
        try {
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
        // Header names are compared ignoring case, so "user-agent" matches "User-Agent".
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
        // Enqueues a GET and then blocks the calling thread, polling every 10 ms for up to 30 s
        // until the callback sets CODE. Returns null unless CONTENT holds a body, which covers
        // failures, timeouts and unsuccessful statuses. On success the map also holds COOKIE from
        // addResponseMetadata.
        final String finalUrl = addProtocol(playerId, sUrl);
        final Context finalContext = context;
        OkHttpClient client = getHttpClient(playerId, false);
        Request.Builder post = new Request.Builder();

        // A default User-Agent is added only when the caller's headers lack one, so a caller's own
        // value is sent instead; null header values are left out.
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

        // Cookies for the final URL, after addProtocol, are attached as one Cookie header.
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
                // CONTENT is written first so that the key exists even when the response is not
                // successful.
                result.put("CONTENT", null);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] content = Util.readResponseBody(response, -1L);
                        if (content == null) {
                            IOException e = new IOException();
                            result.put("EXCEPTION", e);
                            result.put("CODE", -1);
                            throw e;
                        }
                        result.put("CONTENT", content);
                        Util.addResponseMetadata(response, result);
                    }
                    result.put("CODE", response.code());
                } catch (Exception ex) {
                    IOException e = new IOException(ex);
                    result.put("EXCEPTION", e);
                    // CODE is set to -1 before the rethrow; that write is what ends the wait loop
                    // on the calling thread.
                    result.put("CODE", -1);
                    throw (e);
                }
            }
        });

        long startTime = System.currentTimeMillis();
        // The loop ends when CODE appears or 30 s pass. After a timeout CONTENT is still null, so
        // null is returned.
        while (result.get("CODE") == null) {
            if((System.currentTimeMillis() - startTime) > 30000){
                break;
            }
            Util.delay(10L);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
            }
        }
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
        // Sends a HEAD request and returns the named header's value, matched ignoring case, or
        // null; it waits up to 30 s. An IOException from the call or the callback is rethrown to
        // the caller.
        OkHttpClient client = getHttpClient(playerId, false);
        final Map<String, Object> result = new HashMap<>();
        Request.Builder post = new Request.Builder();
        // With a null context, only a configured or system user agent can be sent.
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
                                // Stored under "HEADER." plus the name as requested, so the lookup
                                // at the end finds it whatever case the server used.
                                result.put(Util.concatenate("HEADER.", headerKey), response.header(header));
                                break;
                            }
                        }
                    }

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

        // Rethrown only after the wait. A timeout leaves no exception and returns null.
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
        // Reads to the end in 8 KiB chunks and returns everything read; the caller closes the
        // stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int c;
        while ((c = inputStream.read(buf, 0, buf.length)) != -1) {
            out.write(buf, 0, c);
        }
        out.flush();
        return out.toByteArray();
    }

	// Media

	public static boolean isManifest(String contentUri) {
		// A plain substring test, so ".m3u8" or ".mpd" anywhere in the URI, query included,
		// counts.
		return contentUri.contains(".m3u8") || contentUri.contains(".mpd");
	}

	// Streaming

	public static boolean isLocalAsset(String contentUri) {
		if(contentUri == null) return false;
		contentUri = contentUri.trim();
		if(!isValidUriPrefix(contentUri)) {
			if(contentUri.toLowerCase().startsWith("file://")) return true;
		}
		return false;
	}

	/**
	 * Defaults to true until setStartPlayer stores a value.
	 */
	public static boolean isStartPlayer(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.resourceProviderRouter.startPlayer_", playerId));
		if(val != null) return ((Boolean)val).booleanValue();
		else return true;
	}

	/**
	 * True when either of the two flags validated as 'OFFLINE_PLAYBACK' (615) and
	 * 'OFFLINE_DOWNLOAD' (616) is true.
	 */
	public static boolean isOffline(ResourceConfiguration resourceConfiguration) {
		if(resourceConfiguration.getMetadata(615) != null && ((Boolean)resourceConfiguration.getMetadata(615)).booleanValue()) return true;
		else if(resourceConfiguration.getMetadata(616) != null && ((Boolean)resourceConfiguration.getMetadata(616)).booleanValue()) return true;
		return false;
	}

	/**
	 * Sends a HEAD request like the three-argument overload; a default User-Agent is added only
	 * when headers has none.
	 */
	public static String httpHeader(String playerId, String url, final String headerName, Map<String, String> headers) throws IOException {
		OkHttpClient httpClient = getHttpClient(playerId, false);
		final Map<String, Object> result = new HashMap();
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(null);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		addSystemCookies(builder, url);
		Request request = builder.url(url).head().build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
				result.put("EXCEPTION", e);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response != null && response.headers() != null) {
						for(String headerKey : response.headers().names()) {
							if(headerKey.toUpperCase().equals(headerName.toUpperCase())) {
								result.put(Util.concatenate("HEADER.", headerName), response.header(headerKey));
								break;
							}
						}
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				// On success CODE is written after the header scan, so the caller sees the header
				// as soon as the wait ends.
				result.put("CODE", Integer.valueOf((response != null ? response.code() : 500)));
			}
		});
		long now = System.currentTimeMillis();
		while(result.get("CODE") == null) {
			// Waits in 10 ms steps while less than 30 s have passed, then gives up, in which case
			// the result is null.
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
			}
		}
		if(result.get("EXCEPTION") != null) throw (IOException)result.get("EXCEPTION");
		return (String)result.get(Util.concatenate("HEADER.", headerName));
	}

	/**
	 * Posts payload, or an empty body when it is null, and returns the response body bytes; null
	 * on failure, timeout or unsuccessful status. MediaType.parse("") yields no media type, so a
	 * Content-Type must come from headers if one is needed.
	 */
	public static byte[] httpPost(String playerId, Context context, String uri, byte[] payload, final Map<String,String> headers) {
		uri = addProtocol(playerId, uri);
		OkHttpClient httpClient = getHttpClient(playerId, false);
		if(payload == null) payload = new byte[0];
		RequestBody body = RequestBody.create(MediaType.parse(""), payload);
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		if(headers != null) {
			for(String name : headers.keySet()) {
				if(headers.get(name) != null) builder.addHeader(name, headers.get(name));
			}
		}
		addSystemCookies(builder, uri);
		final Map<String, Object> result = new HashMap();
		Request request = builder.url(uri).post(body).build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response.isSuccessful() && response.body() != null) {
						byte[] bytes = readResponseBody(response, -1);
						if(bytes == null) {
							IOException e = new IOException();
							result.put("EXCEPTION", e);
							result.put("CODE", Integer.valueOf(-1));
							throw e;
						}
						result.put("CONTENT", bytes);
						addResponseMetadata(response, result);
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				result.put("CODE", Integer.valueOf(response.code()));
			}
		});
		long now = System.currentTimeMillis();
		while(result.get("CODE") == null) {
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
			}
		}
		// Only the body is returned; cookies and the status code are dropped. Use
		// httpPostWithCookies to keep them.
		if(result.get("CONTENT") == null) return null;
		return (byte[])result.get("CONTENT");
	}

	/**
	 * Same request and wait as httpPost, but returns the whole result map, with CONTENT, CODE and
	 * COOKIE from addResponseMetadata, or null when there is no content.
	 */
	public static Map<String, Object> httpPostWithCookies(String playerId, Context context, String uri, byte[] payload, final Map<String,String> headers) {
		uri = addProtocol(playerId, uri);
		OkHttpClient httpClient = getHttpClient(playerId, false);
		if(payload == null) payload = new byte[0];
		RequestBody body = RequestBody.create(MediaType.parse(""), payload);
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		if(headers != null) {
			for(String name : headers.keySet()) {
				if(headers.get(name) != null) builder.addHeader(name, headers.get(name));
			}
		}
		addSystemCookies(builder, uri);
		final Map<String, Object> result = new HashMap();
		Request request = builder.url(uri).post(body).build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response.isSuccessful() && response.body() != null) {
						byte[] bytes = readResponseBody(response, -1);
						if(bytes == null) {
							IOException e = new IOException();
							result.put("EXCEPTION", e);
							result.put("CODE", Integer.valueOf(-1));
							throw e;
						}
						result.put("CONTENT", bytes);
						addResponseMetadata(response, result);
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				result.put("CODE", Integer.valueOf(response.code()));
			}
		});
		long now = System.currentTimeMillis();
		while(result.get("CODE") == null) {
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
			}
		}
		if(result.get("CONTENT") == null) return null;
		return result;
	}

	/**
	 * True only when auto-reload is on for the player and the code is not in
	 * Constants.NO_RELOAD_RESPONSE_CODES. For non-live content, codes in
	 * CONTINUE_PLAYBACK_RESPONSE_CODES also prevent a reload. Without video data that second check
	 * is skipped.
	 */
	public static boolean isReloadResponse(String playerId, int responseCode) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", playerId));
		if(val == null || !((Boolean)val).booleanValue()) return false;
		if(Constants.NO_RELOAD_RESPONSE_CODES != null && Constants.NO_RELOAD_RESPONSE_CODES.length > 0) {
			for(int i=0; i<Constants.NO_RELOAD_RESPONSE_CODES.length; i++) {
				if(Constants.NO_RELOAD_RESPONSE_CODES[i] == responseCode) return false;
			}
		}
		VideoPlayer.VideoData videoData = getVideoData(playerId);
		if(videoData != null && !videoData.getLiveFlag()) {
			if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES != null && Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length > 0) {
				for(int i=0; i<Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length; i++) {
					if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES[i] == responseCode) return false;
				}
			}
		}
		return true;
	}

	/**
	 * Defaults to false; validateResourceConfiguration reads this for the given token.
	 */
	public static boolean isExternalDownloader(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.downloader_", playerId));
		if(val != null) return ((Boolean)val).booleanValue();
		else return false;
	}

	/**
	 * Uses exact-class matching through the cause chain; see getNestedException.
	 */
	public static boolean isNestedException(Exception e, Class exceptionClass) {
		return getNestedException(e, exceptionClass) != null;
	}

	// Captions

	public static boolean isEmbeddedCaption(String mimeType) {
		// True only for CEA-608 and CEA-708 mime types, ignoring case.
		if(mimeType == null) return false;
		if(mimeType.toLowerCase().equals("application/cea-608".toLowerCase())
						|| mimeType.toLowerCase().equals("application/cea-708".toLowerCase())) return true;
		return false;
	}

	/**
	 * CEA-608, CEA-708 and MP4-embedded 608 count only for live content or when embedded captions
	 * are enabled for non-live content. MP4 WebVTT, TTML and any text type count always. Without
	 * video data the answer is false.
	 */
	public static boolean isCaptionMimeType(String playerId, String mimeType) {
		if(mimeType == null) return false;
		boolean isValid = false;
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		if(videoData != null) {
			boolean isEmbeddedCaptionsForNonLiveEnabled = (videoData.getLiveFlag() || Util.isEmbeddedCaptionsEnabled(playerId));
			isValid = (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/cea-608".toLowerCase()))
					|| (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/cea-708".toLowerCase()))
					|| (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/x-mp4-cea-608".toLowerCase()))
					|| (mimeType.toLowerCase().equals("application/x-mp4-vtt".toLowerCase()))
					|| (mimeType.toLowerCase().equals("application/ttml+xml"))
					|| (MimeTypes.isText(mimeType));
		}
		return isValid;
	}

	/**
	 * False unless the enable-embedded-captions-for-non-live flag is stored as true for the
	 * player.
	 */
	public static boolean isEmbeddedCaptionsEnabled(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.enableEmbeddedCaptionsForNonLive_", playerId));
		if(val == null) return false;
		else return ((Boolean)val).booleanValue();
	}

	// Operations

	public static void incrementErrorCount(String playerId, boolean fatal) {
		// These keys have no "UVP." prefix. A counter starts at 1 on first use and is stored as a
		// Long.
		String prefix;
		if(fatal) prefix = "errorCount_";
		else prefix = "warnCount_";
		Object val = ObjectStore.getInstance().get(Util.concatenate(prefix, playerId));
		if(val == null) ObjectStore.getInstance().put(Util.concatenate(prefix, playerId), Long.valueOf(1));
		else ObjectStore.getInstance().put(Util.concatenate(prefix, playerId), Long.valueOf(((Long)val).longValue() + 1));
	}

	/**
	 * Same counting pattern as incrementErrorCount, under "id3Count_" plus the player id.
	 */
	public static void incrementId3Count(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("id3Count_", playerId));
		if(val == null) ObjectStore.getInstance().put(Util.concatenate("id3Count_", playerId), Long.valueOf(1));
		else ObjectStore.getInstance().put(Util.concatenate("id3Count_", playerId), Long.valueOf(((Long)val).longValue() + 1));
	}

	/**
	 * Unlike the other counters, this one has no default, so the seek counter must be stored as a
	 * Long before the first call.
	 */
	public static void incrementSeekCount(String playerId) {
		Long val = (Long)ObjectStore.getInstance().get(Util.concatenate("UVP.seekOperationCount_", playerId));
		ObjectStore.getInstance().put(Util.concatenate("UVP.seekOperationCount_", playerId), Long.valueOf(val.longValue() + 1));
	}

	/**
	 * Starts at 1 when no count is stored yet; getAdCount reads it.
	 */
	public static void incrementAdCount(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.adCount_", playerId));
		long count = 0;
		if(val != null) count = ((Long)val).longValue();
		ObjectStore.getInstance().put(Util.concatenate("UVP.adCount_", playerId), Long.valueOf(count + 1));
	}

	/**
	 * The count lives in the API's metadata 406. synchronized on the class, shared with
	 * resetAutoReloadCount, so a concurrent increment and reset do not interleave. It also sets
	 * "UVP.autoReloadCount_" for the player to TRUE as a plain flag.
	 */
	public static synchronized void incrementAutoReloadCount(String playerId) {
		Object val = UVPAPI.getInstance().getMetadata(playerId, 406);
		long count = 0;
		if(val != null) count = ((Long)val).longValue();
		ObjectStore.getInstance().put(Util.concatenate("UVP.autoReloadCount_", playerId), Boolean.TRUE);
		UVPAPI.getInstance().setMetadata(playerId, 406, Long.valueOf(count + 1));
	}

	// Stream - Live

	public static boolean isDVR(String playerId) {
		// True only when the DVR flag is stored as true.
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.dvr_", playerId));
		if(val != null && ((Boolean)val).booleanValue()) return true;
		else return false;
	}

	/**
	 * Treated as being at the live edge until a value is stored.
	 */
	public static boolean isAtLiveEdge(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.liveEdgeSeek_", playerId));
		if(val == null) {
			return true;
		}
		return ((Boolean)val).booleanValue();
	}

	// Common

	public static boolean isEndOfContent(String playerId) {
		// True only when playback is within 2 s of the duration and also within 2 s of the end of
		// the ad that starts last. No player counts as ended; an API error counts as not ended.
		try {
			VideoPlayer player = getPlayer(playerId);
			if(player == null) return true;
			long time = player.getCurrentPosition();
			long remaining = UVPAPI.getInstance().getDuration(playerId) - time;
			if(Math.abs(remaining) <= 2000) {
				VideoAd lastAd = null;
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if(ads != null) {
					for(VideoAd ad : ads) {
						if(lastAd == null || ad.getStartTime() > lastAd.getStartTime()) {
							lastAd = ad;
						}
					}
				}
				if(lastAd != null) {
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (1): ", Math.abs(time - lastAd.getEndTime())));
					}
					if(Math.abs(time - lastAd.getEndTime()) <= 2000) {
						if(UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (2): ", Math.abs(remaining)));
						}
						if(Math.abs(remaining) <= 2000) {
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (3): ", Math.abs(remaining)));
							}
							return true;
						}
					}
				}
			}
		}
		catch(UVPAPIException e) {
		}
		return false;
	}

	/**
	 * Autoplay is assumed until a value is stored.
	 */
	public static boolean isAutoPlay(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.autoPlay_", playerId));
		if(val == null) return true;
		else return ((Boolean)val).booleanValue();
	}

	/**
	 * False until a background flag is stored.
	 */
	public static boolean isBackgrounded(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));
		return val != null ? ((Boolean)val).booleanValue() : false;
	}

	/**
	 * Checks reachability on a custom thread. Remote content gets a HEAD request, and a 405
	 * (method not allowed) still counts as available; a local asset is opened and closed as a
	 * file. RESULT is read as soon as newCustomThread returns, and true is returned when no result
	 * has been written.
	 */
	public static boolean isAvailable(final String playerId, final String url) {
		final Map<String, Boolean> results = new HashMap();
		PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
			public void run() {
				try {
					// FALSE is written first, so a thread that has started but not finished reads
					// as unavailable.
					results.put("RESULT", Boolean.FALSE);
					VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
					if(videoData == null) {
						results.put("RESULT", Boolean.FALSE);
						return;
					}
					if(!videoData.isLocalAssetFlag()) {
						try {
							OkHttpClient httpClient = Util.getHttpClient(playerId, false);
							Response response = httpClient.newCall(new Request.Builder().url(url != null ? url : videoData.getContentUri()).head().build()).execute();
							response.close();
							// Any other unsuccessful status returns and leaves the FALSE written
							// above.
							if(!response.isSuccessful() && response.code() == 405) {
								results.put("RESULT", Boolean.TRUE);
							}
							else if(!response.isSuccessful()) return;
							else results.put("RESULT", Boolean.TRUE);
						}
						catch(Exception e) {
							results.put("RESULT", Boolean.FALSE);
						}
					}
					else {
						try {
							DataSpec mediaItem = new DataSpec(Uri.parse(videoData.getContentUri()));
							FileDataSource pl = new FileDataSource();
							pl.open(mediaItem);
							pl.close();
							results.put("RESULT", Boolean.TRUE);
						}
						catch(Exception e) {
							results.put("RESULT", Boolean.FALSE);
						}
					}
				}
				catch(Exception e) {
					PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException(
							"Playback Error", e), 51);
				}
				finally {
					PlaybackManager.getInstance().removeCustomThread(playerId, this);
				}
			}
		}, 10, true, Util.concatenate("UVP.", "isAvailable"));
		if(results.get("RESULT") != null) return ((Boolean)results.get("RESULT")).booleanValue();
		return true;
	}

	// Audio

	public static boolean isAudioMimeType(String mimeType) {
		// Null-safe wrapper around ExoPlayer's MimeTypes.isAudio.
		if(mimeType == null) return false;
		return MimeTypes.isAudio(mimeType);
	}

	// Image

	public static boolean isImageMimeType(String mimeType) {
		// Any mime type starting with "image/", ignoring case.
		if(mimeType == null) return false;
		return (mimeType.toLowerCase().startsWith("image/"));
	}

	// Application

	public static boolean isApplicationMimeType(String mimeType) {
		// Null-safe wrapper around MimeTypes.isApplication.
		if(mimeType == null) return false;
		return MimeTypes.isApplication(mimeType);
	}

	// Cache

	public static boolean isCacheableRequest(String playerId, String url) {
		// Needs "UVP.cacheManifests_" to be true for the player. Live content matches
		// Constants.CACHEABLE_REQUEST_TOKENS, other content only ".m3u8" and ".mpd", plus any
		// tokens in "UVP.masterManifestToken". Without video data no tokens are added and the
		// result is false.
		final Object manifestEnabled = ObjectStore.getInstance().get(Util.concatenate("UVP.cacheManifests_", playerId));
		if(manifestEnabled == null) return false;
		if(((Boolean)manifestEnabled).booleanValue()) {
			List<String> tokens = new ArrayList();
			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if(videoData != null) {
				if(videoData.getLiveFlag()) Collections.addAll(tokens, Constants.CACHEABLE_REQUEST_TOKENS);
				else Collections.addAll(tokens, new String[] { ".m3u8", ".mpd" });
				Object additionalTokens = ObjectStore.getInstance().get("UVP.masterManifestToken");
				if(additionalTokens != null) tokens.addAll((List)additionalTokens);
			}
			for(String token : tokens) {
				if(url.contains(token)) return true;
			}
		}
		return false;
	}

	// Decoder

	public static boolean isDecoderAvailable(String mimeType) {
		// A blank mime type counts as available. Premium audio types are refused while
		// "UVP.disablePremiumAudio" is true. From API 21 the decoder list decides; below that the
		// answer is true.
		if(mimeType == null || mimeType.trim().length() == 0) return true;
		
		Object val = ObjectStore.getInstance().get("UVP.disablePremiumAudio");
		if(val != null && ((Boolean)val).booleanValue()) {
			for(String atomicMimeType : Constants.PREMIUM_AUDIO_MIMETYPES) {
				if(mimeType.toUpperCase().equals(atomicMimeType.toUpperCase())) return false;
			}
		}
		
		if(getAPILevel() >= 21) {
			return isCodecSupported(mimeType);
		}
		return true;
	}

	// DRM

	public static boolean isDrmSupported(int scheme) throws UnSupportedException {
		// Scheme 0 needs no DRM and is always supported. Schemes 1 and 2 are probed through
		// isDrmSchemeSupported from API 19, and 3 is assumed available from API 19 without a
		// probe. Any other number throws UnSupportedException, which the codec capability methods
		// catch and ignore.
		boolean result = false;
		switch(scheme) {
		case 0:
			result = true;
			break;
		case 1:
		case 2:
			if(getAPILevel() >= 19) result = isDrmSchemeSupported(scheme);
			else result = false;
			break;
		case 3:
			result = getAPILevel() >= 19;
			break;
		default:
			throw new UnSupportedException("Unsupported DRM Configuration Error", null);
		}
		return result;
	}

    /**
     * Reads the flag setThreadActive writes; the key puts threadKey before the id. A missing flag
     * counts as inactive.
     */
    public static boolean isThreadActive(String id, String threadKey) {
        Object value = ObjectStore.getInstance().get(concatenate("UVP.videoPlayer.thread_", threadKey, "_", id));
        return value != null && (boolean) value;
    }

    /**
     * Exact class match against Constants.UVP_EXCEPTIONS; subclasses of a listed class do not
     * count.
     */
    public static boolean isUVPException(Exception ex) {

        if (ex == null) return false;

        for (Class clazz: Constants.UVP_EXCEPTIONS) {

            if (clazz == ex.getClass()) return true;

        }

        return false;

    }

    /**
     * An empty component list for the current state means every component is allowed; otherwise
     * the component must be in the list. A null config gives false.
     */
    public static boolean isValid(UIConfig uiConfig, boolean isMaximized, int component) {

        if (uiConfig == null) return false;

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

    /**
     * Trims and compares ignoring case against Constants.URL_PREFIX. The VAST parsers use this to
     * tell URL text nodes from whitespace.
     */
    public static boolean isValidUriPrefix(String uriPrefix) {

        if ( uriPrefix == null ) return false;

        uriPrefix = uriPrefix.trim();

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

    /**
     * Dolby Vision needs Dolby Vision support, and HEVC needs any of HDR10, HDR10+ or HLG. Every
     * other codec name passes when any of AVC, 3GPP, VP8 or VP9 is supported.
     */
    public static boolean isValidVideoCodec(MediaCapabilities mediaCapabilities, String videoCodecName) {

        if (videoCodecName.toLowerCase().equals("video/dolby-vision".toLowerCase())) {

            return mediaCapabilities.supportsDolbyVision();

        } else if (videoCodecName.toLowerCase().equals("video/hevc".toLowerCase())) {

            return mediaCapabilities.supportsHdr10() || mediaCapabilities.supportsHdr10Plus() || mediaCapabilities.supportsHlg();

        } else {

            return mediaCapabilities.supportsAVC() || mediaCapabilities.supports3GPP() || mediaCapabilities.supportsVP8() || mediaCapabilities.supportsVP9();

        }

    }

    /**
     * Null-safe wrapper around MimeTypes.isVideo.
     */
    public static boolean isVideoMimeType(String mimeType) {

        if (mimeType == null) return false;

        return MimeTypes.isVideo(mimeType);

    }

    /**
     * No extra headers and no size limit.
     */
    public static byte[] loadByteContentFromUrl(String id, Context context, String url, long timeoutMs) throws Exception {

        return loadByteContentFromUrl(id, context, url, null, -1, timeoutMs);

    }

    /**
     * No size limit (-1).
     */
    public static byte[] loadByteContentFromUrl(String id, Context context, String url, Map<String, String> headers, long timeoutMs) throws Exception {

        return loadByteContentFromUrl(id, context, url, headers, -1, timeoutMs);

    }

    /**
     * Bypasses the HTTP cache, waits up to timeoutMs in 10 ms steps and returns null on timeout. A
     * call failure or body read error is rethrown after the wait. An unsuccessful status closes
     * the response and returns null. maxBytes limits only gzip-decoded bodies (see
     * readResponseBytes).
     */
    public static byte[] loadByteContentFromUrl(String id, Context context, String url, Map<String, String> headers, long maxBytes, long timeoutMs) throws Exception {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Loading Byte Content: ", url));

        url = addProtocol(id, url);

        OkHttpClient client = getHttpClient(id, false);

        Request.Builder requestBuilder = new Request.Builder();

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

        final Map results = new HashMap();
        // FORCE_NETWORK makes OkHttp ignore any cached copy and always go to the server.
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
                        if (content == null) {
                            IOException ex = new IOException();
                            results.put("EXCEPTION", ex);
                            results.put("CODE", -1);
                            throw ex;
                        }

                        results.put("CONTENT", content);

                        addResponseMetadata(response, results);

                    } else {

                        // The unread response is closed so that its connection goes back to the
                        // pool.
                        response.close();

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

            // There is no unlimited value here: any timeoutMs below zero ends the wait on the
            // first check and returns null.
            if ((System.currentTimeMillis() - s) > timeoutMs) {

                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Load Timeout Reached: ", timeoutMs, " for '", url, "'"));

                return null;

            }

            delay(10);

            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, "Waiting for Response: loadByteContentFromUrl");

        }

        // The stored exception is rethrown on the caller's thread, so callers see network errors
        // as exceptions rather than null.
        if (results.get("EXCEPTION") != null) {

            throw (Exception) results.get("EXCEPTION");

        }

        if (results.get("CONTENT") == null) {

            return null;

        }

        return (byte[]) results.get("CONTENT");

    }

    /**
     * Strips a trailing ".class", so "a.B.class" loads "a.B", using the class loader that loaded
     * Util.
     */
    public static Class loadClass(String name) throws Exception {

        if (name == null) return null;

        if (name.endsWith(".class")) {

            name = name.substring(0, name.lastIndexOf("."));

        }

        return Util.class.getClassLoader().loadClass(name);

    }

    /**
     * Marks the configuration as loaded. When application keys 107 and 108 are both set, their
     * concatenation is only logged, for example "Android" + "12" gives "Android12". Otherwise the
     * keys are filled with "Android" and the platform release string.
     */
    public static void loadConfigurations(String id, VideoPlayer.VideoData videoData) {

        videoData.setConfigLoaded(true);

        String osVersion = Build.VERSION.RELEASE;

        // metadata key 107 holds the OS type, 108 the OS version
        if ((UVPAPI.getInstance().getApplicationData().getMetadata(107) != null) && (UVPAPI.getInstance().getApplicationData().getMetadata(108) != null)) {

            osVersion = UVPAPI.getInstance().getApplicationData().getMetadata(107) + UVPAPI.getInstance().getApplicationData().getMetadata(108);

        } else {

            UVPAPI.getInstance().getApplicationData().setMetadata(107, "Android");
            UVPAPI.getInstance().getApplicationData().setMetadata(108, osVersion);

        }

        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("OS Version: ", osVersion));

    }

    /**
     * No extra headers and no size limit.
     */
    public static String loadContentFromUrl(String id, Context context, String url) throws Exception {

        return loadContentFromUrl(id, context, url, null, -1);

    }

    /**
     * No size limit.
     */
    public static String loadContentFromUrl(String id, Context context, String url, Map<String, String> headers) throws Exception {

        return loadContentFromUrl(id, context, url, headers, -1);

    }

    public static String loadContentFromUrl(final String id, final Context context, String url, Map<String, String> headers, long maxBytes) throws Exception {

        String content = "";

        // The scheme test is case-sensitive and happens before addProtocol, so protocol-relative
        // or upper-case URLs fall to the final return of "".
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

                    // The failure callback stores no exception, and stored exceptions are never
                    // rethrown by this method, so every network problem ends as "".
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

                // The wait is fixed at 30 s, unlike the byte loaders, which take a timeout.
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

                try {

                    String line;

                    while ((line = in.readLine()) != null)
                        returnString.append(line);

                } finally {

                    in.close();

                }

            }

            return returnString.toString();

        } else if (url.startsWith("file://")) {

            String localPath = url.substring(7);

            StringBuilder returnString = new StringBuilder();

            FileInputStream inputStream = new FileInputStream(localPath);

            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, Constants.CHARSET_ENCODING));

            try {

                String line;

                while ((line = in.readLine()) != null) returnString.append(line);

            } finally {

                in.close();

            }

            return returnString.toString();

        }

        return content;
    }

    /**
     * Returns null at once for URLs the player has recorded as failing with status 400 to 415.
     * Otherwise it fetches with the given client, or one made with timeoutMs, and waits up to
     * timeoutMs, where -1 means no limit. Call failures are rethrown and 400 to 415 responses are
     * added to the skip list.
     */
    public static byte[] loadThumbnailFromUrl(String id, Context context, String url, long timeoutMs, OkHttpClient client) throws Exception {
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(TAG, concatenate("Loading Byte Content: ", url));

        List<String> skipThumbnailFile = (List<String>) ObjectStore.getInstance().get(concatenate("UVP.skipThumbnailFile_", id));

        if ((skipThumbnailFile != null) && (skipThumbnailFile.contains(url))) {

            return null;

        }

        url = addProtocol(id, url);

        // getHttpClient caches per player, so timeoutMs shapes the client only when none exists
        // yet.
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

            // Unlike loadByteContentFromUrl, -1 here means wait without a limit.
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

        if (results.get("CODE") != null) {

            int code = (int) results.get("CODE");

            // Statuses 400 to 415 are treated as lasting for this URL. The list lives under
            // "UVP.skipThumbnailFile_" plus the id and is created on first use.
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

    /**
     * Copies an ExoPlayer Format into a TrackFormat, using "" for null strings, -1 for numbers and
     * 0 for flag fields when trackProperty is null. Selection flag bits are 1 default, 2 forced
     * and 4 autoselect. When both language and label are empty, the stored default language code
     * is used.
     */
    public static TrackFormat mapTrackFormat(String id, Format trackProperty) {

        TrackFormat trackFormat = new TrackFormat();
        trackFormat.setMimeType(id, getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.sampleMimeType == null) ? "" : trackProperty.sampleMimeType);
        trackFormat.setHeight(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.height : -1);
        trackFormat.setWidth(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.width : -1);
        trackFormat.setSampleRate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.sampleRate : -1);
        trackFormat.setChannels(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.channelCount : -1);
        trackFormat.setLanguage(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.language == null) ? "" : trackProperty.language);
        trackFormat.setLabel(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.label == null) ? "" : trackProperty.label);
        trackFormat.setBitrate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.bitrate : -1);
        trackFormat.setTrackId(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.id == null) ? "" : trackProperty.id);
        trackFormat.setStereoMode(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.stereoMode : -1);
        trackFormat.setFrameRate(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.frameRate : -1.0F);
        trackFormat.setCodecs(getInternalMethodKeyTag(), (trackProperty == null) || (trackProperty.codecs == null) ? "" : trackProperty.codecs);
        trackFormat.setAccessability(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.accessibilityChannel : 0);
        trackFormat.setRoles(getInternalMethodKeyTag(), (trackProperty != null) ? trackProperty.roleFlags : 0);
        // Adaptive is set when the default or forced bit is present, since mask 3 covers both; 1
        // alone, 2 alone or both make it true.
        trackFormat.setDefault(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.selectionFlags & 1) != 0));
        trackFormat.setAdaptive(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.selectionFlags & 3) != 0));
        trackFormat.setForced(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.selectionFlags & 2) != 0));
        trackFormat.setAutoSelect(getInternalMethodKeyTag(), (trackProperty != null) && ((trackProperty.selectionFlags & 4) != 0));

        if (trackFormat.getLanguage().equals("") && trackFormat.getLabel().equals("")) {

            trackFormat.setLanguage(getInternalMethodKeyTag(), getDefaultLanguageCode());

        }

        return trackFormat;

    }

    /**
     * Same as readResponseBytes; -1 means no size limit.
     */
    public static byte[] readResponseBody(Response response, long maxBytes) {

        return readResponseBytes(response, maxBytes);

    }

    /**
     * At present the only metadata added is the COOKIE map from extractCookies.
     */
    public static void addResponseMetadata(Response response, Map results) {

        extractCookies(response, results);

    }

    /**
     * Replaces everything up to and including the opening VAST tag with a bare "<VAST>". For
     * example, "<?xml ...?><VAST version=\"3.0\"><Ad>" becomes "<VAST><Ad>". The XML declaration
     * and the tag's attributes are dropped.
     */
    public static String normalizeVastXml(String xml) {

        int tagIndex = xml.indexOf("<VAST");
        int index = xml.indexOf(">", tagIndex);
        if (index > -1) xml = (xml.length() > (index + 1)) ? xml.substring(index + 1) : "";

        return concatenate("<VAST>", xml);

    }

    /**
     * Records the position in the player's pending list and returns true. A position already in
     * the list returns false, so a repeated seek to the same spot is accepted once. Nothing here
     * removes entries.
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
     * Adds error details as CustomData lambdas that compute their values when read: response
     * headers, URI, whether the URI is the top-level manifest, stream position, data type tag and
     * track format. Values are first copied into final locals because lambdas can capture only
     * effectively final variables.
     */
    public static Map<String, CustomData<?>> populateErrors(String id, Map<String, CustomData<?>> errors, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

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

            DataSpec dataSpec = loadEventInfo.dataSpec;

            final long position = (dataSpec != null) ? dataSpec.position : -1;

            // The position is -1 when the load event has no DataSpec.
            errors.put(ExceptionProperties.ERROR_DETAIL_STREAM_POSITION, (CustomData<Long>) () -> boxLong(position));

        }

        if (mediaLoadData != null) {

            String typeTag;

            // ExoPlayer's data type numbers: 1 media, 2 media initialization, 3 DRM and 4
            // manifest; anything else is tagged as other.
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

            Format trackFormat = mediaLoadData.trackFormat;

            if (trackFormat != null) {

                errors.put(ExceptionProperties.ERROR_DETAIL_TRACK_FORMAT, (CustomData<TrackFormat>) () -> toTrackFormat(id, trackFormat));

            }

        }

        return errors;

    }

    /**
     * Parses "k1=v1|k2:=v2" into a map. ":=" is tested before "=", so "a:=b=c" gives key "a" and
     * value "b=c". Items with neither are skipped, later duplicates overwrite earlier ones, and
     * null gives null.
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


    /**
     * Pairs a main-thread Handler with the Runnable posted on it, so stopRunnable can later remove
     * that exact Runnable from that Handler's queue.
     */
    public static class PostRunnable {
        public final Handler handler;
        public final Runnable runnable;

        public PostRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        public Handler getHandler() {
            return handler;
        }

        public Runnable getRunnable() {
            return runnable;
        }
    }

    /**
     * Each call makes a new Handler on the main looper. onFront puts the Runnable ahead of already
     * queued messages. Keep the returned PostRunnable if the post may need to be cancelled.
     */
    public static Util.PostRunnable postRunnable(Runnable runnable, boolean onFront) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (onFront) mainHandler.postAtFrontOfQueue(runnable);
        else mainHandler.post(runnable);
        return new Util.PostRunnable(mainHandler, runnable);
    }

    /**
     * Returns nothing, so a delayed post made here cannot be passed to stopRunnable.
     */
    public static void postRunnableDelayed(Runnable runnable, long delay) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(runnable, delay);
    }

     /**
      * Downloads the thumbnail files for the player's entries into the temporary path and stores
      * how many distinct URLs loaded under "UVP.seekThumbnailLoadCount_". Type 1 entries walk
      * segment indexes from their start index; type 2 entries load their single URL. A size-limit
      * result drops the entries, raises a warning and returns without storing the count.
      */
     public static void preloadThumbnailsToFiles(final String playListId) {
         List<String> failedUrls = new ArrayList<>();
         List<String> loadedUrls = new ArrayList<>();
         final String tempFilePath = (String) ObjectStore.getInstance().get("temporaryFilePath");
         if (tempFilePath != null) {
             Object thumbnailObj = ObjectStore.getInstance().get(concatenate("UVP.thumbnailsEntries_", playListId));
             if (thumbnailObj != null && thumbnailObj instanceof List) {
                 final ResourceConfiguration resourceConfiguration = PlaybackManager.getInstance().getPlayListResource(playListId);
                 if (resourceConfiguration != null) {
                     List<ThumbnailEntry> thumbnailEntries = (List<ThumbnailEntry>) thumbnailObj;
                     OkHttpClient okHttpClient = getHttpClient(playListId, false);
                     for (ThumbnailEntry entry : thumbnailEntries) {
                         if (entry.getType() == 1) {
                             // Index 999 is the last segment tried for any entry.
                             for (long i = entry.getStartIndex(); i < 1000; ++i) {
                                 Representation rep = entry.getRepresentation();
                                 if (rep != null && (rep instanceof Representation.MultiSegmentRepresentation)) {
                                     try {
                                         String currentUrl = ((Representation.MultiSegmentRepresentation) rep).getSegmentUrl(i).resolveUriString(rep.baseUrl);
                                         // A URL that failed earlier in this run ends the walk for
                                         // this entry.
                                         if (failedUrls.contains(currentUrl)) {
                                             break;
                                         }
                                         // A URL already loaded in this run is skipped and the
                                         // walk moves to the next index.
                                         if (!loadedUrls.contains(currentUrl)) {
                                             // The resource id and segment index form the
                                             // "ST_<id>_<index>" file name that
                                             // processSeekThumbnail reads back.
                                             int preSuccess = preloadThumbnail(playListId, currentUrl, tempFilePath, resourceConfiguration.getId(), i, okHttpClient);
                                             if (preSuccess == 0) {
                                                 loadedUrls.add(currentUrl);
                                             } else if (preSuccess == 1) {
                                                 failedUrls.add(currentUrl);
                                                 // Result 1 (load failed) ends this entry's walk and
                                                 // marks the URL so later entries stop on it too.
                                                 break;
                                             } else if (preSuccess == 2) {
                                                 failedUrls.add(currentUrl);
                                                 ObjectStore.getInstance().remove(concatenate("UVP.thumbnailsEntries_", playListId));
                                                 PlaybackManager.getInstance().setWarning(playListId, "Thumbsheet Size Limit Exceeded", concatenate("Thumbsheet Size > ", 4000000L), new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null), -1);
                                                 return;
                                             }
                                         }
                                     } catch (Exception ignored) {
                                         // Any exception, such as a segment index the
                                         // representation cannot resolve, ends this entry's walk.
                                         break;
                                     }
                                 }
                             }
                         } else if (entry.getType() == 2) {
                             try {
                                 String currentUrl = entry.getUrl();
                                 if (failedUrls.contains(currentUrl)) {
                                     // In the type 2 branch, break leaves the loop over all
                                     // entries, so one failed URL stops preloading of the entries
                                     // after it.
                                     break;
                                 }
                                 if (!loadedUrls.contains(currentUrl)) {
                                     int preSuccess = preloadThumbnail(playListId, currentUrl, tempFilePath, resourceConfiguration.getId(), entry.getStartIndex(), okHttpClient);
                                     if (preSuccess == 0) {
                                         loadedUrls.add(currentUrl);
                                     } else if (preSuccess == 1) {
                                         failedUrls.add(currentUrl);
                                         break;
                                     } else if (preSuccess == 2) {
                                         failedUrls.add(currentUrl);
                                         ObjectStore.getInstance().remove(concatenate("UVP.thumbnailsEntries_", playListId));
                                         PlaybackManager.getInstance().setWarning(playListId, "Thumbsheet Size Limit Exceeded", concatenate("Thumbsheet Size > ", 4000000L), new PlaybackManifestException("Thumbsheet Size Limit Exceeded", null), -1);
                                         return;
                                     }
                                 }
                             } catch (Exception ignored) {
                                 break;
                             }
                         }
                     }
                 }
             }
         }
         ObjectStore.getInstance().put(concatenate("UVP.seekThumbnailLoadCount_", playListId), loadedUrls.size());
     }
    /**
     * For each requested position, rounded down to a whole second, finds the thumbnail entry 3 s
     * earlier and loads its image from the cached file or the network. It crops the tile for the
     * position and sends a type 42, subtype 7 event with a Thumbnail. preloadOnly stops type 1
     * entries after caching the file and skips type 2 entries.
     */
    public static void processSeekThumbnail(final String playListId, boolean preloadOnly, List<Long> positionsInMilliSeconds) {
        String tempFilePath = (String) ObjectStore.getInstance().get("temporaryFilePath");
        ResourceConfiguration resourceConfiguration;
        byte[] imgBytes;
        String cachedUrl;
        if (tempFilePath != null) {
            resourceConfiguration = PlaybackManager.getInstance().getPlayListResource(playListId);
            if (resourceConfiguration != null) {
                try {
                    long resourceId = resourceConfiguration.getId();
                    VideoPlayer.VideoData videoData = Util.getVideoData(playListId);
                    // Runs for DASH (0), HLS (1) or when no video data is stored yet; other
                    // content types do nothing.
                    if (videoData == null || videoData.getContentType() == 0 || videoData.getContentType() == 1) {
                        // Seek thumbnails are on unless a false flag is stored for the player.
                        Object enableSeekObj = ObjectStore.getInstance().get(concatenate("UVP.enableSeekThumbnails_", playListId));
                        if (enableSeekObj != null) {
                            boolean enableSeek = (Boolean) enableSeekObj;
                            if (!enableSeek) {
                                //Not Enabled
                                return;
                            }
                        }
                        long currentTime = System.currentTimeMillis();
                        long maxDuration = 10000L;
                        for (Long position : positionsInMilliSeconds) {
                            // Rounded down to a whole second, so 12,345 ms becomes 12,000.
                            long positionTime = position / 1000L * 1000L;
                            long lastPositionTime;
                            // Once a position has been sent, a request more than maxDuration (at
                            // least 10 s) away only records the new position and makes no
                            // thumbnail. For example, last 10,000 and new 30,000 is recorded; a
                            // following 31,000 is then within range and is drawn.
                            Object lastPosition = ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailPosition_", playListId));
                            if (lastPosition != null) {
                                lastPositionTime = (Long) lastPosition;
                                Object thumbnailObj = ObjectStore.getInstance().get(concatenate("UVP.thumbnailsEntries_", playListId));

                                if (thumbnailObj == null)
                                    continue;

                                List<ThumbnailEntry> thumbnailEntries = (List<ThumbnailEntry>) thumbnailObj;
                                if (thumbnailEntries.size() == 0)
                                    continue;

                                for (ThumbnailEntry entry : thumbnailEntries) {
                                    // maxDuration grows to the longest representation duration
                                    // among the entries.
                                    if (entry.getDurationOfRepresentation() > maxDuration) {
                                        maxDuration = entry.getDurationOfRepresentation();
                                    }
                                    // Timeout marks older than 30 s are cleared so that their
                                    // entries are tried again.
                                    if (currentTime - entry.getLastTimeoutTime() > 30000L) {
                                        entry.setLastTimeoutTime(0);
                                    }
                                }
                                if (Math.abs(lastPositionTime - positionTime) > maxDuration) {
                                    ObjectStore.getInstance().put(concatenate("UVP.seekThumbnailPosition_", playListId), positionTime);
                                    continue;
                                }
                            }

                            long maxBuffer = 3000L;
                            // The lookup uses a point 3 s earlier, so 12,000 becomes 9,000;
                            // positions under 3,000 are used as they are.
                            long queryPosition = positionTime >= maxBuffer ? positionTime - maxBuffer : positionTime;
                            ThumbnailEntry entry = findThumbnailEntry(playListId, queryPosition);
                            if (entry != null) {
                                if (entry.getType() == 1) {
                                    if (entry.getRepresentation() == null)
                                        continue;
                                    // An entry marked as timed out within the last 30 s is
                                    // skipped, and only a debug line is written.
                                    if (currentTime - entry.getLastTimeoutTime() < 30000L) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, concatenate("Loading Thumbnail - Skipped due to Timeout: ", entry.getUrl()));
                                        }
                                    } else {
                                        try {
                                            // Same segment index as findThumbnailEntry used to
                                            // choose the URL, giving the file name
                                            // preloadThumbnailsToFiles wrote.
                                            long segment = entry.getPosition() / entry.getDurationOfRepresentation();
                                            cachedUrl = concatenate(tempFilePath, "/", "ST_", resourceId, "_", (entry.getStartIndex() + segment));
                                            imgBytes = null;
                                            // The cached file is read only when its URL is in the
                                            // preloaded list, which must exist for the player. A
                                            // short read discards the bytes so that the image is
                                            // fetched again.
                                            if (((List) ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailPreloaded_", playListId))).contains(entry.getUrl())) {
                                                try {
                                                    File preLoadedFile = new File(cachedUrl);
                                                    if (preLoadedFile.exists()) {
                                                        long length = preLoadedFile.length();
                                                        // Files larger than Integer.MAX_VALUE bytes cannot
                                                        // fit in a byte array, so they are left for the
                                                        // network path.
                                                        if (length <= 0x7fffffffL) {
                                                            byte[] fileBytes = new byte[(int) length];
                                                            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(preLoadedFile));
                                                            try {
                                                                int result = buf.read(fileBytes);
                                                                if (result != fileBytes.length) {
                                                                    fileBytes = null;
                                                                }
                                                            } finally {
                                                                buf.close();
                                                            }
                                                            imgBytes = fileBytes;
                                                        }
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                            }

                                            if (imgBytes == null) {
                                                long loadStartTime = System.currentTimeMillis();
                                                if (UVPAPI.getInstance().isDebugMode()) {
                                                    LogManager.getInstance().debug(TAG, concatenate("Current Seek Thumbnail File: ", entry.getUrl()));
                                                }
                                                // 10 s on mobile, which is also the choice when
                                                // "UVP.mobile" is not stored, and 50 s otherwise.
                                                long maxOpenWifiTimeout = 50000L;
                                                long maxOpenCelTimeout = 10000L;
                                                boolean isMobileNetwork = true;
                                                Object mobileObj = ObjectStore.getInstance().get("UVP.mobile");
                                                if (mobileObj != null) {
                                                    isMobileNetwork = (Boolean) mobileObj;
                                                }
                                                long maxTimeout = isMobileNetwork ? maxOpenCelTimeout : maxOpenWifiTimeout;
                                                // null means a timeout, a skip-listed URL or an
                                                // unsuccessful status; the position is then skipped.
                                                imgBytes = loadThumbnailFromUrl(playListId, null, entry.getUrl(), maxTimeout, null);
                                                if (imgBytes == null) {
                                                    if (UVPAPI.getInstance().isDebugMode()) {
                                                        LogManager.getInstance().debug(TAG, concatenate("Loading Thumbnail File - Timeout: ", entry.getUrl(), " in ", (System.currentTimeMillis() - loadStartTime), " mSecs"));
                                                    }
                                                    continue;
                                                }

                                                try {
                                                    File bufferFile = new File(cachedUrl);
                                                    // A fetched image is cached under the same file name
                                                    // for later requests. An existing file is not
                                                    // overwritten, and write errors are only logged.
                                                    if (!bufferFile.exists()) {
                                                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bufferFile));
                                                        bos.write(imgBytes);
                                                        bos.close();
                                                    }
                                                } catch (Exception exception) {
                                                    if (UVPAPI.getInstance().isDebugMode()) {
                                                        LogManager.getInstance().error(TAG, concatenate("Exception: ", exception.getMessage()));
                                                    }
                                                }
                                                if (UVPAPI.getInstance().isDebugMode()) {
                                                    LogManager.getInstance().debug(TAG, concatenate("Loading Thumbnail File: ", entry.getUrl(), " in ", (System.currentTimeMillis() - loadStartTime), " mSecs"));
                                                }
                                            }

                                            // preloadOnly stops here, after the file has been read
                                            // or written.
                                            if (preloadOnly)
                                                continue;

                                            Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                                            if (bitmap == null)
                                                continue;

                                            if (bitmap.getHeight() <= 0)
                                                continue;

                                            if (bitmap.getWidth() <= 0)
                                                continue;

                                            int columns = 1;
                                            // The tile format is "columns x rows": "5x4" gives 5
                                            // columns and 4 rows. A malformed value keeps 1.
                                            if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                                try {
                                                    String columnStr = entry.getTileFormat().substring(0, entry.getTileFormat().indexOf("x"));
                                                    columns = Integer.parseInt(columnStr);
                                                } catch (Exception ex) {
                                                }
                                            }

                                            int width = 0;
                                            // The entry's width and height describe the whole
                                            // grid, so one tile is width / columns, for example
                                            // 1600 / 5 = 320.
                                            if (entry.getWidth() > 0) {
                                                width = entry.getWidth() / columns;
                                            }

                                            int rows = 1;
                                            if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                                try {
                                                    String rowStr = entry.getTileFormat().substring(entry.getTileFormat().indexOf("x") + 1);
                                                    rows = Integer.parseInt(rowStr);
                                                } catch (Exception ex) {
                                                }
                                            }

                                            int height = 0;
                                            if (entry.getHeight() > 0) {
                                                height = entry.getHeight() / rows;
                                            }

                                            if (width <= 0)
                                                continue;

                                            if (height <= 0)
                                                continue;

                                            // From here maxDuration is this entry's representation
                                            // duration, which also becomes the distance used by
                                            // the range check for later positions in this call.
                                            maxDuration = entry.getDurationOfRepresentation();

                                            int cropX = -1;
                                            int cropY = -1;
                                            // A bitmap whose height differs from one tile is
                                            // treated as a grid; otherwise it is a single-row
                                            // strip.
                                            if (bitmap.getHeight() != height) {
                                                // Tile grid: pick the tile matching the position inside the representation
                                                if (bitmap.getWidth() >= width && bitmap.getHeight() >= height) {
                                                    // Example: a 60,000 ms representation with 5x4 tiles
                                                    // gives 3,000 ms per tile. A relative position of
                                                    // 10,500 gives index 3.5, floored to 3 and then
                                                    // lowered by one to 2. That is column 2, row 0, so
                                                    // cropX is 640 for 320-wide tiles and cropY is 0.
                                                    long tileDurationX = maxDuration / (rows * columns);

                                                    double minorEstimatedTime = entry.getPosition() - (entry.getPosition() / entry.getDurationOfRepresentation()) * entry.getDurationOfRepresentation();
                                                    double currentIndex = minorEstimatedTime * 1.0 / tileDurationX;

                                                    long thumbnailIndex = (long) Math.floor(currentIndex);
                                                    if (thumbnailIndex > 0)
                                                        thumbnailIndex = thumbnailIndex - 1;

                                                    cropX = (int) (thumbnailIndex % columns * width);
                                                    cropY = (int) (thumbnailIndex / columns * height);
                                                }
                                            } else {
                                                // Single row strip
                                                long relativePosition = entry.getPosition() % maxDuration;
                                                // Strip index: the fraction of the representation
                                                // times the number of tiles in the strip. Position
                                                // 30,000 of 60,000 with a 3,200-wide bitmap and
                                                // 320-wide tiles gives 0.5 × 10 = 5, so cropX is
                                                // 1,600.
                                                int thumbnailIndex = (int) ((relativePosition * 1.0 / (maxDuration * 1.0)) * (bitmap.getWidth() / width));
                                                cropX = (thumbnailIndex * width);
                                                cropY = 0;
                                            }

                                            // The grid branch leaves -1 when the bitmap is smaller
                                            // than one tile, and the position is skipped.
                                            if (cropX <= -1 || cropY <= -1)
                                                continue;

                                            // A crop rectangle outside the bitmap makes
                                            // createBitmap throw; the catch below logs it and the
                                            // position is skipped.
                                            Bitmap newBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, width, height);
                                            if (newBitmap != null && newBitmap.getWidth() == width && newBitmap.getHeight() == height) {
                                                // Only a crop of the expected size updates the last
                                                // position used by the range check above.
                                                ObjectStore.getInstance().put(concatenate("UVP.seekThumbnailPosition_", playListId), positionTime);

                                                UVPEvent uvpEvent = new UVPEvent(playListId, 42, 7);
                                                Thumbnail thumbnail = new Thumbnail(position, width, height, newBitmap);
                                                uvpEvent.setData(getInternalMethodKeyTag(), () -> {
                                                    return unchangedThumbnail(thumbnail);
                                                });
                                                sendEventNotification(uvpEvent);
                                            }
                                        } catch (Exception ex) {
                                            if (UVPAPI.getInstance().isDebugMode()) {
                                                LogManager.getInstance().error(TAG, concatenate("Exception: ", ex.getMessage()));
                                            }
                                        }
                                    }
                                } else if (entry.getType() == 2 && !preloadOnly) {
                                    // Type 2 entries are used only when a thumbnail is actually
                                    // wanted.
                                    try {
                                        // File name from the entry's start index, the same index
                                        // preloadThumbnailsToFiles passed for type 2 entries.
                                        String filePath = concatenate(tempFilePath, "/", "ST_", resourceId, "_", entry.getStartIndex());
                                        imgBytes = null;
                                        if (((List) ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailPreloaded_", playListId))).contains(entry.getUrl())) {
                                            try {
                                                File preLoadedFile = new File(filePath);
                                                if (preLoadedFile.exists()) {
                                                    long length = preLoadedFile.length();
                                                    if (length <= 0x7fffffffL) {
                                                        byte[] fileBytes = new byte[(int) length];
                                                        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(preLoadedFile));
                                                        int result = buf.read(fileBytes);
                                                        if (result != fileBytes.length) {
                                                            fileBytes = null;
                                                        }
                                                        buf.close();
                                                        imgBytes = fileBytes;
                                                    }
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        if (imgBytes == null) {
                                            long maxOpenWifiTimeout = 50000L;
                                            long maxOpenCelTimeout = 10000L;
                                            boolean isMobileNetwork = true;
                                            Object mobileObj = ObjectStore.getInstance().get("UVP.mobile");
                                            if (mobileObj != null) {
                                                isMobileNetwork = (Boolean) mobileObj;
                                            }
                                            long maxTimeout = isMobileNetwork ? maxOpenCelTimeout : maxOpenWifiTimeout;
                                            imgBytes = loadThumbnailFromUrl(playListId, null, entry.getUrl(), maxTimeout, null);
                                            if (imgBytes != null) {
                                                try {
                                                    File bufferFile = new File(filePath);
                                                    if (!bufferFile.exists()) {
                                                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bufferFile));
                                                        bos.write(imgBytes);
                                                        bos.close();
                                                    }
                                                } catch (Exception exception) {
                                                    if (UVPAPI.getInstance().isDebugMode()) {
                                                        LogManager.getInstance().error(TAG, concatenate("Exception: ", exception.getMessage()));
                                                    }
                                                }
                                            }
                                        }

                                        if (imgBytes == null)
                                            continue;

                                        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                                        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                                            // Type 2 entries carry their own crop rectangle: x, y,
                                            // width and height.
                                            Bitmap newBitmap = Bitmap.createBitmap(bitmap, entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight());
                                            if (newBitmap != null && newBitmap.getWidth() == entry.getWidth() && newBitmap.getHeight() == entry.getHeight()) {
                                                ObjectStore.getInstance().put(concatenate("UVP.seekThumbnailPosition_", playListId), positionTime);

                                                UVPEvent uvpEvent = new UVPEvent(playListId, 42, 7);
                                                uvpEvent.setData(getInternalMethodKeyTag(), () -> {
                                                    return buildThumbnail(position, entry, newBitmap);
                                                });
                                                sendEventNotification(uvpEvent);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().error(TAG, concatenate("Exception: ", ex.getMessage()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, concatenate("Exception: ", ex.getMessage()));
                    }
                }
            }
        }
    }

	/**
	 * Propagate cross content values
	 * 
	 * @param inFromData
	 *            content values propagating from
	 * @param inToData
	 *            content values propagating to
	 */
	public static void propagateCrossContentValues(VideoPlayer.VideoData inFromData,
			VideoPlayer.VideoData inToData) {
		// Copies bitrate settings, title, name, live flag, content ids, ad list and every metadata
		// entry from one VideoData to another. Nothing happens when either is null or both are the
		// same object. Metadata keys are copied into an array before the values are set on the
		// target.
		if (inFromData != null && inToData != null && inFromData != inToData) {
			inToData.setMaxBitrate(inFromData.getMaxBitrate());
			inToData.setStartBitrate(inFromData.getStartBitrate());
			inToData.setCurrentBitrate(inFromData.getCurrentBitrate());
			inToData.setTitle(inFromData.getTitle());
			inToData.setName(inFromData.getName());
			inToData.setLive(Util.getInternalMethodKeyTag(), inFromData.getLiveFlag());
			inToData.setContentSourceId(Util.getInternalMethodKeyTag(), inFromData.getContentSourceId());
			inToData.setContentExternalId(Util.getInternalMethodKeyTag(), inFromData.getContentExternalId());
			inToData.setAdList(Util.getInternalMethodKeyTag(), inFromData.getAdList());

			if (inFromData.getMetadata(Util.getInternalMethodKeyTag()) != null) {
				Set<Integer> keys = inFromData.getMetadata(Util.getInternalMethodKeyTag()).keySet();
				Integer[] keyArray = keys.toArray(new Integer[0]);
				for (Integer key : keyArray) {
					inToData.setMetadata(Util.getInternalMethodKeyTag(), key,
							inFromData.getMetadata(key));
				}
			}
		}
	}

	/**
	 * Replaces the cache busting tag in a URL with a random number
	 * 
	 * @param inURL
	 *            URL to add cache buster to
	 * @return new URL with cache buster added
	 */
	public static String addCacheBuster(String inURL) {
		// String.replace changes every "[CACHEBUSTING]" occurrence, all with the same 12-digit
		// random number; null stays null.
		return inURL != null ? inURL.replace("[CACHEBUSTING]",
				getRandomNumber(12)) : inURL;
	}

	/**
	 * Checks if string contains a supported media file extension
	 * 
	 * @param inString
	 *            string to check for extension
	 * @return true if an extension is found else false
	 */
	public static boolean hasSupportedExtension(String inString) {
		// A substring test on the lowercased input against Constants.SUPPORTED_FILE_EXTENSIONS, so
		// an extension inside the query counts too. The input must not be null; followRedirects
		// checks that first.
		inString = inString.toLowerCase();

		for (String ext : Constants.SUPPORTED_FILE_EXTENSIONS) {
			if (inString.contains(ext)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Resets the memory allocator of a player, or of all stored players when
	 * no player id is given
	 * 
	 * @param inPlayerID
	 *            player id owning the allocator
	 */
	public static void reclaimAllocatedMemory(String inPlayerID) {
		// With a null id, calls itself for every stored player; with an id, resets that player's
		// allocator if one exists. Each reset also reaches gc.
		if (inPlayerID == null) {
			Object object = ObjectStore.getInstance().get("UVP.players");
			if (object != null) {
				Map<String, VideoPlayer> playerList = (Map<String, VideoPlayer>) object;
				for (String key : playerList.keySet()) {
					VideoPlayer player = playerList.get(key);
					if (player != null) {
						reclaimAllocatedMemory(player.getPlayerId());
					}
				}
			}
		} else {
			Object object = ObjectStore.getInstance().get(
					concatenate("UVP.allocator_", inPlayerID));
			if (object != null) {
				allocatorReset(inPlayerID, ((DefaultAllocator) object));
			}
		}
	}

	/**
	 * Removes player for a given player id
	 * 
	 * @param inPlayerID
	 *            player id to remove
	 */
	public static void removePlayer(String inPlayerID) {
		// Removes the id from the shared player map; nothing happens when no map exists.
		Object object = ObjectStore.getInstance().get("UVP.players");
		if (object != null) {
			((Map<String, VideoPlayer>) object).remove(inPlayerID);
		}
	}

	/**
	 * Replaces string from a string with new string
	 * 
	 * @param inString
	 *            string that contains what is to be replaced
	 * @param inReplace
	 *            string to be replaced
	 * @param inReplaceWith
	 *            string to replace with
	 * @return string with what was found replaced with new string
	 */
	public static String replace(String inString, String inReplace,
			String inReplaceWith) {
		// Rescans from the start after each replacement, so text formed by a replacement is
		// searched again. For example, "aab" with "ab" replaced by "b" gives "b", where
		// String.replace would give "ab".
		int pos = inString.indexOf(inReplace);
		while (pos > -1) {
			inString = concatenate(inString.substring(0, pos), inReplaceWith,
					inString.substring(pos + inReplace.length()));
			pos = inString.indexOf(inReplace);
		}
		return inString;
	}

	/**
	 * Resets the auto reload count
	 */
	public static synchronized void resetAutoReloadCount(String inPlayerId) {
		// Clears metadata 406 under the same class lock that incrementAutoReloadCount holds.
		UVPAPI.getInstance().setMetadata(inPlayerId,
				406, null);
	}

	/**
	 * Extracts response cookies
	 * 
	 * @param inResponse
	 *            response hold cookies
	 * @param inMetadata
	 *            metadata to cookie information into
	 */
	public static void extractCookies(Response inResponse, Map<String, Object> inMetadata) {
		// For a Set-Cookie header, stores name-to-value pairs under COOKIE. Only the part before
		// the first ";" is used, so attributes such as Path are dropped, and a cookie with no ";"
		// at all is not recorded.
		for (String key : inResponse.headers().names()) {
			if (key.toLowerCase().equals("set-cookie")) {
				Map<String, Object> cookieMap = new HashMap<String, Object>();
				inMetadata.put("COOKIE", cookieMap);
				for (String cookie : inResponse.headers().values(key)) {
					int cookieEnd = cookie.indexOf(";");
					if (cookieEnd > -1) {
						String fullCookie = cookie.substring(0, cookieEnd);
						int cookieSplit = fullCookie.indexOf("=");
						if (cookieSplit > -1) {
							String cookieKey = fullCookie.substring(0, cookieSplit);
							String cookieValue = fullCookie.substring(cookieSplit + 1);
							cookieMap.put(cookieKey, cookieValue);
						}
					}
				}
			}
		}
	}

	/**
	 * Performs an internal seek to specified offset
	 * 
	 * @param inPlayerId
	 *            playerID to seek
	 * @param inOffset
	 *            offset to seek to
	 * @param inEventListener
	 *            listener handed to the internal player before seeking
	 * @param inSendProgressEvent
	 *            specifies if a seek event should be sent
	 */
	public static void seekToInternal(String inPlayerId, long inOffset, Player.EventListener inEventListener,
			boolean inSendProgressEvent) {
		// Adds the listener to the internal ExoPlayer before seeking so that it sees the seek's
		// events. Nothing here removes it afterwards.
		VideoPlayer player = getPlayer(inPlayerId);
		if (player != null) {
			SimpleExoPlayer internalPlayer = player.getInternalPlayer();
			if (internalPlayer != null) {
				internalPlayer.addListener(inEventListener);
				seekToInternal(inPlayerId, inOffset, inSendProgressEvent);
			}
		}
	}

	/**
	 * Performs an internal seek to specified offset
	 *
	 * @param inPlayerId
	 *            playerID to seek
	 * @param inOffset
	 *            offset to seek to
	 */
	public static void seekToInternal(String inPlayerId, long inOffset, boolean inSendProgressEvent) {
		// Clamps to the duration when one is known, so 130,000 with a duration of 120,000 becomes
		// 120,000. Negative offsets are passed through.
		long duration = UVPAPI.getInstance().getDuration(inPlayerId);
		if (duration > 0 && inOffset > duration) {
			inOffset = duration;
		}

		VideoPlayer player = getPlayer(inPlayerId);
		if (player != null) {
			player.seekTo(inOffset, inSendProgressEvent);

			// remember the seek offset for on-demand and live DVR content: a player prepared again
			// (full screen) resumes there, not where the playback thread last recorded
            VideoPlayer.VideoData videoData = getVideoData(inPlayerId);
            if (videoData != null && (!videoData.getLiveFlag() || isDVR(inPlayerId))) {
                videoData.setMetadata(Util.getInternalMethodKeyTag(),
                        602, inOffset);
            }

			if (inSendProgressEvent) {
				sendEventNotification(new UVPEvent(inPlayerId, 12, 29));
			}
		}
	}

	/**
	 * Sends ad quartile events
	 * 
	 * @param inPlayerId
	 *            playerID sending event from
	 * @param inEventNotification
	 *            quartile sub type of the event to send
	 */
	public static void sendAdQuartileEvent(String inPlayerId, int inEventNotification) {
		// Sends event type 1 with the quartile as its subtype.
		sendEventNotification(new UVPEvent(inPlayerId, 1, inEventNotification));
	}

	/**
	 * Distributes an event notification
	 * 
	 * @param inEvent
	 *            event notification to be distributed
	 */
	public static void sendEventNotification(UVPEvent inEvent) {
		// Types 10 and 15 set "UVP.playbackDone_" for the player to true and type 7 sets it to
		// false. This happens before the event is published, so listeners already see the updated
		// flag.
		switch (inEvent.getType()) {
		case 10:
		case 15:
			ObjectStore.getInstance().put(
					concatenate("UVP.playbackDone_",
							inEvent.getPlayerId()), true);
			break;
		case 7:
			ObjectStore.getInstance().put(
					concatenate("UVP.playbackDone_",
							inEvent.getPlayerId()), false);
			break;
		default:
			break;
		}
		EventDistributor.getInstance().publish(inEvent);
	}

    /**
     * Sending progress event and setting its sub type based on if in adplayer
     * 
     * @param inEvent
     *            progress event
     * @param inVideoData
     *            video data of the content
     * @param inPlayerState
     *            current state of player
     * @param inPosition
     *            current position for player
     * @return player position
     */
    public static long sendProgressEvent(UVPEvent inEvent, VideoPlayer.VideoData inVideoData, int inPlayerState,
            long inPosition) {
        // For live content in player state 3, the returned position is one more than the input;
        // the event itself is not changed by that.
        if (inVideoData.getLiveFlag() && inPlayerState == 3) {
            inPosition = inPosition + 1;
        }

        // Based on if we are in ad or not set type
		inEvent.setSubType(Util.getInternalMethodKeyTag(), UVPAPI.getInstance().isInAd(
		        inEvent.getPlayerId()) ? 30 : 31);
		sendEventNotification(inEvent);

		// The first content progress event after "UVP.contentStart_" is set also sends event 43,
		// subtype 8, and removes the flag, so that extra event is sent once per content start.
		if (inEvent.getSubType() == 31 && ObjectStore.getInstance().get(concatenate("UVP.contentStart_", inEvent.getPlayerId())) != null) {
			sendEventNotification(new UVPEvent(inEvent.getPlayerId(), 43, 8));
			ObjectStore.getInstance().remove(concatenate("UVP.contentStart_",inEvent.getPlayerId()));
		}

        return inPosition;
    }

	/**
	 * Sets the maximum resolution of a player
	 * 
	 * @param inPlayerId
	 *            player ID to set resolutions with
	 * @param inResolution
	 *            resolution to be set
	 */
	public static void setMaximumResolution(String inPlayerId, long inResolution) {
		// Picks the highest bitrate among tracks whose height is positive and at most
		// inResolution. Tracks at 480/1.2M, 720/2.5M and 1080/5M with 720 give 2.5M. A resolution
		// of zero or less leaves -1.
		try {
			int trackCount = UVPAPI.getInstance().getVideoTrackCount(inPlayerId);
			if (trackCount > 0) {
				long selectedBitRate = -1;
				if (inResolution > 0) {
					for (int i = 0; i < trackCount; i++) {
						TrackFormat format = UVPAPI.getInstance().getVideoTrackFormat(inPlayerId, i);
						if (format != null) {
							int height = format.getHeight();
							long bitrate = format.getBitrate();
							if (height > 0 && height <= inResolution && bitrate > selectedBitRate) {
								selectedBitRate = bitrate;
							}
						}
					}
				}

				// Nothing to do when the maximum is already set
				Object maxBitrateObj = ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_", inPlayerId));
				// Returns early when the stored maximum already equals the scaled value of the
				// chosen bitrate; this also skips storing the resolution below.
				if (maxBitrateObj != null && ((Long) maxBitrateObj).longValue() == getBandwidthFactor(selectedBitRate)) {
					return;
				}
				if (UVPAPI.getInstance().isDebugMode()) {
			        LogManager.getInstance().debug(TAG,
							concatenate("Setting Selected Bitrate: ", selectedBitRate));
				}

				// If resolution and bit rate has a value then set but if
				// resolution has value and bit rate does not then we were
				// not able to find anything to set so we should just turn
				// off the resolution feature
				if (inResolution > 0 && selectedBitRate > 0) {
					UVPAPI.getInstance().setMaximumBitrate(inPlayerId, selectedBitRate);
				} else if (inResolution < 0) {
					// A negative resolution removes the limit with -1. A resolution of zero only
					// logs.
					UVPAPI.getInstance().setMaximumBitrate(inPlayerId, -1);
				} else if (UVPAPI.getInstance().isDebugMode()) {
			        LogManager.getInstance().debug(TAG, "No Resolutions specified in Tracks");
				}
			}

			ObjectStore.getInstance().put(concatenate("UVP.maxResolution_", inPlayerId), inResolution);
		} catch (Exception e) {
			// ignore, just trying to set the maximum resolution
		}
	}

	/**
	 * Sets the player in the player object list
	 * 
	 * @param inPlayerId
	 *            playerId to be set
	 * @param inPlayer
	 *            player to be set
	 */
	public static void setPlayer(String inPlayerId, VideoPlayer inPlayer) {
		// Creates the shared player map on first use. A null player removes the id, which is how
		// unloadPlayer drops a player.
		if (inPlayerId == null) return;
		Map<String, VideoPlayer> playerHolder = null;
		Object object = ObjectStore.getInstance().get("UVP.players");
		if (object == null) {
			playerHolder = new HashMap<>();
			ObjectStore.getInstance().put("UVP.players", playerHolder);
		} else {
			playerHolder = (Map<String, VideoPlayer>) object;
		}
		if (inPlayer == null) {
			playerHolder.remove(inPlayerId);
		} else {
			playerHolder.put(inPlayerId, inPlayer);
		}
	}

	/**
	 * Sets saved player position for a given player ID
	 * 
	 * @param inPlayerId
	 *            player ID to save position for
	 * @param inPosition
	 *            position to save for player
	 */
	public static void setPlayerPosition(String inPlayerId, long inPosition) {
		// Saved for getPlayerPosition.
		ObjectStore.getInstance().put(concatenate("UVP.uvpApi.PlayerPosition_", inPlayerId), inPosition);
	}

	/**
	 * Sets player thread flag
	 * 
	 * @param inPlayerId
	 *            playerID to set player thread flag
	 * @param inPlayerDone
	 *            boolean telling if player is done
	 */
	public static void setPlayerThreadFlag(String inPlayerId, boolean inPlayerDone) {
		// Stored under "UVP.playerDone_", a key separate from the "UVP.playbackDone_" flag that
		// sendEventNotification maintains.
		ObjectStore.getInstance().put(concatenate("UVP.playerDone_", inPlayerId), inPlayerDone);
	}

	/**
	 * Sets the start player flag in the objectStore
	 * 
	 * @param inPlayerId
	 *            playerId for the video state
	 * @param inStartPlayer
	 *            boolean state of start player
	 */
	public static void setStartPlayer(String inPlayerId, boolean inStartPlayer) {
		// Read back by isStartPlayer, which defaults to true.
		ObjectStore.getInstance().put(concatenate("UVP.resourceProviderRouter.startPlayer_", inPlayerId), inStartPlayer);
	}

	/**
	 * sets the status of the thread
	 * 
	 * @param inPlayerId
	 *            played id that is using the thread
	 * @param inMethodName
	 *            name of the method running the thread
	 * @param inThreadStarted
	 *            boolean telling if thread started or not
	 */
	public static void setThreadActive(String inPlayerId, String inMethodName, boolean inThreadStarted) {
		// The key puts the method name before the player id, matching isThreadActive.
		ObjectStore.getInstance().put(concatenate("UVP.videoPlayer.thread_", inMethodName, "_",
				inPlayerId), inThreadStarted);
	}

	/**
	 * Sets video data
	 * 
	 * @param inPlayerId
	 *            player Id set with video data
	 * @param inVideoData
	 *            video data to store
	 */
	public static void setVideoData(String inPlayerId, VideoPlayer.VideoData inVideoData) {
		// getVideoData reads this key; a null value stores null.
		ObjectStore.getInstance().put(
				concatenate("UVP.videoData_", inPlayerId), inVideoData);
	}

	/**
	 * Sets volume for all currently active player
	 * 
	 * @param inVolumeLevel
	 *            volume level to set players at
	 * @param inMuteEnabled
	 *            boolean telling if mute should be enable or disabled
	 */
	public static void setVolumeLevel(int inVolumeLevel, boolean inMuteEnabled) {

		// With mute, every player gets volume 0. Otherwise each player gets the lower of
		// inVolumeLevel and its own stored volume, so a stored 40 with a request of 70 gives 40. A
		// failure on one player is logged and the others are still set.
		List<VideoPlayer> list = PlaybackManager.getInstance().getPlayerList();
		if (list != null) {
			for (VideoPlayer player : list) {
				try {
					if (inMuteEnabled) {
						player.setVolume(0, 0);
					} else {
						Object object = ObjectStore.getInstance().get(
								concatenate("UVP.volumeLevel_",
										player.getPlayerId()));
						int volumeLevel =
								(object != null && ((Integer) object) < inVolumeLevel) ? (Integer) object
										: inVolumeLevel;
						player.setVolume(volumeLevel, volumeLevel);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
				        LogManager.getInstance().error(TAG,
								concatenate("Exception (135): ", e.getMessage()));
					}
				}
			}
		}
	}

	/**
	 * Determines if additional statistics should be collected by testing the
	 * event type and the class of its error
	 * 
	 * @param inEvent
	 * @return true if additional stats should be collected
	 */
	public static boolean shouldGatherAdditionalStats(UVPEvent inEvent) {

		// True only for event type 9 whose error has error class 100.
		if (inEvent.getType() == 9 && inEvent.getError() != null 
			 && inEvent.getError().getErrorClass() == 100) {
			return true;
		}
		
		return false;
	}

	/**
	 * Removes stored runnable and stops calling thread
	 * 
	 * @param inRunnable
	 *            post runnable to stop
	 */
	public static void stopRunnable(PostRunnable inRunnable) {
		// Handler.removeCallbacks removes only pending posts of that Runnable; one that is already
		// running is not interrupted.
		try {
			if (inRunnable != null && inRunnable.getHandler() != null
					&& inRunnable.getHandler() != null) {
				inRunnable.getHandler().removeCallbacks(inRunnable.getRunnable());
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Stop Runnable Failure: ", e.getMessage()));
			}
		}
	}

	/**
	 * Unloads a player for a specific player ID
	 * 
	 * @param inPlayerId
	 *            playerId that is being unloaded
	 */
	public static void unloadPlayer(String inPlayerId) {
		// Order: PlaybackManager state is reset first, then the player is dropped from the shared
		// map, then the API unloads it. An API failure is only logged.
		PlaybackManager.getInstance().reset(inPlayerId);
		setPlayer(inPlayerId, null);
		try {
			UVPAPI.getInstance().unload(inPlayerId);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (40): ", e.getMessage()));
			}
		}
	}

	/**
	 * Follows HTTP redirects of a resource URL and returns the final URL
	 */
	public static String followRedirects2(String playerId, final String inUserAgent, String inResourceURL,
			int inRedirectCount,
			int inTimeout) {

		// Follows 301, 302 and 303 responses by recursion, lowering inRedirectCount each hop and
		// returning the URL unrequested once it is below zero. A 200 returns the final URL the
		// connection reports. Any other status or an error returns the last URL tried.
		// HttpURLConnection follows some redirects itself by default, so getURL can differ from
		// the URL requested.
		if (inResourceURL == null) {
			return null;
		}

		inResourceURL = addProtocol(playerId, inResourceURL);
		if (inRedirectCount < 0) {
			return inResourceURL;
		}

		if (UVPAPI.getInstance().isDebugMode()) {
	        LogManager.getInstance().debug(TAG,
					concatenate("Following Redirect: ", inResourceURL));
		}
		HttpURLConnection urlConnection = null;

		try {
			urlConnection = (HttpURLConnection) new URL(inResourceURL)
					.openConnection();
			urlConnection.setConnectTimeout(inTimeout);
			urlConnection.setReadTimeout(inTimeout);
			urlConnection.addRequestProperty("Accept-Language",
					"en-US,en;q=0.8");
			// Asks the server to close the connection after the response; the connection is also
			// disconnected in finally.
			urlConnection.addRequestProperty("Connection", "Close");
			if (inUserAgent != null) {
				urlConnection.addRequestProperty("User-Agent", inUserAgent);
			}

			int responseCode = urlConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inResourceURL = addProtocol(playerId, urlConnection
						.getURL().toString());
				return inResourceURL;
			} else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
					|| responseCode == HttpURLConnection.HTTP_MOVED_PERM
					|| responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
					
				// The Location value goes through addProtocol, so a protocol-relative location
				// gets a scheme before the next hop.
				inResourceURL = addProtocol(playerId, urlConnection
						.getHeaderField("Location"));
				return followRedirects2(playerId, inUserAgent, inResourceURL, inRedirectCount - 1,
						inTimeout);
			}
		} catch (Exception e) {
			// Ignore Exceptions
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
				urlConnection = null;
			}
		}
		return inResourceURL;
	}

	/**
	 * Copies playback statistics into the metadata of the video data, using 0
	 * for missing numeric values
	 * 
	 * @param inVideoData
	 */
	public static void updatePlaybackStatistics(VideoPlayer.VideoData inVideoData,
			PlaybackStatistics inPlaybackStatistics) {
		// Copies the eleven statistics into video metadata. Missing numeric values become 0,
		// except 418 and 422, which stay null. The keys are the same as in the reverse overload
		// below.
		if (inPlaybackStatistics != null && inVideoData != null) {
			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        419, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(419)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(419))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        416, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(416)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(416))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        417, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(417)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(417))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        600,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(600)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(600))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        601,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(601)) == null ? 0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(601))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        406,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(406)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(406))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        402,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(402)) == null ? 0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(402))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        403,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(403)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(403))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        404,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(404)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(404))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        418,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(418)) == null ? null
							: Long.valueOf(((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(418))).longValue())));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        422, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(422)) == null ?
					null
					: Long.valueOf(((Long) inPlaybackStatistics.getStatistic(
							Integer.valueOf(422))).longValue())));
		}

	}

	/**
	 * Copies metadata of the video data into the playback statistics
	 * 
	 * @param inPlaybackStatistics
	 * @param inVideoData
	 */
	public static void updatePlaybackStatistics(PlaybackStatistics inPlaybackStatistics,
			VideoPlayer.VideoData inVideoData) {
		// Copies the same eleven keys back as raw values, nulls included.
		if (inPlaybackStatistics != null && inVideoData != null) {
			inPlaybackStatistics.setStatistic(419,
			        inVideoData.getMetadata(Integer.valueOf(419)));
			inPlaybackStatistics.setStatistic(416,
			        inVideoData.getMetadata(Integer.valueOf(416)));
			inPlaybackStatistics.setStatistic(417,
			        inVideoData.getMetadata(Integer.valueOf(417)));
			inPlaybackStatistics.setStatistic(600,
			        inVideoData.getMetadata(Integer.valueOf(600)));
			inPlaybackStatistics.setStatistic(601,
			        inVideoData.getMetadata(Integer.valueOf(601)));
			inPlaybackStatistics.setStatistic(406,
			        inVideoData.getMetadata(Integer.valueOf(406)));
			inPlaybackStatistics.setStatistic(402,
			        inVideoData.getMetadata(Integer.valueOf(402)));
			inPlaybackStatistics.setStatistic(403,
			        inVideoData.getMetadata(Integer.valueOf(403)));
			inPlaybackStatistics.setStatistic(404,
			        inVideoData.getMetadata(Integer.valueOf(404)));
			inPlaybackStatistics.setStatistic(418,
			        inVideoData.getMetadata(Integer.valueOf(418)));
			inPlaybackStatistics.setStatistic(422,
			        inVideoData.getMetadata(Integer.valueOf(422)));
		}
	}

	/**
	 * Decodes URL
	 * 
	 * @param inString
	 *            string to be url decoded
	 * @return url decoded string
	 */
	public static String urlDecode(String inString) {
		// Decodes with Constants.CHARSET_ENCODING; "+" becomes a space. The input is returned when
		// decoding fails.
		try {
			return URLDecoder.decode(inString, Constants.CHARSET_ENCODING);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (48): ", e.getMessage()));
			}
		}
		return inString;
	}

	/**
	 * Encodes URL
	 * 
	 * @param inString
	 *            string to be url encoded
	 * @return url encoded string
	 */
	public static String urlEncode(String inString) {
		// Form-style encoding, so spaces become "+". getAdTagParameters uses this for cust_params.
		// The input is returned when encoding fails.
		try {
			return URLEncoder.encode(inString, Constants.CHARSET_ENCODING);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (49): ", e.getMessage()));
			}
		}
		return inString;
	}

	/*
	 * This method will create and return the appropriate connection pool based
	 * on the enableCdnHeaderCheck flag
	 * @return ConnectionPool
	 */
	public static ConnectionPool createConnectionPool(String playerId) {
		// Keeps at most 10 idle connections when the CDN header check is enabled for the player,
		// otherwise 20. Either way idle connections live for 20 s.
		Object object = ObjectStore.getInstance().get(
				concatenate("UVP.enableCdnHeaderCheck_", playerId));
		if (object != null) {
			if ((Boolean) object) {
				return new ConnectionPool(10, 20000L, TimeUnit.MILLISECONDS);
			}
		}
		return new ConnectionPool(20, 20000L, TimeUnit.MILLISECONDS);
	}

    /**
     * <p>Validate Resource Configuration. All errors are returned in a single list.</p>
     *
     * @param token                 Key checked for use of an external downloader.
     * @param resourceConfiguration ResourceConfiguration instance. This should be the value entered for the
     *                              Video Player.
     * @return List of errors. null is returned if resourceConfiguration is null or already validated.
     * An empty list is returned if no errors are present.
     */
    public static List<String> validateResourceConfiguration(String token,
                                                             ResourceConfiguration resourceConfiguration) {
        // Checks the types of known metadata keys, fills defaults for many absent ones and applies
        // provider-specific requirements. Errors are collected in a list, not thrown. The
        // configuration is then marked validated, so a later call returns null even when errors
        // were found.
        if (resourceConfiguration == null) {
            return null;
        }
        // A configuration already marked validated gives null, not an empty list.
        if (resourceConfiguration.isValidated()) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        if (resourceConfiguration.getContext() == null) {
            list.add("Expected Context");
        }
        if (resourceConfiguration.getProvider() == 0) {
            list.add("Expected Resource Provider");
        }
        if (resourceConfiguration.getMetadata(640) != null) {
            if (!(resourceConfiguration.getMetadata(640) instanceof Boolean)) {
                list.add("'USE_CUSTOM_PLAYER' must be Boolean");
            }
        } else {
            // Defaults are written as each key is checked, even when other keys already have
            // errors.
            resourceConfiguration.setMetadata(640, false);
        }
        if (resourceConfiguration.getMetadata(641) != null) {
            if (!(resourceConfiguration.getMetadata(641) instanceof Boolean)) {
                list.add("'DISABLE_DOLBY_AUDIO' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(658) != null) {
            if (!(resourceConfiguration.getMetadata(658) instanceof Boolean)) {
                list.add("'ENABLE_EMBEDDED_CAPTIONS_FOR_NON_LIVE' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(659) != null) {
            if (!(resourceConfiguration.getMetadata(659) instanceof Boolean)) {
                list.add("'LIMIT_INNOVID_INTERACTIVITY' must be Boolean");
            } else {
                if ((Boolean) resourceConfiguration.getMetadata(659)) {
                    LogManager.getInstance().warn(TAG, "Limiting Innovid Interactivity");
                }
            }
        } else {
            resourceConfiguration.setMetadata(659, false);
        }
        if (resourceConfiguration.getMetadata(643) != null) {
            if (!(resourceConfiguration.getMetadata(643) instanceof Boolean)) {
                list.add("'DISABLE_MANIFEST_CACHE' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(644) != null) {
            if (!(resourceConfiguration.getMetadata(644) instanceof Boolean)) {
                list.add("'MOBILE' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(630) == null) {
            resourceConfiguration.setMetadata(630, true);
        } else if (!(resourceConfiguration.getMetadata(630) instanceof Boolean)) {
            list.add("'OMID_AD' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(653) != null) {
            if (!(resourceConfiguration.getMetadata(653) instanceof Boolean)) {
                list.add("'HDR_FILTER' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(652) == null) {
            resourceConfiguration.setMetadata(652, true);
        } else if (!(resourceConfiguration.getMetadata(652) instanceof Boolean)) {
            list.add("'REMAIN_IN_PLAYBACK_STATE' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(631) != null) {
            if (!(resourceConfiguration.getMetadata(631) instanceof ViewGroup)) {
                list.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (resourceConfiguration.getMetadata(635) != null) {
            boolean bInvalid = true;
            // verify all contents are views.
            if (resourceConfiguration.getMetadata(635) instanceof java.util.List) {
                bInvalid = false;
                java.util.List overlays = (java.util.List) resourceConfiguration.getMetadata(635);
                for (Object object : overlays) {
                    if (!(object instanceof View)) {
                        bInvalid = true;
                        break;
                    }
                }
            }
            if (bInvalid) {
                list.add("'AD_UI_OVERLAYS' must be a List of Views");
            }
        }
        if (resourceConfiguration.getMetadata(639) != null) {
            if (!(resourceConfiguration.getMetadata(639) instanceof String)) {
                list.add("'STREAM_ACTIVITY_MONITOR_ID' must be String");
            }
        }

        if (resourceConfiguration.getMetadata(651) != null) {
            if (!(resourceConfiguration.getMetadata(651) instanceof String)) {
                list.add("'AUTH_TOKEN' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(632) != null) {
            if (!(resourceConfiguration.getMetadata(632) instanceof Boolean)) {
                list.add("'AUTO_RELOAD' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(633) != null) {
            if (!(resourceConfiguration.getMetadata(633) instanceof Integer)) {
                list.add("'AUTO_RELOAD_INTERVAL' must be Integer");
            }
        }

        if (resourceConfiguration.getMetadata(631) != null) {
            if (!(resourceConfiguration.getMetadata(631) instanceof ViewGroup)) {
                list.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (resourceConfiguration.getMetadata(628) == null) {
            resourceConfiguration.setMetadata(628, false);
        } else if (!(resourceConfiguration.getMetadata(628) instanceof Boolean)) {
            list.add("'MUTED_AD_PLAY' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(629) == null) {
            resourceConfiguration.setMetadata(629, null);
        } else if (!(resourceConfiguration.getMetadata(629) instanceof String)) {
            list.add("'MUTED_AD_SZ_OVERRIDE' must be String");
        }
        if (resourceConfiguration.getMetadata(611) == null) {
            resourceConfiguration.setMetadata(611, true);
        } else if (!(resourceConfiguration.getMetadata(611) instanceof Boolean)) {
            list.add("'AUTO_PLAY' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(623) == null) {
            resourceConfiguration.setMetadata(623, false);
        } else if (!(resourceConfiguration.getMetadata(623) instanceof Boolean)) {
            list.add("'ONLINE_DRM_KEYS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(613) == null) {
            resourceConfiguration.setMetadata(613, false);
        } else if (!(resourceConfiguration.getMetadata(613) instanceof Boolean)) {
            list.add("'DISABLE_POSTROLL_AD' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(612) == null) {
            resourceConfiguration.setMetadata(612, true);
        } else if (!(resourceConfiguration.getMetadata(612) instanceof Boolean)) {
            list.add("'SKIPPABLE_ADS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(400) == null) {
            resourceConfiguration.setMetadata(400, false);
        } else if (!(resourceConfiguration.getMetadata(400) instanceof Boolean)) {
            list.add("'LIVE' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(647) == null) {
            resourceConfiguration.setMetadata(647, false);
        } else if (!(resourceConfiguration.getMetadata(647) instanceof Boolean)) {
            list.add("'DRM_KEY_ROTATION' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(648) == null) {
            resourceConfiguration.setMetadata(648, false);
        } else if (!(resourceConfiguration.getMetadata(648) instanceof Boolean)) {
            list.add("'ENABLE_PRIVACY' must be Boolean");
        }

        // Key 400 was given a default above, so it is not null here. Live content clears 607,
        // which is validated below as 'RESUME_POSITION'.
        if ((Boolean) resourceConfiguration.getMetadata(400)) {
            resourceConfiguration.setMetadata(607, null);
        }
        if (resourceConfiguration.getMetadata(108) == null) {
            resourceConfiguration.setMetadata(108, -1L);
        } else if (!(resourceConfiguration.getMetadata(108) instanceof Long)) {
            list.add("'DURATION' must be Long");
        }

        if (resourceConfiguration.getMetadata(602) == null) {
            resourceConfiguration.setMetadata(602, true);
        } else if (!(resourceConfiguration.getMetadata(602) instanceof Boolean)) {
            list.add("'PLAY_PREROLL' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(626) == null) {
            resourceConfiguration.setMetadata(626, false);
        } else if (!(resourceConfiguration.getMetadata(626) instanceof Boolean)) {
            list.add("'EXTERNAL_DOWNLOADER' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(645) == null) {
            resourceConfiguration.setMetadata(645, false);
        } else if (!(resourceConfiguration.getMetadata(645) instanceof Boolean)) {
            list.add("'ENABLE_SEEK_THUMBNAILS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(622) != null) {
            if (!(resourceConfiguration.getMetadata(622) instanceof Map<?, ?>)) {
                list.add("'AD_PARAMS' must be Map<String,String>");
            }
        }

        if (resourceConfiguration.getMetadata(103) != null) {
            if (!(resourceConfiguration.getMetadata(103) instanceof String)) {
                list.add("'URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(110) != null) {
            if (!(resourceConfiguration.getMetadata(110) instanceof String)) {
                list.add("'ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(107) != null) {
            if (!(resourceConfiguration.getMetadata(107) instanceof String)) {
                list.add("'NAME' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(106) != null) {
            if (!(resourceConfiguration.getMetadata(106) instanceof String)) {
                list.add("'TITLE' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(100) != null) {
            if (!(resourceConfiguration.getMetadata(100) instanceof String)) {
                list.add("'P_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(600) != null) {
            if (!(resourceConfiguration.getMetadata(600) instanceof String)) {
                list.add("'AD_TAG_URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(105) != null) {
            if (!(resourceConfiguration.getMetadata(105) instanceof String)) {
                list.add("'CLOSED_CAPTION_LANGUAGE' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(104) != null) {
            if (!(resourceConfiguration.getMetadata(104) instanceof String)) {
                list.add("'CLOSED_CAPTION_URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(202) != null) {
            if (!(resourceConfiguration.getMetadata(202) instanceof String)) {
                list.add("'PLATFORM_URL' must be String");
            }
        }

        if (resourceConfiguration.isVr360()) {
            if (resourceConfiguration.getMetadata(900) == null) {
                resourceConfiguration.setMetadata(900, false);
            } else if (!(resourceConfiguration.getMetadata(900) instanceof Boolean)) {
                list.add("'VR360_3D' must be Boolean");
            }
        }

        if (resourceConfiguration.getMetadata(604) != null) {
            if (!(resourceConfiguration.getMetadata(604) instanceof Integer)) {
                list.add("'DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean ed = Util.isExternalDownloader(token);
                // DRM URL is only checked without an external downloader and without an EXTERNAL_DOWNLOADER value
                if ((ed || resourceConfiguration.getMetadata(626) == null)
                        && !ed) {
                    int drmType = (int) resourceConfiguration.getMetadata(604);
                    switch (drmType) {
                        case 1:
                            if (resourceConfiguration.getMetadata(603) == null) {
                                list.add("'DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (resourceConfiguration.getMetadata(603) == null) {
                                list.add("'DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                        default:
                            break;
                    }

                }
            }
        } else {
            // An absent DRM type becomes 0, which isDrmSupported treats as no DRM.
            resourceConfiguration.setMetadata(604, 0);
        }
        if (resourceConfiguration.getMetadata(655) != null) {
            if (!(resourceConfiguration.getMetadata(655) instanceof Integer)) {
                list.add("'FALLBACK_DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean ed = Util.isExternalDownloader(token);
                if ((ed || resourceConfiguration.getMetadata(626) == null)
                        && !ed) {
                    int drmType = (int) resourceConfiguration.getMetadata(655);
                    switch (drmType) {
                        case 1:
                            if (resourceConfiguration.getMetadata(654) == null) {
                                list.add("'FALLBACK_DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (resourceConfiguration.getMetadata(654) == null) {
                                list.add("'FALLBACK_DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // An absent fallback DRM type likewise becomes 0.
            resourceConfiguration.setMetadata(655, 0);
        }


        if (resourceConfiguration.getMetadata(605) != null) {
            if (!(resourceConfiguration.getMetadata(605) instanceof Map<?, ?>)) {
                list.add("'DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(606) != null) {
            if (!(resourceConfiguration.getMetadata(606) instanceof Map<?, ?>)) {
                list.add("'DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(656) != null) {
            if (!(resourceConfiguration.getMetadata(656) instanceof Map<?, ?>)) {
                list.add("'FALLBACK_DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(657) != null) {
            if (!(resourceConfiguration.getMetadata(657) instanceof Map<?, ?>)) {
                list.add("'FALLBACK_DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(101) != null) {
            if (!(resourceConfiguration.getMetadata(101) instanceof String)) {
                list.add("'MPX_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(300) != null) {
            if (!(resourceConfiguration.getMetadata(300) instanceof String)) {
                list.add("'PARTNER' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(301) != null) {
            if (!(resourceConfiguration.getMetadata(301) instanceof String)) {
                list.add("'SUBSCRIPTION_LEVEL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(302) != null) {
            if (!(resourceConfiguration.getMetadata(302) instanceof String)) {
                list.add("'SUBSCRIPTION_STATUS' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(303) != null) {
            if (!(resourceConfiguration.getMetadata(303) instanceof String)) {
                list.add("'USER_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(109) != null) {
            if (!(resourceConfiguration.getMetadata(109) instanceof String)) {
                list.add("'PPID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(601) != null) {
            if (!(resourceConfiguration.getMetadata(601) instanceof String)) {
                list.add("'CUSTOM_PARAMS' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(401) == null) {
            resourceConfiguration.setMetadata(401, false);
        } else if (!(resourceConfiguration.getMetadata(401) instanceof Boolean)) {
            list.add("'VOLUME_MUTE' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(642) == null) {
            resourceConfiguration.setMetadata(642, true);
        } else if (!(resourceConfiguration.getMetadata(642) instanceof Boolean)) {
            list.add("'DISABLE_PREMIUM_AUDIO_FOR_ADS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(101) != null) {
            if (!(resourceConfiguration.getMetadata(101) instanceof String)) {
                list.add("'MPX_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(607) != null) {
            if (!(resourceConfiguration.getMetadata(607) instanceof Integer)) {
                list.add("'RESUME_POSITION' must be Integer");
            }
        }
        if (resourceConfiguration.getMetadata(608) != null) {
            if (!(resourceConfiguration.getMetadata(608) instanceof String)) {
                list.add("'DEFAULT_AD_CLICKTHROUGH' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(305) != null) {
            if (!(resourceConfiguration.getMetadata(305) instanceof String)) {
                list.add("'APP_SECTION' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(304) != null) {
            if (!(resourceConfiguration.getMetadata(304) instanceof String)) {
                list.add("'NETWORK' must be String");
            }
        }

        if (resourceConfiguration.getMetadata(614) != null) {
            if (!(resourceConfiguration.getMetadata(614) instanceof Boolean)) {
                list.add("'CLEAR_LAST_VIDEO_FRAME' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(615) != null) {
            if (!(resourceConfiguration.getMetadata(615) instanceof Boolean)) {
                list.add("'OFFLINE_PLAYBACK' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(616) != null) {
            if (!(resourceConfiguration.getMetadata(616) instanceof Boolean)) {
                list.add("'OFFLINE_DOWNLOAD' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(646) != null) {
            if (!(resourceConfiguration.getMetadata(646) instanceof Integer)) {
                list.add("'CONTENT_TYPE' must be CONTENT_TYPE_HLS or CONTENT_TYPE_DASH");
            }
        }
        if (resourceConfiguration.getMetadata(649) != null) {
            if (!(resourceConfiguration.getMetadata(649) instanceof String)) {
                list.add("'SEEK_THUMBNAIL_URL' must be String");
            }
        }

        // Provider numbers as the messages name them: 1 URL, 2 platform, 4 IMA, 5 DAI and 6 VAST;
        // any other provider gets no extra checks.
        switch (resourceConfiguration.getProvider()) {
            case 1:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(103) == null) {
                    list.add("URL is required for URL_PROVIDER");
                }
                break;
            case 2:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(100) == null) {
                    list.add("P_ID is required for PLATFORM_PROVIDER");
                }
                break;
            case 4:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(103) == null &&
                        resourceConfiguration.getMetadata(600) == null) {
                    list.add("URL or P_ID or AD_TAG_URL is required for IMA_PROVIDER");
                }
                break;
            case 6:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(103) == null &&
                        resourceConfiguration.getMetadata(600) == null) {
                    list.add("URL or P_ID or AD_TAG_URL is required for VAST_PROVIDER");
                }
                break;
            case 5:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(201) == null) {
                    list.add("Expected 'API_KEY' for DAI_PROVIDER");
                } else if (!(resourceConfiguration.getMetadata(201) instanceof String)) {
                    list.add("'API_KEY' must be String");
                }
                if (resourceConfiguration.getMetadata(102) != null) {
                    if (!(resourceConfiguration.getMetadata(102) instanceof String)) {
                        list.add("'DAI_ID' must be String");
                    }
                }
                if (resourceConfiguration.getMetadata(111) != null) {
                    if (!(resourceConfiguration.getMetadata(111) instanceof String)) {
                        list.add("'VIDEO_SOURCE_ID' must be String");
                    }
                }
                if (resourceConfiguration.getMetadata(634) != null) {
                    if (!(resourceConfiguration.getMetadata(634) instanceof Boolean)) {
                        list.add("'CDN_CHECK' must be Boolean");
                    }
                }

                //noinspection ConstantConditions
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(102) == null) {
                    list.add("DAI_ID or P_ID is required for DAI_PROVIDER");
                }
                //noinspection ConstantConditions
                if ((Boolean) resourceConfiguration.getMetadata(400) == false) { // VOD
                    if (resourceConfiguration.getMetadata(111) == null) {
                        list.add("VIDEO_SOURCE_ID is required for DAI_PROVIDER Non-Live");
                    }
                }
                break;
            default:
                break;
        }

        // The key tag authorizes the setter. From now on validation is skipped for this object.
        resourceConfiguration.setValidated(Util.getInternalMethodKeyTag(), true);

        return list;
    }

    // Assorted utility methods.

    public static Map<String, Boolean> getDisplayCapabilities(Context context){
        // Returns a map holding only true entries. UHD is added when the current display mode is
        // at least 3840 by 2160, and DOLBYVISION, HDR10, HDR10+ and HLG come from the supported
        // HDR types. On an error, whatever was gathered so far is returned. Both callers call this
        // only at API 24 and above.
        Map<String, Boolean> display_capabilities = new HashMap<>();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if(display != null) {
                    // Height part of the "WIDTHxHEIGHT" UHD resolution
                    String UHD_phy_height = "3840x2160".substring(5);
                    // Display.getMode needs API 23 and getHdrCapabilities needs API 24.
                    Display.Mode mode = display.getMode();
                    if (mode != null) {
                        if (mode.getPhysicalWidth() >= Integer.parseInt("3840")
                                && mode.getPhysicalHeight() >= Integer.parseInt(UHD_phy_height)) {
                            display_capabilities.put("UHD", true);
                        }
                    }
                    Display.HdrCapabilities hdr = display.getHdrCapabilities();
                    if (hdr != null) {
                        int[] hdrTypes = hdr.getSupportedHdrTypes();
                        if (hdrTypes != null) {
                            for (int t: hdrTypes) {
                                switch(t) {
                                    case Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION:
                                        display_capabilities.put("DOLBYVISION", true);
                                        break;
                                    case Display.HdrCapabilities.HDR_TYPE_HDR10:
                                        display_capabilities.put("HDR10", true);
                                        break;
                                    case Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS:
                                        display_capabilities.put("HDR10+", true);
                                        break;
                                    case Display.HdrCapabilities.HDR_TYPE_HLG:
                                        display_capabilities.put("HLG", true);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
        }
        return display_capabilities;
    }

    /**
     * Returns a map of the supported video and audio codecs, DRM schemes, HDR types and UHD support.
     * @return Map of capability groups to the supported values in each
     */
    public static Map<String, List<String>> getCodecCapabilities(Context context)
    {
        // Uses the static per-index codec list. Each decoder mime type is reduced to a family
        // name: video to MP4, 3GPP, AVC, VP8, HEVC or VP9, and audio to MP3 (plus MP2), 3GPP,
        // VORBIS or ATMOS. Duplicates are skipped. The map also gets DRM, HDR and UHD lists.
        Map<String, List<String>> platformInfos = new HashMap<>();
        List<String> audioCodecs = new ArrayList<>();
        List<String> videoCodecs = new ArrayList<>();
        List<String> drmCodecs = new ArrayList<>();
        List<String> hdrCodecs = new ArrayList<>();
        List<String> uhdCodecs = new ArrayList<>();

        int maxChannels = -1;

        int numInfos = MediaCodecList.getCodecCount();
        for (int i = 0; i < numInfos; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                String[] supportedTypes = info.getSupportedTypes();
                for (int k = 0; k < supportedTypes.length; k++) {
                    String codecID = "";
                    if(isVideoMimeType(supportedTypes[k]))
                    {
                        codecID = supportedTypes[k];
                        codecID = codecID.toUpperCase();
                        if(codecID.startsWith("VIDEO/"))
                        {
                            codecID = codecID.substring(6);
                        }

                        // The first matching test wins, so the order matters; "video/mp4v-es"
                        // gives MP4, and "video/x-vnd.on2.vp9" is upper-cased and gives VP9.
                        if(codecID.contains("MP4"))
                        {
                            codecID = "MP4";
                        }
                        else if(codecID.contains("3GPP"))
                        {
                            codecID = "3GPP";
                        }
                        else if(codecID.contains("AVC"))
                        {
                            codecID = "AVC";
                        }
                        else if(codecID.contains("VP8"))
                        {
                            codecID = "VP8";
                        }
                        else if(codecID.contains("HEVC"))
                        {
                            codecID = "HEVC";
                        }
                        else if(codecID.contains("VP9"))
                        {
                            codecID = "VP9";
                        }
                        else
                        {
                            codecID = "";
                        }

                        if(!codecID.equals("") && !videoCodecs.contains(codecID))
                        {
                            videoCodecs.add(codecID);
                        }

                    }
                    else if(isAudioMimeType(supportedTypes[k]))
                    {
                        codecID = supportedTypes[k];
                        codecID = codecID.toUpperCase();
                        if(codecID.startsWith("AUDIO/"))
                        {
                            codecID = codecID.substring(6);
                        }

                        // Any MP4A type is listed as "MP3", and "MP2" is added right after it the
                        // first time. JOC and TRUE-HD types are both reported as ATMOS.
                        if(codecID.contains("MP4A"))
                        {
                            codecID = "MP3";
                        }
                        else if(codecID.contains("3GPP"))
                        {
                            codecID = "3GPP";
                        }
                        else if(codecID.contains("VORBIS"))
                        {
                            codecID = "VORBIS";
                        }
                        else if(codecID.contains("JOC"))
                        {
                            codecID = "ATMOS";
                        }
                        else if(codecID.contains("TRUE-HD"))
                        {
                            codecID = "ATMOS";
                        }
                        else
                        {
                            codecID = "";
                        }

                        if(!codecID.equals("") && !audioCodecs.contains(codecID))
                        {
                            audioCodecs.add(codecID);
                            if(codecID.equals("MP3"))
                            {
                                audioCodecs.add("MP2");
                            }
                        }

                        // Track the highest input channel count across audio decoders
                        int channels = -1;
                        if(info.getCapabilitiesForType(supportedTypes[k]) != null) {
                            if(info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities() != null) {
                                channels = info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities().getMaxInputChannelCount();
                            }
                        }
                        // Keeps the highest input channel count reported by any audio decoder.
                        if(channels > -1) {
                            if(maxChannels == -1 || maxChannels < channels) {
                                maxChannels = channels;
                            }
                        }
                    }
                }
            }
        }

        // For example, decoders reporting 2, 8 and 6 channels give "CH_8". When none reports a
        // count the entry is "CH_-1".
        audioCodecs.add("CH_" + String.valueOf(maxChannels));

        platformInfos.put("VIDEO", videoCodecs);
        platformInfos.put("AUDIO", audioCodecs);

        try
        {
            // DRM schemes are probed in the order ClearKey, Widevine, PlayReady. The exception is
            // thrown only for unknown scheme numbers, so ignoring it here drops nothing.
            if(isDrmSupported(3))
            {
                drmCodecs.add("CLEARKEY");
            }
        }catch (UnSupportedException e){}
        try
        {
            if(isDrmSupported(1))
            {
                drmCodecs.add("WIDEVINE");
            }
        }catch (UnSupportedException e){}
        try
        {
            if(isDrmSupported(2))
            {
                drmCodecs.add("PLAYREADY");
            }
        }catch (UnSupportedException e){}

        platformInfos.put("DRM", drmCodecs);

        // The HDR and UHD lists go into the map before they are filled. The map holds the same
        // list objects, so the additions below still appear in the result.
        platformInfos.put("HDR", hdrCodecs);
        platformInfos.put("UHD", uhdCodecs);

        // HDR and UHD support come from the display's HDR capabilities and mode.
        if(getAPILevel() >= 24) {
            // Below API 24 the HDR and UHD lists stay empty.
            Map<String, Boolean> display_capabilities = getDisplayCapabilities(context);
            if(display_capabilities.get("DOLBYVISION") != null){
                hdrCodecs.add("DOLBYVISION");
            }
            if(display_capabilities.get("HDR10") != null){
                hdrCodecs.add("HDR10");
            }
            if(display_capabilities.get("HDR10+") != null){
                hdrCodecs.add("HDR10+");
            }
            if(display_capabilities.get("HLG") != null){
                hdrCodecs.add("HLG");
            }
            if(display_capabilities.get("UHD") != null){
                uhdCodecs.add("Y");
            }
        }

        return platformInfos;
    }

    /**
     * Same reduction and output as getCodecCapabilities, but enumerates
     * MediaCodecList(ALL_CODECS), available from API 21, which also lists codecs left out of the
     * regular list. Any enumeration error keeps what was collected so far.
     */
    public static Map<String, List<String>> getCodecCapabilitiesFallback(Context context)
    {
        Map<String, List<String>> platformInfos = new HashMap<>();
        List<String> audioCodecs = new ArrayList<>();
        List<String> videoCodecs = new ArrayList<>();
        List<String> drmCodecs = new ArrayList<>();
        List<String> hdrCodecs = new ArrayList<>();
        List<String> uhdCodecs = new ArrayList<> ();

        int maxChannels = -1;

        try {

            // ALL_CODECS also includes codecs meant for special uses such as secure or tunneled
            // playback, so the lists can be longer than the regular set.
            MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            for (MediaCodecInfo info : codecInfos) {
                if (!info.isEncoder()) {
                    String[] supportedTypes = info.getSupportedTypes();
                    for (int k = 0; k < supportedTypes.length; k++) {
                        String codecID = "";
                        if (isVideoMimeType(supportedTypes[k])) {
                            codecID = supportedTypes[k];
                            codecID = codecID.toUpperCase();
                            if (codecID.startsWith("VIDEO/")) {
                                codecID = codecID.substring(6);
                            }

                            if (codecID.contains("MP4")) {
                                codecID = "MP4";
                            } else if (codecID.contains("3GPP")) {
                                codecID = "3GPP";
                            } else if (codecID.contains("AVC")) {
                                codecID = "AVC";
                            } else if (codecID.contains("VP8")) {
                                codecID = "VP8";
                            } else if (codecID.contains("HEVC")) {
                                codecID = "HEVC";
                            } else if (codecID.contains("VP9")) {
                                codecID = "VP9";
                            } else {
                                codecID = "";
                            }

                            if (!codecID.equals("") && !videoCodecs.contains(codecID)) {
                                videoCodecs.add(codecID);
                            }

                        } else if (isAudioMimeType(supportedTypes[k])) {
                            codecID = supportedTypes[k];
                            codecID = codecID.toUpperCase();
                            if (codecID.startsWith("AUDIO/")) {
                                codecID = codecID.substring(6);
                            }

                            if (codecID.contains("MP4A")) {
                                codecID = "MP3";
                            } else if (codecID.contains("3GPP")) {
                                codecID = "3GPP";
                            } else if (codecID.contains("VORBIS")) {
                                codecID = "VORBIS";
                            } else if (codecID.contains("JOC")) {
                                codecID = "ATMOS";
                            } else if (codecID.contains("TRUE-HD")) {
                                codecID = "ATMOS";
                            } else {
                                codecID = "";
                            }

                            if (!codecID.equals("") && !audioCodecs.contains(codecID)) {
                                audioCodecs.add(codecID);
                                if (codecID.equals("MP3")) {
                                    audioCodecs.add("MP2");
                                }
                            }

                            // Track the highest input channel count across audio decoders
                            int channels = -1;
                            if (info.getCapabilitiesForType(supportedTypes[k]) != null) {
                                if (info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities() != null) {
                                    channels = info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities().getMaxInputChannelCount();
                                }
                            }
                            if (channels > -1) {
                                if (maxChannels == -1 || maxChannels < channels) {
                                    maxChannels = channels;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // The channel summary is added even when enumeration failed, giving "CH_-1" when nothing
        // was read.
        audioCodecs.add("CH_" + String.valueOf(maxChannels));

        platformInfos.put("VIDEO", videoCodecs);
        platformInfos.put("AUDIO", audioCodecs);

        try
        {
            if(isDrmSupported(3))
            {
                drmCodecs.add("CLEARKEY");
            }
        }catch (UnSupportedException e){}
        try
        {
            if(isDrmSupported(1))
            {
                drmCodecs.add("WIDEVINE");
            }
        }catch (UnSupportedException e){}
        try
        {
            if(isDrmSupported(2))
            {
                drmCodecs.add("PLAYREADY");
            }
        }catch (UnSupportedException e){}

        platformInfos.put("DRM", drmCodecs);

        platformInfos.put("HDR", hdrCodecs);
        platformInfos.put("UHD", uhdCodecs);

        // HDR and UHD support come from the display's HDR capabilities and mode.
        if(getAPILevel() >= 24) {
            Map<String, Boolean> display_capabilities = getDisplayCapabilities(context);
            if(display_capabilities.get("DOLBYVISION") != null){
                hdrCodecs.add("DOLBYVISION");
            }
            if(display_capabilities.get("HDR10") != null){
                hdrCodecs.add("HDR10");
            }
            if(display_capabilities.get("HDR10+") != null) {
                hdrCodecs.add("HDR10+");
            }
            if(display_capabilities.get("HLG") != null){
                hdrCodecs.add("HLG");
            }
            if(display_capabilities.get("UHD") != null){
                uhdCodecs.add("Y");
            }
        }

        return platformInfos;
    }

    /**
     * Converts the stored strings "http/1.1", "http/2.0" and "http/1.0" into OkHttp protocols and
     * skips other names. getHttpVersions reads the same key for display.
     */
    public static List<Protocol> getHttpProtocols(String mediaLoadId){
        Object httpProtocolsObj = ObjectStore.getInstance().get(Util.concatenate("UVP.httpVersion_", mediaLoadId));

        if(httpProtocolsObj != null) {
            List<String> httpProtocolsString = (List<String>) httpProtocolsObj;
            List<Protocol> protocols = new ArrayList<>();
            String protocolStr;
            Protocol protocol;
            for(String prot : httpProtocolsString) {
                protocolStr = prot;
                switch(protocolStr) {
                    case "http/1.1":
                        protocol = Protocol.HTTP_1_1;
                        break;
                    case "http/2.0":
                        protocol = Protocol.HTTP_2;
                        break;
                    case "http/1.0":
                        protocol = Protocol.HTTP_1_0;
                        break;
                    default:
                        continue;
                }
                protocols.add(protocol);
            }
            if(protocols.size() > 0)
                return protocols;
        }
        // With no stored list, or none that maps, the default is HTTP/1.1 plus HTTP/2.
        return Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2);
    }
}
