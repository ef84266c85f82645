/*
 * Keeps per-player video state keyed by player id: playlists of resource configurations, the
 * VideoPlayer instances, tracked worker threads, a started flag, a counter and start times.
 * Resources enter through add, which validates them and queues a clone. startPlayback drops played
 * or context-less entries, routes the first usable one to the resource provider router and marks
 * it played. The shared instance subscribes to event type 10; on that event it stops the current
 * player, clears stored per-player objects and starts the next item. Errors and warnings go out as
 * type 9 events carrying a UVPError with code 100 or 101.
 */
package com.galsavio.android.uvp.player.core;

import android.view.SurfaceView;
import android.view.TextureView;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.core.dao.VideoPlayerInterface;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceProviderRouter;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.ui.VR360TextureView;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements the event handler interface so the constructor can subscribe it to event type 10,
 * which onEvent handles.
 */
final public class PlayListManager implements EventHandlerInterface {

	static final private String CLASSNAME = "com.galsavio.android.uvp.player.core.PlayListManager";
	
	/**
	 * Created lazily by getInstance; the thread uncaught-exception handler and startPlayback also
	 * reach it through getInstance.
	 */
	static public PlayListManager instance = null;
	/**
	 * Ordered queue of cloned configurations per player; startPlayback deletes entries once they
	 * are played or lack a context.
	 */
	public final Map<String,List<ResourceConfiguration>> playLists;
	/**
	 * Besides holding the players, this list is the lock object for all thread bookkeeping and
	 * both cleanup methods.
	 */
	public final List<VideoPlayer> playerList;
	/**
	 * The outer map is concurrent but each inner ArrayList is not, so changes to the lists are
	 * made while holding the playerList lock.
	 */
	public final Map<String, List<CustomThread>> customThreads;
	/**
	 * The item most recently routed for each player.
	 */
	public final Map<String, ResourceConfiguration> playListResources;
	/**
	 * True while a start is in flight for a player; startPlayback returns false immediately while
	 * it is set.
	 */
	public final Map<String, Boolean> playbackStarted;
	/**
	 * Counter maintained by increment and decrement; startPlayback removes the entry each time it
	 * routes a new item.
	 */
	public final Map<String, Integer> exoplayerCounts;
	public final ResourceProviderRouter resourceProviderRouter;
	/**
	 * Every thread made by newCustomThread joins this group.
	 */
	public final ThreadGroup threadGroup = new ThreadGroup("UVPPlayer");
	/**
	 * Time in milliseconds of the latest startPlayback call per player.
	 */
	public final Map<String, Long> startTimes = new HashMap<>();
	
	public static PlayListManager getInstance() {

		// Locking on the class keeps concurrent first calls from each constructing and subscribing
		// a separate instance.
		synchronized(PlayListManager.class) {
			if(instance == null) {
				instance = new PlayListManager();
			}
		}
		return instance;
	}

	public PlayListManager() {

		resourceProviderRouter = ResourceProviderRouter.getInstance();
		playLists = new HashMap<String, List<ResourceConfiguration>>();
		playerList = new ArrayList<VideoPlayer>();
		customThreads = new ConcurrentHashMap<String,List<CustomThread>>();
		playListResources = new HashMap<String,ResourceConfiguration>();	
		playbackStarted = new HashMap<String, Boolean>();
		exoplayerCounts = new HashMap<String, Integer>();
		// The only event type subscribed is 10.
		List<Integer> eventList = new ArrayList<Integer>();
		eventList.add(10);
		EventDistributor.getInstance().subscribe(this, eventList);
	}

 	/**
 	 * Accepts a single CustomThread or a list, recursing into list elements; any other object is
 	 * ignored. A CustomThread named "UVP.p1/load" with priority 5 logs "Custom Thread: UVP.p1/load
 	 * [ID=<hash>,Priority=5,Alive=true]".
 	 */
 	public final void logThread(Object thread) {
 		
 		if(thread instanceof List<?>) {
 			for(Object sub : (List<?>)thread) {
 				logThread(sub);
 			}
 		} else if(thread instanceof CustomThread){
			final StringBuffer buffer = new StringBuffer()
											.append(((CustomThread)thread).getName())
							   				.append(" [ID=")
							   				.append(thread.hashCode())
							   				.append(",Priority=")
							   				.append(((CustomThread)thread).getPriority())
							   				.append(",Alive=")
							   				.append(((CustomThread)thread).isAlive())
							   				.append("]");
			LogManager.getInstance().debug(CLASSNAME, Util.concatenate("Custom Thread: ",buffer));
 		}
 	}
 	
