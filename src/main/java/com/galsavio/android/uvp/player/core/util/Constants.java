package com.galsavio.android.uvp.player.core.util;

import com.google.android.exoplayer2.SeekParameters;

import com.galsavio.android.uvp.player.exception.ConfigurationException;
import com.galsavio.android.uvp.player.exception.MonitoringException;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.exception.UnSupportedException;

/**
 * Fixed values the player works with.
 */
public final class Constants {

    /** Seeks land on the nearest sync frame. */
    public static final SeekParameters SEEK_SYNC = SeekParameters.CLOSEST_SYNC;

    public static final String CHARSET_ENCODING = "UTF-8";

    /** Schemes a playable or fetchable url may start with. */
    public static final String[] URL_PREFIX = {"http://", "https://", "file://", "content://", "asset://", "rawresource://"};

    /** Media file extensions (lowercase) the player plays. */
    public static final String[] SUPPORTED_FILE_EXTENSIONS = {".m3u8", ".mpd", ".mp4", ".m4v", ".m4a", ".mp3", ".webm", ".mkv", ".ts", ".aac", ".ism"};

    /** Names of the temporary files the player writes (seek thumbnails). */
    public static final String[] TEMP_FILE_PREFIXES = {"ST_"};

    /** HTTP codes on which playback of live content goes on with a warning. */
    public static final int[] CONTINUE_PLAYBACK_RESPONSE_CODES = {404, 410, 416};

    /** HTTP codes on which the player does not reload: access is refused. */
    public static final int[] NO_RELOAD_RESPONSE_CODES = {401, 403};

    /** Url parts of live requests whose responses may be cached (manifests). */
    public static final String[] CACHEABLE_REQUEST_TOKENS = {".m3u8", ".mpd", "manifest"};

    /** Ad media types asked of the ad server. */
    public static final String[] GOOGLE_AD_MIMETYPES = {"application/x-mpegURL", "video/mp4"};

    /** Audio types that need a premium audio decoder. */
    public static final String[] PREMIUM_AUDIO_MIMETYPES = {"audio/eac3", "audio/ac3", "audio/eac3-joc", "audio/true-hd"};

    /** Audio types in the order the player prefers them. */
    public static final String[] AUDIO_CODEC_PRIORITY = {"audio/eac3-joc", "audio/eac3", "audio/ac3", "audio/mp4a-latm"};

    /** Value of the X-Requested-With header of VAST requests. */
    public static final String VAST_RP_REQUESTED_WITH_TAG = "com.galsavio.android.uvp";

    /** The player's own exception types. */
    public static final Class[] UVP_EXCEPTIONS = {
            PlaybackException.class, PlaybackAssetAccessException.class, PlaybackDRMException.class,
            PlaybackManifestException.class, PlaybackTimeoutException.class, PlaybackDecoderException.class,
            PlaybackFreezeException.class, RenditionsUnavailableException.class, ResourceProviderException.class,
            OfflineException.class, UnSupportedException.class, ConfigurationException.class,
            MonitoringException.class, NetworkConnectivityException.class};

    private Constants() {
    }
}
