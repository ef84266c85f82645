package com.galsavio.android.uvp.player.core;

import android.os.HandlerThread;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import dc.n_2;
import media.l0_2;
import media.m_2;
import media.w_2;
import ja.c1_2;
import ja.g0_2;
import ja.p0_2;
import ja.s0_2;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.d_2;
import na.q_2;
import na.u_2;
import na.v_2;

import okhttp3.OkHttpClient;

import yb.e_2;

public final class VideoPlayer {
	public long freezeCheckTime;
	public final VideoPlayer self = this;
	public final String playerId;
	public final boolean autoPlay;
	public MediaCapabilities mediaCapabilities;
	public OkHttpClient httpClient;
	public PlayerEventListener eventListener;
	public long accumulatedTime;
	public HandlerThread playbackThread;
	public UVPEvent pendingEvent;
	public UVPEvent lastEvent;
	public UVPLoadControl loadControl;
	public String userAgent;
	public yb.c_2 trackSelector;
	public long bufferingStartTime;
	public long bufferStart;
	public long bufferEnd;
	public long discontinuityTime;
	public long endTime;
	public boolean ccSelectionPending;
	public int playbackState;
	public long bufferedPosition;
	public u_2.c_2<v_2> drmSessionManager;
	public boolean positionChanged;
	public boolean loadPending;
	public boolean isStarted;
	public q_2 playerStateController;
	public boolean autoPlayEnabled;
	public boolean periodChanged;
	public boolean stopping;
	public long lastUpdateTime;
	public int errorCount;
	public boolean released;

	/**
	 * Receives every player callback for this instance. Most handlers do nothing once exoPlayer is
	 * null or released is set, so late callbacks after teardown are dropped.
	 */
	public final class PlayerEventListener implements s0_2.a_2, bc.c_2.a_2, n_2, la.e_2, na.i_2, la.m_2, pb.k_2, bb.f_2, dc.v_2, w_2, ka.c_2 {

		@Override
		public void J0(boolean isPlaying) {
			// A playing state maps to 3 and a stopped state maps to 4.
			Util.sendEventNotification(new UVPEvent(playerId, 41, isPlaying ? 3 : 4));
		}

