/*
 * Validates the application's calls and routes them to shared singletons: PlaybackManager for the
 * playlist and resource providers, Util and ObjectStore for per-player state, EventDistributor for
 * subscriptions and TrackerManager for trackers. Most per-player state sits in ObjectStore under a
 * key prefix joined with the player id, so a setter can store a value before the player exists and
 * later calls read it back. A player's life runs through createInlinePlayer, then initialize or
 * startPlayer as resources resolve, then unload or destroy. Many reads fall back to the video
 * data, or to -1, 0 or null, when no player or provider is present.
 */
package com.galsavio.android.uvp.player.uvp_api;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.DeviceConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.UVPInline;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.ContentType;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.PlaybackPosition;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.exception.dao.UVPException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.ResourceConfigurationMapper;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.ui.AdContainerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's public API: a validating facade over the playback manager, the resource provider
 * of each player, the video players, the event distributor and the tracker manager. Players are
 * named by the id the application gives them. Calls about a player that does not exist throw a
 * UVPAPIException (code 1) where they declare it, and answer a neutral value otherwise.
 */
public final class UVPAPI {

	/**
	 * Log tag, the fully qualified class name, used by playResources for its debug message.
	 */
	public static final String TAG = UVPAPI.class.getName();

	/** Version of the player library. */
	public static final String VERSION = "3.4.19";

	/** Key under which subscriptions to the events of every player are kept. */
	public static final String ALL_PLAYERS_KEY = "UVP.allPlayers";

	/**
	 * Codes carried by UVPAPIException: 1 when checkPlayerId rejects the id, 2 for rejected
	 * arguments and for failures wrapped from PlaybackManager and VideoPlayer.
	 */
	public static final int ERROR_INVALID_PLAYER = 1;
	public static final int ERROR_INVALID_PARAMETER = 2;

	/**
	 * Lazily created by getInstance; the constructor is private, so this is the only instance.
	 */
	private static UVPAPI instance;

	/**
	 * Read by isDebugMode; playResources logs a failed start only when it is true.
	 */
	private boolean debugMode;

	private UVPAPI() {
		// Registers the content type map in the shared ObjectStore; an entry already there is
		// kept.
		if (ObjectStore.getInstance().get("UVP.contentTypeMap") == null) {
			ObjectStore.getInstance().put("UVP.contentTypeMap", new ContentType());
		}
	}

	public static UVPAPI getInstance() {
		// Creation happens under the class lock, so two threads calling first cannot both
		// construct an instance.
		synchronized (UVPAPI.class) {
			if (instance == null) {
				instance = new UVPAPI();
			}
		}
		return instance;
	}

	public static String getVersion() {
		return VERSION;
	}


	//===================================================================================
	// Debug
	//===================================================================================


	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public String getDebugInfo(String playerId) {
		StringBuilder sb = new StringBuilder();
		// One "key: value" line per entry; the entries come from a HashMap, so line order is not
		// fixed.
		for (Map.Entry<String, Object> entry : debugEntries(playerId).entrySet()) {
			sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
		}
		return sb.toString();
	}

	public String getDebugInfoAsJSON(String playerId) {
		return new JSONObject(debugEntries(playerId)).toString();
	}

