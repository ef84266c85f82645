package com.galsavio.android.uvp.player.extensions;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.EventRedistributorInterface;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;

/**
 * The Event Redistributor class unwraps the event carried within a custom event
 * and publishes it through the {@link EventDistributor} when it is accepted.
 *
 * <p>
 * Event types not handled here are checked by an
 * {@code EventRedistributorInterface} stored in the {@code ObjectStore} under
 * the key {@code "UVP.eventRedistributor_" + playerId}; without one they are
 * discarded.
 */
public class EventRedistributor implements EventHandlerInterface
{

	/**
	 * The distributor name
	 */
	public final static String distributorName = EventDistributor.class.getName();

	/**
	 * Decides whether the event unwrapped from a <b>Custom Event</b> should be
	 * published, updating the ad state of the player where the event requires it
	 *
	 * @param uvpEvent        The unwrapped event
	 * @param customEventData The custom event data carrying the event
	 *
	 * @return {@code true} if the event should be distributed, {@code false}
	 *         if the event should be discarded
	 */
	public final boolean shouldRedistribute(final UVPEvent uvpEvent,
			final UVPEvent.CustomEventData customEventData)
	{
		// Starting from false means that any subtype not matched below is discarded.
		boolean retVal = false;
		VideoAd videoAd;
		VideoPlayer.VideoData videoData;
		ResourceProviderInterface resourceProvider;
		switch (uvpEvent.getType())
		{
			case 1:
			{
				switch (uvpEvent.getSubType())
				{
					case 1:
					{
						if (customEventData.getEventData() != null
								&& customEventData.getEventData() instanceof VideoAd)
						{
							videoAd = (VideoAd) customEventData.getEventData();
							videoData = Util.getVideoData(uvpEvent.getPlayerId());
							if (null != videoData)
							{
								// The ad is recorded on the video data, and the provider is marked
								// as in an ad, before the event is published. Either step is
								// skipped without notice when the player has no video data or no
								// provider.
								videoData.setVideoAd(Util.getInternalMethodKeyTag(),
										videoAd);
							}
							resourceProvider = PlaybackManager.getInstance()
									.getCurrentResourceProvider(uvpEvent.getPlayerId());
							if (null != resourceProvider)
							{
								resourceProvider.setInAd(true);
							}
						}
						else
						{
							// Without a VideoAd payload, a warning is raised and the event is not
							// published.
							PlaybackManager.getInstance().setWarning(uvpEvent.getPlayerId(),
									"Invalid API Parameters",
									"'VideoAd' Object expected within 'CustomEventData'",
									new PlaybackException("Invalid API Parameters",
											null),
									37);
							return retVal;
						}
						retVal = true;
						break;
					}

					case 2:
					{
						resourceProvider = PlaybackManager.getInstance()
								.getCurrentResourceProvider(uvpEvent.getPlayerId());
						if (null != resourceProvider)
						{
							resourceProvider.setInAd(false);
						}
						retVal = true;
						break;
					}

					// These subtypes are published with no change to player state.
					case 16:
					case 17:
					case 18:
					{
						retVal = true;
						break;
					}

					default:
						break;
				}
				break;
			}

			case 2:
			{
				switch (uvpEvent.getSubType())
				{
					case 1:
					case 2:
					{
						retVal = true;
						break;
					}

					default:
						break;
				}
				break;
			}

			case 4:
			{
				retVal = true;
				break;
			}

			case 28:
			{
				switch (uvpEvent.getSubType())
				{
					case 1:
					{
						resourceProvider = PlaybackManager.getInstance()
								.getCurrentResourceProvider(uvpEvent.getPlayerId());
						if (null != resourceProvider)
						{
							// The pod flag is set and cleared by subtypes 1 and 2. Other subtypes
							// of this type are discarded.
							resourceProvider.setInAdPod(true);
						}
						retVal = true;
						break;
					}

					case 2:
					{
						resourceProvider = PlaybackManager.getInstance()
								.getCurrentResourceProvider(uvpEvent.getPlayerId());
						if (null != resourceProvider)
						{
							resourceProvider.setInAdPod(false);
						}
						retVal = true;
						break;
					}

					default:
						break;
				}
				break;
			}

			// This type is always published. The ad is stored only for subtype 1 carrying a
			// VideoAd.
			case 49:
			{
				if (uvpEvent.getSubType() == 1
						&& customEventData.getEventData() != null
						&& customEventData.getEventData() instanceof VideoAd)
				{
					videoAd = (VideoAd) customEventData.getEventData();
					videoData = Util.getVideoData(uvpEvent.getPlayerId());
					if (null != videoData)
					{
						videoData.setVideoAd(Util.getInternalMethodKeyTag(),
								videoAd);
					}
				}
				retVal = true;
				break;
			}

			// Other types are accepted only if the per-player EventRedistributorInterface accepts
			// them. Any other object stored under this key causes a ClassCastException.
			default:
				Object object = ObjectStore.getInstance().get(
						Util.concatenate("UVP.eventRedistributor_", uvpEvent.getPlayerId()));
				if (null != object)
				{
					retVal = ((EventRedistributorInterface) object)
							.isValidCustomEvent(uvpEvent);
				}

				break;
		}
		return retVal;
	}

	/**
	 * Event dispatched handler, implementing the {@code EventHandlerInterface} to
	 * receive {@code UVPEvent}s from UVP
	 *
	 * @param uvpEvent The event that had occurred within the interface
	 */
	@Override
	public void onEvent(final UVPEvent uvpEvent)
	{
		// Only type 99 carrying CustomEventData is unwrapped. Every other event is ignored here.
		if ((uvpEvent.getType() == 99)
				&& (null != uvpEvent.getData()))
		{
			if (uvpEvent.getData().value() instanceof UVPEvent.CustomEventData)
			{
				UVPEvent.CustomEventData customEventData = (UVPEvent.CustomEventData) uvpEvent
						.getData().value();
				// An event type of -1 means nothing to unwrap, so the event is dropped.
				if (customEventData.getEventType() == -1)
				{
					return;
				}
				// A subtype of -1 selects the constructor that takes only a type. Both branches
				// then go through the same shouldRedistribute check.
				if (customEventData.getEventSubType() != -1)
				{
					UVPEvent redistributedEvent = new UVPEvent(uvpEvent.getPlayerId(),
							customEventData.getEventType(),
							customEventData.getEventSubType());

					if (shouldRedistribute(redistributedEvent, customEventData))
					{
						EventDistributor.getInstance().publish(redistributedEvent);
					}
				}
				else
				{
					UVPEvent redistributedEvent = new UVPEvent(uvpEvent.getPlayerId(),
							customEventData.getEventType());
					if (shouldRedistribute(redistributedEvent, customEventData))
					{
						EventDistributor.getInstance().publish(redistributedEvent);
					}
				}
			}
		}
	}

}
