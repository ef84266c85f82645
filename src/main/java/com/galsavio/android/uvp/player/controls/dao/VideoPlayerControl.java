package com.galsavio.android.uvp.player.controls.dao;

import android.widget.MediaController;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.List;

/**
 * VideoPlayerControl provides the play controls for playing media.
 */

public final class VideoPlayerControl implements MediaController.MediaPlayerControl
{
	///////////////////////////////////////////////////////////////////////////
	//	Constants

	public static final String logTag = VideoPlayerControl.class.getName();

	///////////////////////////////////////////////////////////////////////////
	//	Instance properties

	public final String playerId;
	
	///////////////////////////////////////////////////////////////////////////
	//	Constructors
	
	// Public constructor

	public VideoPlayerControl(String playerId)
	{
		// Every UVPAPI call made by this control is addressed by this id.
		this.playerId = playerId;
	}

	///////////////////////////////////////////////////////////////////////////
	//	Static methods

	public static Integer toInteger(int intValue)
	{
		// Boxes the value so the event data lambda can supply an Integer.
		return intValue;
	}

	///////////////////////////////////////////////////////////////////////////
	//	Public methods
	
	@Override
	public boolean canPause()
	{
		return true;
	}

	@Override
	public boolean canSeekBackward()
	{
		// Check to see if the video is live and disable seeking if so.
		return !UVPAPI.getInstance().isLive(playerId);
	}

	@Override
	public boolean canSeekForward()
	{
		// Check to see if the video is live and disable seeking if so.
		return !UVPAPI.getInstance().isLive(playerId);
	}

	@Override
	public int getAudioSessionId() 
        throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int getBufferPercentage()
	{
		return UVPAPI.getInstance().getBufferPercentage(playerId);
	}

	@Override
	public int getCurrentPosition()
	{
		long position = 0;
		try
		{
			position = UVPAPI.getInstance().getPosition(playerId);
		}
		catch (UVPAPIException e)
		{
			// Position unavailable, report zero
		}

		// Zero when the API throws. The long position is narrowed to int, as MediaPlayerControl
		// requires.
		return (int) position;
	}

