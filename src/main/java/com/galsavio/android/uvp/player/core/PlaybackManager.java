package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.ui.AdContainerView;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceProviderRouter;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Class to manage content playback.</p>
 */
public final class PlaybackManager {
  public static final String TAG = PlaybackManager.class.getName();

  public static PlaybackManager instance = null;
  
  public final Map<String, Long> startTimes = new HashMap<>();
  public final ResourceProviderRouter resourceProviderRouter = ResourceProviderRouter.getInstance();
  public final Map<String, List<ResourceConfiguration>> configurations = new HashMap<>();
  public final List<VideoPlayer> players = new ArrayList<>();
  public final Map<String, List<CustomThread>> customThreads = new ConcurrentHashMap<>();
  public final Map<String, ResourceConfiguration> playlistResources = new HashMap<>();
  public final Map<String, Boolean> playbackStarted = new HashMap<>();
  public final Map<String, Integer> exoplayerCounts = new HashMap<>();
  public final ThreadGroup threadGroup;
  public final HandlerThread handlerThread;
  public final Handler handler;

  /**
   * Uncaught exception handler method for custom thread.
   * 
   * @param playerId The player identifier
   * @param thread The thread where this occurs
   * @param ex The exception throw
   */
  public static void handleThreadError(final String playerId, final Thread thread, final Throwable ex) {
    PlaybackManager.getInstance().setWarning(playerId, "Thread Error", ex.getMessage(), new PlaybackException(ex.getMessage(), null), 7);
  }