	/**
	 * Internal method to add resource configuration to playlist
	 * @param pid player id
	 * @param rc resource configuration
	 * @throws Exception
	 */
	public void add(String pid, ResourceConfiguration rc) throws Exception {
		
		// A null configuration returns before any playlist is created.
		if(rc == null) {
			return;
		}

		// The playlist is created before validation, so a rejected add still leaves an empty list,
		// and getPlayList returns it rather than null.
		List<ResourceConfiguration> confs = playLists.get(pid);
		if(confs == null) {
			confs = new ArrayList<ResourceConfiguration>();
			playLists.put(pid, confs);
		}

		// Validation messages are joined in brackets, e.g. "bad url" and "no id" become "[bad
		// url][no id]".
		List<String> errList = Util.validateResourceConfiguration(pid, rc);
		if(errList != null && errList.size() != 0) {
			
			StringBuilder playerWarning = new StringBuilder();
			for(String s : errList) {
				playerWarning.append("[").append(s).append("]");
			}

			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(CLASSNAME, Util.concatenate("Invalid: ",playerWarning.toString()));
			}
			Exception e = new PlaybackAssetAccessException("Resource Provider Load Error", new ResourceProviderException(playerWarning.toString(), null));
			throw e;
		} else {			
			// The queue holds the result of clone(), so removeFromPlayList with the caller's
			// original object matches only if ResourceConfiguration.equals treats the two as
			// equal.
			confs.add(rc.clone());
		}
	}

	/**
	 * Cleanup and reset states
	 */
	public void cleanup() {
		
		// Holding the lock keeps newCustomThread and removeCustomThread from changing thread lists
		// during the sweep.
		synchronized (playerList) {
			
			List<VideoPlayer> deleteList = new ArrayList<VideoPlayer>();
			for (VideoPlayer one : playerList) {
				// Players with a null id are not disabled or destroyed but are still removed from
				// the list.
				if(one.getPlayerId() != null) {
					one.disable();
					if(customThreads.get(one.getPlayerId()) != null) {
						for(Thread tmp: customThreads.get(one.getPlayerId())) {
							if(tmp != null && tmp.isAlive()) {
								tmp.interrupt();
							}
						}
						customThreads.get(one.getPlayerId()).clear();
					}
					LogManager.getInstance().reset();

					try {
						// A destroy failure is logged only in debug mode, and the sweep continues
						// with the next player.
						Util.destroy(one.getPlayerId(),true);											

					} catch (UVPAPIException e) {

						if(UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASSNAME, Util.concatenate("Exception (7): ",e.getMessage()));
						}
					}
				}
				deleteList.add(one);
			}

			// Players are removed only after the loop, because removing from playerList inside the
			// for-each would throw ConcurrentModificationException.
			for (VideoPlayer one : deleteList) {
				playerList.remove(one);
			}
		}
		
		//clear resources
		removeReferences(null);
		// After the players are gone, removeReferences(null) wipes every per-player map.
		System.gc();
	}

	public void cleanup(String pid) {
		
		synchronized (playerList) {
			
			// Every player with this id is disabled, but the second loop removes only the first
			// match; the break is needed because continuing after a removal would throw
			// ConcurrentModificationException.
			for (VideoPlayer one : playerList) {
				if(one.getPlayerId() != null && one.getPlayerId().equals(pid)) {
					one.disable();
				}
			}
			for (VideoPlayer one : playerList) {
				if(one.getPlayerId() != null && one.getPlayerId().equals(pid)) {
					playerList.remove(one);
					break;
				}
			}

			// Live threads are interrupted and the list emptied, but the map key stays.
			if(customThreads.get(pid) != null) {
				for(Thread tmp: customThreads.get(pid)) {
					if(tmp != null && tmp.isAlive()) {
						tmp.interrupt();
					}
				}
				customThreads.get(pid).clear();
			}
		}
		System.gc();
	}

	/**
	 * Clear playlist by player id
	 * @param pid player id
	 */
	public void clear(String pid) {
		// Resetting the started flag stops a stale in-flight flag from blocking the next
		// startPlayback for this player.
		playLists.remove(pid);
		reset(pid);
	}

	/**
	 * decrement exo player instance envelope counts
	 * @param pid player id
	 */
	public void decrementExoplayerCount(String pid) {

		// A missing count becomes 0 rather than -1, while an existing count can go negative, e.g.
		// 0 becomes -1.
		if(exoplayerCounts.get(pid) == null) {
			exoplayerCounts.put(pid,0);
		} else {
			int tmp = exoplayerCounts.get(pid);
			exoplayerCounts.put(pid, tmp-1);		
		}
	}
	
	/**
	 * Get current provider for a player
	 * @param pid player id
	 * @return current resource provider
	 */
	public ResourceProviderInterface getCurrentResourceProvider(String pid) {
		return resourceProviderRouter.getCurrentResourceProvider(pid);
	}
	
	/**
	 * Get custom thread count
	 * @param pid player id
	 * @return thread count
	 */
	public int getCustomThreadCount(String pid) {
		
		synchronized (playerList) {

			try {

				// Counts are given only for a null pid or a player that is playing; otherwise, and
				// on any exception, the result is -1. A null pid sums all players, e.g. 2 threads
				// on p1 and 3 on p2 give 5.
				if(pid == null || UVPAPI.getInstance().isPlaying(pid)) {
					List<CustomThread> t;
					if(pid != null) {
						t = customThreads.get(pid);
						if(t != null) {
							if(UVPAPI.getInstance().isDebugMode()) {
								logThread(t);
							}
							return t.size();
						}
						return 0;
					}

					int count = 0;
					Iterator<String> it = customThreads.keySet().iterator();
					while(it.hasNext()) {
						t = customThreads.get(it.next());
						if(t != null) {
							if(UVPAPI.getInstance().isDebugMode()) {
								logThread(t);
							}
							count+= t.size();
						}
					}
					return count;
				}
			} catch (final Exception e) {
				// reported as -1
			}
			return -1;
		}
	}

	/**
	 * get exo player instance envelope counts
	 * @param pid player id
	 * @return exo player instance envelope counts
	 */
	public int getExoplayerCount(String pid) {

		if(exoplayerCounts.get(pid) == null) {
			return 0;
		} 

		return exoplayerCounts.get(pid);
	}
	
	/**
	 * Get playlist by player id
	 * @param pid player id
	 * @return playlist
	 */
	public List<ResourceConfiguration> getPlayList(String pid) {
		// Returns the live list or null; callers see and change the same queue startPlayback
		// prunes.
		return playLists.get(pid);
	}

	/**
	 * Get playlist count by player id
	 * @param pid player id
	 * @return count
	 */
	public int getPlayListCount(String pid) {
		List<ResourceConfiguration> playList = playLists.get(pid);
		return playList == null ? 0 : playList.size();
	}

	/**
	 * Internal method to get playlist resource
	 * @param pid player id
	 * @return configuration parameters for resource
	 */
	public ResourceConfiguration getPlayListResource(String pid) {
		return playListResources.get(pid);
	}

	/**
	 * Get player list
	 * @return player list
	 */
	public List<VideoPlayer> getPlayerList() {
		// Returns the same list object used as this class's lock.
		return playerList;
	}
	
	public long getStartTime(String pid) {
		if(startTimes.get(pid) != null) {
			return startTimes.get(pid);
		}
		// A player that never started returns 0.
		return 0L;
	}
	
	/**
	 * increment exo player instance envelope counts
	 * @param pid player id
	 */
	public void incrementExoplayerCount(String pid) {

		if(exoplayerCounts.get(pid) == null) {
			// The first increment sets the count to 1.
			exoplayerCounts.put(pid,1);
		} else {
			int tmp = exoplayerCounts.get(pid);
			exoplayerCounts.put(pid, tmp+1);		
		}
	}
	
	/**
	 * Creates a non-daemon thread named "UVP.<pid>/<name>" (pid "p1", name "load" gives
	 * "UVP.p1/load"), records it under the pid and starts it. An exception escaping the thread is
	 * reported through setWarning, not setException. The thread stays recorded after it ends until
	 * removeCustomThread or a cleanup removes it.
	 */
	public CustomThread newCustomThread(final String pid, Runnable r, int priority, boolean join, String name) {
		
		final CustomThread t = new CustomThread(threadGroup, r);
		t.setPriority(priority);
		t.setName(Util.concatenate("UVP.",pid,"/",name));
		t.setDaemon(false);
		t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				
				PlayListManager.getInstance().setWarning(pid, 
						"Thread Error", 
						e.getMessage(), 
						new PlaybackException(e.getMessage(),null));				
			}
		});
		
		// The thread is recorded before start so a cleanup running meanwhile can find and
		// interrupt it.
		synchronized (playerList) {

			if(customThreads.get(pid) == null) {
				customThreads.put(pid, new ArrayList<CustomThread>());
			}
			customThreads.get(pid).add(t);
		}
		
		t.start();
        // With join true the caller blocks until the thread ends; if the caller is interrupted the
        // wait ends early, which is only logged, and the thread is still returned.
        if(join) {
			try {
				t.join();
			} catch (InterruptedException e) {
				if(UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASSNAME, Util.concatenate("Thread '",name,"' Interrupted"));
				}
			}
        }
		return t;
	}
	
	/**
	 * Create a new video player and add to list
	 * @param playerId player id
	 * @param disableGLChecks passed to the new video player
	 * @return new player instance
	 */
	public VideoPlayer newVideoPlayer(String playerId, boolean disableGLChecks) {
		
		// An existing player with the same id is replaced: removed from the list and released
		// unless already released. The break avoids iterating after the removal.
		for (VideoPlayer one : playerList) {
			if (one.getPlayerId().equals(playerId)) {

				playerList.remove(one);
				if(!one.isReleased()) {
					one.release();
				}
				break;
			}
		}

		VideoPlayer p = new VideoPlayer(playerId,disableGLChecks);
		playerList.add(p);
		return p;
	}
	
	/**
	 * Handles subscribed player events
	 */
	@Override
	public void onEvent(UVPEvent e) {
		
		// Events other than type 10 are ignored.
		if(e.getType() == 10) {

			try {

				ObjectStore.getInstance().remove(Util.concatenate("UVP.dashThumbnailImage_", e.getPlayerId()));

				//Stop and clear current player
				VideoPlayerInterface player = Util.getPlayer(e.getPlayerId());
				if(player != null) {
					// A VR360 view stops its internal player, a VideoPlayer is stopped directly,
					// and any other type is only unregistered.
					if(player instanceof VR360TextureView) {
						
						if(((VR360TextureView)player).getInternalVideoPlayer() != null) {
							((VR360TextureView)player).getInternalVideoPlayer().stop(false);
						}
					} else if (player instanceof VideoPlayer) {
						((VideoPlayer)player).stop(false);
					}
					Util.setPlayer(e.getPlayerId(), null);
				}

				ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", e.getPlayerId()));
				ConfigManager.getInstance().resetLoadCompletedEventSent();
				// The flag is cleared before startPlayback so its in-flight guard does not reject
				// this restart.
				playbackStarted.put(e.getPlayerId(), false);
				boolean useSurface = true;
				// The stored surface object is read as a two-element array; if either element is
				// null, the next item starts without creating an inline player.
				Object canvas = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", e.getPlayerId()));
				if(canvas != null) {
					if(((Object[])canvas)[0] == null || ((Object[])canvas)[1] == null) {
						useSurface = false;
					}
				}

				// When no item starts, an event of type 32 with value 2 is sent.
				if(!startPlayback(e.getPlayerId(),useSurface)) {

					final UVPEvent event = new UVPEvent(e.getPlayerId(), 
							32,  
							2); 

					Util.sendEventNotification(event);						
				}
					
				// Runs after startPlayback, so if a new item was routed this clears the surface
				// and metadata 631 and 635 on that new item.
				ResourceConfiguration rc = playListResources.get(e.getPlayerId());
				if(rc != null) {
					rc.setRendererSurface(null);
					rc.setMetadata(631, null);
					rc.setMetadata(635, null);
				}
				
			} catch (UVPAPIException e1) {
				// This includes the validation failure startPlayback throws.
				setException(e.getPlayerId(), "Playback Error", e1.getMessage(), new ResourceProviderException("Playback Error", e1));
			}
		}
	}

	/**
	 * Remove custom thread by player id
	 * @param pid player id
	 * @param r runnable instance
	 */
	public void removeCustomThread(String pid, Runnable r) {

		synchronized (playerList) {

			List<CustomThread> t = customThreads.get(pid);
			if(t != null) { 				
				// Iterating a copy lets t.remove run inside the loop; threads match by runnable
				// identity, and only the first match is interrupted and removed.
				CustomThread[] list = t.toArray(new CustomThread[0]);
				for(CustomThread t1 : list) {

					if(t1 != null && t1.getRunnable() == r) {
						try {
							t1.interrupt();
						} catch (final Exception e) {
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(CLASSNAME, Util.concatenate("Exception (133) : ", e.getMessage()));
							}
						}
						t.remove(t1);								
						break;
					}
				}
			}
		}
	}

	/**
	 * Internal method to remove resource from playlist
	 * @param pid player id
	 * @param rc resource configuration
	 */
	public void removeFromPlayList(String pid, ResourceConfiguration rc) {
		
		List<ResourceConfiguration> playList = playLists.get(pid);
		if(playList != null) {
			// Removal uses equals; an emptied playlist is dropped so getPlayList then returns
			// null.
			playList.remove(rc);
			if(playList.size() == 0) {
				playLists.remove(pid);
			}
		}
	}
	
	/**
	 * Internal method to remove player id reference
	 * @param pid player id
	 */
	public void removeReferences(String pid) {
		
		// Only a null pid clears anything; it empties every map and list this class keeps.
		if(pid == null) {
			playListResources.clear();
			playLists.clear();
			playerList.clear();
			customThreads.clear();
			playbackStarted.clear();
			exoplayerCounts.clear();	
			startTimes.clear();
		}
	}
	
	/**
	 * Remove resource provider by player id
	 * @param pid player id
	 */
	public void removeResourceProvider(String pid) {
		resourceProviderRouter.removeResourceProvider(pid);	
	}
	
	public void reset(String pid) {
		playbackStarted.put(pid, false);
	}

	public void resetPlayList(String pid) {
		List<ResourceConfiguration> playList = playLists.get(pid);
		if(playList != null) {
			// startPlayback deletes played entries, so this resets only items still queued, such
			// as those marked played by an unsupported surface and not yet pruned.
			for(ResourceConfiguration tmp : playList) {
				tmp.setPlayedFlag(false);
			}
		}
	}
	
	public void setException(String pid, String name, String message, Exception e) {
		setException(pid, name, message, e, true);
	}
	
	/**
	 * The per-player critical-error key limits exception events: the first call stores true and
	 * fires, and later calls fire only if the stored value is false. startPlayback removes the key
	 * before routing each item, so at most one event per routed item follows from this method
	 * alone. With fireEvent false nothing is sent.
	 */
	public void setException(String pid, String name, String message, Exception e, boolean fireEvent) {

		boolean sendStop = false;
		if(fireEvent) {
			String key = Util.concatenate("UVP.videoPlayer.criticalError_",pid);
			if(ObjectStore.getInstance().get(key) == null) {
				ObjectStore.getInstance().put(key,true);
				sendStop = true;
			} else {
				sendStop = !(boolean)ObjectStore.getInstance().get(key);
			}
		}

		if(sendStop) {
			UVPEvent event = new UVPEvent(pid, 9);
			UVPError error = new UVPError(100, name, message, e);
			event.setValue(Util.getInternalMethodKeyTag(), error);
			Util.sendEventNotification(event);
			// A separate flag records that a critical error was sent for this player.
			ObjectStore.getInstance().put(Util.concatenate("UVP.hadCriticalError_",pid),true);
		}
	}

	public void setStartTime(String pid, long time) {
		startTimes.put(pid, time);
	}

	public void setWarning(String pid, String name, String message, Exception e) {
		setWarning(pid, name, message, e, true);
	}

	public void setWarning(String pid, String name, String message, Exception e, boolean fireEvent) {

		// Unlike setException, warnings are not deduplicated; each call with fireEvent true sends
		// one type 9 event with code 101.
		if(fireEvent) {

			UVPEvent event = new UVPEvent(pid, 9);
			UVPError error = new UVPError(101, name, message, e);
			event.setValue(Util.getInternalMethodKeyTag(), error);
			Util.sendEventNotification(event);
		}
	}

	/**
	 * Start Playback
	 * @param pid player id
	 * @param useSurface create an inline player on the configured renderer surface
	 * @return true - playback started, false - playback not started
	 * @throws UVPAPIException
	 */
	public boolean startPlayback(String pid, boolean useSurface) throws UVPAPIException {

		// The start time is recorded even when the in-flight guard rejects the call.
		startTimes.put(pid, System.currentTimeMillis());
		// Only one start may be in flight per player. The flag is set true below and is cleared
		// when nothing is routed, in the catch, by clear() or reset(), or by the type 10 event handler.
		if(playbackStarted.get(pid) != null && playbackStarted.get(pid)) {
			return false;
		}

		EventDistributor.getInstance().reset(pid);
		playbackStarted.put(pid, true);
		List<ResourceConfiguration> playList = playLists.get(pid);
		if(UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(CLASSNAME, 
					Util.concatenate("Playlist Manager Start Playback for Player ID: ", 
							pid, ", Items: ", 
							(playList == null ? 0 : playList.size())));
		}

		if(playList != null) {
			
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(CLASSNAME, Util.concatenate("Playlist Size=",playList.size()));
			}
			
			// The iterator prunes played and context-less entries in place, so they are gone from
			// the shared playlist for good.
			Iterator<ResourceConfiguration> it = playList.iterator();
			while(it.hasNext()) {
				ResourceConfiguration one = it.next();
				if(one.getContext() == null || one.isPlayed()) {
					it.remove();
				}
			}

			for(ResourceConfiguration one : playList) {
				
				List<String> errList = Util.validateResourceConfiguration(pid, one);
				if(errList != null && errList.size() != 0) {
					// The throw happens outside the try below, so the started flag stays true for
					// this player until one of the clearing paths runs.
					playList.remove(one);
					StringBuilder playerError = new StringBuilder();						
					for(String s : errList) {
						playerError.append("[").append(s).append("]");
					}

					throw new UVPAPIException(new PlaybackAssetAccessException(Util.concatenate("Invalid: ",playerError.toString()), null));
				}

				try {
					if(!one.isPlayed()) {

						//create player here
						Util.sendEventNotification(new UVPEvent(pid, 6, 1));

						// With a null renderer surface no inline player is created, but routing
						// still proceeds.
						if(useSurface) {
							
							if(one.getRendererSurface() != null) {
								if(one.isVR360() && one.getRendererSurface() instanceof VR360TextureView) {
									UVPAPI.getInstance().createInlinePlayer(pid, one.getRendererSurface());
								} else if(!one.isVR360() && 
										(one.getRendererSurface() instanceof SurfaceView || 
												one.getRendererSurface() instanceof com.galsavio.android.uvp.player.ui.SurfaceView ||
												one.getRendererSurface() instanceof TextureView)) {
									
									UVPAPI.getInstance().createInlinePlayer(pid, one.getRendererSurface());
								} else {
									// An unsupported surface for the item's VR360 setting raises a
									// warning, marks the item played and moves on to the next
									// item.
									PlayListManager.getInstance().setWarning(
											pid, "Unsupported Parameter '%s'", "Render Surface Not Supported",	
											new ResourceProviderException("Unsupported Parameter '%s'",null));

									one.setPlayedFlag(true);
									continue;
								}
							}
						}
						
						ObjectStore.getInstance().put(Util.concatenate("UVP.eventLoad_",pid), true);
						Util.createApplicationData(one);
						Util.createSessionData(one);

						SessionData sd = (SessionData)ObjectStore.getInstance().get("UVP.sessionData");
						if(sd != null) {

							// Session metadata 105 counts routed items, starting at 1 and growing
							// by one per routed item.
							if(sd.getMetadata(Integer.valueOf(105)) == null) {
								sd.setMetadata(Integer.valueOf(105), Integer.valueOf(1));
							} else {
								sd.setMetadata(Integer.valueOf(105), Integer.valueOf((Integer)sd.getMetadata(Integer.valueOf(105))+1));
							}
						}

						if(UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(CLASSNAME, Util.concatenate("Routing Resource: ",  one.getMetadata(Integer.valueOf(107)), ":", one.getMetadata(Integer.valueOf(106))));
						}

						// Removing the key lets the next setException for this player fire an
						// event again.
						ObjectStore.getInstance().remove(Util.concatenate("UVP.videoPlayer.criticalError_",pid));
						one.setPlayedFlag(true);
						exoplayerCounts.remove(pid); // reset exo player envelope count
						playListResources.put(pid, one);
						// Only one item is routed per call; returning true leaves the started flag
						// set.
						resourceProviderRouter.route(pid, one);
						return true;
					}
				} catch(final Exception e1) {
					
					// A failure clears the flag, reports the error and lets the loop try the next
					// queued item.
					playbackStarted.put(pid, false);
					PlayListManager.getInstance().setException(pid, "Resource Provider Load Error", e1.getMessage(), new ResourceProviderException(e1.getMessage(),e1));
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(CLASSNAME, Util.concatenate("Exception (8): ", e1.getMessage()));
					}
				}
			}
		}

		// Reached when the playlist is missing or no item was routed, so the flag is cleared and
		// the caller learns nothing started.
		playbackStarted.put(pid, false);
		return false;
	}
}
