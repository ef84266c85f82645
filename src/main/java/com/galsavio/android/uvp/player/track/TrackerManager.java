package com.galsavio.android.uvp.player.track;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.galsavio.android.uvp.player.config.ConfigManager;
import com.galsavio.android.uvp.player.config.dao.Module;
import com.galsavio.android.uvp.player.config.dao.Value;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.EventQueue;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.dao.TrackerInitializerInterface;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The TrackerManager takes a player event, identifies the tracker modules that consume the event, and passes the event to those tracker modules.
 * 
 */
public class TrackerManager implements EventHandlerInterface {

	public static final String TRACKING_CATEGORY = "tracking";

	// Class name for logging
	public static final String CLASS_NAME = TrackerManager.class.getName();

	// Singleton instance
	public static TrackerManager instance = null;

	// Event handlers used to disassociate the 2 threads
	public HandlerThread handlerThread;
	public Handler trackingHandler;
	public Handler mainHandler;

	// Recycled message pool
	public final LinkedList<TrackerMessage> messagePool = new LinkedList<TrackerMessage>();

	// Both transient and loaded, keyed on player id, then name
	public final Map<String, Map<String, Map<String, Object>>> parameters = new HashMap<>();

	// Transient, keyed on player id, then event type
	public final Map<String, Map<Integer, List<TrackerInterface>>> subscriptions = new HashMap<String, Map<Integer, List<TrackerInterface>>>();

	// Transient, keyed on player id
	public final Map<String, List<TrackerInterface>> trackersByPlayer = new HashMap<String, List<TrackerInterface>>();

	// Caching of all tracker modules loaded
	public final Map<String, Map<String, Object>> loadedTrackers = new HashMap<>();

	// Cached player events, keyed on player id
	public final Map<String, List<UVPEvent>> cachedEvents = new HashMap<>();

	/**
	 * Handlers are created before subscribing, since every dispatched event is posted to one of
	 * them.
	 */
	public TrackerManager() {
		initHandlers(this);
		EventDistributor.getInstance().subscribe(Util.concatenate("UVP.", "trackerManager"), this, null);
	}

	/**
	 * Gets the singleton instance
	 * 
	 * @return the singleton instance of the TrackerManager
	 */
	public static TrackerManager getInstance() {
		// Class-level lock; startTrackers, stopTrackers, startTracker, stopTracker and
		// removeReferences use the same lock.
		synchronized (TrackerManager.class) {
			if (instance == null) {
				instance = new TrackerManager();
			}
		}
		return instance;
	}

	/**
	 * Clears the event cache
	 * 
	 * @param playerId
	 *            The player Id to act upon
	 */
	public void clearEventCache(final String playerId) {
		flushEventCache(playerId);
	}

	/**
	 * Clears the set of parameters for a given player Id and tracker name
	 * 
	 * @param playerId
	 *            The player Id to act upon
	 * @param trackerName
	 *            The tracker to act upon
	 */
	public void clearParameters(final String playerId, final String trackerName) {
		// The per-tracker map is emptied in place and kept, so a later setParameters merges into
		// the same map.
		if (parameters.get(playerId) != null) {
			Map<String, Map<String, Object>> playerParams = parameters.get(playerId);
			if (playerParams != null) {
				Map<String, Object> params = playerParams.get(trackerName);
				if (params != null) {
					params.clear();
				}
			}
		}
	}

