package com.galsavio.android.uvp.player.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import java.util.List;
import java.util.UUID;
import okhttp3.OkHttpClient;
import android.net.Uri;
import com.galsavio.android.uvp.player.core.util.FilteringDashParser;
import com.galsavio.android.uvp.player.core.util.FilteringHlsParser;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.io.IOException;
import android.view.Surface;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.exception.dao.UVPException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.galsavio.android.uvp.player.track.TrackerManager;
import android.media.MediaDrm;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import java.io.Serializable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * One instance per playerId. startPlayer and startInline are the static entry points that check
 * the video data and begin inline playback.
 */
public final class VideoPlayer {

	public static final String logTag = VideoPlayer.class.getName();


	public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
	public static final String PLAYER_TYPE = "UVPPlayer";

	public static final int STATE_IDLE = 0x01;
	public static final int STATE_BUFFERING = 0x02;
	public static final int STATE_READY = 0x03;
	public static final int STATE_ENDED = 0x04;

	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_AUDIO = 1;
	public static final int TYPE_VIDEO = 2;
	public static final int TYPE_CC = 3;
	public static final int USAGE_MEDIA = 1;
	public static final int CONTENT_TYPE_MOVIE = 3;
	public static final int DATA_TYPE_MEDIA = 1;
	public static final int VIDEO_SCALING_MODE_DEFAULT = 1;
	/**
	 * Equals Long.MIN_VALUE + 1.
	 */
	public static final long TIME_UNSET = -9223372036854775807L;
	public static final int POSITION_UNSET = -1;

	/**
	 * 0 marks live content, which keeps it separate from DURATION_UNKNOWN (-1).
	 */
	public static final long DURATION_LIVE = 0L;

	public static final long DURATION_UNKNOWN = -1L;

	public static final UUID WIDEVINE_UUID = C.WIDEVINE_UUID;

	public static final UUID PLAYREADY_UUID = C.PLAYREADY_UUID;

	public static final UUID CLEARKEY_UUID = C.CLEARKEY_UUID;

	public static final Map<String, Util.PostRunnable> postRunnable = Collections.synchronizedMap(new HashMap<String, Util.PostRunnable>());

	public MergingMediaSource mediaSourceInfo;
	public boolean playbackFlag;
	public long elapsedTime;
	public long lastCheckTime;
	public DataSource.Factory dataSourceFactory;
	public SimpleExoPlayer exoPlayer;
	public int stateCode;
	public Object surface;
	public boolean pendingFlag;
	public CustomThread playbackThread2;
	public long positionMs;
	public RenderersFactory playerInfo;
	public MediaSource mediaSource2;
	public final VideoPlayer self = this;
	public final String playerId;
	public final boolean autoPlay;
	public MediaCapabilities mediaCapabilities;
	public OkHttpClient httpClient;
	public PlayerEventListener eventListener;
	public Handler handler;
	public long bufferedPosition;
	public HandlerThread playbackThread;
	public Handler thumbnailHandler;
	public UVPEvent lastEvent;
	public UVPEvent pendingEvent;
	public VideoData videoData;
	public UVPLoadControl loadControl;
	public UVPBandwidthMeter bandwidthMeter;
	public String userAgent;
	public DefaultTrackSelector trackSelector;
	public long bufferStartTime2;
	public boolean buffering;
	public boolean adPlaying;
	public boolean captionsLoading;
	public long bufferStart;
	public String cdnName;
	public boolean playWhenReady;
	public VideoDimension videoDimension;
	public boolean isBuffering;
	public long discontinuityTime;
	public long endTime;
	public long bufferStart2;
	public long bufferEnd;
	public boolean released;
	public int playbackState;
	public long bufferingStartTime;
	public DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
	public boolean isStarted;
	public boolean loadPending;
	public boolean ccSelectionPending;
	public DrmSessionManager stateController;
	public boolean released2;
	public boolean bufferingEnabled;
	public boolean autoPlayEnabled;
	public long accumulatedTime;
	public int errorCount;
	public boolean positionDiscontinuity;
	public boolean prepared;

	public VideoPlayer(String playerId, boolean autoPlay) {
		this.playerId = playerId;
		this.autoPlay = autoPlay;
		Context context = Util.getContext(playerId);
		// Without a context, every field keeps its default and reinitializeExoPlayer is never
		// called.
		if(context != null) {
			mediaCapabilities = UVPAPI.getInstance().getMediaCapabilities(context);
			httpClient = null;
			eventListener = new PlayerEventListener();
			handler = new Handler(Util.getLooper());
			// bufferedPosition holds the construction wall-clock time here. The ABR reset check
			// below compares against it.
			bufferedPosition = System.currentTimeMillis();
			Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", playerId));
			// The thumbnail thread exists only when the flag is stored as Boolean true. Otherwise
			// thumbnailHandler is null, so users must check it.
			if(o != null && (Boolean) o) {
				playbackThread = new HandlerThread(Util.concatenate(
						"UVP.", "seekThumbnailhandler"));
				playbackThread.start();
				thumbnailHandler = new Handler(playbackThread.getLooper()) {
					@Override
					public void handleMessage(Message m) {
						// Only messages with what == 0 are handled. arg1 == 0 marks the starting
						// batch.
						if(m.what == 0) {
							List list = (List) m.obj;
							boolean startPoint = false;
							if(m.arg1 == 0) {
								startPoint = true;
							}
							Util.processSeekThumbnail(playerId, startPoint, list);
							// Only batches after the starting one add to accumulatedTime, counted
							// as the number of list entries.
							if(! startPoint) {
								accumulatedTime += list.size();
							}
						}
					}
				};
			} else {
				thumbnailHandler = null;
			}
			o = ObjectStore.getInstance().get(Util.concatenate("UVP.resourceDoneTime_", playerId));
			if(o != null) {
				long time = (Long) o;
				long refreshTime;
				o = ObjectStore.getInstance().get(Util.concatenate("UVP.lastResourceBitrateResetInterval_", playerId));
				if(o != null) {
					// The stored interval is in seconds and is turned into ms here. When no
					// interval is stored, the default is 10 s (10000 ms).
					refreshTime = (Long) o * 1000;
				} else {
					refreshTime = 10 * 1000;
				}
				// Resets the stored timestamp only once at least refreshTime ms have passed since
				// the last reset. For example, an interval of 30 gives 30000 ms, so a player built
				// 12 s after the last reset leaves the timestamp unchanged.
				if((bufferedPosition - time) >= refreshTime) {
					ObjectStore.getInstance().put(Util.concatenate("UVP.resourceDoneTime_", playerId), bufferedPosition);
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(logTag, Util.concatenate("ABR Reset for '", playerId, "'"));
					}
				}
			}
			lastEvent = new UVPEvent(playerId, 4);
			pendingEvent = new UVPEvent(playerId, 26);
			videoData = Util.getVideoData(playerId);

			// Requires video data to be registered for this playerId already. It is dereferenced
			// without a null check.
			loadControl = new UVPLoadControl(playerId, videoData.getLiveFlag());
			bandwidthMeter = new UVPBandwidthMeter(playerId, videoData, this);

			// Configure user agent.
			userAgent = Util.getUserAgent(context);
			videoData.setMetadata(Util.getInternalMethodKeyTag(), 901, userAgent);

			//Track selector
			AdaptiveTrackSelection.Factory trackSelectParam = new AdaptiveTrackSelection.Factory(
					1000, 1000, 10000, 0.70f, 1000.0f, 1000L, Clock.DEFAULT);
			trackSelector = new DefaultTrackSelector(context, trackSelectParam);
			trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(context).build());

			bufferStartTime2 = 0;
			buffering = false;
			adPlaying = false;
			captionsLoading = false;
			bufferStart = 0;
			setProgressEventCount(-1L);
			cdnName = null;
			playWhenReady = false;
			videoDimension = null;
			isBuffering = false;
			discontinuityTime = -1;
			endTime = -1;
			bufferStart2 = -1;
			bufferEnd = -1;
			released = false;
			playbackState = 0;

			bufferingStartTime = System.currentTimeMillis();
			drmSessionManager =  null;
			isStarted = false;
			loadPending = false;
			ccSelectionPending = false;
			stateController = null;
			released2 = false;
			bufferingEnabled = false;
			autoPlayEnabled = true;
			accumulatedTime = 0;
			postRunnable.remove(playerId);
			errorCount = 1;
			positionDiscontinuity = false;

