/*
 * Routes playback commands for a player id to a custom player kept in ObjectStore under a key
 * built from that id. useCustomPlayer decides from the video metadata whether a low-latency live
 * player applies, and if so stores it under that key. process later looks the player up under the
 * same key and runs one numbered action on it. Every action wraps its outcome in a Result that
 * carries the player's version. Unless a player has been stored first, process returns a Result
 * with the customPlayer flag false, which tells the caller to use its default path.
 */
package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.dao.CustomPlayerInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.extensions.LowLatencyLiveVideoPlayer;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p/>
 * This class defines an API to support custom player operations.
 **/

public class CustomPlayerAPI
{
    ///////////////////////////////////////////////////////////////////////////
    //	Static properties

    public static CustomPlayerAPI instance;

    ///////////////////////////////////////////////////////////////////////////
    //	Constants

    public static final int CHECK               = 0;
    /**
     * Action codes for process; a code not listed in its switch falls through to the same false
     * Result as a missing player.
     */
    public static final int IS_PLAYING          = 1;
    public static final int PLAY                = 2;
    public static final int PAUSE               = 3;
    public static final int BACKGROUND          = 4;
    public static final int MUTE                = 5;
    public static final int VOLUME              = 6;
    public static final int POSITION            = 7;
    public static final int CLOSED_CAPTION      = 8;
    public static final int HAS_CAPTIONS        = 9;
    public static final int SEEK                = 10;
    public static final int STOP                = 11;
    public static final int INSTANCE            = 12;


    ///////////////////////////////////////////////////////////////////////////
    //	Static methods

    public static CustomPlayerAPI getInstance()
    {
        // Created on the first call and reused by all later calls.
        if (instance == null)
            instance = new CustomPlayerAPI();

        return instance;
    }

    /**
     * Boxes a primitive so the SEEK event's data lambda can return a Long.
     */
    public static Long toLong(long longValue)
    {
        return longValue;
    }

    ///////////////////////////////////////////////////////////////////////////
    //	Public methods

    // Access the API to play, pause, stop, etc

