package com.galsavio.android.uvp.player.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.extensions.EventRedistributor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The event distributor distributes events to subscribers.  Subscribers are
 * registered by 'key'.  When an event is published, subscribers interested in the
 * event type are notified.<br>
 * <br>
 * Access to the subscriber collections is synchronized.
 */
public final class EventDistributor {

	/**
	 * Maximum time in milliseconds a subscriber may take to handle an event.
	 */
	public static final int ON_EVENT_TIMEOUT = 5000;

	/**
	 * Class name for logging.
	 */
	public static final String className = "com.galsavio.android.uvp.player.event.EventDistributor";

	/**
	 * All event types.
	 */
	public static final List<Integer> allEventTypes = Util.getAllEventTypes();

	/**
	 * An instance of the event distributor.
	 */
	public static EventDistributor instance = null;
	
	/**
	 * This class instance allows an event to escape from a closed system and
	 * be republished as a top-level event.
	 */
	public static EventRedistributor eventRedistributor = null;
	
	/**
	 * Unique event id counter.
	 */
	public long eventIdCounter = 0;
	
	/**
	 * Counts the number of timeouts.
	 */
	public long timeoutCount = 0;
	
	/**
	 * Keeps a count of progress events by player id.
	 */
	public final Map<String, Long> progressCounts = new HashMap<String, Long>();
	
	/**
	 * Map of subscribers by key.
	 */
	public final Map<String, List<EventHandlerInterface>> subscribersByKey = 
								new HashMap<String, List<EventHandlerInterface>>();
	
	/**
	 * Map of subscribers by event type.
	 */
	public final Map<Integer, List<EventHandlerInterface>> subscribersByType = 
							new HashMap<Integer, List<EventHandlerInterface>>();
	
	/**
	 * Tracks the reset state per player id.
	 */
	public final Map<String, Boolean> resetFlags = new HashMap<String, Boolean>();

	/**
	 * Main thread handler.  Message 1 delivers a queued event to its subscriber,
	 * message 2 applies caption cues to a SubtitleView.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			
			if (msg.what == 1) {
				
				// Runs on the main looper with the timeout check on. Clearing the wrapper
				// afterwards drops its references to the subscriber and the event.
				invokeOn(EventDistributor.this,
						 SubscriberEvent.getSubscriber((SubscriberEvent)msg.obj),
						 SubscriberEvent.getEvent((SubscriberEvent)msg.obj),
						 true);
			
				((SubscriberEvent)msg.obj).clear();
				
			} else if (msg.what == 2) {

				UVPEvent event = (UVPEvent)msg.obj;
				
				// The surface is looked up when the message is handled, not when it was queued. If
				// it is gone by then, the captions are dropped.
				Object vpObj = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", event.getPlayerId()));

				if (vpObj != null) {

					VideoPlayer.PlayerSurface ps = (VideoPlayer.PlayerSurface)vpObj;					

					if (ps.getVideoSurface() != null) {
						
						// Get the root view of the video view and attempt to find the SubtitleView by the id passed in the message
						
						View vr = ps.getVideoSurface().getRootView();
						
						if (vr != null) {

							View sv = vr.findViewById(msg.arg1);

							if ((sv != null) && (sv instanceof SubtitleView)) {

								// arg2 carries the stored caption style value. 1 calls both
								// methods, 2 and 3 call one each, and any other value calls
								// neither before the cues are applied.
								if (msg.arg2 == 1) {
									
									((SubtitleView)sv).setUserDefaultStyle();
									((SubtitleView)sv).setUserDefaultTextSize();
									
								} else if (msg.arg2 == 2) {
									
									((SubtitleView)sv).setUserDefaultStyle();
									
								} else if (msg.arg2 == 3) {

									((SubtitleView)sv).setUserDefaultTextSize();
								}
								// Apply the captions
								
								((SubtitleView)sv).setCues((event.getData() == null || ((ClosedCaptionCue)event.getData().value()) == null) ? new ArrayList<>() : ((ClosedCaptionCue)event.getData().value()).getCue());							
							}
						}
					}

				}
			}
		}
	};
	
	/**
	 * Holds a subscriber and the event to deliver to it.
	 */
	public static class SubscriberEvent {
		public EventHandlerInterface subscriber;
		public UVPEvent event;
		
