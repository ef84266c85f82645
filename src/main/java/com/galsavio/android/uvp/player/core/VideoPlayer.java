package com.galsavio.android.uvp.player.core;

import ac.h_2;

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
import media.m_2;
import media.y_2;

import ja.b1_2;
import ja.f_2;
import ja.z0_2;
import java.util.List;
import java.util.UUID;

import na.q_2;
import na.u_2;
import na.v_2;

import okhttp3.OkHttpClient;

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

	public static final UUID WIDEVINE_UUID = f_2.d;

	public static final UUID PLAYREADY_UUID = f_2.e;

	public static final UUID CLEARKEY_UUID = f_2.c;

	public static Util.PostRunnable postRunnable;

	public y_2 mediaSourceInfo;
	public boolean playbackFlag;
	public long elapsedTime;
	public long lastCheckTime;
	public bc.f_2.a_2 dataSourceFactory;
	public b1_2 exoPlayer;
	public int stateCode;
	public Object surface;
	public boolean pendingFlag;
	public CustomThread playbackThread2;
	public long positionMs;
	public z0_2 playerInfo;
	public m_2 mediaSource2;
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
	public yb.c_2 trackSelector;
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
	public u_2.c_2<v_2> drmSessionManager;
	public boolean isStarted;
	public boolean loadPending;
	public boolean ccSelectionPending;
	public q_2 stateController;
	public boolean released2;
	public boolean bufferingEnabled;
	public boolean autoPlayEnabled;
	public long accumulatedTime;
	public int errorCount;
	public boolean positionDiscontinuity;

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
			yb.a_2.d_2 trackSelectParam = new yb.a_2.d_2(
					1000, 1000, 10000, 0.70f, 1000.0f, 1000L, cc.c_2.a);
			trackSelector = new yb.c_2(context, trackSelectParam);
			trackSelector.L(new yb.c_2.e_2(context).a());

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
			postRunnable = null;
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
				// postRunnable is static and shared by every player. The constructor sets it back
				// to null.
				postRunnable = Util.postRunnable(new Runnable() {
					@Override
					public void run() {
						// The runnable runs later on another thread, so the resource provider is
						// checked again at that point. No instance is created if it is gone.
						if (PlaybackManager.getInstance().getCurrentResourceProvider(playerId) != null) {
							inlineInterface.createInstance(playerId, videoSurface);
						}
					}
				}, false);

			} else {
				// Waits on a worker thread until auto-play is allowed before creating the inline instance
				PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
					@Override
					public void run() {
						try {
							Util.sendEventNotification(new UVPEvent(playerId, 29, 4));
							int waitCycles = 10;
							long timeout = System.currentTimeMillis();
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
							// timeout was last set.
							PlaybackManager.getInstance().setStartTime(playerId,
									PlaybackManager.getInstance().getStartTime(playerId) +
											(System.currentTimeMillis() - timeout));

							Util.sendEventNotification(new UVPEvent(playerId, 29, 3));
							postRunnable = Util.postRunnable(new Runnable() {
								@Override
								public void run() {
									if (PlaybackManager.getInstance().getCurrentResourceProvider(
											playerId) != null) {
										inlineInterface.createInstance(playerId, videoSurface);
									}
								}
							}, false);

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

											// h_2 is checked before SurfaceView and TextureView,
											// and the first match wins. A view of any other type
											// starts nothing.
											if((surface.getUvpInlineInterface() instanceof UVPInlineInterface) && (surface.getVideoSurface() instanceof h_2)) {
												startInline(playerId, surface.getUvpInlineInterface() , (h_2) surface.getVideoSurface());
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

}
