/*
 * Checks the health of a playing player and reports problems as warnings through PlaybackManager.
 * analyze is the entry point: it returns at once unless the player is playing, and it flags a
 * thread count above 10. For items whose metadata value under key 602 exceeds 60000, it also
 * tracks memory growth against a peak kept on this instance and may store a bitrate adjustment
 * value in ObjectStore. Because peakMemory and lastCheckTime are instance fields, every player id
 * analyzed on the same instance shares one baseline. getDeviceParameters is static and keeps no
 * state.
 */
package com.galsavio.android.uvp.player.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.HashMap;
import java.util.Map;

public class ProcessMonitor {
    public static final String TAG = ProcessMonitor.class.getName();

    public static final String DEVICE = "DEVICE";
    public static final String DEVICE_BRAND = "BRAND";
    public static final String DEVICE_MODEL = "MODEL";
    public static final String DEVICE_MANUFACTURER = "MANUFACTURER";
    public static final String DEVICE_PRODUCT = "PRODUCT";
    public static final String DEVICE_API = "API";

    public static ProcessMonitor instance = null;

    /**
     * -1 means no memory sample has been taken yet; the first long-content pass stores totalMemory
     * here instead of checking it.
     */
    public long peakMemory = -1;
    /**
     * Set when the instance is created and moved forward only when a memory warning fires, so once
     * 60000 ms pass without a warning the timed check runs on every later call.
     */
    public long lastCheckTime = System.currentTimeMillis();

    /**
     * Lazily creates the instance while holding the class lock, so concurrent first calls get the
     * same object.
     */
    public static ProcessMonitor getInstance() {
        synchronized (ProcessMonitor.class) {
            if (instance == null) {
                instance = new ProcessMonitor();
            }
            return instance;
        }
    }

    /**
     * Builds a new map on each call, keyed by the constants above; the API level is turned into
     * its decimal string, so 30 becomes "30".
     */
    public static Map<String, String> getDeviceParameters() {
        Map<String, String> map = new HashMap<>();
        map.put(DEVICE_BRAND, Build.BRAND);
        map.put(DEVICE, Build.DEVICE);
        map.put(DEVICE_MANUFACTURER, Build.MANUFACTURER);
        map.put(DEVICE_MODEL, Build.MODEL);
        map.put(DEVICE_PRODUCT, Build.PRODUCT);
        map.put(DEVICE_API, "" + Build.VERSION.SDK_INT);

        return map;
    }

    public void analyze(String playerId) {

        try {
            boolean warningFlag;

            if (!UVPAPI.getInstance().isPlaying(playerId)) {
                return;
            }

            // Check Thread Count
            int count = PlaybackManager.getInstance().getCustomThreadCount(playerId);
            // The limit is 10: a count of 12 raises a warning with code 42 whose text carries both
            // the count and the limit, and debug mode logs the same text.
            if (count > 10) {
                PlaybackManager.getInstance().setWarning(playerId, "High Thread Count",
                        Util.concatenate("Thread Count = ", count, "/", 10), new MonitoringException("High Thread Count", null), 42);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().warn(TAG, Util.concatenate("Thread Count = ", count, "/", 10));
                }
            }

            // Check Video Data
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            // Check For Long Content
            boolean continuousContent = false;
            if (videoData != null) {
                // The value is cast to Long, so a Long must be stored under this key; anything
                // over 60000 marks the item as long content.
                Object tmpObject = videoData.getMetadata(602);
                if (tmpObject != null) {
                    long duration = (Long) tmpObject;
                    if (duration > 60000L) {
                        continuousContent = true;
                    }
                }
            }
            // Check Long Content Specific Settings
            if (continuousContent) {
                Context context = Util.getContext(playerId);

                // Check Memory First Time
                long currentTime = System.currentTimeMillis();
                warningFlag = false;
                // On the first long-content pass only the baseline is sampled, so no memory
                // warning can fire on that call.
                if (peakMemory > -1) {
                    // Check Memory (Timer)
                    if ((currentTime - lastCheckTime) > 60000L) {
                        long memory = Runtime.getRuntime().totalMemory();
                        // Growth check against double the peak: with a peak of 100 MB, a reading
                        // of 250 MB warns and becomes the new peak, while 150 MB does not.
                        if (memory > (peakMemory * 2)) {
                            peakMemory = memory;
                            warningFlag = true;
                        }
                        // Otherwise the stored peak, not the new reading, is compared with the app
                        // memory class, which ActivityManager reports in megabytes; a class of 256
                        // puts the limit at 268435456 bytes.
                        if (!warningFlag && context != null) {
                            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            if (manager != null) {
                                int memoryClass = manager.getMemoryClass();
                                if (peakMemory > memoryClass * 1024 * 1024) {
                                    warningFlag = true;
                                }
                            }
                        }
                    }
                } else {
                    peakMemory = Runtime.getRuntime().totalMemory();
                }
                if (warningFlag) {
                    PlaybackManager.getInstance().setWarning(playerId, "High Memory Usage", "Memory Usage Increased Significantly", new MonitoringException("High Memory Usage", null), 43);
                    // The timer restarts only here, so after a warning the next timed check waits
                    // another 60000 ms.
                    lastCheckTime = currentTime;
                }

                // Capture Peak
                if (videoData.getMetadata(415) != null) {
                    // The value is cast to Integer and compared with 80; above that, 4 is stored
                    // under a per-player key in ObjectStore.
                    if ((Integer) videoData.getMetadata(415) > 80.0) {
                        ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId), 4);
                    }
                }
            }
        } catch (UVPAPIException e) {
            // API failures while reading player state are reported as a warning with code 44
            // instead of leaving the monitor.
            PlaybackManager.getInstance().setWarning(playerId, "Metrics Error", e.getMessage(), new MonitoringException("Metrics Error", e), 44);
        }
    }

}
