package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import allocation.MemoryAllocator;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.monitor.ProcessMonitor;
import com.galsavio.android.uvp.player.resource_provider.DAIProvider;
import com.galsavio.android.uvp.player.resource_provider.IMAProvider;
import com.galsavio.android.uvp.player.resource_provider.PlatformProvider;
import com.galsavio.android.uvp.player.resource_provider.URLProvider;
import com.galsavio.android.uvp.player.resource_provider.VASTProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Util {
    public static final String TAG;
    public static long cueStartTime;
    public static long lastCpuCheckTime;

    // followRedirects - Redirect handler
    public static String followRedirects(String playerId, Context context, String mediaUrl) {
        if (mediaUrl == null) {
            return null;
        }
        // Only check if needed
        if (Util.hasSupportedExtension(mediaUrl)) {
            return mediaUrl;
        }

        // The default is one redirect. A per-player "UVP.maxRedirects_" Integer overrides it.
        int maxRedirects = 1;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.maxRedirects_", playerId));
        if (result != null) {
            maxRedirects = (Integer)result;
        }
        String final_url = followRedirects2(playerId, getUserAgent(context), mediaUrl, maxRedirects, 30000);

        return final_url;
    }

    // ************************************************************
    // Ad-related methods
    // ************************************************************

    // getAdCount - get the ad count stored for this player
    public static long getAdCount(String playerId) {
        long adCount = 0;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.adCount_", playerId));
        if (result == null) {
            return 0;
        }
        // The stored value must be a Long, or this cast throws.
        adCount = (Long)result;
        return adCount;
    }

    // getAdTagParameters - return ad tag parameters
    public static Map<String, String> getAdTagParameters(String playerId, ResourceConfiguration resourceConfig) {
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
                // Only cust_params is URL-encoded. The other application values are passed as they
                // are.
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

        // Later sources overwrite earlier ones with the same key. The order is application
        // metadata, then per-player API parameters, then resource-config metadata 622, then the
        // privacy pair, which always wins.
        if (resourceConfig != null) {
            // Parameters from the Resource Configuration Object
            if (resourceConfig.getMetadata(622) != null) {
                adTagParameters.putAll((Map<String, String>)resourceConfig.getMetadata(622));
            }

            // When flag 648 is true, this adds "rdp" = "1" and "us_privacy" = "1YNN" to the
            // parameters. Each literal pair must contain '=', or substring(0, -1) throws.
            if ((resourceConfig.getMetadata(648) != null) && ((Boolean)resourceConfig.getMetadata(648))) {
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

        // Replacing the value of a key that already exists does not change the HashMap's
        // structure, so this loop can write while iterating keySet without a
        // ConcurrentModificationException. Every value, whichever source it came from, ends up
        // non-null.
        for (String key : adTagParameters.keySet()) {
            adTagParameters.put(key, emptyIfNull(adTagParameters.get(key)));
        }

        return adTagParameters;
    }

    // getAdUIContainer - get ad container
    public static ViewGroup getAdUiContainer(String playerId, Context context, ResourceConfiguration resourceConfig) {
        // The order is ResourceConfiguration metadata 631, then the per-player stored container,
        // then a new FrameLayout. resourceConfig must not be null.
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

        // Each dimension is at least 800x600. A 720x1280 display gives 800x1280.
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

        uiContainer.setBottom(screenHeight);
        uiContainer.setRight(screenWidth);
        uiContainer.setTop(0);
        uiContainer.setLeft(0);
        // getWidth() and getHeight() are read after the four bounds are set. For an 800x600 floor,
        // that gives LayoutParams of 800x600. Changing the order of these calls before this line
        // would change the size.
        uiContainer.setLayoutParams(new FrameLayout.LayoutParams(uiContainer.getWidth(), uiContainer.getHeight()));

        return uiContainer;
    }

    // gc - perform garbage collection
    public static void gc(String playerId) {
        long time = System.currentTimeMillis();
        // The throttle uses a single static timestamp shared by all players, so a collection for
        // one player holds off the others for 10 seconds.
        if (time - cueStartTime > 10000L) { // At most, once every 10 seconds
            System.gc();
            cueStartTime = time;

            if (UVPAPI.getInstance().isDebugMode()) {
                long totalMemory = Runtime.getRuntime().totalMemory();
                String memory = "";
                // 2,500,000 bytes logs "2.5M". 1000 bytes or less logs an empty size.
                if (totalMemory > 1000 * 1000) {
                    memory = concatenate(totalMemory / 1E06, "M");
                } else if (totalMemory > 1000) {
                    memory = concatenate(totalMemory / 1000.0, "K");
                }
                LogManager.getInstance().debug(TAG, concatenate("Garbage Collection: ", memory));
            }
        }

        // This runs on every call, even when the collection itself was skipped.
        ProcessMonitor.getInstance().analyze(playerId);
    }

    // getAPILevel - return the device API level
    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    // getActivePlayerCount - return the number of players
    public static int getActivePlayerCount() {
        List<VideoPlayer> playerList = PlaybackManager.getInstance().getPlayerList();
        if (playerList != null) {
            return playerList.size();
        }
        return 0;
    }

    // getAllEventTypes - Get all Event Types
    public static List<Integer> getAllEventTypes() {
        UVPEvent uvpEvent = new UVPEvent("", 99);

        List<Integer> allEventTypes = new ArrayList<>();

        // Fields are read through an instance, so instance fields work as well as static ones.
        // Names starting with EVENT_SUB_ are left out. The list follows getDeclaredFields order,
        // which Java does not guarantee.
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
    public synchronized static MemoryAllocator getAllocator(String playerId) {
        MemoryAllocator allocator = null;
        Object result = ObjectStore.getInstance().get(concatenate("UVP.allocator_", playerId));
        if (result != null) {
            allocator = (MemoryAllocator)result;
        } else {
            allocator = new MemoryAllocator(true, 65536);
            ObjectStore.getInstance().put(concatenate("UVP.allocator_", playerId), allocator);
        }
        allocatorReset(playerId, allocator);
        return allocator;
    }

    // getAvailableBitrates - return a List of available bitrates
    public static List<Long> getAvailableBitrates(String playerId) {

        try {
            List<Long> availableBitrates = new ArrayList<>();

            int videoTrackCount = UVPAPI.getInstance().getVideoTrackCount(playerId);
            for (int i = 0; i < videoTrackCount; i++) {
                TrackFormat videoTrackFormat = UVPAPI.getInstance().getVideoTrackFormat(playerId, i);
                if (videoTrackFormat != null) {
                    availableBitrates.add(videoTrackFormat.getBitrate());
                }
            }

            // Ascending order. A null track format is skipped. An API failure returns null, and no
            // tracks return an empty list.
            Collections.sort(availableBitrates);

            return availableBitrates;

        } catch (UVPAPIException e) {
            return null;
        }
    }

    // getBandwidthFactor - scale a bitrate by 100/77
    public static long getBandwidthFactor(long bitrate) {
        // Multiplying before dividing keeps integer precision, so 770,000 gives 1,000,000. The
        // bitrate must stay below Long.MAX_VALUE / 100 to avoid overflow.
        return (bitrate * 100) / 77L;
    }

    // getBoolean - determine if String represents a true value
    public static boolean getBoolean(String value) {
        // Only true, yes, t and y give true, in any letter case. Every other string, including
        // unrecognised ones, gives false. A null value throws.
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
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            stackInfo.append("[").append(element.getClassName()).append(":").append(element.getLineNumber()).append("]");
        }
        return stackInfo.toString();
    }

    // getCallStack - Return the function call stack
    public static String getCallStack(Throwable e) {
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            stackInfo.append("[").append(element.getClassName()).append(":").append(element.getLineNumber()).append("]");
        }
        return stackInfo.toString();
    }

    // getCallerMethod - Return the calling function name
    public static String getCallerMethod() {
        StringBuilder stackInfo = new StringBuilder();
        StackTraceElement trace[] = Thread.currentThread().getStackTrace();
        if (trace != null) {
            int stackIndex = 0;
            // The first five frames are skipped, and at most five frames follow, as "method:line"
            // joined by commas. Adding or removing a call level between the caller and this method
            // changes which frames appear.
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
        Map<Integer, TrackFormat> tracks = new HashMap<>();
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            if (videoData.getContentType() == 0) {
                // The key must match, spelling included, the one under which the multi-period flag
                // is stored. Content type 0 is DASH.
                Boolean mt = (Boolean)ObjectStore.getInstance().get(concatenate("UVP.multuPeriodDash_", playerId));
                if ((mt != null) && (mt)) {
                    // The stored map is returned itself, not a copy, so callers share it.
                    Map<Integer, TrackFormat> mp_tracks = (Map<Integer, TrackFormat>) ObjectStore.getInstance().get(concatenate("UVP.audioTracks_", playerId));
                    if (mp_tracks != null) {
                        return mp_tracks;
                    }
                }
            }
            int trackCount = UVPAPI.getInstance().getAudioTrackCount(playerId);
            for (int i = 0; i < trackCount; i++) {
                try {
                    // A track whose format lookup throws is skipped, which leaves a gap in the
                    // indices.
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
            // The result is 0 for DASH, 1 for HLS, and 2 for anything else. Null, blank input or
            // any exception gives -1, including a missing contentTypeMap in the store.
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
        Object object = ObjectStore.getInstance().get(concatenate("UVP.context_", playerId));
        if (object != null) {
            return (Context) object;
        }
        return null;
    }

    // getCpuUsage - Trigger a CPU usage check through the tracker
    public static void getCpuUsage(String playerId) {
        long time = System.currentTimeMillis();
        // Only getCpuUsageInternal advances lastCpuCheckTime, in its finally block. Until that
        // runs, this gate stays open and every call sends another trigger.
        if (time - lastCpuCheckTime < 10000L) // At most, once every 10 seconds
            return;

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(TAG, concatenate("CPU Usage Check for '", playerId, "' - Start"));
        }
        TrackerManager.getInstance().sendAnalyticsTrigger(playerId);
    }

    // getCpuUsageInternal - Measure CPU usage and temporary file size
    public static void getCpuUsageInternal(String playerId) {
        long time = System.currentTimeMillis();
        try {
            VideoPlayer.VideoData videoData = getVideoData(playerId);
            if (videoData != null) {
                int cpu_usage = -1;
                String pid = String.valueOf(android.os.Process.myPid());
                try {
                    Process process = Runtime.getRuntime().exec("top -m 10 -n 1");
                    process.waitFor();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        // A line is used only when its first space-separated token equals this
                        // process's pid. Its first token ending in '%' becomes the usage, so "1234
                        // 0 12% S" gives 12. A non-integer before '%' throws, and the catch leaves
                        // -1.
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
                // -1 means no usable reading: not found, unparsable, or above 100.
                if (cpu_usage > 100) {
                    cpu_usage = -1;
                }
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
                            // Constants.TEMP_FILE_PREFIXES are counted. Subdirectories are not
                            // walked.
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
            // This is set in finally, so a failed measurement still starts the next 10-second
            // wait.
            lastCpuCheckTime = time;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("CPU Usage Check for '", playerId, "' - Done"));
            }
        }
    }

    // getCurrentResourceProviderId - Get the id of the currently playing Resource Provider
    public static String getCurrentResourceProviderId(String playerId) {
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
        Object result = ObjectStore.getInstance().get(concatenate("UVP.defaultClickthrough_", playerId));
        if (result != null) {
            return (String)result;
        }
        return null;
    }

    // getDefaultLanguageCode - return default language code
    public static String getDefaultLanguageCode() {
        Object result = ObjectStore.getInstance().get("UVP.defaultLanguageCode");
        if (result != null) {
            return (String)result;
        }
        // Returns a single space, not an empty string, when no default is stored.
        return " ";
    }

    // getDeviceId - Return the device id
    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    // getDrmUUID - Return the Drm UUID
    public static UUID getDrmUUID(String playerId) {
        // Video data and its DRM object must exist for this player. Type 3 maps to ClearKey, 2 to
        // PlayReady, 1 to Widevine, and any other type to null.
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
}