		public SubscriberEvent (EventHandlerInterface subscriber, UVPEvent event) {
			this.subscriber = subscriber;
			this.event = event;
		}

		public static EventHandlerInterface getSubscriber(SubscriberEvent event) {
			return event.subscriber;
		}

		public static UVPEvent getEvent(SubscriberEvent event) {
			return event.event;
		}
		
		public void clear() {
			subscriber = null;
			event = null;
		}
	}
	
	/**
	 * Invoke the subscriber handler of the given distributor.
	 */
	public static void invokeOn(EventDistributor distributor, EventHandlerInterface subscriber, UVPEvent evt, boolean checkTimeout) {
		distributor.invokeHandler(subscriber, evt, checkTimeout);
	}
	
	/**
	 * Returns the singleton instance, registering the event redistributor on first use.
	 */
	public static EventDistributor getInstance() {
		// The redistributor check runs on every call, not only the first. It is created once and
		// subscribed to event type 99 alone, under the key "UVP.eventRedistributor".
		synchronized(EventDistributor.class) {
			if (instance == null) {
				instance = new EventDistributor();
			}
			
			// Create and register an instance of the EventRedistributor class.  This class
			// allows events thrown by UVP to become publically available.
			
			if (eventRedistributor == null) {
				eventRedistributor = new EventRedistributor();
				
				// Only one event type.  Register and forget.
				
				List<Integer> evt = Arrays.asList(99);
				
				instance.subscribe(Util.concatenate("UVP.", "eventRedistributor"), 
								   eventRedistributor, evt);
			}
		}
		
		return instance;
	}
	
	/**
	 * Attempt to cleanup any subscribers by key.  If playerId = null, all subscriptions are eliminated.
	 * 
	 * @param playerId The player id to eliminate.
	 */
	public void cleanup(String playerId) {
		
		// Thread safe

		synchronized(subscribersByType) {
		synchronized(subscribersByKey) {
			
			// Cleanup all subscriptions
			
			if (playerId == null) {

				Iterator<String> it = subscribersByKey.keySet().iterator();
	
				while (it.hasNext()) {
					String key = it.next();
					List<EventHandlerInterface> def = subscribersByKey.get(key);
					if (def != null) {
						// Iterate over a copy because cleanupSubscription removes from this same
						// list. The key iteration stays valid because cleanupSubscription empties
						// lists but never removes map keys.
						for (EventHandlerInterface subscriber : new ArrayList<EventHandlerInterface>(def)) {
							cleanupSubscription(subscriber);
						}
					}
				}
				
				resetFlags.clear();
				
			} else {
				// Only subscribers registered under the player id as key are found. Each one is
				// then removed from every key and every type, not just this key.
				List<EventHandlerInterface> def = subscribersByKey.get(playerId);
				
				if (def != null) {
					for (EventHandlerInterface subscriber : new ArrayList<EventHandlerInterface>(def)) {
						cleanupSubscription(subscriber);
					}
				}
				
				resetFlags.remove(playerId); 
			}
		}
		}
	}
	
	/**
	 * Eliminate a single subscription -- all associated lists are cleaned up.
	 * 
	 * @param subscription The subscription to find and eliminate.
	 */
	public void cleanupSubscription(EventHandlerInterface subscription) {
		
		// Thread safe
		
		synchronized (subscribersByType) {
		synchronized (subscribersByKey) {

			// Remove from subscribersByType map
			
			Iterator<Integer> it = subscribersByType.keySet().iterator();
			
			while (it.hasNext()) {
				Integer key = it.next();
				List<EventHandlerInterface> subl = subscribersByType.get(key);
				if (subl != null) {
					// One removal is enough because subscribe never adds the same subscriber twice
					// to a list.
					if (subl.contains(subscription)) {
						subl.remove(subscription);
					}
				}
			}
			
			// Remove from subscribersByKey map
			
			Iterator<String> it2 = subscribersByKey.keySet().iterator();
			
			while (it2.hasNext()) {
				String keyd = it2.next();
				List<EventHandlerInterface> subl = subscribersByKey.get(keyd);
				if (subl != null) {
					subl.remove(subscription);
				}
			}
		}
		}
	}
	
