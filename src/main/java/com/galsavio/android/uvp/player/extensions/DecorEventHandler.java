/*
 * Binds a player's on-screen controls to the playback API and keeps them in step with player
 * events. Views are never held directly: each control is found on demand in rootView by an id
 * stored in a UIConfig field whose name starts with "_". Player events arrive in onEvent, update
 * the shared flags (inAd, live, timeVisible, seeking, controlsVisible, adControlsVisible) and then
 * call toggleControls, updateSeekBar or updateAdUi, which set each view's image, click listener
 * and visibility. Click handlers call UVPAPI and then send an event of type 39 carrying the tapped
 * control's id. A hide timer on mainHandler hides the controls after a delay. performDone or stop
 * end the session by clearing references, after which the methods that check uiConfig for null
 * return early.
 */
package com.galsavio.android.uvp.player.extensions;

import com.galsavio.android.uvp.player.ui.AdContainerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.DAIResourceConfiguration;
import com.galsavio.android.uvp.player.dao.IMAResourceConfiguration;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.PlaybackPosition;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.Thumbnail;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.ui.UIHandler;
import com.galsavio.android.uvp.player.ui.UISeekBar;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the UI handler that widgets such as UISeekBar call back into (updateSeekBar passes
 * this to setUIHandler) and as an event handler whose onEvent receives player events;
 * unsubscribeEvents detaches it again.
 */
public class DecorEventHandler extends UIHandler  implements EventHandlerInterface 
{
	public static final String LOG_TAG = DecorEventHandler.class.getName();
	/**
	 * Identifies the player instance in every UVPAPI call; it is final, so it stays usable after
	 * clearReferences nulls the view and config fields.
	 */
	public final String playerId;
	/**
	 * Its root view is cached in rootView for all lookups; it is nulled by clearReferences, so
	 * later code must check it before use.
	 */
	public View containerView;
	/**
	 * Optional second subscriber that is unsubscribed together with this handler in
	 * unsubscribeEvents.
	 */
	public EventHandlerInterface externalHandler;
	/**
	 * Source of every control id, image resource and behaviour flag; null after clearReferences,
	 * which several methods use as a signal to do nothing.
	 */
	public UIConfig uiConfig;
	public ResourceConfigurationInterface resourceConfig;
	/**
	 * The same instance is posted by scheduleHideControls and removed by cancelHideCallbacks;
	 * Handler.removeCallbacks matches by reference, so replacing this object would leave earlier
	 * timers running.
	 */
	public Runnable hideControlsRunnable;
	/**
	 * Visibility of the normal controls; while inAd is true, adControlsVisible decides instead,
	 * following the pattern (controlsVisible && !inAd) || (adControlsVisible && inAd) used
	 * throughout.
	 */
	public boolean controlsVisible;
	public boolean adControlsVisible;
	/**
	 * True while the user drags the seek bar; updateSeekBar returns early so playback progress
	 * does not overwrite the dragged position, and thumbnails are only shown while it is set.
	 */
	public boolean seeking;
	/**
	 * Ensures the seek bar change listener is installed only once, on the first toggleControls
	 * call that finds a seekable seek bar.
	 */
	public boolean seekListenerSet;
	/**
	 * Set by performDone and stop; click and show/hide paths check it through isDone so nothing
	 * runs after the views have been released.
	 */
	public boolean done;
	/**
	 * Menus are kept so toggleControls can dismiss them when the controls hide; each is set back
	 * to null once dismissed.
	 */
	public PopupMenu trackMenu;
	public PopupMenu audioMenu;
	public PopupMenu captionMenu;
	/**
	 * Enables the debug summary sent in event type 26 handling while in landscape; setFullScreen
	 * resets it to false whenever full screen ends.
	 */
	public boolean debugInfoEnabled;
	public boolean fullScreen;
	/**
	 * Refreshed from the video data on event types 7 and 45; it selects the live/DVR branches for
	 * the seek bar, time text, seek buttons and the play button.
	 */
	public boolean live;
	public Handler mainHandler;
	/**
	 * Set and cleared by event type 28 subtypes 1 and 2; it switches visibility logic between the
	 * normal and the ad controls.
	 */
	public boolean inAd;
	/**
	 * Set through setOrientationLandscape; event type 26 sends HUD data only while it is true.
	 */
	public boolean landscape;
	/**
	 * Cached once in the constructor; every findViewById goes through this root, so controls may
	 * sit anywhere in the same window rather than only inside containerView.
	 */
	public View rootView;
	public Drawable adProgressDrawable;
	/**
	 * Remembers that a debug summary was sent, so exactly one subtype-2 event of type 38 follows
	 * once the summary conditions stop holding.
	 */
	public boolean statsSent;
	/**
	 * Stays false until the first event of type 4 after construction; the seek bar, the separator
	 * and the time labels need it before they are shown.
	 */
	public boolean timeVisible;
	/**
	 * Captured with wasVisible in onVideoDataChanged and restored by the first event of type 4,
	 * which also reapplies the container's visibility.
	 */
	public boolean mutedBeforeAd;
	public boolean wasVisible;
	/**
	 * Set by event type 42 subtype 8 and cleared for each new video; updateSeekThumbnail requests
	 * thumbnails and toggleControls shows the ready indicator only while it is true.
	 */
	public boolean thumbnailRequested;
	/**
	 * Screen y of the seek bar's top minus its height, computed in updateSeekThumbnail and used
	 * later, when the thumbnail bitmap arrives, to place its bottom edge.
	 */
	public int thumbnailY;
	/**
	 * Final copy of uiConfig.showHUD so the HUD decision in onEvent does not read uiConfig again.
	 */
	public final boolean hudEnabled;
	/**
	 * Null until onVideoDataChanged fetches it; updateHdrLogoIfNeeded checks it before
	 * updateHdrLogo dereferences it.
	 */
	public MediaCapabilities mediaCapabilities;

	/**
	 * Every field is assigned before initCaptions runs, because that call reads playerId and
	 * uiConfig.ccLanguage.
	 */
	public DecorEventHandler(String playerId, View containerView, EventHandlerInterface externalHandler, UIConfig uiConfig, ResourceConfigurationInterface resourceConfig) 
	{
		this.playerId = playerId;
		this.containerView = containerView;
		this.externalHandler = externalHandler;
		this.uiConfig = uiConfig;
		this.resourceConfig = resourceConfig;
		controlsVisible = false;
		adControlsVisible = false;
		seeking = false;
		seekListenerSet = false;
		done = false;
		trackMenu = null;
		captionMenu = null;
		audioMenu = null;
		debugInfoEnabled = false;
		fullScreen = false;
		live = false;
		inAd = false;
		landscape = false;
		timeVisible = false;
		wasVisible = false;
		thumbnailRequested = false;
		thumbnailY = 0;
		mediaCapabilities = null;
		// Captured once; later lookups never re-read containerView's root.
		rootView = containerView.getRootView();
		// A style of 0 means no custom drawable; adProgressDrawable then stays null and updateAdUi
		// keeps the progress bar's own drawable.
		if (uiConfig.adProgressStyle != 0)
		{
			adProgressDrawable = containerView.getResources().getDrawable(uiConfig.adProgressStyle);
		}
		// Bound to the main looper so the hide runnable runs on the UI thread no matter which
		// thread calls scheduleHideControls.
		mainHandler = new Handler(Looper.getMainLooper());
		// Created once so posting and removing always refer to the same object.
		hideControlsRunnable = () -> hideControls();
		initCaptions();
		// On touch devices a systemUIPadding of zero or more is applied to the top and bottom of
		// the root, and a negative value leaves the padding as it was; devices without touch
		// always get zero padding.
		if (UVPUtil.isTouchEnabled(containerView.getContext()))
		{
			// Apply user specified System UI padding
			if (uiConfig.systemUIPadding >= 0)
			{
				rootView.setPadding(0, uiConfig.systemUIPadding, 0, uiConfig.systemUIPadding);
			}
		}
		else
		{
			// Clear padding for touch-disabled devices
			rootView.setPadding(0, 0, 0, 0);
		}
		hudEnabled = uiConfig.showHUD;
		// A single space is also the code onCaptionMenuItemClicked and showCaptionSelection
		// substitute for the embedded-caption menu title, so the two agree.
		UVPAPI.getInstance().setDefaultLanguageCode(" ");
		// Copies remainInPreviousPlaybackState into the resource configuration under metadata key
		// 652 before playback starts.
		resourceConfig.setMetadata(652, uiConfig.remainInPreviousPlaybackState);
	}

	// event handlers
	//
	private boolean onSingleTap(MotionEvent e) {
		toggleControls(true);
		scheduleHideControls();
		return true;
	}

	/**
	 * Click listener used when the player view is not an AdContainerView; taps are ignored once
	 * the session is done.
	 */
	private void onViewClick(View v) {
		if (!isDone()) {
			toggleControls(true);
		}
	}

	/**
	 * Read lazily by the supplier passed with the type-39 event, so the id is looked up when the
	 * event data is read.
	 */
	private Integer getAdSkipButtonId() {
		return uiConfig._adSkipButton;
	}