  /**
   * Functional constructor.
   */
  public PlaybackManager() {
    threadGroup = new ThreadGroup("UVPPlayer");
    handlerThread = new HandlerThread(Util.concatenate("UVP.", "playbackHandlerThread"));
    handlerThread.start();
    // Messages are handled on the dedicated HandlerThread, so queued starts run off the caller's
    // thread. Only what == 0 is acted on, with obj holding the player identifier.
    handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message handlerMessage) {
        if (handlerMessage.what == 0) {
          final String playerId = (String)handlerMessage.obj;
          startPlayback(playerId, true);
        }
      }
    };
  }

  /**
   * getInstance method - Singleton implementation.
   * 
   * @return The PlaybackManager
   */
  public static PlaybackManager getInstance() {
    synchronized (PlaybackManager.class) {
      if (instance == null) {
        instance = new PlaybackManager();
      }
    }

    return instance;
  }

  /**
   * Add resource.
   * 
   * @param playerId The player identifier
   * @param resourceConfiguration The resource configuration
   * 
   * @throws Exception on error
   */
  public void add(final String playerId, final ResourceConfiguration resourceConfiguration) throws Exception {
    synchronized (configurations) {
      List<String> errorList = Util.validateResourceConfiguration(playerId, resourceConfiguration);
      // All validation messages are wrapped in brackets and joined, for example "[a][b]". Nothing
      // is queued when any message is present.
      if (errorList != null && errorList.size() != 0) {
        StringBuilder sb = new StringBuilder();
        for (String errorText : errorList) {
          sb.append("[").append(errorText).append("]");
        }

        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().error(TAG, Util.concatenate("Invalid: ", sb.toString()));
        }

        throw new PlaybackAssetAccessException("Resource Provider Load Error", new ResourceProviderException(sb.toString(), null));
      }

      List<ResourceConfiguration> configurationList = configurations.get(playerId);

      if (configurationList == null) {
        configurationList = new ArrayList<>();
        configurations.put(playerId, configurationList);
      }

      configurationList.add(resourceConfiguration.clone());
    }
  }

  /**
   * Remove specific ObjectStore entries for this player.
   * 
   * @param playerId The player identifier
   */
  public final void removeObjectStoreEntries(final String playerId) {
    List<String> removalList = new ArrayList<>();

    // Keys are collected first and removed afterwards so the store is not changed while its keys
    // are being iterated. Tracking class map entries survive, and so do the surface and the ad
    // container the app hands the player once, which the next item of the playlist plays in
    // (ObjectStore.cleanup drops them once the playlist is empty).
    for (String key : ObjectStore.getInstance().getKeys()) {
      if (!key.startsWith("UVP.trackingClassMap_") && !key.startsWith("UVP.playerSurface_") && !key.startsWith("UVP.adContainer_")
          && key.endsWith(Util.concatenate("_", playerId))) {
        removalList.add(key);
      }
    }

    for (String key : removalList) {
      ObjectStore.getInstance().remove(key);
    }
  }

  /**
   * Log CustomThreads.
   * 
   * @param object The CustomThreads
   */
  public final void logCustomThreads(final Object object) {
    if (object instanceof List) {
      List<?> list = (List<?>)object;
      for (Object threadObject : list) {
        logCustomThreads(threadObject);
      }
    } else if (object instanceof CustomThread) {
      StringBuffer buffer = new StringBuffer();
      buffer.append(((CustomThread)object).getName()).append(" [ID=").append(object.hashCode()).append(",Priority=").append(((CustomThread)object).getPriority()).append(",Alive=").append(((CustomThread)object).isAlive()).append("]");
      LogManager.getInstance().debug(TAG, Util.concatenate("Custom Thread: ", buffer));
    }
  }

  /**
   * Cleanup all UVP references.
   */
  public void cleanup() {
    synchronized (players) {
      // Players are collected first and removed after the loop to avoid modifying the list while
      // iterating it. Players without an identifier are removed without being disabled or
      // destroyed.
      List<VideoPlayer> cleanupList = new ArrayList<>();
      for (VideoPlayer videoPlayer : players) {
        // Disable player and interrupt background processes for this player
        if (videoPlayer.getPlayerId() != null) {
          videoPlayer.disable();

          List<CustomThread> threads = customThreads.get(videoPlayer.getPlayerId());
          if (threads != null) {
            for (Thread t : threads) {
              if (t != null && t.isAlive()) {
                t.interrupt();
              }
            }

            threads.clear();
          }

          LogManager.getInstance().reset();
          Util.destroy(videoPlayer.getPlayerId(), true);
        }

        cleanupList.add(videoPlayer);
      }

      for (VideoPlayer v : cleanupList) {
        players.remove(v);
      }
    }

    // A null identifier makes removeReferences clear every map, which also drops queued
    // configurations and counters.
    removeReferences(null);

    System.gc();
  }

  /**
   * Clean all data for specific player.
   * 
   * @param playerId The player identifier
   */
  public void cleanup(final String playerId) {
    synchronized (players) {
      for (VideoPlayer videoPlayer : players) {
        if (videoPlayer.getPlayerId() != null && videoPlayer.getPlayerId().equals(playerId)) {
          // Disable player and interrupt background processes for this player
          videoPlayer.disable();
        }
      }

      Iterator<VideoPlayer> playerIterator = players.iterator();
      while (playerIterator.hasNext()) {
        VideoPlayer videoPlayer = playerIterator.next();
        if (videoPlayer.getPlayerId() != null && videoPlayer.getPlayerId().equals(playerId)) {
          // Every match was disabled above, but only the first matching player is removed from the
          // list.
          playerIterator.remove();
          break;
        }
      }

      if (customThreads.get(playerId) != null) {
        List<CustomThread> threads = customThreads.get(playerId);
        if (threads != null) {
          for (Thread t : threads) {
            if (t != null && t.isAlive()) {
              t.interrupt();
            }
          }

          threads.clear();
        }
      }
    }

    System.gc();
  }

  /**
   * Clear resource configurations for given player.
   * 
   * @param playerId The player identifier
   */
  public void clear(final String playerId) {
    // Dropping the queue first means the provider stop cannot lead to another queued item being
    // started. The started flag is then cleared.
    synchronized (configurations) {
      configurations.remove(playerId);

      ResourceProviderInterface currentResourceProvider = resourceProviderRouter.getCurrentResourceProvider(playerId);
      if (currentResourceProvider != null) {
        currentResourceProvider.stop(playerId);
      }

      reset(playerId);
    }
  }

  /**
   * Decrement Exoplayer counter.
   * 
   * @param playerId The player identifier
   */
  public void decrementExoplayerCount(final String playerId) {
    // A missing entry becomes 0 rather than -1, but an existing 0 still drops to -1.
    if (exoplayerCounts.get(playerId) == null) {
      exoplayerCounts.put(playerId,  0);
    } else {
      int count = exoplayerCounts.get(playerId);
      count--;
      exoplayerCounts.put(playerId, count);
    }
  }

  /**
   * Error handler for loading content.
   * 
   * @param playerId The player identifier
   */
  public void error(final String playerId) {
    clear(playerId);
  }

  /**
   * Get the resource configuration for this player.
   * 
   * @param playerId The player identifier
   * 
   * @return The resource configuration
   */
  public ResourceConfiguration get(final String playerId) {
    synchronized (configurations) {
      // Returns the first unplayed configuration in the order they were added, or null when none
      // remain.
      List<ResourceConfiguration> configurationList = configurations.get(playerId);
      if (configurationList != null) {
        for (ResourceConfiguration resourceConfiguration : configurationList) {
          if (!resourceConfiguration.isPlayed()) {
            return resourceConfiguration;
          }
        }
      }
    }

    return null;
  }

  /**
   * Get all resource configurations for this player.
   * 
   * @param playerId The player identifier
   * 
   * @return All resource configurations
   */
  public List<ResourceConfiguration> getAll(final String playerId) {
    synchronized (configurations) {
      // A new list is built on every call, holding only unplayed configurations.
      List<ResourceConfiguration> list = new ArrayList<>();

      List<ResourceConfiguration> configurationList = configurations.get(playerId);
      if (configurationList != null) {
        for (ResourceConfiguration resourceConfiguration : configurationList) {
          if (!resourceConfiguration.isPlayed()) {
            list.add(resourceConfiguration);
          }
        }
      }

      return list;
    }
  }
  
  /**
   * Get the current ResourceProvider for this playback.
   * 
   * @param playerId The player identifier
   * 
   * @return Current ResourceProvider
   */
  public ResourceProviderInterface getCurrentResourceProvider(final String playerId) {
    return resourceProviderRouter.getCurrentResourceProvider(playerId);
  }

  /**
   * Custom thread count accessor method.
   * 
   * @param playerId The player identifier
   * 
   * @return The number of custom threads
   */
  public int getCustomThreadCount(final String playerId) {
    synchronized (players) {
      try {
        int count = 0;
        // A null identifier sums the thread counts of all players. An unknown player gives 0. The
        // result is -1 only when an exception is caught.
        if (playerId != null) {
          Object v = customThreads.get(playerId);
          if (v != null) {
            if (UVPAPI.getInstance().isDebugMode()) {
              logCustomThreads(v);
            }

            return ((List<?>)v).size();
          }
        } else {
          // Get count across all players
          for (String id : customThreads.keySet()) {
            Object v = customThreads.get(id);
            if (v != null) {
              if (UVPAPI.getInstance().isDebugMode()) {
                logCustomThreads(v);
              }

              count += ((List<?>)v).size();
            }
          }
        }

        return count;
      } catch (Exception e) {
        // Fall through to the error result
      }
    }

    return -1;
  }

  /**
   * Get Exoplayer count.
   * 
   * @param playerId The player identifier
   * 
   * @return The count
   */
  public int getExoplayerCount(final String playerId) {
    if (exoplayerCounts.get(playerId) == null) {
      return 0;
    } else {
      return exoplayerCounts.get(playerId);
    }
  }

  /**
   * Accessor method for the Playlist resource.
   * 
   * @param playerId The player identifier
   * 
   * @return The Playlist resource
   */
  public ResourceConfiguration getPlayListResource(final String playerId) {
    return playlistResources.get(playerId);
  }

  /**
   * Accessor method for VideoPlayer list.
   * 
   * @return The VideoPlayer list
   */
  public List<VideoPlayer> getPlayerList() {
    return players;
  }

  /**
   * Accessor for ResourceProviderRouter.
   * 
   * @return The ResourceProviderRouter
   */
  public ResourceProviderRouter getResourceProviderRouter() {
    return resourceProviderRouter;
  }

  /**
   * Configuration start time accessor.
   * 
   * @param playerId The player identifier
   * 
   * @return The configuration start time
   */
  public long getStartTime(final String playerId) {
    Object v = startTimes.get(playerId);
    if (v != null) {
      return (Long)v;
    }

    return 0L;
  }

  /**
   * Increment Exoplayer count.
   * 
   * @param playerId The player identifier
   */
  public void incrementExoplayerCount(final String playerId) {
    if (exoplayerCounts.get(playerId) == null) {
      exoplayerCounts.put(playerId,  1);
    } else {
      int count = exoplayerCounts.get(playerId);
      count++;
      exoplayerCounts.put(playerId, count);
    }
  }

  /**
   * new CustomThread accessor method.
   *
   * This creates/starts a CustomThread with set parameters.
   *
   * @param playerId - Player identifier
   * @param runnable - Runnable to execute
   * @param priority - Thread Priority
   * @param shouldJoin - If true, causes calling thread to wait for new thread to complete
   * @param logName - Log identifier
   * @return CustomThread object
   */
  public CustomThread newCustomThread(final String playerId, final Runnable runnable, final int priority, final boolean shouldJoin, final String logName) {
    final CustomThread thread = new CustomThread(threadGroup, runnable);
    thread.setPriority(priority);
    thread.setName(Util.concatenate("UVP.", playerId, "/", logName));
    thread.setDaemon(false);
    // Uncaught exceptions in the thread become a warning event with resolution 7 rather than
    // ending the process.
    thread.setUncaughtExceptionHandler(((thread1, ex) -> handleThreadError(playerId, thread1, ex)));
    // The thread is registered under the players lock before it starts. This lets cleanup and
    // removeCustomThread find and interrupt it even while it is still running.
    synchronized (players) {
      if (customThreads.get(playerId) == null) {
        customThreads.put(playerId, new ArrayList<>());
      }

      customThreads.get(playerId).add(thread);
    }

    thread.start();
    // When joining, an interrupt of the caller is only logged. The returned thread may still be
    // alive.
    if (shouldJoin) {
      try {
        thread.join();
      } catch (InterruptedException e) {
        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().debug(TAG, Util.concatenate("Thread '", logName, "' Interrupted"));
        }
      }
    }

    return thread;
  }

  /**
   * Create a new VideoPlayer.
   * 
   * @param playerId The player identifier
   * @param isMobilePlayer The mobile player flag passed to the VideoPlayer
   * 
   * @return The created VideoPlayer
   */
  public VideoPlayer newVideoPlayer(final String playerId, boolean isMobilePlayer) {
    // The loop breaks right after removing, which keeps the for-each from throwing
    // ConcurrentModificationException. Only the first player with this identifier is replaced.
    synchronized (players) {
      for (VideoPlayer v : players) {
        if (v.getPlayerId() != null && v.getPlayerId().equals(playerId)) {
          players.remove(v);
          if (!v.isReleased()) {
            v.release();
          }

          break;
        }
      }

      VideoPlayer videoPlayer = new VideoPlayer(playerId, isMobilePlayer);
      players.add(videoPlayer);
      return videoPlayer;
    }
  }

  /**
   * Remove custom thread.
   * 
   * @param playerId The player identifier
   * @param runnable The runnable of the thread to remove
   */
  public void removeCustomThread(final String playerId, final Runnable runnable) {
    synchronized (players) {
      List<CustomThread> threadList = customThreads.get(playerId);
      if (threadList != null) {
        // The loop runs over an array copy so the list can be modified inside it. Matching is by
        // runnable identity, and only the first match is interrupted and removed.
        for (CustomThread t : threadList.toArray(new CustomThread[0])) {
          if (t != null && t.getRunnable() == runnable) {
            try {
              t.interrupt();
            } catch (Exception ie) {
              if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (133) : ", ie.getMessage()));
              }
            }

            threadList.remove(t);
            break;
          }
        }
      }
    }
  }

  /**
   * Remove all player references when no player identifier is given.
   * 
   * @param playerId The player identifier
   */
  public void removeReferences(final String playerId) {
    // A non-null identifier leaves every map untouched.
    if (playerId == null) {
      playlistResources.clear();
      configurations.clear();
      players.clear();
      customThreads.clear();
      playbackStarted.clear();
      exoplayerCounts.clear();
      startTimes.clear();
    }
  }

  /**
   * Remove ResourceProvider
   *
   * @param playerId The player identifier
   */
  public void removeResourceProvider(final String playerId) {
    // The current provider is stopped before its routing entry is removed.
    ResourceProviderInterface resourceProvider = resourceProviderRouter.getCurrentResourceProvider(playerId);
    if (resourceProvider != null) {
      resourceProvider.stop(playerId);
    }

    resourceProviderRouter.removeResourceProvider(playerId);
  }

  /**
   * Reset the playback started flag for this player.
   * 
   * @param playerId The player identifier
   */
  public void reset(final String playerId) {
    playbackStarted.put(playerId, false);
  }

  /**
   * Set exception.
   * 
   * @param playerId The player identifier
   * @param errorTitle Update to error title
   * @param errorMessage Update to error message
   * @param originatingException Original exception
   * @param resolution Resolution
   */
  public void setException(final String playerId, final String errorTitle, final String errorMessage, final Exception originatingException, final int resolution) {
    setException(playerId, errorTitle, errorMessage, originatingException, true, resolution);
  }

  /**
   * new setException.
   * 
   * @param playerId The player identifier
   * @param errorTitle Update to error title
   * @param originalMessage The error message
   * @param originatingException Original exception
   * @param useOriginalMessage If true, send the error event
   * @param resolution Resolution
   */
  public void setException(final String playerId, final String errorTitle, final String originalMessage, final Exception originatingException, boolean useOriginalMessage, final int resolution) {
    Util.incrementErrorCount(playerId, true);

    if (useOriginalMessage) {
      // Send error event to registered listener
      // Only send one per playback
      boolean sendEvent = false;
      String key = Util.concatenate("UVP.videoPlayer.criticalError_", playerId);
      // Only the first critical error per playback sends an event. Once the key is set to true,
      // later calls for the same player send nothing until startPlayback removes the key. The
      // error count is incremented even when no event is sent.
      if (ObjectStore.getInstance().get(key) == null) {
        sendEvent = true;
        ObjectStore.getInstance().put(key, true);
      } else {
        sendEvent = !(boolean)ObjectStore.getInstance().get(key);
      }

      if (sendEvent) {
        final UVPEvent errorEvent = new UVPEvent(playerId, 9);
        UVPError error = new UVPError(100, errorTitle, originalMessage, originatingException, resolution);
        errorEvent.setError(Util.getInternalMethodKeyTag(), error);
        Util.sendEventNotification(errorEvent);

        // Flag that a critical error occurred for this player
        ObjectStore.getInstance().put(Util.concatenate("UVP.hadCriticalError_", playerId), true);
      }
    }
  }

  /**
   * Start time for a resource provider.
   * 
   * @param playerId The player identifier
   * @param startTime The start time
   */
  public void setStartTime(final String playerId, final long startTime) {
    startTimes.put(playerId, startTime);
  }

  /**
   * new setWarning.
   * 
   * @param playerId The player identifier
   * @param errorTitle Update to error title
   * @param errorMessage Update to error message
   * @param originatingException Original exception
   * @param resolution Resolution
   */
  public void setWarning(final String playerId, final String errorTitle, final String errorMessage, final Exception originatingException, final int resolution) {
    setWarning(playerId, errorTitle, errorMessage, originatingException, true, resolution);
  }

  /**
   * setWarning.
   * 
   * @param playerId The player identifier
   * @param errorTitle Update to error title
   * @param originalMessage The error message
   * @param originatingException Original exception
   * @param useOriginalMessage If true, send the error event
   * @param resolution Resolution
   */
  public void setWarning(final String playerId, final String errorTitle, final String originalMessage, final Exception originatingException, boolean useOriginalMessage, final int resolution) {
    // Unlike setException, there is no once-per-playback guard here. Every call with the flag set
    // sends an event with code 101.
    Util.incrementErrorCount(playerId, false);

    if (useOriginalMessage) {
      UVPEvent errorEvent = new UVPEvent(playerId, 9);
      UVPError error = new UVPError(101, errorTitle, originalMessage, originatingException, resolution);
      errorEvent.setError(Util.getInternalMethodKeyTag(), error);
      Util.sendEventNotification(errorEvent);
    }
  }

  /**
   * Start playback of loaded resource configuration.
   * 
   * @param playerId The player identifier
   * @param backgrounded If true, create an inline player for the configured video surface
   * 
   * @return true if the resource configuration was routed
   */
  public boolean startPlayback(final String playerId, boolean backgrounded) {
    synchronized (playlistResources) {
      startTimes.put(playerId,  System.currentTimeMillis());
      Boolean playbackStartedFlag = playbackStarted.get(playerId);
      // The started flag makes a second call a no-op that returns false until stop, reset, clear
      // or a failure below sets it back to false. It is set to true before routing, so a
      // re-entrant call during setup is also refused. If validation fails, the flag stays true and
      // no error event is sent.
      if (playbackStartedFlag == null || !playbackStartedFlag) {
        EventDistributor.getInstance().reset(playerId);

        playbackStarted.put(playerId, true);
        final ResourceConfiguration resourceConfiguration = get(playerId);
        if (resourceConfiguration != null) {
          // Validate resource configuration
          List<String> errorList = Util.validateResourceConfiguration(playerId, resourceConfiguration);
          if (errorList == null || errorList.size() == 0) {
            try {
              if (!resourceConfiguration.isPlayed()) {
                // Flush tracking event cache
                TrackerManager.getInstance().clearEventCache(playerId);

                // Create inline player if video surface present
                if (backgrounded && resourceConfiguration.getVideoSurface() != null) {
                  View videoSurface = resourceConfiguration.getVideoSurface();
                  // The surface is taken off the configuration before use, so a later start of the
                  // same configuration does not create a second inline player.
                  resourceConfiguration.setVideoSurface(null);

                  if (videoSurface instanceof AdContainerView || videoSurface instanceof SurfaceView || videoSurface instanceof TextureView) {
                    UVPAPI.getInstance().createInlinePlayer(playerId, videoSurface);
                  } else {
                    PlaybackManager.getInstance().setWarning(playerId, "Unsupported Parameter '%s'", "Render Surface Not Supported", new ResourceProviderException("Unsupported Parameter '%s'", null), 8);
                    // The configuration is marked played so get() skips it next time. The throw
                    // lands in the catch below, which clears the started flag and also reports an
                    // exception, so both a warning and an error event go out.
                    resourceConfiguration.setPlayedFlag(true);
                    throw new UVPAPIException("Invalid API Parameters", "Render Surface Not Supported");
                  }
                }

                // Flag the load event for this player
                ObjectStore.getInstance().put(Util.concatenate("UVP.eventLoad_", playerId), true);

                // Create SessionData
                Util.createApplicationData(resourceConfiguration);

                Util.createSessionData(resourceConfiguration);

                SessionData retrievedSessionData = (SessionData) ObjectStore.getInstance().get("UVP.sessionData");
                if (retrievedSessionData != null) {
                  int loadCount;
                  // Load counter in session metadata 105: it is 1 when absent, otherwise
                  // incremented, for example 2 becomes 3.
                  if (retrievedSessionData.getMetadata(105) == null) {
                    loadCount = 1;
                  } else {
                    loadCount = (int) retrievedSessionData.getMetadata(105);
                    loadCount++;
                  }

                  retrievedSessionData.setMetadata(105, loadCount);
                }

                if (UVPAPI.getInstance().isDebugMode()) {
                  LogManager.getInstance().debug(TAG, Util.concatenate("Routing Resource: ", resourceConfiguration.getMetadata(107), ":", resourceConfiguration.getMetadata(106)));
                }

                // Clearing this key re-arms setException, so the new playback can send its one
                // critical error event.
                ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_", playerId));

                // The ExoPlayer counter restarts from zero for each routed resource.
                exoplayerCounts.remove(playerId);
                // The resource is recorded before routing so that stop() can find and retire it.
                playlistResources.put(playerId, resourceConfiguration);
                ObjectStore.getInstance().remove(Util.concatenate("UVP.setVideoSurface_", playerId));
                resourceProviderRouter.route(playerId, resourceConfiguration);

                return true;
              }
            } catch (Exception e) {
              // Any failure during setup returns false with the started flag cleared, so a later
              // startPlayback can retry.
              playbackStarted.put(playerId, false);
              PlaybackManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), new ResourceProviderException(e.getMessage(), e), 9);
              if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (8): ", e.getMessage()));
              }
            }
          }
        }
      }

      return false;
    }
  }

  /**
   * Stop playing this resource configuration.
   * 
   * @param playerId The player identifier
   */
  public void stop(final String playerId) {
    synchronized (playlistResources) {
      // The player is stopped and released before its store entries are cleaned up and the started
      // flag is cleared.
      VideoPlayer mediaPlayer = Util.getPlayer(playerId);
      if (mediaPlayer != null) {
        mediaPlayer.stop(false);
        mediaPlayer.release();

        Util.removePlayer(playerId);
        Util.setPlayer(playerId, null);
      }

      ObjectStore.getInstance().cleanup(playerId);
      ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));

      playbackStarted.put(playerId, false);

      ResourceConfiguration resourceConfiguration = playlistResources.get(playerId);
      if (resourceConfiguration != null) {
        resourceConfiguration.setPlayedFlag(true);
        resourceConfiguration.clear();

        playlistResources.remove(playerId);

        if (Util.getContext(playerId) != null) {
          // Clean up any pre-loaded thumbnail files
          Util.deletePreloadedThumbnailFiles(playerId, resourceConfiguration.getId());
        }
      }

      // Played entries, including the one just flagged above, are dropped from the queue. Only the
      // unplayed ones are counted to decide between starting the next item and sending the
      // completion event.
      int remainingConfigurationCount = 0;
      synchronized (configurations) {
        List<ResourceConfiguration> configurationList = configurations.get(playerId);
        if (configurationList != null) {
          List<ResourceConfiguration> removalList = new ArrayList<>();
          for (ResourceConfiguration resConfig : configurationList) {
            if (resConfig.isPlayed()) {
              removalList.add(resConfig);
            } else {
              ++remainingConfigurationCount;
            }
          }

          for (ResourceConfiguration resConfig : removalList) {
            configurationList.remove(resConfig);
          }
        }
      }

      removeResourceProvider(playerId);

      removeObjectStoreEntries(playerId);

      // This pause runs while the playlistResources lock is held. A startPlayback already waiting
      // on the handler thread is held back by it too, because it needs the same lock.
      Util.delay(500L);

      // Only one start message per player is kept in the queue: removeMessages(0, playerId) drops
      // a pending start carrying this player. The handler thread then calls startPlayback(playerId, true)
      // for the next unplayed configuration. For example, with three queued and one just marked
      // played, two remain and the next one is started.
      if (remainingConfigurationCount > 0) {
        handler.removeMessages(0, playerId);
        final Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = playerId;
        handler.sendMessage(message);
      } else {
        Util.sendEventNotification(new UVPEvent(playerId, 30, 2));
      }
    }
  }

}