	public static VideoAd currentAdOf(UVPEvent evt) {return UVPAPI.getInstance().getCurrentAd(evt.getPlayerId());}
	public static Map asContentData(Map cd) {return cd;}
	public static Map asCaptionData(Map cd) {return cd;}
	public static ResourceConfiguration resourceOf(UVPEvent evt) {return PlaybackManager.getInstance().getPlayListResource(evt.getPlayerId());}
	
	/**
	 * See if the event should be dispatched.
	 * 
	 * @param evt The event to check.
	 * @return 'true' if the event should be dispatched, 'false' otherwise.
	 */
	public final boolean shouldDispatch(UVPEvent evt) {

		boolean dispatch = true;
		
		if (evt.getType() == 6) { 
			switch (evt.getSubType()) {
				
				case 1: {
					// Type 6 subtype 1 is dispatched only if a reset flag is recorded for the
					// player. The flag is removed either way, so a second subtype 1 without a new
					// reset is suppressed.
					dispatch = resetFlags.get(evt.getPlayerId()) == null ? false : true;
					resetFlags.remove(evt.getPlayerId());
					break;
				}
				
				case 2: {
					// Type 6 subtype 2 is dispatched only when no flag is recorded, and it then
					// sets the flag. For example, the sequence 2, 2, 1, 1 dispatches the first 2
					// and the first 1 and suppresses the other two.
					dispatch = resetFlags.get(evt.getPlayerId()) == null ? true : false;
					resetFlags.put(evt.getPlayerId(), true);
					break;
				}
				
				case 27: {
					// Dispatch = true
					break;
				}
				
				// Any other subtype of type 6 is never dispatched. Events of every other type
				// always pass this check.
				default: {
					dispatch = false;
				}
			}
		}
		
		return dispatch;
	}
	
	/**
	 * Create and return a new subscriber event object.
	 * 
	 * @param subscriber The subscriber to be notified.
	 * @param evt The event to send.
	 * @return Return a subscriber event to be invoked.
	 */
	public final SubscriberEvent newSubscriberEvent(EventHandlerInterface subscriber, UVPEvent evt) {
		return new SubscriberEvent(subscriber, evt);
	}
	
	/**
	 * Get the total progress counts to date for current playlist.
	 * 
	 * @param playerId The player id to check for.
	 */
	public long getTotalProgressCount(String playerId) {
		if (progressCounts.containsKey(playerId)) {
			return progressCounts.get(playerId);
		}
		return 0;
	}
	
	/**
	 * Select a handler to deliver the event to.  If no handler is returned, the event
	 * is delivered on the current thread.
	 * 
	 * @param evt The event to deliver.
	 * @param subscriber The subscriber.
	 * @return The handler selected or null.
	 */
	public final Handler selectHandler(UVPEvent evt, EventHandlerInterface subscriber) {
		// Type 18 subtype 1 is delivered on the caller's thread before publish returns. Everything
		// else is posted to the main looper and delivered later, in posting order.
		if ((evt.getType() == 18) && 
		    (evt.getSubType() == 1)) {
			
			// Delivered synchronously
			return null;
		}
		return handler;
	}

	/**
     * Check to see if there are subscribers for a particular event.
     * 
     * @param evt The event to check.
     * @param lock If 'true', lock the collection, else don't.
     */
	public boolean hasSubscribers(int evt, boolean lock) {
		
		// With lock false the map is read without synchronization. deliverTo uses this form.
		if (lock) {
			synchronized(subscribersByType) {
				if (subscribersByType.get(evt) != null) {
					return (subscribersByType.get(evt) != null && subscribersByType.get(evt).size() > 0);
				}
				return false;
			}
		}
		
		if (subscribersByType.get(evt) != null) {
			return (subscribersByType.get(evt) != null && subscribersByType.get(evt).size() > 0);
		}
		
		return false;
	}
	
