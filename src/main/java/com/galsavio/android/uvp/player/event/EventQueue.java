package com.galsavio.android.uvp.player.event;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.event.dao.EventQueueDecisionInterface;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The purpose of this class is to queue data received from
 * <b><i><code>Event</code></i></b>s for later processing. Whether an event is
 * queued and where the queue is stored is decided by an
 * <b><i><code>EventQueueDecisionInterface</code></i></b> instance.
 *
 * See <code>EventDistributor</code> for details about event distribution
 *
 * @see EventDistributor
 * @see EventHandlerInterface
 */
public class EventQueue implements EventHandlerInterface
{
	/**
	 * The queue containing all the reported <code>Event</code>s
	 */
	public final Map<String, List<EventQueueElement>> queues = new HashMap<String, List<EventQueueElement>>();
	/**
	 * The list of <b>Event Type</b>s being collected
	 */
	public final Map<String, List<Integer>> eventTypes = new HashMap<String, List<Integer>>();
	/**
	 * The list of current <code>ResourceConfiguration</code>s
	 */
	public final Map<String, List<ResourceConfiguration>> resourceConfigs = new HashMap<String, List<ResourceConfiguration>>();
	/**
	 * The constant log tag
	 */
	public static final String logTag = EventQueue.class.getName();

	/**
	 * Queue Decision by player
	 */
	public final Map<String, EventQueueDecisionInterface> decision = Collections.synchronizedMap(new HashMap<String, EventQueueDecisionInterface>());

	/**
	 * Default implementation for <i><b>event queue decision logic</b></i> when
	 * processing events, dispatched during a <b>playback</b>
	 */
	public class DefaultEventQueueDecision implements
			EventQueueDecisionInterface
	{
		public final String prefix = "track_";

		@Override
		public boolean shouldPersist()
		{
			// Returning true sends enqueue and drainQueue to the persistence methods below, so
			// with this decision the in-memory queues map is never filled.
			return true;
		}

		@Override
		public boolean shouldQueue(final UVPEvent uvpEvent,
				final VideoPlayer.VideoData videoData, final ResourceConfiguration resourceConfig)
		{
			// The types listed here are never queued. Every other type is queued, including types
			// this class never subscribed to.
			switch (uvpEvent.getType())
			{
				case 3:
				case 4:
				case 5:
				case 6:
				case 8:
				case 11:
				case 25:
				case 33:
				case 99:
				case 13:
				case 14:
					return false;
				default:
					return true;
			}
		}

		@Override
		public List<EventQueueElement> readFromPersistence(final String key)
				throws OfflineException
		{
			// With no stored data, drainQueue and getQueue return null for every key.
			return null;
		}

		@Override
		public void writeToPersistence(final String key, final EventQueueElement data)
				throws OfflineException
		{
		}

		@Override
		public void deletePersistence(final String key)
		{
		}
	}

	/**
	 * The queue element
	 */
	public static final class EventQueueElement implements Serializable
	{
		public UVPEvent uvpEvent;
		public VideoPlayer.VideoData videoData;
		public ResourceConfiguration resourceConfiguration;
		public long timeStamp;

	}

	/**
	 * Internal Singleton instance
	 */
	public static EventQueue instance;

	/**
	 * Get the single instance of EventQueue
	 *
	 * @return The single instance of EventQueue
	 */
	public static EventQueue getInstance()
	{
		// Locking on the class object means concurrent first calls create only one instance.
		synchronized (EventQueue.class)
		{
			if (instance == null)
			{
				instance = new EventQueue();
			}
		}
		return instance;
	}

	/**
	 * Start the queue
	 *
	 * @param playerId              The player
	 * @param customDecisionEngine  The decision engine, or <code>null</code> to
	 *                              use the default one
	 * @param eventTypesToCollect   The list of <b>Event Type</b>s being collected
	 *
	 * @throws UVPAPIException If subscribing to the events fails
	 */
	public void startQueue(String playerId,
			EventQueueDecisionInterface customDecisionEngine,
			List<Integer> eventTypesToCollect) throws UVPAPIException
	{
		// The decision is kept for this player only, so other players keep theirs.
		decision.put(playerId, (customDecisionEngine != null) ? customDecisionEngine
				: new DefaultEventQueueDecision());

		// Stopping first removes an earlier subscription for this player before the new one is
		// added. On a first start, unSubscribe receives the null returned by eventTypes.get.
		stopQueue(playerId);
		eventTypes.put(playerId, eventTypesToCollect);
		EventDistributor.getInstance().subscribe(playerId, this,
				eventTypesToCollect);
	}

	/**
	 * Stop the queue
	 *
	 * @param playerId The player
	 */
	public void stopQueue(String playerId)
	{
		EventDistributor.getInstance().unSubscribe(playerId, this,
				eventTypes.get(playerId));
		eventTypes.remove(playerId);
	}

	/**
	 * Get the queue
	 *
	 * @param playerId The player
	 *
	 * @return The queue
	 */
	public EventQueueElement[] getQueue(final String playerId)
	{
		List<EventQueueElement> queue = drainQueue(playerId);
		// Returns null rather than an empty array when nothing was drained.
		return queue != null ? queue.toArray(new EventQueueElement[0]) : null;
	}

	/**
	 * Remove the queue
	 *
	 * @param playerId The player
	 */
	public void deleteQueue(final String playerId)
	{
		// Persisted data and elements held in the in-memory queues map are both deleted.
		EventQueueDecisionInterface playerDecision = decision.get(playerId);
		if (null != playerDecision)
		{
			playerDecision.deletePersistence(playerId);
		}
		synchronized (queues)
		{
			queues.remove(playerId);
		}
	}

