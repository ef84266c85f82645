package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Protocol;

/**
 * Assorted utility methods.
 */
public final class Util {

    /**
     * Returns only the capabilities that were found, each mapped to true. An absent key means
     * unsupported or not determined. Any exception is swallowed, so the map may be partial or
     * empty. Display.getMode and getHdrCapabilities need newer API levels, and the callers here
     * only invoke this on API 24 and above.
     */
    public static Map<String, Boolean> getDisplayCapabilities(Context context){
        Map<String, Boolean> display_capabilities = new HashMap<>();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if(display != null) {
                    // Height part of the "WIDTHxHEIGHT" UHD resolution
                    String UHD_phy_height = "3840x2160".substring(5);
                    Display.Mode mode = display.getMode();
                    if (mode != null) {
                        // UHD needs both physical dimensions to reach 3840x2160. A 3840x1600 mode
                        // does not count.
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
        Map<String, List<String>> platformInfos = new HashMap<>();
        List<String> audioCodecs = new ArrayList<>();
        List<String> videoCodecs = new ArrayList<>();
        List<String> drmCodecs = new ArrayList<>();
        List<String> hdrCodecs = new ArrayList<>();
        List<String> uhdCodecs = new ArrayList<>();

        int maxChannels = -1;

        // Nothing here catches exceptions, so a failure from the codec list propagates to the
        // caller. The fallback variant instead returns whatever it collected before the failure.
        int numInfos = MediaCodecList.getCodecCount();
        for (int i = 0; i < numInfos; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            // Only decoders are counted. A MIME type that several decoders handle is recorded once
            // because each list is checked before it is added to.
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

                        // The order of these checks matters because the first substring that
                        // matches wins. For example, "video/mp4v-es" becomes "MP4V-ES" and is
                        // reported as "MP4". Any type that matches none of the checks is dropped.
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

                        // "audio/mp4a-latm" becomes "MP4A-LATM" and is reported as "MP3", with
                        // "MP2" appended right after it. Plain "audio/mpeg" becomes "MPEG",
                        // matches nothing and is dropped.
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
                        // The channel count is taken for every audio type, including ones whose
                        // name was dropped above. If any lookup in this chain returns null, the
                        // count stays -1 and is ignored.
                        if(info.getCapabilitiesForType(supportedTypes[k]) != null) {
                            if(info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities() != null) {
                                channels = info.getCapabilitiesForType(supportedTypes[k]).getAudioCapabilities().getMaxInputChannelCount();
                            }
                        }
                        if(channels > -1) {
                            if(maxChannels == -1 || maxChannels < channels) {
                                maxChannels = channels;
                            }
                        }
                    }
                }
            }
        }

        // Always appended, even when no audio decoder reported a count. For example, counts of 2
        // and 8 give "CH_8", and no counts give "CH_-1".
        audioCodecs.add("CH_" + String.valueOf(maxChannels));

        platformInfos.put("VIDEO", videoCodecs);
        platformInfos.put("AUDIO", audioCodecs);

        try
        {
            // Each scheme is probed separately, so an UnSupportedException skips only that scheme.
            // The list order is always CLEARKEY, WIDEVINE, PLAYREADY for whichever are present.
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

        // The HDR and UHD lists are stored now and filled below. This works because the map holds
        // these same list objects. Below API 24 both stay empty.
        platformInfos.put("HDR", hdrCodecs);
        platformInfos.put("UHD", uhdCodecs);

        // HDR and UHD support come from the display's HDR capabilities and mode.
        if(getAPILevel() >= 24) {
            // Keys are present only when set to true, so a null check is enough. "UHD" shows up as
            // the single entry "Y".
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

            // Same mapping as getCodecCapabilities, but the codec list is read through a
            // MediaCodecList instance with ALL_CODECS. The whole scan is inside one try, so an
            // exception ends it early. The lists keep what was gathered so far, and "CH_" is still
            // appended.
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

        audioCodecs.add("CH_" + String.valueOf(maxChannels));

        platformInfos.put("VIDEO", videoCodecs);
        platformInfos.put("AUDIO", audioCodecs);

        try
        {
            // Each scheme is probed separately, so an UnSupportedException skips only that scheme.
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

        // Stored before being filled below, and left empty below API 24.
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
     * Protocol names are read from ObjectStore under "UVP.httpVersion_" plus mediaLoadId. The
     * stored object is cast to List<String>, so any other type there fails at runtime.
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
                // Matching is exact and case-sensitive. Unrecognized strings are skipped, and
                // duplicates are kept in their given order.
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
            // If there is no stored entry, or nothing in it was recognized, the default is
            // HTTP/1.1 followed by HTTP/2. That default list is fixed-size, unlike the ArrayList
            // returned for stored values.
            if(protocols.size() > 0)
                return protocols;
        }
        return Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2);
    }

    // This class is to encapsulate a post runnable method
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
}
