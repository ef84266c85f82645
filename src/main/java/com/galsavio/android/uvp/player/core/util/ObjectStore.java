package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This singleton class is used to collect and store data for player instances. The data stored in the ObjectStore can be retrieved
 * by key name.
 */
public final class ObjectStore {
	public static final String className = ObjectStore.class.getName();
	/**
	 * ConcurrentHashMap allows concurrent get and put without a lock. It throws on null keys, so
	 * get, put and remove need a non-null key.
	 */
	public final Map<String, Object> store = new ConcurrentHashMap<>();
	public static ObjectStore instance = null;

	/**
	 * Gets an instance of the ObjectStore.
	 *
	 * @return the shared ObjectStore
	 */
	public static ObjectStore getInstance() {
		// Locking on the class keeps two threads from creating separate stores.
		synchronized (ObjectStore.class) {
			if (instance == null)
				instance = new ObjectStore();
		}
		return instance;
	}

	/**
	 * This method is used to cleanup a single player instance matching the provided player ID or cleanup all objects in
	 * the object store if a null player ID is passed in.
	 *
	 * @param playerId ID of the player to cleanup
	 */
	public void cleanup(final String playerId) {
		// Called in both branches, before any entry is read or removed.
		Util.reclaimAllocatedMemory(playerId);
		if (playerId == null) {
			if (UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(className, "ObjectStore Cleanup #1");
			final Object obj = ObjectStore.getInstance().get(InternalIDs.PLAYERS_TAG);
			if (obj != null) {
				@SuppressWarnings("unchecked")
				final Map<String, VideoPlayer> players = (Map<String, VideoPlayer>)obj;
				for (final String key : players.keySet()) {
					final VideoPlayer player = players.get(key);
					if (player != null) {
						// Each player has its own try, so one player's failure is logged and the
						// loop goes on with the next.
						try {
							player.clearVideoSurface();
							final Object thumbnailObject = ObjectStore.getInstance()
									.get(Util.concatenate(InternalIDs.SEEK_THUMBNAIL_LOAD_THREAD_TAG,
											player.getPlayerId()));
							if (thumbnailObject != null) {
								final CustomThread customThread = (CustomThread)thumbnailObject;
								// Interrupting only sets the thread's interrupt flag or wakes it
								// from a blocking call; the thread itself has to stop.
								customThread.interrupt();
							}
						} catch (final Exception e) {
							if (UVPAPI.getInstance().isDebugMode())
								LogManager.getInstance().error(className, Util.concatenate("Exception (34): ", e.getMessage()));
						}
					}
				}
			}
			final List<String> keys = ObjectStore.getInstance().getKeys();
			if (keys != null) {
				final Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					final String key = iterator.next();
					if (key.startsWith(InternalIDs.SETTINGS_TAG) || key.startsWith(InternalIDs.START_BITRATE_TAG)
							|| key.startsWith(InternalIDs.MIN_BITRATE_TAG)
							|| key.startsWith(InternalIDs.MAX_BITRATE_TAG)
							|| key.startsWith(InternalIDs.PLAYBACK_PROCESS_END_TAG)
							|| key.equals(InternalIDs.SUPPORTS_ADS_TAG)
							|| key.startsWith(InternalIDs.CURRENT_BITRATE_TAG)
							|| key.startsWith(InternalIDs.BITRATE_RESET_TIME_TAG)
							|| key.startsWith(InternalIDs.BACKGROUND_FOREGROUND_REWIND_TAG)
							|| key.equals(InternalIDs.SYSTEM_VOLUME_MUTE_TAG)
							|| key.equals(InternalIDs.SYSTEM_VOLUME_LEVEL_TAG) || key.equals(InternalIDs.ID3_PRIV_OWNERS_TAG)
							|| key.equals(InternalIDs.USER_AGENT_TAG)
							|| key.equals(InternalIDs.MASTER_MANIFEST_TOKEN_TAG)
							|| key.startsWith(InternalIDs.MAX_RESOLUTION_TAG)
							|| key.equals(InternalIDs.TRACKING_ID_TAG) || key.startsWith(InternalIDs.HAS_CAPTIONS_TAG)
							|| key.startsWith(InternalIDs.USE_CAPTIONS_INTERNALLY_TAG)
							|| key.startsWith(InternalIDs.MIN_VIDEO_BUFFER_TAG)
							|| key.startsWith(InternalIDs.MAX_VIDEO_BUFFER_TAG)
							|| key.startsWith(InternalIDs.START_PLAYBACK_VIDEO_BUFFER_TAG)
							|| key.startsWith(InternalIDs.START_PLAYBACK_AFTER_BUFFER_VIDEO_BUFFER_TAG)
							|| key.startsWith(InternalIDs.SETTINGS_TAG)
							|| key.startsWith(InternalIDs.SEEK_OPERATION_COUNT_TAG)
							|| key.equals(InternalIDs.DEFAULT_LANGUAGE_CODE_TAG)
							|| key.startsWith(InternalIDs.HTTP_VERSION_TAG)
							|| key.startsWith(InternalIDs.MAX_CLIENT_SIDE_AD_BITRATE_TAG)
							|| key.startsWith(InternalIDs.MAX_FRAME_RATE_TAG)
							|| key.equals(InternalIDs.LAST_BITRATE_TAG) || key.equals(InternalIDs.LAST_BITRATE_TIME_TAG)
							|| key.startsWith(InternalIDs.TRACKING_CLASS_MAPPING_TAG)
							|| key.equals(InternalIDs.HDR_FILTER_TAG) || key.equals(InternalIDs.ADAPTIVE_VR360_TAG)
							|| key.equals(InternalIDs.TEMPORARY_FILE_PATH_TAG))
						continue;
					ObjectStore.getInstance().remove(key);
				}
			}
		} else { // remove a specific player instance
			// unsubscribe the player surface's inline interface from events
			final Object surfaceObject = ObjectStore.getInstance()
					.get(Util.concatenate(InternalIDs.PLAYER_SURFACE_TAG, playerId));
			// Must run before the PLAYER_SURFACE_TAG entry is removed below, since the surface is
			// reached only through that entry.
			if (surfaceObject != null)
				EventDistributor.getInstance()
						.cleanupSubscription((EventHandlerInterface)((VideoPlayer.PlayerSurface)surfaceObject).getUvpInlineInterface());
			// cleanup the ObjectStore data objects created for the player instance.
			if (UVPAPI.getInstance().getPlaylistCount(playerId) == 0) {
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.BANDWIDTH_METER_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.VIDEO_DATA0_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.VIDEO_DATA_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.PLAYER_SURFACE_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.AD_CONTAINER_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.BACKGROUND_TAG, playerId));
				ObjectStore.getInstance().remove(Util.concatenate(InternalIDs.ALLOCATOR_TAG, playerId));
			}
			final Object thumbnailObject = ObjectStore.getInstance()
					.get(Util.concatenate(InternalIDs.SEEK_THUMBNAIL_LOAD_THREAD_TAG, playerId));
			if (thumbnailObject != null) {
				// Unlike the null-ID branch, this cast and interrupt are outside a try. An
				// exception here ends cleanup before the player is removed from the map.
				final CustomThread customThread = (CustomThread)thumbnailObject;
				customThread.interrupt();
			}
			// cleanup the player instance
			final Object obj = ObjectStore.getInstance().get(InternalIDs.PLAYERS_TAG);
			if (obj != null) {
				@SuppressWarnings("unchecked")
				final Map<String, VideoPlayer> players = (Map<String, VideoPlayer>)obj;
				final VideoPlayer player = players.get(playerId);
				if (player != null) {
					try {
						player.clearVideoSurface();
					} catch (final Exception e) {
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().error(className, Util.concatenate("Exception (35): ", e.getMessage()));
					}
					// Runs even when clearVideoSurface threw, because that exception is caught
					// above.
					players.remove(playerId);
				}
			}
		}
	}

	/**
	 * Returns the object with the specified key.
	 *
	 * @param key key of the object
	 * @return the stored object or null
	 */
	public Object get(final String key) {
		return store.get(key);
	}

	/**
	 * Returns a list of keys currently in the ObjectStore.
	 *
	 * @return a copy of the current keys
	 */
	public synchronized List<String> getKeys() {
		// Returns a snapshot copy; adding to or removing from the list leaves the store unchanged.
		// This lock does not block put or remove, which are not synchronized.
		return new ArrayList<>(store.keySet());
	}

	/**
	 * Stores an object identified by the specified key; a null value removes the key.
	 *
	 * @param key key of the object
	 * @param value object to store
	 */
	public void put(final String key, final Object value) {
		// ConcurrentHashMap rejects null values, so a null value becomes a removal instead of
		// throwing.
		if (value == null)
			store.remove(key);
		else
			store.put(key, value);
	}

	/**
	 * Removes the object identified by the specified key.
	 *
	 * @param key key of the object
	 */
	public void remove(final String key) {
		store.remove(key);
	}
}