		@Override
		public void K(int windowIndex, m_2.a_2 mediaPeriodId, w_2.b_2 loadEventInfo, w_2.c_2 mediaLoadData) {
			if (exoPlayer != null && !released) {
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("MEDIA") != null) {
						List<w_2> listeners = (List<w_2>) ((Map<String, Object>)chainedListeners).get("MEDIA");
						if( listeners != null) {
							final int _windowIndex = windowIndex;
							final m_2.a_2 _mediaPeriodId = mediaPeriodId;
							final w_2.b_2 _loadEventInfo = loadEventInfo;
							final w_2.c_2 _mediaLoadData = mediaLoadData;
							// Listeners run on a separate custom thread, so their work does not
							// block the player callback.
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (w_2 listener : listeners) {
										// Each listener is wrapped in its own try, so one failure
										// becomes a warning and the rest still run.
										try {
											listener.K(_windowIndex, _mediaPeriodId, _loadEventInfo, _mediaLoadData);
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
		public void L(d_2 _decoderCounters) {
			if (exoPlayer != null && !released) {
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("AUDIO") != null) {
						// Both this callback and the audio session callback dispatch to the
						// "AUDIO" list.
						List<la.m_2> listeners = (List<la.m_2>) ((Map<String, Object>)chainedListeners).get("AUDIO");
						if( listeners != null) {
							final d_2 decoderCounters = _decoderCounters;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (la.m_2 listener : listeners) {
										try {
											listener.L(decoderCounters);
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
		public void Q(int reason) {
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
		public void R(la.c_2 audioAttributes) {}

		@Override
		public void S(int windowIndex, m_2.a_2 mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			// The event data is a supplier that is evaluated by the receiver rather than here.
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaPeriodReleased());
			Util.sendEventNotification(event);
		}

		@Override
		public void V() {
			if (exoPlayer != null && !released) {
				// The load control is restarted before play or pause is issued, so loading is
				// active when playback resumes.
				loadControl.start();
				exoPlayer.Q0(Constants.SEEK_SYNC);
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
		public void W(c1_2 timeline, int reason) {
			// Timeline changes are not reported while the player is backgrounded.
			if (exoPlayer != null && !released && !Util.isBackgrounded(playerId)) {
				if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Timeline Change: Periods=", timeline.i(), ", Windows=", timeline.p()));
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
		public void X(float _volume) {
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
		public void a(int _audioSessionId) {
			if (exoPlayer != null && !released) {
				// The session id is stored before chained listeners are notified, so they can read
				// it from the store.
				ObjectStore.getInstance().put(Util.concatenate("UVP.audioSessionId_", playerId), _audioSessionId);
				//Check for Chained Listener.
				Object chainedListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
				if (chainedListeners != null) {
					if (((Map<String, Object>)chainedListeners).get("AUDIO") != null) {
						List<la.m_2> listeners = (List<la.m_2>) ((Map<String, Object>)chainedListeners).get("AUDIO");
						if( listeners != null) {
							final int audioSessionId = _audioSessionId;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (la.m_2 listener : listeners) {
										try {
											listener.a(audioSessionId);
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
		public void b(p0_2 _playbackParameters) {
			if (exoPlayer != null && !released && UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Playback Parameter Change: Pitch=", _playbackParameters.b, ", Speed=", _playbackParameters.a));
			}
		}

		@Override
		public void b0(int _windowIndex, m_2.a_2 _mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaPeriodCreated());
			Util.sendEventNotification(event);
		}

		@Override
		public void c(int width, int height, int unappliedRotationDegrees, float _pixelWidthHeightRatio) {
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
						List<dc.v_2> listeners = (List<dc.v_2>) ((Map<String, Object>)chainedListeners).get("VIDEO");
						if( listeners != null) {
							final int _width = width;
							final int _height = height;
							final int _rotationDegrees = unappliedRotationDegrees;
							final float _pixelRatio = _pixelWidthHeightRatio;
							PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
								@Override
								public void run() {
									for (dc.v_2 listener : listeners) {
										try {
											listener.c(_width, _height, _rotationDegrees, _pixelRatio);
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
		public void d0(int _windowIndex, m_2.a_2 _mediaPeriodId) {
			UVPEvent event = new UVPEvent(playerId, 41, 32);
			event.setData(Util.getInternalMethodKeyTag(), () -> asMediaLoadStarted());
			Util.sendEventNotification(event);
		}

		@Override
		public void e(boolean _isLoading) {
			if (exoPlayer != null && !released && UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Loading Changed: ", _isLoading));
			}
		}

		@Override
		public void e0(l0_2 _trackGroups, yb.h_2 _trackSelections) {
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
				e_2.a_2 mappedTrackInfo = trackSelector.g();
				// Renderers
				if (mappedTrackInfo != null) {
					// A value of 1 from the mapped track info triggers the same unsupported-track
					// warning for each of these two renderer indices. Playback continues.
					if (mappedTrackInfo.h(2) == 1) {
						PlaybackManager.getInstance().setWarning(playerId, "Not Supported", "Renderer Unsupported Track", new PlaybackException("Not Supported", null), 53);
					}
					if (mappedTrackInfo.h(1) == 1) {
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

				for (int i = 0; i < _trackSelections.a; i++) {
					yb.g_2 trackSelection = _trackSelections.a(i);
					// Tracks
					if (trackSelection != null) {
						g0_2 trackFormat = trackSelection.o();
						// Only caption and audio selections produce a per-track event. Other
						// selected tracks are skipped.
						if (Util.isCaptionMimeType(playerId, trackFormat.j) || Util.isAudioMimeType(trackFormat.j)) {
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
	}
}