	/**
	 * v is the skip view captured when the listener was set, and buttonView is the view Android
	 * passed to onClick. The view is hidden before skipAd is called, so it stays hidden even if
	 * skipAd throws; the type-39 event is sent only when skipAd returns.
	 */
	private void onAdSkipClicked(View v, View buttonView) {
		if (v instanceof ImageView) {
			((ImageView) v).setImageResource(uiConfig.adSkipButtonActiveImage);
		}
		try {
			v.setVisibility(View.GONE);
			UVPAPI.getInstance().skipAd(playerId, true);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getAdSkipButtonId());
			Util.sendEventNotification(uvpEvent);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adSkip Exception (", 178, "): ", e.getMessage()));
			}
		}
	}

	/**
	 * showAudioSelection cancelled the hide timer while the menu was open; dismissing the menu
	 * restarts it.
	 */
	private void onAudioMenuDismissed(PopupMenu audioMenu) {
		scheduleHideControls();
	}

	/**
	 * Menu ids are offset by one against track indexes: id 0 is the default entry and maps to
	 * setAudioTrack(-1), while id n selects track n - 1, so the third track (index 2) has id 3.
	 * The selector icon turns inactive for the default entry and active for a chosen track. A null
	 * item returns false so the menu treats the click as unhandled.
	 */
	private boolean onAudioMenuItemClicked(MenuItem item) {
		if (item != null) {
			if (item.getItemId() == 0) {
				try {
					UVPAPI.getInstance().setAudioTrack(playerId, -1);
					View audioSelButton = rootView.findViewById(uiConfig._audioSelectorButton);
					if (audioSelButton instanceof ImageView) {
						((ImageView) audioSelButton).setImageResource(uiConfig.audioSelectorButtonInactiveImage);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (AudioSelectorButton): ", e.getMessage()));
					}
				}
			} else {
				try {
					UVPAPI.getInstance().setAudioTrack(playerId, item.getItemId() - 1);
					View audioSelButton = rootView.findViewById(uiConfig._audioSelectorButton);
					if (audioSelButton instanceof ImageView) {
						((ImageView) audioSelButton).setImageResource(uiConfig.audioSelectorButtonActiveImage);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (AudioSelectorButton): ", e.getMessage()));
					}
				}
			}
			// The field is cleared after dismiss so toggleControls will not dismiss the same menu
			// again.
			audioMenu.dismiss();
			audioMenu = null;
			return true;
		}
		return false;
	}

	/**
	 * Same timer restart as for the audio menu.
	 */
	private void onCaptionMenuDismissed(PopupMenu captionMenu) {
		scheduleHideControls();
	}

	/**
	 * Id 1 is the "off" entry and tracks start at id 2, as built in showCaptionSelection. The
	 * current cue is cleared first so old text does not stay on screen after a change.
	 */
	private boolean onCaptionMenuItemClicked(MenuItem item) {
		if (item != null) {
			setCaptionText(null);
			if (item.getItemId() == 1) {
				UVPAPI.getInstance().setClosedCaptionSelected(playerId, null);
				UVPAPI.getInstance().sendStateChange(playerId, "closedCaptioning", false);
				try {
					View ccButton = rootView.findViewById(uiConfig._ccButton);
					if (ccButton instanceof ImageView) {
						((ImageView) ccButton).setImageResource(uiConfig.ccButtonInactiveImage);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (CCButton): ", e.getMessage()));
					}
				}
				updateCcIndicator();
			} else {
				String ccLang = null;
				List<TrackFormat> languages = (List<TrackFormat>) ObjectStore.getInstance()
						.get(Util.concatenate("UVP.ccLanguageMap_", playerId));
				if (languages != null) {
					ccLang = String.valueOf(item.getTitle());
					// The embedded-caption title is turned into the single-space code so it
					// matches the track stored for embedded captions.
					if (ccLang.equals(uiConfig.embeddedClosedCaptionLanguage)) {
						ccLang = " ";
					}
					// A track with a label is matched by label; a track with only a language code
					// is matched by its localized language name. The first match is selected and
					// the loop stops.
					for (TrackFormat trackFormat : languages) {
						boolean foundLang = false;
						if (trackFormat.getLabel() != null && trackFormat.getLabel().length() > 0) {
							if (trackFormat.getLanguage() != null && trackFormat.getLabel().equals(ccLang)) {
								foundLang = true;
							}
						} else if (trackFormat.getLanguage() != null && trackFormat.getLanguage().length() > 0) {
							String localizedLanguage = UVPUtil.getLocalizedLanguage(trackFormat.getLanguage());
							if (trackFormat.getLanguage() != null && localizedLanguage.equals(ccLang)) {
								foundLang = true;
							}
						}
						if (foundLang) {
							UVPAPI.getInstance().setClosedCaptionSelected(playerId, trackFormat.getLanguage());
							UVPAPI.getInstance().sendStateChange(playerId, "closedCaptioning", true);
							updateCcIndicator();
							break;
						}
					}

					try {
						View ccButton = rootView.findViewById(uiConfig._ccButton);
						if (ccButton instanceof ImageView) {
							((ImageView) ccButton).setImageResource(uiConfig.ccButtonActiveImage);
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (CCButton): ", e.getMessage()));
						}
					}
				}
			}
			// Dropped so toggleControls and later checks see no caption menu held here.
			captionMenu = null;
			return true;
		}
		return false;
	}

	private Integer getAdClickthroughButtonId() {
		return uiConfig._adClickthroughButton;
	}
	
	/**
	 * Acts only when the current ad has a clickthrough URL; the API is notified before the URL is
	 * opened with ACTION_VIEW from the container's context. Any exception, including one from
	 * startActivity, is caught and logged only in debug mode.
	 */
	private void onAdClickthroughClicked(View clickthroughView, View resId, View view) {
		try {
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(uiConfig.adClickthroughButtonActiveImage);
			}
			VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(playerId);
			if (currentAd != null && currentAd.getClickThrough() != null) {
				UVPEvent uvpEvent = new UVPEvent(playerId, 39);
				uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getAdClickthroughButtonId());
				Util.sendEventNotification(uvpEvent);
				UVPAPI.getInstance().sendClickthroughAction(playerId);
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentAd.getClickThrough()));
				containerView.getContext().startActivity(viewIntent);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (ShowClickthrough): ", e.getMessage()));
			}
		}
	}
	
	/**
	 * The HDR logo is shown only while the controls are hidden; when they are visible it is
	 * hidden. mediaCapabilities must be non-null, which updateHdrLogoIfNeeded checks before
	 * posting this.
	 */
	private void updateHdrLogo() {
		try {
			if (controlsVisible == false) {
				View hdrOnScreenView = rootView.findViewById(uiConfig._hdrOnScreen);
				hdrOnScreenView.setVisibility(View.GONE);
				VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
				if (videoData != null && hdrOnScreenView instanceof ImageView) {
					// The codec string from metadata key 413 defaults to "NA", which is a
					// substring of neither MIME literal below, so no logo is chosen when the value
					// is missing.
					String videoCodec = videoData.getMetadata(413) != null ? (String) videoData.getMetadata(413) : "NA";
					// The test is whether the codec string occurs inside the literal, so
					// "video/hevc" picks the HDR10 logo when it is configured and supported; Dolby
					// Vision is checked first and wins when both apply.
					if (uiConfig.dolbyVisionLogo > 0 && mediaCapabilities.supportsDolbyVision() && "video/dolby-vision".contains(videoCodec)) {
						((ImageView) hdrOnScreenView).setImageResource(uiConfig.dolbyVisionLogo);
					} else if (uiConfig.hdr10Logo > 0  && mediaCapabilities.supportsHdr10() && "video/hevc".contains(videoCodec)) {
						((ImageView) hdrOnScreenView).setImageResource(uiConfig.hdr10Logo);
					} else {
						// With no matching logo the method returns with the view left GONE.
						return;
					}
					hdrOnScreenView.setVisibility(View.VISIBLE);   
				}
			} else {
				View hdrOnScreenView = rootView.findViewById(uiConfig._hdrOnScreen);
				if (hdrOnScreenView instanceof ImageView) {
					hdrOnScreenView.setVisibility(View.GONE);
				}
			}
		} catch(Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.Handler (HdrLogo): ", e.getMessage()));
			}
		}
	}

	/**
	 * ImageView and ProgressBar are handled alike; the indicator appears only when requested and
	 * Util.isValid accepts it for the current full-screen mode, and any other view type is left
	 * untouched.
	 */
	private void updateLoadingIndicator(boolean visible) {
		try {
			View loadingIndicatorView = rootView.findViewById(uiConfig._loadingIndicator);
			if (loadingIndicatorView instanceof ImageView) {
				((ImageView) loadingIndicatorView).setVisibility(visible && Util.isValid(uiConfig, fullScreen, uiConfig._loadingIndicator) ? View.VISIBLE : View.GONE);
			} else if (loadingIndicatorView instanceof ProgressBar) {
				loadingIndicatorView.setVisibility(visible && Util.isValid(uiConfig, fullScreen, uiConfig._loadingIndicator) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.Handler (LoadingIndicator): ", e.getMessage()));
			}
		}
	}

	/**
	 * Restarts the hide timer that showTrackSelection cancelled.
	 */
	private void onTrackMenuDismissed(PopupMenu pm) {
		scheduleHideControls();
	}

	/**
	 * Id 0 opens caption selection and id 1 audio selection, matching the two entries added in
	 * showTrackSelection. The chooser is dismissed and cleared before the submenu opens, anchored
	 * to the same button.
	 */
	private boolean onTrackMenuItemClicked(View btnMenu, MenuItem mi) {
		if (mi != null) {
			switch (mi.getItemId()) {
			case 0:
				trackMenu.dismiss();
				trackMenu = null;
				showCaptionSelection(btnMenu);
				break;
			case 1:
				trackMenu.dismiss();
				trackMenu = null;
				showAudioSelection(btnMenu);
				break;
			}
			return true;
		}
		return false;
	}

	/**
	 * The first two parameters are both the button captured when toggleControls set the listener,
	 * and the third is the clicked view. The icon reflects the caption state right after
	 * showCaptionSelection, which has already changed it when no menu is needed; a menu choice
	 * updates the icon in onCaptionMenuItemClicked.
	 */
	private void onCcButtonClicked(View clickthroughView, View resId, View view) {
		try {
			showCaptionSelection(view);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getCcButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(UVPAPI.getInstance().isCaptionsEnabled(playerId) ? uiConfig.ccButtonActiveImage : uiConfig.ccButtonInactiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (CCButton): ", e.getMessage()));
			}
		}
	}

	private Integer getFullScreenButtonId() {
		return uiConfig._fullScreenButton;
	}

	/**
	 * Image mapping is inverted: the inactive image is used while in full screen.
	 */
	private void onFullScreenClicked(View clickthroughView, View resId, View view) {
		try {
			setFullScreen(!fullScreen);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getFullScreenButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(fullScreen ? uiConfig.fullScreenButtonInactiveImage : uiConfig.fullScreenButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.fullScreenButton Exception (", 182, "): ", e.getMessage()));
			}
		}
	}

	private Integer getNextButtonId() {
		return uiConfig._nextButton;
	}

	/**
	 * The id is read before stop() because stop calls clearReferences, which nulls uiConfig; the
	 * lambda then captures the local value instead of reading the config lazily as the other
	 * handlers do.
	 */
	private void onNextClicked(View clickthroughView, View resId, View view) {
		try {
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(uiConfig.nextButtonActiveImage);
			}
			Integer nextButtonId = getNextButtonId();
			stop();
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> nextButtonId);
			Util.sendEventNotification(uvpEvent);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.nextButton Exception (", 182, "): ", e.getMessage()));
			}
		}
	}

	private Integer getSeekForwardButtonId() {
		return uiConfig._seekForwardButton;
	}

	/**
	 * The interval is in seconds, with 10 s when it is 0 or less, and the target is capped at the
	 * duration: position 55000 ms, duration 60000 ms and interval 10 give 65000, capped to 60000.
	 * getPosition returns -1 on an API error, so the seek then starts from -1.
	 */
	private void onSeekForwardClicked(View clickthroughView, View resId, View view) {
		try {
			long curPos = getPosition();
			long duration = getDuration();
			long newPos = curPos + (uiConfig.seekForwardInterval > 0 ? uiConfig.seekForwardInterval * 1000 : 10000);
			newPos = newPos < duration ? newPos : duration;
			UVPAPI.getInstance().seekTo(playerId, newPos, true);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getSeekForwardButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(((View) resId).isSelected() ? uiConfig.seekForwardButtonInactiveImage : uiConfig.seekForwardButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (17): ", e.getMessage()));
			}
		}
	}

	private Integer getSeekBackwardButtonId() {
		return uiConfig._seekBackwardButton;
	}

	/**
	 * Clamped at zero: position 4000 ms minus the default 10000 gives -6000, which becomes 0.
	 * Unlike the forward button it reads the position straight from UVPAPI, so an API error jumps
	 * to the catch and no seek happens.
	 */
	private void onSeekBackwardClicked(View clickthroughView, View resId, View view) {
		try {
			long curPos = UVPAPI.getInstance().getPosition(playerId);
			long newPos = curPos - (uiConfig.seekBackwardInterval > 0 ? uiConfig.seekBackwardInterval * 1000 : 10000);
			newPos = newPos < 0 ? 0 : newPos;
			UVPAPI.getInstance().seekTo(playerId, newPos, true);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getSeekBackwardButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(((View) resId).isSelected() ? uiConfig.seekBackwardButtonInactiveImage : uiConfig.seekBackwardButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (18): ", e.getMessage()));
			}
		}
	}

	private Integer getMuteButtonId() {
		return uiConfig._muteButton;
	}

	/**
	 * Toggles from the current state; isMuted returns false when the API throws, so an unreadable
	 * state leads to muting.
	 */
	private void onMuteClicked(View clickthroughView, View resId, View view) {
		try {
			mute(!isMuted());
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getMuteButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(isMuted() ? uiConfig.muteButtonInactiveImage : uiConfig.muteButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.muteButton Exception (", 182, "): ", e.getMessage()));
			}
		}
	}

	private Integer getVolumeUpButtonId() {
		return uiConfig._volumeUpButton;
	}

	/**
	 * volume() applies a 10-point step clamped to 0..100 through adjustVolume.
	 */
	private void onVolumeUpClicked(View clickthroughView, View resId, View view) {
		try {
			volume(true);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getVolumeUpButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(((View) resId).isSelected() ? uiConfig.volumeUpButtonInactiveImage : uiConfig.volumeUpButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (19): ", e.getMessage()));
			}
		}
	}

	private Integer getVolumeDownButtonId() {
		return uiConfig._volumeDownButton;
	}

	private void onVolumeDownClicked(View clickthroughView, View resId, View view) {
		try {
			volume(false);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getVolumeDownButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(((View) resId).isSelected() ? uiConfig.volumeDownButtonInactiveImage : uiConfig.volumeDownButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (20): ", e.getMessage()));
			}
		}
	}

	/**
	 * Run 3000 ms after a custom component is tapped to restore its inactive image; an inactive
	 * image id of 0 or less leaves the active image in place.
	 */
	private void resetCustomComponentImage(UIConfig.CustomComponent customComponent, View clickthroughView) {
		View view = rootView.findViewById(customComponent.getId());
		if (view instanceof ImageView && customComponent.getInactiveImage() > 0) {
			((ImageView) clickthroughView).setImageResource(customComponent.getInactiveImage());
		}
	}

	/**
	 * Passes the component id to the app-supplied uiConfig.uiHandler; toggleControls attaches this
	 * listener only when that handler is non-null.
	 */
	private void onCustomComponentClicked(UIConfig.CustomComponent customComponent, View clickthroughView) {
		if ((clickthroughView instanceof ImageView) && customComponent.getActiveImage() > 0) {
			((ImageView) clickthroughView).setImageResource(customComponent.getActiveImage());
		}
		uiConfig.uiHandler.handleRequest(customComponent.getId());

		// Reset the custom component to its inactive image after a delay
		Util.postRunnableDelayed(() -> resetCustomComponentImage (customComponent, (View) clickthroughView), 3000);
	}

	private Integer getAudioSelectorButtonId() {
		return uiConfig._audioSelectorButton;
	}

	private void onAudioSelectorClicked(View clickthroughView, View resId, View view) {
		try {
			showAudioSelection((View) view);
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getAudioSelectorButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(((View) resId).isSelected() ? uiConfig.audioSelectorButtonInactiveImage : uiConfig.audioSelectorButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Exception (AudioSelectorButton): ", e.getMessage()));
			}
		}
	}

	private Integer getCcButtonId() {
		return uiConfig._ccButton;
	}

	private Integer getPlayButtonId() {
		return uiConfig._playButton;
	}

	/**
	 * isPlaying returns false when the API throws, so a failed read makes the button request play.
	 */
	private void onPlayClicked(View clickthroughView, View resId, View view) {
		try {
			play(!isPlaying());
			UVPEvent uvpEvent = new UVPEvent(playerId, 39);
			uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getPlayButtonId());
			Util.sendEventNotification(uvpEvent);
			if (clickthroughView instanceof ImageView) {
				((ImageView) resId).setImageResource(isPlaying() ? uiConfig.playButtonInactiveImage : uiConfig.playButtonActiveImage);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.playButton Exception (", 182, "): ", e.getMessage()));
			}
		}
	}

	/**
	 * Target of hideControlsRunnable; passing false forces the controls hidden instead of toggling
	 * them.
	 */
	private void hideControls() {
		toggleControls(false);
	}

	/**
	 * Posted from event type 29 via Util.postRunnable; the done check skips the work once the
	 * session has ended and references may be cleared.
	 */
	private void showControlsIfNotDone() {
		if (!isDone()) {
			toggleControls(true);
		}
	}

	private void hideControlsIfNotDone() {
		if (!isDone()) {
			toggleControls(false);
		}
	}

	/**
	 * Both suppliers return the same debug text; they are read lazily when the HUD event's data is
	 * consumed.
	 */
	private String getDebugInfoText() {
		return UVPAPI.getInstance().getDebugInfo(playerId);
	}

	private String getDebugInfoSummary() {
		return UVPAPI.getInstance().getDebugInfo(playerId);
	}

	/**
	 * Stores the playlist item's title under metadata key 106, which updateTitle reads back; a
	 * null item leaves the existing value.
	 */
	public final void setTitleMetadata(ResourceConfigurationInterface resConfig, ResourceConfiguration playListItem) {
		if (playListItem != null) {
			resConfig.setMetadata(106, playListItem.getVideoData().getTitle());
		}
	}

	/**
	 * Steps of 10 clamped to the range 0..100: a volume of 95 becomes 100 and a volume of 5 goes
	 * down to 0. The same value is passed for both volume arguments.
	 */
	public final void adjustVolume(boolean up) throws UVPAPIException {
		int volume, pVol;
		if (up) {
			volume = UVPAPI.getInstance().getVolume(playerId) + 10;
			pVol = volume >= 100 ? 100 : volume;
		} else {
			volume = UVPAPI.getInstance().getVolume(playerId) - 10;
			pVol = volume < 0 ? 0 : volume;
		}
		UVPAPI.getInstance().setVolume(playerId, pVol, pVol);
	}

	/**
	 * Needs both the channel count and the sample rate to be non-negative; 6 channels give "6ch",
	 * and a negative value for either gives an empty string.
	 */
	public final String getChannelsLabel(TrackFormat trackFormat) {
		if (trackFormat.getChannels() >= 0 && trackFormat.getSampleRate() >= 0) {
			return Util.concatenate(Integer.valueOf(trackFormat.getChannels()), "ch");
		} else {
			return "";
		}
	}

	/**
	 * Bitrate in bits per second is shown in megabits with two decimals, with ".00" dropped:
	 * 5000000 gives "5M" and 128000 gives "0.13M". Locale.US keeps '.' as the decimal mark so the
	 * suffix check works, and a negative bitrate yields "".
	 */
	public final String getBitrateLabel(TrackFormat trackFormat) {
		String label, baseStr = String.format(Locale.US, "%.2f", trackFormat.getBitrate() / 1000000.0f);
		if (baseStr.endsWith(".00")) {
			label = baseStr.substring(0, baseStr.indexOf("."));
		} else {
			label = baseStr;
		}
		return trackFormat.getBitrate() < 0 ? "" : Util.concatenate(label, "M");
	}

	/**
	 * Entries of AUDIO_CODEC_NAMES have the form "mime:name". An entry that starts with ':'
	 * supplies the fallback name, and an entry whose MIME part equals the track's MIME type,
	 * ignoring case, overrides it; a null MIME type keeps the fallback.
	 */
	public final String getCodecName(TrackFormat trackFormat) {
		String codecName = "";
		for (String map : Constants.AUDIO_CODEC_NAMES) {
			if (map.startsWith(":")) {
				codecName = map.substring(1);
				break;
			}
		}

		String mimeType = trackFormat.getMimeType();
		if (mimeType != null) {
			for (String map : Constants.AUDIO_CODEC_NAMES) {
				if (map.substring(0, map.indexOf(":")).toLowerCase().equals(mimeType.toLowerCase())) {
					codecName = map.substring(map.indexOf(":") + 1);
					break;
				}
			}
		}
		return codecName;
	}

	@Override
	public long getDuration() {
		return UVPAPI.getInstance().getDuration(playerId);
	}

	/**
	 * Returns -1 instead of throwing, so callers must expect a negative position when the API
	 * fails.
	 */
	@Override
	public long getPosition() {
		try {
			return UVPAPI.getInstance().getPosition(playerId);
		} catch (UVPAPIException e) {
		}
		return -1;
	}


	/**
	 * A non-empty label wins as is. Otherwise a null, empty or "und" language code is replaced by
	 * the default language code before localizing, and the first letter of the result is
	 * upper-cased, so "english" becomes "English".
	 */
	public final String getLanguageLabel(TrackFormat trackFormat) {
		String languageLabel = null;
		if (trackFormat.getLabel() != null && trackFormat.getLabel().length() > 0) {
			languageLabel = trackFormat.getLabel();
		} else {
			languageLabel = UVPUtil
					.getLocalizedLanguage(trackFormat.getLanguage() == null || trackFormat.getLanguage().equals("") || trackFormat.getLanguage().equals("und")
							? Util.getDefaultLanguageCode()
							: trackFormat.getLanguage());
			if (languageLabel.length() > 1) {
				languageLabel = Util.concatenate(String.valueOf(languageLabel.charAt(0)).toUpperCase(), languageLabel.substring(1));
			} else if (languageLabel.length() > 0) {
				languageLabel = languageLabel.toUpperCase();
			}
		}
		return languageLabel;
	}

	/**
	 * Returns "" when uiConfig has been cleared or the MIME type is not audio. With a template,
	 * {LABEL}, {CHANNEL}, {CODEC} and {ROLE} are substituted and the ends trimmed: "{LABEL}
	 * {CHANNEL}" for a two-channel English track gives "English 2ch". {CHANNEL} needs only a
	 * non-negative channel count, unlike getChannelsLabel.
	 */
	public final String getAudioLabel(TrackFormat trackFormat) {
		if (uiConfig == null) {
			return "";
		}
		String mimeType = trackFormat.getMimeType(), mimeTypeLabel;
		if (!UVPUtil.isMimeTypeAudio(mimeType)) {
			return "";
		}
		if (uiConfig.audioSelectionTemplate != null) {
			String audioTemplate = uiConfig.audioSelectionTemplate;
			if (audioTemplate.contains("{LABEL}")) {
				audioTemplate = audioTemplate.replace("{LABEL}", getLanguageLabel(trackFormat)); // NON-NLS
			}
			if (audioTemplate.contains("{CHANNEL}")) {
				audioTemplate = audioTemplate.replace("{CHANNEL}",
						trackFormat.getChannels() >= 0 ? Util.concatenate(Integer.valueOf(trackFormat.getChannels()), "ch") : ""); // NON-NLS
			}
			if (audioTemplate.contains("{CODEC}")) {
				audioTemplate = audioTemplate.replace("{CODEC}", getCodecName(trackFormat)); // NON-NLS
			}
			if (audioTemplate.contains("{ROLE}")) {
				audioTemplate = audioTemplate.replace("{ROLE}", getRoleLabel(trackFormat)); // NON-NLS
			}
			return trimCharacters(uiConfig.trimCharacters, audioTemplate);
		}
		// Without a template the label joins language, channels, bitrate and the MIME subtype with
		// ", ", such as "English, 2ch, 0.13M, mp4a-latm"; if every part is empty the configured
		// default label is used.
		mimeTypeLabel = mimeType.contains("/") ? mimeType.substring(mimeType.indexOf("/") + 1) : mimeType;
		String label = joinNonEmpty(
				joinNonEmpty(joinNonEmpty(getLanguageLabel(trackFormat), getChannelsLabel(trackFormat)), getBitrateLabel(trackFormat)), mimeTypeLabel);
		return label.length() == 0 ? uiConfig.selectionDefault : label;
	}

	@Override
	public boolean inAd() {
		return inAd;
	}

	@Override
	public boolean inControls() {
		return controlsVisible;
	}

	@Override
	public boolean isFullScreen() {
		return fullScreen;
	}

	/**
	 * An API failure is logged in debug mode and reported as not muted.
	 */
	@Override
	public boolean isMuted() {
		try {
			return UVPAPI.getInstance().isMuted(playerId);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (isMuted): ", e.getMessage()));
			}
		}
		return false;
	}

	/**
	 * API failures are swallowed and reported as not playing.
	 */
	@Override
	public boolean isPlaying() {
		try {
			return UVPAPI.getInstance().isPlaying(playerId);
		} catch (UVPAPIException e) {
		}
		return false;
	}

	@Override
	public boolean isSeekable() {
		return UVPAPI.getInstance().isSeekable(playerId);
	}

	/**
	 * Each label starts with a space so it can be appended straight after a language, as
	 * "{LABEL}{ROLE}" giving "English Commentary"; when several roles are set, the first in this
	 * order wins.
	 */
	public final String getRoleLabel(TrackFormat trackFormat) {
		if (trackFormat.isDescriptionRole()) {
			return " Description";
		} else if (trackFormat.isAlternateRole()) {
			return " Alternate";
		} else if (trackFormat.isCommentaryRole()) {
			return " Commentary";
		} else if (trackFormat.isDubRole()) {
			return " Dub";
		} else {
			return "";
		}
	}

	/**
	 * Callers cancel before scheduling again, since scheduleHideControls only posts and never
	 * removes an earlier post.
	 */
	public final void cancelHideCallbacks() {
		mainHandler.removeCallbacks(hideControlsRunnable);
	}

	/**
	 * Resets per-item state for a new video: done and thumbnailRequested are cleared and the live
	 * flag is refreshed when data is present. All control views are then hidden, the tap handler
	 * is rewired and the media capabilities are fetched.
	 */
	public final void onVideoDataChanged(VideoPlayer.VideoData videoData) {
		done = false;
		thumbnailRequested = false;
		if (videoData != null) {
			live = videoData.getLiveFlag();
		}
		if (uiConfig != null) {
			hideControlViews();
			setTitleMetadata(resourceConfig, PlaybackManager.getInstance().getPlayListResource(playerId));
			// By reflection, every UIConfig field whose name starts with "_" is read as a view id
			// and that view is hidden; the player view and the background are skipped so video
			// stays on screen.
			Field[] fields = uiConfig.getClass().getDeclaredFields();
			for (Field f : fields) {
				if (f.getName().startsWith("_")) {
					if (f.getName().equals("_playerView") || f.getName().equals("_background")) {
						continue;
					}
					try {
						// getInt throws for fields that are not int or not accessible; the
						// exception is swallowed and that field skipped.
						View view = rootView.findViewById(f.getInt(uiConfig));
						if (view != null) {
							view.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						// Ignore
					}
				}
			}
			// An AdContainerView receives single taps through its own listener, and any other
			// container gets a plain click listener.
			try {
				if (rootView.findViewById(uiConfig._playerView) instanceof AdContainerView) {
					((AdContainerView) containerView).setSingleTapListener(e -> onSingleTap(e));
				} else if (containerView != null) {
					containerView.setOnClickListener(view -> onViewClick(view));
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (", 28, "): ", e.getMessage()));
				}
			}
			// The ready image is set here but kept GONE until event type 42 subtype 8 or
			// toggleControls shows it.
			if (uiConfig._thumbnailReadyIndicator > 0 && uiConfig.thumbnailReadyImage > 0) {
				try {
					View thumbnailReadyIndicator = rootView.findViewById(uiConfig._thumbnailReadyIndicator);
					if (thumbnailReadyIndicator instanceof ImageView) {
						((ImageView) thumbnailReadyIndicator).setImageResource(uiConfig.thumbnailReadyImage);
						thumbnailReadyIndicator.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (", 28, "): ", e.getMessage()));
					}
				}
			}
			if (uiConfig._ccIndicator > 0) {
				try {
					View ccIndicator = rootView.findViewById(uiConfig._ccIndicator);
					if (ccIndicator instanceof ImageView) {
						ccIndicator.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (", 28, "): ", e.getMessage()));
					}
				}
			}
			mediaCapabilities =  UVPAPI.getInstance().getMediaCapabilities(rootView.getContext());
		}
		// mutedBeforeAd and wasVisible are captured here and restored by the first event of type
		// 4, when onEvent also sets timeVisible.
		updateBackground();
		if (containerView != null) {
			mutedBeforeAd = isMuted();
			wasVisible = containerView.getVisibility() == View.VISIBLE ? true : false;
			UVPAPI.getInstance().sendStateChange(playerId, "mute", true);
		}
	}

	/**
	 * When the relevant controls are shown, the background becomes black at alpha 128 with full
	 * view alpha; otherwise its colour is cleared and view alpha drops to 0.5.
	 */
	public final void updateBackground() {
		try {
			View backgroundView = rootView.findViewById(uiConfig._background);
			if (backgroundView != null) {
				backgroundView
						.setBackgroundColor((controlsVisible && !inAd) || (adControlsVisible && inAd) ? Color.argb(128, 0, 0, 0)
								: 0);
				backgroundView.setAlpha((controlsVisible && !inAd) || (adControlsVisible && inAd) ? 1.0f : 0.5f);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (", 29, "): ", e.getMessage()));
			}
		}
	}

	/**
	 * Works only while normal controls are shown outside an ad and the user is not dragging. It
	 * has three paths: VOD with server-side ads uses content position and duration, which leave
	 * out ad time; plain VOD uses absolute values; live uses a DVR window or zero progress.
	 */
	public final void updateSeekBar() {
		if (uiConfig == null) {
			return;
		}
		if (seeking) {
			return;
		}
		final int seekBarXml = uiConfig._seekBar;
		if (controlsVisible && !inAd) {
			// Tracks whether time text is on screen; the last label handled decides it, and it
			// then gates the position/duration separator.
			boolean visible = false;
			try {
				UISeekBar uiSeekBar = null;
				if (live != true) {
					View seekBarView = rootView.findViewById(seekBarXml);
					// Only a UISeekBar that reports itself configured is updated; this handler is
					// registered on it each time.
					if (seekBarView instanceof UISeekBar && (uiSeekBar = (UISeekBar) seekBarView).isConfigured()) {
						uiSeekBar.setUIHandler(this);
						if (UVPAPI.getInstance().isSSAI(playerId)) {
							// SSAI - show content times, and correct position to drop
							// ad pod time
							long absolutePosition = UVPAPI.getInstance().getContentPosition(playerId);
							long absoluteDuration = UVPAPI.getInstance().getContentDuration(playerId);
							uiSeekBar.setSeekBarProgress(absolutePosition, absoluteDuration);
							try {
								View playbackPositionView = rootView.findViewById(uiConfig._playbackPosition);
								if (playbackPositionView instanceof TextView) {
									// The time labels follow the seek bar's own visibility when
									// Util.isValid accepts them, and are hidden otherwise.
									playbackPositionView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackPosition) ? uiSeekBar.getVisibility() : View.GONE);
									if (playbackPositionView.getVisibility() == View.VISIBLE) {
										((TextView) playbackPositionView).setText(formatTime(UVPAPI.getInstance().getContentPosition(playerId)));
										visible = timeVisible;
									}
								}
							} catch (Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackPosition): ", e.getMessage()));
								}
							}
							try {
								View playbackDurationView = rootView.findViewById(uiConfig._playbackDuration);
								if (playbackDurationView instanceof TextView) {
									playbackDurationView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackDuration) ? uiSeekBar.getVisibility() : View.GONE);
									if (playbackDurationView.getVisibility() == View.VISIBLE) {
										((TextView) playbackDurationView).setText(formatTime(absoluteDuration));
										visible = timeVisible;
									} else {
										visible = false;
									}
								}
							} catch (Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackDuration): ", e.getMessage()));
								}
							}
						} else {
							uiSeekBar.setSeekBarProgress(UVPAPI.getInstance().getPosition(playerId), UVPAPI.getInstance().getDuration(playerId));
							try {
								View playbackPositionView = rootView.findViewById(uiConfig._playbackPosition);
								if (playbackPositionView instanceof TextView) {
									playbackPositionView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackPosition) ? uiSeekBar.getVisibility() : View.GONE);
									if (playbackPositionView.getVisibility() == View.VISIBLE) {
										((TextView) playbackPositionView).setText(formatTime(UVPAPI.getInstance().getPosition(playerId)));
										visible = timeVisible;
									}
								}
							} catch (Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackPosition): ", e.getMessage()));
								}
							}
							try {
								View playbackDurationView = rootView.findViewById(uiConfig._playbackDuration);
								if (playbackDurationView instanceof TextView) {
									playbackDurationView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackDuration) ? uiSeekBar.getVisibility() : View.GONE);
									if (playbackDurationView.getVisibility() == View.VISIBLE) {
										((TextView) playbackDurationView).setText(formatTime(UVPAPI.getInstance().getDuration(playerId)));
										visible = timeVisible;
									} else {
										visible = false;
									}
								}
							} catch (Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackDuration): ", e.getMessage()));
								}
							}
						}
					}
				} else {
					View seekBarView = rootView.findViewById(uiConfig._seekBar);
					if (seekBarView instanceof UISeekBar && (uiSeekBar = (UISeekBar) seekBarView).isConfigured()) {
						// For DVR, the window length comes from metadata key 427 when the video is
						// flagged live; a missing or zero value leaves the bar at progress 0.
						if (Util.isDVR(playerId)) {
							VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
							long dvrDuration = 0;
							if (videoData.getLiveFlag()) {
								if (videoData.getMetadata(427) != null) {
									dvrDuration = (long) videoData.getMetadata(427);
								}
							}
							if (dvrDuration > 0) {
								uiSeekBar.setSeekBarProgress(getPosition(), dvrDuration);
							} else {
								uiSeekBar.setProgress(0);
							}
						} else {
							uiSeekBar.setProgress(0);
						}
						try {
							View playbackPositionView = rootView.findViewById(uiConfig._playbackPosition);
							if (playbackPositionView instanceof TextView) {
								playbackPositionView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackPosition) ? uiSeekBar.getVisibility() : View.GONE);
								if (playbackPositionView.getVisibility() == View.VISIBLE) {
									((TextView) playbackPositionView).setText(getPlaybackTimeText(playerId));
									visible = timeVisible;
								}
							}
						} catch (Exception e) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackPosition): ", e.getMessage()));
							}
						}
						try {
							View playbackDurationView = rootView.findViewById(uiConfig._playbackDuration);
							if (playbackDurationView instanceof TextView) {
								playbackDurationView.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._playbackDuration) ? uiSeekBar.getVisibility() : View.GONE);
								if (playbackDurationView.getVisibility() == View.VISIBLE) {
									// At the live edge the duration label shows liveLabel and
									// visible becomes false, which hides the separator; behind the
									// edge dvrLabel is shown.
									if (Util.isDVR(playerId)) {
										if (Util.isAtLiveEdge(playerId)) {
											((TextView) playbackDurationView).setText(uiConfig.liveLabel);
											visible = false;
										} else {
											((TextView) playbackDurationView).setText(uiConfig.dvrLabel);
											visible = timeVisible;
										}
									} else {
										((TextView) playbackDurationView).setText(uiConfig.liveLabel);
										visible = timeVisible;
									}
								} else {
									visible = false;
								}
							}
						} catch (Exception e) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackDuration): ", e.getMessage()));
							}
						}
					}
				}
				// uiSeekBar is non-null only if the seek bar passed the configured check in one of
				// the branches above.
				if (uiSeekBar != null) {
					try {
						View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
						if (playbackPositionSeparatorView instanceof TextView) {
							((TextView) playbackPositionSeparatorView)
									.setVisibility(uiSeekBar.isConfigured() && visible
											&& Util.isValid(uiConfig, fullScreen, uiConfig._playbackPositionSeparator) && timeVisible ? uiSeekBar.getVisibility() : View.GONE);
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackPositionSeparator): ", e.getMessage()));
						}
					}
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (SeekBar): ", e.getMessage()));
				}
			}
		}
	}

	/**
	 * Removes this handler and, if present, the external one from the player's event stream.
	 */
	public final void unsubscribeEvents() {
		UVPAPI.getInstance().unSubscribeFromEvents(playerId, this);
		if (externalHandler != null) {
			UVPAPI.getInstance().unSubscribeFromEvents(playerId, externalHandler);
		}
	}

	/**
	 * With one caption track and any ccLanguage set, that single track's language is selected
	 * whatever ccLanguage says: tracks [en] with ccLanguage "es" select "en". With several tracks
	 * ccLanguage itself is selected, and in every other case captions are turned off.
	 */
	public final void initCaptions() {
		List<TrackFormat> trackList = UVPAPI.getInstance().getClosedCaptionLanguages(playerId);
		if (trackList != null && trackList.size() != 0) {
			if (trackList.size() == 1 && uiConfig.ccLanguage != null) {
				for (TrackFormat trackFormat : trackList) {
					UVPAPI.getInstance().setClosedCaptionSelected(playerId, trackFormat.getLanguage());
				}
				return;
			}
			if (trackList.size() > 1 && uiConfig.ccLanguage != null) {
				UVPAPI.getInstance().setClosedCaptionSelected(playerId, uiConfig.ccLanguage);
				return;
			}
		}
		UVPAPI.getInstance().setClosedCaptionSelected(playerId, null);
	}

	// Implement EventHandlerInterface
	// 
	@Override
	public void moveSeekBar(long offset) {
		try {
			View seekBarView = rootView.findViewById(uiConfig._seekBar);
			if (seekBarView instanceof UISeekBar) {
				cancelHideCallbacks();
				UISeekBar uiSeekBar = (UISeekBar) seekBarView;
				long curPosition = getPosition();
				long newPosition = computeContentPosition(playerId, curPosition + offset);
				long duration = UVPAPI.getInstance().getContentDuration(playerId);
				if (duration > 0) {
					// Keep the position just short of the end
					if (newPosition > duration && duration > 500) {
						newPosition = duration - 500;
					}
					uiSeekBar.setProgress((int) (1000L * newPosition / duration));

					// Labels and the thumbnail change only during a drag; for VOD a thumbnail is
					// requested for the new position, and live shows the live time text instead.
					if (seeking && uiSeekBar.getVisibility() == View.VISIBLE) {
						try {
							View playbackPositionView = rootView.findViewById(uiConfig._playbackPosition);
							if (playbackPositionView instanceof TextView && ((TextView) playbackPositionView).getVisibility() == View.VISIBLE) {
								String caption = null;
								if (live != true) {
									updateSeekThumbnail(uiSeekBar, newPosition);
									caption = formatTime(newPosition);
								} else {
									caption = getPlaybackTimeText(playerId);
								}
								((TextView) playbackPositionView).setText(caption);
							}
						} catch (Exception e) {
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (21): ", e.getMessage()));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (MoveSeekBar): ", e.getMessage()));
			}
		}
	}

	@Override
	public void mute(boolean mute) {
		cancelHideCallbacks();
		try {
			UVPAPI.getInstance().setMute(playerId, mute, true);
			UVPAPI.getInstance().sendStateChange(playerId, "mute", mute);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Mute): ", e.getMessage()));
			}
		}
		scheduleHideControls();
	}

	/**
	 * After this, methods that check uiConfig for null return early; playerId and hudEnabled are
	 * final and remain set.
	 */
	public final void clearReferences() {
		hideControlsRunnable = null;
		containerView = null;
		externalHandler = null;
		uiConfig = null;
		resourceConfig = null;
		mainHandler = null;
		rootView = null;
	}

	/**
	 * Posts the hide only when the relevant control set is visible. controlHideDelay is in
	 * seconds, so 5 posts the runnable 5000 ms later; a value of 0 or less never hides the
	 * controls automatically.
	 */
	public final void scheduleHideControls() {
		if ((controlsVisible && !inAd) || (adControlsVisible && inAd)) {
			// -1 means no timer will hide, otherwise X seconds causes hide of
			// all controls
			long controlHideTime = -1;
			if (uiConfig.controlHideDelay > 0) {
				controlHideTime = uiConfig.controlHideDelay;
			}
			if (controlHideTime > 0) {
				mainHandler.postDelayed(hideControlsRunnable, controlHideTime * 1000);
			}
		}
	}

	public final long computeContentPosition(String playerId, long seekPosition) {
		return UVPAPI.getInstance().computeContentPositionFromAbsolutePosition(playerId, seekPosition);
	}

	/**
	 * During an ad whose UI is enabled, it fills the ad text, progress bar, clickthrough and skip
	 * button; outside ads it hides the ad controls and the play button. An ad with its UI disabled
	 * only hides the clickthrough.
	 */
	public final void updateAdUi(boolean visible) {
		TextView textView;
		ProgressBar progressBar;
		long position, duration, curPos;
		int podTotal, pos;
		String text, strPodType, strPodMessage;
		if (uiConfig == null) {
			return;
		}
		if (inAd) {
			VideoAd ad = UVPAPI.getInstance().getCurrentAd(playerId);
			if (ad != null && ad.isEnableUI()) {
				View adTextView = rootView.findViewById(uiConfig._adText);
				if (adTextView instanceof TextView) {
					try {
						textView = (TextView) adTextView;
						textView.setVisibility(visible && adControlsVisible && Util.isValid(uiConfig, fullScreen, uiConfig._adText) ? View.VISIBLE : View.GONE);
						duration = UVPAPI.getInstance().getTimer(playerId);
						pos = ad.getPodPos();
						podTotal = ad.getTotalAds();
						strPodType = "";
						// Pod types 101, 102 and 103 map to PRE, MID and POST; any other type
						// leaves {TYPE} empty.
						switch (ad.getAdPodType()) {
						case 101:
							strPodType = "PRE";
							break;
						case 102:
							strPodType = "MID";
							break;
						case 103:
							strPodType = "POST";
							break;
						}

						// Process ad message template
						strPodMessage = uiConfig.adTextTemplate;
						if (strPodMessage.contains("{TYPE}")) {
							strPodMessage = strPodMessage.replace("{TYPE}", strPodType);
						}
						if (strPodMessage.contains("{NUM}")) {
							// The pod position is zero-based, so the first ad shows as 1 in {NUM}.
							strPodMessage = strPodMessage.replace("{NUM}", String.valueOf(pos + 1));
						}
						if (strPodMessage.contains("{COUNT}")) {
							strPodMessage = strPodMessage.replace("{COUNT}", String.valueOf(podTotal));
						}
						// The timer is in milliseconds and is shown rounded up to seconds. With
						// adCountUp and a 15000 ms ad, a timer of 7200 shows 8 (15000 - 7200 =
						// 7800 rounded up); a timer of 0 shows the full 15.
						if (strPodMessage.contains("{DURATION}")) {
							if (uiConfig.adCountUp) {
								if ((long) Math.ceil(duration / 1000.0) > 0) {
									duration = ad.getDuration() - duration;
								} else if ((long) Math.ceil(duration / 1000.0) == 0) {
									duration = ad.getDuration();
								}
							}
							strPodMessage = strPodMessage.replace("{DURATION}", String.valueOf((long) Math.ceil(duration / 1000.0)));
						}
						text = trimCharacters(uiConfig.trimCharacters, strPodMessage);
						// The text is only set when the visibility test above left the view
						// visible.
						if (textView.getVisibility() == View.VISIBLE) {
							textView.setText(text);
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (24): ", e.getMessage()));
						}
					}
				}
				curPos = UVPAPI.getInstance().getTimer(playerId);

				if (adControlsVisible) {
					try {
						View pb = rootView.findViewById(uiConfig._adProgressBar);
						if (pb instanceof ProgressBar) {
							progressBar = (ProgressBar) pb;
							// Max is the ad's length in whole seconds minus one and progress is
							// the floored timer: a 15000 ms ad gives max 14, and a timer of 7200
							// ms gives progress 7.
							progressBar.setMax((int) Math.ceil(ad.getDuration() / 1000.0) - 1);
							// With adCountUp curPos becomes the time elapsed, and this changed
							// value is also what the skip test below uses.
							if (uiConfig.adCountUp) {
								curPos = ad.getDuration() - curPos;
							}
							if (adProgressDrawable != null) {
								progressBar.setProgressDrawable(adProgressDrawable);
							}
							progressBar.setProgress((int) Math.floor(curPos / 1000.0));
							progressBar.setVisibility(Util.isValid(uiConfig, fullScreen, uiConfig._adProgressBar) ? View.VISIBLE : View.GONE);
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adSkip Exception (", 178, "): ", e.getMessage()));
						}
					}

					updateAdClickthrough(true);
				} else {
					try {
						View pb = rootView.findViewById(uiConfig._adProgressBar);
						if (pb instanceof ProgressBar) {
							progressBar = (ProgressBar) pb;
							progressBar.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adProgress Exception (", 178, "): ", e.getMessage()));
						}
					}
				}
				try {
					View skipView = rootView.findViewById(uiConfig._adSkipButton);
					if (skipView != null) {
						position = ad.getSkipOffset();
						// The skip button is shown once the ad's length minus curPos exceeds the
						// skip offset: a 15000 ms ad, offset 5000 and curPos 8000 give 7000 >
						// 5000. When the test fails the view keeps its current visibility.
						if (ad.getDuration() - curPos > position) {
							skipView.setVisibility(
									Util.isValid(uiConfig, fullScreen && !uiConfig.disableAdSkipButton, uiConfig._adSkipButton) ? View.VISIBLE : View.GONE);
							if (skipView instanceof ImageView) {
								((ImageView) skipView).setImageResource(uiConfig.adSkipButtonInactiveImage);
							}
							skipView.setOnClickListener(view -> onAdSkipClicked(skipView, view));
						}
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adSkip Exception (", 178, "): ", e.getMessage()));
					}
				}
			} else {
				try {
					View clickthroughView = rootView.findViewById(uiConfig._adClickthroughButton);
					if (clickthroughView != null) {
						clickthroughView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adProgress Exception (", 178, "): ", e.getMessage()));
					}
				}
			}
		} else {
			try {
				View clickthroughView = rootView.findViewById(uiConfig._adClickthroughButton);
				if (clickthroughView != null) {
					clickthroughView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adProgress Exception (", 178, "): ", e.getMessage()));
				}
			}
			try {
				View playButton = rootView.findViewById(uiConfig._playButton);
				if (playButton != null) {
					playButton.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adProgress Exception (", 178, "): ", e.getMessage()));
				}
			}
			try {
				View elementView = rootView.findViewById(uiConfig._adProgressBar);
				if (elementView instanceof ProgressBar) {
					progressBar = (ProgressBar) elementView;
					progressBar.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adProgress Exception (", 178, "): ", e.getMessage()));
				}
			}
			try {
				View elementView = rootView.findViewById(uiConfig._adText);
				if (elementView instanceof TextView) {
					textView = (TextView) elementView;
					textView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adText Exception (", 178, "): ", e.getMessage()));
				}
			}
			try {
				View skipView = rootView.findViewById(uiConfig._adSkipButton);
				if (skipView != null) {
					skipView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.adSkip Exception (", 178, "): ", e.getMessage()));
				}
			}
		}
	}

	/**
	 * Dispatches on the numeric event type and subtype. Every event is ignored once uiConfig has
	 * been cleared.
	 */
	@Override
	public void onEvent(UVPEvent uvpEvent) {
		VideoPlayer.VideoData videoData;
		UVPError error;
		List<VideoAd> ads;

		if (uiConfig == null) {
			return;
		}
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Type:", uvpEvent));
		}
		switch (uvpEvent.getType()) {
		case 42:
			// Subtype 7 delivers a Thumbnail. It is drawn only while the user is seeking with
			// playback paused, so results that arrive after the drag are dropped.
			if (uvpEvent.getSubType() == 7) {
				try {
					View thumbnailImage = rootView.findViewById(uiConfig._seekThumbnail);
					if (seeking && !UVPAPI.getInstance().isPlaying(playerId) && thumbnailImage instanceof ImageView) {
						Thumbnail thumb = (Thumbnail) uvpEvent.getData().value();
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Thumbnail Position (Response): ", thumb.getPosition()));
						}
						((ImageView) thumbnailImage).setImageBitmap(thumb.getContent());
						((ImageView) thumbnailImage).setY(thumbnailY - thumb.getContent().getHeight());
						((ImageView) thumbnailImage).setVisibility(View.VISIBLE);
						View thumbnailTextImage = rootView.findViewById(uiConfig._seekThumbnailText);
						if (thumbnailTextImage instanceof TextView) {
							((TextView) thumbnailTextImage).setY(((ImageView) thumbnailImage).getY() + thumb.getContent().getHeight());
							((TextView) thumbnailTextImage).setWidth(thumb.getContent().getWidth());
							((TextView) thumbnailTextImage).setText(formatTime(thumb.getPosition()));
							((TextView) thumbnailTextImage).setVisibility(View.VISIBLE);
						}
					}
				} catch (UVPAPIException e) {
					// ignore
				}
			} else if (uvpEvent.getSubType() == 8) {
				thumbnailRequested = true;
				try {
					if (uiConfig._seekBar > 0 && rootView.findViewById(uiConfig._seekBar).getVisibility() == View.VISIBLE) {
						if (uiConfig._thumbnailReadyIndicator > 0 && uiConfig.thumbnailReadyImage > 0) {
							View thumbnailReadyIndicator = rootView.findViewById(uiConfig._thumbnailReadyIndicator);
							if (thumbnailReadyIndicator instanceof ImageView) {
								thumbnailReadyIndicator.setVisibility(inAd ? View.GONE : View.VISIBLE);
							}
						}
					}
				} catch (Exception e) {
					// Ignore
				}
			}
			break;
		case 8:
			// Subtype 7 carries caption data; setCaptionText shows it when it is a
			// ClosedCaptionCue and clears the captions otherwise.
			if (uvpEvent.getSubType() == 7) {
				setCaptionText(uvpEvent.getData().value());
			}
			break;
		case 6:
			if (uvpEvent.getSubType() == 1) {
				postLoadingIndicator(true);
			} else if (uvpEvent.getSubType() == 2) {
				postLoadingIndicator(false);
			}
			break;
		case 7:
			videoData = uvpEvent.getSnapshot();
			onVideoDataChanged(videoData);
			break;
		case 9:
			error = uvpEvent.getError();
			if (UVPUtil.doAnalyticsLogging()) {
				UVPUtil.analyticsLogging("error", Util.concatenate(error.getErrorClass() == 100 ? "CRITICAL" : "WARNING",
						",Exception:", error.getMessage(), "/",
						error.getException() != null ? error.getException().getMessage() : "", " [",
						UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));
			}
			if (error.getErrorClass() == 100) {
				if (uiConfig.errorHandler != null) {
					uiConfig.errorHandler.onError(error);
				}
			}
			break;
		case 10:
			if (UVPAPI.getInstance().getPlaylistCount(uvpEvent.getPlayerId()) == 0) {
				// The external handler is saved first because performDone calls clearReferences,
				// which nulls externalHandler so unsubscribeEvents can no longer reach it.
				EventHandlerInterface appHandler = externalHandler;
				performDone();
				unsubscribeEvents();
				UVPAPI.getInstance().unSubscribeFromEvents(playerId, appHandler);
			}
			break;
		case 16:
			uvpEvent.getSubType();
			break;
		case 29:
			if (uvpEvent.getSubType() == 4) {
				// Both are posted through Util.postRunnable and skipped if the session has ended
				// by the time they run.
				Util.postRunnable(() -> showControlsIfNotDone(), false);
			} else if (uvpEvent.getSubType() == 3) {
				Util.postRunnable(() -> hideControlsIfNotDone(), false);
			}
			break;
		case 11: {
			// Walks up from the container to the first FrameLayout ancestor; reaching a parent
			// that is not a View ends the walk with null, which fails the instanceof test.
			Object parent = containerView;
			if (parent != null) {
				while (!(parent instanceof FrameLayout)) {
					if (parent instanceof View) {
						parent = ((View) parent).getParent();
					} else {
						parent = null;
						break;
					}
				}
				FrameLayout vr360PageLayout = (FrameLayout) parent;
				if (vr360PageLayout instanceof AspectRatioFrameLayout) {
					// Resize mode 0 with width/height as the aspect ratio: 1920 by 1080 gives
					// about 1.78.
					VideoDimension vd = (VideoDimension) uvpEvent.getData().value();
					((AspectRatioFrameLayout) vr360PageLayout).setResizeMode(0);
					((AspectRatioFrameLayout) vr360PageLayout).setAspectRatio((float) (vd.getWidth() * 1.0) / vd.getHeight());
				}
			}
			break;
		}
		case 12:
			if (uvpEvent.getSubType() == 22) {
				updatePlayButton();
			}
			break;
		case 44:
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Segment URL: ", uvpEvent.getData().value()));
			}
			break;
		case 45:
			videoData = Util.getVideoData(playerId);
			if (videoData != null) {
				live = videoData.getLiveFlag();
			}
			break;
		case 46:
			if (uvpEvent.getSubType() == 8) {
				if (UVPAPI.getInstance().isDebugMode()) {
					if (!inAd) {
						try {
							LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Closed Caption Track Count: ",
									UVPAPI.getInstance().getClosedCaptionTrackCount(playerId)));
						} catch (Exception e) {
						}
					}
				}
			}
			break;
		case 4:
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Playback Position: ", uvpEvent.getPlaybackPosition()));
			}
			// Only the first position event after construction restores the saved mute state and
			// container visibility, then sets timeVisible so time controls can appear.
			if (timeVisible == false) {
				mute(mutedBeforeAd);
				if (containerView != null) {
					containerView.setVisibility(wasVisible ? View.VISIBLE : View.GONE);
				}
				timeVisible = true;
			}
			postLoadingIndicator(false);
			// Each position event refreshes either the ad UI or, when not dragging, the seek bar.
			if (inAd) {
				updateAdUi(adControlsVisible);
			} else if (!seeking) {
				updateSeekBar();
			}
			break;
		case 28:
			if (uvpEvent.getSubType() == 1) {
				// At the start of an ad pod the normal controls are forced off and the caption
				// text cleared.
				inAd = true;
				controlsVisible = false;
				toggleControls(false);
				setCaptionText("");
				if (UVPAPI.getInstance().isDebugMode()) {
					try {
						StringBuilder sb = new StringBuilder();
						ads = UVPAPI.getInstance().getAds(playerId);
						if (ads != null) {
							for (VideoAd ad : ads) {
								sb.append("[").append(ad.getStartTime()).append("..").append(ad.getEndTime()).append("]");
							}
						}
						PlaybackPosition pp = UVPAPI.getInstance().getPlaybackPosition(playerId);
						LogManager.getInstance().debug(LOG_TAG,
								Util.concatenate("Ad Pod Start: ", pp != null ? pp.getAbsolutePosition() : "NULL", ", Pods: " + sb));
					} catch (UVPAPIException e) {
					}
				}
			} else if (uvpEvent.getSubType() == 2) {
				// At the end of an ad pod both control sets are marked hidden and the background
				// restored before the controls are refreshed.
				inAd = false;
				adControlsVisible = false;
				updateBackground();
				toggleControls(false);
				if (UVPAPI.getInstance().isDebugMode()) {
					try {
						StringBuilder sb = new StringBuilder();
						ads = UVPAPI.getInstance().getAds(playerId);
						if (ads != null) {
							for (VideoAd ad : ads) {
								sb.append("[").append(ad.getStartTime()).append("..").append(ad.getEndTime()).append("]");
							}
						}
						PlaybackPosition pp = UVPAPI.getInstance().getPlaybackPosition(playerId);
						LogManager.getInstance().debug(LOG_TAG,
								Util.concatenate("Ad Pod End: ", pp != null ? pp.getAbsolutePosition() : "NULL", ", Pods: " + sb));
					} catch (UVPAPIException e) {
					}
				}
			}
			break;
		case 1:
			if (uvpEvent.getSubType() == 1) {
				// Subtype 1 shows the clickthrough and subtype 2 hides it, but only when the
				// config keeps the clickthrough visible during ads; other subtypes are ignored.
				if (uiConfig.showClickthroughDuringAds) {
					VideoAd ad = UVPAPI.getInstance().getCurrentAd(playerId);
					if (ad != null && ad.isEnableUI()) {
						updateAdClickthrough(true);
					}
				}
				break;
			} else if (uvpEvent.getSubType() != 2) {
				break;
			}

			if (uiConfig.showClickthroughDuringAds) {
				updateAdClickthrough(false);
			}
			break;
		case 2:
			// Subtype 1 hides the ad controls, the clickthrough and the ad UI.
			if (uvpEvent.getSubType() == 1) {
				adControlsVisible = false;
				updateAdClickthrough(false);
				updateAdUi(false);
			}
			break;
		case 36:
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().info(LOG_TAG, Util.concatenate("Stat: ", uvpEvent.getData().value()));
			}
			break;
		case 26:
			// In landscape, HUD mode sends the full debug text each time; otherwise a summary is
			// sent while debug info is enabled and controls are shown, and once that stops a
			// single subtype-2 event follows. In portrait a subtype-2 event is sent every time.
			if (landscape) {
				if (hudEnabled) {
					System.currentTimeMillis();
					UVPEvent hudEvent = new UVPEvent(playerId, 38, 7);
					hudEvent.setData(Util.getInternalMethodKeyTag(), () -> getDebugInfoText());
					Util.sendEventNotification(hudEvent);
				} else if (debugInfoEnabled && ((controlsVisible && !inAd) || (adControlsVisible && inAd))) {
					UVPEvent hudEvent = new UVPEvent(playerId, 38, 7);
					hudEvent.setData(Util.getInternalMethodKeyTag(), () -> getDebugInfoSummary());
					Util.sendEventNotification(hudEvent);
					updatePlayButton();
					statsSent = true;
				} else if (statsSent) {
					Util.sendEventNotification(new UVPEvent(playerId, 38, 2));
					statsSent = false;
				}
				updateHdrLogoIfNeeded();
			} else {
				Util.sendEventNotification(new UVPEvent(playerId, 38, 2));
			}
			updateCcButton();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when any of the VOD, live or DVR conditions matches the current stream.
	 * Otherwise hasAds disables while any ad is unplayed, and hasNoAds disables when there are no
	 * ads or all have played: ads [played, played] with hasNoAds give true. If the ad list cannot
	 * be read, hasAds gives false and hasNoAds gives true.
	 */
	public final boolean isDisabled(UIConfig.DisableConditions dc) {
		if (dc.isVod() && !live) {
			return true;
		} else if (dc.isLive() && live) {
			return true;
		} else if (dc.isDvr() && Util.isDVR(playerId)) {
			return true;
		}
		if (dc.isHasAds()) {
			boolean hasUnplayedAds = false;
			try {
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if (ads != null && ads.size() > 0) {
					Iterator<VideoAd> itr = ads.iterator();
					while (itr.hasNext()) {
						VideoAd ad = itr.next();
						if (!ad.isPlayed()) {
							hasUnplayedAds = true;
							break;
						}
					}
					if (hasUnplayedAds) {
						return true;
					}
				}
			} catch (UVPAPIException e) {
				// Ignore
			}
			return false;
		} else if (dc.isHasNoAds()) {
			boolean hasUnplayedAds = false;
			try {
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if (ads != null && ads.size() != 0) {
					Iterator<VideoAd> itr = ads.iterator();
					while (itr.hasNext()) {
						VideoAd ad = itr.next();
						if (!ad.isPlayed()) {
							hasUnplayedAds = true;
							break;
						}
					}
					if (hasUnplayedAds) {
						return false;
					}
				}
			} catch (UVPAPIException e) {
				// Ignore
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * If captions became available while the CC button is hidden, controlsVisible is set false so
	 * toggleControls(true) flips it back to true and rebuilds every control; without captions the
	 * button is hidden.
	 */
	public final void updateCcButton() {
		if (controlsVisible && !inAd) {
			try {
				View ccButtonView = rootView.findViewById(uiConfig._ccButton);
				if (ccButtonView != null) {
					boolean hasCc = UVPAPI.getInstance().hasCaptions(playerId);
					if (ccButtonView.getVisibility() == View.GONE && hasCc) {
						// force the controls to be re-shown so the CC button
						// is refreshed
						controlsVisible = false;
						toggleControls(true);
					}
					if (!hasCc) {
						ccButtonView.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIConfig.Handler (CCButton): ", e.getMessage()));
				}
			}
		}
	}

	/**
	 * Runs its body once thanks to the done flag. All "_" views except the player view, background
	 * included, are hidden while rootView and uiConfig are still set. The config is cleaned, the
	 * inline player destroyed and references cleared last.
	 */
	public void performDone() {
		if (done == false) {
			Util.sendEventNotification(new UVPEvent(playerId, 38, 2));
			try {
				View adTextView = rootView.findViewById(uiConfig._adText);
				if (adTextView != null) {
					adTextView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
			if (uiConfig != null) {
				Field[] fields = uiConfig.getClass().getDeclaredFields();
				for (Field f : fields) {
					if (f.getName().startsWith("_")) {
						if (f.getName().equals("_playerView")) {
							continue;
						}
						try {
							View view = rootView.findViewById(f.getInt(uiConfig));
							if (view != null) {
								view.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							// Ignore
						}
					}
				}
				Util.cleanUIConfig(uiConfig);
			}
			try {
				UVPAPI.getInstance().destroyAndUnloadInlinePlayer(playerId);
			} catch (UVPAPIException e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (27): ", e.getMessage()));
				}
			}
			clearReferences();
			done = true;
		}
	}

	// Implement UIHandlerInterface
	// 
	@Override
	public void play(boolean play) {
		cancelHideCallbacks();
		try {
			if (play) {
				UVPAPI.getInstance().play(playerId, true);
			} else {
				if (UVPAPI.getInstance().isLive(playerId)) {
					if (uiConfig.pauseLive) {
						UVPAPI.getInstance().pause(playerId, true);
					}
				} else {
					UVPAPI.getInstance().pause(playerId, true);
				}
			}
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Play): ", e.getMessage()));
			}
		}
		updatePlayButton();
		scheduleHideControls();
	}

	/**
	 * Live DVR at the live edge gives "" and behind it gives "-" plus the remaining time: duration
	 * 3600000 ms and position 3540000 ms format 60000 ms. Live without DVR and VOD give the
	 * formatted position, and an API error gives "".
	 */
	public final String getPlaybackTimeText(String playerId) {
		try {
			long position = UVPAPI.getInstance().getPosition(playerId);
			if (live == true) {
				if (Util.isDVR(playerId)) {
					if (Util.isAtLiveEdge(playerId)) {
						return "";
					} else {
						return Util.concatenate("-", formatTime(UVPAPI.getInstance().getDuration(playerId) - UVPAPI.getInstance().getPosition(playerId)));
					}
				} else {
					return formatTime(position);
				}
			} else {
				return formatTime(position);
			}
		} catch (UVPAPIException e) {
		}
		return "";
	}

	/**
	 * Anything other than a ClosedCaptionCue, null or "" included, clears the cues with an empty
	 * list; the subtitle view is made visible either way.
	 */
	public final void setCaptionText(Object data) {
		if (uiConfig == null) {
			return;
		}
		try {
			View subtitleView = rootView.findViewById(uiConfig._captionsView);
			if (subtitleView instanceof SubtitleView) {
				((SubtitleView) subtitleView).setCues(data instanceof ClosedCaptionCue ? ((ClosedCaptionCue) data).getCue() : new ArrayList<>());
				subtitleView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (25): ", e.getMessage()));
			}
		}
	}

	/**
	 * Hides the ad controls, the seek bar and both indicators; ids of 0 are skipped, and a missing
	 * view's exception is swallowed per widget.
	 */
	public final void hideControlViews() {
		if (uiConfig == null) {
			return;
		}
		try {
			if (uiConfig._adClickthroughButton != 0) {
				try {
					View widget = rootView.findViewById(uiConfig._adClickthroughButton);
					widget.setVisibility(View.GONE);
				} catch (Exception e1) {
				}
			}
			if (uiConfig._adSkipButton != 0) {
				try {
					View widget = rootView.findViewById(uiConfig._adSkipButton);
					widget.setVisibility(View.GONE);
				} catch (Exception e1) {
				}
			}
			if (uiConfig._adProgressBar != 0) {
				try {
					View widget = rootView.findViewById(uiConfig._adProgressBar);
					widget.setVisibility(View.GONE);
				} catch (Exception e1) {
				}
			}
			if (uiConfig._seekBar != 0) {
				try {
					View widget = rootView.findViewById(uiConfig._seekBar);
					widget.setVisibility(View.GONE);
				} catch (Exception e1) {
				}
			}
			if (uiConfig._thumbnailReadyIndicator > 0 && uiConfig.thumbnailReadyImage > 0) {
				View thumbnailReadyIndicator = rootView.findViewById(uiConfig._thumbnailReadyIndicator);
				if (thumbnailReadyIndicator instanceof ImageView) {
					thumbnailReadyIndicator.setVisibility(View.GONE);
				}
			}
			if (uiConfig._ccIndicator > 0) {
				View ccIndicator = rootView.findViewById(uiConfig._ccIndicator);
				if (ccIndicator instanceof ImageView) {
					ccIndicator.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Resets the image to inactive, rewires the click, and shows the button only during an ad when
	 * asked and allowed by Util.isValid, which disableAdClickthroughButton turns into the
	 * non-full-screen check.
	 */
	public final void updateAdClickthrough(boolean visible) {
		if (uiConfig == null) {
			return;
		}
		try {
			View clickthroughView = rootView.findViewById(uiConfig._adClickthroughButton);
			if (clickthroughView != null) {
				if (clickthroughView instanceof ImageView) {
					((ImageView) clickthroughView).setImageResource(uiConfig.adClickthroughButtonInactiveImage);
				}
				clickthroughView.setOnClickListener(view -> onAdClickthroughClicked(clickthroughView, clickthroughView, view));
				clickthroughView.setVisibility((inAd && visible)
						&& Util.isValid(uiConfig, fullScreen && !uiConfig.disableAdClickthroughButton, uiConfig._adClickthroughButton) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (23): ", e.getMessage()));
			}
		}
	}

	@Override
	public void resumePlaybackAfterErrorDialog() {
		try {
			UVPAPI.getInstance().play(playerId, true);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (31): ", e.getMessage()));
			}
		}
	}

	/**
	 * Hides both the thumbnail image and its time text, run when a drag ends and when the seek bar
	 * is hidden.
	 */
	public final void hideSeekThumbnail() {
		View thumbnailImage = rootView.findViewById(uiConfig._seekThumbnail);
		if (thumbnailImage instanceof ImageView) {
			((ImageView) thumbnailImage).setVisibility(View.GONE);
		}
		View thumbnailTextImage = rootView.findViewById(uiConfig._seekThumbnailText);
		if (thumbnailTextImage instanceof View) {
			((View) thumbnailTextImage).setVisibility(View.GONE);
		}
	}

	/**
	 * Needs media capabilities and a configured logo view; the update is posted rather than run
	 * inline.
	 */
	public final void updateHdrLogoIfNeeded() {
		if (mediaCapabilities != null && uiConfig._hdrOnScreen > 0) {
			Util.postRunnable(() -> updateHdrLogo(), false);
		}
	}

	// public methods
	// 
	@Override
	public void seekInterval(long interval) {
		if ((UVPAPI.getInstance().isLive(playerId) && !Util.isDVR(playerId)) || UVPAPI.getInstance().isInAdPod(playerId)) {
			return;
		}
		cancelHideCallbacks();
		scheduleHideControls();
		try {
			long duration = getPosition() + interval;
			if (duration < 0) {
				duration = 0;
			}
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Seek Interval: ", duration));
			}
			UVPAPI.getInstance().seekTo(playerId, duration, true);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Seek): ", e.getMessage()));
			}
		}
	}

	@Override
	public void seekPosition(long position) {
		if ((UVPAPI.getInstance().isLive(playerId) && !Util.isDVR(playerId)) || UVPAPI.getInstance().isInAdPod(playerId)) {
			return;
		}
		cancelHideCallbacks();
		scheduleHideControls();
		if (position < 0) {
			position = 0;
		}
		try {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Seek Position: ", position));
			}
			UVPAPI.getInstance().seekTo(playerId, position, true);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Seek): ", e.getMessage()));
			}
		}
	}

	@Override
	public void setBackground(boolean background) {
		try {
			UVPAPI.getInstance().setBackground(playerId, background, true);
			if (!background) {
				toggleControls(false);
			}
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (SetBackground): ", e.getMessage()));
			}
		}
	}

	@Override
	public void setFullScreen(boolean fullScreen) {
		if (containerView instanceof AdContainerView) {
			this.fullScreen = true;
		} else {
			if (this.fullScreen != fullScreen) {
				toggleControls(controlsVisible);
			}
			this.fullScreen = fullScreen;
		}
		if (this.fullScreen == false) {
			debugInfoEnabled = false;
		}
		UVPAPI.getInstance().setFullScreen(playerId, this.fullScreen, true);
	}

	@Override
	public void setOrientationLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	/**
	 * Records the view's id in _playerView, which onVideoDataChanged and performDone skip when
	 * hiding views; a null view is ignored.
	 */
	@Override
	public void setPlayerView(View view) {
		if (view == null) {
			return;
		}
		try {
			if (uiConfig != null) {
				uiConfig._playerView = view.getId();
			}
			// uiConfig is checked for NULL because it may already have been cleared
			UVPAPI.getInstance().setVideoSurface(playerId, view);
			view.setVisibility(View.VISIBLE);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (setPlayerView): ", e.getMessage()));
			}
		}
	}

	@Override
	public void setSeeking(boolean seeking) {
		this.seeking = seeking;
		if (seeking) {
			try {
				UVPAPI.getInstance().pause(playerId, false);
			} catch (UVPAPIException e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (SetSeeking): ", e.getMessage()));
				}
			}
		} else {
			try {
				UVPAPI.getInstance().play(playerId, false);
			} catch (UVPAPIException e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (SetSeeking): ", e.getMessage()));
				}
			}
			hideSeekThumbnail();
		}
	}

    /**
     * Ads are assumed when ad support exists and the resource is a DAI or IMA configuration, or a
     * ResourceConfiguration with provider 4 or 5. Every non-zero "_" view is then collected and
     * stored under metadata key 635, together with any list already there, and the ad container
     * view is stored under key 631.
     */
    @SuppressWarnings("unchecked")
    public void setViewsForAdProviders() {
        if (uiConfig == null) {
            return;
        }
        boolean hasAds = false;
        if (UVPAPI.getInstance().hasAdSupport()
                && resourceConfig instanceof DAIResourceConfiguration) {
            hasAds = true;
        }
        else if ((UVPAPI.getInstance().hasAdSupport() && resourceConfig instanceof IMAResourceConfiguration)) {
            hasAds = true;
        }
        else {
            if (resourceConfig instanceof ResourceConfiguration) {
                int provider = ((ResourceConfiguration) resourceConfig).getProvider();
                if ((UVPAPI.getInstance().hasAdSupport() && (provider == 5 || provider == 4))) {
                    hasAds = true;
                }
            }
        }
        if (hasAds) {
            List<View> exclusions = new ArrayList<View>();
            Field[] fields = uiConfig.getClass().getDeclaredFields();
            // A local root taken from containerView shadows the cached field inside this method.
            View rootView = containerView.getRootView();
            for (Field f : fields) {
                if (f.getName().startsWith("_")) {
                    try {
                        int rid = f.getInt(uiConfig);
                        if (rid != 0) {
                            View view = rootView.findViewById(rid);
                            if (view != null) {
                                exclusions.add(view);
                            }
                        }
                    } catch (Exception e) {
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().warn(LOG_TAG, Util.concatenate("UIHandler.Exception (", 1, "): ", e.getMessage()));
                        }
                    }
                }
            }

            // add any user-specified exclusions
            if (exclusions.size() > 0) {
                // The existing list is merged in and the combined list written back, so views
                // added earlier under key 635 are kept.
                Object list = null;
                if (resourceConfig instanceof ResourceConfiguration) {
                    list = ((ResourceConfiguration) resourceConfig).getMetadata(635);
                    if (list instanceof List<?>) {
                        exclusions.addAll((List<View>) list);
                    }
                } else if (UVPAPI.getInstance().hasAdSupport() && resourceConfig instanceof DAIResourceConfiguration) {
                    list = ((DAIResourceConfiguration) resourceConfig).getMetadata(635);
                    if (list instanceof List<?>) {
                        exclusions.addAll((List<View>) list);
                    }
                } else if (UVPAPI.getInstance().hasAdSupport() && resourceConfig instanceof IMAResourceConfiguration) {
                    list = ((IMAResourceConfiguration) resourceConfig).getMetadata(635);
                    if (list instanceof List<?>) {
                        exclusions.addAll((List<View>) list);
                    }
                }
                resourceConfig.setMetadata(635, exclusions);
            }

            // set viewgroup id for ad progress UI overlay
            try {
                View adContainerView = rootView.findViewById(uiConfig._adContainer);
                if (adContainerView != null) {
                    resourceConfig.setMetadata(631, adContainerView);
                }
            } catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 2, "): ", e.getMessage()));
                }
            }
        }
    }

	@SuppressWarnings("deprecation")
	@Override
	public void showAudioSelection(View audioSelectionButton) {
		if (uiConfig == null) {
			return;
		}
		if (audioSelectionButton == null) {
			return;
		}
		if (inAd) {
			return;
		}
		cancelHideCallbacks();
		try {
			int trackCount = UVPAPI.getInstance().getAudioTrackCount(playerId);
			if (trackCount > 1) {
				if (uiConfig.pauseOnTrackSelection) {
					UVPAPI.getInstance().pause(playerId, true);
					updatePlayButton();
				}
				List<TrackFormat> tracks = new ArrayList<>();
				TrackFormat tf;
				for (int n = 0; n < trackCount; n++) {
					tf = UVPAPI.getInstance().getAudioTrackFormat(playerId, n);
					tracks.add(tf);
				}
				if (tracks != null && tracks.size() > 1) {
					try {
						Context context = null;
						if (uiConfig.audioMenuStyle != 0) {
							try {
								context = new android.view.ContextThemeWrapper(containerView.getContext(), uiConfig.audioMenuStyle);
							} catch (Exception e) {
								context = containerView.getContext();
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (AudioMenuStyle): ", e.getMessage()));
								}
							}
						} else {
							context = containerView.getContext();
						}
						PopupMenu.OnMenuItemClickListener listener = null;
						audioMenu = new PopupMenu(context, audioSelectionButton);
						audioMenu.setOnDismissListener(menu -> onAudioMenuDismissed(menu));
						Menu menu = audioMenu.getMenu();
						// Id 0 is the default entry and tracks get ids 1..n in index order, which
						// onAudioMenuItemClicked undoes by subtracting one.
						menu.add(1, 0, 0, uiConfig.selectionDefault == null ? "" : uiConfig.selectionDefault);
						int idx = 0;
						Iterator<TrackFormat> itr = tracks.iterator();
						while (itr.hasNext()) {
							tf = itr.next();
							++idx;
							menu.add(1, idx, 0, getAudioLabel(tf));
						}
						listener = item -> onAudioMenuItemClicked(item);
						audioMenu.setOnMenuItemClickListener(listener);
						// A single-choice group: the default starts checked, then the selected
						// track index k checks id k + 1, so index 1 checks id 2; -1 leaves the
						// default checked.
						menu.setGroupCheckable(1, true, true);
						menu.findItem(0).setChecked(true);
						int selectedTrackIndex = UVPAPI.getInstance().getSelectedTrack(playerId, 1);
						if (selectedTrackIndex == -1) {
							menu.findItem(0).setCheckable(true);
						} else {
							MenuItem item = menu.findItem(selectedTrackIndex + 1);
							if (item != null) {
								item.setChecked(true);
							}
						}
						// Cancelled again just before showing so the controls stay up while the
						// menu is open; the dismiss listener restarts the timer.
						cancelHideCallbacks();
						audioMenu.show();
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("Audio Selection Exception (", 30, "): ", e.getMessage()));
						}
					}
				} else {
					UVPAPI.getInstance().setAudioTrack(playerId, -1);
					scheduleHideControls();
				}
			} else {
				UVPAPI.getInstance().setAudioTrack(playerId, -1);
			}
		} catch (Exception e) {
			scheduleHideControls();
		}
	}

	@Override
	public void showCaptionSelection(View captionSelectionButton) {
		if (uiConfig == null) {
			return;
		}
		if (captionSelectionButton == null) {
			return;
		}
		if (inAd) {
			return;
		}
		cancelHideCallbacks();
		List<TrackFormat> ccTracks = UVPAPI.getInstance().getClosedCaptionLanguages(playerId);
		if (ccTracks != null) {
			List<TrackFormat> filteredCcTracks = new ArrayList<>();
			TrackFormat tf;
			String language, langName;
			for (TrackFormat track : ccTracks) {
				language = track.getLabel();
				if (language == null || language.length() == 0) {
					language = track.getLanguage();
				}
				langName = UVPUtil.getLocalizedLanguage(language);
				if (langName.length() > 0 || (live && ccTracks.size() == 1
						&& ((track.getLabel() != null && track.getLabel().length() > 0) || (track.getLanguage() != null && track.getLanguage().length() > 0)))) {
					filteredCcTracks.add(track);
				}
			}
			if (filteredCcTracks.size() > 1) {
				try {
					if (uiConfig.pauseOnTrackSelection) {
						UVPAPI.getInstance().pause(playerId, true);
						updatePlayButton();
					}
					Context context = null;
					if (uiConfig.ccMenuStyle != 0) {
						try {
							context = new android.view.ContextThemeWrapper(containerView.getContext(), uiConfig.ccMenuStyle);
						} catch (Exception e) {
							context = containerView.getContext();
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (CCMenuStyle): ", e.getMessage()));
							}
						}
					} else {
						context = containerView.getContext();
					}
					PopupMenu.OnMenuItemClickListener listener = null;
					captionMenu = new PopupMenu(context, captionSelectionButton);
					captionMenu.setOnDismissListener(menu -> onCaptionMenuDismissed(menu));
					Menu menu = captionMenu.getMenu();
					// Id 1 is "off" and tracks follow from id 2 in filtered order; an empty
					// localized name shows embeddedClosedCaptionLanguage when it is set.
					menu.add(1, 1, 0, uiConfig.ccDefault == null ? "" : uiConfig.ccDefault);

					int idx = 1;
					Iterator<TrackFormat> itr = filteredCcTracks.iterator();
					while (itr.hasNext()) {
						tf = itr.next();
						language = tf.getLabel();
						if (language == null || language.length() == 0) {
							language = tf.getLanguage();
						}
						langName = UVPUtil.getLocalizedLanguage(language);
						if (langName.trim().equals("")) {
							langName = uiConfig.embeddedClosedCaptionLanguage != null ? uiConfig.embeddedClosedCaptionLanguage : langName;
						}
						menu.add(1, ++idx, 0, langName);
					}
					listener = item -> onCaptionMenuItemClicked(item);
					captionMenu.setOnMenuItemClickListener(listener);
					menu.setGroupCheckable(1, true, true);
					menu.findItem(1).setChecked(true);
					if (UVPAPI.getInstance().getClosedCaptionSelected(playerId) != null) {
						List<TrackFormat> ccTrackList = (List<TrackFormat>) ObjectStore.getInstance()
								.get(Util.concatenate("UVP.ccLanguageMap_", playerId));
						if (ccTrackList != null) {
							String currentLanguage = UVPAPI.getInstance().getClosedCaptionSelected(playerId);
							if (currentLanguage != null) {
								String ccLang = null;
								for (int n = 0; n < filteredCcTracks.size(); n++) {
									// (n + 1) + 1 walks ids 2..n+1, the same numbering as above.
									MenuItem item = menu.findItem((n + 1) + 1);
									if (item != null) {
										ccLang = String.valueOf(item.getTitle());
										if (ccLang.equals(uiConfig.embeddedClosedCaptionLanguage)) {
											ccLang = " ";
										}

										itr = ccTrackList.iterator();
										while (itr.hasNext()) {
											TrackFormat track = itr.next();
											if (track.getLanguage() != null && track.getLanguage().length() > 0) {
												// A track with a language code checks the item whose
												// title equals the localized current language:
												// current "en" localizing to "English" checks the
												// item titled "English". Label-only tracks compare
												// the raw current value instead.
												if (currentLanguage != null && UVPUtil.getLocalizedLanguage(currentLanguage).equals(ccLang)) {
													item.setChecked(true);
													break;
												}
											} else if (track.getLabel() != null && track.getLabel().length() > 0) {
												if (currentLanguage != null && currentLanguage.equals(ccLang)) {
													item.setChecked(true);
													break;
												}
											}
										}
									}
								}
							}
						}
					}
					cancelHideCallbacks();
					captionMenu.show();
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(LOG_TAG, Util.concatenate("Caption Selection Exception (", 30, "): ", e.getMessage()));
					}
				}
			} else {
				// With one or no usable track the button toggles: enabled captions are switched
				// off, otherwise the single track is selected.
				if (UVPAPI.getInstance().isCaptionsEnabled(playerId)) {
					UVPAPI.getInstance().setClosedCaptionSelected(playerId, null);
					UVPAPI.getInstance().sendStateChange(playerId, "closedCaptioning", false);
					setCaptionText(null);
					updateCcIndicator();
				} else if (filteredCcTracks != null && filteredCcTracks.size() == 1) {
					for (TrackFormat trackFormat : filteredCcTracks) {
						UVPAPI.getInstance().setClosedCaptionSelected(playerId, trackFormat.getLanguage());
						UVPAPI.getInstance().sendStateChange(playerId, "closedCaptioning", true);
					}
					updateCcIndicator();
				}
				scheduleHideControls();
			}
		} else {
			// A null track list turns captions off.
			UVPAPI.getInstance().setClosedCaptionSelected(playerId, null);
			setCaptionText(null);
		}
	}

	@Override
	public void showTrackSelection(View trackSelectionButton) {
		if (uiConfig == null) {
			return;
		}
		if (trackSelectionButton == null) {
			return;
		}
		if (inAd) {
			return;
		}
		int ccTracks = UVPAPI.getInstance().getClosedCaptionTrackCount(playerId);
		int audioTracks = UVPAPI.getInstance().getAudioTrackCount(playerId);
		if (ccTracks > 1 && audioTracks > 1) {
			cancelHideCallbacks();
			try {
				if (uiConfig.pauseOnTrackSelection) {
					UVPAPI.getInstance().pause(playerId, true);
					updatePlayButton();
				}
				Context context = null;
				if (uiConfig.trackMenuStyle != 0) {
					try {
						context = new android.view.ContextThemeWrapper(containerView.getContext(), uiConfig.trackMenuStyle);
					} catch (Exception e) {
						context = containerView.getContext();
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (TrackMenuStyle): ", e.getMessage()));
						}
					}
				} else {
					context = containerView.getContext();
				}

				PopupMenu.OnMenuItemClickListener listener = null;
				trackMenu = new PopupMenu(context, trackSelectionButton);
				trackMenu.setOnDismissListener(menu -> onTrackMenuDismissed(menu));
				Menu menu = trackMenu.getMenu();
				menu.add(1, 0, 0, uiConfig.trackMenuCCTitle);
				menu.add(1, 1, 0, uiConfig.trackMenuAudioTitle);
				listener = item -> onTrackMenuItemClicked(trackSelectionButton, item);
				trackMenu.setOnMenuItemClickListener(listener);
				trackMenu.show();
			} catch (Exception e) {
				scheduleHideControls();
			}
		} else if (ccTracks > 1) {
			showCaptionSelection(trackSelectionButton);
		} else if (audioTracks > 1) {
			showAudioSelection(trackSelectionButton);
		}
	}

	@Override
	public void stop() {
		try {
			UVPAPI.getInstance().destroyAndUnloadInlinePlayer(playerId);
			if (UVPAPI.getInstance().getPlaylistCount(playerId) == 0) {
				performDone();
			}
			clearReferences();
			done = true;
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Stop): ", e.getMessage()));
			}
		}
	}

	@Override
	public void stopPlaybackAfterErrorDialog() {
		stop();
	}

	public final boolean isDone() {
		return done;
	}

	/**
	 * Asks for a thumbnail only after thumbnails are flagged as available. The image is centred
	 * over the thumb: seek bar at screen x 100, width 1000, progress 250 of 1000 and a 160 px
	 * image give x = 100 + 250 - 80 = 270.
	 */
	public final void updateSeekThumbnail(SeekBar seekBar, long newPosition) {
		try {
			UISeekBar uiSeekBar = (UISeekBar) seekBar;
			if (uiSeekBar.getVisibility() == View.GONE) {
				return;
			}
			if (thumbnailRequested) {
				View thumbnailImage = rootView.findViewById(uiConfig._seekThumbnail);
				if (thumbnailImage instanceof ImageView) {
					if (UVPAPI.getInstance().getThumbnail(playerId, newPosition) == true) {
						int[] loc = { 0, 0 };
						uiSeekBar.getLocationOnScreen(loc);
						long progress = Math.round((uiSeekBar.getSeekBarProgress() * 1.0 / uiSeekBar.getMax()) * uiSeekBar.getWidth());
						int xPos = (int) (loc[0] + progress - ((ImageView) thumbnailImage).getWidth() / 2);
						// A negative x becomes 10 px right of the bar's left edge; x plus the
						// image width above the bar's width puts the image's right edge at the
						// bar's right edge.
						if (xPos < 0) {
							xPos = loc[0] + 10; // Do not allow to overlap to
												// left
						} else if (xPos + ((ImageView) thumbnailImage).getWidth() > uiSeekBar.getWidth()) {
							xPos = loc[0] + uiSeekBar.getWidth() - ((ImageView) thumbnailImage).getWidth(); // Do not allow to overlap to far right
						}
						((ImageView) thumbnailImage).setX(xPos);
						// Saved for the arriving thumbnail, whose bottom is placed at this y by
						// onEvent.
						thumbnailY = loc[1] - uiSeekBar.getHeight();
						View thumbnailText = rootView.findViewById(uiConfig._seekThumbnailText);
						if (thumbnailText instanceof TextView) {
							((TextView) thumbnailText).setX(xPos);
						}
					}
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (21): ", e.getMessage()));
			}
		}
	}

	/**
	 * Synchronized because it is reached both from click listeners and from posted runnables.
	 * requested = true flips visibility and false forces it off; during ads adControlsVisible
	 * follows the same rule and the ad UI is refreshed.
	 */
	@Override
	public synchronized void toggleControls(boolean requested) {
		boolean timeBarVisible = false;
		boolean timeTextVisible = false;
		if (uiConfig == null) {
			return;
		}
		if (requested) {
			controlsVisible = !controlsVisible;
		} else {
			controlsVisible = false;
		}
		if (inAd) {
			if (requested) {
				adControlsVisible = !adControlsVisible;
			} else {
				adControlsVisible = false;
			}
			if (!uiConfig.showClickthroughDuringAds) {
				updateAdClickthrough(adControlsVisible);
			}
			updateAdUi(adControlsVisible);
		}
		// Subtype 1 is sent only when a request leaves controls shown; every other outcome sends
		// subtype 2.
		Util.sendEventNotification(requested
				&& ((adControlsVisible && inAd) || (controlsVisible && !inAd)) ? new UVPEvent(playerId, 40, 1)
						: new UVPEvent(playerId, 40, 2));
		if ((!inAd && controlsVisible) || (inAd && adControlsVisible)) {

		} else {
			hideControlViews();
		}
		updateBackground();
		cancelHideCallbacks();
		// While autoplay is paused only the play button is refreshed and the separator hidden; the
		// method returns before the hide timer and the other controls are touched.
		if (UVPAPI.getInstance().isAutoPlayPaused(playerId)) {
			updatePlayButton();
			try {
				View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
				if (playbackPositionSeparatorView instanceof TextView) {
					((TextView) playbackPositionSeparatorView).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG,
							Util.concatenate("UIConfig.playbackPositionSeparator Exception (", 166, "): ", e.getMessage()));
				}
			}
			return; // Stop processing this here
		}
		scheduleHideControls();
		if (controlsVisible) {
			Util.sendEventNotification(new UVPEvent(playerId, 38, 2));
		}
		// Once normal controls are not on screen, any open menu is dismissed so it does not float
		// over hidden controls.
		if (!(controlsVisible && !inAd)) {
			try {
				if (captionMenu != null) {
					captionMenu.dismiss();
					captionMenu = null;
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 9, "): ", e.getMessage()));
				}
			}
			try {
				if (audioMenu != null) {
					audioMenu.dismiss();
					audioMenu = null;
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 10, "): ", e.getMessage()));
				}
			}
			try {
				if (trackMenu != null) {
					trackMenu.dismiss();
					trackMenu = null;
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 11, "): ", e.getMessage()));
				}
			}
			try {
				View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
				if (playbackPositionSeparatorView instanceof TextView) {
					((TextView) playbackPositionSeparatorView).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG,
							Util.concatenate("UIConfig.playbackPositionSeparator Exception (", 166, "): ", e.getMessage()));
				}
			}
		}

		// title...
		try {
			// During an ad the title is updated only if showTitleDuringAds is set; otherwise it
			// keeps its previous state.
			if (inAd) {
				if (uiConfig.showTitleDuringAds) {
					updateTitle(resourceConfig, adControlsVisible);
				}
			} else {
				updateTitle(resourceConfig, controlsVisible);
			}
			View audioSelectorView = rootView.findViewById(uiConfig._audioSelectorButton);
			if (audioSelectorView != null) {
				if (audioSelectorView instanceof ImageView) {
					((ImageView) audioSelectorView).setImageResource(audioSelectorView.isSelected() ? uiConfig.audioSelectorButtonInactiveImage : uiConfig.audioSelectorButtonActiveImage);
				}
				audioSelectorView.setOnClickListener(view -> onAudioSelectorClicked(audioSelectorView, audioSelectorView, view));
				// The audio selector needs more than one audio track, and its menu is dismissed
				// whenever the selector ends up hidden.
				audioSelectorView.setVisibility(controlsVisible && !inAd && UVPAPI.getInstance().getAudioTrackCount(playerId) > 1 && Util.isValid(uiConfig, fullScreen, uiConfig._audioSelectorButton) ? View.VISIBLE : View.GONE);
				if (audioSelectorView.getVisibility() == View.GONE) {
					try {
						if (audioMenu != null) {
							audioMenu.dismiss();
							audioMenu = null;
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 13, "): ", e.getMessage()));
						}
					}
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Exception (AudioSelectorButton): ", e.getMessage()));
			}
		}

		// playbackposition + slash + duration
		try {
			View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
			if (playbackPositionSeparatorView instanceof TextView) {
				((TextView) playbackPositionSeparatorView).setVisibility(View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (PlaybackPositionSeparator): ", e.getMessage()));
			}
		}

		// ccbutton...
		try {
			View ccButton = rootView.findViewById(uiConfig._ccButton);
			if (ccButton != null) {
				if (ccButton instanceof ImageView) {
					((ImageView) ccButton).setImageResource(UVPAPI.getInstance().isCaptionsEnabled(playerId) ? uiConfig.ccButtonActiveImage : uiConfig.ccButtonInactiveImage);
				}
				ccButton.setOnClickListener(view -> onCcButtonClicked(ccButton, ccButton, view));
				ccButton.setVisibility(controlsVisible && !inAd && UVPAPI.getInstance().hasCaptions(playerId) && Util.isValid(uiConfig, fullScreen, uiConfig._ccButton) ? View.VISIBLE : View.GONE);
				// The caption menu is also closed when captions are currently disabled.
				if (ccButton.getVisibility() == View.GONE || !UVPAPI.getInstance().isCaptionsEnabled(playerId)) {
					try {
						if (captionMenu != null) {
							captionMenu.dismiss();
							captionMenu = null;
						}
					} catch (Exception e) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (", 16, "): ", e.getMessage()));
						}
					}
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.ccButton Exception (", 168, "): ", e.getMessage()));
			}
		}
		// An AdContainerView is always full screen, so its full-screen button is left alone.
		if (!(containerView instanceof AdContainerView)) {
			// fullscreenbutton...
			try {
				View fullScreenButton = rootView.findViewById(uiConfig._fullScreenButton);
				if (fullScreenButton != null) {
					if (fullScreenButton instanceof ImageView) {
						((ImageView) fullScreenButton).setImageResource(fullScreen ? uiConfig.fullScreenButtonInactiveImage : uiConfig.fullScreenButtonActiveImage);
					}
					fullScreenButton.setOnClickListener(view -> onFullScreenClicked(fullScreenButton, fullScreenButton, view));
					fullScreenButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._fullScreenButton) ? View.VISIBLE : View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.fullScreenButton Exception (", 169, "): ", e.getMessage()));
				}
			}
		}
		// nextbutton...
		try {
			View nextButton = rootView.findViewById(uiConfig._nextButton);
			if (nextButton != null) {
				if (nextButton instanceof ImageView) {
					((ImageView) nextButton).setImageResource(uiConfig.nextButtonInactiveImage);
				}
				nextButton.setOnClickListener(view -> onNextClicked(nextButton, nextButton, view));
				nextButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._nextButton) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.nextButton Exception (", 170, "): ", e.getMessage()));
			}
		}

		updatePlayButton();

		// playbackposition + slash
		if (live != true) {
			// seekforwardbutton...
			try {
				View seekForwardButton = rootView.findViewById(uiConfig._seekForwardButton);
				if (seekForwardButton != null) {
					if (seekForwardButton instanceof ImageView) {
						((ImageView) seekForwardButton)
								.setImageResource(seekForwardButton.isSelected() ? uiConfig.seekForwardButtonInactiveImage : uiConfig.seekForwardButtonActiveImage);
					}
					seekForwardButton.setOnClickListener(view -> onSeekForwardClicked(seekForwardButton, seekForwardButton, view));
					seekForwardButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._seekForwardButton) ? View.VISIBLE : View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (SeekForwardButton): ", e.getMessage()));
				}
			}
			// seekbackwardbutton...
			try {
				View seekBackwardButton = rootView.findViewById(uiConfig._seekBackwardButton);
				if (seekBackwardButton != null) {
					if (seekBackwardButton instanceof ImageView) {
						((ImageView) seekBackwardButton)
								.setImageResource(seekBackwardButton.isSelected() ? uiConfig.seekBackwardButtonInactiveImage : uiConfig.seekBackwardButtonActiveImage);
					}
					seekBackwardButton.setOnClickListener(view -> onSeekBackwardClicked(seekBackwardButton, seekBackwardButton, view));
					seekBackwardButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._seekBackwardButton) ? View.VISIBLE : View.GONE);
				}
			} catch (Exception e) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (SeekBackwardButton): ", e.getMessage()));
				}
			}
		}
		// mutebutton...
		try {
			View muteButton = rootView.findViewById(uiConfig._muteButton);
			if (muteButton != null) {
				if (muteButton instanceof ImageView) {
					((ImageView) muteButton).setImageResource(isMuted() ? uiConfig.muteButtonInactiveImage : uiConfig.muteButtonActiveImage);
				}
				muteButton.setOnClickListener(view -> onMuteClicked(muteButton, muteButton, view));
				muteButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._muteButton) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.muteButton Exception (", 200, "): ", e.getMessage()));
			}
		}
		// volumeupbutton...
		try {
			View volumeUpButton = rootView.findViewById(uiConfig._volumeUpButton);
			if (volumeUpButton != null) {
				if (volumeUpButton instanceof ImageView) {
					((ImageView) volumeUpButton).setImageResource(volumeUpButton.isSelected() ? uiConfig.volumeUpButtonInactiveImage : uiConfig.volumeUpButtonActiveImage);
				}
				volumeUpButton.setOnClickListener(view -> onVolumeUpClicked(volumeUpButton, volumeUpButton, view));
				volumeUpButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._volumeUpButton) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (VolumeUpButton): ", e.getMessage()));
			}
		}
		// volumedownbutton...
		try {
			View volumeDownButton = rootView.findViewById(uiConfig._volumeDownButton);
			if (volumeDownButton != null) {
				if (volumeDownButton instanceof ImageView) {
					((ImageView) volumeDownButton).setImageResource(volumeDownButton.isSelected() ? uiConfig.volumeDownButtonInactiveImage : uiConfig.volumeDownButtonActiveImage);
				}
				volumeDownButton.setOnClickListener(view -> onVolumeDownClicked(volumeDownButton, volumeDownButton, view));
				volumeDownButton.setVisibility(controlsVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._volumeDownButton) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (VolumeDownButton): ", e.getMessage()));
			}
		}
		// seek bar
		try {
			View seekView = rootView.findViewById(uiConfig._seekBar);
			if (seekView instanceof UISeekBar) {
				UISeekBar uiSeekBar = (UISeekBar) seekView;
				uiSeekBar.setPlayerId(playerId);
				if (uiConfig.seekBarActiveThumbStyle != 0 && uiConfig.seekBarInactiveThumbStyle != 0) {
					uiSeekBar.setThumbStyle(uiConfig.seekBarActiveThumbStyle, uiConfig.seekBarInactiveThumbStyle);
				}
				if (uiConfig.seekBarProgressStyle != 0) {
					uiSeekBar.setProgressStyle(uiConfig.seekBarProgressStyle);
				}

				uiSeekBar.setAdBreakStyle(uiConfig.seekBarAdBreakStyle);
				uiSeekBar.setAdBreakColors(uiConfig.seekBarAdBreakActiveColor, uiConfig.seekBarAdBreakInactiveColor);

				// Besides the controls, the seek bar needs timeVisible, so it stays hidden until
				// the first position event.
				uiSeekBar.setThumbActive(false);
				uiSeekBar.setVisibility(
						controlsVisible && timeVisible && !inAd && Util.isValid(uiConfig, fullScreen, uiConfig._seekBar) ? View.VISIBLE : View.GONE);
				timeBarVisible = uiSeekBar.getVisibility() == View.VISIBLE ? true : false;
				if (timeBarVisible == false) {
					hideSeekThumbnail();
				} else {
					if (thumbnailRequested) {
						if (uiConfig._thumbnailReadyIndicator > 0 && uiConfig.thumbnailReadyImage > 0) {
							View thumbnailReadyIndicator = rootView.findViewById(uiConfig._thumbnailReadyIndicator);
							if (thumbnailReadyIndicator instanceof ImageView) {
								thumbnailReadyIndicator.setVisibility(View.VISIBLE);
							}
						}
					}
					updateCcIndicator();
				}
				// Enabled for VOD and for DVR live; plain live streams cannot be dragged.
				uiSeekBar.setEnabled(!live || ((live && Util.isDVR(playerId))));
				if (!live || Util.isDVR(playerId)) {
					if (!seekListenerSet) {
						// pendingPosition carries the seek target from touch start to touch end.
						// It starts at the current position, so lifting without moving seeks to
						// where playback already was.
						uiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							public long pendingPosition;

							private Integer getUiConfig_seekBar() {
								return uiConfig._seekBar;
							}

							@Override
							public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
								((UISeekBar) seekBar).setThumbActive(fromUser);
								if (fromUser == true) {
									if (seekBar.getVisibility() == View.VISIBLE) {
										if (isFullScreen()) {
											try {
												View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
												if (playbackPositionSeparatorView instanceof TextView) {
													((TextView) playbackPositionSeparatorView).setVisibility(
															timeVisible && Util.isValid(uiConfig, fullScreen, uiConfig._playbackPositionSeparator) ? View.VISIBLE : View.GONE);
												}
												long duration = getDuration();
												if (live && Util.isDVR(playerId)) // DVR - show true content position, but adjusted duration
												{
													// Progress is on a 0..1000 scale: progress 250 with
													// a 120000 ms duration gives 30000 ms.
													pendingPosition = progress * duration / 1000;
													duration = UVPAPI.getInstance().getDuration(playerId);
													// update text here for DVR
													View playbackPosition = rootView.findViewById(uiConfig._playbackPosition);
													if (playbackPosition instanceof TextView) {
														TextView view = (TextView) playbackPosition;
														if (view.getVisibility() == View.VISIBLE) {
															view.setText(formatTime(duration));
														}
													}
												} else if (!live) // VOD - show content position, excluding ad pod time
												{
													pendingPosition = progress * duration / 1000;
													// The seek target stays absolute while the thumbnail
													// and the text use the content position computed
													// from it.
													long contentPosition = computeContentPosition(playerId, pendingPosition);
													// update thumbnail here
													updateSeekThumbnail(seekBar, contentPosition);
													// update text here
													View playbackPosition = rootView.findViewById(uiConfig._playbackPosition);
													if (playbackPosition instanceof TextView) {
														TextView view = (TextView) playbackPosition;
														if (view.getVisibility() == View.VISIBLE) {
															view.setText(formatTime(contentPosition));
														}
													}
												}
											} catch (Exception e) {
												if (UVPAPI.getInstance().isDebugMode()) {
													LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (21): ", e.getMessage()));
												}
											}
										}
									}
									UVPEvent uvpEvent = new UVPEvent(playerId, 39);
									uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getUiConfig_seekBar());
									Util.sendEventNotification(uvpEvent);
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
								// The drag begins by cancelling the hide timer, marking seeking
								// and pausing playback.
								try {
									cancelHideCallbacks();
									seeking = true;
									pendingPosition = UVPAPI.getInstance().getPosition(playerId);
									UVPAPI.getInstance().pause(playerId, false);
								} catch (UVPAPIException e) {
									if (UVPAPI.getInstance().isDebugMode()) {
										LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (22): ", e.getMessage()));
									}
								}
							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								try {
									scheduleHideControls();
									// The hide timer is restarted and the seek issued before
									// seeking is cleared and the thumbnail hidden.
									UVPAPI.getInstance().seekTo(playerId, pendingPosition, true);
									seeking = false;
									hideSeekThumbnail();
								} catch (UVPAPIException e) {
									if (UVPAPI.getInstance().isDebugMode()) {
										LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (23): ", e.getMessage()));
									}
								}
							}
						});
						seekListenerSet = true;
					}
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.Handler (SeekBar): ", e.getMessage()));
			}
		}

		// playback position
		try {
			View playbackPositionView = rootView.findViewById(uiConfig._playbackPosition);
			if (playbackPositionView instanceof TextView) {
				((TextView) playbackPositionView)
						.setVisibility(timeBarVisible && Util.isValid(uiConfig, fullScreen, uiConfig._playbackPosition) ? View.VISIBLE : View.GONE);
				timeTextVisible = playbackPositionView.getVisibility() == View.VISIBLE ? true : false;
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.playbackPosition Exception (", 180, "): ", e.getMessage()));
			}
		}
		// playback duration
		try {
			View playbackDurationView = rootView.findViewById(uiConfig._playbackDuration);
			if (playbackDurationView instanceof TextView) {
				((TextView) playbackDurationView)
						.setVisibility(timeBarVisible && Util.isValid(uiConfig, fullScreen, uiConfig._playbackDuration) ? View.VISIBLE : View.GONE);
				timeTextVisible = playbackDurationView.getVisibility() == View.VISIBLE ? true : false;
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.playbackDuration Exception (", 181, "): ", e.getMessage()));
			}
		}
		// playback position separator
		try {
			View playbackPositionSeparatorView = rootView.findViewById(uiConfig._playbackPositionSeparator);
			if (playbackPositionSeparatorView instanceof TextView) {
				boolean visible = true;
				if (UVPAPI.getInstance().isLive(playerId) && Util.isDVR(playerId) && Util.isAtLiveEdge(playerId)) {
					visible = false;
				}
				((TextView) playbackPositionSeparatorView).setVisibility(visible && timeBarVisible
						&& timeVisible && Util.isValid(uiConfig, fullScreen, uiConfig._playbackPositionSeparator) ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG,
						Util.concatenate("UIConfig.playbackPositionSeparator Exception (", 166, "): ", e.getMessage()));
			}
		}

		// custom components...
		if (controlsVisible && !inAd) {
			for (UIConfig.CustomComponent customComponent : uiConfig.customComponents) {
				View widget = rootView.findViewById(customComponent.getId());
				if (widget != null) {
					int visibility = Util.isValid(uiConfig, fullScreen, customComponent.getId()) ? View.VISIBLE : View.GONE;
					if (isDisabled(customComponent.getDisableConditions())) {
						visibility = View.GONE;
					}
					widget.setVisibility(visibility);
					if (visibility == View.VISIBLE && uiConfig.uiHandler != null) {
						if (widget instanceof ImageView) {
							if (customComponent.getInactiveImage() > 0) {
								((ImageView) widget).setImageResource(customComponent.getInactiveImage());
							}
						}
						widget.setOnClickListener(view -> onCustomComponentClicked(customComponent, view));
					}
				}
			}
		} else if ((adControlsVisible && inAd) || (!adControlsVisible && !controlsVisible)) {
			for (UIConfig.CustomComponent customComponent : uiConfig.customComponents) {
				View widget = rootView.findViewById(customComponent.getId());
				if (widget != null) {
					widget.setVisibility(View.GONE);
				}
			}
		}
		// timeTextVisible holds the duration label's visibility when that label exists, otherwise
		// the position label's; if visible, the seek bar and labels are filled right away.
		if (timeTextVisible) {
			if (!seeking) {
				updateSeekBar();
			}
		}
	}

	/**
	 * Either side empty returns the other unchanged: ("English", "") gives "English", and
	 * ("English", "2ch") gives "English, 2ch".
	 */
	public final String joinNonEmpty(String base, String value) {
		if (base.length() == 0) {
			return value;
		}
		if (value.length() == 0) {
			return base;
		}
		return Util.concatenate(base, ", ", value);
	}

	/**
	 * The indicator change is deferred through Util.postRunnable instead of running inline, and
	 * skipped after clearReferences.
	 */
	public final void postLoadingIndicator(boolean show) {
		if (uiConfig == null) {
			return;
		}
		Util.postRunnable(() -> updateLoadingIndicator(show), false);
	}

	/**
	 * Clears the ad container view stored under metadata key 631 by setViewsForAdProviders before
	 * unloading the player.
	 */
	@Override
	public void unload() {
		try {
			if (resourceConfig != null) {
				resourceConfig.setMetadata(631, null);
			}
			UVPAPI.getInstance().unload(playerId);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Unload): ", e.getMessage()));
			}
		}
	}

	/**
	 * Reads the title that setTitleMetadata stored under key 106; the view is hidden when the
	 * controls are not visible or no string title exists, and an id of 0 skips it.
	 */
	public final void updateTitle(ResourceConfigurationInterface res, boolean visible) {
		String title = null;
		if (visible) {
			if (res instanceof BaseResourceConfiguration) {
				Object meta = res.getMetadata(106);
				if (meta instanceof String) {
					title = (String) meta;
				}
			} else if (res instanceof ResourceConfiguration) {
				Object meta = res.getMetadata(106);
				if (meta instanceof String) {
					title = (String) meta;
				}
			}
		}
		if (uiConfig._titleText != 0) {
			View titleTextView = rootView.findViewById(uiConfig._titleText);
			if (titleTextView instanceof TextView) {
				((TextView) titleTextView).setVisibility(title != null ? View.VISIBLE : View.GONE);
				if (((TextView) titleTextView).getVisibility() == View.VISIBLE) {
					if (title != null) {
						((TextView) titleTextView).setText(title);
					} else {
						((TextView) titleTextView).setText("");
					}
				}
			}
		}
	}

	/**
	 * Like mute, it restarts the full hide delay around the volume step.
	 */
	@Override
	public void volume(boolean volup) {
		cancelHideCallbacks();
		try {
			adjustVolume(volup);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIHandler.Exception (Volume): ", e.getMessage()));
			}
		}
		scheduleHideControls();
	}

	@Override
	public void vr360Move(int x, int y) {
		UVPAPI.getInstance().vr360Move(playerId, x, y);
	}

	/**
	 * Rounds up to whole seconds before splitting: 3725400 ms becomes 3726 s, or 1 h 2 min 6 s,
	 * using timeFormatWithHours; 59001 ms becomes 60 s, shown with timeFormatWithoutHours as 1 min
	 * 0 s.
	 */
	public final String formatTime(long milliseconds) {
		if (uiConfig == null) {
			return "";
		}
		long numSeconds = (long) Math.ceil(milliseconds / 1000.0);
		long secs = (long) (numSeconds % 60);
		long mins = (long) ((numSeconds / 60) % 60);
		long hrs = (long) (numSeconds / 3600);
		Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
		return hrs > 0 ? formatter.format(uiConfig.timeFormatWithHours, hrs, mins, secs).toString() : formatter.format(uiConfig.timeFormatWithoutHours, mins, secs).toString();
	}

	/**
	 * Strips any of the given characters from both ends of the target. Passes repeat once per
	 * character so ones exposed by a later removal are caught: with " ," the text ", English ,"
	 * loses its commas in the first pass and its spaces in the second, ending as "English". An
	 * empty set returns the target unchanged.
	 */
	public final String trimCharacters(String trimCharacters, String target) {
		String chars;
		for (int n = 0; n < trimCharacters.length(); n++) {
			for (int m = 0; m < trimCharacters.length(); m++) {
				chars = trimCharacters.substring(m, m + 1);
				while (target.startsWith(chars)) {
					target = target.substring(1);
				}
				while (target.endsWith(chars)) {
					target = target.substring(0, target.length() - 1);
				}
				LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Trimming: (", chars, "): (", target, ")"));
			}
		}
		return target;
	}

	/**
	 * Needs the indicator id and both images configured; the icon is active while a caption
	 * language is selected, inactive otherwise, and hidden when there are no caption tracks.
	 */
	public final void updateCcIndicator() {
		if (uiConfig._ccIndicator > 0 && uiConfig.ccIndicatorInactiveImage > 0 && uiConfig.ccIndicatorActiveImage > 0) {
			View ccIndicator = rootView.findViewById(uiConfig._ccIndicator);
			if (ccIndicator instanceof ImageView) {
				int ccTracks = UVPAPI.getInstance().getClosedCaptionTrackCount(playerId);
				if (ccTracks > 0) {
					((ImageView) ccIndicator).setImageResource(
							UVPAPI.getInstance().getClosedCaptionSelected(playerId) == null ? uiConfig.ccIndicatorInactiveImage : uiConfig.ccIndicatorActiveImage);
					ccIndicator.setVisibility(View.VISIBLE);
				} else {
					ccIndicator.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * For live streams without pauseLive the button is hidden, since play() ignores pause requests
	 * there. Otherwise it shows whenever the relevant control set is visible, ad controls
	 * included, using the inactive image while playing.
	 */
	public final void updatePlayButton() {
		try {
			View playButton = rootView.findViewById(uiConfig._playButton);
			if (playButton != null) {
				if (!live || uiConfig.pauseLive) {
					if (playButton instanceof ImageView) {
						((ImageView) playButton).setImageResource(isPlaying() ? uiConfig.playButtonInactiveImage : uiConfig.playButtonActiveImage);
					}
					playButton.setOnClickListener(view -> onPlayClicked(playButton, playButton, view));
					playButton.setVisibility(((controlsVisible && !inAd) || (adControlsVisible && inAd)) && Util.isValid(uiConfig, fullScreen, uiConfig._playButton) ? View.VISIBLE : View.GONE);
				} else {
					playButton.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(LOG_TAG, Util.concatenate("UIConfig.playButton Exception (", 172, "): ", e.getMessage()));
			}
		}
	}
}