	/**
	 * Creates the worker thread handler and the main thread handler
	 */
	public final void initHandlers(TrackerManager mgr) {
		// Tracking Handler -> Worker thread
		handlerThread = new HandlerThread(Util.concatenate("UVP.", "trackingHandlerThread"));
		handlerThread.start();
		// Runs trackers whose runInMainThread() is false.
		trackingHandler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				TrackerManager.this.dispatchMessage(msg);
			}
		};

		// Main/UI Handler
		mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				TrackerManager.this.dispatchMessage(msg);
			}
		};
	}

	/**
	 * Logs the events currently cached for a player
	 */
	public final void logCachedEvents(String playerId) {
		synchronized (cachedEvents) {
			if (cachedEvents.get(playerId) != null) {

				List<UVPEvent> eventList = cachedEvents.get(playerId);
				if (eventList != null && eventList.size() > 0) {

					LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Cached Event Count = ", eventList.size()));
					for (UVPEvent event : eventList) {
						LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Cached Event: ", event));
					}
				}
			}
		}
	}

	/**
	 * Dispatches and clears the cached events of a player, or of all players when the player id is null
	 */
	public final void flushEventCache(final String playerId) {

		// Dispatch only posts handler messages or starts a ping thread, so trackers do their
		// sending after this lock is released.
		synchronized (cachedEvents) {

			if (playerId == null) {

				for (String id : cachedEvents.keySet()) {

					if (cachedEvents.get(id) != null) {

						List<UVPEvent> eventList = cachedEvents.get(id);
						if (eventList != null) {

							for (UVPEvent event : eventList) {

								dispatchEvent(event);
							}

							// The player's key stays in the map with an empty list.
							eventList.clear();
						}
					}
				}

			} else {

				if (cachedEvents.get(playerId) != null) {

					List<UVPEvent> eventList = cachedEvents.get(playerId);
					if (eventList != null) {

						for (UVPEvent event : eventList) {

							dispatchEvent(event);
						}

						eventList.clear();
					}
				}
			}
		}
	}

	/**
	 * Obtains a message from the message pool
	 * 
	 * @param tracker
	 *            Tracker to associate the message with
	 * 
	 * @param event
	 *            Player event to associate the message with
	 * 
	 * @return A new or recycled message object
	 */
	public final TrackerMessage obtainTrackerMessage(TrackerInterface tracker, UVPEvent event) {
		// Obtain the message
		TrackerMessage msg = null;
		synchronized (messagePool) {
			if (messagePool.size() > 0) {
				try {
					msg = messagePool.removeFirst();
					TrackerMessage.setTracker(msg, tracker);
					TrackerMessage.setEvent(msg, event);
				} catch (Exception e) {
					// A message that fails to reset is discarded, and a new one is built below.
					msg = null;
				}
			}
		}
		if (msg == null) {
			msg = new TrackerMessage(tracker, event);
		}
		return msg;
	}

	/**
	 * Handles a message posted to one of the handlers
	 * 
	 * @param msg
	 *            Message to handle
	 */
	public final void dispatchMessage(final Message msg) {

		// Dispatch the message
		UVPEvent event = null;
		TrackerMessage message;
		try {
			switch (msg.what) {

			case 2:
				// Player Event
				message = (TrackerMessage) msg.obj;
				event = TrackerMessage.getEvent(message);

				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("TrackerManager('", event.getPlayerId(), "'): EVENT=", event));
				}

				sendToTracker(event, TrackerMessage.getTracker(message));
				// Returned to the pool only after the tracker's send has finished; init messages
				// are never returned.
				recycleMessage(message);
				break;

			case 1:
				// Init
				message = (TrackerMessage) msg.obj;
				switch (TrackerMessage.getAction(message)) {

				case 0:
					// Load the modules, then initialize and start the trackers
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(CLASS_NAME, "TrackerManager('*'): INIT");
					}

					String id = (String) TrackerMessage.getParams(message).get("ID");
					if (id == null) {
						// No player id: nothing is loaded and the message is not recycled.
						return;
					}
					loadTrackingModules(id, (Context) TrackerMessage.getParams(message).get("CONTEXT"), (String) TrackerMessage.getParams(message).get("PACKAGE"),
							(Map<String, Object>) TrackerMessage.getParams(message).get("PARAM"),
							(String[]) TrackerMessage.getParams(message).get("NAMES"));

					// The shared config id only loads modules; its trackers are not initialized or
					// started here.
					if (id.equals("UVP.playerConfig")) {
						break;
					} else {
						initializeAndStartTrackers((String) TrackerMessage.getParams(message).get("ID"), (Context) TrackerMessage.getParams(message).get("CONTEXT"));
					}

					break;

				case 1:
					// Initialize a single tracker
					initializeTrackerInstance((String) TrackerMessage.getParams(message).get("ID"), TrackerMessage.getTracker(message),
							(Context) TrackerMessage.getParams(message).get("CONTEXT"));
					break;

				case 2:
					// Initialize and start all loaded trackers
					initializeAndStartTrackers((String) TrackerMessage.getParams(message).get("ID"), (Context) TrackerMessage.getParams(message).get("CONTEXT"));
					break;
				}
				break;

			case 3:
				// Start all
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASS_NAME, "TrackerManager('*'): START");
				}

				message = (TrackerMessage) msg.obj;
				event = TrackerMessage.getEvent(message);
				startTrackers(event.getPlayerId());
				recycleMessage(message);
				break;

			case 4:
				// Stop all
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASS_NAME, "TrackerManager('*'): STOP");
				}
				message = (TrackerMessage) msg.obj;
				event = TrackerMessage.getEvent(message);
				stopTrackers(event.getPlayerId());
				recycleMessage(message);
				break;

			case 6:
				Util.getCpuUsageInternal((String) msg.obj);
				break;

			case 5:
				UVPUtil.analyticsLoggingInternal((UVPUtil.LoggingEntry) msg.obj);
				break;
			}

		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (102): ", e.getMessage()));
			}
			if (event != null && event.getPlayerId() != null) {
				PlaybackManager.getInstance().setWarning(event.getPlayerId(), "Tracker Exception", e.getMessage(), new PlaybackException(e.getMessage(), e), 16);
			}
		}
	}

	/**
	 * Initializes only the first loaded tracker of the same class as the given one; the argument
	 * is used only for its class name.
	 */
	public final void initializeTrackerInstance(String playerId, TrackerInterface tracker, Context context) {

		List<TrackerInterface> trackers = trackersByPlayer.get(playerId);
		if (trackers != null) {

			for (TrackerInterface t : trackers) {

				if (t.getClass().getName().equals(tracker.getClass().getName())) {

					try {

						t.initialize(playerId, context);

					} catch (Exception e) {

						PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 17);
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (103): ", e.getMessage()));
						}

					}
					break;
				}
			}
		}
	}

	/**
	 * Initialize the set of tracking modules for a given player Id
	 * 
	 * @param playerId
	 *            The player Id to initialize
	 * 
	 * @param context
	 *            Application context for its resources or other features
	 * 
	 * @param embeddedClassPackage
	 *            The package to override the expected location of the library.
	 * 
	 * @param parameters
	 *            Any parameters that you want to pass directly to the tracking modules.
	 * 
	 * @param subscriptions
	 *            The subscriptions
	 **/
	public void initialize(String playerId, Context context, String embeddedClassPackage, Map<String, Object> parameters, String... subscriptions) {

		// The tracking player id is created once per player id and kept in the ObjectStore; later
		// calls reuse it.
		if (ObjectStore.getInstance().get(Util.concatenate("UVP.trackingPlayerId_", playerId)) == null) {

			// Mixes device id, a random number and two clocks so two players on one device get
			// different hashes.
			String trackingPlayerId = Util.emptyIfNull(Util.getMD5Hash(Util.concatenate(Util.getDeviceId(context), "/", Math.random(), "/", System.currentTimeMillis(), "/", System.nanoTime())));
			ObjectStore.getInstance().put(Util.concatenate("UVP.trackingPlayerId_", playerId), trackingPlayerId);
		}

		// Init
		if (handlerThread == null || !handlerThread.isAlive()) {
			initHandlers(TrackerManager.this);
		}
		// Old parameters are dropped so loadModuleClass rebuilds them from the module config and
		// the new map.
		this.parameters.remove(playerId);
		TrackerMessage message = obtainTrackerMessage(null, null);
		TrackerMessage.setAction(message, 0);
		TrackerMessage.getParams(message).put("ID", playerId);
		TrackerMessage.getParams(message).put("CONTEXT", context);
		TrackerMessage.getParams(message).put("PACKAGE", embeddedClassPackage);
		// A null map becomes an empty one, so loadModuleClass always gets a map.
		TrackerMessage.getParams(message).put("PARAM", parameters == null ? new HashMap<String, Object>() : parameters);
		TrackerMessage.getParams(message).put("NAMES", subscriptions);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = message;
		// Module loading and tracker start run on the main thread.
		mainHandler.sendMessage(msg);
	}

	public void initializeTracker(String playerId, TrackerInterface tracker, Context context) {

		// Returns without posting anything until modules have been loaded for this player.
		if (trackersByPlayer.get(playerId) == null) {
			return;
		}
		TrackerMessage message = obtainTrackerMessage(tracker, null);
		TrackerMessage.setAction(message, 1);
		TrackerMessage.getParams(message).put("ID", playerId);
		TrackerMessage.getParams(message).put("CONTEXT", context);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = message;
		mainHandler.sendMessage(msg);
	}

	public void initializeTrackers(String playerId, Context context) {

		if (trackersByPlayer.get(playerId) == null) {
			return;
		}
		TrackerMessage message = obtainTrackerMessage(null, null);
		TrackerMessage.setAction(message, 2);
		TrackerMessage.getParams(message).put("ID", playerId);
		TrackerMessage.getParams(message).put("CONTEXT", context);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = message;
		mainHandler.sendMessage(msg);
	}

	/**
	 * A tracker whose initialize throws is not started; the rest of the list still runs.
	 */
	public final void initializeAndStartTrackers(String playerId, Context context) {

		List<TrackerInterface> list = trackersByPlayer.get(playerId);
		if (list != null) {

			for (TrackerInterface tracker : list) {

				try {
					tracker.initialize(playerId, context);
					tracker.start();

				} catch (Exception e) {

					PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 17);
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (103): ", e.getMessage()));
					}
				}
			}
		}
	}

	/**
	 * With no package given, the package of the tracking initializer class is used; when that
	 * class can't be loaded, no modules are loaded.
	 */
	public final void loadTrackingModules(String playerId, Context context, String embeddedClassPackage, Map<String, Object> parameters, String... subscriptions) {

		String packageName = embeddedClassPackage;
		if (packageName == null) {
			// Attempt to find the package in the jar
			try {
				// Goes through the singleton's class loader, so the singleton must exist before
				// this runs.
				Class<?> clazz = instance.getClass().getClassLoader().loadClass("com.galsavio.android.uvp.tracking.TrackingInitializer");
				if (clazz != null && clazz.getPackage() != null) {
					packageName = clazz.getPackage().getName();
				} else {
					return;
				}
			} catch (ClassNotFoundException e) {
				// No tracking module
				return;
			}
		}

		if (packageName != null) {

			String activePackage = Util.getPackageNameFromFullClassName("com.galsavio.android.uvp.tracking.TrackingInitializer");
			// The initializer runs only when the package matches its own and no class map is yet
			// stored for this player.
			if (activePackage.length() > 0 && activePackage.equals(packageName)) {

				Object classMap = ObjectStore.getInstance().get(Util.concatenate("UVP.trackingClassMap_", playerId));
				if (classMap == null || ((Map) classMap).size() == 0) {

					try {
						Class<?> clazz = instance.getClass().getClassLoader().loadClass("com.galsavio.android.uvp.tracking.TrackingInitializer");
						if (clazz != null) {

							TrackerInitializerInterface obj = (TrackerInitializerInterface) clazz.newInstance();
							obj.initialize(playerId, subscriptions);
						}

					} catch (Exception e) {

						// A failing initializer skips config-based loading for this call.
						packageName = null;
					}
				}
			}

			if (packageName != null) {
				// Try loading based on config
				Map<String, Module> modules = ConfigManager.getInstance().getModules(playerId);
				// Falls back to the modules of the shared "UVP.playerConfig" config when the
				// player has none of its own.
				if (modules == null) {
					modules = ConfigManager.getInstance().getModules("UVP.playerConfig");
				}
				if (modules != null) {

					for (String name : modules.keySet()) {

						Module module = modules.get(name);
						// Disabled modules are not loaded.
						if (module != null && module.isEnabledFlag()) {
							loadModuleClass(playerId, packageName, parameters, module);
						}
					}
				}
			}
		}
	}

	public final void dispatchEvent(UVPEvent event) {

		VideoPlayer.VideoData vd = Util.getVideoData(event.getPlayerId());
		// During offline playback or download nothing is sent: no tracker messages and no type 5
		// ping.
		boolean noOfflineVideo = !((vd != null) && (vd.isOfflinePlayback() || vd.isOfflineDownload()));

		// Type 5 events are never passed to subscribed trackers; their data value goes out as a
		// single ping instead.
		if (event.getType() != 5) {

			LogManager.getInstance().debug(CLASS_NAME, "TrackerManager: " + event);

			// Notify trackers
			if (noOfflineVideo && subscriptions.get(event.getPlayerId()) != null) {

				List<TrackerInterface> trackerList = subscriptions.get(event.getPlayerId()).get(event.getType());
				if (trackerList != null) {
					try {
						for (TrackerInterface tracker : trackerList) {
							try {

								Handler handler = null;
								// Each subscribed tracker gets its own message, posted to the
								// thread it asks for.
								if (tracker.runInMainThread()) {
									handler = mainHandler;
								} else {
									handler = trackingHandler;
								}
								if (handler != null) {

									TrackerMessage message = obtainTrackerMessage(tracker, event);
									Message msg = Message.obtain();
									msg.what = 2;
									msg.obj = message;
									handler.sendMessage(msg);
								}

							} catch (Exception e) {

								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Tracking Ping failed for: ", event.getData().value()));
								}
							}
						}

					} catch (Exception e) {

						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Tracking Ping failed for: ", event.getData().value(), ", Exception: ", e.getMessage()));
						}
					}
				}
			}

			// Set the resource done time when that event is generated
			if (noOfflineVideo && event.getType() == 10) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.resourceDoneTime_", event.getPlayerId()), System.currentTimeMillis());
			}

		} else if (noOfflineVideo) {

			// Send the tracking ping on its own thread
			if (event.getData().value() != null) {

				// The data value is taken as a String; a null value sends no ping.
				final String value = (String) event.getData().value();
				PlaybackManager.getInstance().newCustomThread(event.getPlayerId(), new Runnable() {
					@Override
					public void run() {
						try {
							UVPUtil.sendPing(event.getPlayerId(), true, false, null, value);

						} catch (Exception e) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Tracking Ping failed for EVENT_TRACK: ", value));
							}
						} finally {
							// The thread deregisters itself whether or not the ping succeeded.
							PlaybackManager.getInstance().removeCustomThread(event.getPlayerId(), this);
						}
					}
				}, 1, false, Util.concatenate("UVP.", "trackerManagerOnEvent_", event.getPlayerId()));
			}
		}
	}

	/**
	 * Loads the tracker for a given player id, using the module name and the package
	 * 
	 * @param playerId
	 *            The playerId to act upon
	 * 
	 * @param embeddedModulePackage
	 *            The package name to use for the module
	 * 
	 * @param parameters
	 *            The parameters to pass on to the module see {TrackerManager.initialize}
	 * 
	 * @param module
	 *            The tracking module configuration
	 */
	public void loadModuleClass(String playerId, String embeddedModulePackage, Map<String, Object> parameters, Module module) {
		try {

			// Build the class name
			String className = Util.concatenate(embeddedModulePackage, ".", Util.getTrackingClassName(playerId, module.getName()));
			TrackerInterface tracker = null;

			// Trackers are cached per player and class name, so loading the same module twice
			// reuses one instance.
			if (loadedTrackers.get(playerId) != null && loadedTrackers.get(playerId).get(className) != null) {

				tracker = (TrackerInterface) loadedTrackers.get(playerId).get(className);

			} else {

				// Load the tracker
				try {
					Class<?> clazz = Util.loadClass(className);
					if (clazz != null) {
						TrackerInterface obj = (TrackerInterface) clazz.newInstance();
						if (loadedTrackers.get(playerId) == null) {
							loadedTrackers.put(playerId, new HashMap<String, Object>());
						}
						if (obj instanceof TrackerInterface) {
							tracker = (TrackerInterface) obj;
							loadedTrackers.get(playerId).put(className, tracker);
						}
					}
				} catch (Exception e) {
					// A tracker that fails to load is skipped
				}

				if (tracker != null) {

					List<TrackerInterface> trackerList = trackersByPlayer.get(playerId);
					if (trackerList == null) {

						trackerList = new ArrayList<>();
						trackersByPlayer.put(playerId, trackerList);
					}

					TrackerInterface ti = null;
					boolean add = true;

					// Trackers are unique per class name in trackersByPlayer; an instance of an
					// already listed class is not added.
					for (Iterator<TrackerInterface> it = trackersByPlayer.get(playerId).iterator(); it.hasNext();) {

						ti = it.next();
						if (ti.getClass().getName().equals(tracker.getClass().getName())) {
							add = false;
							break;
						}
					}
					if (add) {
						trackerList.add(tracker);
					}
				}
			}

			// Params and subscriptions are rebuilt for a cached tracker as well as for a new one.
			if (tracker != null) {

				// Build a separate params object for this tracking config so we can avoid collisions from other trackers
				Map<String, Map<String, Object>> playerParams = this.parameters.get(playerId);
				if (playerParams == null) {
					playerParams = new HashMap<String, Map<String, Object>>();
					this.parameters.put(playerId, playerParams);
				}
				Map<String, Object> params = new HashMap<String, Object>();

				// Populate with params from this module
				Map<String, Value> moduleParams = module.getParameters();
				for (String m : moduleParams.keySet()) {

					Object obj = null;
					switch (moduleParams.get(m).getType()) {
					case 100:
						obj = (Object) moduleParams.get(m).getValue();
						break;

					case 101:
						obj = (Object) moduleParams.get(m).getValue();
						break;

					case 102:
						obj = (Object) moduleParams.get(m).getValue();
						break;

					// Only value types 100, 101 and 102 are copied into the tracker params.
					default:
						// Unexpected type: skip the parameter
						continue;
					}

					params.put(m, obj);
				}

				// Add params passed in from TrackerManager.initialize()
				if (parameters != null) {

					// Caller params are added after module params, so the caller's value wins for
					// a shared key: module "a"=1 and caller "a"=2 gives the tracker "a"=2.
					for (String p : parameters.keySet()) {

						// Add each param
						params.put(p, parameters.get(p));
					}
				}

				// Get a separate params object for each tracker
				playerParams.put(tracker.getClass().getSimpleName(), params);

				// Subscribe the tracker
				subscribeTracker(playerId, tracker);

				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Loaded Tracker: ", className));
				}
			}

		} catch (Exception e) {

			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (104): ", e.getMessage()));
			}
		}
	}

	/**
	 * Tracker and event are cleared so pooled messages hold no player objects; action and params
	 * are left as they are.
	 */
	public final void recycleMessage(TrackerMessage msg) {
		// Recycle the message
		TrackerMessage.setEvent(msg, null);
		TrackerMessage.setTracker(msg, null);
		synchronized (messagePool) {
			messagePool.addLast(msg);
		}
	}

	/**
	 * Sends an event to a tracking module responsible for providing tracking pings
	 * 
	 * @param uvpEvent
	 *            The event at the time of the ping
	 * 
	 * @param tracker
	 *            The tracking module
	 */
	public final void sendToTracker(UVPEvent uvpEvent, TrackerInterface tracker) {

		Map<String, Object> params = null;

		try {
			// Add any parameters
			if (parameters.get(uvpEvent.getPlayerId()) != null) {
				params = parameters.get(uvpEvent.getPlayerId()).get(tracker.getClass().getSimpleName());
			}

			// A tracker without params gets an empty map, never null. A false return is only
			// logged in debug mode.
			boolean success = tracker.send(uvpEvent, params == null ? new HashMap<String, Object>() : params);
			if (!success) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(CLASS_NAME, (Util.concatenate("Tracker Ping Failed: ", tracker.getClass().getName())));
				}
			}
		} catch (Exception e) {

			PlaybackManager.getInstance().setWarning(uvpEvent.getPlayerId(), "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 21);
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(CLASS_NAME, Util.concatenate("Exception(", tracker, "): ", e.getMessage()));
			}
		}
	}

	public final void startTrackers(String playerId) {

		// The notification is sent even when the player has no trackers.
		Util.sendEventNotification(new UVPEvent(playerId, 23, 1));
		if (trackersByPlayer.get(playerId) == null) {
			return;
		}

		// Start all Trackers
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Starting All Trackers: ", playerId));
		}
		synchronized (TrackerManager.class) {
			List<TrackerInterface> trackersList = trackersByPlayer.get(playerId);

			if (trackersList != null) {

				for (TrackerInterface tracker : trackersList) {

					try {
						// Resubscribing before start restores subscriptions; subscribeTracker
						// replaces same-class entries, so repeated starts add no duplicates.
						subscribeTracker(playerId, tracker);
						tracker.start();

					} catch (Exception e) {

						PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 18);
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (106): ", e.getMessage()));
						}
					}
				}
			}
		}
	}

	/**
	 * Receive a player event.
	 * The event is cached while event caching is active for the player; otherwise the cache is flushed and the event is dispatched.
	 * 
	 * @param event
	 *            player event
	 */
	@Override
	public void onEvent(UVPEvent event) {

		if (UVPAPI.getInstance().isDebugMode()) {
			logCachedEvents(event.getPlayerId());
		}

		// While caching is on, events are only stored. The first event after it turns off
		// dispatches the cache first, so cached events go out before the current one, in arrival
		// order.
		if (Util.cacheEvents(event.getPlayerId())) {

			List<UVPEvent> eventList;
			synchronized (cachedEvents) {
				if (cachedEvents.get(event.getPlayerId()) == null) {
					eventList = new ArrayList<UVPEvent>();
					cachedEvents.put(event.getPlayerId(), eventList);
				} else {
					eventList = cachedEvents.get(event.getPlayerId());
				}
				if (eventList != null) {
					eventList.add(event);
				}
			}

			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Caching Event: ", event));
			}

		} else {

			flushEventCache(event.getPlayerId());
			dispatchEvent(event);
		}
	}

	public final void stopTrackers(String playerId) {
		Util.sendEventNotification(new UVPEvent(playerId, 23, 6));
		if (trackersByPlayer.get(playerId) == null) {
			return;
		}

		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Stopping All Trackers: ", playerId));
		}
		synchronized (TrackerManager.class) {
			List<TrackerInterface> trackersList = trackersByPlayer.get(playerId);
			if (trackersList != null) {
				for (TrackerInterface tracker : trackersList) {

					try {

						tracker.stop();
					} catch (Exception e) {

						PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 19);
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (107): ", e.getMessage()));
						}
					}
				}
			}
		}
	}

	/**
	 * Subscribes a tracker to its event types, replacing any tracker of the same class
	 */
	public final void subscribeTracker(String playerId, TrackerInterface tracker) {

		for (Integer type : tracker.getEventSubscriptions()) {

			if (this.subscriptions.get(playerId) == null) {
				this.subscriptions.put(playerId, new HashMap<Integer, List<TrackerInterface>>());
			}
			List<TrackerInterface> list = this.subscriptions.get(playerId).get(type);
			if (list == null) {

				list = new ArrayList<TrackerInterface>();
				this.subscriptions.get(playerId).put(type, list);
			}

			TrackerInterface ti = null;

			// Keeps at most one tracker per class for each event type; the replacement goes to the
			// end of the list. The loop breaks right after the removal, so the iterator is not
			// advanced after the list changed.
			for (Iterator<TrackerInterface> it = list.iterator(); it.hasNext();) {

				ti = it.next();
				if (ti.getClass().getName().equals(tracker.getClass().getName())) {

					list.remove(ti);
					break;
				}
			}
			list.add(tracker);
		}
	}

	public void removeReferences(String playerId) {

		// A null player id stops every player's trackers, clears all maps and dispatches all
		// cached events; a player id only dispatches that player's cache.
		if (playerId == null) {

			for (String id : trackersByPlayer.keySet()) {
				stopTrackers(id);
			}
		}

		if (playerId == null) {

			synchronized (TrackerManager.class) {
				parameters.clear();
				subscriptions.clear();
				trackersByPlayer.clear();
				loadedTrackers.clear();
				flushEventCache(null);
			}
		} else {
			clearEventCache(playerId);
		}

		// The message pool is emptied for every call, whichever player is given.
		synchronized (messagePool) {
			messagePool.clear();
		}

		synchronized (TrackerManager.class) {

			List<TrackerInterface> trackerList = trackersByPlayer.get(playerId);
			if (trackerList != null) {
				for (TrackerInterface tracker : trackerList) {
					try {

						// Trackers are unloaded but left in trackersByPlayer and loadedTrackers
						// for this player.
						tracker.unload();

					} catch (Exception e) {

						if (playerId != null) {
							PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 20);
						}
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (107): ", e.getMessage()));
						}
					}
				}
			}
		}
	}

	/**
	 * Sends logging information to the interested analytics trackers
	 * 
	 * @param entry
	 *            The entry to write to analytics
	 */
	public void sendAnalyticsLogging(final UVPUtil.LoggingEntry entry) {

		// Pass to the tracking thread via its handler
		if (trackingHandler != null) {

			Message msg = Message.obtain();
			msg.what = 5;
			msg.obj = entry;
			trackingHandler.sendMessage(msg);
		}
	}

	/**
	 * Requests a cpu usage capture for an analytics trigger on the tracking thread
	 * 
	 * @param triggerName
	 *            The trigger name passed on to the cpu usage capture
	 */
	public void sendAnalyticsTrigger(final String triggerName) {

		// Pass to the tracking thread via its handler
		if (trackingHandler != null) {

			Message msg = Message.obtain();
			msg.what = 6;
			msg.obj = triggerName;
			trackingHandler.sendMessage(msg);
		}
	}

	/**
	 * Sends the offline event entries to the offline trackers
	 * 
	 * @param playerId
	 *            The playerId to act upon
	 * 
	 * @param classNames
	 *            The list of offline tracker classnames used to send the offline events
	 * 
	 * @param context
	 *            The application context
	 * 
	 * @param customParams
	 *            The custom params requested by the application
	 * 
	 * @return whether the offline queued events were successfully sent to the trackers.
	 */
	public boolean sendOfflineTracking(final String playerId, final List<String> classNames, final Context context, final Map<String, Object> customParams) {

		// The queue is stopped before its entries are read.
		EventQueue.getInstance().stopQueue(playerId);

		try {
			final EventQueue.EventQueueElement[] events = EventQueue.getInstance().getQueue(playerId);

			// An empty queue is deleted and reported as fully sent.
			if (events.length > 0) {

				// Process the events
				PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
					@Override
					public void run() {

						try {
							// Loop through each
							for (String className : classNames) {

								Class<?> clazz = Util.loadClass(className);

								if (clazz != null) {

									Map<String, Object> params = null;

									TrackerInterface tracker = (TrackerInterface) clazz.newInstance();
									List<Integer> subscriptions = tracker.getEventSubscriptions();
									// Each class gets a new instance, initialized and started just
									// for this pass, then stopped.
									tracker.initialize(playerId, context);
									tracker.start();
									if (TrackerManager.this.parameters.get(playerId) != null) {
										params = TrackerManager.this.parameters.get(playerId).get(clazz.getSimpleName());
									}
									if (params == null) {
										// With no stored params the caller's map is passed to the
										// tracker as is.
										params = customParams;
									} else {
										// Merges into the stored per-tracker map, so the custom
										// params stay in parameters for later sends of that
										// tracker.
										params.putAll(customParams);
									}

									for (int i = 0; i < events.length; i++) {

										if (subscriptions.contains(events[i].uvpEvent.getType())) {

											if (tracker.send(events[i].uvpEvent, params)) {
												// A null entry marks the event as sent; the loop
												// below returns false while any entry is still set.
												events[i] = null;
											}
										}
									}

									tracker.stop();
								}
							}

						} catch (Exception e) {

							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (105): ", e.getMessage()));
							}
							PlaybackManager.getInstance().setWarning(playerId, "Offline Error", e.getMessage(), new OfflineException("Offline Error", e), 21);

						} finally {
							PlaybackManager.getInstance().removeCustomThread(playerId, this);
						}
					}
				}, 1, true, Util.concatenate("UVP.", "offlineTracking_", playerId));

				// Determine if all events were sent
				for (int i = 0; i < events.length; i++) {

					if (events[i] != null) {
						return false;
					}
				}
			}

			// Delete the events
			EventQueue.getInstance().deleteQueue(playerId);

			// All events were sent
			return true;

		} catch (Exception e) {

			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (131): ", e.getMessage()));
			}
		}

		return false;
	}

	/**
	 * Sets a set of parameters for a given tracker
	 * 
	 * @param playerId
	 *            The player Id to act upon
	 * 
	 * @param trackerName
	 *            The tracker to act upon
	 * 
	 * @param params
	 *            The parameters to set
	 */
	public void setParameters(String playerId, String trackerName, Map<String, Object> params) {

		if (parameters.get(playerId) == null) {

			parameters.put(playerId, new HashMap<String, Map<String, Object>>());
		}

		Map<String, Object> temp = parameters.get(playerId).get(trackerName);
		if (temp == null) {

			temp = new HashMap<String, Object>();
			parameters.get(playerId).put(trackerName, temp);
		}
		// Merges into existing params: same keys are replaced, others are kept.
		temp.putAll(params);
	}

	public void startAll(String playerId) {

		if (mainHandler != null) {

			// The event carries the player id that message code 3 reads on the main thread.
			TrackerMessage message = obtainTrackerMessage(null, new UVPEvent(playerId, 23, 1));
			Message msg = Message.obtain();
			msg.what = 3;
			msg.obj = message;
			mainHandler.sendMessage(msg);
		}
	}

	public void startTracker(String playerId, TrackerInterface tracker) {

		Util.sendEventNotification(new UVPEvent(playerId, 23, 1));
		if (trackersByPlayer.get(playerId) == null) {
			return;
		}

		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Starting Tracker: ", playerId, " -> ", tracker.getClass().getName()));
		}
		synchronized (TrackerManager.class) {
			List<TrackerInterface> trackersList = trackersByPlayer.get(playerId);

			if (trackersList != null) {

				for (TrackerInterface currTracker : trackersList) {

					if (currTracker.getClass().getName().equals(tracker.getClass().getName())) {

						try {
							subscribeTracker(playerId, currTracker);
							currTracker.start();

						} catch (Exception e) {

							PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 18);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (106): ", e.getMessage()));
							}
						}

						break;
					}
				}
			}
		}
	}

	public void stopAll(String playerId) {

		if (mainHandler != null) {
			// The event carries the player id that message code 4 reads on the main thread.
			TrackerMessage message = obtainTrackerMessage(null, new UVPEvent(playerId, 23, 6));
			Message msg = Message.obtain();
			msg.what = 4;
			msg.obj = message;
			mainHandler.sendMessage(msg);
		}
	}

	public void stopTracker(String playerId, TrackerInterface tracker) {

		Util.sendEventNotification(new UVPEvent(playerId, 23, 6));
		if (trackersByPlayer.get(playerId) == null) {
			return;
		}

		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(CLASS_NAME, Util.concatenate("Stopping Tracker: ", playerId, " -> ", tracker.getClass().getName()));
		}
		synchronized (TrackerManager.class) {
			List<TrackerInterface> trackersList = trackersByPlayer.get(playerId);
			if (trackersList != null) {
				for (TrackerInterface currTracker : trackersList) {
					if (currTracker.getClass().getName().equals(tracker.getClass().getName())) {

						try {

							currTracker.stop();
						} catch (Exception e) {

							PlaybackManager.getInstance().setWarning(playerId, "Tracker Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 19);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(CLASS_NAME, Util.concatenate("Exception (106): ", e.getMessage()));
							}
						}

						break;
					}
				}
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Internal Class
	//
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Payload of the messages posted to the tracking handlers
	 */
	public static class TrackerMessage {

		public int action;
		public TrackerInterface tracker;
		public UVPEvent event;
		/**
		 * Final and created once, so a pooled message keeps the same params map across uses.
		 */
		public final Map<String, Object> params;

		public TrackerMessage(TrackerInterface tracker, UVPEvent event) {

			this.tracker = tracker;
			this.event = event;
			this.params = new HashMap<String, Object>();
		}

		public static int getAction(TrackerMessage msg) {
			return msg.action;
		}

		public static int setAction(TrackerMessage msg, int action) {
			msg.action = action;
			return action;
		}

		public static Map getParams(TrackerMessage msg) {
			return msg.params;
		}

		public static TrackerInterface getTracker(TrackerMessage msg) {
			return msg.tracker;
		}

		public static TrackerInterface setTracker(TrackerMessage msg, TrackerInterface tracker) {
			msg.tracker = tracker;
			return tracker;
		}

		public static UVPEvent getEvent(TrackerMessage msg) {
			return msg.event;
		}

		public static UVPEvent setEvent(TrackerMessage msg, UVPEvent event) {
			msg.event = event;
			return event;
		}
	}
}
