/*
 * Decides device-specific workarounds and reapplies audio and closed caption track choices for a
 * player. The ad-related checks first ask DeviceConfigManager through isQuirkNeeded, then inspect
 * the player's current audio format or its VideoData. Track selection reads per-player flags and
 * saved choices from the shared ObjectStore, each keyed by a prefix plus the player id. It writes
 * back the chosen audio format and a false position discontinuity flag.
 * selectAudioAndCaptionTracks runs the content checks once and calls both selectors with
 * validation off; the selectors can also be called directly with validation on.
 */
package com.galsavio.android.uvp.player.quirks;

import com.galsavio.android.uvp.player.config.DeviceConfigManager;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class Quirks {
    public static final String TAG = Quirks.class.getName();

    /**
     * Returns true only when ObjectStore holds Boolean true under the global key and the device
     * needs quirks; a missing key yields false.
     */
    public static boolean disableAdPremiumAudio(String playerId) {
        boolean result = false;

        Object flag = ObjectStore.getInstance().get("UVP.disablePremiumAudioForAds");
        if (flag != null && ((Boolean) flag)) {
            if (isQuirkNeeded(true)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Walks from the player to its internal ExoPlayer to the current audio format, returning false
     * at the first null. It is true only for the "audio/eac3" mime type (compared after
     * lower-casing), content type 0 and DRM type 1 or 2.
     */
    public static boolean isAdSnapBackwardQuirkNeeded(String playerId) {
        // Default Return Result
        boolean result = false;

        // Check If Quirk Enabled
        if (isQuirkNeeded(true)) {
            // Retrieve VideoPlayer Reference
            VideoPlayer videoPlayer = Util.getPlayer(playerId);

            if (videoPlayer != null) {
                // Retrieve Player Instance
                SimpleExoPlayer playerInstance = videoPlayer.getInternalPlayer();

                if (playerInstance != null) {
                    // Retrieve Ready Event
                    Format event = playerInstance.getAudioFormat();
                    if (event != null) {
                        // Retrieve MimeType
                        String mimeType = event.sampleMimeType;
                        if (mimeType != null && mimeType.toLowerCase().equals("audio/eac3")) {

                            // Retrieve Video Data
                            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

                            // Check Content Type
                            if (videoData != null) {
                                if (videoData.getContentType() == 0) {
                                    // Check If DRM Encrypted
                                    int drmType = videoData.getDrm().getType();
                                    if (drmType == 1 || drmType == 2) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Needs only the device quirk and content type 0; unlike the backward check, it looks at no
     * audio format or DRM.
     */
    public static boolean isAdSnapForwardQuirkNeeded(String playerId) {
        // Default Return Result
        boolean result = false;

        // Check If Quirk Enabled
        if (isQuirkNeeded(true)) {
            // Retrieve Video Data
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

            // Check Content Type
            if (videoData != null) {
                if (videoData.getContentType() == 0) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Every call in this class passes true; the decision itself is made entirely by
     * DeviceConfigManager.
     */
    public static boolean isQuirkNeeded(boolean checkDeviceOnly) {
        return DeviceConfigManager.getInstance().isQuirkNeeded(checkDeviceOnly);
    }

    /**
     * Checks content type, the multi-period flag and the player once, then passes validateMode
     * false so both selectors skip repeating those checks.
     */
    public static void selectAudioAndCaptionTracks(final String playerId) {

        // Check Content Type
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData == null) {
            return;
        }
        if (videoData.getContentType() != 0) {
            return;
        }

        // Check Multi-Period DASH Flag
        Object flag = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
        // Only an explicit false stops here; a missing flag lets selection go ahead.
        if (flag != null && !((Boolean) flag)) {
            return;
        }

        // Retrieve Player
        VideoPlayer player = Util.getPlayer(playerId);
        if (player == null) {
            return;
        }

        // Select Audio Track
        selectAudioTrack(playerId, false);

        // Select Closed Caption Track
        selectClosedCaptionTrack(playerId, false);
    }

    /**
     * With validateMode true it repeats the content-type and multi-period checks. It then
     * auto-picks an audio track when none is selected, or reapplies the saved or selected one. In
     * both cases it switches only when the internal player's current audio format id differs from
     * the target's id.
     */
    public static void selectAudioTrack(String playerId, boolean validateMode) {
        if (validateMode) {
            // Check Content Type
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData == null) {
                return;
            }
            if (videoData.getContentType() != 0) {
                return;
            }

            // Check Multi-Period DASH Flag
            Object flag = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
            if (flag != null && !((Boolean) flag)) {
                return;
            }
        }

        //Check PositionDiscontinuity Flag
        Object discontinuityFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.positionDiscontinuity_", playerId));
        // A switch below writes this flag as false, so later calls return here while it stays
        // false; a missing flag allows selection.
        if (discontinuityFlag != null && !((Boolean) discontinuityFlag)) {
            return;
        }

        // Retrieve Player
        VideoPlayer player = Util.getPlayer(playerId);
        if (player == null) {
            return;
        }

        // Variable Declaration
        TrackFormat trackFormat = null;
        TrackFormat preferredTrackFormat = null;
        String mimeType;
        int index = -1;

        try {
            // For All Available Audio Tracks
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            // Track type 1 goes with the audio format lookups below; the live flag is false when
            // there is no VideoData.
            int count = player.getTrackCount(1, videoData != null && videoData.getLiveFlag());
            // With one track or none there is nothing to choose, so the method does nothing.
            if (count > 1) {
                // -1 means no track is selected, which triggers the automatic choice; any other
                // value is used as a track index.
                int selectedTrack = UVPAPI.getInstance().getSelectedTrack(playerId, 1);

                // Auto Select (If Not Set)
                if (selectedTrack == -1) {

                    // For Each Audio Codec Priority
                    for (String priority : Constants.AUDIO_CODEC_PRIORITY) {
                        // For Each Track
                        for (int x = 0; x < count; x++) {
                            // Retrieve Track Details
                            trackFormat = UVPAPI.getInstance().getAudioTrackFormat(playerId, x);
                            // A track is a candidate only if its mime type is audio and a decoder
                            // for it is available.
                            if (trackFormat != null && Util.isAudioMimeType(trackFormat.getMimeType()) && Util.isDecoderAvailable(trackFormat.getMimeType())) {
                                mimeType = trackFormat.getMimeType();
                                // Check Priority
                                if (priority.toLowerCase().equals(mimeType.toLowerCase())) {
                                    index = x;
                                    preferredTrackFormat = trackFormat;
                                    break;
                                }
                            }
                        }
                        if (index != -1) {
                            break;
                        }
                    }

                    // If no track matches any priority, the fallback is the first candidate track
                    // whose roles value is 0 or 1.
                    if (index == -1) {
                        // For Each Track
                        for (int x = 0; x < count; x++) {
                            // Retrieve Track Details
                            trackFormat = UVPAPI.getInstance().getAudioTrackFormat(playerId, x);
                            if (trackFormat != null && Util.isAudioMimeType(trackFormat.getMimeType()) && Util.isDecoderAvailable(trackFormat.getMimeType())) {
                                if ((trackFormat.getRoles() == 0 || trackFormat.getRoles() == 1)) {
                                    index = x;
                                    preferredTrackFormat = trackFormat;
                                    break;
                                }
                            }
                        }
                    }

                    // Check Index
                    if (index != -1) {
                        // Nothing switches until the internal player reports an audio format. Both
                        // ids pass through emptyIfNull, so two null ids compare equal and no
                        // switch happens.
                        if (player.getInternalPlayer() != null && player.getInternalPlayer().getAudioFormat() != null) {
                            String selectedTrackId = Util.emptyIfNull(player.getInternalPlayer().getAudioFormat().id);
                            if (!selectedTrackId.equals(Util.emptyIfNull(preferredTrackFormat.getTrackId()))) {
                                // The chosen format is saved before switching, so later calls in
                                // the user-selected branch look the track up by format rather than
                                // by index.
                                ObjectStore.getInstance().put(Util.concatenate("UVP.audioTrack_", playerId), preferredTrackFormat);
                                player.setSelectedTrack(1, index, true);
                                // Setting the flag to false makes later calls return early at the
                                // discontinuity check.
                                ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), false);
                                if (UVPAPI.getInstance().isDebugMode()) {
                                    LogManager.getInstance().debug(TAG, Util.concatenate("Auto Audio Track Selection: ", preferredTrackFormat.getTrackId(), "/", preferredTrackFormat.getMimeType()));
                                }
                            }
                        }
                    }
                }

                // User Selected
                else {
                    // A format saved under the audioTrack key takes precedence over the format
                    // found at the selected index.
                    Object preferredTrack = ObjectStore.getInstance().get(Util.concatenate("UVP.audioTrack_", playerId));
                    if (preferredTrack != null) {
                        preferredTrackFormat = (TrackFormat) preferredTrack;
                    } else {
                        preferredTrackFormat = UVPAPI.getInstance().getAudioTrackFormat(playerId, selectedTrack);
                    }

                    // For All Audio Tracks
                    for (int x = 0; x < count; x++) {
                        // Retrieve Track Details
                        trackFormat = UVPAPI.getInstance().getAudioTrackFormat(playerId, x);
                        if (trackFormat != null && Util.isAudioMimeType(trackFormat.getMimeType()) && Util.isDecoderAvailable(trackFormat.getMimeType())) {
                            // Tracks are matched with Util.equals, and the first match ends the
                            // loop whether or not a switch was needed.
                            if (preferredTrackFormat != null && Util.equals(trackFormat, preferredTrackFormat)) {
                                if (player.getInternalPlayer() != null && player.getInternalPlayer().getAudioFormat() != null) {
                                    String selectedTrackId = Util.emptyIfNull(player.getInternalPlayer().getAudioFormat().id);
                                    if (!selectedTrackId.equals(Util.emptyIfNull(trackFormat.getTrackId()))) {
                                        // As in the automatic branch, the switch happens only when
                                        // the current audio format id differs, and it is followed
                                        // by setting the discontinuity flag to false.
                                        player.setSelectedTrack(1, x, true);
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), false);
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, Util.concatenate("Selected Audio Track Selection: ", trackFormat.getTrackId(), "/", trackFormat.getMimeType()));
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (UVPAPIException e) {
            // API lookup failures are reported as a warning with code 41 rather than thrown to the
            // caller.
            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e, 41);
        }
    }

    /**
     * Acts only when a caption track is already selected. Without a saved language it reapplies
     * the track equal to the current selection; otherwise it picks the first track whose language
     * equals the saved one. Unlike audio, it sets the track without comparing ids and ignores the
     * discontinuity flag.
     */
    public static void selectClosedCaptionTrack(String playerId, boolean validateMode) {
        if (validateMode) {
            // Check Content Type
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData == null) {
                return;
            }
            if (videoData.getContentType() != 0) {
                return;
            }

            // Check Multi-Period DASH Flag
            Object flag = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
            if (flag != null && !((Boolean) flag)) {
                return;
            }
        }

        // Retrieve Player
        VideoPlayer player = Util.getPlayer(playerId);
        if (player == null) {
            return;
        }

        // Variable Declaration
        TrackFormat trackFormat;
        TrackFormat selectedTrackFormat;

        try {
            // For All Available CC Tracks
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            // Track type 3 goes with the closed caption format lookups; a single track is enough
            // here, unlike audio, which needs two.
            int count = player.getTrackCount(3, videoData != null && videoData.getLiveFlag());
            if (count > 0) {
                // -1 means no caption track is selected, and in that case nothing is chosen
                // automatically.
                int selectedTrack = UVPAPI.getInstance().getSelectedTrack(playerId, 3);

                // Reselect (If Track Selected)
                if (selectedTrack != -1) {

                    // Reselect Current Track (If No Language Preference)
                    Object preferredLanguage = ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", playerId));
                    // With no ccLanguage entry the current track is kept, and setSelectedTrack is
                    // called again even if that track is already active.
                    if (preferredLanguage == null) {
                        // Get Current Selected CC Track
                        selectedTrackFormat = UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, selectedTrack);

                        // For All CC Tracks
                        for (int x = 0; x < count; x++) {
                            // Retrieve Track Details
                            trackFormat = UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, x);
                            if (trackFormat != null && Util.isCaptionMimeType(playerId, trackFormat.getMimeType())) {
                                // The first track equal to the currently selected format is
                                // reapplied, and the loop ends there even when the internal player
                                // is null.
                                if (selectedTrackFormat != null && Util.equals(trackFormat, selectedTrackFormat)) {
                                    if (player.getInternalPlayer() != null) {
                                        player.setSelectedTrack(3, x, true);
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, Util.concatenate("Selected Closed Caption Track Selection: ", trackFormat.getTrackId(), "/", trackFormat.getMimeType()));
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Select By Language (If Preference Set)
                    else {
                        // For All CC Tracks
                        for (int x = 0; x < count; x++) {
                            // Retrieve Track Details
                            trackFormat = UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, x);
                            if (trackFormat != null && Util.isCaptionMimeType(playerId, trackFormat.getMimeType())) {
                                // The saved language is cast to String and compared with equals,
                                // so only an exact match, including case, counts; the first match
                                // wins.
                                if (trackFormat.getLanguage().equals((String) preferredLanguage)) {
                                    if (player.getInternalPlayer() != null) {
                                        player.setSelectedTrack(3, x, true);
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, Util.concatenate("Selected Closed Caption Track Selection: ", trackFormat.getTrackId(), "/", trackFormat.getMimeType()));
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (UVPAPIException e) {
            // API lookup failures are reported as a warning with code 41, the same code the audio
            // selector uses.
            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e, 41);
        }
    }

}
