package com.galsavio.android.uvp.player.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.Thumbnail;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mb.i_2;
import okhttp3.OkHttpClient;

 /**
  * ObjectStore keys here end with the playlist id, so each playlist keeps its own thumbnail state.
  */
 public final class Util {
    public static final String TAG;

    /**
     * Keeps the Handler a runnable was posted to, since removing a pending runnable has to go
     * through that same Handler.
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
     * Posts to the main thread with a new Handler on each call. onFront puts the runnable ahead of
     * messages already queued.
     */
    public static Util.PostRunnable postRunnable(Runnable runnable, boolean onFront) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (onFront) mainHandler.postAtFrontOfQueue(runnable);
        else mainHandler.post(runnable);
        return new Util.PostRunnable(mainHandler, runnable);
    }

    /**
     * Nothing is returned, so a runnable posted here cannot later be removed through a
     * PostRunnable.
     */
    public static void postRunnableDelayed(Runnable runnable, long delay) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(runnable, delay);
    }

     /**
      * Writes every thumbnail image for the playlist to the temporary folder, fetching each
      * distinct URL once. The number of URLs loaded is stored at the end, 0 when setup data is
      * missing.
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
                             // Indexes run from the entry's start index up to 999; a start index
                             // of 1000 or more loads nothing for the entry.
                             for (long i = entry.getStartIndex(); i < 1000; ++i) {
                                 i_2 rep = entry.getRepresentation();
                                 if (rep != null && (rep instanceof i_2.b_2)) {
                                     try {
                                         String currentUrl = ((i_2.b_2) rep).c(i).c(rep.c);
                                         // A URL that already failed ends this entry's index loop,
                                         // and one already loaded is not fetched again.
                                         if (failedUrls.contains(currentUrl)) {
                                             break;
                                         }
                                         if (!loadedUrls.contains(currentUrl)) {
                                             int preSuccess = preloadThumbnail(playListId, currentUrl, tempFilePath, resourceConfiguration.getId(), i, okHttpClient);
                                             // Result 0 counts the URL as loaded and 1 marks it
                                             // failed and ends this entry. On 2 all entries for
                                             // the playlist are dropped from the store, a warning
                                             // is raised and the method returns without storing
                                             // the load count.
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
                                         // An exception ends only this entry's index loop; later
                                         // entries are still preloaded.
                                         break;
                                     }
                                 }
                             }
                         } else if (entry.getType() == 2) {
                             try {
                                 String currentUrl = entry.getUrl();
                                 // Here break leaves the loop over all entries. A URL that already
                                 // failed, a result of 1 or an exception on a type 2 entry stops
                                 // preloading of every entry after it.
                                 if (failedUrls.contains(currentUrl)) {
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
     * Builds a seek thumbnail for each position and sends each as an event. In preload mode it
     * only makes sure type 1 sheets are cached on disk. Nothing happens without temporaryFilePath
     * or a playlist resource.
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
                    // Runs only for content types 0 and 1, or when no video data is found.
                    if (videoData == null || videoData.getContentType() == 0 || videoData.getContentType() == 1) {
                        Object enableSeekObj = ObjectStore.getInstance().get(concatenate("UVP.enableSeekThumbnails_", playListId));
                        // Only an explicit false disables seek thumbnails; with no flag stored
                        // they stay on.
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
                            // Positions are floored to whole seconds, e.g. 12345 becomes 12000.
                            // The stored last position and the jump check use this value, while
                            // the Thumbnail in type 1 events keeps the unrounded position.
                            long positionTime = position / 1000L * 1000L;
                            long lastPositionTime;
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
                                    if (entry.getDurationOfRepresentation() > maxDuration) {
                                        maxDuration = entry.getDurationOfRepresentation();
                                    }
                                    // Timeout marks older than 30000 ms are cleared on every
                                    // entry. This happens only when a last position is stored.
                                    if (currentTime - entry.getLastTimeoutTime() > 30000L) {
                                        entry.setLastTimeoutTime(0);
                                    }
                                }
                                // A jump larger than the longest representation only records the
                                // new position and builds nothing for it, e.g. last 5000, now
                                // 20000, limit 10000. Later positions are then checked against
                                // 20000. With no stored position this check is skipped.
                                if (Math.abs(lastPositionTime - positionTime) > maxDuration) {
                                    ObjectStore.getInstance().put(concatenate("UVP.seekThumbnailPosition_", playListId), positionTime);
                                    continue;
                                }
                            }

                            long maxBuffer = 3000L;
                            // The entry is looked up 3000 ms before the position, e.g. 12000
                            // queries 9000. Positions under 3000 are queried as they are, so the
                            // query never goes negative.
                            long queryPosition = positionTime >= maxBuffer ? positionTime - maxBuffer : positionTime;
                            ThumbnailEntry entry = findThumbnailEntry(playListId, queryPosition);
                            if (entry != null) {
                                if (entry.getType() == 1) {
                                    if (entry.getRepresentation() == null)
                                        continue;
                                    // For 30000 ms after its last timeout time an entry is skipped
                                    // without any load. currentTime is taken once per call, before
                                    // the position loop.
                                    if (currentTime - entry.getLastTimeoutTime() < 30000L) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, concatenate("Loading Thumbnail - Skipped due to Timeout: ", entry.getUrl()));
                                        }
                                    } else {
                                        try {
                                            // Integer division picks the representation the
                                            // position falls in. The cache file is named from
                                            // startIndex plus that number, e.g. position 25000,
                                            // duration 10000, startIndex 5 gives
                                            // ST_<resourceId>_7.
                                            long segment = entry.getPosition() / entry.getDurationOfRepresentation();
                                            cachedUrl = concatenate(tempFilePath, "/", "ST_", resourceId, "_", (entry.getStartIndex() + segment));
                                            imgBytes = null;
                                            // The preloaded list must already be in the store, or
                                            // this lookup throws and the catch below drops the
                                            // position. Only URLs on that list are looked for on
                                            // disk.
                                            if (((List) ObjectStore.getInstance().get(concatenate("UVP.seekThumbnailPreloaded_", playListId))).contains(entry.getUrl())) {
                                                try {
                                                    File preLoadedFile = new File(cachedUrl);
                                                    if (preLoadedFile.exists()) {
                                                        long length = preLoadedFile.length();
                                                        // A file over Integer.MAX_VALUE bytes cannot fit in
                                                        // one array and is left to the network path. A short
                                                        // single read also discards the bytes, so the sheet
                                                        // is fetched again.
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
                                                long loadStartTime = System.currentTimeMillis();
                                                if (UVPAPI.getInstance().isDebugMode()) {
                                                    LogManager.getInstance().debug(TAG, concatenate("Current Seek Thumbnail File: ", entry.getUrl()));
                                                }
                                                long maxOpenWifiTimeout = 50000L;
                                                long maxOpenCelTimeout = 10000L;
                                                // With no UVP.mobile flag the network counts as
                                                // mobile and gets the 10000 ms limit; only an
                                                // explicit false allows 50000 ms.
                                                boolean isMobileNetwork = true;
                                                Object mobileObj = ObjectStore.getInstance().get("UVP.mobile");
                                                if (mobileObj != null) {
                                                    isMobileNetwork = (Boolean) mobileObj;
                                                }
                                                long maxTimeout = isMobileNetwork ? maxOpenCelTimeout : maxOpenWifiTimeout;
                                                imgBytes = loadThumbnailFromUrl(playListId, null, entry.getUrl(), maxTimeout, null);
                                                // A failed load skips this position and nothing is
                                                // written to disk.
                                                if (imgBytes == null) {
                                                    if (UVPAPI.getInstance().isDebugMode()) {
                                                        LogManager.getInstance().debug(TAG, concatenate("Loading Thumbnail File - Timeout: ", entry.getUrl(), " in ", (System.currentTimeMillis() - loadStartTime), " mSecs"));
                                                    }
                                                    continue;
                                                }

                                                try {
                                                    File bufferFile = new File(cachedUrl);
                                                    // An existing cache file is never overwritten. A
                                                    // write failure is only logged and the downloaded
                                                    // bytes are still used.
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

                                            // Preload mode stops once the sheet is on disk, before
                                            // any decoding or event.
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
                                            // The tile format is "<columns>x<rows>", e.g. "5x4". A
                                            // part that does not parse leaves 1, so the whole
                                            // sheet width or height becomes one tile. Entry width
                                            // and height are the sheet size here, e.g. 800x360
                                            // gives 160x90 tiles.
                                            if (entry.getTileFormat() != null && entry.getTileFormat().contains("x")) {
                                                try {
                                                    String columnStr = entry.getTileFormat().substring(0, entry.getTileFormat().indexOf("x"));
                                                    columns = Integer.parseInt(columnStr);
                                                } catch (Exception ex) {
                                                }
                                            }

                                            int width = 0;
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

                                            // From here on this entry's duration replaces the
                                            // running maximum, so it also sets the jump limit for
                                            // later positions in this call and can drop it below
                                            // the 10000 ms start.
                                            maxDuration = entry.getDurationOfRepresentation();

                                            int cropX = -1;
                                            int cropY = -1;
                                            // A bitmap exactly one tile high is treated as a
                                            // single row strip, any other height as a grid. A
                                            // bitmap smaller than one tile leaves the crop at -1
                                            // and the position is skipped.
                                            if (bitmap.getHeight() != height) {
                                                // Tile grid: pick the tile matching the position inside the representation
                                                if (bitmap.getWidth() >= width && bitmap.getHeight() >= height) {
                                                    long tileDurationX = maxDuration / (rows * columns);

                                                    // This is the time into the current representation,
                                                    // e.g. position 25000 with duration 60000 gives
                                                    // 25000. A 5x4 sheet over 60000 ms gives tiles of
                                                    // 3000 ms, so the index is 8.33, floored to 8.
                                                    double minorEstimatedTime = entry.getPosition() - (entry.getPosition() / entry.getDurationOfRepresentation()) * entry.getDurationOfRepresentation();
                                                    double currentIndex = minorEstimatedTime * 1.0 / tileDurationX;

                                                    long thumbnailIndex = (long) Math.floor(currentIndex);
                                                    // Any index above zero is moved back by one, so
                                                    // indexes 0 and 1 both show the first tile. In the
                                                    // example 8 becomes 7, giving cropX 7 % 5 * 160 =
                                                    // 320 and cropY 7 / 5 * 90 = 90 for 160x90 tiles.
                                                    if (thumbnailIndex > 0)
                                                        thumbnailIndex = thumbnailIndex - 1;

                                                    cropX = (int) (thumbnailIndex % columns * width);
                                                    cropY = (int) (thumbnailIndex / columns * height);
                                                }
                                            } else {
                                                // Single row strip
                                                long relativePosition = entry.getPosition() % maxDuration;
                                                // A single row uses the fraction through the
                                                // representation times the whole tiles across. For
                                                // example, position 25000 with duration 10000 leaves
                                                // 5000, which is half of 1600 / 160 = 10 tiles, so
                                                // tile 5 at cropX 800.
                                                int thumbnailIndex = (int) ((relativePosition * 1.0 / (maxDuration * 1.0)) * (bitmap.getWidth() / width));
                                                cropX = (thumbnailIndex * width);
                                                cropY = 0;
                                            }

                                            if (cropX <= -1 || cropY <= -1)
                                                continue;

                                            // createBitmap throws if the crop runs past the bitmap
                                            // edge; the catch below turns that into a skipped
                                            // position.
                                            Bitmap newBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, width, height);
                                            if (newBitmap != null && newBitmap.getWidth() == width && newBitmap.getHeight() == height) {
                                                // The last position is stored only after a thumbnail
                                                // is built, so failed attempts leave the jump check
                                                // based on the previous success.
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
                                    try {
                                        // The type 2 cache name uses startIndex alone, and the
                                        // crop rectangle comes straight from the entry's x, y,
                                        // width and height.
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


 }