	/**
	 * Event dispatched handler, implementing the {@link EventHandlerInterface} to
	 * receive {@link UVPEvent}s from UVP
	 *
	 * @param uvpEvent The event that had occurred on that interface
	 */
	@Override
	public void onEvent(final UVPEvent uvpEvent)
	{
		// Events with no player id, or arriving before the player's startQueue, are ignored.
		EventQueueDecisionInterface playerDecision = decision.get(uvpEvent.getPlayerId());
		if (null == uvpEvent.getPlayerId() || null == playerDecision)
		{
			return;
		}
		VideoPlayer.VideoData videoData = Util.getVideoData(uvpEvent.getPlayerId());
		ResourceConfiguration resourceConfig = UVPAPI.getInstance().getPlaybackResource(uvpEvent.getPlayerId());

		boolean shouldAdd = false;

		// If the decision throws, the exception is logged and the event is not queued.
		try
		{
			shouldAdd = playerDecision.shouldQueue(uvpEvent, videoData, resourceConfig);
		}
		catch (Exception e)
		{
			LogManager.getInstance().error(logTag,
					Util.concatenate("Exception (53): ", e.getMessage()));
		}
		if (shouldAdd)
		{
			EventQueueElement element = new EventQueueElement();
			element.timeStamp = System.currentTimeMillis();
			element.uvpEvent = uvpEvent.clone();
			if (videoData != null)
			{
				element.videoData = videoData.clone();
			}
			element.resourceConfiguration = null;
			if (resourceConfig != null)
			{
				synchronized (queues)
				{
				// Elements whose resource id matches a cached configuration share that cached
				// instance, so repeated events do not add one configuration each.
				if (resourceConfigs.get(uvpEvent.getPlayerId()) != null)
				{
					List<ResourceConfiguration> configs = resourceConfigs
							.get(uvpEvent.getPlayerId());
					if (configs != null)
					{
						for (ResourceConfiguration item : configs)
						{
							if (item.getId() == resourceConfig.getId())
							{
								element.resourceConfiguration = item;
								break;
							}
						}
					}
				}
				// This is the first time this resource id is seen for the player. The clone is
				// cached in resourceConfigs so that later elements reuse it.
				if (element.resourceConfiguration == null)
				{
					element.resourceConfiguration = resourceConfig.clone();
					boolean needNewList = true;
					List<ResourceConfiguration> config = null;
					if (resourceConfigs.get(uvpEvent.getPlayerId()) != null)
					{
						config = resourceConfigs.get(uvpEvent.getPlayerId());
						if (config != null)
						{
							needNewList = false;
						}
					}
					if (needNewList)
					{
						config = new ArrayList<ResourceConfiguration>();
						resourceConfigs.put(uvpEvent.getPlayerId(), config);
					}
					if (config != null)
					{
						config.add(element.resourceConfiguration);
					}
				}
				}
			}
			enqueue(uvpEvent.getPlayerId(), element);
		}
	}

	/**
	 * Pop-s and returns all elements from the <b><code>Queue</code></b> and
	 * returns it so that processing can be made externally
	 *
	 * @param key The player
	 *
	 * @return the list of {@link EventQueueElement} from the queue
	 */
	public final List<EventQueueElement> drainQueue(final String key)
	{
		synchronized (queues)
		{
			try
			{
				List<EventQueueElement> ret = null;
				EventQueueDecisionInterface playerDecision = decision.get(key);
				if (null == playerDecision)
				{
					return ret;
				}
				// Persisted and in-memory storage are exclusive: shouldPersist picks one, and
				// enqueue makes the same choice.
				if (playerDecision.shouldPersist())
				{
					ret = playerDecision.readFromPersistence(key);
				}
				else if (queues.size() > 0)
				{
					// Draining also drops the cached configurations, so the next event for this
					// key caches a fresh clone.
					ret = queues.get(key);
					queues.remove(key);
					resourceConfigs.remove(key);
				}
				return ret;
			}
			catch (Exception e)
			{
				if (UVPAPI.getInstance().isDebugMode())
				{
					LogManager.getInstance().error(logTag,
							Util.concatenate("Exception (126): ", e.getMessage()));
				}
			}
			// Reached only after an exception. The caller cannot tell this apart from an empty
			// queue.
			return null;
		}
	}

	/**
	 * Enqueue the element
	 *
	 * @param key  The player
	 * @param elt  The queue element
	 */
	public final void enqueue(final String key, final EventQueueElement elt)
	{
		synchronized (queues)
		{
			try
			{
				EventQueueDecisionInterface playerDecision = decision.get(key);
				if (null == playerDecision)
				{
					return;
				}
				if (playerDecision.shouldPersist())
				{
					playerDecision.writeToPersistence(key, elt);
				}
				else
				{
					List<EventQueueElement> queue = queues.get(key);
					if (queue == null)
					{
						// The cast to LinkedList below relies on every list in queues being a
						// LinkedList, as the lists created here are.
						queue = new LinkedList<EventQueueElement>();
						queues.put(key, queue);
					}
					((LinkedList<EventQueueElement>) queue).addLast(elt);
				}
			}
			catch (Exception e)
			{
				// A failed write is swallowed, so the element is lost. It is logged only in debug
				// mode.
				if (UVPAPI.getInstance().isDebugMode())
				{
					LogManager.getInstance().error(logTag,
							Util.concatenate("Exception (128): ", e.getMessage()));
				}
			}
		}
	}
}