    public Result process(final String playerId, int action, Object... args)
            throws UVPAPIException
    {
        // The key matches the one useCustomPlayer stores under, so a player is found only after
        // that call, or another put with the same key, has run for this id.
        Object playerObject = ObjectStore.getInstance().get(Util.concatenate("UVP.customPlayer_", playerId));

        if (playerObject != null)
        {
            // Whatever is stored under this key must implement CustomPlayerInterface, or the cast
            // throws ClassCastException.
            CustomPlayerInterface customPlayer = (CustomPlayerInterface) playerObject;
            Object returnValue = null;

            switch (action)
            {
                case CHECK:
                    return new Result(true, customPlayer.getVersion(), null);

                case IS_PLAYING:
                    returnValue = customPlayer.isPlaying();
                    return new Result(true, customPlayer.getVersion(), returnValue);

                case PLAY:
                    if (args == null || args.length < 1)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    customPlayer.setPlayWhenReady(true);

                    // args[0] controls only whether an event is sent; playback state has already
                    // been set either way. A null args[0] throws NullPointerException on unboxing.
                    if ((Boolean) args[0])
                    {
                        Util.sendEventNotification(new UVPEvent(playerId, 12, 3));
                    }

                    return new Result(true, customPlayer.getVersion(), null);

                case PAUSE:
                    if (args == null || args.length < 1)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    customPlayer.setPlayWhenReady(false);

                    if ((Boolean) args[0])
                    {
                        Util.sendEventNotification(new UVPEvent(playerId, 12, 4));
                    }

                    return new Result(true, customPlayer.getVersion(), null);

                case BACKGROUND:
                    if (args == null || args.length < 1)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    customPlayer.setBackground((Boolean) args[0]);

                    return new Result(true, customPlayer.getVersion(), null);

                case MUTE:
                    if (args == null || args.length < 1)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    customPlayer.setMute((Boolean) args[0]);

                    return new Result(true, customPlayer.getVersion(), null);

                case VOLUME:
                    if (args == null || args.length < 1)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    // If a volume mute is in effect, ignore the call.
                    Object mute = ObjectStore.getInstance().get("UVP.systemVolumeMute");

                    // The system-wide mute is checked first, then the per-player mute. Either one
                    // turns the call into a successful no-op, so the volume is left unchanged.
                    if (mute != null && (Boolean) mute)
                    {
                        return new Result(true, customPlayer.getVersion(), null);
                    }
                    else
                    {
                        mute = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));

                        if (mute != null && (Boolean) mute)
                        {
                            return new Result(true, customPlayer.getVersion(), null);
                        }
                    }

                    // This check comes after the mute checks, so a one-argument call succeeds
                    // silently while muted but throws when not muted.
                    if (args.length < 2)
                        throw new UVPAPIException("API Parameter Not within Range", "Additional Parameters Expected");

                    customPlayer.setVolume((Integer) args[0], (Integer) args[1]);

                    return new Result(true, customPlayer.getVersion(), null);

                case POSITION:
                    returnValue = customPlayer.getPosition();
                    return new Result(true, customPlayer.getVersion(), returnValue);

                case CLOSED_CAPTION:
                    // The list stays empty when the player has no captions; otherwise it holds
                    // exactly one TTML track in the default language.
                    List<TrackFormat> trackList = new ArrayList<TrackFormat>();

                    if (customPlayer.hasCaptions())
                    {
                        TrackFormat trackFormat = new TrackFormat();
                        trackFormat.setMimeType(playerId, Util.getInternalMethodKeyTag(), "application/ttml+xml");
                        trackFormat.setLanguage(Util.getInternalMethodKeyTag(), Util.getDefaultLanguageCode());
                        // The label is the display name of a Locale built from the default
                        // language code.
                        trackFormat.setLabel(Util.getInternalMethodKeyTag(), new Locale(Util.getDefaultLanguageCode()).getDisplayName());
                        trackList.add(trackFormat);
                    }

                    returnValue = trackList;

                    return new Result(true, customPlayer.getVersion(), returnValue);

                case HAS_CAPTIONS:
                    returnValue = customPlayer.hasCaptions();
                    return new Result(true, customPlayer.getVersion(), returnValue);

                case SEEK:
                    // SEEK needs a Long position and a Boolean notify flag; a position passed as
                    // an Integer would fail the Long cast.
                    if (args == null || args.length < 2)
                        throw new UVPAPIException("API Parameter Not within Range",
                                "Additional Parameters Expected");

                    customPlayer.seekTo((Long) args[0]);

                    if ((Boolean) args[1])
                    {
                        UVPEvent event = new UVPEvent(playerId, 12, 5);
                        // Copied to a final local so the lambda can capture it; toLong then boxes
                        // it when the event data is read.
                        final long position = (Long) args[0];
                        event.setData(Util.getInternalMethodKeyTag(), () -> toLong(position));
                        Util.sendEventNotification(event);
                    }

                    // returnValue is still null here, because no earlier branch assigns it on this
                    // path.
                    return new Result(true, customPlayer.getVersion(), returnValue);

                case STOP:
                    customPlayer.release();
                    return new Result(true, customPlayer.getVersion(), returnValue);

                case INSTANCE:
                    returnValue = customPlayer.getInternalPlayer();
                    return new Result(true, customPlayer.getVersion(), returnValue);
            }
        }

        // Nothing found to process, return a false result.

        return new Result(false, null, null);
    }

    // Check to see if a custom player should be used

    public boolean useCustomPlayer(String playerId)
    {
        // Without video data for the id no player is chosen, and the method returns false.
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

        if (videoData != null)
        {
            // Low latency playback flag
            boolean lowLatency = (videoData.getMetadata(430) != null
                ? (Boolean) videoData.getMetadata(430) : false);

            // All three must hold: no ad flag, a live stream, and a low-latency metadata entry
            // that is true. A missing entry counts as false.
            if (!videoData.getAdFlag() && videoData.getLiveFlag() && lowLatency)
            {
                LowLatencyLiveVideoPlayer player = new LowLatencyLiveVideoPlayer();

                // The device API level must meet the player's minimum SDK, and the content type
                // must be one the player supports.
                if (Util.getAPILevel() >= player.getMinSdk() && player.getSupportedContentTypes().contains(videoData.getContentType()))
                {
                    // The player is stored before initialization, so process can find it even when
                    // autoplay is off. In that case the method still returns true with the player
                    // uninitialized.
                    ObjectStore.getInstance().put(Util.concatenate("UVP.customPlayer_", playerId), player);

                    if (videoData.isAutoPlay())
                        player.initialize(playerId, videoData);

                    return true;
                }
            }
        }

        // False means this call stored no player, though a player stored earlier under the same
        // key is left in place.
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    //	Static classes

    public static class Result
    {
        ///////////////////////////////////////////////////////////////////////////
        //	Instance properties

        public final boolean customPlayer;
        /**
         * Null for actions that report nothing, such as PLAY or PAUSE.
         */
        public final Object returnValue;
        public final String version;

        ///////////////////////////////////////////////////////////////////////////
        //	Constructors

        // Public constructor

        public Result(boolean customPlayer, String version, Object returnValue)
        {
            // The flag is true only when a stored custom player handled the action.
            this.customPlayer = customPlayer;
            this.returnValue = returnValue;
            this.version = version;
        }

        ///////////////////////////////////////////////////////////////////////////
        //	Public methods

        public Object getReturnValue()
        {
            return returnValue;
        }

        public String getVersion()
        {
            return version;
        }

        public boolean isCustomPlayer()
        {
            return customPlayer;
        }
    }
}