	/**
	 * Invoke the subscriber handler.
	 * 
	 * @param subscriber The subscriber to be notified.
	 * @param evt The event to send.
	 * @param checkTimeout Check for timeout if 'true'.
	 */
	public final void invokeHandler(EventHandlerInterface subscriber, UVPEvent evt, boolean checkTimeout) {
		
		// Any exception from a subscriber becomes a warning with code 47 instead of propagating to
		// the publisher.
		try {
			
			long now = System.currentTimeMillis();
			
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(className, Util.concatenate("invokeMethod for ", subscriber, "/", evt.toString()));
			}

			// Invoke the method
			
			subscriber.onEvent(evt);
			
			// The duration is measured only after onEvent returns, so a slow handler is never
			// interrupted. It only raises a warning with code 23.
			if (checkTimeout) {
				// Now check the total execution time and if it takes longer than 5 seconds, issue
				// a warning.
				
				if ((System.currentTimeMillis() - now) > ON_EVENT_TIMEOUT) {
					
					PlaybackManager.getInstance().setWarning(evt.getPlayerId(), 
							 "Event Handler Error", 
							 Util.concatenate("Timeout Exceeded for '", subscriber, "'"), 
							 new MonitoringException("Event Handler Error", null),
							 23);
					
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().warn(className, 
								Util.concatenate("Warning: Timeout Invoking Event Handler for '", 
										subscriber, "', Event Type=", evt.getType(), "/", evt.getSubType()));
					}

					// Also, write the timeout count to the statistics data.
					
					Object o = ObjectStore.getInstance().get("UVP.statisticsData");
					// The stored count is taken after the increment, so the first timeout records
					// 1. The statistics object is created and stored on the first timeout and
					// reused after that.
					StatisticData sd = null;
					
					if (o != null) {						
						sd = (StatisticData)o;
					} else {
						sd = new StatisticData();
						ObjectStore.getInstance().put("UVP.statisticsData", sd);
					}

					// Set error timeout occurrences
					
					sd.setMetadata(2, ++timeoutCount);
				}
			}
		} catch (Exception e) {
			// Subscriber errors should not affect the player
			PlaybackManager.getInstance().setWarning(evt.getPlayerId(), 
													 "Event Handler Error",
													 Util.concatenate("Exception: ", e.getMessage() , " for '", subscriber, "'"),
													 new PlaybackException(e.getMessage(), e), 
													 47);
			
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(className, 
						 Util.concatenate("Exception (50): ", e.getMessage(), ", Subscriber=", subscriber, ", Event Type=", 
						evt.getType(), "/", evt.getSubType())); 		    		 
			}			
		} 
	}
	
	/**
	 * Subscribe to receive events.
	 * 
	 * @param key The key used to identify related events.
	 * @param subscriber The subscriber to deliver to.
	 * @param type The type(s) of events the client is interested in.  If null or zero length,
	 * 		  	   subscribe to all.
	 */
	public void subscribe(String key, EventHandlerInterface subscriber, List<Integer> type) {
		
		// Null or empty means every type in allEventTypes, which is computed once when the class
		// loads.
		if (type == null || type.size() == 0) {
			type = allEventTypes;
		}

		// Thread safe, update, create and sync the subscribers composite structure by key
		
		synchronized(subscribersByKey) {
			
			List<EventHandlerInterface> handlerList = subscribersByKey.get(key);
			
			if (handlerList == null) {
				handlerList = new ArrayList<EventHandlerInterface>();
				subscribersByKey.put(key, handlerList);
			} 
			
			// Check to see if the subscriber is already there (do not add twice)
			
			if (!handlerList.contains(subscriber)) {
				handlerList.add(subscriber);
			}
		}
		
		// Add to each of the event type collections -- one collection per event type and 
		// add only once.  Each type is separately synced.
		
		Iterator<Integer> evnIterator = type.iterator();
		
		while (evnIterator.hasNext()) {
			
			int evntype = evnIterator.next().intValue();
			
			synchronized(subscribersByType) {
				
				List<EventHandlerInterface> subscriberList = subscribersByType.get(evntype);
				
				// A new list is empty, so the subscriber is added without the tracker check.
				if (subscriberList == null) {
					subscriberList = new ArrayList<EventHandlerInterface>();
					subscriberList.add(subscriber);
					subscribersByType.put(evntype, subscriberList);
				} else if (!subscriberList.contains(subscriber)) {

					// If the list does not already contain the subscriber, let it be added.  However,
					// only one TrackerManager is allowed per event type.

					boolean addit = true;
					
					// A TrackerManager joins a type's list only if none is already in it. It is
					// still added to the key list regardless.
					if (subscriber instanceof TrackerManager) {
						for (EventHandlerInterface sub : subscriberList) {
							if (sub instanceof TrackerManager) {
								addit = false;
								break;
							}
						}
					}
					
					// Add if appropriate
					
					if (addit) {
						subscriberList.add(subscriber);
					}
				}
			}
		}
	}
	
	/**
	 * UnSubscribe to receive events.  Removes the subscriber from all relevant
	 * collections.
	 * 
	 * @param key The key used to identify related events.
	 * @param subscriber The subscriber to remove.
	 * @param evtType The type(s) of events to be removed from.  If null or zero length, 
	 * 		  	   remove from all.
	 */
	public void unSubscribe(String key, EventHandlerInterface subscriber, List<Integer> evtType) {
		
		// Remove from all if zero length
		
		if (evtType == null || evtType.size() == 0) {
			// Without types, the subscriber is removed from every type list. Emptied lists stay in
			// the maps.
			evtType = allEventTypes;
		}

		// Synchronized by key
		
		synchronized(subscribersByKey) {

			List<EventHandlerInterface> subscriberList = subscribersByKey.get(key);
			
			if (subscriberList != null) {
				subscriberList.remove(subscriber);
			}
		}

		// Remove the subscriber from each event type collection
		
		Iterator<Integer> evnIterator = evtType.iterator();
		
		while (evnIterator.hasNext()) {

			// Lock per event type
			
			int event = evnIterator.next().intValue();
			
			synchronized(subscribersByType) {
				List<EventHandlerInterface> subscriberList = subscribersByType.get(event);
				if (subscriberList != null) {
					subscriberList.remove(subscriber);
				}
			}
		}
		
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(className, Util.concatenate("Unsubscribe: ", subscriber, ", Check = ", isSubscribed(subscriber)));
		}
	}

	/**
	 * Check to see if a subscriber is subscribed to any event types.
	 * 
	 * @param subscriber The subscriber to check for.
	 * @return 'true' if there is an event type that contains the subscriber, 'false' otherwise.
	 */
	public boolean isSubscribed(EventHandlerInterface subscriber) {
		
		// Reads the type map without taking its lock.
		for (Integer key : subscribersByType.keySet()) {
			List<EventHandlerInterface> subscriberList = subscribersByType.get(key);
			if (subscriberList != null) {
				if (subscriberList.contains(subscriber)) {
					return true;
				}
			}
		}

		return false;
	}
	
	public final void queueEvent(EventHandlerInterface subscriber, UVPEvent evtObject) {
		
		// Wrap the subscriber and the event
		
		SubscriberEvent se = newSubscriberEvent(subscriber, evtObject);
		
		// Send the event data
		
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = se;
		
		Handler handler = selectHandler(evtObject, subscriber);
		
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			// The event must be delivered synchronously
			invokeHandler(SubscriberEvent.getSubscriber(se), SubscriberEvent.getEvent(se), true);
		}
	}
	
	public final void deliverTo(String pid, EventHandlerInterface[] subscribers, List<UVPEvent> list, boolean tracker) {
		
		for (EventHandlerInterface subscriber : subscribers) {
			
			if (subscriber != null) {
				
				try {
					// With tracker true only TrackerInterface subscribers are served, and with
					// false only the rest. Across the two calls each subscriber is reached exactly
					// once.
					if (tracker && (subscriber instanceof TrackerInterface) ||
						(!tracker && !(subscriber instanceof TrackerInterface))) {
						for (UVPEvent evt : list) {
							// The list holds the published event, whose type these subscribers
							// subscribed to. A synthesized end event is published on its own.
							if (hasSubscribers(evt.getType(), false)) {
								queueEvent(subscriber, evt);
							}
						}
					}
				} catch (IllegalStateException illegalState) {
					PlaybackManager.getInstance().setWarning(pid, "Playback Error", illegalState.getMessage(), 
														     new PlaybackException("Playback Error", illegalState),
														     -1);
					
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(className, Util.concatenate("Exception (51): ", illegalState.getMessage()));
					}
				} catch (Exception e) {
					PlaybackManager.getInstance().setWarning(pid, "Playback Error", e.getMessage(), 
														     new PlaybackException(e.getMessage(), e),
														     -1);
					
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(className, Util.concatenate("Exception (52): ", e.getMessage()));
					}
				}
			}
		}
	}
	
	/**
	 * Publish an event.  The event is sent to the handler for forwarding, if
	 * necessary, to any off-thread delivery to subscribers.
	 * 
	 * @param evnt The event to publish.
	 */
	public void publish(UVPEvent evnt) {
		
		// An event without a player ID is not distributed
		
		if (evnt.getPlayerId() == null) {
			// Events without a player id are dropped before any counter or store entry is touched.
			return;
		}
		
		// Suppress the event if indicated
		
		Object oo = ObjectStore.getInstance().get((Util.concatenate("UVP.enablePlayerEvents_", evnt.getPlayerId())));
		
		if (oo != null) {
			boolean enabled = (Boolean)oo;
			if (enabled) {
				return;
			}
		}
		
		// Get the gathered data to send with the event
		
		VideoPlayer.VideoData vd = Util.getVideoData(evnt.getPlayerId());
		
		// Modify some events at the 'last moment' before distribution
		
		List<UVPEvent> evtList = new ArrayList<UVPEvent>();
		
		switch (evnt.getType()) {
		
		    // Gather the current ad data
			
		    case 1: {
		    	
		    	if (evnt.getSubType() == 1) {
			    	// The ad is read when the data is requested, not at publish time. The same
			    	// holds for the resource at 823.
			    	CustomData dataObtainer = () -> currentAdOf(evnt);
					
					evnt.setData(Util.getInternalMethodKeyTag(), dataObtainer);
		    	}
		    	
		    	break;
		    }
		    
		    case 2: {
		    	switch (evnt.getSubType()) {
		    	
			    	case 1: {
			    		// This records which start type (2 or 28) is open for the player. A later
			    		// type 10 subtype 2 uses it to add the matching end event, and subtype 2
			    		// of the start type clears it.
			    		ObjectStore.getInstance().put(Util.concatenate("UVP.sendEnd_", evnt.getPlayerId()), 2);
			    		break;
		    		}
			    	
			    	case 2: {
			    		ObjectStore.getInstance().remove(Util.concatenate("UVP.sendEnd_", evnt.getPlayerId()));
			    		break;
		    		}
		    	}
		    	break;
		    }
		    
		    case 28: {
		    	switch (evnt.getSubType()) {
		    	
			    	case 1: {
			    		ObjectStore.getInstance().put(Util.concatenate("UVP.sendEnd_", evnt.getPlayerId()), 28);
			    		break;
		    		}
			    	
			    	case 2: {
			    		ObjectStore.getInstance().remove(Util.concatenate("UVP.sendEnd_", evnt.getPlayerId()));
			    		break;
		    		}
		    	}
		    	break;
		    }
		    
		    case 4: {
		    	
				// Keep a count of progress events per player
				
				long counter = (progressCounts.containsKey(evnt.getPlayerId())) ? progressCounts.get(evnt.getPlayerId()) : 0;
				// Per-player counts only grow until resetCounters sets them to 0. An unknown
				// player reports 0.
				progressCounts.put(evnt.getPlayerId(), ++counter);
				
				// Store the current time of the main media player with the event.
				
				evnt.setPlaybackPosition(Util.getInternalMethodKeyTag(),  UVPAPI.getInstance().getPlaybackPosition(evnt.getPlayerId()));

				break;
		    }
		    
			case 20: {
				
				if (evnt.getSubType() == 8) {
					
					// Attach the content audio and caption tracks
					
					if (vd == null || !vd.getAdFlag()) {
						Map<Integer, Object> m = new HashMap<Integer, Object>();
						m.put(1, Util.getContentAudioTracks(evnt.getPlayerId()));
						m.put(3, Util.getContentCaptionTracks(evnt.getPlayerId()));
						
						// The track map is built now, and only the lambda's return is deferred.
						CustomData cd = () -> asContentData(m);
						
						evnt.setData(Util.getInternalMethodKeyTag(), cd);
					}

				} else if (evnt.getSubType() == 37 && (vd == null || !vd.getAdFlag())) {
					
					// Attach empty track entries
					
					Map<Integer, Object> m = new HashMap<Integer, Object>();
					// Both keys are present with null values rather than absent.
					m.put(1, null);
					m.put(3, null);
					
					CustomData cd = () -> asCaptionData(m);
					
					evnt.setData(Util.getInternalMethodKeyTag(), cd);
				}
		    	break;
			}
		    
		    case 7: {
		    	
		    	// Attach the playlist resource to the event
		    	
		    	CustomData res = () -> resourceOf(evnt);
				
				evnt.setData(Util.getInternalMethodKeyTag(), res);
				
		    	break;
		    }
		    
		    case 8: {
		    	
		    	// Apply captions to an internally used SubtitleView on the main thread
		    	
		    	if (evnt.getSubType() == 7) {
		    		
		    		Object viewId = ObjectStore.getInstance().get(Util.concatenate("UVP.useCaptionsInternally_", evnt.getPlayerId()));
		    		
		    		if (viewId != null) {
		    			// A negative stored id turns off internal caption rendering for the
		    			// player.
		    			int id = (Integer)viewId;
		    			
		    			if (id >= 0) {
		    				Object style = ObjectStore.getInstance().get(Util.concatenate("UVP.useCaptionsStyleInternally_", evnt.getPlayerId()));
		    				
		    				Message msg = new Message();
		    				msg.what = 2;
		    				msg.arg1 = id;
		    				msg.arg2 = (Integer)style;
		    				msg.obj = evnt;
		    				
		    				handler.sendMessage(msg);
		    			}
		    		}
		    	}
		    	
		    	break;
		    }
				    
		    // Intercept critical errors and query the PlaybackManager for additional information
		    
		    case 9: {
		    	
		    	if (evnt.getError() != null) {
		    		// Check the error type
		    		if (evnt.getError().getErrorClass() == 100) {
		    			Object countObj = ObjectStore.getInstance().get(Util.concatenate("UVP.criticalErrorCount_", evnt.getPlayerId()));
		    			
		    			long counter = 0;
		    			
		    			if (countObj != null) {
		    				// The count is stored per player and persists across publishes, so the
		    				// first critical error gets count 1.
		    				counter = (Long)countObj;
		    			}
		    			
		    			// Increment the critical error count and put it back
		    			
		    			ObjectStore.getInstance().put(Util.concatenate("UVP.criticalErrorCount_", evnt.getPlayerId()), ++counter);
		    			
		    			// Set the counter
		    			
		    			evnt.getError().setCriticalErrorCount(counter);
		    			
		    			// Handle the error
		    			
		    			PlaybackManager.getInstance().error(evnt.getPlayerId());
		    		}
		    	}
		    	
		    	break;
		    }
		    
		    case 10: {
		    	
		    	// Mark the resource as having been played
		    	
		    	ResourceConfiguration rc = PlaybackManager.getInstance().getPlayListResource(evnt.getPlayerId());
		    	
		    	if (rc != null) {
		    		rc.setPlayedFlag(true);
		    	}
		    	
		    	// Clearing the stored video data does not affect vd, which was read earlier and
		    	// still supplies the snapshot and resource id.
		    	Util.setVideoData(evnt.getPlayerId(), null);
		    	
		    	// Check to see if done has a linked end event
		    	
		    	if (ObjectStore.getInstance().get(Util.concatenate("UVP.doneSent_", evnt.getPlayerId())) == null) {
		    		
		    		ObjectStore.getInstance().remove(Util.concatenate("UVP.doneSent_", evnt.getPlayerId()));
		    		
		    		if (evnt.getSubType() == 2) {
		    			
		    			Object endFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.sendEnd_", evnt.getPlayerId()));
		    			UVPEvent done = null;
		    			
		    			// The end event is published to the subscribers of its own type ahead of
		    			// the done event itself, so they receive it first.
		    			if (endFlag != null && ((Integer)endFlag).intValue() == 28) {
		    				done = new UVPEvent(evnt.getPlayerId(), 28, 2);
		    				done.setCustomData(evnt.getPlayerId());
		    				
		    				publish(done);
		    			} else if (endFlag != null && ((Integer)endFlag).intValue() == 2) {
		    				done = new UVPEvent(evnt.getPlayerId(), 2, 2);
		    				done.setCustomData(evnt.getPlayerId());
		    				publish(done);
		    			}
		    		}
		    	}
		    	
		    	ObjectStore.getInstance().remove(Util.concatenate("UVP.resourceProvider_", evnt.getPlayerId()));			    	
				break;
			}
		    
		    // Ignore
		    
		    default:
		    	break;
		}

		// Add each event to be dispatched
		
		evtList.add(evnt);
		
		// A snapshot of the current state of the player is always attached
		
		if (vd != null) {
			// The snapshot is a clone, so later changes to the player's data do not alter what
			// subscribers see.
			evnt.setSnapshot(Util.getInternalMethodKeyTag(), vd.clone());
		}
		
		// UVP Custom data
		
		evnt.setCustomData(evnt.getPlayerId());
		
		EventHandlerInterface[] subList = null;
		
		synchronized(subscribersByType) {

			// Thread safe, get the list of subscribers associated with the event type
			
			List<EventHandlerInterface> lo = subscribersByType.get(evnt.getType());
			
			// Without subscribers for the type, no id is used and nothing is delivered. The state
			// changes made above still stand.
			if (lo != null) {
				
				// Simple counter for unique event id's based in increasing numbers
				
				if (eventIdCounter == Long.MAX_VALUE) {
					// The counter restarts at 0 once it reaches Long.MAX_VALUE, so ids run from 0
					// to Long.MAX_VALUE - 1 and never go negative.
					eventIdCounter = 0;
				}
				
				// Report critical errors as warnings when additional stats are requested
				
				if (Util.shouldGatherAdditionalStats(evnt)) {
					try {
						if (evnt.getType() == 9 && 
						    evnt.getError() != null) {
								
							Throwable t = evnt.getError().getException();

							PlaybackManager.getInstance().setWarning(evnt.getPlayerId(), 
									 "Playback Error", 
									 t.getMessage(), 
									 evnt.getError().getException(),
									 -1);
						}
					} catch (Exception e3) {
						// Any failure while reporting removes this player's additional-stats entry
						// from the store.
						ObjectStore.getInstance().remove(Util.concatenate("UVP.criticalErrorAdditionalStats_", evnt.getPlayerId()));
					}
				}
				
				// Check to see if the event should fire based on its sub-type
				
				if (shouldDispatch(evnt)) {
					
					evnt.setEventId(Util.getInternalMethodKeyTag(), eventIdCounter++);

					// Assign the event a resource id
					
					long resourceId = -1;
					
					// The resource id comes from the video data when present, otherwise from the
					// playlist resource, and is -1 if neither exists.
					if (vd == null) {
						ResourceConfiguration rc = PlaybackManager.getInstance().getPlayListResource(evnt.getPlayerId());
						if (rc != null) {
							resourceId = rc.getId();
						}
					} else {
						resourceId = vd.getResourceId();
					}
					
					// Set the resource id for this event
					
					evnt.setResourceId(Util.getInternalMethodKeyTag(), resourceId);
					
					// Get a copy of the list of subscribers by event type to avoid concurrent
					// modification while delivering.
					
					subList = new EventHandlerInterface[lo.size()];
					// The copy is taken under the lock, so subscribe or unsubscribe calls during
					// delivery do not change who receives this event.
					subList = lo.toArray(subList);
				}
			}
		}
		
		// Deliver to trackers first, then to all other subscribers.  Exceptions are caught
		// per subscriber.
		
		if (subList != null) {
			
			// Deliver the events to trackers

			deliverTo(evnt.getPlayerId(), subList, evtList, true);

			// Deliver the events
			
			deliverTo(evnt.getPlayerId(), subList, evtList, false);
			
			// Stop playback once DONE has been delivered
			
			if (evnt.getType() == 10) {
				// Stop is only reached when type 10 had subscribers and passed shouldDispatch. It is
				// posted behind the main-thread deliveries queued above, so they run before the
				// player stops and the next resource starts.
				handler.post(() -> PlaybackManager.getInstance().stop(evnt.getPlayerId()));
			}
			
			// Update the number of events distributed for diagnostic purposes.

			Util.getStatisticData().setMetadata(1, eventIdCounter);
		}
	}
	
	/**
	 * Mark the player as reset.
	 */
	public void reset(String playerId) {
		// Setting the flag lets the next type 6 subtype 1 through and suppresses subtype 2 until
		// that subtype 1 clears the flag.
		resetFlags.put(playerId, true);
	}
	
	/**
	 * Reset per playlist item counters.
	 */
	public void resetCounters(String playerId) {
		progressCounts.put(playerId, (long)0);
	}
}