	/**
	 * Always holds version and playerId; video fields are added only when video data is stored for
	 * the id, player fields only when a player exists, so an unknown id yields just the first two.
	 */
	private Map<String, Object> debugEntries(String playerId) {
		Map<String, Object> info = new HashMap<>();
		info.put("version", VERSION);
		info.put("playerId", playerId);
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		if (videoData != null) {
			info.put("contentUri", videoData.getContentUri());
			info.put("live", videoData.getLiveFlag());
			info.put("ad", videoData.getAdFlag());
			info.put("currentBitrate", videoData.getCurrentBitrate());
		}
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			info.put("position", player.getCurrentPosition());
			info.put("duration", player.getDuration());
			info.put("playing", player.isPlaying());
		}
		return info;
	}


	//===================================================================================
	// Application and session
	//===================================================================================


	public ApplicationData getApplicationData() {
		// Created on first call and stored, so every later call returns the same ApplicationData
		// object.
		Object o = ObjectStore.getInstance().get("UVP.applicationData");
		if (o == null) {
			o = new ApplicationData();
			ObjectStore.getInstance().put("UVP.applicationData", o);
		}
		return (ApplicationData) o;
	}

	public SessionData getSessionData() {
		// Returns whatever is stored under the session key, which may be null; nothing here
		// creates it.
		return (SessionData) ObjectStore.getInstance().get("UVP.sessionData");
	}

	public MediaCapabilities getMediaCapabilities(Context context) {
		return new MediaCapabilities(Util.getMediaCapabilities(context));
	}

	/**
	 * Device workarounds from the application's device configuration (JSON).
	 */
	public void loadDeviceConfig(Context context, String json) throws UVPAPIException {
		// Either argument null fails with code 2 before the device configuration manager is
		// touched.
		if (context == null || json == null) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		DeviceConfigManager.getInstance().load(context, json);
	}

	public void setDefaultLanguageCode(String languageCode) {
		ObjectStore.getInstance().put("UVP.defaultLanguageCode", languageCode);
	}

	public void setHdrFilter(boolean filter) {
		ObjectStore.getInstance().put("UVP.hdrFilter", filter);
	}

	public void setAdaptive360(boolean adaptive) {
		ObjectStore.getInstance().put("UVP.adaptiveVR360", adaptive);
	}

	public boolean hasAdSupport() {
		try {
			// Looks the IMA SDK factory class up by name; a ClassNotFoundException means the SDK
			// is absent and ads are not supported.
			Class.forName("com.google.ads.interactivemedia.v3.api.ImaSdkFactory");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}


	//===================================================================================
	// Events
	//===================================================================================


	/**
	 * Subscribes a handler to the events of every player; no types means all types.
	 */
	public void subscribeToEvents(EventHandlerInterface handler, Integer... types) {
		// Every-player subscriptions are kept under ALL_PLAYERS_KEY in place of a player id.
		subscribeToEvents(ALL_PLAYERS_KEY, handler, types);
	}

	public void subscribeToEvents(String playerId, EventHandlerInterface handler, Integer... types) {
		if (handler != null) {
			// A null handler is ignored. Calling with no types passes an empty list; only an
			// explicit null array passes null to the distributor.
			EventDistributor.getInstance().subscribe(playerId, handler, types != null ? Arrays.asList(types) : null);
		}
	}

	public void unSubscribeFromEvents(EventHandlerInterface handler, Integer... types) {
		unSubscribeFromEvents(ALL_PLAYERS_KEY, handler, types);
	}

	public void unSubscribeFromEvents(String playerId, EventHandlerInterface handler, Integer... types) {
		if (handler != null) {
			// Mirrors subscribeToEvents: a null handler is ignored and the types go over as a
			// list, or as null for a null array.
			EventDistributor.getInstance().unSubscribe(playerId, handler, types != null ? Arrays.asList(types) : null);
		}
	}

	/**
	 * Reports a state change of the player's UI (mute, closed captioning, ...) as event 30.
	 */
	public void sendStateChange(String playerId, String state, boolean value) throws UVPAPIException {
		// The id is checked before the event is built; the event data is a one-entry map from the
		// state name to its value, e.g. {"mute": true}.
		checkPlayerId(playerId);
		UVPEvent event = new UVPEvent(playerId, 30);
		final Map<String, Object> data = new HashMap<>();
		data.put(state, value);
		// The data is supplied through a lambda that returns the same map on each call, set with
		// the internal method key.
		event.setData(Util.getInternalMethodKeyTag(), () -> data);
		Util.sendEventNotification(event);
	}

	/**
	 * An error the application or a provider ran into, reported as the player's warning, or as
	 * its error when the properties say it is critical.
	 */
	public void notifyError(String playerId, ExceptionProperties properties, Exception e) {
		Exception reported = e;
		// Properties are attached only to a UVPException and only when present; other exceptions
		// are reported without them.
		if (e instanceof UVPException && properties != null) {
			((UVPException) e).setExceptionProperties(properties);
		}
		// Only critical properties take the error path; null or non-critical properties are
		// reported as a warning. A null exception sends a null message.
		if (properties != null && properties.isCritical()) {
			PlaybackManager.getInstance().setException(playerId, "Playback Error", e != null ? e.getMessage() : null, reported, 0);
		} else {
			PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e != null ? e.getMessage() : null, reported, 0);
		}
	}

	/**
	 * Callbacks registered for the player (ObjectStore "UVP.callable_"), or null.
	 */
	public List<Callback> getPlayerCallbacks(String playerId) {
		// The stored object is cast without a check; null means nothing is registered under the
		// player's callback key.
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
		return o != null ? (List<Callback>) o : null;
	}


	//===================================================================================
	// Configuration and trackers
	//===================================================================================


	public void addConfiguration(String playerId, Module module) throws UVPAPIException {
		// A null module or one without a name fails with code 2; the player id is not checked
		// here.
		if (module == null || module.getName() == null) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		// A null player id stores the module under the shared key, the same key getConfiguration
		// reads.
		ConfigManager.getInstance().addModule(playerId != null ? playerId : "UVP.playerConfig", module);
	}

	/**
	 * The modules of the shared player configuration (what addConfiguration adds without a player id) with the given
	 * name and category; a player's own modules are not in it.
	 */
	public List<Module> getConfiguration(String name, String category) {
		// A null name or category matches anything: getConfiguration(null, "ads") returns every
		// shared module whose category is "ads". An empty list, never null, comes back when
		// nothing matches.
		List<Module> result = new ArrayList<>();
		Map<String, Module> modules = ConfigManager.getInstance().getModules("UVP.playerConfig");
		if (modules != null) {
			for (Module module : modules.values()) {
				if ((name == null || name.equals(module.getName())) && (category == null || category.equals(module.getCategory()))) {
					result.add(module);
				}
			}
		}
		return result;
	}

	public void initializeTrackers(String playerId, Context context, String trackerPackage, Map<String, Object> parameters) throws UVPAPIException {
		// The id is validated before the context, so a bad id fails with code 1 even when the
		// context is also null.
		checkPlayerId(playerId);
		if (context == null) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		TrackerManager.getInstance().initialize(playerId, context, trackerPackage, parameters);
	}

	public void stopTrackers(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		TrackerManager.getInstance().stopTrackers(playerId);
	}


	//===================================================================================
	// Playlist
	//===================================================================================


	public void addResourcesToPlaylist(String playerId, ResourceConfigurationInterface... resources) throws UVPAPIException {
		checkPlayerId(playerId);
		// A null array fails with code 2; each resource is then mapped and added in order.
		if (resources == null) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		for (ResourceConfigurationInterface resource : resources) {
			ResourceConfiguration resourceConfiguration = ResourceConfigurationMapper.getInstance().map(resource);
			// A resource that maps to null or that the playback manager rejects throws code 2, and
			// the resources added before it stay in the playlist.
			if (resourceConfiguration == null) {
				throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
			}
			try {
				PlaybackManager.getInstance().add(playerId, resourceConfiguration);
			} catch (Exception e) {
				throw new UVPAPIException(e, ERROR_INVALID_PARAMETER);
			}
		}
	}

	public void clearResourcesFromPlaylist(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		PlaybackManager.getInstance().clear(playerId);
	}

	/**
	 * Resources of the playlist not yet played to their end (the one playing counts).
	 */
	public int getPlaylistCount(String playerId) {
		// No id check: the count comes straight from the playback manager's list for the id.
		return PlaybackManager.getInstance().getAll(playerId).size();
	}

	/**
	 * Starts the next resource of the playlist.
	 */
	public void playResources(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		// A false return from startPlayback is not an error; it is only logged, and only in debug
		// mode.
		if (!PlaybackManager.getInstance().startPlayback(playerId, true) && isDebugMode()) {
			LogManager.getInstance().debug(TAG, Util.concatenate("playResources: nothing started for ", playerId));
		}
	}

	public ResourceConfiguration getPlaybackResource(String playerId) {
		return PlaybackManager.getInstance().getPlayListResource(playerId);
	}

	/**
	 * Stops loading the current resource: its provider stops and its player is released.
	 */
	public void stopResourceLoad(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		// The provider stops before the playback manager does, the same order unload and destroy
		// use.
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		if (provider != null) {
			provider.stop(playerId);
		}
		PlaybackManager.getInstance().stop(playerId);
	}


	//===================================================================================
	// Player life cycle
	//===================================================================================


	/**
	 * Creates the inline player that renders into the given view once a resource plays.
	 */
	public void createInlinePlayer(String playerId, View videoSurface) throws UVPAPIException {
		checkPlayerId(playerId);
		// Only these three view kinds are accepted; any other view, or null, fails before anything
		// is stored.
		if (!(videoSurface instanceof SurfaceView || videoSurface instanceof TextureView || videoSurface instanceof AdContainerView)) {
			throw new UVPAPIException("Invalid API Parameters", "Render Surface Not Supported");
		}
		UVPInline inline = new UVPInline();
		// The surface is stored under the player's surface key, which isPlayerDefined,
		// resumeInlinePlayer and destroyAndUnloadInlinePlayer look up.
		ObjectStore.getInstance().put(Util.concatenate("UVP.playerSurface_", playerId), new VideoPlayer.PlayerSurface(inline, videoSurface));
		Util.deriveAdContainer(playerId, videoSurface);
	}

	/**
	 * Brings a backgrounded inline player back onto the given view.
	 */
	public void resumeInlinePlayer(String playerId, View videoSurface) throws UVPAPIException {
		checkPlayerId(playerId);
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
		// A stored surface is reused: its view is replaced and its inline player resumed on the
		// new view. Without one, the call falls through to createInlinePlayer and its view check.
		if (o instanceof VideoPlayer.PlayerSurface) {
			VideoPlayer.PlayerSurface surface = (VideoPlayer.PlayerSurface) o;
			surface.videoSurface = videoSurface;
			if (surface.getUvpInlineInterface() != null) {
				surface.getUvpInlineInterface().resumeInstance(playerId, videoSurface);
			}
		} else {
			createInlinePlayer(playerId, videoSurface);
		}
	}

	public void destroyAndUnloadInlinePlayer(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
		// The inline player is released only when the stored surface holds a UVPInline; unload
		// runs either way, so the playlist is kept.
		if (o instanceof VideoPlayer.PlayerSurface && ((VideoPlayer.PlayerSurface) o).getUvpInlineInterface() instanceof UVPInline) {
			((UVPInline) ((VideoPlayer.PlayerSurface) o).getUvpInlineInterface()).releasePlayer();
		}
		unload(playerId);
	}

	/**
	 * Creates the video player of a resource about to play (called by the inline player) and
	 * reports the start of its ad or content.
	 */
	public void initialize(String playerId, VideoPlayer.VideoData videoData) throws UVPAPIException {
		checkPlayerId(playerId);
		// Null video data fails with code 2 before anything is stored.
		if (videoData == null) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		// The video data is stored and tagged with the id before the player is created, and the
		// player is stored before the data is marked initialized and the start event is sent, so
		// both are in place for the id when the event goes out.
		Util.setVideoData(playerId, videoData);
		videoData.setPlayerId(Util.getInternalMethodKeyTag(), playerId);
		VideoPlayer player = PlaybackManager.getInstance().newVideoPlayer(playerId, videoData.isAutoPlay());
		Util.setPlayer(playerId, player);
		videoData.setInitialized(Util.getInternalMethodKeyTag(), true);
		// The start of the ad (1/1) or of the content (2/1) the player now plays.
		if (videoData.getAdFlag()) {
			Util.sendEventNotification(new UVPEvent(playerId, 1, 1));
		} else {
			Util.sendEventNotification(new UVPEvent(playerId, 2, 1));
			// Only the content branch records the content-start flag for the player.
			ObjectStore.getInstance().put(Util.concatenate("UVP.contentStart_", playerId), true);
		}
	}

	/**
	 * Plays the video data a resource provider resolved (content or ad).
	 */
	public void startPlayer(String playerId, VideoPlayer.VideoData videoData) throws UVPAPIException {
		checkPlayerId(playerId);
		// A player starts only once the previous one of the id is released.
		VideoPlayer previous = Util.getPlayer(playerId);
		// True when no player exists for the id or the previous one is released; a call while the
		// earlier player still runs stores false.
		Util.setStartPlayer(playerId, previous == null || previous.isReleased());
		try {
			VideoPlayer.startPlayer(playerId, videoData);
		} catch (UVPAPIException e) {
			throw e;
		} catch (Exception e) {
			throw new UVPAPIException(e, ERROR_INVALID_PARAMETER);
		}
	}

	public boolean isPlayerDefined(String playerId) {
		// A player counts as defined once either a video player or an inline surface is stored; a
		// null id is never defined.
		return playerId != null && (Util.getPlayer(playerId) != null
				|| ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId)) != null);
	}

	/**
	 * A player exists and a resource of its playlist is loaded.
	 */
	public boolean isPlayerActive(String playerId) {
		// Needs both a player and a loaded playlist resource; no id check is made.
		return Util.getPlayer(playerId) != null && PlaybackManager.getInstance().getPlayListResource(playerId) != null;
	}

	public void stop(String playerId, boolean notify) {
		// No id check; with no player nothing happens.
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.stop(notify);
		}
	}

	/**
	 * Releases the player of the id and its resource; the playlist stays.
	 */
	public void unload(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		// Stops the provider, then the playback manager, then releases and clears the player; the
		// stored surface stays, so isPlayerDefined can still answer true.
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		if (provider != null) {
			provider.stop(playerId);
		}
		PlaybackManager.getInstance().stop(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.release();
		}
		Util.setPlayer(playerId, null);
	}

	/**
	 * Tears the player of the id down: player, resources, surfaces, subscriptions and stored
	 * state.
	 */
	public void destroy(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		if (provider != null) {
			provider.stop(playerId);
		}
		// Util.destroy runs before the player reference is cleared; the playback manager, event
		// distributor and object store then drop the id's entries in that order.
		Util.destroy(playerId, false);
		Util.setPlayer(playerId, null);
		PlaybackManager.getInstance().cleanup(playerId);
		EventDistributor.getInstance().cleanup(playerId);
		ObjectStore.getInstance().cleanup(playerId);
	}

	public void setBackground(String playerId, boolean background, boolean release, boolean viaAudio) throws UVPAPIException {
		checkPlayerId(playerId);
		// The background flag is stored even when no player exists yet.
		ObjectStore.getInstance().put(Util.concatenate("UVP.background_", playerId), background);
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			// The position is saved only when going to the background with release set; background
			// true with release false saves none.
			if (background && release) {
				Util.setPlayerPosition(playerId, player.getCurrentPosition());
			}
			player.setBackgrounded(background, viaAudio);
		}
	}

	public boolean isBackgrounded(String playerId) {
		return Util.isBackgrounded(playerId);
	}


	//===================================================================================
	// Surfaces and containers
	//===================================================================================


	public void setVideoSurface(String playerId, View videoSurface) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// Without a player the surface is not kept anywhere; only an existing player's surface
		// changes.
		if (player != null) {
			player.setSurface(videoSurface);
		}
	}

	public void clearVideoSurface(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.clearVideoSurface();
		}
	}

	/**
	 * The view the ad player renders its UI into; null lets go of it.
	 */
	public void setAdContainer(String playerId, ViewGroup adContainer) {
		// Null removes the stored container instead of storing null.
		if (adContainer != null) {
			ObjectStore.getInstance().put(Util.concatenate("UVP.adContainer_", playerId), adContainer);
		} else {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.adContainer_", playerId));
		}
	}

	public void setFullScreen(String playerId, boolean fullScreen, boolean notify) throws UVPAPIException {
		checkPlayerId(playerId);
		// Without notify nothing happens; the event's third value is 1 when fullScreen is true and
		// 2 otherwise.
		if (notify) {
			Util.sendEventNotification(new UVPEvent(playerId, 16, fullScreen ? 1 : 2));
		}
	}


	//===================================================================================
	// Playback
	//===================================================================================


	public void play(String playerId, boolean userInitiated) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// No player yet: the play request is stored under the pending-play key and nothing else
		// runs.
		if (player == null) {
			// Remembered for the resource still loading.
			ObjectStore.getInstance().put(Util.concatenate("UVP.pendingPlay_", playerId), true);
			return;
		}
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// A paused provider resumes before the player is told to play.
		if (provider != null && provider.isPaused()) {
			provider.resume();
		}
		player.setPlayWhenReady(true, userInitiated);
	}

	public void pause(String playerId, boolean userInitiated) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		if (player == null) {
			// Stores false under the same pending-play key, replacing an earlier pending play.
			ObjectStore.getInstance().put(Util.concatenate("UVP.pendingPlay_", playerId), false);
			return;
		}
		player.setPlayWhenReady(false, userInitiated);
	}

	/**
	 * Pauses the player and its resource provider (an ad break in progress pauses too). The player's pause is not
	 * reported again: the wrapper calls pause first.
	 */
	public void pauseResourceProvider(String playerId, boolean userInitiated) throws UVPAPIException {
		// pause validates the id and always receives false as userInitiated, whatever the caller
		// passed; the provider is paused only if it is not already.
		pause(playerId, false);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		if (provider != null && !provider.isPaused()) {
			provider.pause();
		}
	}

	public boolean isPlaying(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// False, not an error, when no player exists.
		return player != null && player.isPlaying();
	}

	/**
	 * The player's engine is in its buffering state.
	 */
	public boolean isBuffering(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// Compares the engine's playback state with the buffering state constant; false without a
		// player.
		return player != null && VideoPlayer.getPlaybackState(player) == VideoPlayer.STATE_BUFFERING;
	}

	/**
	 * Autoplay is off for the player and nothing played it yet.
	 */
	public boolean isAutoPlayPaused(String playerId) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// False when no video data exists, when autoplay is on, or once the data reports playing.
		return videoData != null && !videoData.isAutoPlay() && !videoData.isPlaying();
	}

	public void seekTo(String playerId, long position, boolean notify) throws UVPAPIException {
		checkPlayerId(playerId);
		// A negative position fails with code 2; an unseekable player then returns silently with
		// no seek and no flag set.
		if (position < 0) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		if (!isSeekable(playerId)) {
			return;
		}
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// The provider may map the requested position to another one, asked with inAdBreak false;
		// without a provider the position is used as given.
		long target = provider != null ? provider.seekTo(position, false) : position;
		// The user-seek flag is set before the internal seek runs.
		ObjectStore.getInstance().put(Util.concatenate("UVP.userSeek_", playerId), true);
		Util.seekToInternal(playerId, target, notify);
	}

	public void seekTo(String playerId, int position, boolean notify) throws UVPAPIException {
		// Widens to the long overload, so the same checks apply.
		seekTo(playerId, (long) position, notify);
	}

	/**
	 * Not during an ad, and for live content only with a DVR window.
	 */
	public boolean isSeekable(String playerId) {
		// Any ad blocks seeking; otherwise on-demand content is seekable and live content only
		// when Util.isDVR says so, so live without DVR gives false.
		if (isInAd(playerId)) {
			return false;
		}
		return !isLive(playerId) || Util.isDVR(playerId);
	}

	public boolean skipAd(String playerId, boolean notify) throws UVPAPIException {
		checkPlayerId(playerId);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// Without a provider nothing is skipped; the event is sent only when the skip succeeded
		// and notify is set.
		boolean skipped = provider != null && provider.skipAd();
		if (skipped && notify) {
			Util.sendEventNotification(new UVPEvent(playerId, 1, 6));
		}
		return skipped;
	}

	/**
	 * The user clicked the ad: the provider opens its click-through.
	 */
	public void sendClickthroughAction(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		if (provider != null) {
			// Without a provider the click is dropped.
			provider.onAdClicked();
		}
	}


	//===================================================================================
	// Position and duration
	//===================================================================================


	public long getPosition(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// -1 marks a missing player.
		return player != null ? player.getCurrentPosition() : -1L;
	}

	public long getDuration(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		return player != null ? player.getDuration() : -1L;
	}

	/**
	 * The time shown by the player: the position in the current ad or content.
	 */
	public long getTimer(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		// Unlike getPosition this answers 0, not -1, without a player, and it does not check the
		// id.
		return player != null ? player.getCurrentPosition() : 0L;
	}

	public long getContentPosition(String playerId) throws UVPAPIException {
		checkPlayerId(playerId);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		long position = provider != null ? provider.getContentPosition() : -1L;
		// A negative provider answer, or no provider, falls back to the player's position, which
		// is itself -1 without a player.
		return position >= 0 ? position : getPosition(playerId);
	}

	public long getContentDuration(String playerId) {
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		long duration = provider != null ? provider.getContentDuration() : -1L;
		// Same fallback as getContentPosition but to the player's duration, and without an id
		// check.
		return duration >= 0 ? duration : getDuration(playerId);
	}

	/**
	 * The content position for a position in the stream: ads that start before it do not count.
	 */
	public long computeContentPositionFromAbsolutePosition(String playerId, long absolutePosition) {
		long position = absolutePosition;
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// Only server-side-inserted ads are subtracted; without such a provider or without video
		// data the absolute position is returned, floored at 0.
		if (videoData != null && isSSAI(playerId)) {
			for (VideoAd ad : videoData.getAdList()) {
				// Ended ads subtract their whole duration, an ad in progress the part already
				// played. With ads at 10000-40000 (duration 30000) and 100000-130000, absolute
				// 120000 gives 120000 - 30000 - 20000 = 70000.
				if (ad.getEndTime() <= absolutePosition) {
					position -= ad.getDuration();
				} else if (ad.getStartTime() < absolutePosition) {
					position -= absolutePosition - ad.getStartTime();
				}
			}
		}
		// Clamped so the result is never negative.
		return Math.max(position, 0L);
	}

	public PlaybackPosition getPlaybackPosition(String playerId) {
		PlaybackPosition position = new PlaybackPosition();
		VideoPlayer player = Util.getPlayer(playerId);
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// Absolute values come from the player and are -1 without one; the ad fields come from the
		// provider and default to false or -1.
		long absolutePosition = player != null ? player.getCurrentPosition() : -1L;
		long absoluteDuration = player != null ? player.getDuration() : -1L;
		position.setAbsolutePosition(absolutePosition);
		position.setAbsoluteDuration(absoluteDuration);
		position.setLive(isLive(playerId));
		position.setDVR(Util.isDVR(playerId));
		position.setAtLiveEdge(Util.isAtLiveEdge(playerId));
		position.setSSAI(provider != null && provider.isSSAI());
		position.setInAd(provider != null && provider.isInAd());
		position.setAdPosition(provider != null ? provider.getAdPosition() : -1L);
		position.setAdDuration(provider != null ? provider.getAdDuration() : -1L);
		long contentPosition = provider != null ? provider.getContentPosition() : -1L;
		long contentDuration = provider != null ? provider.getContentDuration() : -1L;
		// Content values fall back to the absolute ones when the provider gives none or a negative
		// value.
		position.setContentPosition(contentPosition >= 0 ? contentPosition : absolutePosition);
		position.setContentDuration(contentDuration >= 0 ? contentDuration : absoluteDuration);
		// The distributor's progress count multiplied by 500, so 12 counts give 6000.
		position.setTotalPlaybackTime(EventDistributor.getInstance().getTotalProgressCount(playerId) * 500L);
		return position;
	}

	public int getBufferPercentage(String playerId) {
		VideoPlayer player = Util.getPlayer(playerId);
		// 0 without a player.
		return player != null ? player.getBufferedPercentage() : 0;
	}

	public boolean isLive(String playerId) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// False without video data.
		return videoData != null && videoData.getLiveFlag();
	}


	//===================================================================================
	// Ads
	//===================================================================================


	public boolean isInAd(String playerId) {
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// The provider's answer wins; only without one does the video data's ad flag decide.
		if (provider != null) {
			return provider.isInAd();
		}
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		return videoData != null && videoData.getAdFlag();
	}

	public boolean isInAdPod(String playerId) {
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		// False without a provider.
		return provider != null && provider.isInAdPod();
	}

	public boolean isSSAI(String playerId) {
		ResourceProviderInterface provider = PlaybackManager.getInstance().getCurrentResourceProvider(playerId);
		return provider != null && provider.isSSAI();
	}

	public VideoAd getCurrentAd(String playerId) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// Null unless video data exists and isInAd is true.
		return videoData != null && isInAd(playerId) ? videoData.getVideoAd() : null;
	}

	public List<VideoAd> getAds(String playerId) throws UVPAPIException {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// A new empty list, not null, when no video data exists.
		return videoData != null ? videoData.getAdList() : new ArrayList<VideoAd>();
	}

	public Map<String, String> getCustomAdParameters(String playerId) {
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.customAdParams_", playerId));
		// Unchecked cast of the stored map; null when none was stored.
		return o != null ? (Map<String, String>) o : null;
	}


	//===================================================================================
	// Volume
	//===================================================================================


	/**
	 * Mutes or unmutes the player; notify sends the mute event (1/28) or unmute event (1/29).
	 */
	public void setMute(String playerId, boolean mute, boolean notify) throws UVPAPIException {
		checkPlayerId(playerId);
		// The flag is stored first, then the player, if any, applies its volume.
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_", playerId), mute);
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.applyVolume();
		}
		if (notify) {
			Util.sendEventNotification(new UVPEvent(playerId, 1, mute ? 28 : 29));
		}
	}

	public boolean isMuted(String playerId) throws UVPAPIException {
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
		// False when no flag was stored; no id check is made.
		return o != null && (Boolean) o;
	}

	/**
	 * Volume of the player, 0 to 100.
	 */
	public int getVolume(String playerId) throws UVPAPIException {
		// Muted wins over the stored level; with no level stored the answer is 100.
		if (isMuted(playerId)) {
			return 0;
		}
		Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_", playerId));
		return o != null ? (Integer) o : 100;
	}

	public void setVolume(String playerId, int left, int right) throws UVPAPIException {
		checkPlayerId(playerId);
		// Each channel must be within 0 to 100, or the call fails with code 2.
		if (left < 0 || left > 100 || right < 0 || right > 100) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		// Only the louder channel is stored as the level while the player gets both as fractions:
		// left 30, right 80 stores 80 and sets 0.3 and 0.8.
		ObjectStore.getInstance().put(Util.concatenate("UVP.volumeLevel_", playerId), Math.max(left, right));
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.setVolume(left / 100f, right / 100f);
		}
	}


	//===================================================================================
	// Tracks and captions
	//===================================================================================


	public int getAudioTrackCount(String playerId) {
		return trackCount(playerId, VideoPlayer.TYPE_AUDIO);
	}

	public int getVideoTrackCount(String playerId) {
		return trackCount(playerId, VideoPlayer.TYPE_VIDEO);
	}

	public int getClosedCaptionTrackCount(String playerId) {
		return trackCount(playerId, VideoPlayer.TYPE_CC);
	}

	public TrackFormat getAudioTrackFormat(String playerId, int index) throws UVPAPIException {
		return trackFormat(playerId, VideoPlayer.TYPE_AUDIO, index);
	}

	public TrackFormat getVideoTrackFormat(String playerId, int index) throws UVPAPIException {
		return trackFormat(playerId, VideoPlayer.TYPE_VIDEO, index);
	}

	public TrackFormat getClosedCaptionTrackFormat(String playerId, int index) throws UVPAPIException {
		return trackFormat(playerId, VideoPlayer.TYPE_CC, index);
	}

	private int trackCount(String playerId, int type) {
		VideoPlayer player = Util.getPlayer(playerId);
		// 0 without a player; the live flag is passed on to the track count.
		return player != null ? player.getTrackCount(type, isLive(playerId)) : 0;
	}

	private TrackFormat trackFormat(String playerId, int type, int index) throws UVPAPIException {
		checkPlayerId(playerId);
		VideoPlayer player = Util.getPlayer(playerId);
		// No player gives null rather than an error.
		if (player == null) {
			return null;
		}
		// Valid indices run from 0 to count - 1, so three tracks accept 0, 1 and 2; anything else
		// fails with code 2.
		if (index < 0 || index >= player.getTrackCount(type, isLive(playerId))) {
			throw new UVPAPIException("Invalid API Parameters", ERROR_INVALID_PARAMETER);
		}
		return Util.mapTrackFormat(playerId, player.getTrackFormat(type, index, isLive(playerId)));
	}

	/**
	 * Selects an audio track; -1 goes back to the automatic choice.
	 */
	public void setAudioTrack(String playerId, int index) throws UVPAPIException {
		checkPlayerId(playerId);
		// The index is stored without a range check, even with no player, and is what
		// getSelectedTrack returns for audio.
		ObjectStore.getInstance().put(Util.concatenate("UVP.audioTrack_", playerId), index);
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			player.setSelectedTrack(VideoPlayer.TYPE_AUDIO, index, true);
		}
	}

	/**
	 * The selected track of a type, -1 when the player chooses.
	 */
	public int getSelectedTrack(String playerId, int type) {
		// Audio answers the stored index, -1 when none was stored.
		if (type == VideoPlayer.TYPE_AUDIO) {
			Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.audioTrack_", playerId));
			return o != null ? (Integer) o : -1;
		}
		// Captions match the stored language, ignoring case, against getClosedCaptionLanguages:
		// stored "EN" with tracks [es, en] gives 1. Other types, or no match, give -1.
		if (type == VideoPlayer.TYPE_CC) {
			String language = getClosedCaptionSelected(playerId);
			if (language != null) {
				List<TrackFormat> formats = getClosedCaptionLanguages(playerId);
				for (int i = 0; i < formats.size(); i++) {
					if (language.equalsIgnoreCase(formats.get(i).getLanguage())) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	public boolean hasCaptions(String playerId) {
		// The player's tracks are checked first; only without them are the video data's caption
		// languages consulted.
		if (!getClosedCaptionLanguages(playerId).isEmpty()) {
			return true;
		}
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		return videoData != null && !videoData.getClosedCaptionLanguages().isEmpty();
	}

	public List<TrackFormat> getClosedCaptionLanguages(String playerId) {
		List<TrackFormat> formats = new ArrayList<>();
		VideoPlayer player = Util.getPlayer(playerId);
		if (player != null) {
			boolean live = isLive(playerId);
			int count = player.getTrackCount(VideoPlayer.TYPE_CC, live);
			for (int i = 0; i < count; i++) {
				// Tracks whose format is null are left out, so list positions skip them.
				com.google.android.exoplayer2.Format format = player.getTrackFormat(VideoPlayer.TYPE_CC, i, live);
				if (format != null) {
					formats.add(Util.mapTrackFormat(playerId, format));
				}
			}
		}
		return formats;
	}

	/**
	 * Shows the captions of a language, or hides captions for null. A player not created yet
	 * loads the stored language once it is ready.
	 */
	public void setClosedCaptionSelected(String playerId, String language) {
		// The language is stored, or removed for null, before the player is looked up.
		if (language != null) {
			ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_", playerId), language);
		} else {
			ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
		}
		VideoPlayer player = Util.getPlayer(playerId);
		// Null clears captions even without a player; a language is loaded only when a player
		// exists.
		if (language == null) {
			Util.clearCaptions(playerId);
		} else if (player != null) {
			player.loadCaptions(language);
		}
	}

	public String getClosedCaptionSelected(String playerId) {
		// Null when no language is stored, which isCaptionsEnabled reads as captions off.
		return (String) ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", playerId));
	}

	public boolean isCaptionsEnabled(String playerId) {
		return getClosedCaptionSelected(playerId) != null;
	}


	//===================================================================================
	// Settings of a player
	//===================================================================================


	public void setMaximumBitrate(String playerId, long bitrate) {
		// These setters only store their value under the player's key; no id check is made and no
		// player is changed here.
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxBitrate_", playerId), bitrate);
	}

	public void setMaximumClientSideAdBitrate(String playerId, long bitrate) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxClientSideAdBitrate_", playerId), bitrate);
	}

	public void setMaximumResolution(String playerId, long resolution) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxResolution_", playerId), resolution);
	}

	public void setMaximumFrameRate(String playerId, int frameRate) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxFrameRate_", playerId), frameRate);
	}

	public void setMaxRedirects(String playerId, int redirects) {
		ObjectStore.getInstance().put(Util.concatenate("UVP.maxRedirects_", playerId), redirects);
	}

	public void setHttpVersion(String playerId, String[] versions) {
		// Null stores an empty list rather than removing the entry.
		ObjectStore.getInstance().put(Util.concatenate("UVP.httpVersion_", playerId), versions != null ? Arrays.asList(versions) : Collections.emptyList());
	}

	public Object getMetadata(String playerId, int key) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		// Null without video data.
		return videoData != null ? videoData.getMetadata(key) : null;
	}

	public void setMetadata(String playerId, int key, Object value) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		if (videoData != null) {
			// Ignored when no video data exists for the id; written with the internal method key.
			videoData.setMetadata(Util.getInternalMethodKeyTag(), key, value);
		}
	}

	/**
	 * Id of the stream playing: the content id of the video data.
	 */
	public String getStreamId(String playerId) {
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		return videoData != null ? videoData.getContentId() : null;
	}

	public VideoPlayer.VideoData getVideoData(String playerId) {
		return Util.getVideoData(playerId);
	}


	//===================================================================================
	// Helpers
	//===================================================================================


	private static void checkPlayerId(String playerId) throws UVPAPIException {
		// Null, empty or whitespace-only ids fail with code 1, so "  " is rejected as well.
		if (playerId == null || playerId.trim().length() == 0) {
			throw new UVPAPIException("Invalid Player", ERROR_INVALID_PLAYER);
		}
	}
}
