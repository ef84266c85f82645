package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.NetworkConnectivityException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import media.m_2;
import media.y_2;
import ja.z0_2;

import okhttp3.OkHttpClient;

/**
 * Drives one player's playback on a custom thread. Per-player state is shared through ObjectStore
 * keys built as a prefix plus playerId, so every key here must keep that exact form.
 */
public final class VideoPlayer {

	public static final String logTag;
	public final String playerId;
	public OkHttpClient httpClient;
	public m_2 mediaSource2;
	public y_2 mediaSource;
	public boolean released;
	public boolean playWhenReady;
	public boolean isBuffering;
	public boolean buffering;
	public long discontinuityTime;
	public String cdnName;
	public int errorCount;
	public long bufferingStartTime;
	public long bufferStartTime2;
	public long bufferStart;
	public boolean captionsLoading;
	public CustomThread playbackThread2;
	public z0_2 playbackState3;
	public boolean autoReloadEnabled;
	public long accumulatedTime;
	public boolean adPlaying;
	public long bufferedPosition;
	public boolean loadPending;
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
										&& (getSourceFactory(VideoPlayer.this).y())) {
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
														getSourceFactory(VideoPlayer.this).A0());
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
																			getSourceFactory(VideoPlayer.this).y() ? "Y" : "N"));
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
}
