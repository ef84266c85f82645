/*
 * Receives player events through send, refreshes shared per-tracker state (muted flag, autoplay
 * flag, playlist position) from the player API and the fullscreen wrapper, then routes each event
 * by type and subtype to one overridable hook method. Every hook here only writes a verbose log
 * line, so behaviour is changed by overriding hooks, with beforeCallback and afterCallback
 * bracketing each dispatch. send overwrites the shared fields before every dispatch and hands
 * their fresh values to the hooks. initialize records the player id and fires onVideoInitialized
 * with tracking parameters copied from the wrapper's playlist.
 */
package app.player;

import android.content.Context;
import android.util.Log;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.track.dao.TrackerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsEvents;
import app.fullscreen.UVPWrapper;
import playlist.VideoItem;

/**
 * Not abstract: used as is, it only logs. Every on* hook, onError, beforeCallback and
 * afterCallback can be overridden, while setPlayerId and updatePlaylistPosition are final.
 */
public class BaseVideoTracker implements TrackerInterface {
    /**
     * Sole instance of the empty nested holder, whose private constructor permits no other.
     */
    public static final Companion Companion = new Companion();
    /**
     * Tag of every log line written by this class and by any hook a subclass leaves as is.
     */
    private static final String TAG = "HeartbeatVideoTracker";
    /**
     * Set only by initialize through setPlayerId; send takes the player id from each event
     * instead, so this field never steers dispatch.
     */
    public String playerId;
    // list of events you are subscribed to
    public final List<Integer> eventSubscriptions = Arrays.asList(7, 1, 2, 12, 10, 9, 15, 99, 4);
    /**
     * Starts at 0, which is what initialize passes to onVideoInitialized; becomes 1 once send sees
     * the first content id and afterwards equals the size of contentIds.
     */
    public int playlistPosition;
    /**
     * Content ids in the order they changed; entries are only appended, never removed, so the list
     * grows with each content change for the tracker's lifetime.
     */
    public final List<String> contentIds = new ArrayList<>();
    /**
     * Overwritten on every send from the wrapper's player data; false when the wrapper has no
     * player for the event's id.
     */
    public boolean isMuted;
    /**
     * Overwritten on every send from the playback resource's metadata; stays true when that
     * resource is missing or the value is not a Boolean.
     */
    public boolean autoPlayed = true;

    /**
     * No set-up here; state is filled in by initialize and send.
     */
    public BaseVideoTracker() {
    }