			// Runs only after every field above has its starting value.
			reinitializeExoPlayer();

		}

	}

	/**
	 * Pairs the inline interface with the view it renders into. startPlayer reads it from
	 * ObjectStore under "UVP.playerSurface_" plus the playerId.
	 */
	public static class PlayerSurface {
		public UVPInlineInterface uvpInlineInterface;
		public View videoSurface;

		public PlayerSurface(UVPInlineInterface uvpInlineInterface, View videoSurface) {
			this.uvpInlineInterface = uvpInlineInterface;
			this.videoSurface = videoSurface;
		}

		public UVPInlineInterface getUvpInlineInterface() {
			return uvpInlineInterface;
		}

		public View getVideoSurface() {
			return videoSurface;
		}

		public void setUvpInlineInterface(UVPInlineInterface uvpInlineInterface) {
			this.uvpInlineInterface = uvpInlineInterface;
		}

		public void setVideoSurface(View videoSurface) {
			this.videoSurface = videoSurface;
		}

	}

	/**
	 * With auto-play set, creation is posted right away. Otherwise a worker thread waits for
	 * auto-play first.
	 */
	public static void startInline(final String playerId, final UVPInlineInterface inlineInterface,
								   final View videoSurface) {
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(logTag, "startInline: " + inlineInterface);
		}

		final VideoData data = Util.getVideoData(playerId);

		if (data != null) {
			if (data.isAutoPlay()) {
				// postRunnable keeps each player's pending creation by its playerId. The constructor
				// removes it.
				postRunnable.put(playerId, Util.postRunnable(new Runnable() {
					@Override
					public void run() {
						// The runnable runs later on another thread, so the resource provider is
						// checked again at that point. No instance is created if it is gone.
						if (PlaybackManager.getInstance().getCurrentResourceProvider(playerId) != null) {
							inlineInterface.createInstance(playerId, videoSurface);
						}
					}
				}, false));

			} else {
				// Waits on a worker thread until auto-play is allowed before creating the inline instance
				PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
					@Override
					public void run() {
						try {
							Util.sendEventNotification(new UVPEvent(playerId, 29, 4));
							int waitCycles = 10;
							long timeout = System.currentTimeMillis();
							final long waitStart = timeout;
							// Polls every 10 ms until auto-play is allowed. The wait ends without
							// creating anything once the player's video data is removed or
							// replaced by another instance, so a stale wait never starts the newer
							// content.
							while (!data.isAutoPlay()) {
								if ((Util.getVideoData(playerId) != null) && (Util.getVideoData(
										playerId) == data)) {
									Util.delay(waitCycles);
									// Limits the debug message to about one every 5000 ms. timeout
									// is reset each time it fires.
									if ((System.currentTimeMillis() - timeout) > 5000) {
										timeout = System.currentTimeMillis();
										if (UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(
													logTag, "Waiting for Auto-Play");
										}
									}
								} else {
									return;

								}
							}

							// Moves the recorded start time forward by the time elapsed since
							// the wait began.
							PlaybackManager.getInstance().setStartTime(playerId,
									PlaybackManager.getInstance().getStartTime(playerId) +
											(System.currentTimeMillis() - waitStart));

							Util.sendEventNotification(new UVPEvent(playerId, 29, 3));
							postRunnable.put(playerId, Util.postRunnable(new Runnable() {
								@Override
								public void run() {
									if (PlaybackManager.getInstance().getCurrentResourceProvider(
											playerId) != null) {
										inlineInterface.createInstance(playerId, videoSurface);
									}
								}
							}, false));

						} catch (Exception e) {
							PlaybackManager.getInstance().setWarning(playerId, "Playback Error",
									"No Auto Play Error", new PlaybackException(
											"Playback Error", e), 0x33);
						} finally {
							// Unregisters this worker on every exit path, including the early
							// return and exceptions.
							PlaybackManager.getInstance().removeCustomThread(
									playerId, this);
						}

					}
				}, 10, false, (Util.concatenate("UVP.", "startInline")));
			}
		}
	}

	public static void startPlayer(String playerId, VideoData videoData) throws Exception {
		// Each failed precondition in this chain returns quietly, and logs only in debug mode.
		if(Util.isStartPlayer(playerId)) {
			if(videoData != null) {
				if(videoData.getContentUri() != null) {
					// A content type of -1 means the type is unsupported, so the start stops here.
					if(videoData.getContentType() != - 1) {
						if(Util.isValidUrl(videoData.getContentUri())) {
							ObjectStore.getInstance().put(Util.concatenate("UVP.loadTime_", playerId), System.
									currentTimeMillis());
							// DRM types 1 and 2 require API level 19 (KITKAT) or higher. The throw
							// happens before the video data is registered.
							switch(videoData.getDrm().getType()) {
								case 1:
									if(Util.getAPILevel() < Build.VERSION_CODES.KITKAT) {
										throw new PlaybackAssetAccessException ("Unsupported DRM Configuration Error", null);
									}
									break;
								case 2:
									if(Util.getAPILevel() < Build.VERSION_CODES.KITKAT) {
										throw new PlaybackAssetAccessException("Unsupported DRM Configuration Error", null);
									}
									break;
							}
							// Must come before startInline, which reads the video data back
							// through Util.getVideoData(playerId).
							Util.setVideoData(playerId, videoData);
							videoData.setInitialized(Util.getInternalMethodKeyTag(), false);
							if(Util.getContext(playerId) != null) {
								try {
									if(videoData.getContentUri() != null && videoData.getContentUri().length() > 0) {
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(logTag, Util.concatenate("Starting Video Player: ", videoData.getContentUri()));
										}
										// Stored bitrate overrides are applied only when present.
										// They must be stored as Long, or the cast fails.
										Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.startBitrate_", playerId));
										if(o != null) {
											videoData.setStartBitrate((Long) o);
										}
										o = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId));
										if(o != null) {
											videoData.setMaxBitrate((Long) o);
										}
										o = ObjectStore.getInstance().get(Util.concatenate("UVP.minBitrate_", playerId));
										if(o != null) {
											videoData.setMinBitrate((Long) o);
										}
										o = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
										if(o != null) {
											PlayerSurface surface = (PlayerSurface) o;

											// SphericalSurfaceView is checked before SurfaceView and TextureView,
											// and the first match wins. A view of any other type
											// starts nothing.
											if((surface.getUvpInlineInterface() instanceof UVPInlineInterface) && (surface.getVideoSurface() instanceof SphericalSurfaceView)) {
												startInline(playerId, surface.getUvpInlineInterface() , (SphericalSurfaceView) surface.getVideoSurface());
											} else if((surface.getUvpInlineInterface() instanceof UVPInlineInterface) && (surface.getVideoSurface() instanceof SurfaceView)) {
												startInline(playerId, surface.getUvpInlineInterface(), (SurfaceView) surface.getVideoSurface());
											} else if((surface.getUvpInlineInterface() instanceof UVPInlineInterface) && (surface.getVideoSurface() instanceof TextureView)) {
												startInline(playerId, surface.getUvpInlineInterface(), (TextureView) surface.getVideoSurface());
											}
											if(UVPAPI.getInstance().isDebugMode()) {
												LogManager.getInstance().debug(logTag, "Video Player Initialized");
											}
										} else {
											if(UVPAPI.getInstance().isDebugMode()) {
												LogManager.getInstance().error(logTag, "No Surface Available for Video Player");
											}
											PlaybackManager.getInstance().setException(playerId, "Playback Error", "No Surface Available", new PlaybackException("Playback Error", null), 51);
										}
									} else {
										PlaybackManager.getInstance().setException(playerId, "No URL for Playback", "Video URL Empty", new PlaybackException("No URL for Playback", null), 51);
										if(UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().error(logTag, "Starting Video Player - Content URI NULL");
										}
									}
								} catch (Exception exception) {
									if(UVPAPI.getInstance().isDebugMode()) {
										LogManager.getInstance().error(logTag, Util.concatenate("startPlayer Exception: ", exception.getMessage()));
									}
									PlaybackManager.getInstance().setException(playerId, "Playback Error", exception.getMessage(), new PlaybackException("Playback Error", exception), 51);
								}
							} else {
								if(UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(logTag, "Starting Video Player - Context NULL");
								}
							}
							// The load-time entry exists only while startPlayer runs and is
							// removed on every path that reaches this line.
							ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", playerId));
						} else {
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(logTag, "Exiting Player Start - Unsupported Content Type");
							}
							return ;
						}
					} else {
						if(UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(logTag, "Exiting Player Start - Unsupported Content Type");
						}
						return ;
					}

				} else {
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(logTag, "Exiting Player Start - No Content URL");
					}
					return ;
				}
			} else {
				if(UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(logTag, "Exiting Player Start - No Video Data");
				}
				return ;
			}
		} else {
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(logTag, "Exiting Player Start - Player not released");
			}
			return ;
		}
	}
    public MergingMediaSource mediaSource;
    public RenderersFactory playerParameters;

    public final void loadCaptions(String caption) {
        // Guards against overlapping loads. Every path out of the block below clears
        // captionsLoading again.
        if (!captionsLoading) {
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                captionsLoading = true;
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Loading Captions for '", caption, "'"));
                // A caption file is used only for non-live content that has a URI for this
                // language. Otherwise embedded tracks are searched.
                if (!videoData.getLiveFlag() && videoData.getClosedCaptionUri(caption) != null) {
                    String filePath = videoData.getClosedCaptionUri(caption);
                    boolean loaded = true;
                    // Offline playback with a caption URI loads nothing here and only clears the
                    // guard.
                    if (! videoData.isOfflinePlayback()) {
                        long timeout = 100L;
                        String sub;
                        try {
                            sub = Util.loadContentFromUrl(playerId, Util.getContext(playerId), filePath, null, timeout);
                        } catch (Exception ex) {
                            PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", ex), 54);
                            captionsLoading = false;
                            // On a fetch failure the stored caption language for this player is
                            // removed and the guard is cleared before returning.
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
                            return;
                        }
                        // Empty or whitespace-only content loads nothing and leaves mediaSource
                        // unchanged.
                        if (sub != null && sub.trim().length() > 0) {
                            try {
                                // content not accepted as WebVTT falls through to TTML below
                                WebvttParserUtil.validateWebvttHeaderLine(new ParsableByteArray(sub.getBytes()));
                                Format format_subtitle = Format.createTextSampleFormat(null, "text/vtt", -1, caption);
                                // -9223372036854775807L equals Long.MIN_VALUE + 1.
                                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(filePath), format_subtitle, -9223372036854775807L);
                                mediaSource = new MergingMediaSource(mediaSource2, subtitleSource);
                            } catch (Exception e) {
                                try {
                                    Format format_subtitle = Format.createTextSampleFormat(null, "application/ttml+xml", -1, caption);
                                    SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(filePath), format_subtitle, -9223372036854775807L);
                                    mediaSource = new MergingMediaSource(mediaSource2, subtitleSource);
                                } catch (Exception ex) {
                                    // When both formats fail, the URI for this language is set to
                                    // null and loaded stays false, so the player is left
                                    // untouched.
                                    videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), caption, null);
                                    PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", ex), 54);
                                    loaded = false;
                                }
                            }
                            if (loaded) {
                                if (exoPlayer != null) {
                                    try {
                                        // cdnName and the event are updated only when exoPlayer
                                        // exists. With no player the new mediaSource is kept, and
                                        // the guard is cleared at the end.
                                        updateBuffering(false, exoPlayer.getPlayWhenReady());
                                        captionsLoading = false;
                                        cdnName = caption;
                                        UVPEvent event = new UVPEvent(playerId, 8, 8);
                                        event.setData(Util.getInternalMethodKeyTag(), () -> readContentUrl());
                                        Util.sendEventNotification(event);
                                        return;
                                    } catch (Exception ex) {
                                        PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), ex, 54);
                                    }
                                }
                            }
                        }
                    }
                } else { // LIVE STREAM - OR NO CLOSED CAPTIONS PROVIDED - SELECT FROM AVAILABLE EMBEDDED TRACKS
                    int trackCount = getTrackCount(3, videoData.getLiveFlag());
                    if (trackCount > 0) {
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            Format format = getTrackFormat(3, trackIndex, videoData.getLiveFlag());
                            // Takes the first track whose B value starts with the requested code,
                            // ignoring case. For example, "en" matches "EN-gb".
                            if (format != null && format.language != null && format.language.toLowerCase().startsWith(caption.toLowerCase())) {
                                cdnName = caption;
                                UVPEvent event = new UVPEvent(playerId, 8, 8);
                                event.setData(Util.getInternalMethodKeyTag(), () -> peekContentUrl());
                                Util.sendEventNotification(event);
                                setSelectedTrack(3, trackIndex, false);
                                // Unlike the caption-file path, this path records the chosen
                                // language in ObjectStore.
                                ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_",playerId),caption);
                                captionsLoading = false;
                                return;
                            }
                        }

                        // With no prefix match, the default language code selects track 0. Any
                        // other code leaves the selection unchanged.
                        if (caption.toLowerCase().equals(Util.getDefaultLanguageCode())) {
                            cdnName = caption;
                            UVPEvent event = new UVPEvent(playerId, 8, 8);
                            event.setData(Util.getInternalMethodKeyTag(), () -> currentContentUrl());
                            Util.sendEventNotification(event);
                            setSelectedTrack(3, 0, false);
                            ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_",playerId), Util.getDefaultLanguageCode());
                            captionsLoading = false;
                            return;
                        }
                    }
                }
                captionsLoading = false;
            }
        }
    }

    /**
     * Update Duration Metadata - Checks duration and triggers duration event if change detected
     */

    public final long updateDurationMetadata(VideoData videoData) {
        // Returns the value stored under key 605, or -1 when videoData is null or nothing is
        // stored. Values under 605 are unboxed as long, so only Long values may be stored there.
        if (videoData != null) {
            final long copyDuration = getDuration();
            if (videoData.getLiveFlag()) {
                Object dur  = videoData.getMetadata(605);
                if (dur != null) {
                    // For live streams the stored value is consumed. It is reset to 0 before the
                    // event, so each non-zero value is reported once and 0 means nothing new.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, 0L);
                    if ((long)dur != 0L) {
                        final Object durObj = dur;
                        UVPEvent event = new UVPEvent(playerId, 34, 8);
                        event.setData(Util.getInternalMethodKeyTag(),() -> (unboxLong(durObj)));
                        Util.sendEventNotification(event);
                    }
                }
            } else {
                // A zero duration writes the -1 placeholder only when the key is still unset, so a
                // known duration is never replaced by 0.
                if (copyDuration == 0L) {
                    if (videoData.getMetadata(605) == null) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, -1L);
                    }
                } else if (copyDuration > 0L) {
                    Object dur = videoData.getMetadata(605);
                    // The stored value is replaced only when it is absent or still the -1
                    // placeholder.
                    if (dur == null || ((long)dur) == -1L) videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, copyDuration);
                    // The event fires whenever the player's duration differs from what was stored,
                    // including the first time it becomes known.
                    if (dur == null || ((long)dur) != copyDuration) {
                        UVPEvent event = new UVPEvent(playerId, 34, 8);
                        event.setData(Util.getInternalMethodKeyTag(),() -> (boxLongPosition(copyDuration)));
                        Util.sendEventNotification(event);
                    }
                } else if (videoData.getMetadata(605) == null) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, copyDuration);
                }
            }
            // Ad playback never updates the shared content duration.
            if (!videoData.getAdFlag() && copyDuration > 0) {
                ObjectStore.getInstance().put(Util.concatenate("UVP.contentDuration_",playerId), copyDuration);
            }
            Object dur = videoData.getMetadata(605);
            return dur != null ? (long)dur : -1;
        }
        return -1;
    }


    /**
     * Apply Track Settings to Renderer
     *
     * @param rendererType type of renderer
     * @param isDisabled   is renderer disabled
     * @param rendererId   renderer index
     * @param trackId      track index
     * @param format       chosen track format
     * @param trackGroup   track group
     */
    public final void applyTrackOverride(int rendererType, boolean isDisabled, int rendererId, int trackId,
                                    Format format, TrackGroupArray trackGroup) {
        if (!isDisabled) {
            // Only enabling a track sets positionDiscontinuity. Disabling leaves it as it was.
            positionDiscontinuity = true;
        }
        final DefaultTrackSelector.ParametersBuilder trackSelectorParameters = trackSelector.buildUponParameters();
        if (format != null) {
            TrackGroup ts = trackGroup.get(trackId);
            // Scans the group at trackId for a format equal to the chosen one. The first match is
            // used and the search stops.
            for (int i=0; i < ts.length; i++) {
                Format f = ts.getFormat(i);
                if (format.equals(f)) {
                    trackSelectorParameters.setSelectionOverride(rendererId, trackGroup,
                            new DefaultTrackSelector.SelectionOverride(trackId,i));
                    if (!isDisabled) {
                        // Only renderer type 1 reports the change through an event, and only when
                        // not disabled.
                        if (rendererType == 1) {
                            final TrackFormat trackFormat = Util.mapTrackFormat(playerId, f);
                            UVPEvent event = new UVPEvent(playerId, 47, 8);
                            event.setData(Util.getInternalMethodKeyTag(), () -> (passTrackFormat(trackFormat)));
                            Util.sendEventNotification(event);
                        }
                    }
                    break;
                }
            }
        } else {
            // A null format clears any override for this renderer.
            trackSelectorParameters.clearSelectionOverrides(rendererId);
            if (!isDisabled) {
                if (rendererType == 1) {
                    UVPEvent event = new UVPEvent(playerId, 47, 8);
                    event.setData(Util.getInternalMethodKeyTag(), () -> (nullTrackFormat()));
                    Util.sendEventNotification(event);
                }
            }
        }
        // Applied even when no equal format was found, in which case no override was added.
        trackSelector.setParameters(trackSelectorParameters);
    }

    /**
     * Apply Maximum Resolution value (used if Bitrate not also set)
     */
    public final void applyMaxResolutionSetting() {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_",playerId));
        // Max resolution applies only when no max bitrate is stored or the stored bitrate is
        // negative. A non-negative bitrate takes precedence.
        if ((o == null ? true : (long)o < 0)) {
            o = ObjectStore.getInstance().get(Util.concatenate("UVP.maxResolution_",playerId));
            if ( o != null ) {
                Util.setMaximumResolution(playerId,(long)o);
            }
        }
    }

    /**
     * Select Media Source based on Media Type
     *
     * @param videoData videoData Object containing source url and media type
     * @return MediaSource for DASH, HLS and Extractor content, or null if none could be built
     */
    public final MediaSource buildMediaSource(VideoData videoData) {
        LoadErrorHandlingPolicy loadErrorHandlingPolicy;
        MediaSource mediaSource = null;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Reloading Media Sources: ", videoData.getContentUri()));
        // Every callback returns a fixed value, regardless of data type, position, exception or
        // error count.
        loadErrorHandlingPolicy = new LoadErrorHandlingPolicy() {
            @Override
            public long getBlacklistDurationMsFor(int dataType, long playbackPositionUs, IOException exception, int errorCount) {
                return 10000L;
            }

            @Override
            public int getMinimumLoadableRetryCount(int i) {
                return 2;
            }

            @Override
            public long getRetryDelayMsFor(int mediaType, long playbackPositionUs, IOException error, int errorCount) {
                return 10000L;
            }

        };

        switch (videoData.getContentType()) {
            case -1:
                // Content type -1 sets an exception and returns null. Types other than -1, 0, 1
                // and 2 return null without one.
                PlaybackManager.getInstance().setException(playerId, "Media Type cannot be Inferred from URL", Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()), new PlaybackAssetAccessException("Media Type cannot be Inferred from URL", null), 52);
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(logTag, Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()));
                break;
            case 0:
                if (videoData.isVR360()) {
                    Object o = ObjectStore.getInstance().get("UVP.adaptiveVR360");
                    // Only an explicit false under UVP.adaptiveVR360 raises the exception, and
                    // building continues either way. When the flag is unset, adaptive VR360 is
                    // allowed.
                    if ((o != null && ! (boolean) o)) PlaybackManager.getInstance().setException(playerId, "Not Supported", "Adaptive VR360 Not Supported", new PlaybackAssetAccessException("Not Supported", null), 52);
                }
                // Local assets skip the external downloader check below.
                if (videoData.isLocalAssetFlag()) {
                    DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringDashParser(playerId, mediaCapabilities));
                    if (stateController != null) factory.setDrmSessionManager(stateController);
                    mediaSource = factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                    mediaSource.addEventListener(handler, eventListener);
                } else {
                    // Offline playback needs an external downloader. Without one, an exception is
                    // set and null is returned.
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringDashParser(playerId, mediaCapabilities));
                        if (stateController != null) factory.setDrmSessionManager(stateController);
                        mediaSource = factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                        mediaSource.addEventListener(handler, eventListener);
                    }
                }
                // Cleared for every build of types 0, 1 and 2, whether a source was built or not.
                cdnName = null;
                break;
            case 1:
                if (videoData.isVR360()) {
                    Object o = ObjectStore.getInstance().get("UVP.adaptiveVR360");
                    if ((o != null && ! (boolean) o)) PlaybackManager.getInstance().setException(playerId, "Not Supported", "Adaptive VR360 Not Supported", new PlaybackAssetAccessException("Not Supported", null), 52);

                }
                if (videoData.isLocalAssetFlag()) {
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory).setPlaylistParserFactory(new FilteringHlsParser(playerId, mediaCapabilities));
                    if (stateController != null) factory.setDrmSessionManager(stateController);
                    mediaSource = factory.setAllowChunklessPreparation(false).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                    mediaSource.addEventListener(handler, eventListener);
                } else {
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory).setPlaylistParserFactory(new FilteringHlsParser(playerId, mediaCapabilities));
                        if (stateController != null) factory.setDrmSessionManager(stateController);
                        mediaSource = factory.setAllowChunklessPreparation(false).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                        mediaSource.addEventListener(handler, eventListener);
                    }

                }
                cdnName = null;
                break;
            case 2:
                if (videoData.isLocalAssetFlag()) {
                    mediaSource = (new ProgressiveMediaSource.Factory(dataSourceFactory)).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                    mediaSource.addEventListener(handler, eventListener);
                    // Only type 2 content records the last loaded URL.
                    ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",playerId), Util.getShortUrl(videoData.getContentUri()));
                } else {
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        mediaSource = (new ProgressiveMediaSource.Factory(dataSourceFactory)).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(Uri.parse(videoData.getContentUri()));
                        mediaSource.addEventListener(handler, eventListener);
                        ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",playerId), Util.getShortUrl(videoData.getContentUri()));
                    }

                }
                cdnName = null;
                break;
        }
        return mediaSource;
    }

    public final void applyScalingMode() {
        if (exoPlayer != null) {
            int scalingMode = exoPlayer.getVideoScalingMode();
            boolean scaleFitVideo = true;
            final Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.scalingMode_", playerId));
            // mode 2 when the scaling flag is set, mode 1 otherwise
            if (val != null && (boolean)val) {
                scaleFitVideo = false;
                // setVideoScaling is called only when the current mode differs, so repeated calls
                // change nothing once the mode matches.
                if (scalingMode != 2) setVideoScaling(2);
            }
            if (scaleFitVideo && scalingMode != 1) setVideoScaling(1);
        }
    }

    public final void checkBufferingTimeout() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            Object timeOut = ObjectStore.getInstance().get(Util.concatenate("UVP.bufferingTimeout_",playerId));
            if (timeOut != null) {
                long timeout = (long) timeOut;
                // A negative start time or timeout disables the check. With start 10,000 ms, now
                // 25,000 ms and timeout 10,000 ms, the elapsed 15,000 ms exceeds the timeout and
                // the exception is set. It is set again on each later call while still over.
                if (bufferingStartTime > -1 && timeout > -1) {
                    long now = System.currentTimeMillis();
                    if ((now - bufferingStartTime) > timeout) {
                        PlaybackManager.getInstance().setException(playerId, "Buffering Timeout", Util.concatenate("Buffering Timeout Reached (", timeout, " ms)"), new PlaybackTimeoutException("Buffering Timeout", null), 53);
                    }
                }
            }
        }
    }

    /**
     * The surface is kept even without a player, so a later caller can attach it. When a player
     * exists, the UVP.setVideoSurface_ flag is set; createExoPlayer removes it. Surfaces of type
     * SphericalSurfaceView are stored but not attached here.
     */
    public final void setSurface(Object surface) {
        this.surface = surface;
        if (exoPlayer != null) {
            ObjectStore.getInstance().put(Util.concatenate("UVP.setVideoSurface_", playerId), true);
            if (!(this.surface instanceof SphericalSurfaceView)) {
                if (this.surface instanceof SurfaceView) {
                    SurfaceView sv = (SurfaceView) surface;
                    if (sv != null) {
                        // A SurfaceView is marked secure before it is attached.
                        sv.setSecure(true);
                    }
                    exoPlayer.setVideoSurfaceView(sv);
                }
                else if (this.surface instanceof Surface) {
                    exoPlayer.setVideoSurface((Surface) surface);
                }
                else if (this.surface instanceof TextureView) {
                    exoPlayer.setVideoTextureView((TextureView) surface);
                }
            }
        }
    }

    public final void attachSurfaceToPlayer() {
        if (exoPlayer != null && ! released) {
            // Surfaces other than SurfaceView or TextureView are not attached.
            if (surface instanceof SurfaceView) exoPlayer.setVideoSurfaceView((SurfaceView) surface);
            else if (surface instanceof TextureView) exoPlayer.setVideoTextureView((TextureView) surface);
        }
    }

    public final void setVideoScaling(int scalingMode) {
        if (exoPlayer != null) exoPlayer.setVideoScalingMode(scalingMode);
    }

    /**
     * Compute playback metrics
     */
    public final void computeMetrics() {
        try {
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Compute Metrics for '", playerId));
            final long now = System.currentTimeMillis();
            final long interval = now - bufferStart;  // time since the previous metrics cycle
            // Get VideoData
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                // Stores 0 instead of skipping when there is no usable player, so key 1000 still
                // gets a value this cycle.
                if (exoPlayer == null || released) videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, 0L);
                else videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, exoPlayer.getTotalBufferedDuration());
                if (UVPAPI.getInstance().isDebugMode()) {
                    Object bitrateAdjusted = ObjectStore.getInstance().get(Util.concatenate("UVP.bitrateAdjusted_",playerId));
                    LogManager.getInstance().debug(logTag, Util.concatenate("Bitrate Adjustment Status: " + (bitrateAdjusted != null ? "Y" : "N") + ", " + ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId))));
                }
                if (exoPlayer != null) {
                    Runtime runtime = Runtime.getRuntime();
                    // Heap in use by this process, total minus free.
                    final long used = (runtime.totalMemory() - runtime.freeMemory());
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 501, used);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 424, exoPlayer.getPlayWhenReady() );
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 425, exoPlayer.getVolume() == 0f);
                }
                // Force bitrate adjustment if not enough buffer and poor bitrate
                if (videoData.getMetadata(1000) != null && videoData.getMetadata(412) != null) {
                    long bufferingMilliseconds = (long) videoData.getMetadata(1000);
                    // The bandwidth estimate is given in bits per second and converted to kbps.
                    int bandwidthKbps = (int) (bandwidthMeter.getBitrateEstimate() / 1000L);
                    // The post-seek marker is dropped once 1000 ms or more is reported under key
                    // 1000.
                    if (bufferingMilliseconds >= 1000 && ObjectStore.getInstance().get(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId)) != null) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId));
                    }
                    // Live streams always count as poor bandwidth here, so any live cycle
                    // reporting under 500 ms under key 1000 triggers an adjustment.
                    boolean badBandwidth = videoData.getLiveFlag() || bandwidthKbps < 100;
                    if (bufferingMilliseconds < 500 && badBandwidth) {
                        Util.adjustBitrate(playerId);
                        final long buff = bufferingMilliseconds;
                        // The bitrate is adjusted on every qualifying cycle, but the event is sent
                        // at most once per 5000 ms, tracked through endTime.
                        if (now - endTime > 5000) {
                            UVPEvent event = new UVPEvent(playerId, 25);
                            event.setData(Util.getInternalMethodKeyTag(),() -> (boxLongMillis(buff)));
                            Util.sendEventNotification(event);
                            endTime = now;
                            if (videoData.isVR360() && videoData.isAutoPlay()) UVPAPI.getInstance().play(playerId,false);
                        }
                    }
                }

                if (exoPlayer != null && !released) {
                    Format format = exoPlayer.getVideoFormat();
                    boolean lowFrameRate = false;
                    if (format != null) {
                        if (format.sampleMimeType != null) {
                            // Keeps only the text after the first slash: "ab/cd" becomes "cd" and
                            // "a/b/c" becomes "b/c". A value without a slash is stored as is.
                            String str = (format.sampleMimeType.contains("/")) ? format.sampleMimeType.substring(format.sampleMimeType.indexOf("/") + 1) : format.sampleMimeType;
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 413, str);
                        }
                        if (format.frameRate > -1) {
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, Math.round(format.frameRate));
                        } else lowFrameRate = true;
                    } else lowFrameRate = true;

                    DecoderCounters counters = exoPlayer.getVideoDecoderCounters();
                    if (counters != null) {
                        // Clamped at zero so a negative result is never stored. For example, 100 -
                        // 5 - 3 stores 92, while 3 - 5 - 0 stores 0.
                        long calculatedFrameCount = counters.renderedOutputBufferCount - counters.skippedOutputBufferCount - counters.droppedBufferCount;
                        if (calculatedFrameCount < 0) calculatedFrameCount = 0;
                        // Read before being overwritten below, because the fallback rate needs the
                        // previous cycle's count. It is 0 on the first cycle.
                        long lastFrame = videoData.getMetadata(411) != null ?
                                (long) videoData.getMetadata(411) : 0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 411, calculatedFrameCount);
                        if (lowFrameRate) {
                            long diff = calculatedFrameCount - lastFrame;
                            // Fallback rate is the frame-count change over the interval. For
                            // example, 92 now, 32 before and 2000 ms gives round(60 * 1000 / 2000)
                            // = 30.
                            int frameRate = Math.round((float) (diff * 1000.0) / interval);
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, frameRate);
                        }
                    }
                    format = exoPlayer.getAudioFormat();
                    if (format != null && format.sampleMimeType != null) {
                        String str = (format.sampleMimeType.contains("/")) ? format.sampleMimeType.substring(format.sampleMimeType.indexOf("/") + 1) : format.sampleMimeType;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 414, str);
                    }

                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 412, exoPlayer.getBufferedPercentage());
                }
                // Updated only after a full cycle completes. If anything above throws, this is
                // skipped and the next interval spans both cycles.
                bufferStart = now;
            }
        } catch (Exception ex) {
            PlaybackManager.getInstance().setWarning(playerId, "Metrics Error", ex.getMessage(), new PlaybackException("Metrics Error", ex), 61);
        }
    }
    public boolean resourceReset;
    public long freezeCheckTime;
    public RenderersFactory renderersFactory;
    public boolean started;
    public boolean surfaceReady;
    public boolean freezeCheckEnabled;
    public long lastPosition;

    /**
     * Returns false only for null data. Both the client and the factory are cleared first, so
     * neither survives from the previous asset.
     */
    public final boolean prepareMediaSource(VideoData videoData) {
        if (videoData == null) {
            return false;
        }
        httpClient = null;
        dataSourceFactory = null;
        if (!videoData.isLocalAssetFlag()) {
            httpClient = Util.getHttpClient(playerId, !videoData.isOfflinePlayback());
            dataSourceFactory = new OkHttpDataSourceFactory(httpClient, userAgent);
            autoPlayEnabled = false;
        }
        else {
            // A local asset is opened now, so access errors are reported with code 52 during
            // preparation. A failed open is reported but does not stop preparation; the method
            // still returns true.
            final DataSpec dataSpec = new DataSpec(Uri.parse(videoData.getContentUri()));
            final FileDataSource ds = new FileDataSource();
            try {
                ds.open(dataSpec);
            }
            catch (Exception e) {
                PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                        new PlaybackAssetAccessException("Playback Error", e), 52);
            }
            finally {
                try {
                    ds.close();
                } catch (IOException ignored) {
                }
            }
            // Every factory call wraps a new source; the one opened above is closed after the check.
            dataSourceFactory = () -> asSelectionListener(new FileDataSource());
            autoPlayEnabled = true;
        }
        return true;
    }

    /**
     * Precedence: system mute, then the per-player mute, then the stored system volume, then the
     * default of 100. When no system mute value is stored, the mute flag passed on is always
     * false.
     */
    public final void applyVolume() {
        Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
        int volume = 100;
        if (obj != null) {
            boolean muteValue = (Boolean) obj;
            if (!muteValue) {
                Object obj2 = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
                if (obj2 == null || !((Boolean) obj2)) {
                    Object obj3 = ObjectStore.getInstance().get("UVP.systemVolume");
                    if (obj3 != null) {
                        volume = (Integer) obj3;
                    }
                }
                else {
                    volume = 0;
                }
            }
            else {
                volume = 0;
            }
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(
                        logTag, Util.concatenate("Volume Level: ", volume, ", Mute: ", muteValue));
            }
            Util.setVolumeLevel(volume, muteValue);
        }
        else {
            Object obj2 = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
            if (obj2 != null && (Boolean) obj2) {
                volume = 0;
            }
            else {
                Object obj3 = ObjectStore.getInstance().get("UVP.systemVolume");
                if (obj3 != null) {
                    volume = (Integer) obj3;
                }
            }
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Volume Level: ", volume));
            }
            Util.setVolumeLevel(volume, false);
        }
    }


    public final void createExoPlayer() {
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, "*** Create New Exoplayer");
        }
        final VideoData videoData = Util.getVideoData(playerId);
        // With no video data or no context, this returns without building a player and leaves
        // exoPlayer unchanged.
        if (videoData == null) {
            return;
        }
        Context ctxt = Util.getContext(playerId);
        if (ctxt != null) {
            Clock clock = Clock.DEFAULT;
            exoPlayer = new SimpleExoPlayer.Builder(
                ctxt, renderersFactory, trackSelector, loadControl, bandwidthMeter, Util.getLooper(),
                    new AnalyticsCollector(clock), false, clock
            ).build();

            exoPlayer.setSeekParameters(Constants.SEEK_SYNC);

            exoPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(3).build());

            exoPlayer.setVolume(0.0f);

            exoPlayer.setHandleAudioBecomingNoisy(true);

            exoPlayer.addListener(eventListener);
            exoPlayer.addAnalyticsListener(eventListener);
            exoPlayer.addVideoListener(eventListener);
            exoPlayer.addAudioListener(eventListener);
            exoPlayer.addTextOutput(eventListener);
            exoPlayer.addMetadataOutput(eventListener);
            exoPlayer.addVideoDebugListener(eventListener);
            exoPlayer.addAudioDebugListener(eventListener);
            exoPlayer.setVideoDebugListener(eventListener);

            // The player is registered before any creation callback runs or the creation event is
            // sent.
            Util.setPlayer(playerId, self);

            applyScalingMode();

            exoPlayer.setRepeatMode(0);

            Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
            if (obj != null) {
                List<Callback> list = (List<Callback>) obj;

                // Each type-1 callback runs on its own custom thread, so a slow or failing
                // callback does not hold up creation. Event 18 can therefore be sent before the
                // callbacks finish.
                for (final Callback callback : list) {
                    // type 1: callbacks run once the ExoPlayer instance has been created
                    if (callback.getType() == 1) {
                        PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    long startTime = System.currentTimeMillis();
                                    callback.run(null);
                                    // A run over 5000 ms only raises a warning with code 53; the
                                    // callback is not interrupted.
                                    if (System.currentTimeMillis() - startTime > 5000L) {
                                        PlaybackManager.getInstance().setWarning(playerId, "Event Handler Error",
                                                "Callback.ExoplayerCreation",
                                                new PlaybackTimeoutException("Event Handler Error", null), 53);
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().warn(logTag,
                                                    "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerCreation'");
                                        }
                                    }
                                } catch (Exception e) {
                                    PlaybackManager.getInstance().setWarning(playerId, "Callable Error",
                                            e.getMessage(), new PlaybackException("Callable Error", e), 53);
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().error(logTag, Util.concatenate("Exception (15): ", e.getMessage()));
                                    }
                                } finally {
                                    // The thread is unregistered on every exit path, including
                                    // after an exception.
                                    PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                }
                            }
                        }, 10, false, Util.concatenate("UVP.", "callback"));
                    }
                }
            }

            Util.sendEventNotification(new UVPEvent(playerId, 18, 1));

            PlaybackManager.getInstance().incrementExoplayerCount(playerId);
            ObjectStore.getInstance().remove(Util.concatenate("UVP.setVideoSurface_", playerId));

            // Cleared last, so released stays true if any earlier step throws.
            released = false;
        }
    }

    public final void reloadPlayer() {
        startPlayback();
    }

    /**
     * Only live streams with a network connection and freeze checking turned on are checked.
     * freezeCheckTime is -1 while no freeze window is open; the first check that finds no decoder
     * counters stamps it, and a reset needs a later check more than 10000 ms after that stamp.
     */
    public final void checkPlaybackFreeze() {
        if ((videoData != null) && (videoData.getLiveFlag() && Util.hasNetworkConnection(playerId) && freezeCheckEnabled)) {
            if (exoPlayer != null && !released && exoPlayer.getPlayWhenReady()) {
                long now = System.currentTimeMillis();
                // No decoder counters from either renderer means nothing is being decoded
                DecoderCounters counters = exoPlayer.getVideoDecoderCounters();
                if ((counters == null ? exoPlayer.getAudioDecoderCounters() : counters) == null) {
                    if (freezeCheckTime == -1L) {
                        freezeCheckTime = now;
                    } else if (now - freezeCheckTime > 10000L) {
                        Object bufferTimeout = ObjectStore.getInstance().get(Util.concatenate("UVP.bufferingTimeout_", playerId));
                        long timeout;
                        if (bufferTimeout != null && (Long) bufferTimeout > -1L) {
                            timeout = (Long) bufferTimeout;
                        } else {
                            timeout = -1L;
                        }
                        // When a buffering timeout is stored and buffering has lasted longer than
                        // that timeout, a buffering exception is raised instead of a reset. The
                        // method returns with freezeCheckTime still set, so the next check takes
                        // the same path again. A stored value of -1 or less, or no value, disables
                        // this branch.
                        if (timeout > -1L) {
                            if (bufferingStartTime > -1L && now - bufferingStartTime > timeout) {
                                PlaybackManager.getInstance().setException(playerId, "Buffering Timeout",
                                        Util.concatenate("Buffering Timeout Reached (", Long.valueOf(timeout), " ms)"),
                                        new PlaybackTimeoutException("Buffering Timeout", null), 53);
                                return;
                            }
                        }
                        PlaybackManager.getInstance().setWarning(playerId, "Playback Freeze Error",
                                Util.concatenate("Freeze Detection Timeout Exceeded", Integer.valueOf(10000), " ms"),
                                new PlaybackFreezeException("Playback Freeze Error", null), 53);
                        if (UVPUtil.doAnalyticsLogging()) {
                            UVPUtil.analyticsLogging("event",
                                    Util.concatenate("Freeze Detect Player Reset:", now, ",", freezeCheckTime));
                        }
                        // The window is cleared before resetPlayer so the new player starts a
                        // fresh 10000 ms window.
                        freezeCheckTime = -1L;
                        resetPlayer();
                    }
                } else {
                    // Any check that finds decoder counters closes the window, so only an unbroken
                    // stretch without them counts as a freeze.
                    freezeCheckTime = -1L;
                }
            }
        }
    }
	public RenderersFactory playbackState3;
	public boolean autoReloadEnabled;
	public long bufferedPositionMs;

	/**
	 * Prepares the player for a new run, then starts the main playback loop thread. Any loop still
	 * running for this player is stopped first. The thread is created even when no VideoData
	 * exists; the loop then skips its data-dependent work.
	 */
	public final void startPlayback() {
		if (UVPAPI.getInstance().isDebugMode())
			LogManager.getInstance().debug(logTag,
					Util.concatenate("Starting Custom Threads for Player: ", playerId));
		PlaybackStatistics playbackStats = null;
		playbackThread2 = null;
		// Records the wall-clock time at which this start began.
		bufferedPosition = System.currentTimeMillis();
		VideoData videoData = Util.getVideoData(playerId);
		if (videoData != null) {
			
			if (!videoData.isAutoPlay()) {
				try {
					UVPAPI.getInstance().pause(playerId, false);
				} catch (UVPAPIException e) {
					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(logTag, Util.concatenate("Exception: ", e.getMessage()));
				}
			}
			
			// The load event is sent once, and removing the key keeps later starts from resending
			// it.
			if (ObjectStore.getInstance().get(Util.concatenate("UVP.eventLoad_", playerId)) != null) {
				Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
				ObjectStore.getInstance().remove(Util.concatenate("UVP.eventLoad_", playerId));
				// -1 marks an unset start time. Otherwise the elapsed ms is stored, for example a
				// start at 1000 and now 3500 stores 2500.
				if (bufferingStartTime > -1) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingStartTime);
				}
				loadPending = false;
			}


			// Statistics are kept per player in ObjectStore and reused across restarts, being
			// updated rather than replaced.
			Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackStatistics_", playerId));
			if (o == null) {
				playbackStats = new PlaybackStatistics();
				ObjectStore.getInstance().put(Util.concatenate("UVP.playbackStatistics_",
						playerId), playbackStats);
			} else {
				playbackStats = (PlaybackStatistics) o;
				Util.updatePlaybackStatistics(videoData, playbackStats);
			}

			applyVolume();
			
			if (!released) {
				setPlayWhenReady(false, false);
			}

			// Resume happens only for non-ad content that already has a value under key 602.
			if (!videoData.getAdFlag() && videoData.getMetadata(Integer.valueOf(602)) != null) {

				long position = (Long) videoData.getMetadata(Integer.valueOf(602));

				VideoPlayerControl videoPlayerControl = null;
				// The control object is created lazily and stored so later calls share the same
				// instance.
				o = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.controlLogic_", playerId));
				if (o != null) {
					videoPlayerControl = (VideoPlayerControl) o;
				} else {
					videoPlayerControl = new VideoPlayerControl(playerId);
					ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.controlLogic_", playerId),
							videoPlayerControl);
				}
				videoPlayerControl.resume((int) position);

				Util.setPlayerPosition(playerId, position);
			}

			if (!videoData.isConfigLoaded()) {
				Util.loadConfigurations(playerId, videoData);
			}

			// The old and new loops share the "mainPlayback_" active flag. Clearing it and waiting
			// 1000 ms, about two 500 ms passes, gives a running loop time to see the flag and exit
			// before the new thread sets it true again.
			if (Util.isThreadActive(playerId, Util.concatenate("mainPlayback_", playerId))) {
				Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);
				Util.delay(1000L);
			}

			ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.CustomThread_", playerId),
					System.currentTimeMillis());

		}
		
		// Effectively final copy so the anonymous Runnable can capture it. It stays null when no
		// VideoData existed at start.
		final PlaybackStatistics statistics = playbackStats;

		int eventSource = 20;
		Util.sendEventNotification(new UVPEvent(playerId, eventSource, 37));
		playbackThread2 = PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
			private VideoData videoData = null;
			@Override
			public void run() {
				String logStr;
				try {
					// Reset on every thread start, so impressions fire at most once per run of
					// this loop.
					int impressions = 0;
					long eventCount = -1L;

					videoData = Util.getVideoData(getPlayerId2(VideoPlayer.this));

					if (videoData != null) {
						if (videoData.getLiveFlag()) {
							if (videoData.getMetadata(Integer.valueOf(602)) != null) {
								// Live start value is derived from key 602 by times 2, then
								// divided by 1000 as a long, for example 30000 gives 60.
								long currentPos = (Long) videoData.getMetadata(Integer.valueOf(602)) * 2L / 1000L;
								eventCount = currentPos;
							}
						}

						getDataDuration(VideoPlayer.this, videoData);

						if (!videoData.getAdFlag()) {
							videoData.setMetadata(Util.getInternalMethodKeyTag(), 604,
									System.currentTimeMillis());
							// -1 is written only when key 605 is absent, so an existing value
							// survives restarts.
							if (videoData.getMetadata(Integer.valueOf(605)) == null) {
								videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, -1L);
							}
						}

						if (!videoData.getAdFlag()) {
							setVideoAd(null);
						}
						ObjectStore.getInstance().remove(
								Util.concatenate("UVP.playbackDone_", getPlayerId2(VideoPlayer.this)));
						if (videoData.getMetadata(Integer.valueOf(602)) != null) {
							videoData.setPlayerPosition(Util.getInternalMethodKeyTag(),
									(Long) videoData.getMetadata(Integer.valueOf(602)));
						}
					}

					// Set before entering the loop. Otherwise the while condition would fail
					// immediately when a prior run left the flag false.
					Util.setThreadActive(getPlayerId2(VideoPlayer.this),
							Util.concatenate("mainPlayback_", getPlayerId2(VideoPlayer.this)), true);

					Util.setPlayerThreadFlag(getPlayerId2(VideoPlayer.this), false);
					
					setProgressEventCount(eventCount);
					setPrepared(VideoPlayer.this, Util.hasNetworkConnection(getPlayerId2(VideoPlayer.this)));

					// Main playback loop; runs until the thread is marked inactive
					while (Util.isThreadActive(getPlayerId2(VideoPlayer.this),
							Util.concatenate("mainPlayback_", getPlayerId2(VideoPlayer.this)))) {
						try {
							if (isErrorReported(VideoPlayer.this)) {
								// While an error is reported the loop only idles, polling every
								// 500 ms.
								Util.delay(500L);
							} else if (UVPAPI.getInstance().isBackgrounded(getPlayerId2(VideoPlayer.this))) {
								// Runs only when the delay returns false, which the log treats as
								// an interruption.
								if (!Util.delay(500L)) {
									if (getThumbnailHandler(VideoPlayer.this) != null) {
										getThumbnailHandler(VideoPlayer.this).removeMessages(0);
									}
									if (UVPAPI.getInstance().isDebugMode())
										LogManager.getInstance().debug(getLogTag(),
												Util.concatenate("Main Thread Interrupted: ",
														getPlayerId2(VideoPlayer.this)));
								}
							} else {

								Util.sendEventNotification(getReadyEvent(VideoPlayer.this));
								Object o;
								// Order matters: null checks come before the Boolean cast and
								// before calling y() on the source factory.
								if (((o = ObjectStore.getInstance().get(
										Util.concatenate("UVP.paused_", getPlayerId2(VideoPlayer.this)))) != null)
										&& (getSourceFactory(VideoPlayer.this) != null)
										&& (!isErrorReported(VideoPlayer.this))
										&& (((Boolean) o).booleanValue())
										&& (getSourceFactory(VideoPlayer.this).getPlayWhenReady())) {
									setPlayWhenReady(false, false);
									if (UVPAPI.getInstance().isDebugMode())
										LogManager.getInstance().debug(getLogTag(), "Delayed Pause");
								}
								Util.gc(getPlayerId2(VideoPlayer.this));
								runScheduledChecks(VideoPlayer.this);
								runScheduledUpdates(VideoPlayer.this);

								if (!isPlaying()) {

									if (getThumbnailHandler(VideoPlayer.this) != null) {
										getThumbnailHandler(VideoPlayer.this).removeMessages(0);
									}
									// Reloaded each idle pass so a replaced VideoData is picked
									// up. The playing branch keeps using the last loaded instance.
									videoData = Util.getVideoData(getPlayerId2(VideoPlayer.this));
									if (videoData != null) {

										if (videoData.getContentType() == 2) {
											if (!videoData.getAdFlag()) {
												videoData.setMetadata(Util.getInternalMethodKeyTag(), 401, null);
											}
										}
										if (videoData.getLiveFlag()) {
											if (Util.isDVR(getPlayerId2(VideoPlayer.this))) {
												videoData.setMetadata(Util.getInternalMethodKeyTag(),
														602, getCurrentPosition());
											} else {
												videoData.setMetadata(Util.getInternalMethodKeyTag(),
														602, Util.getPositionFromProgressEventCount(
																getLastPosition(VideoPlayer.this)));
											}
										} else {
											if (getSourceFactory(VideoPlayer.this) != null) {
												videoData.setMetadata(Util.getInternalMethodKeyTag(),
														602, getCurrentPosition());
											}
										}

										if (videoData.getMetadata(Integer.valueOf(602)) != null) {
											videoData.setPlayerPosition(Util.getInternalMethodKeyTag(),
													(Long) videoData.getMetadata(Integer.valueOf(602)));
										}
									}
									if (!Util.delay(500L)) {
										if (UVPAPI.getInstance().isDebugMode()) {
											LogManager.getInstance().debug(getLogTag(), Util
													.concatenate("Main Thread Interrupted: ",
															getPlayerId2(VideoPlayer.this)));
										}
									}
									updateStatus(VideoPlayer.this, getPlaybackState(VideoPlayer.this), false);
								} else {
									try {
										// Start of this pass. Later delays subtract the elapsed
										// time so a pass lasts about 500 ms, for example 120 ms of
										// work leaves a 380 ms delay.
										long holdTime = System.currentTimeMillis();

										if (videoData != null) {
											
											// Captured only once per player, on the first playing
											// pass without a reported error, because the key is
											// checked for absence.
											if (!isErrorReported(VideoPlayer.this) 
													&& ObjectStore.getInstance().get(Util.concatenate(
															"UVP.initialAudioSelection_",
															getPlayerId2(VideoPlayer.this))) == null) {
												ObjectStore.getInstance().put(Util.concatenate(
														"UVP.initialAudioSelection_",
														getPlayerId2(VideoPlayer.this)),
														getSourceFactory(VideoPlayer.this).getAudioFormat());
											}
											
											Util.updatePlaybackStatistics(statistics, videoData);

											flushPending(VideoPlayer.this);

											getDataDuration(VideoPlayer.this, videoData);

											if (videoData.getLiveFlag()) {
												if (Util.isDVR(getPlayerId2(VideoPlayer.this))) {
													videoData.setMetadata(Util.getInternalMethodKeyTag(),
															602, getCurrentPosition());
												} else {
													videoData.setMetadata(Util.getInternalMethodKeyTag(),
															602, Util.getPositionFromProgressEventCount(
																	getLastPosition(VideoPlayer.this)));
												}

											} else {

												long playerPos = getCurrentPosition();
												videoData.setMetadata(Util.getInternalMethodKeyTag(),
														602, playerPos);

												initVideoData(VideoPlayer.this, videoData);

											}

											if (videoData.getMetadata(Integer.valueOf(602)) != null) {
												videoData.setPlayerPosition(Util.getInternalMethodKeyTag(),
														(Long) videoData.getMetadata(Integer.valueOf(602)));
											}

											boolean reportReady = false;

											int state = getPlaybackState(VideoPlayer.this);

											setPrepared(VideoPlayer.this,
													Util.hasNetworkConnection(getPlayerId2(VideoPlayer.this)));
											videoData.setMetadata(Util.getInternalMethodKeyTag(), 902,
													isPrepared(VideoPlayer.this));

											// Offline playback skips the network warning path
											// entirely.
											if ((!isPrepared(VideoPlayer.this)) && (!videoData.isOfflinePlayback())) {
												PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this),
														"No Network Connection",
														"No Network Connection detected for Online Resource",
														new NetworkConnectivityException("No Network Connection", null),
														59);

												// State 3 recomputes the progress count and reports.
												// State 4 reports nothing and falls through to the
												// normal work below after the delay.
												if ((state == 3) || (state == 4)) {
													if (state == 3) {
														setProgressEventCount(
																resolveStartPosition(VideoPlayer.this, videoData, state));
														ObjectStore.getInstance()
																.remove(Util.concatenate("trackSelected_",
																		getPlayerId2(VideoPlayer.this)));
														reportReady = true;
													}
												} else {
													// The first offline pass marks the reset, sends
													// event (6, 1) and records the session start. Later
													// passes only continue the reset.
													if (!isResourceReset(VideoPlayer.this)) {
														setResourceReset(VideoPlayer.this, true);
														Util.sendEventNotification(
																new UVPEvent(getPlayerId2(VideoPlayer.this), 6, 1));
														setSessionStartMillis(VideoPlayer.this,
																System.currentTimeMillis());
													} else {
														continueResourceReset(VideoPlayer.this);
													}
													reportReady = true;
												}

												if (!Util.delay(500L - (System.currentTimeMillis() - holdTime))) {
													if (UVPAPI.getInstance().isDebugMode()) {
														LogManager.getInstance().debug(getLogTag(), Util.concatenate(
																"Main Thread Interrupted: ",
																getPlayerId2(VideoPlayer.this)));
													}
												}

												if (reportReady) {
													updateStatus(VideoPlayer.this, state, true);
													// Skips the rest of the pass, including the second
													// delay, since this branch has already waited.
													continue;
												}
											}

											if (UVPAPI.getInstance().isDebugMode()) {
												String drmUri = "";

												if (videoData.getDrm().getUri() != null) {
													drmUri = videoData.getDrm().getUri();
												}
												if (getSourceFactory(VideoPlayer.this) != null) {
													String streamId = UVPAPI.getInstance()
															.getStreamId(getPlayerId2(VideoPlayer.this));
													LogManager.getInstance()
															.debug(getLogTag(),
																	Util.concatenate("In VideoPlayer (",
																			getPlayerId2(VideoPlayer.this),
																			") - Stream ID: ",
																			streamId != null ? streamId : "NA",
																			"->Custom Thread for '",
																			videoData.getContentUri(),
																			" /DRM LA=", drmUri, "' -> ",
																			videoData.getMetadata(Integer.valueOf(602)),
																			"/",
																			videoData.getMetadata(Integer.valueOf(605)),
																			" State=",
																			videoData.getMetadata(Integer.valueOf(405)),
																			", Buffer=",
																			videoData.getMetadata(Integer.valueOf(1000)),
																			", Captions=",
																			UVPAPI.getInstance().hasCaptions(
																					getPlayerId2(VideoPlayer.this)),
																			", Discontinuity=",
																			isStartRequested(VideoPlayer.this),
																			", Playing=",
																			getSourceFactory(VideoPlayer.this).getPlayWhenReady() ? "Y" : "N"));
												}
											}

											refreshVideoData(VideoPlayer.this, videoData);

											// Fired only for ads that have a VideoAd, and at most
											// once per thread run.
											if ((impressions == 0)
													&& (videoData.getAdFlag())) {
												if (videoData.getVideoAd() != null) {
													Util.fireImpressions(getPlayerId2(VideoPlayer.this), videoData);
													impressions = 1;
												}
											}

											videoData.setMetadata(Util.getInternalMethodKeyTag(), 405,
													state);
											updateStatus(VideoPlayer.this, state, true);
										}

										if (!Util.delay(500L - (System.currentTimeMillis() - holdTime))) {
											if (UVPAPI.getInstance().isDebugMode()) {
												LogManager.getInstance().debug(getLogTag(),
														Util.concatenate("Main Thread Interrupted: ",
																getPlayerId2(VideoPlayer.this)));
											}
										}
									} catch (Exception e) {
										PlaybackManager.getInstance().setException(getPlayerId2(VideoPlayer.this),
												"Playback Main Thread Error", e.getMessage(),
												new PlaybackException(e.getMessage(), e), 60);
										if (UVPAPI.getInstance().isDebugMode())
											LogManager.getInstance().error(getLogTag(),
													Util.concatenate("Custom Thread Exception: ", e.getMessage()));
									}
								}
							}
						} catch (Exception e) {
							PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this),
									"Playback Main Thread Error",
									e.getMessage(), new PlaybackException(e.getMessage(), e), 60);
							if (UVPAPI.getInstance().isDebugMode())
								LogManager.getInstance().warn(getLogTag(),
										Util.concatenate("Custom Thread Exception: ", e.getMessage()));
						} catch (Throwable t) {
							if (UVPUtil.doAnalyticsLogging()) {
								logStr = Util.concatenate("Throwable:", t.getMessage(), "->",
										Util.getCallStack(t));
								UVPUtil.analyticsLogging("event", logStr);
							}
							PlaybackManager.getInstance().setException(getPlayerId2(VideoPlayer.this),
									"Playback Main Thread Error",
									t.getMessage(), new PlaybackException(t.getMessage(), null), 60);
							if (UVPAPI.getInstance().isDebugMode())
								LogManager.getInstance().error(getLogTag(),
										Util.concatenate("Custom Thread Exception: ", t.getMessage()));
							release();
							Util.setThreadActive(getPlayerId2(VideoPlayer.this),
									Util.concatenate("mainPlayback_", getPlayerId2(VideoPlayer.this)),
									false);
						}
					}

					// Cleared to false at thread start and set true only once the loop has exited.
					Util.setPlayerThreadFlag(getPlayerId2(VideoPlayer.this), true);
					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(getLogTag(),
								Util.concatenate("Exited VideoPlayer Custom Thread for '",
										videoData != null ? videoData.getContentUri() : null, "'"));
				} finally {
					// Unregisters this thread even if a Throwable escapes the loop.
					PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
				}
			}

		}, 10, false, Util.concatenate("UVP.", "mainPlayback_", playerId));

	}

	/**
	 * Evicts pooled HTTP connections on a separate short-lived thread, and does nothing if no
	 * client is set. With countEvictions, key 419 gets 0 on the first counted eviction, and each
	 * later one adds 1 to the stored value.
	 */
	public final void evictConnections(boolean countEvictions) {
		if (httpClient != null) {
			PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
				public void run() {
					try {
						getHttpClient(VideoPlayer.this).connectionPool().evictAll();
						if (countEvictions) {
							VideoData videoData = Util.getVideoData(getPlayerId2(VideoPlayer.this));
							if (videoData != null) {
								Object o = videoData.getMetadata(Integer.valueOf(419));
								if (o == null) {
									videoData.setMetadata(Util.getInternalMethodKeyTag(), 419, 0L);
								} else {
									videoData.setMetadata(Util.getInternalMethodKeyTag(), 419,
											1L + (Long) o);
								}
							}
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().error(getLogTag(),
									Util.concatenate("Exception (16): ", e.getMessage()));
					} finally {
						// The thread unregisters itself whether or not eviction failed.
						PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
					}
				}
			}, 1, true, Util.concatenate("UVP.", "evictConnections_", playerId));
		}
	}

    public VideoPlayer(final String playerId) {
        this.playerId = playerId;
        this.autoPlay = false;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Both positions are truncated to whole seconds before comparing, so 12345 and 12800 both
     * count as 12000 and no seek is made. A seek pauses playback and leaves it paused.
     */
    public final void seekTo2(Long position) {
        if (exoPlayer != null) {
            long currentPosition = exoPlayer.getCurrentPosition() / 1000L * 1000L;
            position = position / 1000L * 1000L;
            if (position > -1L && currentPosition != position) {
                this.setPlayWhenReady(false, false);
                LogManager.getInstance().debug(logTag, Util.concatenate("Seek To: ", position));
                exoPlayer.seekTo(position);
            }
        }
    }

    public final void restorePosition() {
        if (exoPlayer != null) {
            // mediaSource takes precedence over mediaSource2.
            MediaSource mediaSource = this.mediaSource != null ? this.mediaSource : (this.mediaSource2 != null ? this.mediaSource2 : null);
            if (mediaSource != null) {
                exoPlayer.prepare(mediaSource, false, false);
            }
            long position = videoData.getPlayerPosition();
            // The position held in videoData is used first. The per-player stored position is the
            // fallback, and if neither is above zero nothing is sought.
            if (position <= 0L) {
                position = Util.getPlayerPosition(playerId);
            }
            if (position <= 0L) {
                return;
            }
            seekTo2(position);
        }
    }

    public final void updateBuffering(boolean restore, boolean playWhenReady) {
        MediaSource mediaSource = this.mediaSource != null ? this.mediaSource : (this.mediaSource2 != null ? this.mediaSource2 : null);
        if (mediaSource != null) {
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                // Sources are applied only for offline playback, local assets, or when a network
                // connection exists.
                if (videoData.isOfflinePlayback() || Util.hasNetworkConnection(playerId) || videoData.isLocalAssetFlag()) {
                    // The start event is sent only when neither buffering nor a load is already in
                    // progress. The end event below fires whenever buffering is set, including
                    // buffering begun before this call.
                    if (!buffering && !loadPending) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
                        buffering = true;
                        bufferingStartTime = System.currentTimeMillis();
                        loadPending = false;
                    }
                    applySource(mediaSource, restore, playWhenReady);
                    if (buffering) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                        buffering = false;
                        if (bufferingStartTime > -1L) {
                            // Metadata 423 receives the elapsed wall time in ms since
                            // bufferingStartTime.
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingStartTime);
                        }
                    }
                }
            }
        }
    }

    public final void applySource(MediaSource mediaSource, boolean restore, boolean playWhenReady) {
        VideoData videoData = Util.getVideoData(playerId);
        if (videoData == null) {
            return;
        }

        // During an ad, the current position is kept. Otherwise the position stored for this
        // player is used.
        long seekTo = videoData.getAdFlag() ? getCurrentPosition() : Util.getPlayerPosition(playerId);

        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
        // A stored PlayerSurface without a view aborts the whole source change, and the player is
        // left untouched. With no stored entry, the source is applied without setting a surface.
        if (obj != null) {
            PlayerSurface playerSurface = (PlayerSurface) obj;
            if (playerSurface.getVideoSurface() == null) {
                return;
            } else {
                this.setSurface(playerSurface.getVideoSurface());
            }
        }

        if (exoPlayer != null) {

            boolean wasPlaying = exoPlayer.getPlayWhenReady();

            // Playback is paused while the source is swapped. The state captured in wasPlaying is
            // restored at the end.
            this.setPlayWhenReady(false, false);
            exoPlayer.prepare(mediaSource, restore, false);
            boolean seekingOffset = false;

            // There are four outcomes. Without restore and with seekTo at zero or above, it seeks
            // to seekTo. With a negative seekTo, it goes to the live edge or start. With restore
            // on live content, it uses the offset in metadata 602 when metadata 410 is true, and
            // otherwise the live edge. With restore on non-live content, no seek happens.
            if (restore || !(seekTo > -1L)) {
                if (seekTo >= 0L) {
                    if (videoData.getLiveFlag()) {
                        if (videoData.getMetadata(410) != null && (boolean) videoData.getMetadata(410)) {
                            Object liveOffset = videoData.getMetadata(602);
                            if (liveOffset != null) {
                                // When metadata 602 is null, no seek is made, yet seekingOffset is
                                // still set below.
                                seekTo2((long) liveOffset);
                            }
                        } else {
                            this.seekToLiveEdgeOrStart();
                        }
                        seekingOffset = true;
                    }
                } else {
                    this.seekToLiveEdgeOrStart();
                    seekingOffset = true;
                }
            } else {
                this.seekTo2(seekTo);
                seekingOffset = true;
            }

            // After any seek, the play state read before the source change is put back. Only a
            // non-live restore with no seek uses the caller's playWhenReady.
            this.setPlayWhenReady(seekingOffset ? wasPlaying : playWhenReady, false);
        }
    }

    public final void onProcessEnd() {

        // The per-player flag makes end processing run only once. Nothing here clears it, so later
        // calls return at once until it is removed from the store.
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));
        if (obj != null && (boolean) obj) {
            return;
        } else {
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId), true);
        }

        VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {

            videoData.setPlaying(Util.getInternalMethodKeyTag(), false);

            if (videoData.getAdFlag() && videoData.getVideoAd() != null && videoData.getVideoAd().getTracking() != null) {
                VideoAdTracking videoAdTracking = videoData.getVideoAd().getTracking();

                // Every URL in tracking lists 4 and 5 is sent as its own event. The URL is
                // supplied lazily through the event data.
                for (String url : videoAdTracking.getUrls(4)) {
                    UVPEvent _UVPEvent = new UVPEvent(playerId, 5);
                    _UVPEvent.setData(Util.getInternalMethodKeyTag(), () -> passThroughString(url));
                    Util.sendEventNotification(_UVPEvent);
                }

                for (String url : videoAdTracking.getUrls(5)) {
                    UVPEvent _UVPEvent = new UVPEvent(playerId, 5);
                    _UVPEvent.setData(Util.getInternalMethodKeyTag(), () -> echoString(url));
                    Util.sendEventNotification(_UVPEvent);
                }
            }

            if (buffering) {
                // Metadata 409 receives the elapsed time since bufferedPositionMs, and 423 the
                // time since bufferingStartTime.
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 409, System.currentTimeMillis() - bufferedPositionMs);
                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                buffering = false;
                loadPending = false;
                if (bufferingStartTime > -1L) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingStartTime);
                }
            }

            if (videoData.getMetadata(903) != null) {
                // The value stored under metadata 903 selects the end handling. Values not listed
                // here only get the steps after the switch.
                int repeat = (int) videoData.getMetadata(903);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(logTag, Util.concatenate("Process End RP: ", repeat));
                }
                switch (repeat) {
                    case 1:
                    case 2:

                        Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                        Util.clearCaptions(playerId);
                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);

                        break;
                    case 4:

                        // A missing metadata 400 becomes an empty string, so neither the "AD" nor
                        // the "CONTENT" branch runs.
                        String adType = Util.emptyIfNull((String) videoData.getMetadata(400));
                        if (adType.equals("AD")) {
                            boolean adOnlyFlag = false;
                            // adOnlyFlag defaults to false when metadata 202 is absent.
                            if (videoData.getMetadata(202) != null) {
                                adOnlyFlag = (boolean) videoData.getMetadata(202);
                            }
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(logTag, Util.concatenate("Ad Only Flag: ", adOnlyFlag));
                            }
                            // The content end event is sent only outside an ad and when the flag
                            // is not ad-only.
                            if (!videoData.getAdFlag() && !adOnlyFlag) {
                                Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                            }
                            if (!adOnlyFlag) {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                            } else {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                                UVPEvent _eventAdBreakEnd = new UVPEvent(playerId, 28, 19);
                                _eventAdBreakEnd.setData(Util.getInternalMethodKeyTag(), () -> getDefaultAdPodIndex());
                                Util.sendEventNotification(_eventAdBreakEnd);
                                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        } else {
                            if (Util.emptyIfNull((String) videoData.getMetadata(400)).equals("CONTENT")) {

                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                                try {
                                    // an ad starting at or after the content's end is still to come
                                    boolean postRollPending = false;
                                    List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                                    if (ads != null) {
                                        for (VideoAd ad : ads) {
                                            // Any ad starting at or after the content duration
                                            // counts as pending. In that case event 24 is sent
                                            // instead of marking playback done.
                                            if (ad.getStartTime() >= UVPAPI.getInstance().getDuration(playerId)) {
                                                postRollPending = true;
                                                break;
                                            }
                                        }
                                    }
                                    Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                    if (!postRollPending) {
                                        Util.clearCaptions(playerId);
                                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                                    } else {
                                        Util.sendEventNotification(new UVPEvent(playerId, 24, 2));
                                    }
                                } catch (UVPAPIException e) {
                                    Util.clearCaptions(playerId);
                                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                                }
                            }
                        }

                        break;
                    case 5:

                        adType = Util.emptyIfNull((String) videoData.getMetadata(400));
                        if (adType.equals("AD")) {
                            boolean adOnlyFlag = false;
                            if (videoData.getMetadata(202) != null) {
                                adOnlyFlag = (boolean) videoData.getMetadata(202);
                            }
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(logTag, Util.concatenate("Ad Only Flag: ", adOnlyFlag));
                            }
                            // This is like case 4, but the content end event is skipped once
                            // Util.isEndOfContent reports true.
                            if (!videoData.getAdFlag() && !adOnlyFlag && !Util.isEndOfContent(playerId)) {
                                Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                            }
                            if (!adOnlyFlag) {
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        } else {
                            if (Util.emptyIfNull((String) videoData.getMetadata(400)).equals("CONTENT")) {

                                if (!Util.isEndOfContent(playerId)) {
                                    Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                                }
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        }

                        break;
                    case 6:
                        try {

                            long playerPosition = UVPAPI.getInstance().getPosition(playerId);

                            // clear the duration of the ad around the current position
                            List<VideoAd> videoAds = videoData.getAdList();
                            if (videoAds != null) {
                                for (VideoAd ad : videoAds) {
                                    // Only the first ad whose span, widened by 1000 ms on each
                                    // side, contains the position has its duration set to -1. For
                                    // example, an ad from 30000 to 60000 matches positions 29000
                                    // to 61000.
                                    if (playerPosition >= ad.getStartTime() - 1000 && playerPosition <= ad.getEndTime() + 1000) {
                                        ad.setDuration(Util.getInternalMethodKeyTag(), -1L);
                                        break;
                                    }
                                }
                            }

                            if (videoData.getAdFlag()) {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                                Util.incrementAdCount(playerId);
                                UVPEvent _eventAdBreakEnd = new UVPEvent(playerId, 28, 19);
                                _eventAdBreakEnd.setData(Util.getInternalMethodKeyTag(), () -> getAdPodIndex(videoData));
                                Util.sendEventNotification(_eventAdBreakEnd);
                                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                            }
                        } catch (UVPAPIException e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(), new PlaybackException("Ad Error", e), 57);
                        }

                        break;
                    case 7:

                        Util.clearCaptions(playerId);
                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);

                        break;
                }
            }

            // For non-live content, metadata 605 is copied into 602, the same key applySource
            // reads as the live offset.
            if (!videoData.getLiveFlag()) {
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, videoData.getMetadata(605));
            }
        }

        // The playback thread is marked inactive even when no VideoData exists.
        Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);
    }

    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {

        switch (playbackState) {
            case 1:

                // In state 1, buffering restarts only if playback is wanted and a network is
                // present.
                if (playWhenReady && Util.hasNetworkConnection(playerId)) {
                    updateBuffering(false, true);
                }

                break;
            case 2:

                loadControl.start();
                // Within 500 ms of the duration, this case reports state 4 instead of 2. The local
                // parameter is reassigned, so setPlaybackState below receives 4. For example,
                // duration 60000 and position 59600 give 4.
                if (exoPlayer != null && Math.abs(exoPlayer.getDuration() - exoPlayer.getCurrentPosition()) <= 500) {
                    playbackState = 4;
                } else {
                    applyMaxResolutionSetting();
                }

                break;
            case 3:

                // A spherical surface stored by refreshPlayback is dispatched on the handler
                // thread.
                Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.setSphericalSurface_", playerId));
                if (obj != null) {
                    SphericalSurfaceView sphericalSurface = (SphericalSurfaceView) obj;
                    handler.post(() -> dispatchEvent(sphericalSurface));
                }

                // The stored position is cleared to -1 once ready, so a later applySource without
                // restore takes the live edge or start path.
                Util.setPlayerPosition(playerId, -1L);

                applyMaxResolutionSetting();
                applyVolume();

                if (ObjectStore.getInstance().get(Util.concatenate("UVP.setVideoSurface_", playerId)) == null) {
                    PlayerSurface playerSurface = (PlayerSurface) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
                    if (playerSurface != null && playerSurface.getVideoSurface() != null) {
                        setSurface2(playerSurface.getVideoSurface());
                    }
                }

                Quirks.selectAudioAndCaptionTracks(playerId);

                // The field is reset here, while setPlaybackState below still receives the
                // parameter value.
                this.playbackState = 0;
                adPlaying = true;

                String language = null;
                obj = ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", playerId));
                if (obj != null) {
                    language = (String) obj;
                }

                if (language != null) {
                    try {
                        // Captions are reloaded when the stored language differs from cdnName.
                        // They are also reloaded while a selection is pending for content type 0
                        // that has no caption URI in that language.
                        if (cdnName == null || !cdnName.equals(language) || (ccSelectionPending
                                && videoData != null
                                && videoData.getContentType() == 0
                                && videoData.getClosedCaptionUri(language) == null)) {
                            loadCaptions(language);
                        }
                    } catch (Exception e) {
                        // The stored language is dropped on failure so the next ready state does
                        // not retry it.
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(logTag, Util.concatenate("Exception (32): ", e.getMessage()));
                        }
                        PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 53);
                    }
                }

                if (playWhenReady && videoData != null) {
                    setProgressEventCount(sendProgressEvent(videoData, playbackState));
                }

                discontinuityTime = -1L;
                ObjectStore.getInstance().remove(Util.concatenate("UVP.foreground_", playerId));
                ccSelectionPending = false;

                // The stall check runs only for non-live content with a network, while y() reports
                // true and the multi-period flag is set.
                if (videoData != null && !videoData.getLiveFlag() && Util.hasNetworkConnection(playerId) && exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    obj = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
                    if (obj != null && (boolean) obj) {
                        long timeNow = System.currentTimeMillis();
                        long currentPosition = exoPlayer.getCurrentPosition();

                        // A second ready state at the same position bufferStart2 recorded earlier
                        // counts as a stall. If more than 2000 ms of wall time have passed since
                        // bufferEnd, playback jumps back 2000 ms and the counter under
                        // "UVP.autoSeekSync_" goes up by one. For example, a player stuck at 45000
                        // for over 2 s seeks to 43000. Positions under 2000 only re-record the
                        // start point.
                        if (bufferEnd > -1L && currentPosition > -1L && bufferStart2 == currentPosition) {
                            long target = currentPosition - 2000L;
                            if (target > -1L) {
                                if (timeNow - bufferEnd > 2000L) {
                                    seekTo2(target);
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(logTag, "Auto Seek Sync");
                                    }
                                    bufferEnd = -1L;
                                    bufferStart2 = -1L;
                                    obj = ObjectStore.getInstance().get(Util.concatenate("UVP.autoSeekSync_", playerId));
                                    if (obj != null) {
                                        long count = (long) obj + 1L;
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.autoSeekSync_", playerId), count);
                                    } else {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.autoSeekSync_", playerId), 1L);
                                    }
                                }
                            } else {
                                bufferStart2 = currentPosition;
                                bufferEnd = timeNow;
                            }
                        } else {
                            bufferStart2 = currentPosition;
                            bufferEnd = timeNow;
                        }
                    }
                }

                // Any open buffering period is closed once the player is ready.
                if (buffering) {
                    buffering = false;
                    Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                }

                ObjectStore.getInstance().remove(Util.concatenate("trackSelected_", playerId));

                break;
        }

        setPlaybackState(playbackState);

        // Freeze checking applies only while playback is wanted.
        if (playWhenReady) {
            checkPlaybackFreeze();
        }
    }

    public final void refreshPlayback(boolean refreshPosition) {

        // With a surface, the player is paused, the surface reattached, and the earlier play state
        // restored. Without one, the surface is reattached only when refreshPosition is true.
        if (surface != null) {
            try {
                if (exoPlayer != null && !released) {
                    // restore current player state
                    boolean playWhenReady = exoPlayer.getPlayWhenReady();
                    this.setPlayWhenReady(false, false);

                    attachSurfaceToPlayer();

                    // An SphericalSurfaceView surface is hidden and stored under "UVP.setSphericalSurface_" for the
                    // next ready state to dispatch.
                    if (surface instanceof SphericalSurfaceView) {

                        ((SphericalSurfaceView) surface).setVisibility(View.GONE);

                        this.setPlayWhenReady(playWhenReady, false);
                        ObjectStore.getInstance().put(Util.concatenate("UVP.setSphericalSurface_", playerId), surface);
                    } else {
                        this.setPlayWhenReady(playWhenReady, false);
                    }
                }
            } catch (IllegalStateException e) {

                // Both exception branches are reported as warning 53 rather than thrown.
                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException("Playback Error", e), 53);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(logTag, Util.concatenate("Exception (20): ", e.getMessage()));
            }
            catch (Exception e) {

                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 53);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(logTag, Util.concatenate("Exception (124): ", e.getMessage()));
            }
        }
        else if (exoPlayer != null && !released && refreshPosition) {

            attachSurfaceToPlayer();
        }
    }

    /**
     * The progress event count.
     */
    public long bufferStartTime;

    /**
     * Flag identifying whether the app is backgrounded.
     */
    public boolean backgrounded;

    /**
     * Flag set on a discontinuity.
     */
    public boolean onDiscontinuity;

    /**
     * Clears the released flag.
     */
    public void reset() {
        // Only released2 is cleared. released, which guards access to the Exoplayer, is left
        // unchanged.
        this.released2 = false;
    }

    /**
     * Releases and re-creates the Exoplayer, resuming at the current position for non-live content.
     */
    public void resetPlayer() {
        try {

            // The reload count is raised before anything else, so every attempt is counted,
            // including ones that fail later in this method.
            Util.incrementAutoReloadCount(this.playerId);

            long position = -1;
            VideoData videoData = Util.getVideoData(this.playerId);
            if (videoData != null && !videoData.getLiveFlag()) {
                // The position has to be read here, before release() nulls exoPlayer. It stays -1
                // for live content or when no VideoData exists, and -1 routes the restore step to
                // seekToLiveEdgeOrStart.
                position = exoPlayer.getCurrentPosition();
            }

            release();

            // Waits 500 ms between tearing the old player down and evicting connections and
            // building the new one.
            Util.delay(500);

            evictConnections(true);

            reinitializeExoPlayer();

            // A position of 0 is a valid non-live start and still goes through seekTo.
            if (position > -1) {
                seekTo(position, false);
            } else {
                seekToLiveEdgeOrStart();
            }

            setPlayWhenReady(true, false);

            if (UVPUtil.doAnalyticsLogging()) UVPUtil.analyticsLogging("event", Util.concatenate("ResetPlayer->[", UVPAPI.getInstance().getDebugInfoAsJSON(this.playerId), "]"));
        } catch (Exception ex) {
            // Any exception skips all remaining steps and is logged only in debug mode. The caller
            // is not told.
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (163): ", ex.getMessage()));
        }
    }

    /**
     * Detaches and releases the current Exoplayer instance.
     */
    public final void releaseExoPlayer() {

        // Works on a local copy so the field can be nulled at the end while the old instance is
        // still being released.
        SimpleExoPlayer exo = exoPlayer;

        // Once releasePlayerInstance has set released, this whole block is skipped, so exoPlayer
        // and surface are not cleared here either.
        if (exo != null && !released) {

            try {
                // Listeners and outputs are detached before the release, so the instance being
                // torn down no longer holds them.
                setPlayWhenReady(false, false);
                exo.stop(false);
                exo.removeListener(eventListener);
                exo.setVideoListener(null);
                exo.setTextOutput(null);
                exo.setMetadataOutput(null);
                exo.clearVideoSurface();
            } catch (Exception es) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (23): ", es.getMessage()));
            }

            // Kept in its own try so that a failure while detaching still lets the instance be
            // released and the buffers trimmed.
            try {
                releasePlayerInstance(exo);
                releaseBuffers();
            } catch (Exception es) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (23): ", es.getMessage()));
            }

            if (mediaSource2 != null) mediaSource2 = null;

            if (mediaSource != null) mediaSource = null;

            exoPlayer = null;
            surface = null;
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "*** Releasing Exo");
        }
    }

    /**
     * Runs the release callbacks and releases the given Exoplayer instance.
     */
    public final void releasePlayerInstance(SimpleExoPlayer exoPlayer) {

        try {

            if (UVPUtil.doAnalyticsLogging())
                UVPUtil.analyticsLogging("event", Util.concatenate("Release Player->", Util.getCallerMethod()));

            Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));

            if (o != null) {
                List<Callback> callbackList = (List<Callback>) o;

                // Only callbacks of type 2 run here. Each runs on its own custom thread, so this
                // method does not wait for them, and they may still be running after the instance
                // is released.
                for (final Callback ci : callbackList) {

                    if (ci.getType() == 2) {

                        PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {

                            /**
                             * Runs the specified action.
                             */
                            @Override
                            public void run() {
                                try {
                                    long startTime = System.currentTimeMillis();
                                    ci.run(null);
                                    long endTime = System.currentTimeMillis();

                                    // A handler taking over 5000 ms is reported as warning 55 with
                                    // a PlaybackTimeoutException. It is not interrupted; it is
                                    // only flagged after it returns.
                                    if ((endTime - startTime) > 5000) {
                                        PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Event Handler Error", "Callback.ExoplayerRelease", new PlaybackTimeoutException("Event Handler Error", null), 55);
                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().warn(VideoPlayer.getLogTag(), "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerRelease'");
                                    }
                                } catch (Exception ex) {
                                    PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Callable Error", ex.getMessage(), new PlaybackException("Callable Error", ex), 55);
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (15): ", ex.getMessage()));
                                }
                                finally {
                                    // The thread unregisters itself whether the handler succeeded,
                                    // timed out or threw.
                                    PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
                                }

                            }
                        },
                                10, false, Util.concatenate("UVP.", "callback"));
                    }
                }
            }

            // released is set before stop() and release() are called, so the guards in stop,
            // setVolume and setPlaybackParameters already skip this instance even if release
            // throws.
            released = true;
            Util.sendEventNotification(new UVPEvent(this.playerId, 18, 2));

            // exoPlayer here is the parameter, not the field. The field is left as it is.
            exoPlayer.stop();
            exoPlayer.release();

            if (mediaSource2 != null) mediaSource2 = null;
            if (mediaSource != null) mediaSource = null;

            clearEventDispatcher();

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "*** Release Exoplayer");
        }
        finally {
            // Runs whatever fails above, so each call lowers the count exactly once.
            PlaybackManager.getInstance().decrementExoplayerCount(this.playerId);
        }
    }

    /**
     * Clears the drm session manager reference.
     */
    public final void clearEventDispatcher() {
        // Only the reference is dropped. No release call is made on the session manager here.
        if (drmSessionManager != null) {
            drmSessionManager = null;
        }
    }

    /**
     * release method to release underlying Exoplayer Instance.
     */
    public synchronized void release() {
        try {
            releaseExoPlayer();
            // Only this player's pending creation is stopped; other players' creations still run.
            Util.stopRunnable(postRunnable.remove(playerId));
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (21): ", ex.getMessage()));
        }
    }

    /**
     * Releases the buffers held by the load control allocator.
     */
    public void releaseBuffers() {
        if (loadControl != null) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Allocator Size=", loadControl.getAllocator().getTotalBytesAllocated()));
            loadControl.getAllocator().trim();
        }
        // System.gc() only requests a collection after the allocator is trimmed. The runtime may
        // ignore it.
        System.gc();
    }

    /**
     * Seeks to the given time in the current media.
     * If the time is negative on a live stream, seeks to the default position.
     *
     * @param millis The time to seek to.
     */
    public void seekTo(final long millis, boolean blocking) {

        synchronized (this) {

            SimpleExoPlayer exo = exoPlayer;

            // Resets the buffering start marker to -1 on every call, even when no seek happens.
            bufferingStartTime = -1;

            // Util.performSeek can veto the seek. The blocking notification below is still sent
            // when it does, or when no player exists.
            if (exo != null && Util.performSeek(this.playerId, millis)) {

                // Playback is paused before seeking, and after either kind of seek play(playerId,
                // false) is requested through UVPAPI.
                setPlayWhenReady(false, false);
                exo.setSeekParameters(Constants.SEEK_SYNC);

                // A negative time means the live edge only on live content. On other content it is
                // passed to seekTo2 unchanged.
                if (millis < 0 && this.videoData.getLiveFlag()) {
                    seekToDefault();
                } else {
                    seekTo2(millis);
                }

                try {
                    UVPAPI.getInstance().play(this.playerId, false);
                } catch (UVPAPIException uae) {
                    PlaybackManager.getInstance().setException(this.playerId, "Playback Error", uae.getMessage(), new PlaybackException(uae.getMessage(), uae), 52);
                }
            }

            if (blocking) {
                playWhenReady = true;
                UVPEvent uvpEvent = new UVPEvent(this.playerId, 12, 5);
                // The supplier defers boxing millis until the event data is read.
                uvpEvent.setData(Util.getInternalMethodKeyTag(), ()-> boxLongCount(millis));
                Util.sendEventNotification(uvpEvent);
            }
        }
    }

    /**
     * Seeks to the live stream position.
     */
    public void seekToDefault() {
        if (exoPlayer != null) {
            // The play-when-ready state is captured and restored, so jumping to the live edge
            // keeps the paused or playing state.
            boolean b = exoPlayer.getPlayWhenReady();
            exoPlayer.seekToDefaultPosition();
            setPlayWhenReady(b, false);
            // Records per player that the last seek went to the live edge.
            ObjectStore.getInstance().put(Util.concatenate("UVP.liveEdgeSeek_", this.playerId), true);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "Live Seek to Default Position");
        }
    }

    /**
     * Posts a request for seek thumbnails at the given positions.
     *
     * @param millis The list of positions to obtain thumbnails for.
     */
    public void sendSeekThumbnailMessage(boolean notifyOnLast, long... millis) {

        Object b = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", this.playerId));

        // Nothing is sent when the thumbnail handler was never created or the store holds false.
        if (thumbnailHandler == null || (b != null && !((Boolean) b))) {
            return;
        }

        Message msg = thumbnailHandler.obtainMessage();
        List<Long> millisList = new ArrayList<>();

        for (long value : millis) {
            // One negative position drops the whole request, including positions already
            // collected, and nothing is sent.
            if (value < 0) {
                return;
            }
            // Duplicates are dropped and the first order is kept, e.g. (5000, 1000, 5000) becomes
            // [5000, 1000].
            if (!millisList.contains(value)) {
                millisList.add(value);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Thumbnail Position (Request): ", value));
            }
        }

        msg.what = 0;
        // arg1 is 1 when notifyOnLast is false and 0 when it is true.
        msg.arg1 = !notifyOnLast ? 1 : 0;
        msg.obj = millisList;

        // Pending what=0 requests are removed first, so the handler only sees the newest list.
        this.thumbnailHandler.removeMessages(0);
        this.thumbnailHandler.sendMessage(msg);
    }

    /**
     * Sets the progress event count.
     */
    public void setProgressEventCount(long value) {
        bufferStartTime = value;
    }

    /**
     * Flag to prevent app backgrounding interrupting playback.
     *
     * @param b The flag identifying if app is backgrounded.
     */
    public void setBackgrounded(boolean b, boolean viaAudio) {

        // Repeated calls with the same state do nothing, so the release or re-creation below runs
        // once per transition.
        if (this.backgrounded == b) return;

        this.backgrounded = b;

        if (b) {
            disable();

            // Live content backgrounded via audio has its Exoplayer instance released outright.
            // Other content is only disabled.
            if (viaAudio && this.videoData != null && videoData.getLiveFlag())
                releasePlayerInstance(exoPlayer);

        } else {

            if (viaAudio && this.videoData != null && videoData.getLiveFlag()) {

                this.autoPlayEnabled = false;

                createExoPlayer();

                try {
                    reloadRenderers();
                } catch (Exception ex) {
                    PlaybackManager.getInstance().setException(this.playerId, "Playback Error", ex.getMessage(), new PlaybackException("Playback Error", ex), 52);
                    if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (34): ", ex.getMessage()));
                }
            }
            enable();
        }

        pauseIfBackgrounded();
    }

    /**
     * Sets the discontinuity flag.
     */
    public void setOnDiscontinuity(boolean discontinuity) {
        onDiscontinuity = discontinuity;
    }

    /**
     * This starts or stops the video.
     *
     * @param playWhenReady
     */
    public void setPlayWhenReady(boolean playWhenReady, boolean internal) {

        // Backgrounding overrides a play request. While Util.isBackgrounded is true, the player is
        // always set to paused.
        boolean shouldPlayWhenReady = playWhenReady && !Util.isBackgrounded(this.playerId);

        try {

            if (internal) bufferingStartTime = -1;

            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(shouldPlayWhenReady);

        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (26): ", ex.getMessage()));
        }

        // The event is sent whether or not the player exists or the call above threw. 12/3 reports
        // play and 12/4 pause, each with the position read when the data is fetched.
        if (internal) {
            UVPEvent uvpEvent;

            if (shouldPlayWhenReady) {
                uvpEvent = new UVPEvent(this.playerId, 12, 3);
                uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getCurrentPosition());
            } else {
                uvpEvent = new UVPEvent(this.playerId, 12, 4);
                uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getCurrentPosition());
            }

            Util.sendEventNotification(uvpEvent);
        }
    }

    /**
     * This sets the volume on the current video player (volumes given as percentages).
     */
    public void setVolume(float leftVolume, float rightVolume) {

        // Volumes are percentages averaged into one value, e.g. 80 and 60 give 70%, applied as
        // 0.7.
        float assumedVolume = (leftVolume + rightVolume)/2;

        try {
            SimpleExoPlayer exo = exoPlayer;

            if (exo != null && !released) {
                float volumeFraction = assumedVolume / 100;
                float volume = exo.getVolume();
                // Uses exact float comparison. The volume is set and logged only when it differs.
                if (volume != volumeFraction) {
                    exo.setVolume(volumeFraction);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Setting Volume to: ", assumedVolume, "%"));
                }
            }

        } catch (IllegalStateException ise) {
            PlaybackManager.getInstance().setWarning(this.playerId, "Playback Error", ise.getMessage(), new PlaybackException("Playback Error", ise), 58);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (30): ", ise.getMessage()));
        } catch (Exception ex) {
            PlaybackManager.getInstance().setWarning(this.playerId, "Playback Error", ex.getMessage(), new PlaybackException(ex.getMessage(), ex), 58);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (31): ", ex.getMessage()));
        }
    }

    /**
     * Invoke to stop the player.
     *
     * @param notify
     */
    public void stop(boolean notify) {

        try {
            SimpleExoPlayer exo = exoPlayer;

            if (exo != null && !released) {
                setPlayWhenReady(false, false);
                exo.stop(false);
            }
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().warn(VideoPlayer.logTag, Util.concatenate("Exception (33): ", ex.getMessage()));
        }
        // The stop event is sent even when no player exists or it was already released. The
        // surface reference is cleared in every case.
        if (notify) Util.sendEventNotification(new UVPEvent(this.playerId, 12, 6));
        this.surface = null;
    }

    /**
     * Stores the video ad and marks it as played.
     */
    public void setVideoAd(VideoAd videoAd) {

        VideoData vd = Util.getVideoData(this.playerId);
        if (vd != null) {
            vd.setVideoAd(Util.getInternalMethodKeyTag(), videoAd);
        }

        // The ad is marked played even when no VideoData exists for this player.
        if (videoAd != null) {
            videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
        }
    }

    /**
     * Applies the playback parameters to the Exoplayer instance.
     */
    public void setPlaybackParameters(final PlaybackParameters mlt) {

        SimpleExoPlayer exo = exoPlayer;

        if (exo != null && !released) {
            exo.setPlaybackParameters(mlt);
        }
    }

    /**
     * Selects the track of the given type (1 audio, 2 video, 3 caption).
     *
     * @param type
     * @param trackIndex
     * @param doFormatCheck
     */
    public void setSelectedTrack(int type, int trackIndex, boolean doFormatCheck) {

        if (this.exoPlayer == null) return;

        MappingTrackSelector.MappedTrackInfo trackGroups;

        // In every case counter runs across all groups and tracks and counts only formats that
        // pass the type and decoder checks, so trackIndex indexes that filtered list. Caption
        // formats skip the decoder check.
        switch (type) {
            case 1: // Audio

                trackGroups = this.trackSelector.getCurrentMappedTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.getRendererCount(), counter = -1; a < al; a++) {

                        TrackGroupArray tg = trackGroups.getTrackGroups(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            TrackGroup track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    Format format = track.getFormat(c);

                                    if (format != null && Util.isAudioMimeType(format.sampleMimeType)) {

                                        if (!Util.isDecoderAvailable(format.sampleMimeType))
                                            continue;

                                        // A negative trackIndex selects the first matching format
                                        // and passes a null format to applyTrackOverride.
                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                // The override goes to the first renderer of the
                                                // requested type, with b (the track's position in
                                                // tg) rather than the format index c. If no such
                                                // renderer exists the search goes on, but no later
                                                // format can match trackIndex again.
                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 1) {
                                                        applyTrackOverride(1, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 1) {
                                                applyTrackOverride(1, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }
                                    }

                                } catch (Exception eee) {
                                    // A failure on one format is logged only in debug mode, and
                                    // the search continues with the next format.
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (29): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }

                break;
            case 2: // Video

                trackGroups = this.trackSelector.getCurrentMappedTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.getRendererCount(), counter = -1; a < al; a++) {

                        TrackGroupArray tg = trackGroups.getTrackGroups(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            TrackGroup track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    Format format = track.getFormat(c);

                                    if (format != null) {

                                        if (!Util.isVideoMimeType(format.sampleMimeType))
                                            continue;

                                        if (!Util.isDecoderAvailable(format.sampleMimeType))
                                            continue;

                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 2) {
                                                        applyTrackOverride(2, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 2) {
                                                applyTrackOverride(2, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }

                                    }

                                } catch (Exception eee) {
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (28): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }
                break;
            case 3: // Caption

                trackGroups = this.trackSelector.getCurrentMappedTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.getRendererCount(), counter = -1; a < al; a++) {

                        TrackGroupArray tg = trackGroups.getTrackGroups(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            TrackGroup track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    Format format = track.getFormat(c);

                                    if (format != null && Util.isCaptionMimeType(playerId, format.sampleMimeType)) {

                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 3) {
                                                        applyTrackOverride(3, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 3) {
                                                applyTrackOverride(3, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }

                                    }

                                } catch (Exception eee) {
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (27): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    public final synchronized boolean tryAutoReload() throws Exception {
        // Returns true without reloading when the main playback thread for this player is not
        // active.
        if (!Util.isThreadActive(this.playerId, Util.concatenate("mainPlayback_", this.playerId))) {
            return true;
        } else {
            // The restart position stays 0 for live streams, which seek to the live edge instead.
            // A negative stored position falls back to the current position.
            long restartPosition = 0L;
            boolean playWhenReady = false;
            VideoData videoData = null;
            if (this.exoPlayer != null && !this.released) {
                playWhenReady = this.exoPlayer.getPlayWhenReady();
                videoData = Util.getVideoData(this.playerId);
                if (videoData != null && !videoData.getLiveFlag()) {
                    restartPosition = Util.getPlayerPosition(this.playerId);
                    if (restartPosition < 0L) {
                        restartPosition = this.getCurrentPosition();
                    }
                }
            }

            // At most two reload attempts per call.
            for(int count = 0; count < 2; ++count) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(LOG_TAG, "Reloading Renderers");
                }

                // Checked on every attempt because an earlier attempt may have released the
                // player. videoData is non-null only if the player existed and was not released on
                // entry.
                if (this.exoPlayer == null || this.released || videoData == null) {
                    return false;
                }

                try {
                    long now = System.currentTimeMillis();
                    // Stop retrying once the retry interval has passed since the first attempt
                    if (this.discontinuityTime == -1L) {
                        this.discontinuityTime = now;
                    } else {
                        Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", this.playerId));
                        if (retryInterval != null) {
                            long interval = (Integer)retryInterval * 1000;
                            if (now - this.discontinuityTime > interval) {
                                return false;
                            }
                        }
                    }

                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(LOG_TAG, "*** Reload Renderers");
                    }

                    if (!this.released) {
                        this.setPlayWhenReady(false, false);
                    }

                    Util.incrementAutoReloadCount(this.playerId);
                    UVPEvent event = new UVPEvent(this.playerId, 19);
                    // Taken from the old instance before release() so it can be handed to the new
                    // instance through P0 below.
                    PlaybackParameters trackList = this.exoPlayer.getPlaybackParameters();
                    Util.sendEventNotification(event);
                    this.cdnName = null;
                    this.release();
                    // Live streams always resume playing after a reload, whatever value was
                    // captured before.
                    if (videoData.getLiveFlag()) {
                        playWhenReady = true;
                    }

                    Util.delay(500L);
                    this.createExoPlayer();
                    // A null media source does not end the call. The attempt falls through to the
                    // backoff and the loop tries again.
                    if ((this.mediaSource2 = this.buildMediaSource(videoData)) != null) {
                        this.updatePlaybackStateFlags(false);
                        if (!this.released) {
                            // Playback is held off while the track list and seek are applied. The
                            // captured playWhenReady is applied only after updateBuffering.
                            this.setPlayWhenReady(false, false);
                            this.exoPlayer.setPlaybackParameters(trackList);
                            if (videoData.getLiveFlag()) {
                                this.seekToLiveEdgeOrStart();
                            } else {
                                if (restartPosition < 0L) {
                                    restartPosition = 0L;
                                }

                                this.seekTo2(restartPosition);
                            }
                        }

                        this.updateBuffering(false, playWhenReady);
                        if (!this.released) {
                            this.setPlayWhenReady(playWhenReady, false);
                        }

                        return true;
                    }
                } catch (Exception ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (25): ", ex.getMessage()));
                    }
                }

                // Failed attempts back off by (count + 1) * 5000 ms: 5000 ms after the first and
                // 10000 ms after the second. The wait also runs after the last attempt, before
                // false is returned.
                Util.delay((long)((count + 1) * 500 * 10));
            }

            return false;
        }
    }

    public static final String LOG_TAG = VideoPlayer.class.getName();
    public int playbackState2;
    public RenderersFactory playerComponent;
    public long lastBufferingTime;
    public long lastUpdateTime;
    public long lastProgressTime;

    public final void setPlaybackState(final int state) {
        boolean sendEvents = true;
        // Once end processing or playback-done is flagged, every state change is ignored,
        // including counters and events.
        boolean processEnd = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId)) != null && (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId));
        boolean playbackDone = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", this.playerId)) != null && (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", this.playerId));
        if (processEnd || playbackDone) {
            return;
        }

        if (this.playbackState2 != state) {
            switch(state) {
                case 1:
                case 2:
                    // States 1 and 2 are both treated as buffering. The guard makes each buffering
                    // episode count once: metadata 421 rises by one per episode, and 409 is zeroed
                    // until ready state 3 fills in the elapsed time.
                    if (!this.buffering && !this.loadPending) {
                        this.buffering = true;
                        this.lastBufferingTime = this.accumulatedTime = System.currentTimeMillis();
                        VideoData videoData2 = Util.getVideoData(this.playerId);
                        if (videoData2 != null) {
                            Long videoData3 = (Long)videoData2.getMetadata(421);
                            if (videoData3 == null) {
                                videoData2.setMetadata(Util.getInternalMethodKeyTag(), 421, (long)1);
                            } else {
                                videoData2.setMetadata(Util.getInternalMethodKeyTag(), 421, videoData3 + 1);
                            }

                            videoData2.setMetadata(Util.getInternalMethodKeyTag(), 409, 0L);
                        }

                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 1));
                        this.isBuffering = false;
                        // A move between states 1 and 2 keeps the original bufferingStartTime.
                        if (this.playbackState2 != 1 && this.playbackState2 != 2) {
                            this.bufferingStartTime = System.currentTimeMillis();
                        }
                    }
                    // The state is recorded even when the guard skipped the buffering bookkeeping.
                    this.playbackState2 = state;
                    break;
                case 3:
                    this.playbackState2 = state;
                    VideoData videoData4 = Util.getVideoData(this.playerId);
                    // Elapsed times are written only while a buffering episode is open. For
                    // example, buffering starting at 10000 ms and ready arriving at 12500 ms gives
                    // 409 = 2500.
                    if (this.buffering) {
                        this.loadPending = false;
                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 2));
                        if (videoData4 != null) {
                            videoData4.setMetadata(Util.getInternalMethodKeyTag(), 409, System.currentTimeMillis() - this.accumulatedTime);
                            if (this.bufferingStartTime > -1L) {
                                videoData4.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - this.bufferingStartTime);
                            }
                        }
                    }

                    // -1 means no buffering episode is open, and the check above relies on that
                    // value.
                    this.bufferingStartTime = -1L;
                    this.buffering = false;
                    // The load time key is removed on the first ready state, so the first-frame
                    // time is logged once per load.
                    Long loadTimev = (Long)ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", this.playerId));
                    if (loadTimev != null) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", this.playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Processing Time (First Frame): ", System.currentTimeMillis() - loadTimev, " mSecs"));
                        }
                    }

                    ObjectStore.getInstance().remove(Util.concatenate("trackSelected_", this.playerId));
                    break;
                case 4:
                    this.playbackState2 = state;
                    this.onProcessEnd();
                    // The ended state is handled by onPlaybackEnded, so no state-change event is
                    // sent for it.
                    sendEvents = false;
                    break;
                default:
                    break;
            }

            VideoData videoData = Util.getVideoData(this.playerId);
            if (videoData != null) {
                // Incremented on every change of state, whatever the new value, not only on
                // buffering.
                Long bufferCount = (Long)videoData.getMetadata(404);
                if (bufferCount == null) {
                    bufferCount = 0L;
                }
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 404, bufferCount + 1L);
            }

            if (sendEvents) {
                UVPEvent bufferCount2 = new UVPEvent(this.playerId, 14);
                bufferCount2.setData(Util.getInternalMethodKeyTag(), () -> boxPlaybackState(state));
                Util.sendEventNotification(bufferCount2);
            }
        } else if (state == 2 || state == 1) {
            this.checkBufferingTimeout();
        }
    }

    public final void notifyTracksAvailable() {
        // Fires once per player, because isStarted stays true afterwards. It waits until at least
        // one track of kind 2 or 1 exists.
        if (this.videoData != null && !this.isStarted && (this.getTrackCount(2, this.videoData.getLiveFlag()) > 0 || this.getTrackCount(1, this.videoData.getLiveFlag()) > 0)) {
            Util.sendEventNotification(new UVPEvent(this.playerId, 20, 8));
            this.isStarted = true;
        }

    }

    /**
     * Every call also sets autoPlayEnabled.
     */
    public final long sendProgressEvent(VideoData videoData, int width) {
        this.notifyTracksAvailable();
        this.autoPlayEnabled = true;
        return Util.sendProgressEvent(this.lastEvent, videoData, width, this.bufferStartTime);
    }

    public final void sendAdQuartileEvents(VideoData videoData) {
        // Requires ad content with tracking, and metadata 605 present and above zero.
        if (videoData.getAdFlag() && videoData.getVideoAd() != null) {
            VideoAdTracking TOTAL_OBJECTS = videoData.getVideoAd().getTracking();
            if (TOTAL_OBJECTS != null && videoData.getMetadata(605) != null) {
                long percent = (Long)videoData.getMetadata(605);
                if (percent > 0L && videoData.getMetadata(602) != null) {
                    long quartile = (Long)videoData.getMetadata(602);
                    double position = percent;
                    // 4 = third quartile, 3 = midpoint, 2 = first quartile
                    int quartileIndex;
                    // Only the highest quartile reached is chosen. With 605 = 100: a 602 of 60 is
                    // at least 50 and picks 3, 80 picks 4, 30 picks 2, and 10 picks -1. A call
                    // that lands past a quartile whose URLs were never sent skips those URLs.
                    if ((double)quartile >= (double)3.0F * position / (double)4.0F) {
                        quartileIndex = 4;
                    } else if ((double)quartile >= position / (double)2.0F) {
                        quartileIndex = 3;
                    } else if ((double)quartile >= position * (double)1.0F / (double)4.0F) {
                        quartileIndex = 2;
                    } else {
                        quartileIndex = -1;
                    }

                    int SIZE = quartileIndex;
                    if (TOTAL_OBJECTS.getUrls(SIZE) != null) {
                        boolean monitor = false;
                        Iterator iterator = TOTAL_OBJECTS.getUrls(SIZE).iterator();

                        while(iterator.hasNext()) {
                            String url = (String)iterator.next();
                            UVPEvent monitor2 = new UVPEvent(this.playerId, 5);
                            monitor2.setData(Util.getInternalMethodKeyTag(), () -> passThroughKey(url));
                            Util.sendEventNotification(monitor2);
                            monitor = true;
                        }

                        // Clearing the list makes each quartile's tracking URLs fire once. The
                        // quartile event follows only when at least one URL was sent.
                        TOTAL_OBJECTS.getUrls(SIZE).clear();
                        if (monitor) {
                            switch(SIZE) {
                                case 2:
                                    Util.sendAdQuartileEvent(this.playerId, 16);
                                    break;
                                case 3:
                                    Util.sendAdQuartileEvent(this.playerId, 17);
                                    break;
                                case 4:
                                    Util.sendAdQuartileEvent(this.playerId, 18);
                            }
                        }
                    }
                }
            }
        }

    }

    public final void sendStatisticData(VideoData videoData) {
        // Statistics are built only while event 36 has subscribers. Each value is copied only when
        // present and above zero. An absent or zero value leaves the matching field of stats
        // untouched.
        if (EventDistributor.getInstance().hasSubscribers(36, true)) {
            StatisticData stats = Util.getStatisticData();
            if (videoData.getMetadata(403) != null) {
                long bufferCount = (Long)videoData.getMetadata(403);
                if (bufferCount > 0L) {
                    stats.setMetadata(4, bufferCount);
                }
            }

            if (videoData.getMetadata(406) != null) {
                long bufferDuration = (Long)videoData.getMetadata(406);
                if (bufferDuration > 0L) {
                    stats.setMetadata(5, bufferDuration);
                }
            }

            if (videoData.getMetadata(1000) != null) {
                long bufferFrequency = (Long)videoData.getMetadata(1000);
                if (bufferFrequency > 0L) {
                    stats.setMetadata(6, bufferFrequency);
                }
            }

            long audioDuration;
            if (videoData.getMetadata(421) != null) {
                audioDuration = (Long)videoData.getMetadata(421);
                if (audioDuration > 0L) {
                    stats.setMetadata(7, audioDuration);
                }
            }

            if (videoData.getMetadata(411) != null) {
                audioDuration = (Long)videoData.getMetadata(411);
                if (audioDuration > 0L) {
                    stats.setMetadata(9, audioDuration);
                }
            }

            if (videoData.getMetadata(609) != null) {
                int value = (Integer)videoData.getMetadata(609);
                if (value > 0) {
                    stats.setMetadata(10, value);
                }
            }

            UVPEvent event = new UVPEvent(this.playerId, 36);
            event.setData(Util.getInternalMethodKeyTag(), () -> passStatisticData(stats));
            Util.sendEventNotification(event);
        }

    }

    /**
     * One rendition entry of the list stored under UVP.renditionManifest_. The bitrate stays -1
     * until set. onLoadError matches entries to failed loads by URL prefix.
     */
    public static class Playlist {
        public final String url;
        public long bitrate;
        public boolean blacklisted;

        public String getUrl() {
            return url;
        }
        public long getBitrate() {
            return bitrate;
        }
        public boolean isBlacklisted() {
            return blacklisted;
        }
        public void setBlacklisted(boolean blacklisted) {
            this.blacklisted = blacklisted;
        }
        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }
        public Playlist(String url) {
            this.bitrate = -1L;
            this.blacklisted = false;
            this.url = url;
        }
    }

    /**
     * One listener serves all the player callback interfaces. The static helpers return their
     * argument or a constant unchanged, so they can feed the CustomData lambdas attached to
     * events.
     */
    public final class PlayerEventListener implements Player.EventListener, BandwidthMeter.EventListener, VideoListener, AudioListener, DefaultDrmSessionEventListener, AudioRendererEventListener, TextOutput, MetadataOutput, VideoRendererEventListener, MediaSourceEventListener, AnalyticsListener {

        public static ClosedCaptionCue toClosedCaptionCue(List list) {
            return new ClosedCaptionCue(list);
        }

        public static Boolean asTrueFlag() {
            return Boolean.TRUE;
        }

        public static Boolean asFalseFlag() {
            return Boolean.FALSE;
        }

        public static String asMediaPeriodCreated() {
            return "onMediaPeriodCreated";
        }

        public static String asMediaPeriodReleased() {
            return "onMediaPeriodReleased";
        }

        public static String asMediaLoadStarted() {
            return "onReadingStarted";
        }

        public static Integer boxIndex(int index) {
            return index;
        }

        public static Integer boxInt(int value) {
            return value;
        }

        public static Integer boxResponseCode(int responseCode) {
            return responseCode;
        }

        public static String getCreateEventName() {
            return "CREATE";
        }

        public static String getReleaseEventName() {
            return "RELEASE";
        }

        public static ID3Metadata asId3Data(ID3Metadata data) {
            return data;
        }

        public static ID3Metadata asId3Block(ID3Metadata block) {
            return block;
        }

        public static ID3Metadata asId3Tag(ID3Metadata tag) {
            return tag;
        }

        public static ID3Metadata asId3Frame(ID3Metadata frame) {
            return frame;
        }

        public static ID3Metadata asId3Info(ID3Metadata info) {
            return info;
        }

        public static ID3Metadata asId3Item(ID3Metadata item) {
            return item;
        }

        public static ID3Metadata asId3Entry(ID3Metadata entry) {
            return entry;
        }

        public static ID3Metadata asId3Record(ID3Metadata record) {
            return record;
        }

        public static String getReadEventName() {
            return "READ";
        }

        public static TrackFormat asTrackFormat(TrackFormat format) {
            return format;
        }

        public static Boolean getTrueFlag() {
            return Boolean.TRUE;
        }

        public static Boolean getFalseFlag() {
            return Boolean.FALSE;
        }

        public static VideoDimension asVideoDimension(VideoDimension dimension) {
            return dimension;
        }

        public static Long boxLong(long value) {
            return value;
        }

        @Override
        public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float speed) {
            AnalyticsListener.super.onVolumeChanged(eventTime, speed);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            handlePlayerError(error);
        }

        /**
         * Every load error is reported as a warning or exception with code 52, or with -1 outside
         * the main branch. Nothing is reported when there is no video data or playback is offline.
         */
        public final void onLoadError(IOException ex, MediaSourceEventListener.LoadEventInfo dataSpec, MediaSourceEventListener.MediaLoadData trackType) {
            VideoData videoData = Util.getVideoData(VideoPlayer.this.playerId);
            if (videoData == null) {
                return;
            }

            if (videoData.isOfflinePlayback()) {
                return;
            }

            // Only errors whose trackType.c is null go through the blacklisting and reload checks.
            // All others end as a non-critical warning.
            if (trackType != null && dataSpec != null && trackType.trackFormat == null) {
                Uri uri = dataSpec.uri;
                Exception cause = null;
                String url = null;
                if (uri != null) {
                    url = uri.toString();
                }

                // Blacklisting applies only to content types 0 and 1. The first playlist whose URL
                // is a prefix of the failed URL is blacklisted, and the warning is raised only
                // when that playlist changes from not blacklisted.
                if (url != null && (videoData.getContentType() == 1 || videoData.getContentType() == 0)) {
                    final ObjectStore objectStore = ObjectStore.getInstance();
                    Object manifest = objectStore.get(Util.concatenate("UVP.renditionManifest_", VideoPlayer.this.playerId));
                    if (manifest != null) {
                        List<Playlist> playlists = (List<Playlist>) manifest;
                        // Blacklist the rendition the failed load belongs to
                        for (Playlist playlist : playlists) {
                            if (!url.startsWith(playlist.getUrl())) {
                                continue;
                            }

                            if (!playlist.isBlacklisted()) {
                                RenditionsUnavailableException warning = new RenditionsUnavailableException("Playback Error", ex);
                                PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", "Renditions Blacklisted", warning, 52);
                            }

                            playlist.setBlacklisted(true);
                            break;
                        }

                        int blacklistedCount = 0;
                        for (Playlist playlist : playlists) {
                            if (playlist.isBlacklisted()) {
                                ++blacklistedCount;
                            }
                        }

                        // When every rendition is blacklisted, an exception is raised and the
                        // method returns if any of these holds: a buffering timeout above -1 is
                        // set, auto reload is on, or a network connection exists. Otherwise only a
                        // warning is raised and the reload checks below still run.
                        if (playlists.size() > 0 && playlists.size() == blacklistedCount) {
                            Object bufferingTimeout = objectStore.get(Util.concatenate("UVP.bufferingTimeout_", VideoPlayer.this.playerId));
                            boolean blacklisted = bufferingTimeout != null && (Long) bufferingTimeout > -1L;
                            if (!blacklisted) {
                                Object autoReload = objectStore.get(Util.concatenate("UVP.autoReload_", VideoPlayer.this.playerId));
                                blacklisted = autoReload != null && (Boolean) autoReload;
                            }

                            if (!blacklisted) {
                                blacklisted = Util.hasNetworkConnection(VideoPlayer.this.playerId);
                            }

                            if (blacklisted) {
                                PlaybackManager.getInstance().setException(VideoPlayer.this.playerId, "Playback Error", "All Renditions Blacklisted", new RenditionsUnavailableException("Playback Error", ex), 52);
                                return;
                            }

                            PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", "All Renditions Blacklisted", new RenditionsUnavailableException("Playback Error", ex), 52);
                        }
                    }
                }

                boolean reload = false;
                try {
                    if (ex instanceof HttpDataSource.HttpDataSourceException || Util.isNestedException(ex, HttpDataSource.HttpDataSourceException.class)) {
                        VideoPlayer.setLoadErrorFlag(VideoPlayer.this, true);
                        IOException httpException;
                        if (ex instanceof HttpDataSource.InvalidResponseCodeException) {
                            httpException = ex;
                        } else if (Util.isNestedException(ex, HttpDataSource.InvalidResponseCodeException.class)) {
                            httpException = (HttpDataSource.InvalidResponseCodeException)Util.getNestedException(ex, HttpDataSource.InvalidResponseCodeException.class);
                        } else if (Util.isNestedException(ex, HttpDataSource.HttpDataSourceException.class)) {
                            httpException = (HttpDataSource.HttpDataSourceException)Util.getNestedException(ex, HttpDataSource.HttpDataSourceException.class);
                        } else {
                            httpException = null;
                        }

                        if (httpException != null) {
                            if (httpException instanceof HttpDataSource.InvalidResponseCodeException) {
                                int httpResponseCode = ((HttpDataSource.InvalidResponseCodeException)httpException).responseCode;
                                // A live stream whose response code is accepted by
                                // continuePlaybackResponse ends with a warning that carries the
                                // HTTP code, skipping the reload checks.
                                if (Util.continuePlaybackResponse(VideoPlayer.this.playerId, httpResponseCode) && videoData.getLiveFlag()) {
                                    HashMap props = new HashMap();
                                    props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> boxResponseCode(httpResponseCode));
                                    UVPException exception = new PlaybackException(ex.getMessage(), ex);
                                    ExceptionProperties properties = new ExceptionProperties();
                                    properties.setCritical(false);
                                    properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, props, dataSpec, trackType));
                                    exception.setExceptionProperties(properties);
                                    PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", ex.getMessage(), exception, 52);
                                    return;
                                }

                                reload = !Util.isReloadResponse(VideoPlayer.this.playerId, httpResponseCode);
                            } else {
                                reload = true;
                            }
                        } else {
                            // Without an HTTP response exception, reload depends only on finding a
                            // nested network cause. The cause itself is not reported further.
                            if (ex instanceof UnknownHostException) {
                                cause = ex;
                            } else if (Util.isNestedException(ex, UnknownHostException.class)) {
                                cause = (UnknownHostException)Util.getNestedException(ex, UnknownHostException.class);
                            } else if (Util.isNestedException(ex, ConnectException.class)) {
                                cause = (ConnectException)Util.getNestedException(ex, ConnectException.class);
                            } else if (Util.isNestedException(ex, ProtocolException.class)) {
                                cause = (ProtocolException)Util.getNestedException(ex, ProtocolException.class);
                            } else if (Util.isNestedException(ex, IOException.class)) {
                                cause = (IOException)Util.getNestedException(ex, IOException.class);
                            }

                            reload = cause != null;
                        }

                        // Escalation also needs a prepared player. When a top-level manifest URL
                        // is stored, the failed URL must also equal it.
                        reload &= VideoPlayer.isPrepared(VideoPlayer.this);
                        Object topLevel = ObjectStore.getInstance().get(Util.concatenate("UVP.topLevelManifest_", VideoPlayer.this.playerId));
                        if (topLevel != null) {
                            reload = reload && topLevel.equals(url);
                        }
                    } else {
                        reload = false;
                    }
                } catch (Exception e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(VideoPlayer.LOG_TAG, Util.concatenate("Exception (151): ", ex.getMessage()));
                    }
                }

                // Metadata 1000 must be below 500 to escalate: 499 allows it and 500 blocks it. An
                // absent value sets no limit.
                if (videoData.getMetadata(1000) != null) {
                    reload = reload && (Long)videoData.getMetadata(1000) < 500L;
                }

                UVPException exception = new PlaybackException(ex.getMessage(), ex);
                ExceptionProperties properties = new ExceptionProperties();
                // reload decides both the critical flag and whether an exception or only a warning
                // is raised.
                properties.setCritical(reload);
                properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, new HashMap<>(), dataSpec, trackType));
                exception.setExceptionProperties(properties);
                PlaybackManager instance = PlaybackManager.getInstance();
                String playerId = VideoPlayer.this.playerId;
                String message = ex.getMessage();
                if (reload) {
                    instance.setException(playerId, "Playback Error", message, exception, 52);
                } else {
                    instance.setWarning(playerId, "Playback Error", message, exception, 52);
                }
            } else {
                UVPException exception = new PlaybackException(ex.getMessage(), ex);
                ExceptionProperties properties = new ExceptionProperties();
                properties.setCritical(false);
                properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, new HashMap<>(), dataSpec, trackType));
                exception.setExceptionProperties(properties);
                PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", ex.getMessage(), exception, -1);
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(VideoPlayer.LOG_TAG, Util.concatenate("Load Error: ", ex.getMessage()));
            }

        }

        @Override
        public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long durationMs) {
            AnalyticsListener.super.onDecoderInitialized(eventTime, trackType, decoderName, durationMs);
        }

        @Override
        public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters counters) {
            AnalyticsListener.super.onDecoderEnabled(eventTime, trackType, counters);
        }

        /**
         * Logging happens before any state check, so errors are logged even after an error was
         * already reported. Nothing else runs if there is no player, an error is already reported,
         * or no VideoData exists for this player.
         */
        public final void handlePlayerError(ExoPlaybackException playbackError) {
            String stackTrace = Util.getCallStack(playbackError);
            boolean reset = false;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("PlayerError: ", playbackError.getMessage(), ",", playbackError.type, ",", stackTrace));
            }
            if (UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("error", Util.concatenate("PlayerException:", playbackError.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(VideoPlayer.getPlayerId(VideoPlayer.this)), "]->", stackTrace));
            }
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                // This check runs before the VideoData and preparation checks, so unsupported
                // media reloads even before the player is prepared.
                if (handleUnsupportedMedia(playbackError)) {
                    return;
                }
                VideoData data = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                if (data != null) {
                    boolean isLive = data.getLiveFlag();
                    boolean isOffline = data.isOfflinePlayback();
                    // Streamed content that is not yet prepared drops the error here: no reset and
                    // no report. Offline playback always continues to the type checks.
                    if (!VideoPlayer.isPrepared(VideoPlayer.this) && !isOffline) {
                        return;
                    }
                    // Type 1 resets only for the two cause types below. Any other type 1 cause
                    // falls through to reportError.
                    if (playbackError.type == 1) {
                        Exception cause = playbackError.getRendererException();
                        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                            boolean isParseError = ((MediaCodecRenderer.DecoderInitializationException) cause).getCause() instanceof MediaCodecUtil.DecoderQueryException;
                            reset = true;
                        } else if (cause instanceof SubtitleDecoderException) {
                            // The reset then starts without a player source and without the stored
                            // caption language for this player.
                            VideoPlayer.setPlayerSource(VideoPlayer.this, null);
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                            reset = true;
                        }
                    } else if (playbackError.type == 2) {
                        reset = true;
                    } else if (playbackError.type == 0) {
                        if (!isLive || !Util.isNestedException(playbackError, BehindLiveWindowException.class)) {
                            // This returns, so a type 0 error outside the live nested-exception
                            // case never reaches reset or reportError. It is recorded only through
                            // PlaybackManager with code 52.
                            PlaybackManager.getInstance().setException(VideoPlayer.getPlayerId(VideoPlayer.this), "Playback Error", playbackError.getMessage(), new PlaybackException("Playback Error", playbackError), 52);
                            return;
                        }
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (19): ", playbackError.getMessage(), " for Player: ", VideoPlayer.getPlayerId(VideoPlayer.this), ", URL: ", Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)) != null ? Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)).getContentUri() : ""));
                        }
                        reset = true;
                    } else if (isLive && Util.isNestedException(playbackError, BehindLiveWindowException.class)) {
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (19): ", playbackError.getMessage(), " for Player: ", VideoPlayer.getPlayerId(VideoPlayer.this), ", URL: ", Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)) != null ? Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)).getContentUri() : ""));
                        }
                        reset = true;
                    }
                    // The reported flag is checked again. If it is already set, the error is
                    // passed to reportError instead of resetting.
                    if (reset && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                        VideoPlayer.this.resetPlayer();
                    } else {
                        VideoPlayer.reportError(VideoPlayer.this, playbackError);
                    }
                }
            }
        }

        /**
         * The first-frame callback. It does nothing after an error is reported. The event 12/22 is
         * sent only while the play-when-ready flag is set, and the flag is cleared so it is sent
         * once.
         */
        @Override
        public void onRenderedFirstFrame() {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                clearSurfaceBackground();
                VideoPlayer.setStartRequested(VideoPlayer.this, false);
                if (VideoPlayer.isPlayWhenReady(VideoPlayer.this)) {
                    Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 12, 22));
                    VideoPlayer.setPlayWhenReadyFlag(VideoPlayer.this, false);
                }
                long startPlaybackTime = System.currentTimeMillis();
                VideoData vd = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                if (vd != null) {
                    // Metadata 409 is the time since the last load start. For example, a load
                    // start at 10,000 ms and a frame at 12,500 ms store 2,500. The load start is
                    // then moved to now, so the next 409 is measured from this frame.
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 409, startPlaybackTime - VideoPlayer.getLoadStartMillis(VideoPlayer.this));
                    // Metadata 418 is written only once, measured from the PlaybackManager start
                    // time for this player.
                    if (vd.getMetadata(418) == null) {
                        vd.setMetadata(Util.getInternalMethodKeyTag(), 418, startPlaybackTime - PlaybackManager.getInstance().getStartTime(VideoPlayer.getPlayerId(VideoPlayer.this)));
                    }
                }
                VideoPlayer.setLoadStartMillis(VideoPlayer.this, startPlaybackTime);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(VideoPlayer.getLogTag(), "First Frame Rendered");
                }
                // This block runs only while seekPending is false. Setting it to true at the end
                // makes later calls skip it while the flag stays set.
                if (!VideoPlayer.isSeekPending(VideoPlayer.this)) {
                    if (VideoPlayer.isResourceReset(VideoPlayer.this)) {
                        Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 6, 2));
                        VideoPlayer.setResourceReset(VideoPlayer.this, false);
                        VideoPlayer.setStartRequested(VideoPlayer.this, false);
                        // A negative session start is never turned into metadata 423.
                        if (vd != null && VideoPlayer.getSessionStartMillis(VideoPlayer.this) > -1L) {
                            vd.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - VideoPlayer.getSessionStartMillis(VideoPlayer.this));
                        }
                    }
                    UVPEvent closedCaptionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 8, 23);
                    Set<TrackFormat> closedCaptionFormats = new HashSet<>();
                    // The track count is read again on every pass. A track whose format lookup
                    // throws is skipped with warning 53. The Set collapses duplicate formats.
                    for (int captionCnt = 0; captionCnt < UVPAPI.getInstance().getClosedCaptionTrackCount(VideoPlayer.getPlayerId(VideoPlayer.this)); captionCnt++) {
                        try {
                            closedCaptionFormats.add(UVPAPI.getInstance().getClosedCaptionTrackFormat(VideoPlayer.getPlayerId(VideoPlayer.this), captionCnt));
                        } catch (UVPAPIException e) {
                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Closed Caption Error", e.getMessage(), new PlaybackException("Closed Caption Error", e), 53);
                        }
                    }
                    closedCaptionEvent.setDataSet(Collections.unmodifiableSet(closedCaptionFormats));
                    Util.sendEventNotification(closedCaptionEvent);
                    Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 6, 27));
                    VideoPlayer.setSeekPending(VideoPlayer.this, true);
                }
            }
        }

        @Override
        public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int value) {
            AnalyticsListener.super.onAudioSessionId(eventTime, value);
        }

        /**
         * Returns false unless a MergingMediaSource.IllegalMergeException is nested in the error. Otherwise it records warning 52,
         * clears the caption URI for the content URL, drops the player source and reloads.
         * Returning true tells the caller to stop handling the error.
         */
        public final boolean handleUnsupportedMedia(ExoPlaybackException playbackError) {
            if (!Util.isNestedException(playbackError, MergingMediaSource.IllegalMergeException.class)) {
                return false;
            }
            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "UnSupported Media", playbackError.getMessage(), playbackError, 52);
            VideoPlayer.getVideoData(VideoPlayer.this).setClosedCaptionUri(Util.getInternalMethodKeyTag(), VideoPlayer.getContentUrl(VideoPlayer.this), null);
            VideoPlayer.setPlayerSource(VideoPlayer.this, null);
            Util.incrementAutoReloadCount(VideoPlayer.getPlayerId(VideoPlayer.this));
            VideoPlayer.reload(VideoPlayer.this);
            return true;
        }

        /**
         * Cues are forwarded only while a caption language is stored for this player. A non-empty
         * list is merged into a single cue that takes its layout fields from the first cue. A null
         * or empty list is sent unchanged.
         */
        @Override
        public void onCues(List<Cue> cues) {
            List<Cue> chunks = cues;
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                if (ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", VideoPlayer.getPlayerId(VideoPlayer.this))) != null) {
                    if (chunks != null && chunks.size() >= 1) {
                        chunks = new ArrayList<>();
                        Cue firstTextBlock = null;
                        StringBuilder text = new StringBuilder();
                        for (Cue textBlock : cues) {
                            if (firstTextBlock == null) {
                                firstTextBlock = textBlock;
                            }
                            // The separator goes only between entries. For example, "Hello" and
                            // "World" become "Hello\r\nWorld", and trim then strips outer
                            // whitespace.
                            if (text.length() > 0) {
                                text.append("\r\n");
                            }
                            text.append(textBlock.text);
                        }
                        if (firstTextBlock != null) {
                            chunks.add(new Cue(text.toString().trim(), firstTextBlock.textAlignment, firstTextBlock.line, firstTextBlock.lineType, firstTextBlock.lineAnchor, firstTextBlock.position, firstTextBlock.positionAnchor, firstTextBlock.size, firstTextBlock.windowColorSet, firstTextBlock.windowColor));
                        }
                    }
                    UVPEvent captionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 8, 7);
                    // The lambda needs an effectively final variable, and chunks was reassigned
                    // above.
                    final List<Cue> list = chunks;
                    captionEvent.setData(Util.getInternalMethodKeyTag(), () -> toClosedCaptionCue(list));
                    Util.sendEventNotification(captionEvent);
                }
            }
        }

        @Override
        public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData loadData) {
            AnalyticsListener.super.onDownstreamFormatChanged(eventTime, loadData);
        }

        /**
         * Synchronized on the listener, so two decoder retries cannot interleave. Retries are
         * refused before preparation and once the retry count exceeds two.
         */
        public synchronized boolean retryAfterDecoderError(boolean recreate, Exception e) {
            if (!VideoPlayer.isPrepared(VideoPlayer.this)) {
                return false;
            }
            if (VideoPlayer.this.errorCount > 2) {
                return false;
            }
            VideoPlayer.incrementRetryCount(VideoPlayer.this);
            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Decoder Error", e.getMessage(), new PlaybackDecoderException("Decoder Error", e), 56);
            try {
                // When there is no usable player, the previous play state defaults to playing.
                boolean wasPlaying = VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)
                        ? VideoPlayer.getExoPlayer(VideoPlayer.this).getPlayWhenReady() : true;
                VideoData vd = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                long lastPlaybackTime = vd.getPlayerPosition();
                Util.setPlayerPosition(VideoPlayer.getPlayerId(VideoPlayer.this), lastPlaybackTime);
                // The position is saved before release. The 500 ms pause comes before the new
                // player is created.
                VideoPlayer.this.release();
                Util.delay(500L);
                VideoPlayer.this.createExoPlayer();
                if (recreate) {
                    VideoPlayer.checkReady(VideoPlayer.this);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // On the first non-recreate retry the current time is stored via
                    // setLastSeekPosition. Later retries compare against that timestamp.
                    if (VideoPlayer.getLastSeekPosition(VideoPlayer.this) == -1L) {
                        VideoPlayer.setLastSeekPosition(VideoPlayer.this, currentTime);
                    } else {
                        Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        if (retryInterval != null) {
                            // retryInterval is in seconds and must be an Integer. For example, 30
                            // gives 30,000 ms. The product is computed in int arithmetic before
                            // widening, so values above 2,147,483 overflow. When the interval is
                            // exceeded this returns false after the player has already been
                            // recreated.
                            long retryIntervalMillis = ((Integer) retryInterval).intValue() * 1000;
                            if (currentTime - VideoPlayer.getLastSeekPosition(VideoPlayer.this) > retryIntervalMillis) {
                                return false;
                            }
                        }
                    }
                    Util.incrementAutoReloadCount(VideoPlayer.getPlayerId(VideoPlayer.this));
                }
                // Live content never seeks to the saved position. It processes pending work and
                // plays.
                if (vd.getLiveFlag()) {
                    lastPlaybackTime = -1L;
                }
                if (!VideoPlayer.isErrorReported(VideoPlayer.this)) {
                    // Playback is paused around the seek, then the earlier play state is restored.
                    // A non-live position of 0 gets neither a seek nor a play state change.
                    if (lastPlaybackTime > 0L && VideoPlayer.getExoPlayer(VideoPlayer.this) != null) {
                        VideoPlayer.this.setPlayWhenReady(false, false);
                        VideoPlayer.handleLongUpdate(VideoPlayer.this, lastPlaybackTime);
                        VideoPlayer.this.setPlayWhenReady(wasPlaying, false);
                    } else if (vd.getLiveFlag() && VideoPlayer.getExoPlayer(VideoPlayer.this) != null) {
                        VideoPlayer.this.setPlayWhenReady(false, false);
                        VideoPlayer.processPending(VideoPlayer.this);
                        VideoPlayer.this.setPlayWhenReady(true, false);
                    }
                }
                return true;
            } catch (Exception e2) {
                return false;
            }
        }

        @Override
        public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int value) {
            AnalyticsListener.super.onTimelineChanged(eventTime, value);
        }

        @Override
        public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekStarted(eventTime);
        }

        /**
         * Only an SphericalSurfaceView or a SurfaceView sync lock is touched. Colour 0 is fully transparent ARGB.
         * Any other lock type is left alone.
         */
        public final void clearSurfaceBackground() {
            View view;
            if (VideoPlayer.getSyncLock(VideoPlayer.this) instanceof SphericalSurfaceView) {
                view = (SphericalSurfaceView) VideoPlayer.getSyncLock(VideoPlayer.this);
            } else if (VideoPlayer.getSyncLock(VideoPlayer.this) instanceof SurfaceView) {
                view = (SurfaceView) VideoPlayer.getSyncLock(VideoPlayer.this);
            } else {
                return;
            }
            view.setBackgroundColor(0);
        }

        /**
         * Chained "AUDIO" listeners run on their own custom thread. The stored object must be a
         * Map of lists, or the cast throws. A failing listener becomes warning 53 and does not
         * stop the listeners after it. The thread deregisters itself when done.
         */
        @Override
        public void onAudioSinkUnderrun(final int bufferSize, final long bufferedMs, final long elapsedMs) {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                Object eventListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                if (eventListeners != null) {
                    Map<String, List<AudioRendererEventListener>> eventListenerMap = (Map) eventListeners;
                    if (eventListenerMap.get("AUDIO") != null) {
                        final List<AudioRendererEventListener> listeners = eventListenerMap.get("AUDIO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), new Runnable() {
                                @Override
                                public void run() {
                                    for (AudioRendererEventListener listener : listeners) {
                                        try {
                                            listener.onAudioSinkUnderrun(bufferSize, bufferedMs, elapsedMs);
                                        } catch (Exception e) {
                                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onAudioTrackUnderrun: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                        }
                                    }
                                    PlaybackManager.getInstance().removeCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), this);
                                }
                            }, 1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        }
                    }
                }
            }
        }

        @Override
        public void onDrmSessionAcquired() {
            DefaultDrmSessionEventListener.super.onDrmSessionAcquired();
        }

        /**
         * The second argument is treated as the height. Non-positive sizes and unchanged
         * dimensions are ignored.
         */
        public final void updateVideoDimensions(int videoWidthOrHeight, int videoHeightOrWidth, int rotationDegrees, float pixelWidthHeight) {
            if (videoWidthOrHeight > 0 && videoHeightOrWidth > 0) {
                String videoDimensions = Util.concatenate(videoWidthOrHeight, "x", videoHeightOrWidth);
                boolean dimensionsChanged = VideoPlayer.getVideoDimension(VideoPlayer.this) == null || VideoPlayer.getVideoDimension(VideoPlayer.this).getHeight() != videoHeightOrWidth || VideoPlayer.getVideoDimension(VideoPlayer.this).getWidth() != videoWidthOrHeight;
                if (dimensionsChanged) {
                    // Only a negative ratio is replaced by width/height, so 1920 and 1080 give
                    // about 1.778. A ratio of 0 is kept as given.
                    float pixelWidthHeightRatio = pixelWidthHeight < 0.0F ? (float) (videoWidthOrHeight * 1.0 / videoHeightOrWidth) : pixelWidthHeight;
                    final VideoDimension dim = new VideoDimension(videoHeightOrWidth, videoWidthOrHeight, rotationDegrees, pixelWidthHeightRatio);
                    // Metadata 408 is "1920x1080" style text with the first argument first. The
                    // event is sent before the new dimension is stored on the player.
                    VideoPlayer.getVideoData(VideoPlayer.this).setMetadata(Util.getInternalMethodKeyTag(), 408, videoDimensions);
                    VideoPlayer.getVideoData(VideoPlayer.this).setMetadata(Util.getInternalMethodKeyTag(), 502, dim);
                    UVPEvent videoDimensionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 11, 10);
                    videoDimensionEvent.setData(Util.getInternalMethodKeyTag(), () -> asVideoDimension(dim));
                    Util.sendEventNotification(videoDimensionEvent);
                    VideoPlayer.setVideoDimension(VideoPlayer.this, dim);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(VideoPlayer.getLogTag(), Util.concatenate("Video Dimensions: ", dim.getWidth(), "x", dim.getHeight()));
                    }
                }
            }
        }

        @Override
        public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekProcessed(eventTime);
        }

        @Override
        public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadInfo, MediaSourceEventListener.MediaLoadData loadData, IOException error, boolean wasCanceled) {
            AnalyticsListener.super.onLoadError(eventTime, loadInfo, loadData, error, wasCanceled);
        }

        /**
         * Content type 2 and non-positive bitrates are ignored. The last bitrate is kept through
         * setResetTime. Only a different value sends event 13 and increments counter 426. For
         * example, 800000 then 1200000 then 1200000 adds 2.
         */
        public final void recordBitrate(VideoData vd, long bitrate) {
            if (vd.getContentType() == 2) {
                return;
            }
            if (bitrate > 0L) {
                if (VideoPlayer.getResetTime(VideoPlayer.this) != bitrate) {
                    UVPEvent bitrateEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 13);
                    bitrateEvent.setData(Util.getInternalMethodKeyTag(), () -> boxLong(bitrate));
                    Util.sendEventNotification(bitrateEvent);
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                    VideoPlayer.setResetTime(VideoPlayer.this, bitrate);
                    long switchCount = vd.getMetadata(426) != null ? ((Long) vd.getMetadata(426)).longValue() : 0L;
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 426, switchCount + 1L);
                } else {
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                }
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onMediaPeriodCreated(eventTime);
        }

        @Override
        public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean value) {
            AnalyticsListener.super.onLoadingChanged(eventTime, value);
        }

        /**
         * Only loads with b == 2 update metadata. c.q is stored rounded and only when positive.
         * Metadata 401 is written here even for content type 2, which recordBitrate skips.
         */
        @Override
        public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData loadData) {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                VideoPlayer.notifyFormatChange(VideoPlayer.this);
                if (loadData.trackFormat != null) {
                    VideoData data = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                    if (data != null && loadData.trackType == 2) {
                        if (loadData.trackFormat.frameRate > 0.0F) {
                            data.setMetadata(Util.getInternalMethodKeyTag(), 609, Math.round(loadData.trackFormat.frameRate));
                        }
                        if (loadData.trackFormat.bitrate > 0) {
                            data.setMetadata(Util.getInternalMethodKeyTag(), 401, (long) loadData.trackFormat.bitrate);
                            recordBitrate(data, loadData.trackFormat.bitrate);
                        }
                    }
                }
                // Chained "MEDIA" listeners follow the same thread pattern as the audio ones, but
                // their failures use warning code 52.
                Object eventListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                if (eventListeners != null) {
                    Map<String, List<MediaSourceEventListener>> eventListenerMap = (Map) eventListeners;
                    if (eventListenerMap.get("MEDIA") != null) {
                        final List<MediaSourceEventListener> listeners = eventListenerMap.get("MEDIA");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), new Runnable() {
                                @Override
                                public void run() {
                                    for (MediaSourceEventListener listener : listeners) {
                                        try {
                                            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, loadData);
                                        } catch (Exception e) {
                                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onDownstreamFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                        }
                                    }
                                    PlaybackManager.getInstance().removeCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), this);
                                }
                            }, 1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(VideoPlayer.getLogTag(), Util.concatenate("Downstream Format Change: ", Util.mapTrackFormat(VideoPlayer.getPlayerId(VideoPlayer.this), loadData.trackFormat)));
                }
            }
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters parameters) {
            AnalyticsListener.super.onPlaybackParametersChanged(eventTime, parameters);
        }

		@Override
		public void onIsPlayingChanged(boolean isPlaying) {
			// A playing state maps to 3 and a stopped state maps to 4.
			Util.sendEventNotification(new UVPEvent(playerId, 41, isPlaying ? 3 : 4));
		}

		@Override
		public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
			if (exoPlayer != null && !released) {
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("MEDIA") != null) {
						List<MediaSourceEventListener> listeners = (List<MediaSourceEventListener>) ((Map<String, Object>)chainedListeners).get("MEDIA");
						if( listeners != null) {
							final int _windowIndex = windowIndex;
							final MediaSource.MediaPeriodId _mediaPeriodId = mediaPeriodId;
							final MediaSourceEventListener.LoadEventInfo _loadEventInfo = loadEventInfo;
							final MediaSourceEventListener.MediaLoadData _mediaLoadData = mediaLoadData;
							// Listeners run on a separate custom thread, so their work does not
							// block the player callback.
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (MediaSourceEventListener listener : listeners) {
										// Each listener is wrapped in its own try, so one failure
										// becomes a warning and the rest still run.
										try {
											listener.onLoadCanceled(_windowIndex, _mediaPeriodId, _loadEventInfo, _mediaLoadData);
										} catch (Exception e) {
											PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onLoadCanceled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
										}
									}
									// The thread removes itself from the manager after all
									// listeners have run.
									PlaybackManager.getInstance().removeCustomThread(playerId, this);
								}
							}, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
						}
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Load Cancelled"));
			}
		}

		@Override
		public void onAudioDisabled(DecoderCounters _decoderCounters) {
			if (exoPlayer != null && !released) {
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("AUDIO") != null) {
						// Both this callback and the audio session callback dispatch to the
						// "AUDIO" list.
						List<AudioRendererEventListener> listeners = (List<AudioRendererEventListener>) ((Map<String, Object>)chainedListeners).get("AUDIO");
						if( listeners != null) {
							final DecoderCounters decoderCounters = _decoderCounters;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (AudioRendererEventListener listener : listeners) {
										try {
											listener.onAudioDisabled(decoderCounters);
										} catch (Exception e) {
											PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioDisabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
										}
									}
									PlaybackManager.getInstance().removeCustomThread(playerId, this);
								}
							}, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
						}
					}
				}
				if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Audio Disabled"));
			}
		}

		@Override
		public void onPositionDiscontinuity(int reason) {
			if (exoPlayer != null && !released) {
				// Reason 4 is the only known reason that does not record a discontinuity. Unknown
				// reasons are recorded and logged by number.
				positionChanged = true;
				TrackerManager.getInstance().sendAnalyticsTrigger(playerId);

				String which;
				switch (reason) {
					case 0:
						// Only period transitions and ad insertions mark the period as changed.
						periodChanged = true;
						recordDiscontinuity();
						which = "PERIOD_TRANSITION";
						break;
					case 1:
						recordDiscontinuity();
						which = "SEEK";
						break;
					case 2:
						recordDiscontinuity();
						which = "SEEK_ADJUSTMENT";
						break;
					case 3:
						periodChanged = true;
						recordDiscontinuity();
						which = "AD_INSERTION";
						break;
					case 4:
						which = "INTERNAL";
						break;
					default:
						which = String.valueOf(reason);
						recordDiscontinuity();
						break;
				}

				TrackerManager.getInstance().sendAnalyticsTrigger(playerId);
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Position Discontinuity: ", which));
				}
			}
		}

		@Override
		public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

		@Override
		public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			// The event data is a supplier that is evaluated by the receiver rather than here.
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaPeriodReleased());
			Util.sendEventNotification(event);
		}

		@Override
		public void onSeekProcessed() {
			if (exoPlayer != null && !released) {
				// The load control is restarted before play or pause is issued, so loading is
				// active when playback resumes.
				loadControl.start();
				exoPlayer.setSeekParameters(Constants.SEEK_SYNC);
				// The user-seek marker is removed as it is reported, so each user seek sends the
				// completion event only once.
				if (ObjectStore.getInstance().get(Util.concatenate("UVP.userSeek_", playerId)) != null) {
					ObjectStore.getInstance().remove(Util.concatenate("UVP.userSeek_", playerId));
					Util.sendEventNotification(new UVPEvent(playerId, 12, 22));
				}
				Object playState = ObjectStore.getInstance().get(Util.concatenate("UVP.currentPlayState_", playerId));
				// Pause only when a play state was stored as false and autoplay is off. A missing
				// play state, or autoplay on, resumes playback after the seek.
				if ((playState != null && !((Boolean)playState)) && !Util.isAutoPlay(playerId)) {
					try {
						UVPAPI.getInstance().pause(playerId, false);
					} catch (UVPAPIException e) {
						PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 52);
					}
				} else {
					try {
						UVPAPI.getInstance().play(playerId, false);
					} catch (UVPAPIException e) {
						PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 52);
					}
				}
				// Pending seek positions are cleared only after play or pause has been requested.
				ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingSeekPositions_", playerId));
				Util.incrementSeekCount(playerId);
				TrackerManager.getInstance().sendAnalyticsTrigger(playerId);
			}
		}

		@Override
		public void onTimelineChanged(Timeline timeline, int reason) {
			// Timeline changes are not reported while the player is backgrounded.
			if (exoPlayer != null && !released && !Util.isBackgrounded(playerId)) {
				if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Timeline Change: Periods=", timeline.getPeriodCount(), ", Windows=", timeline.getWindowCount()));
				// Any reason other than 0 to 2 keeps the default item event 8.
				int itemEvent = 8;
				switch (reason) {
					case 0:
						itemEvent = 24;
						break;
					case 1:
						itemEvent = 25;
						break;
					case 2:
						itemEvent = 26;
						break;
				}
				Util.sendEventNotification(new UVPEvent(playerId, 31, itemEvent));
			}
		}

		@Override
		public void onVolumeChanged(float _volume) {
			UVPEvent event;
			// The flag is true only at exactly 0.0. Both cases send the same event codes and
			// differ only in the attached flag.
			if (_volume == 0.0F) {
				event = new UVPEvent(playerId, 47, 34);
				event.setData(Util.getInternalMethodKeyTag(), () -> asTrueFlag());
			} else {
				event = new UVPEvent(playerId, 47, 34);
				event.setData(Util.getInternalMethodKeyTag(), () -> asFalseFlag());
			}
			Util.sendEventNotification(event);
		}

		@Override
		public void onAudioSessionId(int _audioSessionId) {
			if (exoPlayer != null && !released) {
				// The session id is stored before chained listeners are notified, so they can read
				// it from the store.
				ObjectStore.getInstance().put(Util.concatenate("UVP.audioSessionId_", playerId), _audioSessionId);
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("AUDIO") != null) {
						List<AudioRendererEventListener> listeners = (List<AudioRendererEventListener>) ((Map<String, Object>)chainedListeners).get("AUDIO");
						if( listeners != null) {
							final int audioSessionId = _audioSessionId;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (AudioRendererEventListener listener : listeners) {
										try {
											listener.onAudioSessionId(audioSessionId);
										} catch (Exception e) {
											PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioSessionId: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
										}
									}
									PlaybackManager.getInstance().removeCustomThread(playerId, this);
								}
							}, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
						}
					}
				}
			}
		}

		@Override
		public void onPlaybackParametersChanged(PlaybackParameters _playbackParameters) {
			if (exoPlayer != null && !released && UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Playback Parameter Change: Pitch=", _playbackParameters.pitch, ", Speed=", _playbackParameters.speed));
			}
		}

		@Override
		public void onMediaPeriodCreated(int _windowIndex, MediaSource.MediaPeriodId _mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaPeriodCreated());
			Util.sendEventNotification(event);
		}

		@Override
		public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float _pixelWidthHeightRatio) {
			// Cleared before the released check, so a size change always ends the stopping state.
			stopping = false;
			if (exoPlayer != null && !released) {
				updateVideoDimensions(width, height, unappliedRotationDegrees, _pixelWidthHeightRatio);
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("VIDEO") != null) {
						// Video size changes are forwarded to the "VIDEO" list after the local
						// dimensions are updated.
						List<VideoRendererEventListener> listeners = (List<VideoRendererEventListener>) ((Map<String, Object>)chainedListeners).get("VIDEO");
						if( listeners != null) {
							final int _width = width;
							final int _height = height;
							final int _rotationDegrees = unappliedRotationDegrees;
							final float _pixelRatio = _pixelWidthHeightRatio;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (VideoRendererEventListener listener : listeners) {
										try {
											listener.onVideoSizeChanged(_width, _height, _rotationDegrees, _pixelRatio);
										} catch (Exception e) {
											PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoSizeChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
										}
									}
									PlaybackManager.getInstance().removeCustomThread(playerId, this);
								}
							}, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
						}
					}
				}
			}
		}

		@Override
		public void onReadingStarted(int _windowIndex, MediaSource.MediaPeriodId _mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaLoadStarted());
			Util.sendEventNotification(event);
		}

		@Override
		public void onLoadingChanged(boolean _isLoading) {
			if (exoPlayer != null && !released && UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Loading Changed: ", _isLoading));
			}
		}

		@Override
		public void onTracksChanged(TrackGroupArray _trackGroups, TrackSelectionArray _trackSelections) {
			// A stopping player restarts its load control before the flag is cleared, whether or
			// not the player is released.
			if (stopping) {
				loadControl.start();
			}
			stopping = false;
			// This flag is written before the released check, so it is set even after teardown.
			ObjectStore.getInstance().put(Util.concatenate("trackSelected_", playerId), Boolean.TRUE);
			if (exoPlayer != null && !released) {
				if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Tracks Changed"));
				MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
				// Renderers
				if (mappedTrackInfo != null) {
					// A value of 1 from the mapped track info triggers the same unsupported-track
					// warning for each of these two renderer indices. Playback continues.
					if (mappedTrackInfo.getTypeSupport(2) == 1) {
						PlaybackManager.getInstance().setWarning(playerId, "Not Supported", "Renderer Unsupported Track", new PlaybackException("Not Supported", null), 53);
					}
					if (mappedTrackInfo.getTypeSupport(1) == 1) {
						PlaybackManager.getInstance().setWarning(playerId, "Not Supported", "Renderer Unsupported Track", new PlaybackException("Not Supported", null), 53);
					}
				}
				UVPEvent event = new UVPEvent(playerId, 46, 8);
				// The set drops equal TrackFormats, so an audio and a caption track that compare
				// equal are reported once.
				Set<TrackFormat> tracks = new HashSet<TrackFormat>();
				// The track count is read again on each pass. A failing index only adds a warning
				// and the loop goes on to the next one.
				for (int i = 0; i < UVPAPI.getInstance().getAudioTrackCount(playerId); i++) {
					try {
						tracks.add(UVPAPI.getInstance().getAudioTrackFormat(playerId, i));
					} catch (UVPAPIException e) {
						PlaybackManager.getInstance().setWarning(playerId, "Audio Error", e.getMessage(), new PlaybackException("Audio Error", e), 53);
					}
				}

				for (int i = 0; i < UVPAPI.getInstance().getClosedCaptionTrackCount(playerId); i++) {
					try {
						tracks.add(UVPAPI.getInstance().getClosedCaptionTrackFormat(playerId, i));
					} catch (UVPAPIException e) {
						PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", e.getMessage(), new PlaybackException("Closed Caption Error", e), 53);
					}
				}
				// Receivers get a read-only view and cannot change the reported tracks.
				event.setDataSet(Collections.unmodifiableSet(tracks));
				Util.sendEventNotification(event);

				for (int i = 0; i < _trackSelections.length; i++) {
					TrackSelection trackSelection = _trackSelections.get(i);
					// Tracks
					if (trackSelection != null) {
						Format trackFormat = trackSelection.getSelectedFormat();
						// Only caption and audio selections produce a per-track event. Other
						// selected tracks are skipped.
						if (Util.isCaptionMimeType(playerId, trackFormat.sampleMimeType) || Util.isAudioMimeType(trackFormat.sampleMimeType)) {
							final TrackFormat _trackFormat = Util.mapTrackFormat(playerId, trackFormat);
							UVPEvent exoEvent = new UVPEvent(playerId, 46, 33);
							exoEvent.setData(Util.getInternalMethodKeyTag(), () -> asTrackFormat(_trackFormat));
							Util.sendEventNotification(exoEvent);
						}
					}
				}
			}
		}

		// Counts the discontinuity and flags it for this player
		public final void recordDiscontinuity() {
			// The count is only incremented when an entry already exists; this method never
			// creates one. The flag below is set on every call either way.
			Object discontinuityCount = ObjectStore.getInstance().get(Util.concatenate("UVP.discontinuityCount_", playerId));
			if (discontinuityCount != null) {
				// The stored value must be a Long; any other type makes this cast throw.
				long count = (Long) discontinuityCount;
				ObjectStore.getInstance().put(Util.concatenate("UVP.discontinuityCount_", playerId), count + 1L);
			}
			ObjectStore.getInstance().put(Util.concatenate("UVP.positionDiscontinuity_", playerId), Boolean.TRUE);
		}

        //====================================[ MetaDataListener implementation ]==================================//

        @Override
        public void onMetadata(Metadata metadata) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }

            UVPEvent metaDataEvent    = null;
            if (null != metadata) {
                boolean id3Enable    = false;
                // The lookup is keyed per player, so two players can have different ID3 settings.
                Object id3EnableObj = ObjectStore.getInstance().get(Util.concatenate("UVP.id3Enable_",
                        playerId));
                // With no stored value, id3Enable stays false and every gated frame type is
                // skipped. A stored value must be a Boolean, or the cast throws.
                if (null != id3EnableObj) {
                    id3Enable = (Boolean) id3EnableObj;
                }

                // One call can carry several entries, and each accepted entry sends its own event.
                // The lastId3Id_ key is overwritten each time, so after the loop it holds only the
                // last accepted frame.
                for (int i = 0; i < metadata.length(); i++) {
                    metaDataEvent    = null;

                    Metadata.Entry entry = metadata.get(i);
                    if (entry instanceof ApicFrame) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            // The first ID3Metadata argument encodes the frame kind used in this
                            // method: 1 TXXX, 2 PRIV, 3 GEOB, 4 APIC, 5 CHAPTER, 6 CHAPTERTOC, 7
                            // COMMENT, 8 URLLINK.
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            ApicFrame apic = (ApicFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(APIC)...", Util.getRight(apic.mimeType, 10)));

                            ID3Metadata id3Metadata = new ID3Metadata(4, new ID3Metadata.ApicMetadata(apic.mimeType, apic.description,
                                    apic.pictureType, apic.pictureData));
                            // The supplier returns the ID3Metadata built just above. It is
                            // captured once, so later entries in the loop cannot change it.
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata;
                            });

                        }
                    } else if (entry instanceof GeobFrame) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            GeobFrame geob = (GeobFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(GEOB)...", Util.getRight(geob.filename, 10)));

                            ID3Metadata id3Metadata = new ID3Metadata(3, new ID3Metadata.GeobMetadata(geob.mimeType, geob.description,
                                    geob.filename, geob.data));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata;
                            });
                        }
                    } else if (entry instanceof TextInformationFrame) {
                        // TXXX frames produce an event whether or not id3Enable is set, unlike
                        // every other frame type handled here.
                        Util.incrementId3Count(playerId);
                        metaDataEvent    = new UVPEvent(playerId, 3);
                        TextInformationFrame txxx = (TextInformationFrame) entry;

                        ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                playerId),
                                Util.concatenate("(TXXX)...", Util.getRight(txxx.value, 10)));

                        ID3Metadata id3Metadata = new ID3Metadata(1, new ID3Metadata.TxxxMetadata(txxx.description, txxx.value));
                        metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                            return id3Metadata;
                        });
                    } else if (entry instanceof PrivFrame) {

                        if (id3Enable) {
                            PrivFrame priv = (PrivFrame) entry;
                            // The owner list is looked up only for PRIV frames, and only when ID3
                            // is enabled.
                            Object ownerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.id3PrivOwners_",
                                    playerId));

                            // PRIV frames are reported only when their owner matches the
                            // configured owner list through Util.containsPartial, and the ID3
                            // count is raised only then, so non-matching PRIV frames leave no
                            // trace.
                            if (Util.containsPartial(ownerObj, priv.owner)) {
                                Util.incrementId3Count(playerId);
                                ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                        playerId),
                                        Util.concatenate("(PRIV)...", Util.getRight(priv.owner, 10)));
                                metaDataEvent    = new UVPEvent(playerId, 3);

                                ID3Metadata id3Metadata2 = new ID3Metadata(2, new ID3Metadata.PrivMetadata(priv.owner, priv.privateData));
                                metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                    return id3Metadata2;
                                });

                            }
                        }
                    } else if (entry instanceof ChapterFrame) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            ChapterFrame chap = (ChapterFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(CHAPTER)...", Util.getRight(chap.chapterId, 10)));
                            List<ID3Metadata.Id3Frame> subFrames = new ArrayList<ID3Metadata.Id3Frame>();
                            // One Id3Frame is built per sub-frame in index order, and the same
                            // count chap.b() is also passed to ChapterMetadata, so the count and
                            // the list size agree.
                            for (int j = 0; j < chap.getSubFrameCount(); j++) {
                                subFrames.add(new ID3Metadata.Id3Frame(chap.getSubFrame(j).id));
                            }

                            ID3Metadata id3Metadata2 = new ID3Metadata(5, new ID3Metadata.ChapterMetadata(chap.chapterId,
                                    chap.startTimeMs, chap.startOffset, chap.endTimeMs, chap.endOffset,
                                    chap.getSubFrameCount(), subFrames));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof ChapterTocFrame) { //CTOC
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            ChapterTocFrame ctoc = (ChapterTocFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(CHAPTERTOC)...", Util.getRight(ctoc.elementId, 10)));
                            List<ID3Metadata.Id3Frame> subFrames = new ArrayList<ID3Metadata.Id3Frame>();
                            // Same as the chapter case: the list size always equals the ctoc.b()
                            // count passed alongside it.
                            for (int j = 0; j < ctoc.getSubFrameCount(); j++) {
                                subFrames.add(new ID3Metadata.Id3Frame(ctoc.getSubFrame(j).id));
                            }

                            ID3Metadata id3Metadata2 = new ID3Metadata(6, new ID3Metadata.ChapterTocMetadata(ctoc.elementId,
                                    ctoc.isRoot, ctoc.isOrdered, ctoc.children, ctoc.getSubFrameCount(),
                                    subFrames));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof CommentFrame) { //COMM
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            CommentFrame comm = (CommentFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(COMMENT)...", Util.getRight(comm.text, 10)));

                            ID3Metadata id3Metadata2 = new ID3Metadata(7, new ID3Metadata.CommentMetadata(comm.description, comm.language, comm.text));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof UrlLinkFrame) { //WXXX
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            UrlLinkFrame urlLink = (UrlLinkFrame) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(URLLINK)...", Util.getRight(urlLink.description, 10)));

                            ID3Metadata id3Metadata2 = new ID3Metadata(8, new ID3Metadata.UrlLinkMetadata(urlLink.description,
                                    urlLink.url));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    }

                    // Entries of any other type, or ones filtered out above, reach here with a
                    // null event and are dropped silently.
                    if (null != metaDataEvent) {
                        Util.sendEventNotification(metaDataEvent);
                    }
                }
            }
        }

        //====================================[ MediaSource implementation ]==================================//

        @Override
        public void onAudioEnabled(DecoderCounters event) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null != VideoPlayer.getSourceFactory(VideoPlayer.this) && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                        playerId));
                if (null != chainedEventListenerObj) {
                    Map chainedEventListeners = (Map)chainedEventListenerObj;
                    if (null != chainedEventListeners.get("AUDIO")) {
                        List audioListeners     = (List)chainedEventListeners.get("AUDIO");
                        if (null != audioListeners) {
                            // Chained listeners run on a separate custom thread registered under
                            // this player, not on the calling thread. An exception from one
                            // listener is turned into warning code 53 and the loop goes on to the
                            // next listener.
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final Object pListener : audioListeners) {
                                                final AudioRendererEventListener audioEventListener
                                                        = (AudioRendererEventListener) pListener;
                                                try {
                                                    audioEventListener.onAudioEnabled(event);
                                                } catch (Exception e) {
                                                    // Report the chained listener's failure as a warning
                                                    PlaybackManager.getInstance().setWarning(playerId,
                                                            "Chained EventListener Error",
                                                            Util.concatenate("onAudioEnabled: ", e.getMessage()),
                                                            new PlaybackException(e.getMessage(), e),
                                                            53);
                                                }
                                            }
                                            // The runnable unregisters itself once every listener
                                            // has been called, so each callback leaves no custom
                                            // thread behind.
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.",
                                            "chainedListener_",
                                            playerId));
                        }
                    }
                }

                // Logging happens after the chained listeners are handed to their thread, so the
                // log line can appear before they run.
                boolean debugMode    = UVPAPI.getInstance().isDebugMode();
                if (debugMode) {
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Enabled"));
                }
            }
        }

        /**
         * True only for MediaDrm.MediaDrmStateException. Other DRM or I/O exceptions return false.
         */
        public final boolean isDrmStateException(Exception e) {
            return e instanceof MediaDrm.MediaDrmStateException;
        }

        //========================================[ VideoEventListener Implementation ]========================================//


        @Override
        public void onVideoDecoderInitialized(
                final String decoderName, long initializedTimestampMs, long initializationDurationMs) {

            // This callback has no start-up or error check. The decoder name is stored and chained
            // listeners are called even before start-up completes or after an error.
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoDecoder_", playerId), decoderName);

            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("VIDEO")) {
                    List videoListeners     = (List)chainedEventListeners.get("VIDEO");
                    if (null != videoListeners) {
                        // Same pattern as the audio case, with warning code 56 for a failing video
                        // listener.
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : videoListeners) {
                                            final VideoRendererEventListener videoEventListener
                                                    = (VideoRendererEventListener) pListener;
                                            try {
                                                videoEventListener.onVideoDecoderInitialized(decoderName,
                                                        initializedTimestampMs, initializationDurationMs);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onVideoDecoderInitialized: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        56);
                                            }

                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }

            boolean debugMode    = UVPAPI.getInstance().isDebugMode();
            if (debugMode) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Video Decoder Initialized: ", decoderName));
            }

        }

        //====================================[ MediaListener implementation ]==================================//

        @Override
        public void onLoadCompleted(
                int trackType,
                MediaSource.MediaPeriodId period,
                MediaSourceEventListener.LoadEventInfo loadEventInfo,
                MediaSourceEventListener.MediaLoadData mediaLoadData) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }
            VideoData videoData = Util.getVideoData(playerId);
            if (null != videoData) {
                // A rendition that just loaded is no longer blacklisted
                if (videoData.getContentType() == 1
                        || videoData.getContentType() == 0) {
                    Object renditionManifestObj = ObjectStore.getInstance().get(Util.concatenate("UVP.renditionManifest_",
                            playerId));
                    if (renditionManifestObj != null) {
                        for (Object playlistObj : (List)renditionManifestObj) {
                            Playlist playlist = (Playlist) playlistObj;
                            if (loadEventInfo.uri.toString().startsWith(playlist.getUrl())) {
                                playlist.setBlacklisted(false);
                            }
                        }
                    }
                }

                // Bitrate manipulation determinations
                if (mediaLoadData.dataType == 1) {
                    // Calculate number of segments actually loaded and the total of their aggregated
                    // load durations.
                    long downloadElapsedMsecTotal    = 0;
                    long segmentCount                = 0;
                    // Metadata 416 is a running count and 417 a running total of loadEventInfo.e.
                    // For example, a stored count of 4 and total of 1200 with e = 300 become 5 and
                    // 1500. Both values must be stored as Long for the casts to succeed.
                    if (null != videoData.getMetadata(Integer.valueOf(416))) {
                        segmentCount
                                = (long)videoData.getMetadata(Integer.valueOf(416));
                    }
                    // Pre-increment, so the stored value is the count including this load. A
                    // missing value starts from 0 and becomes 1.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                            416,
                            ++segmentCount);
                    if (null != videoData.getMetadata(Integer.valueOf(417))) {
                        downloadElapsedMsecTotal
                                = (long)videoData.getMetadata(Integer.valueOf(417));
                    }
                    downloadElapsedMsecTotal    += loadEventInfo.loadDurationMs;
                    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                            417,
                            downloadElapsedMsecTotal);

                    // If the load duration of this segment is greater than the timeout threshold,
                    // store bitrate adjust code "4"
                    if (loadEventInfo.loadDurationMs > Util.getSegmentLoadTimeout(playerId)) {
                        ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_",
                                playerId), 4);
                    }
                }

                // Metadata 610 is written for every completed load that reaches this point,
                // whatever mediaLoadData.a is.
                videoData.setMetadata(Util.getInternalMethodKeyTag(),
                        610,
                        loadEventInfo.bytesLoaded);

                // Format-derived values are recorded only when a format is present and
                // mediaLoadData.b is 0 or 2. Loads of other kinds leave 609, 401 and the last
                // loaded URL unchanged.
                if (null != mediaLoadData.trackFormat && (mediaLoadData.trackType == 0
                        || mediaLoadData.trackType == 2)) {
                    // Zero or negative values are skipped, so 609 keeps its previous value. The
                    // stored value is the rounded one, for example 29.97 becomes 30.
                    if (mediaLoadData.trackFormat.frameRate > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                609,
                                Math.round(mediaLoadData.trackFormat.frameRate));
                    }
                    // 401 and recordBitrate both get the value truncated to a long, and only when
                    // it is positive.
                    if (mediaLoadData.trackFormat.bitrate > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                401,
                                (long)mediaLoadData.trackFormat.bitrate);
                        recordBitrate(videoData,(long) mediaLoadData.trackFormat.bitrate);
                    }
                    // Both levels are checked for null, because a missing URI must not stop the
                    // metadata updates above.
                    if (loadEventInfo.dataSpec != null && loadEventInfo.dataSpec.uri != null) {
                        ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",
                                playerId),
                                Util.getShortUrl(loadEventInfo.dataSpec.uri.toString()));
                    }
                }
            }


            // Chained media listeners are notified even when no VideoData is found, as long as the
            // start-up and error check passed.
            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("MEDIA")) {
                    List mediaListeners     = (List)chainedEventListeners.get("MEDIA");
                    if (null != mediaListeners) {
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : mediaListeners) {
                                            final MediaSourceEventListener mediaEventListener
                                                    = (MediaSourceEventListener) pListener;
                                            try {
                                                mediaEventListener.onLoadCompleted(
                                                        trackType,
                                                        period,
                                                        loadEventInfo,
                                                        mediaLoadData);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onLoadCompleted: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        52);
                                            }
                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }

            boolean debugMode    = UVPAPI.getInstance().isDebugMode();
            // The URI is checked again because the debug line dereferences it.
            if (debugMode && loadEventInfo.dataSpec != null && loadEventInfo.dataSpec.uri != null) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Load Completed: ", loadEventInfo.dataSpec.uri.toString()));
            }

        }

        @Override
        public void onLoadError(
                int trackType,
                MediaSource.MediaPeriodId period,
                MediaSourceEventListener.LoadEventInfo loadEventInfo,
                MediaSourceEventListener.MediaLoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }

            // Internal error handling runs only when loadEventInfo.b is present. Chained listeners
            // below are notified either way.
            if (null != loadEventInfo.uri) {
                onLoadError(error, loadEventInfo, mediaLoadData);
            }

            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("MEDIA")) {
                    List mediaListeners     = (List)chainedEventListeners.get("MEDIA");
                    if (null != mediaListeners) {
                        // Chained listeners receive the original error and cancel flag unchanged.
                        // A failure here uses warning code 52, the same code as in the
                        // load-completed path.
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : mediaListeners) {
                                            final MediaSourceEventListener mediaEventListener
                                                    = (MediaSourceEventListener) pListener;
                                            try {
                                                mediaEventListener.onLoadError(
                                                        trackType,
                                                        period,
                                                        loadEventInfo,
                                                        mediaLoadData,
                                                        error,
                                                        wasCanceled);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onLoadError: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        52);
                                            }
                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }
        }


        //====================================[ DrmEventListener implementation ]==================================//

        @Override
        public void onDrmKeysRestored() {
            // Log-only callback. It does nothing unless start-up has completed, no error is
            // reported and debug mode is on.
            if (null != VideoPlayer.getSourceFactory(VideoPlayer.this) && !VideoPlayer.isErrorReported(VideoPlayer.this)
                    && UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("DRM Keys Restored"));
            }
        }
        @Override
        public void onDrmKeysLoaded() {
            if(exoPlayer != null && !errorReported) {
                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag,
                            Util.concatenate("DRM Keys Loaded"));
            }
        }

        @Override
        public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onMediaPeriodReleased(eventTime);
        }

        @Override
        public void onDroppedFrames(final int count, final long elapsedMs) {
            if (exoPlayer != null && !errorReported) {

                VideoData aData = Util.getVideoData(playerId);
                if (aData != null) {
                    long droppedFrames1 = 0;

                    // Metadata 403 accumulates dropped frames across reports: a stored 12 plus a
                    // count of 5 becomes 17. When nothing is stored yet, the count starts from 0.
                    // The stored value must be a Long for the cast to succeed.
                    if (aData.getMetadata(403) !=
                            null)
                        droppedFrames1 = (Long) aData.getMetadata(
                                403);
                    aData.setMetadata(Util.getInternalMethodKeyTag(), 403, droppedFrames1 + count);
                }

                // exoPlayer and errorReported are checked again after the metadata update, so the
                // play-when-ready toggle is skipped if either changed in the meantime.
                if (exoPlayer != null && !errorReported) {
                    // Re-apply the current play-when-ready state
                    boolean wasPlaying = exoPlayer.getPlayWhenReady();

                    // The previous state is read before clearing it so that the second call
                    // restores it. Swapping the two calls would leave play-when-ready false.
                    setPlayWhenReady(false, false);
                    setPlayWhenReady(wasPlaying, false);
                }
                // Chained listeners live in ObjectStore under "UVP.chainedEventListener_" plus the
                // player id. The value is a map from "VIDEO", "AUDIO" or "MEDIA" to a list of
                // listeners. A missing map or category skips forwarding.
                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<VideoRendererEventListener> listeners = (List<VideoRendererEventListener>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            // Chained listeners run on a separate custom thread named after the
                            // player, so their work does not run inside this callback. The thread
                            // removes itself from PlaybackManager once every listener has been
                            // called.
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final VideoRendererEventListener aListener : listeners) {
                                                // Each listener is called in its own try block, so a
                                                // failing one is reported as a warning with code 53
                                                // and the remaining listeners are still called.
                                                try {
                                                    aListener.onDroppedFrames(count, elapsedMs);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onDroppedFrames: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
            }
        }

        @Override
        public void onDrmSessionManagerError(Exception aException) {
            // Analytics logging runs before the exoPlayer and errorReported guard, so DRM errors
            // are logged even after the player is cleared or an error was already reported.
            if (UVPUtil.doAnalyticsLogging())
                UVPUtil.analyticsLogging("error", Util.concatenate("DRMException:", aException.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));

            if (exoPlayer == null || errorReported)
                return;

            // The DRM state check is consulted only on API 21 (Lollipop) and above. Below that,
            // only HttpDataSource.InvalidResponseCodeException exceptions enter the retry handling, and every other exception goes
            // straight to the plain report in the final else.
            if ((Util.getAPILevel() >= android.os.Build.VERSION_CODES.LOLLIPOP && isDrmStateException(aException)) || aException instanceof HttpDataSource.InvalidResponseCodeException) {
                if (aException instanceof HttpDataSource.InvalidResponseCodeException) {
                    final HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) aException;
                    final int responseCode = invalidResponseCodeException.responseCode;
                    int [] NO_RELOAD_RESPONSE_CODES = Constants.NO_RELOAD_RESPONSE_CODES;
                    // Response codes that must not trigger a retry are reported only once
                    for(final int aResponseCode: NO_RELOAD_RESPONSE_CODES) {
                        if (responseCode == aResponseCode) {
                            if(!drmErrorReported) {
                                UVPException ue = new PlaybackDRMException(aException.getMessage(), aException);
                                ExceptionProperties ep = new ExceptionProperties();
                                ep.setCritical(true);
                                Map props = new HashMap<>();
                                // The lambda captures the final responseCode, so the property
                                // yields this exception's code whenever it is read.
                                props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> responseCode);
                                ep.setProperties(props);
                                ue.setExceptionProperties(ep);
                                PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), ue, 62);
                                drmErrorReported = true;
                            }
                            // This returns even when drmErrorReported is already true, so a
                            // repeated no-reload response code never reaches the retry path below.
                            // The second and later occurrences produce no report at all.
                            return;
                        }
                    }
                }
                // When retryAfterDecoderError declines, the failure is final. The report is marked
                // critical and, for HttpDataSource.InvalidResponseCodeException, also carries the HTTP response code.
                if(!retryAfterDecoderError(true, aException)) {
                    UVPException ue = new PlaybackDRMException(aException.getMessage(), aException);
                    if (aException instanceof HttpDataSource.InvalidResponseCodeException) {
                        final HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) aException;
                        final int responseCode = invalidResponseCodeException.responseCode;
                        Map props = new HashMap<>();
                        props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> responseCode);
                        ExceptionProperties ep = new ExceptionProperties();
                        ep.setCritical(true);
                        ep.setProperties(props);
                        ue.setExceptionProperties(ep);
                    }
                    PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), ue, 62);
                    // Resetting after a final report means a later error starts its retry count
                    // from zero.
                    errorCount = 0;
                } else {
                    // A retry was accepted, so the error is still reported, but without the
                    // critical flag or HTTP code properties.
                    PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), new PlaybackDRMException(aException.getMessage(), aException), 62);
                }
            } else {
                PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), new PlaybackDRMException(aException.getMessage(), aException), 62);
            }
        }

        @Override
        public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onReadingStarted(eventTime);
        }

        @Override
        public void onRenderedFirstFrame(final Surface surface) {
            if (exoPlayer != null && !errorReported) {
                // Clearing the surface background and resetting startRequested happen on this
                // callback's thread before anything is forwarded, so they do not depend on chained
                // listeners being present.
                clearSurfaceBackground();

                started = false;

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<VideoRendererEventListener> listeners = (List<VideoRendererEventListener>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final VideoRendererEventListener listener : listeners) {
                                                try {
                                                    listener.onRenderedFirstFrame(surface);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onRenderedFirstFrame: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
            }
        }

        @Override
        public void onUpstreamDiscarded(final int count, final MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("MEDIA") != null) {
                        final List<MediaSourceEventListener> listeners = (List<MediaSourceEventListener>) chainedEventListeners.get("MEDIA");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final MediaSourceEventListener aListener : listeners) {
                                                try {
                                                    aListener.onUpstreamDiscarded(count, mediaPeriodId, mediaLoadData);
                                                } catch (Exception e) {
                                                    // Media listener failures use warning code 52. Video
                                                    // and audio listener failures use 53, and audio
                                                    // decoder initialization failures use 56.
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onUpstreamDiscarded: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag,
                            Util.concatenate("Upstream Discarded"));
            }
        }

        @Override
        public void onAudioInputFormatChanged(final Format inputFormat) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("AUDIO") != null) {
                        final List<AudioRendererEventListener> listeners = (List<AudioRendererEventListener>) chainedEventListeners.get("AUDIO");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final AudioRendererEventListener aListener : listeners) {
                                                try {
                                                    aListener.onAudioInputFormatChanged(inputFormat);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioInputFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Input Format Change: ", Util.mapTrackFormat(playerId, inputFormat)));
            }
        }

        @Override
        public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            AnalyticsListener.super.onMetadata(eventTime, metadata);
        }

        @Override
        public void onBandwidthSample(final int count, final long bitrate, final long totalBytes) {
            if (exoPlayer != null && !errorReported) {

                // Once ProcessEnd is true for this player, these reports are ignored and nothing
                // is stored.
                Object processEnd = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));
                if (processEnd != null && (Boolean) processEnd)
                    return;

                VideoData aData = Util.getVideoData(playerId);
                // Metadata 402 is overwritten with the latest totalBytes rather than accumulated,
                // unlike the dropped-frame count in 403. count and bitrate are not stored.
                if(aData != null)
                    aData.setMetadata(Util.getInternalMethodKeyTag(), 402, totalBytes);
            }
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException loadEvent) {
            AnalyticsListener.super.onPlayerError(eventTime, loadEvent);
        }

        @Override
        public void onAudioDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            if (exoPlayer != null && !errorReported) {

                // The decoder name is stored before forwarding, so it is available under
                // "UVP.audioDecoder_" plus the player id even when no chained listeners exist.
                ObjectStore.getInstance().put(Util.concatenate("UVP.audioDecoder_", playerId), decoderName);

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("AUDIO") != null) {
                        final List<AudioRendererEventListener> listeners = (List<AudioRendererEventListener>) chainedEventListeners.get("AUDIO");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final AudioRendererEventListener aListener : listeners) {
                                                try {
                                                    aListener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioDecoderInitialized: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 56);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }

                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Decoder Initialized: ", decoderName));

            }
        }

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            if (exoPlayer != null
                    && !errorReported) {
                // Exceptions, such as a stored flag that is not a Boolean, are caught so this
                // callback does not throw back into the player.
                try {

                    // The state is recorded before the flag checks, so playbackState stays current
                    // even when the early return below is taken.
                    VideoPlayer.this.playbackState = playbackState;

                    boolean processEnd = false;
                    Object processEndObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));

                    if (processEndObj != null)
                        processEnd = (Boolean) processEndObj;

                    boolean playbackDone = false;

                    Object playbackDoneObj = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", playerId));
                    if (playbackDoneObj != null)
                        playbackDone = (Boolean) playbackDoneObj;

                    // Handling of this state change ends when playbackDone is set but ProcessEnd
                    // is not.
                    if (!processEnd && playbackDone)
                        return;
                    VideoPlayer.this.onPlayerStateChanged(playbackState, playWhenReady);
                } catch (Exception e) {
                    PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 53);
                }
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean isLoading) {
            if (exoPlayer != null) {
                if (!errorReported) {}
            }
        }

        @Override
        public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysLoaded(eventTime);
        }

        @Override
        public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters format) {
            AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, format);
        }

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean state, int reason) {
            AnalyticsListener.super.onPlayerStateChanged(eventTime, state, reason);
        }

        @Override
        public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRestored(eventTime);
        }

        @Override
        public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int count, long bytesLoaded, long totalBytes) {
            AnalyticsListener.super.onBandwidthEstimate(eventTime, count, bytesLoaded, totalBytes);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int state) {
            AnalyticsListener.super.onPositionDiscontinuity(eventTime, state);
        }

        @Override
        public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int count, long bytesLoaded, long totalBytes) {
            AnalyticsListener.super.onAudioUnderrun(eventTime, count, bytesLoaded, totalBytes);
        }

        @Override
        public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes decoderCounters) {
            AnalyticsListener.super.onAudioAttributesChanged(eventTime, decoderCounters);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception exception) {
            AnalyticsListener.super.onDrmSessionManagerError(eventTime, exception);
        }

        @Override
        public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRemoved(eventTime);
        }

        @Override
        public void onLoadStarted(final int count, final MediaSource.MediaPeriodId mediaPeriodId, final MediaSourceEventListener.LoadEventInfo loadEventInfo, final MediaSourceEventListener.MediaLoadData mediaLoadData) {
            if (exoPlayer != null && !errorReported) {

                // Only the first load with type 1 after seekPending is set stores 4 under the
                // post-seek bitrate key. Clearing seekPending stops later loads from writing it
                // again.
                if(mediaLoadData.dataType == 1 && seekPending) {
                    ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId), 4);
                    seekPending = false;
                }

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("MEDIA") != null) {
                        final List<MediaSourceEventListener> listeners = (List<MediaSourceEventListener>) chainedEventListeners.get("MEDIA");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final MediaSourceEventListener aListener : listeners) {
                                                try {
                                                    aListener.onLoadStarted(count, mediaPeriodId, loadEventInfo, mediaLoadData);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onLoadStarted: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }

            }
        }

        @Override
        public void onRepeatModeChanged(int state) {
            if (exoPlayer != null) {
                if (!errorReported) {}
            }
        }

        @Override
        public void onVideoEnabled(final DecoderCounters format) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;

                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<VideoRendererEventListener> listeners = (List<VideoRendererEventListener>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final VideoRendererEventListener aListener : listeners) {
                                                try {
                                                    aListener.onVideoEnabled(format);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoEnabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Video Enabled"));
            }
        }

		@Override
		public void onVideoDisabled(final DecoderCounters event) {
			if (getSourceFactory(VideoPlayer.this) == null || isErrorReported(VideoPlayer.this)) {
				return;
			}

			// chained listeners registered for video events are notified on a separate thread
			Map<String, List<VideoRendererEventListener>> chainedListenersMap = (Map<String, List<VideoRendererEventListener>>) ObjectStore.getInstance().get (Util.concatenate("UVP.chainedEventListener_", getPlayerId2(VideoPlayer.this)));
			if (chainedListenersMap != null && chainedListenersMap.get("VIDEO") != null) {
				final List<VideoRendererEventListener> eventTypeListener = chainedListenersMap.get("VIDEO");
				if (eventTypeListener != null) {
					PlaybackManager playbackManager = PlaybackManager.getInstance();
					// Dispatch runs on its own custom thread, so chained listeners do not run
					// inside the player callback. The thread removes itself from PlaybackManager
					// once every listener has run.
					playbackManager.newCustomThread(getPlayerId2(VideoPlayer.this),
						new Runnable() {

							public void run() {
								for (VideoRendererEventListener listener : eventTypeListener) {
									// Each listener is wrapped separately. One that throws is
									// reported as a warning, and the rest still receive the event.
									try {
										listener.onVideoDisabled(event);
									}
									catch (Exception e) {
										PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onVideoDisabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
									}
								}
								PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
							}
						}
						, 1, false, Util.concatenate("UVP.", "chainedListener_", getPlayerId2(VideoPlayer.this)));
				}
			}
			if(UVPAPI.getInstance().isDebugMode()){
				LogManager.getInstance().debug(getLogTag(), Util.concatenate("Video Disabled"));
			}
		}

		@Override
		public void onVideoInputFormatChanged(final Format format) {
			if (getSourceFactory(VideoPlayer.this) == null || isErrorReported(VideoPlayer.this)) {
				return;
			}
			VideoData currentVideoData = Util.getVideoData(getPlayerId2(VideoPlayer.this));
			if (currentVideoData != null) {
				// Only positive values are stored. A non-positive frame rate or bitrate leaves the
				// previous metadata in place instead of overwriting it. The frame rate is rounded,
				// e.g. 29.97 is stored as 30.
				if (format.frameRate > 0) {
					currentVideoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, Math.round(format.frameRate));
				}
				if (format.bitrate > 0) {
					// The metadata gets the value cast to long, while recordBitrate receives it
					// unconverted.
					currentVideoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long) format.bitrate);
					recordBitrate(currentVideoData, format.bitrate);
				}
			}
			// Chained listeners are dispatched only after the metadata above has been updated for
			// this format.
			Map<String, List<VideoRendererEventListener>> chainedListenersMap = (Map<String, List<VideoRendererEventListener>>) ObjectStore.getInstance().get (Util.concatenate("UVP.chainedEventListener_", getPlayerId2(VideoPlayer.this)));
			if (chainedListenersMap != null && chainedListenersMap.get("VIDEO") != null) {
				final List<VideoRendererEventListener> eventTypeListener = chainedListenersMap.get("VIDEO");
				if (eventTypeListener != null) {
					PlaybackManager playbackManager = PlaybackManager.getInstance();
					playbackManager.newCustomThread(getPlayerId2(VideoPlayer.this),
						new Runnable() {

							public void run() {
								// Every listener receives the same format instance that the player
								// callback was given.
								for (VideoRendererEventListener listener : eventTypeListener) {
									try {
										listener.onVideoInputFormatChanged(format);
									}
									catch (Exception e) {
										PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onVideoInputFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
									}
								}
								PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
							}
						}
						, 1, false, Util.concatenate("UVP.", "chainedListener_", getPlayerId2(VideoPlayer.this)));
				}
			}
			// The format is mapped to text only in debug mode, which keeps Util.mapTrackFormat off
			// the normal playback path.
			if(UVPAPI.getInstance().isDebugMode()){
				LogManager.getInstance().debug(getLogTag(), Util.concatenate("Video Input Format Change: ", Util.mapTrackFormat(getPlayerId2(VideoPlayer.this), format)));
			}
		}

		@Override
		public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadInfo, MediaSourceEventListener.MediaLoadData loadData) {
			AnalyticsListener.super.onLoadStarted(eventTime, loadInfo, loadData);
		}
    }

    // Per-player playback state shared with the nested listener; most fields are read and written through static accessors on this class.
    public static final String TAG = VideoPlayer.class.getName();
    public long rebufferStartTime;
    public long rebufferStart;
	public boolean positionChanged;
	public DrmSessionManager playerStateController;
	public boolean periodChanged;
	public boolean stopping;
    public Object tag;
    /**
     * While true, the handled listener callbacks ignore player events. Only the analytics logging
     * in m still runs.
     */
    public boolean errorReported;
    public CustomThread customThread;
    public long startTime;
    public RenderersFactory seekParameters;
    public OkHttpClient okHttpClient;
    public Handler mainHandler;
    public Handler workerHandler;
    public long seekTime = -1L;
    /**
     * Set by m after the first report of a no-reload DRM response code. While it is true, such
     * codes are dropped without a report.
     */
    public boolean drmErrorReported;
    public DefaultDrmSessionManager<FrameworkMediaCrypto> drmProvider;
    /**
     * Cleared by x on the first load of type 1 after being set.
     */
    public boolean seekPending;
	public long trackerStartTime;

	/**
	 * Class containing media information.
	 */
	public static final class VideoData implements Serializable {
		public final static String CLASS_NAME = VideoData.class.getName();
		/**
		 * These keys are all looked up in the one metadataMap through getMetadata(Integer), so a
		 * new key must not reuse an existing number or the two values would overwrite each other.
		 * The numbers are not in declaration order (408 follows 409, 428 follows 429).
		 */
		public final static int METADATA_AD_PODS = 200;
		public final static int METADATA_AD_ONLY = 202;
		public final static int METADATA_BUFFERED_DURATION = 1000;
		public final static int METADATA_DIMENSIONS = 502;
		public final static int METADATA_VR360_3D = 703;
		public final static int METADATA_INIT_TIME = 604;
		public final static int METADATA_TOTAL_TIME = 605;

		public final static int METADATA_PLAYBACK_TYPE = 400;
		public final static int METADATA_PLAYBACK_BITRATE = 401;
		public final static int METADATA_CALCULATED_BITRATE = 402;
		public final static int METADATA_PLAYBACK_DROPPED_FRAMES = 403;
		public final static int METADATA_PLAYBACK_STATE_CHANGES = 404;
		public final static int METADATA_PLAYBACK_STATE = 405;
		public final static int METADATA_AUTO_RELOAD_COUNT = 406;
		public final static int METADATA_TIME_TO_FIRST_FRAME = 409;
		public final static int METADATA_PLAYBACK_DIMENSIONS = 408;
		public final static int METADATA_RESUME_POSITION = 410;
		public final static int METADATA_PLAYBACK_FRAMES_COUNT = 411;
		public final static int METADATA_BUFFERED_PERCENTAGE = 412;
		public final static int METADATA_VIDEO_CODEC = 413;
		public final static int METADATA_AUDIO_CODEC = 414;
		public final static int METADATA_CPU_USAGE = 415;
		public final static int METADATA_SEGMENT_COUNT = 416;
		public final static int METADATA_SEGMENT_LOAD_TIME = 417;
		public final static int METADATA_RESOURCE_PROVIDER_LOAD_TIME = 418;
		public final static int METADATA_CONNECTION_POOL_EVICT_COUNT = 419;
		public final static int METADATA_BUFFERING_COUNT = 421;
		public final static int METADATA_NETWORK_REQUEST_TIME = 422;
		public final static int METADATA_BUFFERING_TIME = 423;
		public final static int METADATA_IS_PLAYING = 424;
		public final static int METADATA_IS_MUTED = 425;
		public final static int METADATA_BITRATE_SWITCH_COUNT = 426;
		public final static int METADATA_DVR_DURATION = 427;
		public final static int METADATA_FILE_USAGE = 429;
		public final static int METADATA_START_TIME = 428;
		public final static int METADATA_MEMORY_USAGE = 501;
		public final static int METADATA_SEEK_DURATION = 601;
		public final static int METADATA_PAUSE_DURATION = 600;
		public final static int METADATA_SELECTED_TRACKS = 608;
		public final static int METADATA_PLAYBACK_BYTES_LOADED = 610;
		public final static int METADATA_PLAYBACK_FRAMERATE = 609;
		public final static int METADATA_PAUSE_TIME = 603;
		public final static int METADATA_PLAYBACK_POSITION = 602;

		public final static int METADATA_ID_PLATFORM = 900;
		public final static int METADATA_USER_AGENT = 901;
		public final static int METADATA_RESOURCE_PROVIDER = 903;
		public final static int METADATA_NETWORK_STATE = 902;
		public static final int USE_CUSTOM_PLAYER = 430;
		private String playerId;

		private final long resourceId;
		private String name;
		private String title;
		private int contentType;
		private String contentUri;
		private String thumbnailUri;
		private VideoAd currentAd;
		private final List<VideoAd> adList;
		private long maxBitrate;
		private long startBitrate;
		private long minBitrate;
		private long currentBitrate;
		private boolean playingFlag;
		private boolean adFlag;
		private boolean liveFlag;
		private boolean autoPlayFlag;
		private boolean vr360Flag;
		private boolean offlinePlayback;
		private boolean offlineDownload;
		private boolean localAssetFlag;
		private boolean configLoadedFlag;
		private String contentExternalId;
		private String contentId;
		private String contentSourceId;

		private boolean isClone = false;

		private boolean initializedFlag;
		private long playerPosition;

		private final Map<Integer, Object> metadataMap;
		private final Map<String, String> subtitleUriMap;
		private final Map<String, String> parameterMap;

		private final Map<String, Object> customMetadata;
		private DRM drm;
		private boolean onlineDrmKeysFlag;

		/**
		 * Defaults: contentType and playerPosition start at -1 as "not set" markers, autoPlay
		 * starts true, title and name start empty rather than null, and all bitrates start at 0.
		 * The collections are created once here and never reassigned, which is what lets the
		 * methods below lock on them.
		 */
		public VideoData(long resourceId) {
			this.adList = new ArrayList<>();
			this.metadataMap = new HashMap<Integer, Object>();
			this.subtitleUriMap = new HashMap<String, String>();
			this.parameterMap = new HashMap<String, String>();

			this.customMetadata = new HashMap<String, Object>();
			this.maxBitrate = 0;
			this.startBitrate = 0;
			this.minBitrate = 0;
			this.currentBitrate = 0;
			this.playingFlag = false;
			this.adFlag = false;
			this.liveFlag = false;
			this.autoPlayFlag = true;
			this.vr360Flag = false;
			this.contentSourceId = null;
			this.currentAd = null;

			this.initializedFlag = false;
			this.onlineDrmKeysFlag = false;
			this.playerPosition = -1;
			this.contentType = -1;
			this.title = "";
			this.name = "";

			this.resourceId = resourceId;
			this.drm = new DRM();

			this.contentUri = null;
			this.thumbnailUri = null;
			this.contentExternalId = null;
			this.contentId = null;
			this.offlinePlayback = false;
			this.offlineDownload = false;
			this.localAssetFlag = false;

			this.configLoadedFlag = false;
		}

		/**
		 * Like every method taking methodKey, this does nothing unless methodKey equals
		 * Util.getInternalMethodKeyTag(). A mismatch is ignored without notice, and a null
		 * methodKey throws NullPointerException. A null langCode is ignored as well.
		 */
		public void clearSubtitle(String methodKey, String langCode) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (subtitleUriMap) {
					if (langCode != null) {
						subtitleUriMap.remove(langCode);
					}
				}
			}
		}

		/**
		 * Calling clone on a clone returns that same instance, not a new copy, so changes made
		 * through the result also change the clone it came from. Ads, the current ad and DRM are
		 * cloned. Map entries are copied one by one, but their values, including metadata and
		 * custom metadata objects, are shared with the source.
		 */
		public VideoData clone() {
			if (this.isClone) return this;
			VideoData data = new VideoData(this.resourceId);
			data.isClone = true;
			data.playerId = this.playerId;
			data.name = this.name;
			data.title = this.title;
			data.autoPlayFlag = this.autoPlayFlag;
			data.contentExternalId = this.contentExternalId;
			data.contentId = this.contentId;
			data.contentSourceId = this.contentSourceId;
			data.contentType = this.contentType;
			data.contentUri = this.contentUri;
			data.thumbnailUri = this.thumbnailUri;
			data.currentAd = (this.currentAd != null) ? this.currentAd.clone() : null;
			data.maxBitrate = this.maxBitrate;
			data.minBitrate = this.minBitrate;
			data.startBitrate = this.startBitrate;
			data.currentBitrate = this.currentBitrate;
			data.playingFlag = this.playingFlag;
			data.liveFlag = this.liveFlag;
			data.playerPosition = this.playerPosition;
			data.initializedFlag = this.initializedFlag;
			data.vr360Flag = this.vr360Flag;
			data.offlinePlayback = this.offlinePlayback;
			data.offlineDownload = this.offlineDownload;
			data.onlineDrmKeysFlag = this.onlineDrmKeysFlag;
			data.localAssetFlag = this.localAssetFlag;
			data.configLoadedFlag = this.configLoadedFlag;
			data.adFlag = this.adFlag;
			data.drm = this.drm.clone();

			// Each source collection is locked only while it is read. The new instance is not
			// visible to any other thread yet, so its own collections need no lock.
			synchronized (adList) {
				for (VideoAd v : this.adList) {
					data.adList.add(v.clone());
				}
			}
			//subtitles
			synchronized (subtitleUriMap) {
				for (String k : this.subtitleUriMap.keySet()) {
					data.subtitleUriMap.put(k, this.subtitleUriMap.get(k));
				}
			}

			synchronized (metadataMap) {
				for (Integer k : this.metadataMap.keySet()) {
					data.metadataMap.put(k, this.metadataMap.get(k));
				}
			}

			synchronized (parameterMap) {
				for (String k : this.parameterMap.keySet()) {
					data.parameterMap.put(k, this.parameterMap.get(k));
				}
			}

			synchronized (customMetadata) {
				for (String k : this.customMetadata.keySet()) {
					data.customMetadata.put(k, this.customMetadata.get(k));
				}
			}
			return data;
		}

		public boolean getAdFlag() {
			return adFlag;
		}

		/**
		 * Returns the live list, not a copy. The lock covers only fetching the reference, so a
		 * caller that iterates or changes the list must synchronize on it to stay consistent with
		 * setAdList and clone.
		 */
		public List<VideoAd> getAdList() {
			synchronized (adList) {
				return adList;
			}
		}

		/**
		 Get the list of available languageCodes for closed caption URIs associated with this {@link VideoData} instance.
		 * @return  List of language code strings for which there is a configured URI
		 */
		public List<String> getClosedCaptionLanguages() {
			// Returns a new list, so callers can iterate it without holding the lock, and changes
			// to it never reach the subtitle map.
			synchronized (subtitleUriMap) {
				return (new ArrayList<>(subtitleUriMap.keySet()));
			}
		}

		/**
		 Get the URI for the closed caption file for the provided languageCode.
		 *
		 * @param languageCode  language code.
		 * @return              String URI of the closed caption file or NULL if it could not be located in the {@link VideoData} object.
		 */
		public String getClosedCaptionUri(String languageCode) {
			synchronized (subtitleUriMap) {
				return subtitleUriMap.get(languageCode);
			}
		}
		/**
		 * Returns the live map; synchronize on it when iterating, as with getAdList.
		 */
		public Map<String, String> getClosedCaptionUriMap() {
			synchronized (subtitleUriMap) {
				return subtitleUriMap;
			}
		}

		public String getContentExternalId() {
			return contentExternalId;
		}

		public String getContentId() {
			return contentId;
		}

		public String getContentSourceId() {
			return contentSourceId;
		}

		/**
		 Get the content type for this {@link VideoData} object.  If the object has not been properly initialized
		 * the method will return a -1 (undefined) status.
		 *
		 * @return  Returns int which is the enumeration of the content type.
		 */
		public int getContentType() {
			return contentType;
		}

		/**
		 Get the content URI for this {@link VideoData} object.
		 * @return String that is the URI referencing the content.
		 */
		public String getContentUri() {
			return contentUri;
		}

		/**
		 * Get the current calculated bitrate being used
		 *
		 * @return long bitrate value
		 */
		public long getCurrentBitrate() {
			return currentBitrate;
		}
		/**
		 Get the custom metadata associated with the provided key.
		 * @param keyName String key to reference specific custom metadata.
		 * @return  Object representing the metadata mapped to the key or NULL if the key is undefined;
		 */
		public Object getCustomMetadata(String keyName) {
			synchronized (customMetadata) {
				return customMetadata.get(keyName);
			}
		}

		/**
		 Get the custom metadata map containing the metadata for this {@link VideoData} object
		 * @return  Map of all custom metadata.
		 */
		public Map<String, Object> getCustomMetadata() {
			// Returns the live map; synchronize on it when iterating, as with getAdList.
			synchronized (customMetadata) {
				return customMetadata;
			}
		}

		public DRM getDrm() {
			return this.drm;
		}

		public boolean getInitialized() {
			return this.initializedFlag;
		}

		public boolean getLiveFlag() {
			return liveFlag;
		}

		public long getMaxBitrate() {
			return maxBitrate;
		}

		/**
		 Get metadata for the internally defined metadata mapped to the provided metadataKey.
		 * @return  Object representing the metadata or null if the metadataKey is undefined.
		 */
		public Object getMetadata(Integer metaKey) {
			synchronized (metadataMap) {
				return metadataMap.get(metaKey);
			}
		}

		/**
		 Get metadata for the internally defined keys.
		 * @return  Map of all internally defined metadata keys.
		 */
		public Map<Integer, Object> getMetadata(String methodKey) {
			// The live map is returned only for the internal key; any other key gets null.
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (metadataMap) {
					return metadataMap;
				}
			}
			return null;
		}

		public long getMinBitrate() {
			return minBitrate;
		}

		/**
		 Get the instance name for this {@link VideoData} object.
		 * @return  String representing the name of the {@link VideoData} instance.
		 */
		public String getName() {
			return name;
		}

		/**
		 Get the parameters for this {@link VideoData} object.
		 * @return  Returns map containing the current parameters and their values.
		 */
		public Map<String, String> getParameters() {
			// Returns the live map; synchronize on it when iterating, as with getAdList.
			synchronized (parameterMap) {
				return parameterMap;
			}
		}

		public String getPlayerId() {
			return playerId;
		}

		public long getPlayerPosition() {
			return this.playerPosition;
		}

		public long getResourceId() {
			return resourceId;
		}

		/**
		 Get the URI for the seek thumbnail file for this {@link VideoData} object.
		 * @return  String URI for the seek thumbnail file.
		 */
		public String getSeekThumbnailUri() {
			return thumbnailUri;
		}

		/**
		 Get the initial default bitrate for this {@link VideoData} object.
		 * @return  long value of the initial bitrate for the content.
		 */
		public long getStartBitrate() {
			return startBitrate;
		}

		/**
		 Get the title for this {@link VideoData} object.
		 * @return  String value for the object title.
		 */
		public String getTitle() {
			return title;
		}

		public VideoAd getVideoAd() {
			return currentAd;
		}


		public boolean isAutoPlay() {
			return autoPlayFlag;
		}

		public boolean isConfigLoaded() {
			return configLoadedFlag;
		}

		public boolean isLocalAssetFlag() {
			return localAssetFlag;
		}

		/**
		 Indicates if a download to the local environment is supported and allowed.
		 * @return  boolean value indicating if download to the local environment is supported.
		 */
		public boolean isOfflineDownload() {
			return offlineDownload;
		}

		/**
		 Indicates if playback from the local environment is supported and allowed.
		 * @return  boolean value indicating if playback from the local environment is supported.
		 */
		public boolean isOfflinePlayback() {
			return offlinePlayback;
		}

		public boolean isOnlineDrmKeys() {
			return onlineDrmKeysFlag;
		}

		public boolean isPlaying() {
			return playingFlag;
		}

		public boolean isVR360() {
			return vr360Flag;
		}


		/**
		 * Setters that take methodKey change state only for the internal key. Setters without one
		 * (name, title, the bitrates, configLoaded, localAssetFlag, parameters, custom metadata)
		 * accept any caller.
		 */
		public void setAdFlag(String methodKey, boolean iAdFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				adFlag = iAdFlag;
			}
		}

		/**
		 * A null list leaves the current ads untouched. Otherwise the contents are replaced in
		 * place, so references already returned by getAdList keep seeing the current ads. The
		 * given ads are not cloned, so the caller's VideoAd objects are shared.
		 */
		public void setAdList(String methodKey, List<VideoAd> iAdList) {
			if (methodKey.equals(Util.getInternalMethodKeyTag()) && iAdList != null) {
				synchronized (adList) {
					adList.clear();
					adList.addAll(iAdList);
				}
			}
		}

		public void setAutoPlay(String methodKey, boolean iAutoPlayFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				autoPlayFlag = iAutoPlayFlag;
			}
		}

		/**
		 * A null or empty URI removes the language instead of storing it. Languages set through
		 * this method therefore always carry a non-empty URI in getClosedCaptionLanguages.
		 */
		public void setClosedCaptionUri(String methodKey, String languageCode, String closedCaptionUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (subtitleUriMap) {
					if (closedCaptionUri != null && closedCaptionUri.length() > 0) {
						subtitleUriMap.put(languageCode, closedCaptionUri);
					} else {
						subtitleUriMap.remove(languageCode);
					}
				}
			}
		}

		public void setConfigLoaded(boolean status) {
			this.configLoadedFlag = status;
		}

		public void setContentExternalId(String methodKey, String iContentExternalId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentExternalId = iContentExternalId;
			}
		}

		public void setContentId(String methodKey, String iContentId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentId = iContentId;
			}
		}


		public void setContentSourceId(String methodKey, String iContentSourceId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentSourceId = iContentSourceId;
			}
		}

		public void setContentType(String methodKey, int iType) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentType = iType;
			}
		}

		public void setContentUri(String methodKey, String iUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentUri = iUri;
			}
		}
		public void setCurrentBitrate (long bitrate) {
			this.currentBitrate = bitrate;
		}

		public void setCustomMetadata(String keyName,
										 Object obj) {
			synchronized (customMetadata) {
				customMetadata.put(keyName, obj);
			}
		}

		public void setInitialized(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.initializedFlag = status;
			}
		}

		public void setLive(String methodKey, boolean iLiveFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				liveFlag = iLiveFlag;
			}
		}

		public void setLocalAssetFlag(boolean status) {
			this.localAssetFlag = status;
		}

		public void setMaxBitrate(long iMaxBitrate) {
			maxBitrate = iMaxBitrate;
		}

		public void setMetadata(String methodKey, Integer metaKey, Object metaObj) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (metadataMap) {
					metadataMap.put(metaKey, metaObj);
				}
			}
		}

		public void setMinBitrate(long iMinBitrate) {
			minBitrate = iMinBitrate;
		}


		public void setName(String iName) {
			name = iName;
		}

		public void setOfflineDownload(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				offlineDownload = status;
			}
		}


		public void setOfflinePlayback(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				offlinePlayback = status;
			}
		}

		public void setOnlineDrmKeys(String methodKey, boolean iOnlineDrmKeysFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				onlineDrmKeysFlag = iOnlineDrmKeysFlag;
			}
		}

		public void setParameter(String paramName, String paramValue) {
			synchronized (parameterMap) {
				parameterMap.put(paramName, paramValue);
			}
		}

		public void setPlayerId(String methodKey, String playerId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.playerId = playerId;
			}
		}

		public void setPlayerPosition(String methodKey, long playerPosition) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.playerPosition = playerPosition;
			}
		}

		public void setPlaying(String methodKey, boolean iPlayingFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				playingFlag = iPlayingFlag;
			}
		}

		public void setSeekThumbnailUri(String methodKey, String iSeekThumbnailUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				thumbnailUri = iSeekThumbnailUri;
			}
		}

		public void setStartBitrate(long iStartBitrate) {
			startBitrate = iStartBitrate;
		}

		public void setTitle(String iTitle) {
			title = iTitle;
		}

		public void setVR360Flag(String  methodKey, boolean iVr360Flag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				vr360Flag = iVr360Flag;
			}
		}

		public void setVideoAd(String methodKey, VideoAd iCurrentAd) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				currentAd = iCurrentAd;
			}
		}

        /**
         * Generic methods.
         */

        @Override
        public String toString()
        {
            // Free-text values such as name, title and Uri are wrapped in parentheses, so commas
            // inside them stay apart from the comma separators.
            StringBuilder builder = new StringBuilder();

            builder.append("ResourceId=");
            builder.append(getResourceId());
            builder.append(",PlayerId=");
            builder.append(getPlayerId());
            builder.append(",Id=");
            builder.append(Util.emptyIfNull(getContentId()));
            builder.append(",ExtId=");
            builder.append(Util.emptyIfNull(getContentExternalId()));
            builder.append(",Type=");
            builder.append(Util.getContentTypeString(getContentType()));
            builder.append(",Live=");
            builder.append(getLiveFlag());
            builder.append(",Name=(");
            builder.append(Util.emptyIfNull(getName()));
            builder.append("),Title=(");
            builder.append(Util.emptyIfNull(getTitle()));
            builder.append("),VR360=");
            builder.append(isVR360());
            builder.append(",ContentUri=(");
            builder.append(Util.emptyIfNull(getContentUri()));
            builder.append("),ContentSourceId=");
            builder.append(Util.emptyIfNull(getContentSourceId()));
            builder.append(",DRM=(");

            // A missing DRM object yields an empty "DRM=()" group instead of throwing.
            builder.append(Util.emptyIfNull(getDrm()!= null ? getDrm().toString() : ""));

            builder.append(")");

            builder.append(",Bitrates=(Max=");
            builder.append(maxBitrate);
            builder.append(",Min=");
            builder.append(minBitrate);
            builder.append(",Start=");
            builder.append(startBitrate);
            builder.append(",Current=");
            builder.append(currentBitrate);
            builder.append(")");
            builder.append(",IsPlaying=");
            builder.append(isPlaying());
            builder.append(",PlayerPosition=");
            builder.append(getPlayerPosition());
            builder.append(",IsAd=");
            builder.append(getAdFlag());
            builder.append(",IsInitialized=");
            builder.append(getInitialized());
            // With no current ad, the literal "(null)" is written, so the CurrentAd field is
            // always present.
            if (getVideoAd() != null) {
                builder.append(",CurrentAd=(");
                builder.append(getVideoAd().toString());
                builder.append(")");
            } else {
                builder.append(",CurrentAd=(null)");
            }

            builder.append(",IsAutoPlay=");
            builder.append(isAutoPlay());
            builder.append(",IsOfflinePlayback=");
            builder.append(isOfflinePlayback());
            builder.append(",IsOfflineDownload=");
            builder.append(isOfflineDownload());
            builder.append(",IsOnlineDrmKeys=");
            builder.append(isOnlineDrmKeys());
            builder.append(",IsLocalAsset=");
            builder.append(isLocalAssetFlag());

            // A null ad list drops the whole AdList section. A list that is present but holds null
            // entries shows each one as "(null)", keeping the positions visible.
            if (getAdList() != null) {
                builder.append(",AdList=[");
                for (VideoAd item : getAdList()) {
                    if (item != null) {
                        builder.append("(");
                        builder.append(item.toString());
                        builder.append(")");
                    } else {
                        builder.append("(null)");
                    }
                }
                builder.append("]");
            }

            // Captions are listed in the map's own key iteration order. A null map omits the
            // section entirely.
            if (getClosedCaptionUriMap() != null)
            {
                builder.append(",CaptionUri=[");

                for (String item : getClosedCaptionUriMap().keySet())
                {
                    builder.append("(Language=");
                    builder.append(item);
                    builder.append(",Uri=(");
                    builder.append(getClosedCaptionUri(item));
                    builder.append("))");
                }

                builder.append("]");
            }

            if (getParameters() != null)
            {
                builder.append(",Parameters=[");

                for (String item : getParameters().keySet())
                {
                    builder.append("(Name=(");
                    builder.append(item);
                    builder.append("),Value=(");
                    builder.append(getParameters().get(item));
                    builder.append(")");
                }

                builder.append("]");
            }

            if (getCustomMetadata() != null)
            {
                builder.append(",CustomParameters=[");

                for (String item : getCustomMetadata().keySet())
                {
                    builder.append("(Name=(");
                    builder.append(item);
                    builder.append("),Value=(");
                    builder.append(getCustomMetadata(item));
                    builder.append(")");
                }

                builder.append("]");
            }

            // The metadata section appears only when the map fetched with the internal method key
            // tag is non-null.
            if (getMetadata(Util.getInternalMethodKeyTag()) != null) {
                builder.append(",Metadata=[");

                // Each key is looked up again through getMetadata(key) to get its value. The label
                // comes only from the switch below.
                synchronized (metadataMap) {
                for (int key: getMetadata(Util.getInternalMethodKeyTag()).keySet()) {
                    String mappedConst;

                    // Map the metadata key to its readable name
                    switch (key) {
                        case 401:
                            mappedConst = "BITRATE";
                            break;

                        case 202:
                            mappedConst = "AD_ONLY";
                            break;

                        case 411:
                            mappedConst = "FRAME_COUNT";
                            break;

                        case 403:
                            mappedConst = "DROPPED_FRAMES";
                            break;

                        case 421:
                            mappedConst = "BUFFERING_COUNT";
                            break;

                        case 416:
                            mappedConst = "SEGMENT_COUNT";
                            break;

                        case 423:
                            mappedConst = "BUFFERING_TIME";
                            break;

                        case 200:
                            mappedConst = "AD_PODS";
                            break;

                        case 402:
                            mappedConst = "CALC_BITRATE";
                            break;

                        case 406:
                            mappedConst = "AUTO_RELOAD_COUNT";
                            break;

                        case 501:
                            mappedConst = "MEMORY_USAGE";
                            break;

                       case 413:
                            mappedConst = "VIDEO_CODEC";
                            break;

                       case 414:
                            mappedConst = "AUDIO_CODEC";
                            break;

                       case 609:
                            mappedConst = "FRAME_RATE";
                            break;

                       case 400:
                            mappedConst = "PLAYBACK_TYPE";
                            break;

                       case 409:
                            mappedConst = "TIME_TO_FIRST_FRAME";
                            break;

                       case 422:
                            mappedConst = "NETWORK_REQUEST_TIME";
                            break;

                       case 415:
                            mappedConst = "CPU_USAGE";
                            break;

                      case 902:
                             mappedConst = "NETWORK_STATE";
                             break;

                      case 419:
                             mappedConst = "CONNECTION_POOL_EVICT_COUNT";
                             break;

                      case 903:
                            mappedConst = "RESOURCE_PROVIDER";
                            break;

                      case 418:
                            mappedConst = "RESOURCE_PROVIDER_LOAD_TIME";
                            break;

                      case 417:
                            mappedConst = "SEGMENT_LOAD_TIME";
                            break;

                      case 408:
                            mappedConst = "DIMENSIONS";
                            break;

                      case 900:
                            mappedConst = "PID";
                            break;

                     case 610:
                           mappedConst = "BYTES_LOADED";
                            break;

                     case 404:
                            mappedConst = "STATE_CHANGES";
                            break;

                     case 405:
                            mappedConst = "STATE";
                            break;

                     case 410:
                           mappedConst = "RESUME_POSITION";
                            break;

                     case 412:
                            mappedConst = "BUFFERED_PERCENT";
                            break;

                     case 608:
                           mappedConst = "SELECTED_TRACKS";
                            break;

                     case 1000:
                            mappedConst = "BUFFERED_DURATION";
                            break;

                    case 601:
                            mappedConst = "SEEK_DURATION";
                            break;

                      case 602:
                            mappedConst = "POSITION";
                            break;

                     case 604:
                           mappedConst = "INIT_TIME";
                            break;

                     case 603:
                            mappedConst = "PAUSE_TIME";
                            break;

                     case 600:
                            mappedConst = "PAUSE_DURATION";
                            break;

                     case 605:
                            mappedConst = "TOTAL_TIME";
                            break;

                     case 703:
                            mappedConst = "VR360_3D";
                            break;

                     case 901:
                            mappedConst = "USER_AGENT";
                            break;

                     // A key with no name here is still written out, with an empty Name and its
                     // value. Adding a new metadata key needs a case here to get a readable label.
                     default:
                             mappedConst = "";
                    }

                    builder.append("(Name=");
                    builder.append(mappedConst);
                    builder.append(",Value=");
                    builder.append(getMetadata(key));
                }
                }

                builder.append("]");
            }

            return builder.toString();
        }

       /**
        * 'DRM' class used to represent DRM data.<br>
        *
        * This class is contained by the 'VideoData' class.
        */

        public static final class DRM implements Serializable
        {
           /**
            * No DRM system.<br>
           */

            public static final int DRM_TYPE_STANDARD = 0x00;

           /**
            * The 'Widevine' system.<br>
           */

            public static final int DRM_TYPE_WIDEVINE = 0x01;

           /**
            * The 'PlayReady' system.<br>
           */

            public static final int DRM_TYPE_PLAYREADY = 0x02;

           /**
            * The Clearkey DRM system.<br>
           */

            public static final int DRM_TYPE_CLEARKEY = 0x03;

           /**
            * Widevine DRM security level attribute.
            */

             public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 0X65;

           /**
            * Widevine DRM HDCP level attribute.
            */

            public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 0X66;

          /**
            * Widevine DRM max HDCP level attribute.
            */

            public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 0X67;

           /**
           * The minimum SDK version.
           */

           public static final int MIN_SDK = 19;

           /**
            * DRM attributes.<br>
           */

            public String uri;
            /**
             * Expected to hold one of the DRM_TYPE_STANDARD through DRM_TYPE_CLEARKEY values;
             * toString names only those four. The attribute constants 0x65 to 0x67 fall outside
             * that range.
             */
            public int type;
            /**
             * Both maps are final, so the object each synchronized block locks on never changes
             * for the life of this DRM.
             */
            public final Map<String, String> drmParameters = new HashMap<>();
            public final Map<String, String> drmHeaders = new HashMap<>();

            /**
            * Encryption attribute methods.<br>
            */

            /**
            * addDRMHeader method.<br><br>
            *
            * Adds a header to the DRM request.<br><br>
            *
            * @param key The DRM header key reference.<br>
            * @param value The DRM header instance.<br>
            * @return void No return value.<br>
            */

            public void addDRMHeader(String key, String value)
            {
                // Locking on the map itself makes this put and the clear in removeDRMHeaders run
                // one at a time for the same instance.
                synchronized (drmHeaders) {
                    drmHeaders.put(key, value);
                }
            }

            /**
            * addDRMParameter method.<br><br>
            *
            * Adds an encryption parameter to the stream.<br><br>
            *
            * @param key The encryption key reference.<br>
            * @param value The encryption instance.<br>
            * @return void No return value.<br>
            */

            public void addDRMParameter(String key, String value)
            {
                // Uses the same per-map lock as removeDRMParameters, so a put cannot interleave
                // with a clear.
                synchronized (drmParameters) {
                    drmParameters.put(key, value);
                }
            }

            /**
            * clone method.<br><br>
            *
            * Clones a 'DRM' instance and returns a new instance containing the same attributes.<br><br>
            *
            * @return DRM A 'DRM' instance.<br>
            */

            @Override
            public DRM clone()
            {
               // The clone gets its own fresh maps with the entries copied in. A later put or
               // clear on either instance does not reach the other; the String keys and values are
               // shared.
               DRM drm = new DRM();

                drm.uri = uri;
                drm.type = type;

                synchronized (drmParameters) {
			for (String key : drmParameters.keySet()) {
                        	drm.drmParameters.put(key, drmParameters.get(key));
			}
                }

                // Headers are copied while holding the same monitor that addDRMHeader and
                // removeDRMHeaders use, so none of those can change the map mid-copy.
                synchronized (drmHeaders) {
			for (String key : drmHeaders.keySet()) {
                        	drm.drmHeaders.put(key, drmHeaders.get(key));
			}
                }

                return drm;
            }

            /**
            * getDrmHeaders method.<br><br>
            *
            * Returns a map object containing the current set of DRM headers.<br><br>
            *
            * @return Map<String, String> A map containing the current set of DRM encryption headers.
            */

            public Map<String, String> getDrmHeaders() {
                // This returns the backing map itself, not a copy. The lock covers only the
                // return, so reads or writes the caller makes through the map later are not
                // synchronized with addDRMHeader or removeDRMHeaders.
                synchronized (drmHeaders) {
                    return drmHeaders;
                }
            }

            /**
            * getDrmParameters method.<br><br>
            *
            * Returns a map object containing the current set of DRM parameters.<br><br>
            *
            * @return Map<String, String> A map containing the current set of DRM encryption parameters.
            */

            public Map<String, String> getDrmParameters()
            {
                // This also returns the live parameter map, so changes made through it show up in
                // this DRM object and in later clones.
                synchronized (drmParameters) {
                    return drmParameters;
                }
            }

            /**
            * getType method.<br><br>
            *
            * Returns a DRM type.<br><br>
            *
            * @return int A int representing a DRM system.
            */

            public int getType()
            {
                return type;
            }

            /**
            * getUri method.<br><br>
            *
            * Returns the Uri for a DRM license server.<br><br>
            *
            * @return String A String representing a Uri to a DRM license server.
            */

            public String getUri()
            {
                return uri;
            }

            /**
            * removeDRMHeaders method.<br><br>
            *
            * Removes the current set of DRM HTTP headers.<br><br>
            *
            * @return void No return value.<br>
            */

            public void removeDRMHeaders()
            {
                synchronized (drmHeaders) {
                    drmHeaders.clear();
                }
            }

            /**
            * removeDRMParameters method.<br><br>
            *
            * Removes the current set of DRM parameters.<br><br>
            *
            * @return void No return value.<br>
            */

            public void removeDRMParameters()
            {
                synchronized (drmParameters) {
                    drmParameters.clear();
                }
            }

            /**
            * setType method.<br><br>
            *
            * Sets the specified DRM type.<br><br>
            *
            * @param key The String reference.<br>
            * @param type The int type for the DRM system.<br>
            * @return void No return value.<br>
            */

            public void setType(String key, int type)
            {
                // The type changes only when the key equals Util.getInternalMethodKeyTag(); any
                // other key is ignored without an error. A null key throws NullPointerException,
                // because equals is called on the key.
                if (key.equals(Util.getInternalMethodKeyTag())) {
                    this.type = type;
                }
            }

            /**
            * setUri method.<br><br>
            *
            * Sets the Uri reference for a DRM license server.<br><br>
            *
            * @param key The String reference.<br>
            * @param uri The String instance for the DRM Uri reference.<br>
            * @return void No return value.<br>
            */

            public void setUri(String key, String uri)
            {
                // The same rule as setType applies: only the internal method key tag updates the
                // Uri. A mismatched key leaves the old value, and a null key throws
                // NullPointerException.
                if (key.equals(Util.getInternalMethodKeyTag())) {
                    this.uri = uri;
                }
            }

            /**
             * The type is mapped to a readable name before printing. For example, type 0x01 and
             * uri "x" give "Type=WIDEVINE,Uri=x".
             */
            @Override
            public String toString()
            {
                String drmType;

                switch (type)
                {
                    case DRM_TYPE_STANDARD:
                        drmType = "STANDARD";
                        break;

                    case DRM_TYPE_WIDEVINE:
                        drmType = "WIDEVINE";
                        break;

                    case DRM_TYPE_PLAYREADY:
                        drmType = "PLAYREADY";
                        break;

                    case DRM_TYPE_CLEARKEY:
                        drmType = "CLEARKEY";
                        break;

                    // A type outside the four DRM_TYPE constants prints as an empty name, not an
                    // error.
                    default:
                        drmType = "";
                        break;
                }

                // A null uri prints as the text "null" through string concatenation. Headers and
                // parameters are never included in this output.
                return "Type=" + drmType + "," + "Uri=" + uri;
            }
        }
	}



	//===================================================================================
	// Members the slices call but none defines: accessors of the fields above (used by the
	// listener), helpers for event data, and the player's public calls.
	//===================================================================================


	public static String getLogTag() {
		return logTag;
	}

	public static String getPlayerId(VideoPlayer player) {
		return player.playerId;
	}

	public static String getPlayerId2(VideoPlayer player) {
		return player.playerId;
	}

	public static boolean isErrorReported(VideoPlayer player) {
		return player.errorReported;
	}

	public static SimpleExoPlayer getExoPlayer(VideoPlayer player) {
		return player.exoPlayer;
	}

	public static SimpleExoPlayer getSourceFactory(VideoPlayer player) {
		return player.exoPlayer;
	}

	public static Object getSyncLock(VideoPlayer player) {
		return player.surface;
	}

	public static boolean isPrepared(VideoPlayer player) {
		return player.prepared;
	}

	/**
	 * Whether the player can load its resource now (it has a network connection).
	 */
	public static void setPrepared(VideoPlayer player, boolean prepared) {
		player.prepared = prepared;
	}

	public static Handler getThumbnailHandler(VideoPlayer player) {
		return player.thumbnailHandler;
	}

	/**
	 * The event the playback loop sends on each pass (type 26).
	 */
	public static UVPEvent getReadyEvent(VideoPlayer player) {
		return player.pendingEvent;
	}

	public static void runScheduledChecks(VideoPlayer player) {
		player.checkPlaybackFreeze();
	}

	public static void runScheduledUpdates(VideoPlayer player) {
		player.computeMetrics();
	}

	/**
	 * The progress event count (one per 500 ms of playback).
	 */
	public static long getLastPosition(VideoPlayer player) {
		return player.bufferStartTime;
	}

	public static int getPlaybackState(VideoPlayer player) {
		return player.exoPlayer != null ? player.exoPlayer.getPlaybackState() : 1;
	}

	/**
	 * Reports the playback state; while playing and active also the progress, ad quartile and
	 * statistics events of this pass.
	 */
	public static void updateStatus(VideoPlayer player, int state, boolean active) {
		player.setPlaybackState(state);
		VideoData data = Util.getVideoData(player.playerId);
		if (active && data != null && state == 3 && player.isPlaying()) {
			player.setProgressEventCount(player.sendProgressEvent(data, state));
			player.sendAdQuartileEvents(data);
			player.sendStatisticData(data);
		}
	}

	/**
	 * Applies a caption selection that waited for the tracks.
	 */
	public static void flushPending(VideoPlayer player) {
		if (player.ccSelectionPending) {
			player.ccSelectionPending = false;
			Object language = ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", player.playerId));
			if (language != null) {
				player.loadCaptions((String) language);
			}
		}
	}

	public static long getDataDuration(VideoPlayer player, VideoData videoData) {
		return player.updateDurationMetadata(videoData);
	}

	public static void initVideoData(VideoPlayer player, VideoData videoData) {
		videoData.setPlaying(Util.getInternalMethodKeyTag(), true);
	}

	public static void refreshVideoData(VideoPlayer player, VideoData videoData) {
		videoData.setPlaying(Util.getInternalMethodKeyTag(), player.isPlaying());
	}

	/**
	 * The progress event count to go on from: the count so far for live content, the position
	 * in 500 ms steps otherwise.
	 */
	public static long resolveStartPosition(VideoPlayer player, VideoData videoData, int state) {
		return videoData.getLiveFlag() ? player.bufferStartTime : player.getCurrentPosition() / 500L;
	}

	public static void setSessionStartMillis(VideoPlayer player, long millis) {
		player.bufferingStartTime = millis;
	}

	/**
	 * While the network is away the position reached is kept for the reload.
	 */
	public static void continueResourceReset(VideoPlayer player) {
		Util.setPlayerPosition(player.playerId, player.getCurrentPosition());
	}

	public static boolean isStartRequested(VideoPlayer player) {
		return player.started;
	}

	public static OkHttpClient getHttpClient(VideoPlayer player) {
		return player.httpClient;
	}

	public static VideoData getVideoData(VideoPlayer player) {
		return player.videoData;
	}

	public static VideoDimension getVideoDimension(VideoPlayer player) {
		return player.videoDimension;
	}

	public static void setVideoDimension(VideoPlayer player, VideoDimension dimension) {
		player.videoDimension = dimension;
	}

	public static void setPlayerSource(VideoPlayer player, MergingMediaSource source) {
		player.mediaSource = source;
	}

	public static void setStartRequested(VideoPlayer player, boolean requested) {
		player.started = requested;
	}

	public static boolean isPlayWhenReady(VideoPlayer player) {
		return player.playWhenReady;
	}

	public static void setPlayWhenReadyFlag(VideoPlayer player, boolean flag) {
		player.playWhenReady = flag;
	}

	public static long getSessionStartMillis(VideoPlayer player) {
		return player.bufferingStartTime;
	}

	public static long getLoadStartMillis(VideoPlayer player) {
		return player.startTime;
	}

	public static void setLoadStartMillis(VideoPlayer player, long millis) {
		player.startTime = millis;
	}

	public static long getLastSeekPosition(VideoPlayer player) {
		return player.seekTime;
	}

	public static void setLastSeekPosition(VideoPlayer player, long time) {
		player.seekTime = time;
	}

	public static long getProgressEventCount(VideoPlayer player) {
		return player.bufferStartTime;
	}

	public static void incrementRetryCount(VideoPlayer player) {
		player.errorCount++;
	}

	public static boolean isSeekPending(VideoPlayer player) {
		return player.seekPending;
	}

	public static void setSeekPending(VideoPlayer player, boolean pending) {
		player.seekPending = pending;
	}

	public static boolean isResourceReset(VideoPlayer player) {
		return player.resourceReset;
	}

	public static void setResourceReset(VideoPlayer player, boolean reset) {
		player.resourceReset = reset;
	}

	public static void setLoadErrorFlag(VideoPlayer player, boolean flag) {
		player.loadPending = !flag && player.loadPending;
		player.positionChanged = flag;
	}

	public static long getResetTime(VideoPlayer player) {
		return player.lastPosition;
	}

	public static void setResetTime(VideoPlayer player, long bitrate) {
		player.lastPosition = bitrate;
	}

	/**
	 * The selected caption language (kept in cdnName by loadCaptions).
	 */
	public static String getContentUrl(VideoPlayer player) {
		return player.cdnName;
	}

	public static void reload(VideoPlayer player) {
		player.reloadRenderers();
	}

	public static void checkReady(VideoPlayer player) {
		player.reloadRenderers();
	}

	public static void handleLongUpdate(VideoPlayer player, long position) {
		player.reloadRenderers();
		player.seekTo(position, false);
	}

	public static void processPending(VideoPlayer player) {
		player.reloadRenderers();
		player.seekToLiveEdgeOrStart();
	}

	public static void notifyFormatChange(VideoPlayer player) {
		player.lastUpdateTime = System.currentTimeMillis();
	}

	public static void reportError(VideoPlayer player, ExoPlaybackException error) {
		player.errorReported = true;
		PlaybackManager.getInstance().setException(player.playerId, "Playback Error", error.getMessage(),
				new PlaybackException(error.getMessage(), error), 52);
	}

	public static Long boxLongCount(long value) {
		return value;
	}

	public static Long boxLongMillis(long value) {
		return value;
	}

	public static Long boxLongPosition(long value) {
		return value;
	}

	public static Long unboxLong(Object value) {
		return (Long) value;
	}

	public static Integer boxPlaybackState(int state) {
		return state;
	}

	public static String passThroughString(String value) {
		return value;
	}

	public static String echoString(String value) {
		return value;
	}

	public static String passThroughKey(String value) {
		return value;
	}

	public static TrackFormat passTrackFormat(TrackFormat format) {
		return format;
	}

	public static TrackFormat nullTrackFormat() {
		return null;
	}

	public static StatisticData passStatisticData(StatisticData data) {
		return data;
	}

	public static Integer getDefaultAdPodIndex() {
		return -1;
	}

	public static Integer getAdPodIndex(VideoData videoData) {
		return videoData.getVideoAd() != null ? videoData.getVideoAd().getPod() : -1;
	}

	public static DataSource asSelectionListener(FileDataSource dataSource) {
		return dataSource;
	}

	/**
	 * The caption language of the captions just loaded.
	 */
	public final String readContentUrl() {
		return cdnName;
	}

	public final String peekContentUrl() {
		return cdnName;
	}

	public final String currentContentUrl() {
		return cdnName;
	}

	public final void dispatchEvent(SphericalSurfaceView view) {
		setSurface(view);
	}

	public final void setSurface2(View view) {
		setSurface(view);
	}

	public final void updatePlaybackStateFlags(boolean started) {
		this.playbackFlag = started;
		this.started = started;
	}

	/**
	 * Creates the ExoPlayer instance, prepares the video data's media source on it and starts the
	 * playback thread.
	 */
	public final void reinitializeExoPlayer() {
		Context context = Util.getContext(playerId);
		VideoData data = Util.getVideoData(playerId);
		if (context == null || data == null) {
			return;
		}
		renderersFactory = new DefaultRenderersFactory(context);
		createExoPlayer();
		if (exoPlayer != null && prepareMediaSource(data) && (mediaSource2 = buildMediaSource(data)) != null) {
			updateBuffering(false, data.isAutoPlay() && !Util.isBackgrounded(playerId));
			startPlayback();
		}
	}

	/**
	 * Rebuilds the media source and prepares it again on a new ExoPlayer instance.
	 */
	public final void reloadRenderers() {
		VideoData data = Util.getVideoData(playerId);
		if (data == null) {
			return;
		}
		if (exoPlayer == null) {
			createExoPlayer();
		}
		if (exoPlayer != null && prepareMediaSource(data) && (mediaSource2 = buildMediaSource(data)) != null) {
			updateBuffering(true, playWhenReady);
		}
	}

	public final void seekToLiveEdgeOrStart() {
		if (exoPlayer == null) {
			return;
		}
		if (videoData != null && videoData.getLiveFlag()) {
			exoPlayer.seekToDefaultPosition();
		} else {
			exoPlayer.seekTo(0L);
		}
	}

	public final void pauseIfBackgrounded() {
		if (Util.isBackgrounded(playerId)) {
			setPlayWhenReady(false, false);
		}
	}

	/**
	 * Stops rendering: playback pauses and the surface is let go.
	 */
	public void disable() {
		if (exoPlayer != null) {
			exoPlayer.setPlayWhenReady(false);
			exoPlayer.clearVideoSurface();
		}
	}

	/**
	 * Renders again into the player's surface.
	 */
	public void enable() {
		attachSurfaceToPlayer();
	}

	public String getPlayerId() {
		return playerId;
	}

	public SimpleExoPlayer getInternalPlayer() {
		return exoPlayer;
	}

	public long getCurrentPosition() {
		return exoPlayer != null && !released ? exoPlayer.getCurrentPosition() : Util.getPlayerPosition(playerId);
	}

	public long getDuration() {
		return exoPlayer != null && !released ? exoPlayer.getDuration() : -1L;
	}

	public int getBufferedPercentage() {
		return exoPlayer != null && !released ? exoPlayer.getBufferedPercentage() : 0;
	}

	public boolean isPlaying() {
		return exoPlayer != null && !released && exoPlayer.isPlaying();
	}

	public void clearVideoSurface() {
		surface = null;
		if (exoPlayer != null) {
			exoPlayer.clearVideoSurface();
		}
	}

	/**
	 * Tracks of a type (1 audio, 2 video, 3 captions) the player can select.
	 */
	public int getTrackCount(int type, boolean live) {
		TrackGroupArray groups = trackGroupsOf(type);
		int count = 0;
		for (int g = 0; groups != null && g < groups.length; g++) {
			count += groups.get(g).length;
		}
		return count;
	}

	public Format getTrackFormat(int type, int index, boolean live) {
		TrackGroupArray groups = trackGroupsOf(type);
		for (int g = 0; groups != null && g < groups.length; g++) {
			TrackGroup group = groups.get(g);
			if (index < group.length) {
				return group.getFormat(index);
			}
			index -= group.length;
		}
		return null;
	}

	private TrackGroupArray trackGroupsOf(int type) {
		if (trackSelector == null || trackSelector.getCurrentMappedTrackInfo() == null || exoPlayer == null) {
			return null;
		}
		MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
		for (int r = 0; r < info.getRendererCount(); r++) {
			if (exoPlayer.getRendererType(r) == type) {
				return info.getTrackGroups(r);
			}
		}
		return null;
	}

}
