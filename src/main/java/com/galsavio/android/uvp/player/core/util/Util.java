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
import ja.f_2;
import ja.g0_2;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import mb.i_2;

import na.b0_2;
import na.y_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Util {

    public static final String TAG = Util.class.getName();

    public static long lastCpuCheckTime;

    public static long cueStartTime;

    public static long cueEndTime;

    public static long clickIdCounter;

    public static long cacheExpiryTime;

    public static ThumbnailEntry findThumbnailEntry(String id, long timecode) {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", id));
        if (o != null && o instanceof List<?>) {
            List<ThumbnailEntry> entries = (List<ThumbnailEntry>) o;
            if (entries.size() > 0) {
                long accumTimeCode = 0;
                for (ThumbnailEntry entry : entries) {
                    if (entry.getType() == 1) {
                        if ((entry.getDuration() + accumTimeCode) >= timecode) {
                            final i_2 rep = entry.getRepresentation();
                            if (rep == null) {
                                entry.setPosition(timecode - accumTimeCode);
                                return entry;
                            } else if (rep instanceof i_2.b_2) {
                                entry.setPosition(timecode - accumTimeCode);
                                long pattern = entry.getPosition() / entry.getDurationOfRepresentation();
                                entry.setUrl(((i_2.b_2) rep).c(entry.getStartIndex() + pattern).c(rep.c));
                                return entry;
                            } else {
                                continue;
                            }
                        }
                        accumTimeCode += entry.getDuration();
                    } else if (entry.getType() == 2) {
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

    public static boolean hasAnyAdEntry(List<Map<String, String>> adEntries) {
        for (Map<String, String> entry : adEntries) {
            if (hasAdValue(entry)) {
                return true;
            }
        }
        return false;
    }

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

    public static boolean isDrmSchemeSupported(int drmScheme) {
        if (getAPILevel() < 19) {
            return false;
        }
        try {
            // Creating the DRM instance fails for an unsupported scheme
            y_2 drmManager = null;
            switch (drmScheme) {
                case 1:
                    drmManager = y_2.z(f_2.d);
                    break;

                case 2:
                    drmManager = y_2.z(f_2.e);
                    break;

                case 3:
                    drmManager = y_2.z(f_2.c);
                    break;
            }
            if (drmManager != null) {
                drmManager.release();
            }
        } catch (b0_2 e) {
            return false;
        }
        return true;
    }

    public static ClosedCaptionCue createEmptyClosedCaptionCue() {
        return new ClosedCaptionCue(new ArrayList<>());
    }

    public static boolean isStreamFileForLevel(long level, File dir, String filename) {
        return filename.startsWith(Util.concatenate("ST_", level));
    }

    public static boolean isStreamFileName(File dir, String filename) {
        return filename.startsWith(Util.concatenate("ST_"));
    }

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

    public static TrackFormat toTrackFormat(String type, g0_2 event) {
        return mapTrackFormat(type, event);
    }

    public static Map unchangedMap(Map map) {
        return map;
    }

    public static Uri unchangedUri(Uri uri) {
        return uri;
    }

    public static Thumbnail unchangedThumbnail(Thumbnail thumbnail) {
        return thumbnail;
    }

    public static Thumbnail createThumbnail(long timecode, ThumbnailEntry entry, Bitmap bitmap) {
        return new Thumbnail(timecode, entry.getWidth(), entry.getHeight(), bitmap);
    }

    public static Boolean isTopLevelManifest(String id, Uri uri) {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.topLevelManifest_", id));
        if (o == null) {
            return false;
        }
        return o.equals(uri.toString());
    }

    public static List<List<Map<String, String>>> parseVast(String id, Context context, String strUrl, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        if (traceDepth >= traceMaxDepth) {
            return null;
        }
        ByteArrayInputStream inputStream = null;
        try {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Parse VAST: Depth=", traceDepth, "/", traceMaxDepth, " Url=", strUrl));
            }

            String vastPayload = normalizeVastXml(loadContentFromUrl(id, context, strUrl));
            if (UVPAPI.getInstance().isDebugMode()) {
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
            NodeList nodeList = doc.getElementsByTagName("Ad");
            for (int i = 0; i < nodeList.getLength(); i++) {
                List<Map<String, String>> records = parseAdNode(id, context, nodeList.item(i), traceDepth, traceMaxDepth, debugOnce);
                if (records != null) {
                    result.add(records);
                }
                if (debugOnce && result.size() > 0) {
                    break;
                }
            }
            Util.closeInputStream(inputStream);
            return result;
        } catch (Exception e) {
            Util.closeInputStream(inputStream);
            throw new ResourceProviderException(e.getMessage(), null);
        }
    }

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

    public static Map<String, String> parseCreativeAssets(Node node, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        Map<String, String> creativeAssets = new HashMap<String, String>();
        NodeList list = node.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) {
            Node child = list.item(k);
            if ((child.getNodeType() == Element.ELEMENT_NODE) &&
                    (child.getNodeName().equals("Linear"))) {
                Element linearElement = (Element) child;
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
                                final String SUPPORTED_AD_MIME_TYPES[] = "video/mpeg|video/mp4|video/3gpp|application/x-mpegURL|application/dash+xml|video/webm".split("\\|");
                                for (String supportedType : SUPPORTED_AD_MIME_TYPES) {
                                    if (supportedType.toLowerCase().equals(mimeType.toLowerCase()) && mediaFileNode.hasChildNodes()) {
                                        for (int n = 0; n < mediaFileNode.getChildNodes().getLength(); n++) {
                                            String urlString = mediaFileNode.getChildNodes().item(n).getNodeValue();
                                            if (isValidUriPrefix(urlString)) {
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
                            creativeAssets.put(Util.concatenate("COMP_TYP", "_", width, "x", height), staticType);
                            creativeAssets.put(Util.concatenate("COMP_API", "_", width, "x", height), compAPIFramework);
                        }
                    }
                }
            }
        }
        return creativeAssets;
    }

    public static List<Map<String, String>> parseInLineAd(Node inLineNode, int traceDepth, int traceMaxDepth, boolean debugOnce) throws Exception {
        List<Map<String, String>> ads = new ArrayList<Map<String, String>>();
        List<String> impressions = new ArrayList<String>();
        //set Ad Title
        String adTitle = null;
        //set Ad Description
        String adDescription = null;
        //Ad System where the ad is fetched from
        String adSystem = null;

        NodeList list = inLineNode.getChildNodes();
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
                            Map<String, String> map = parseCreativeAssets(creativeNode, traceDepth, traceMaxDepth, debugOnce);
                            map.put("CID", ((Element) creativeNode).getAttribute("id"));
                            for (Iterator<String> it = impressions.iterator(); it.hasNext(); ) {
                                String imp = it.next();
                                map.put(concatenate("IMP", clickIdCounter++), imp);
                            }
                            map.put("TTL", adTitle);
                            map.put("DESC", adDescription);
                            map.put("SYS", adSystem);
                            if (debugOnce && map.size() > 0) {
                                creativeAssets.putAll(map);
                                isFirstCreativeFound = true;
                            }
                        } else {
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
                                    // The outer scan continues over this tracking list
                                    customTrackingChildElements = ((Element) customTracking).getChildNodes();
                                    NodeList trackingChildElements = customTrackingChildElements;
                                    for (int n = 0; n < trackingChildElements.getLength(); n++) {
                                        Node tracking = trackingChildElements.item(n);
                                        if ((tracking.getNodeType() == Element.ELEMENT_NODE) &&
                                                (tracking.getNodeName().equals("Tracking"))) {
                                            String event = ((Element) tracking).getAttribute("event");
                                            if (tracking.hasChildNodes()) {
                                                for (int o = 0; o < tracking.getChildNodes().getLength(); o++) {
                                                    String urlString = tracking.getChildNodes().item(o).getNodeValue();
                                                    if (!isFirstCreativeFound && isValidUriPrefix(urlString)) {
                                                        ads.get(0).put(concatenate("EXTTRK", event, clickIdCounter++), urlString.trim());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            isFirstCreativeFound = true;
                            break;
                        }
                    }
                }
            }
        }

        return ads;
    }
}