    /**
     * This method is invoked when the Ad is started
     **/
    public void onAdStarted(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData, VideoAd ad) {
        // Reached from send for type 1 subtype 1; the ad passed is the API's current ad for the
        // event's player, fetched at dispatch time.
        Log.v(TAG, "onAdStarted -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData + " | videoAd: " + ad);
    }

    /**
     * This method is invoked whent he Ad is skipped.
     **/
    public void onAdSkipped(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData, VideoAd ad) {
        // Reached from type 1 subtype 20, and also from type 9 when an error of class 100 arrives
        // while the API reports the player is in an ad.
        Log.v(TAG, "onAdSkipped -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData + " | videoAd: " + ad);
    }

    /**
     * This method is invoked whem the Ad ends
     **/
    public void onAdEnded(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData, VideoAd ad) {
        // Reached from type 1 subtype 2; any other ad subtype calls no hook.
        Log.v(TAG, "onAdEnded -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData + " | videoAd: " + ad);
    }

    /**
     * This method is invoked when a track is done
     **/
    public void onTrackDone(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from event type 10 with no subtype check.
        Log.v(TAG, "onTrackDone -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when a track is paused
     **/
    public void onTrackPaused(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 12 subtype 4.
        Log.v(TAG, "onTrackPaused -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when a track is played
     **/
    public void onTrackPlayed(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 12 subtype 3.
        Log.v(TAG, "onTrackPlayed -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the player is muted.
     **/
    public void onPlayerMuted(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 99 with the wrapper's muted sub-event; isMuted here was read from the
        // wrapper just before dispatch.
        Log.v(TAG, "onPlayerMuted -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the player is unmuted.
     **/
    public void onPlayerUnMuted(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 99 with the wrapper's unmuted sub-event.
        Log.v(TAG, "onPlayerUnMuted -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when entering fullscreen.
     **/
    public void onPlayerEnterFullScreen(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 99 with the wrapper's fullscreen-enter sub-event.
        Log.v(TAG, "onPlayerEnterFullScreen -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when exiting fullscreen.
     **/
    public void onPlayerExitFullScreen(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 99 with the wrapper's fullscreen-exit sub-event.
        Log.v(TAG, "onPlayerExitFullScreen -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when a seek starts.
     **/
    public void onSeek(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 12 subtype 5.
        Log.v(TAG, "onSeek -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the seek is completed.
     **/
    public void onSeekDone(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 12 subtype 29.
        Log.v(TAG, "onSeekDone -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the player changes playhead and broadcasts this event
     **/
    public void onPlayheadChanged(double value, int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // value is the player position divided by 1000 in floating point, so a position of 12500
        // arrives as 12.5.
        Log.v(TAG, "onPlayheadChanged -> value: " + value + " | playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when one of the QoE metadata changes and broadcasts this event
     **/
    public void onQoEChanged(long value, double value2, double value3, long value4, int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Called right after onPlayheadChanged for the same type 4 event. Startup time, fps and
        // dropped frames are -1 when their metadata is absent or of another boxed type; bitrate
        // instead falls back to the player's current bitrate.
        Log.v(TAG, "onQoEChanged -> bitrate: " + value + " | startupTime: " + value2 + " | fps: " + value3 + " | droppedFrames: " + value4 + " | playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the video is initialized
     **/
    public void onVideoInitialized(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Called only from initialize, never from send.
        Log.v(TAG, "onVideoInitialized -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when the player is destroyed
     **/
    public void onPlayerDestroyed(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from event type 15 with no subtype check.
        Log.v(TAG, "onPlayerDestroyed -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when content starts playing
     **/
    public void onContentStarted(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 2 subtype 1.
        Log.v(TAG, "onContentStarted -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * This method is invoked when content ends
     **/
    public void onContentEnded(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        // Reached from type 2 subtype 2; other content subtypes call no hook.
        Log.v(TAG, "onContentEnded -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    @Override
    public List<Integer> getEventSubscriptions() {
        // Delegates to getSubscriptions, so a subclass overriding that method changes the list
        // returned here too.
        Log.v(TAG, "getEventSubscriptions");
        return getSubscriptions();
    }

    /**
     * Subscribe to events
     **/
    public List<Integer> getSubscriptions() {
        return eventSubscriptions;
    }

    @Override
    public void initialize(String playerId, Context context) {
        // Runs before any send, so onVideoInitialized sees the field defaults (position 0, not
        // muted, autoplayed), and the tracking params of the video that starts (its length among
        // them) with its own title as the asset's, found in the wrapper's playlist by the id of
        // the resource the player starts: the parameters TrackerManager holds for this tracker,
        // which each send is handed, are those of the player's first video, titled by the page.
        Log.v(TAG, "initialize -> playerId: " + playerId + " | context: " + context);
        this.setPlayerId(playerId);
        // May be null; the loop below then runs over an empty list and parameters stays null.
        ResourceConfiguration starting = UVPAPI.getInstance().getPlaybackResource(playerId);
        UVPWrapper.PlayerData plr = UVPWrapper.INSTANCE.findPlayer(playerId);
        Map<String, Object> parameters = null;
        // The conditional picks an empty list unless both the wrapper player and the starting
        // resource exist, which also keeps starting.getMetadata from being called on null. If
        // several playlist items match, the last one's parameters win.
        for (VideoItem video : plr != null && starting != null ? plr.getPlaylist() : Collections.<VideoItem>emptyList()) {
            // Items without tracking params are skipped even when their id matches.
            if (video.getId().equals(starting.getMetadata(110)) && video.getTrackingParams() != null) {
                // Copied into a new HashMap so the title goes into this copy, not the map the item
                // returned; the title key overwrites any tracking param of the same name.
                parameters = new HashMap<>(video.getTrackingParams());
                parameters.put(AnalyticsEvents.DataKey.AssetTitle.toString(), video.getTitle());
            }
        }
        // videoData is fetched fresh from the API for this call and is not kept.
        this.onVideoInitialized(this.playlistPosition, this.isMuted, this.autoPlayed, parameters, UVPAPI.getInstance().getVideoData(playerId));
    }

    /**
     * This method is invoked when the unload method is called
     **/
    @Override
    public void unload() {
        Log.v(TAG, "unload");
    }

    /**
     * This method is invoked when the start method is called
     **/
    @Override
    public void start() {
        Log.v(TAG, "start");
    }

    /**
     * This method is invoked when the stop method is called
     **/
    @Override
    public void stop() {
        Log.v(TAG, "stop");
    }

    @Override
    public boolean runInMainThread() {
        return false;
    }

    @Override
    public boolean send(UVPEvent uvpEvent, Map<String, Object> parameterMap) {
        // get the videoData for this current player using its id
        VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(uvpEvent.getPlayerId());
        Log.v(TAG, "send -> uvpEvent: " + uvpEvent + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
        // set some user vars
        UVPWrapper.PlayerData plr = UVPWrapper.INSTANCE.findPlayer(uvpEvent.getPlayerId());
        // Refreshed before dispatch so every hook of this event sees the wrapper's current mute
        // state.
        this.isMuted = plr != null ? plr.isMuted() : false;
        ResourceConfiguration profiler = UVPAPI.getInstance().getPlaybackResource(uvpEvent.getPlayerId());
        Object autoPlayMetadata = profiler != null ? profiler.getMetadata(611) : null;
        // Metadata Boolean.FALSE gives false; a null resource, a missing value or a String such as
        // "false" gives true.
        this.autoPlayed = autoPlayMetadata instanceof Boolean ? (Boolean) autoPlayMetadata : true;
        // Runs before beforeCallback so every hook of this event sees the new position; the mute
        // and autoplay values are passed only for its log lines.
        this.updatePlaylistPosition(uvpEvent, parameterMap, videoData, this.isMuted, this.autoPlayed);
        // Runs for every event, including types and subtypes no case below matches.
        this.beforeCallback(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);

        // Unmatched types and subtypes call no hook but still reach afterCallback and return true.
        switch (uvpEvent.getType()) {
            case 4:
                // Playhead and QoE hooks both fire for one type 4 event, playhead first.
                this.onPlayheadChanged((double) videoData.getPlayerPosition() / 1000, this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                Object bitrateMetadata = videoData.getMetadata(401);
                // The instanceof Long test means a bitrate stored as an Integer also falls back to
                // getCurrentBitrate().
                long qoeUVPBitRate = bitrateMetadata instanceof Long ? (Long) bitrateMetadata : videoData.getCurrentBitrate();
                Object startupTimeMetadata = videoData.getMetadata(604);
                // -1.0 marks a missing or non-Double value; a Float startup time is reported as
                // -1.0 as well.
                double qoeUVPStartupTime = startupTimeMetadata instanceof Double ? (Double) startupTimeMetadata : -1.0;
                Object fpsMetadata = videoData.getMetadata(609);
                double qoeUVPFps = fpsMetadata instanceof Double ? (Double) fpsMetadata : -1.0;
                Object droppedFramesMetadata = videoData.getMetadata(403);
                long qoeUVPDroppedFrames = droppedFramesMetadata instanceof Long ? (Long) droppedFramesMetadata : -1L;
                this.onQoEChanged(qoeUVPBitRate, qoeUVPStartupTime, qoeUVPFps, qoeUVPDroppedFrames, this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                break;
            case 1:
                switch (uvpEvent.getSubType()) {
                    case 1:
                        this.onAdStarted(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData, UVPAPI.getInstance().getCurrentAd(uvpEvent.getPlayerId()));
                        break;
                    case 20:
                        this.onAdSkipped(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData, UVPAPI.getInstance().getCurrentAd(uvpEvent.getPlayerId()));
                        break;
                    case 2:
                        this.onAdEnded(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData, UVPAPI.getInstance().getCurrentAd(uvpEvent.getPlayerId()));
                }
                break;
                // Content start and end are told apart only by subtype 1 or 2.
                case 2:
                    switch (uvpEvent.getSubType()) {
                        case 1:
                            this.onContentStarted(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                            break;
                        case 2:
                            this.onContentEnded(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    }
                break;
                case 99:
                    int subType = uvpEvent.getSubType();
                    // An if chain instead of case labels, since getSubEvent() is a method call and
                    // not the compile-time constant a case label needs. A sub-event matching none
                    // of the four calls no hook.
                    if (subType == UVPWrapper.CustomSubEvent.CUSTOM_SUB_MUTED.getSubEvent()) {
                        this.onPlayerMuted(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    } else if (subType == UVPWrapper.CustomSubEvent.CUSTOM_SUB_UNMUTED.getSubEvent()) {
                        this.onPlayerUnMuted(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    } else if (subType == UVPWrapper.CustomSubEvent.CUSTOM_SUB_FULLSCREEN_ENTER.getSubEvent()) {
                        this.onPlayerEnterFullScreen(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    } else if (subType == UVPWrapper.CustomSubEvent.CUSTOM_SUB_FULLSCREEN_EXIT.getSubEvent()) {
                        this.onPlayerExitFullScreen(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    }
                break;
                case 12:
                    // Type 12 carries seek, seek done, play and pause, told apart by subtype.
                    switch (uvpEvent.getSubType()) {
                        case 5:
                            this.onSeek(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                            break;
                        case 29:
                            this.onSeekDone(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                            break;
                        case 3:
                            this.onTrackPlayed(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                            break;
                        case 4:
                            this.onTrackPaused(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    }
                break;
                case 15:
                    this.onPlayerDestroyed(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                break;
                case 10:
                    this.onTrackDone(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                break;
                case 9:
                    // in case of error or skip of an ad
                    UVPError error = uvpEvent.getError();
                    // Only errors of class 100 are acted on; a null error or any other class calls
                    // neither hook.
                    if (error != null && error.getErrorClass() == 100) {
                        if (UVPAPI.getInstance().isInAd(uvpEvent.getPlayerId())) {
                            // Reported as a skip only while the API says the player is in an ad,
                            // and before onError, so an override sees the skip first.
                            this.onAdSkipped(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData, UVPAPI.getInstance().getCurrentAd(uvpEvent.getPlayerId()));
                        }
                        this.onError(error, this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
                    }
                break;
        }
        // Runs whether or not a hook matched; send then returns true for every event.
        this.afterCallback(this.playlistPosition, this.isMuted, this.autoPlayed, parameterMap, videoData);
        return true;
    }

    /**
     * Reached only from send for type 9 events whose error class is 100.
     */
    public void onError(UVPError uvpError, int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        Log.v(TAG, "onError -> uvpError: " + uvpError + " | playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * Runs on every send after the shared fields are refreshed and before the typed hook.
     */
    public void beforeCallback(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        Log.v(TAG, "beforeCallback -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * Runs on every send after the typed hook, or after none when nothing matched.
     */
    public void afterCallback(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData) {
        Log.v(TAG, "afterCallback -> playlistPosition: " + playlistPosition + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed + " | parameterMap: " + parameterMap + " | videoData: " + videoData);
    }

    /**
     * Final, so a subclass cannot intercept the id stored during initialize.
     */
    public final void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    // The playlist position advances only when the content id differs from the last one seen,
    // so events of the same content keep the same position.
    public final void updatePlaylistPosition(UVPEvent uvpEvent, Map<String, ? extends Object> parameterMap, VideoPlayer.VideoData videoData, boolean isMuted, boolean autoPlayed) {
        Log.v(TAG, "updatePlaylistPosition (start) -> playlistPosition: " + this.playlistPosition + " | videoData.contentId: " + (videoData != null ? videoData.getContentId() : null) + " | contentIds: " + this.contentIds + " | uvpEvent: " + uvpEvent + " | parameterMap: " + parameterMap + " | videoData: " + videoData + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed);
        // A null videoData or content id leaves both the list and the position unchanged.
        if (videoData != null) {
            String id = videoData.getContentId();
            if (id != null) {
                // Compares only with the last id, so returning to earlier content counts as a new
                // position: ids A, A, B, A give positions 1, 1, 2, 3.
                if (contentIds.isEmpty() || !contentIds.get(contentIds.size() - 1).equals(id)) {
                    contentIds.add(id);
                    // Position is 1-based, taken as the list size after appending.
                    playlistPosition = contentIds.size();
                }
            }
        }
        Log.v(TAG, "updatePlaylistPosition (start) -> playlistPosition: " + this.playlistPosition + " | videoData.contentId: " + (videoData != null ? videoData.getContentId() : null) + " | contentIds: " + this.contentIds + " | uvpEvent: " + uvpEvent + " | parameterMap: " + parameterMap + " | videoData: " + videoData + " | isMuted: " + isMuted + " | autoPlayed: " + autoPlayed);
    }

    /**
     * Empty holder with a private constructor; only the static Companion field creates it.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