	@Override
	public int getDuration()
	{
		// Get the media duration
		long duration = UVPAPI.getInstance().getDuration(playerId);

		// In case duration is not set (yet...)
		if (duration > 0)
			return (int) duration;
		else
		{
			// Stays zero when neither the player nor the metadata has a duration. The metadata
			// entry must be a Long, or the cast throws.
			long durationInMilliseconds = 0;
			VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);

			// Fall back to the asset duration from the metadata
			if (videoData != null && videoData.getMetadata(605) != null)
				durationInMilliseconds = (Long) videoData.getMetadata(605);

			return (int) durationInMilliseconds;
		}
	}

	@Override
	public boolean isPlaying()
	{
		try
		{
		    return UVPAPI.getInstance().isPlaying(playerId);
		}
		catch (UVPAPIException e)
		{
			return false;
		}
	}

	@Override
	public void pause()
	{
		try
		{
			UVPAPI.getInstance().pause(playerId, true);
		}
		catch (UVPAPIException e)
		{
		    LogManager.getInstance().error(logTag, Util.concatenate("Exception (5): ", e.getMessage()));
		}
	}

	// Resume the video player at the specified position. Check to see if the specified position is 
	// after the start of an ad block. If so, mark that ad block as played.
	
	public void resume(int resumePosition)
	{
		// Negative positions are ignored and nothing is marked.
		if (resumePosition < 0)
			return;
		
		VideoAd activeVideoAd = null;
		
        List<VideoAd> adList = Util.getVideoData(playerId).getAdList();
	    if (adList != null)
	    {
	        // The early break relies on the list being ordered by start time. activeVideoAd ends
	        // up as the last ad starting strictly before the resume point. Example: ads at 0,
	        // 300000 and 600000 with resume 450000 pick the 300000 ad. Ads with a negative start
	        // are never picked.
	        for (VideoAd ad : adList)
	        {
	        	if (ad.getStartTime() >= resumePosition)
	        		break;

	      	  	if (ad.getStartTime() >= 0)
	        		activeVideoAd = ad;
	        }
	    }
	    
		if (activeVideoAd != null)
		{
			// Send notification that the ad block has begun.
			
			if (!activeVideoAd.isPlayed())
			{
				// Sent only for a block not yet played, so resuming past it again does not repeat
				// the event.
				UVPEvent event = new UVPEvent(playerId, 28, 19);
				final int adBlock = activeVideoAd.getPod();
				event.setData(Util.getInternalMethodKeyTag(), () -> toInteger(adBlock));
				Util.sendEventNotification(event);
			}

			// Mark the ad block and any ad blocks ending where it starts as "played".
			
			activeVideoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
			
			// Walks the ads before the active one, nearest first. Each ad ending exactly where the
			// reference block starts is marked and becomes the new reference, so later matches are
			// tested against its start time.
			for (int i = adList.indexOf(activeVideoAd) - 1; i >= 0; i--)
			{
				VideoAd ad = adList.get(i);
				if (ad.getEndTime() == activeVideoAd.getStartTime())
	            {
					ad.setPlayed(Util.getInternalMethodKeyTag(), true);
					activeVideoAd = ad;
	            }
			}
		}
	}
	
	// Adjusts a seek time around ad blocks: unplayed ad blocks are snapped back to, played ones
	// are seeked past.
	
	public ComputedSeekPosition seekAd(long position, VideoPlayer.VideoData videoData, boolean notifyEvent)
	{
		// Determine the default millisecond adjustments for snapping before and after
		// ad blocks, with and without the snap quirks.

		long snapForwardTime = 0;
		long snapForwardQuirkTime = 0;
		long snapBackTime = 0;
		long snapBackQuirkTime = 0;

		// This metadata entry must be a non-null Integer; unboxing null throws.
		int adType = (Integer) videoData.getMetadata(903);
		
		// Snap offsets are non-zero only for ad type 5. Otherwise all offsets stay 0 and seeks
		// land exactly on ad boundaries. Content type 1 gets no snap-back offset.
		if (adType == 5)
		{
			if (videoData.getContentType() == 0)
			{
				Quirks.isAdSnapForwardQuirkNeeded(playerId);

				snapForwardTime = 1000;
				snapForwardQuirkTime = 1000;
				snapBackTime = 2000;
				snapBackQuirkTime = 4000;
			}
			else if (videoData.getContentType() == 1)
			{
				Quirks.isAdSnapForwardQuirkNeeded(playerId);

				snapForwardTime = 1000;
				snapForwardQuirkTime = 1000;
			}
		}

		// Filter the position based on active ad blocks that have not played.

		VideoAd activeVideoAd = null;

		try
		{
			List<VideoAd> adList = UVPAPI.getInstance().getAds(playerId);
            if (adList != null && adList.size() > 0)
            {
            	long adjustedPosition = position;

            	// Cycle through the ad list to see if the original time falls within an ad block that
            	// has not been played. While processing, track the last-known active ad block.
            	
                for (VideoAd ad : adList)
                {
                	// Uses a 500 ms margin on each side: an ad from 60000 to 90000 catches seeks
                	// from 59500 to 90500. Later ads are tested against the already adjusted
                	// position, so back-to-back played blocks are skipped in one pass.
                	if (adjustedPosition >= ad.getStartTime() - 500 &&
                		adjustedPosition <= ad.getEndTime() + 500)
                	{
                    	if (ad.isPlayed())
                    	{
                    		// Seek past this ad block if it has been played
                    		adjustedPosition = ad.getEndTime() + (Quirks.isAdSnapForwardQuirkNeeded(playerId) ? snapForwardQuirkTime : snapForwardTime);
                    	}
                    	else if (ad.getStartTime() > 0)
                    	{
                    		// Seek back to this ad block
                    		return new ComputedSeekPosition(ad.getStartTime(), ad.getStartTime() - (Quirks.isAdSnapBackwardQuirkNeeded(playerId) ? snapBackQuirkTime : snapBackTime));
                    	}
                	}
                	
                	// Tracks the last ad that ends at or before the adjusted position.
                	if (adjustedPosition >= ad.getEndTime())
                		activeVideoAd = ad;
                }

                if (activeVideoAd != null)
                {
                	// Check the last-known active video ad block to see if it has played. If not,
                	// seek to the beginning of the ad block.
                	
                	if (!activeVideoAd.isPlayed())
                	{
                		// Skipping over an unplayed block sends the seek back to it. With a start
                		// of 60000 and a 2000 snap-back, playback goes to 58000.
                		return new ComputedSeekPosition(activeVideoAd.getStartTime(), activeVideoAd.getStartTime() - (Quirks.isAdSnapBackwardQuirkNeeded(playerId) ? snapBackQuirkTime : snapBackTime));
                	}
                	else
                	{
                		// If user is seeking back into an ad block that has been played,
                		// seek to its end.
                		
                		if (position <= activeVideoAd.getEndTime())
                		{
	                		return new ComputedSeekPosition(activeVideoAd.getEndTime(), activeVideoAd.getEndTime() + (Quirks.isAdSnapForwardQuirkNeeded(playerId) ? snapForwardQuirkTime : snapForwardTime));
                		}
                	}
                }
                else
                	position = adjustedPosition;
            }
		}
		catch (UVPAPIException e)
		{
			// Revert to the default computed position below
		}

		// An original position of -1 marks a result that involved no ad boundary.
		return new ComputedSeekPosition(-1, position);
	}

	@Override
	public void seekTo(int position)
	{
		VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
		seekTo(position, videoData, true);
	}

	public void seekTo(int seekPosition, VideoPlayer.VideoData videoData, boolean notifyEvent)
	{
		// Clamped to the range 0 to duration. While the duration is still unknown (0), every seek
		// clamps to 0.
		seekPosition = Math.min(Math.max(0, seekPosition), getDuration());

		// Adjust the position if certain ad blocks are in effect
		ComputedSeekPosition computedSeekPosition = seekAd(seekPosition, videoData, notifyEvent);

		try
		{
			UVPAPI.getInstance().seekTo(playerId, computedSeekPosition.getAdjustedPosition(), notifyEvent);
		}
		catch (UVPAPIException e)
		{
		    LogManager.getInstance().error(logTag, Util.concatenate("Exception (6): ", e.getMessage()));
		}
	}

	@Override
	public void start()
	{
		try
		{
			UVPAPI.getInstance().play(playerId, true);
		}
		catch (UVPAPIException e)
		{
		    LogManager.getInstance().error(logTag, Util.concatenate("Exception (4): ", e.getMessage()));
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//	Static Classes

	public static class ComputedSeekPosition
	{
		///////////////////////////////////////////////////////////////////////////
		//	Instance properties

		public final long adjustedPosition;
		public final long originalPosition;

		///////////////////////////////////////////////////////////////////////////
		//	Constructors

		public ComputedSeekPosition(long originalTime, long adjustedTime)
		{
			this.originalPosition = originalTime;
			this.adjustedPosition = adjustedTime;
		}

		///////////////////////////////////////////////////////////////////////////
		//	Public methods

		public long getAdjustedPosition()
		{
			return this.adjustedPosition;
		}

		public long getOriginalPosition()
		{
			return this.originalPosition;
		}

	}
}
