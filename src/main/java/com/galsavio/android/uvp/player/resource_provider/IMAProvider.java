/*
 * Plays client-side ads through the IMA SDK around the player's own content playback for one
 * player id. loadContent fills the content VideoData from the resource configuration on a worker
 * thread, then either starts ad setup when an ad tag is present or goes straight to content.
 * setupAds builds the SDK settings, a display container around the VideoAdPlayer from
 * createAdPlayer, rendering settings and the ads request. AdEventHandler turns SDK requests into
 * pauseContentVideo and resumeContent, and playAd feeds an ad VideoData through loadVideoData into
 * the same player. Player events reaching onEvent are relayed to the SDK callbacks in adCallbacks.
 * Shared boolean flags such as adPlaying, inAdFlag, contentInterrupted, contentCompleted, adsDone
 * and pausedFlag decide which step runs.
 */
package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.ui.AdContainerView;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UrlSubstition;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.offline.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Rawtype warnings are suppressed because the overlay list read from the configuration metadata in
 * setupAds is handled as a raw List, and each element is checked and cast to View.
 */
@SuppressWarnings({"rawtypes"})
public final class IMAProvider extends AbstractResourceProvider {

    private final static String TAG = "com.galsavio.android.uvp.player.resource_provider.IMAProvider";
    // Prefix handed to UrlSubstition.applySubstitutions when setupAds expands the ad tag URL.
    public final static String CUSTOM_ADSERVER_DATA_PREFIX = "ima.ad_";

    // The same list is passed to subscribe in loadContent and start and to unSubscribe in stop, so
    // the two calls always cover the same event types.
    private final List<Integer> subscribedEvents = Arrays.asList(3, 4, 34, 10, 9, 1, 24, 2, 12, 6);

    // Filled and emptied only by the SDK through VideoAdPlayer.addCallback and removeCallback.
    // onEvent and destroyAds iterate over it to forward play, end, progress, pause, resume, volume
    // and content-complete notifications to every registered callback.
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>();

    // The SDK objects below are created in setupAds and onAdsManagerLoaded. destroyAds nulls the
    // manager and display container at once, while adsLoader is nulled only when the posted
    // releaseAdsLoader runs.
    private AdDisplayContainer displayContainer;
    private AdsLoader adsLoader;
    private AdsManager adsManager;
    private VideoAdPlayer adPlayer;
    private AdsRenderingSettings renderingSettings;
    // Set by playAd and pauseAd and cleared by resumeContent. It is the AdMediaInfo passed with
    // each callback onEvent forwards, so while it is null the pause, resume and volume relays in
    // onEvent send nothing.
    private AdMediaInfo currentMediaInfo;
    // Obtained from Util.getAdUiContainer in setupAds, handed to the display container, exposed by
    // getAdUiContainer and nulled in stop.
    private ViewGroup adUiContainer;
    // Set by loadContent; onEvent drops every event whose player id differs from it.
    private String playerId;

    private ImaSdkSettings sdkSettings;
    private ImaSdkFactory sdkFactory;

    // Attached to adsRequest in setupAds and detached by destroyAds. While paused or backgrounded
    // it reports VIDEO_TIME_NOT_READY; otherwise it shares the throttled computeProgress result
    // with the ad player's getAdProgress.
    private final ContentProgressProvider contentProgressProvider = new ContentProgressProvider() {
        @Override
        public VideoProgressUpdate getContentProgress() {
            if (pausedFlag || Util.isBackgrounded(playerId)) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            return computeProgress();
        }
    };

    // contentVideoData is built once per loadContent and reused each time content resumes;
    // adVideoData is rebuilt on every playAd and dropped by stopAd and finishAds. computeProgress
    // reads the ad data while adPlaying is true and the content data otherwise.
    private VideoPlayer.VideoData contentVideoData, adVideoData;

    // Stays null unless loadContent goes through PlatformProvider, whose id is then reported by
    // getId.
    private String providerId = null;
    // Views registered as friendly obstructions in setupAds; replaceOverlays re-registers them and
    // stop drops the list.
    private List<View> overlayViews = null;
    // Together with lastProgressTime this lets computeProgress return the same value for repeated
    // calls made within 500 ms.
    private VideoProgressUpdate cachedProgress;
    // Kept after requestAds so destroyAds can detach the content progress provider from it.
    private AdsRequest adsRequest = null;
    // Interrupted by stop and nulled by the load thread's own finally block when it ends.
    private CustomThread loadThread = null;
    // Handle of the posted setupAds call, kept so stop can cancel it with Util.stopRunnable if it
    // has not run yet.
    private Util.PostRunnable postRunnable = null;
    // Ad break list built from the manager's cue points in onAdsManagerLoaded, or created by
    // playAd to hold a pod-0 entry when the content has no list yet; it is set as the content
    // data's ad list.
    private List<VideoAd> adBreaks = null;
    // loadedAdUrl is recorded by loadAd and compared with the playAd URL in debug mode; adMediaUrl
    // is the URL playAd actually hands to the player.
    private String loadedAdUrl, adMediaUrl = null;
    // Built from the SDK ad on the LOADED event; getCurrentAdPod, loadVideoData and playAd read
    // its pod and title.
    private VideoAd currentAd;
    private Ad imaAd = null;
    // Content position last reported by computeProgress. Zero means content has not reported any
    // progress yet, which playAd treats as the cue for adding a pod-0 entry.
    private float lastProgressMs = 0.0F;

    // contentDuration 0 means not yet fetched; onEvent loads it lazily. seekPosition holds the
    // content position saved by pauseContentVideo, and -1 means none. lastProgressTime starts at
    // -1 so the first computeProgress call never hits the 500 ms cache.
    private long contentDuration = 0L, seekPosition = -1L, lastProgressTime = -1L;

    // contentInterrupted is true from the moment resumeContent starts content until
    // pauseContentVideo clears it, and each method checks it so neither runs twice in a row.
    // adsDone makes onEvent ignore all events. errorReported limits the event of type 6, subtype 2
    // to a single send. startPositionSet and skipNextPod make playAd skip the ad break instead of
    // playing it.
    private boolean autoPlay = true, adPodsModified = false, startPositionSet, pausedFlag = false, adsEnabled,
            postrollDisabled = false, contentUriMissing = false, deferredLoad = false,
            errorReported = false, live = false, adPlaying = false, contentInterrupted = false,
            contentCompleted = false, contentLoaded = false, adsDone = false, adBreakRestore = false,
            offline = false, adsManagerInitialized, inAdFlag = false, inAdPodFlag = false, friendlyObstructionsEnabled = false,
            skipNextPod = false;

    // One handler serves the loader's error and loaded callbacks and the manager's event
    // callbacks. Using the same instance lets destroyAds remove it with the matching remove calls.
    private final AdEventHandler adListener = new AdEventHandler();

    // Copies DRM type and URI, content URI and type, and the caption map into the form
    // loadVideoData sends to an external downloader for offline assets. The DRM object must be
    // non-null.
    static ExternalDownloaderVideoData toExternalDownloaderData(VideoPlayer.VideoData videoData) {
        return new ExternalDownloaderVideoData(videoData.getDrm().getType(), videoData.getDrm().getUri(), videoData.getContentUri(), videoData.getContentType(), videoData.getClosedCaptionUriMap());
    }

    // Setting this before loadContent keeps postroll disabled, because loadContent reads
    // configuration key 613 only while the flag is still false.
    @Override
    public void disableAdPostroll() {
        postrollDisabled = true;
    }

    // Chooses the ad bitrate in kbps. It uses the player's current bitrate from ObjectStore if one
    // is stored, otherwise the content's start bitrate, then its minimum bitrate, then 900000 bps.
    // Each value goes through Util.getBandwidthFactor and is divided by 1000. It does nothing
    // until setupAds has created renderingSettings.
    @Override
    public void adjustBitrate() {
        if (renderingSettings == null) return;
        Object bitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.currentBitrate_", playerId));
        // The stored current bitrate must be a Long, since the cast is unchecked at runtime only
        // by ClassCastException.
        if (bitrate != null)
            renderingSettings.setBitrateKbps((int) Util.getBandwidthFactor((Long) bitrate) / 1000);
        else {
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null && videoData.getStartBitrate() > 0L)
                renderingSettings.setBitrateKbps((int) (Util.getBandwidthFactor(videoData.getStartBitrate()) / 1000L));
            else if (videoData != null && videoData.getMinBitrate() > 0L)
                renderingSettings.setBitrateKbps((int) (Util.getBandwidthFactor(videoData.getMinBitrate()) / 1000L));
            else
                renderingSettings.setBitrateKbps((int) Util.getBandwidthFactor(900000L) / 1000);
        }
        // The cap defaults to 3000000 bps unless ObjectStore holds a per-player Long override. For
        // example, a request of 4000 kbps gives 4000000, which exceeds 3000000, so it is replaced
        // by 3000000 / 1024 = 2929 kbps.
        long maxAdBitrate = 3000000L;
        final Object maxClientSideAdBitrate = ObjectStore.getInstance().get(Util.concatenate("UVP.maxClientSideAdBitrate_", playerId));
        if (maxClientSideAdBitrate != null)
            maxAdBitrate = (Long) maxClientSideAdBitrate;
        if (renderingSettings.getBitrateKbps() * 1000 > maxAdBitrate)
            renderingSettings.setBitrateKbps((int) (maxAdBitrate / 1024L));
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("Ad Bitrate Requested: ", renderingSettings.getBitrateKbps(), " Kbps"));
    }

    // Returns -1 outside an ad or when UVPAPI has no current ad; otherwise it returns the duration
    // of the ad UVPAPI reports, not of the IMA ad.
    @Override
    public long getAdDuration() {
        if (isInAd()) {
            final VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(playerId);
            if (currentAd != null) return currentAd.getDuration();
        }
        return -1L;
    }

    // The ad position is the player position minus the ad's start time. For example, a position of
    // 12000 and an ad start of 10000 give 2000. It returns -1 outside an ad, without a current ad,
    // or when UVPAPI throws.
    @Override
    public long getAdPosition() {
        try {
            if (isInAd()) {
                long position = UVPAPI.getInstance().getPosition(playerId);
                final VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(playerId);
                if (currentAd != null) return position - currentAd.getStartTime();
            }
            return -1L;
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Exception:", e.getMessage()));
            return -1L;
        }
    }

    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    // The content duration is the player duration minus every ad's duration. For example, 600000
    // with ads of 15000 and 30000 gives 555000. The local variable shadows the contentDuration
    // field, which this method does not update. It returns -1 when UVPAPI throws.
    @Override
    public long getContentDuration() {
        try {
            long contentDuration = UVPAPI.getInstance().getDuration(playerId);
            final List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
            if (ads != null && ads.size() > 0)
                for (VideoAd ad : ads)
                    contentDuration -= ad.getDuration();
            return contentDuration;
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Exception:", e.getMessage()));
            return -1L;
        }
    }

    // During an ad the player is playing the ad, so this returns the content position saved by
    // pauseContentVideo, which is -1 if none was saved.
    @Override
    public long getContentPosition() {
        if (isInAd()) return seekPosition;
        try {
            return UVPAPI.getInstance().getPosition(playerId);
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Exception:", e.getMessage()));
            return -1L;
        }
    }

    @Override
    public String getId() {
        return providerId;
    }

    @Override
    public int getMinSdk() {
        return 16;
    }

    @Override
    public boolean isInAd() {
        return inAdFlag;
    }

    @Override
    public boolean isInAdPod() {
        return inAdPodFlag;
    }

    @Override
    public boolean isInAdSnap() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return pausedFlag;
    }

    @Override
    public boolean isSSAI() {
        return false; // not Server Side Ad Insertion
    }

    // The live flag is read on the calling thread, so key 400 must hold a Boolean; unboxing a
    // missing value throws here before the worker thread starts. Everything else runs on a custom
    // thread registered with PlaybackManager under the name UVP.imaLoadContent_ plus the player
    // id.
    @Override
    public void loadContent(final String playerId, final ResourceConfiguration resourceConfiguration) throws Exception {
        this.playerId = playerId;
        EventDistributor.getInstance().subscribe(playerId, this, subscribedEvents);
        contentInterrupted = false;
        live = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(400));
        // Inside the anonymous Runnable, this refers to the Runnable, so the provider is captured
        // here for registration with the resource provider router.
        final IMAProvider self = this;
        loadThread = PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
            @Override
            public void run() {
                try {
                    PlaybackManager.getInstance().getResourceProviderRouter().addResourceProvider(playerId, (ResourceProviderInterface) self);
                    // autoPlay comes from key 611. When that is false, a pending play stored for
                    // this player overrides it. The pending entry is removed either way, so it
                    // applies to a single load. For example, a configured false and a pending true
                    // give true.
                    autoPlay = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(611));
                    if (!autoPlay) {
                        Object autoPlayStatus = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
                        if (autoPlayStatus != null) autoPlay = (Boolean) autoPlayStatus;
                    }
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));
                    offline = Util.isOffline(resourceConfiguration);
                    // The configuration is consulted only when disableAdPostroll has not already
                    // set the flag, so a manual disable is never undone here.
                    if (!postrollDisabled)
                        postrollDisabled = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(613));
                    // When key 602 holds false, skipNextPod is set; a key 607 index of 0 or more
                    // then clears it again. The 607 check runs second and wins, and it also clears
                    // a skip requested earlier by skipNextAdPod. For example, 602 false with 607
                    // equal to 2 leaves skipNextPod false.
                    if (resourceConfiguration.getMetadata(Integer.valueOf(602)) != null) {
                        boolean isUserRequested = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(602));
                        if (!isUserRequested)
                            skipNextPod = true;
                    }
                    if (resourceConfiguration.getMetadata(Integer.valueOf(607)) != null) {
                        int index = (int) resourceConfiguration.getMetadata(Integer.valueOf(607));
                        if (index > -1) skipNextPod = false;
                    }
                    contentVideoData = resourceConfiguration.getVideoData();
                    if (contentVideoData != null) {
                        // The content data is registered with Util and ObjectStore before its
                        // fields are filled from the configuration metadata in the lines that
                        // follow.
                        contentVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
                        Util.setVideoData(playerId, contentVideoData);
                        ObjectStore.getInstance().put(Util.concatenate("UVP.videoData0_", playerId), contentVideoData);
                        contentVideoData.setContentUri(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(Integer.valueOf(103)));
                        contentVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(contentVideoData.getContentUri()));
                        contentVideoData.setContentId(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(Integer.valueOf(110)));
                        contentVideoData.setName((String) resourceConfiguration.getMetadata(Integer.valueOf(107)));
                        contentVideoData.setTitle((String) resourceConfiguration.getMetadata(Integer.valueOf(106)));
                        contentVideoData.setLive(Util.getInternalMethodKeyTag(), (boolean) resourceConfiguration.getMetadata(Integer.valueOf(400)));
                        contentVideoData.setStartBitrate(resourceConfiguration.getVideoData().getStartBitrate());
                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);
                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                        // The flag is reset on every load and becomes true only when the data's
                        // key 602 holds a Long above zero. playAd then skips the first ad break
                        // and resumes content instead.
                        startPositionSet = false;
                        if (contentVideoData.getMetadata(Integer.valueOf(602)) != null) {
                            final long startPosition = (Long) contentVideoData.getMetadata(Integer.valueOf(602));
                            startPositionSet = startPosition > 0L;
                        }
                        // When key 100 is present, PlatformProvider loads the content first and
                        // supplies the provider id. If that still leaves no content URI, the event
                        // of type 6, subtype 2 is sent at most once and the load ends without
                        // setting up ads.
                        if (resourceConfiguration.getMetadata(Integer.valueOf(100)) != null) {
                            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 900, resourceConfiguration.getMetadata(Integer.valueOf(100)));
                            final PlatformProvider platformProvider = new PlatformProvider();
                            platformProvider.loadPlatformContent(playerId, resourceConfiguration, false);
                            providerId = platformProvider.getId();
                            if (contentVideoData.getContentUri() == null) {
                                if (!errorReported) {
                                    Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                    errorReported = true;
                                }
                                return;
                            }
                        }
                        UVPEvent event = new UVPEvent(playerId, 7);
                        // The configuration is passed as a lambda, so consumers read it when they
                        // request the event data.
                        event.setData(Util.getInternalMethodKeyTag(), () -> resourceConfiguration);
                        Util.sendEventNotification(event);
                        // Captions are attached only when key 104 is present, with key 105
                        // supplying the other argument.
                        if (resourceConfiguration.getMetadata(Integer.valueOf(104)) != null) {
                            contentVideoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), (String) resourceConfiguration.getMetadata(Integer.valueOf(105)), (String) resourceConfiguration.getMetadata(Integer.valueOf(104)));
                        }
                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
                        // Recorded in the data under key 202 and copied into each ad's data. When
                        // it is true, an ad error or skip ends playback instead of resuming
                        // content, and resumeContent loads nothing.
                        contentUriMissing = contentVideoData.getContentUri() == null;
                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 202, contentUriMissing);
                        // With an ad tag under key 600, content waits for the SDK's
                        // CONTENT_RESUME_REQUESTED. Without one, content starts at once with
                        // deferredLoad set, which is the only path that lets loadVideoData hand an
                        // offline asset to an external downloader.
                        if (resourceConfiguration.getMetadata(Integer.valueOf(600)) != null) {
                            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
                            startAdLoading(playerId, resourceConfiguration, contentVideoData);
                        } else if (!contentCompleted) {
                            if (!errorReported) {
                                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                                errorReported = true;
                            }
                            deferredLoad = true;
                            resumeContent();
                        }
                    }
                } catch (Exception e) {
                    // stop interrupts loadThread, so interrupted waits and interrupted I/O,
                    // whether direct or nested, are treated as a cancel and only logged. Every
                    // other failure is reported as a playback exception with code 22.
                    if (e instanceof InterruptedException) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().warn(TAG, Util.concatenate("Interrupted Exception: ", e.getMessage()));
                    } else if (e instanceof InterruptedIOException || Util.isNestedException(e, InterruptedIOException.class)) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().warn(TAG, Util.concatenate("Interrupted Exception: ", e.getMessage()));
                    } else {
                        PlaybackManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 22);
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (78): ", e.getMessage()));
                    }
                } finally {
                    // this is the Runnable here, so the thread entry registered under it is
                    // removed. Nulling loadThread keeps a later stop from interrupting a thread
                    // that has already finished.
                    PlaybackManager.getInstance().removeCustomThread(playerId, this);
                    loadThread = null;
                }
            }
        }, 10, false, Util.concatenate("UVP.", "imaLoadContent_", playerId));
    }

    // Builds a CLICKED event carrying the current IMA ad and no ad data, and routes it through
    // dispatchAdEvent into AdEventHandler.onAdEvent, where pausedFlag suppresses it like any SDK
    // event.
    @Override
    public void onAdClicked() {
        dispatchAdEvent(new AdEvent() {
            @Override
            public Ad getAd() {
                return getCurrentImaAd();
            }

            @Override
            public Map<String, String> getAdData() {
                return null;
            }

            @Override
            public AdEvent.AdEventType getType() {
                return AdEvent.AdEventType.CLICKED;
            }
        });
    }

    @Override
    public void onEvent(UVPEvent event) {
        // Events for other players are ignored, and once finishAds has set adsDone every event is
        // ignored.
        if (!event.getPlayerId().equals(playerId) || adsDone) return;
        switch (event.getType()) {
            case 1:
                // Subtype 1 marks the ad as playing and reports onPlay. Subtype 2 reports onEnded,
                // destroys the player and clears loadedAdUrl so the next loadAd starts fresh.
                if (event.getSubType() == 1) {
                    adPlaying = true;
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                        adCallback.onPlay(currentMediaInfo);
                } else if (event.getSubType() == 2) {
                    adPlaying = false;
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                        adCallback.onEnded(currentMediaInfo);
                    Util.destroy(playerId, false);
                    loadedAdUrl = null;
                }
                return;
            case 4:
                // During an ad, each progress event is relayed to the SDK with the throttled
                // computeProgress value; content progress is handled in the else branch.
                if (inAdFlag)
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                        adCallback.onAdProgress(currentMediaInfo, computeProgress());
                else {
                    // The duration is fetched until a positive value arrives. updateAdPods then
                    // runs once, guarded by adPodsModified, which onAdsManagerLoaded resets when a
                    // new manager arrives.
                    if (contentDuration == 0L)
                        contentDuration = UVPAPI.getInstance().getDuration(playerId);
                    if (contentDuration > 0L) {
                        if (!adPodsModified) {
                            try {
                                List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                                if (ads != null)
                                    updateAdPods(contentDuration, ads);
                            } catch (UVPAPIException e) {
                                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), null), 39);
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (139): Ad POd Modify -> ", e.getMessage()));
                            }
                        }
                    }
                    // With postroll disabled, content is stopped once it comes within 500 ms of
                    // its end. For example, a duration of 600000 and a position of 599600 give
                    // 600100, which is at least 600000, so the player and resource load are
                    // stopped.
                    if (postrollDisabled) {
                        try {
                            if (event.getSnapshot() != null && contentDuration > 0L) {
                                final long position = UVPAPI.getInstance().getPosition(playerId);
                                if ((position + 500L) >= contentDuration) {
                                    UVPAPI.getInstance().stop(playerId, false);
                                    UVPAPI.getInstance().stopResourceLoad(playerId);
                                }
                            }
                        } catch (UVPAPIException e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), null), 39);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (139): Post-Roll Skip -> ", e.getMessage()));
                        }
                    }
                    // When an unplayed ad starts within a second of this position, the ad bitrate
                    // is recalculated before the SDK requests the break.
                    if (isAdDue(event.getPlaybackPosition().getAbsolutePosition()))
                        adjustBitrate();
                }
                return;
            case 6:
                // Subtype 2 pauses the player, but only while the app is backgrounded.
                if (event.getSubType() == 2) {
                    if (!Util.isBackgrounded(playerId)) return;
                    try {
                        UVPAPI.getInstance().pause(playerId, false);
                    } catch (UVPAPIException e) {
                        PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new ResourceProviderException("Playback Error", e), 22);
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (81): ", e.getMessage()));
                    }
                }
                return;
            case 12:
                // Nothing is relayed until playAd or pauseAd has set currentMediaInfo. Subtype 34
                // carries a Boolean mute state, which becomes volume 0 when muted and 100
                // otherwise.
                if (currentMediaInfo != null) {
                    final int subType = event.getSubType();
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks) {
                        if (subType == 3)
                            adCallback.onResume(currentMediaInfo);
                        else if (subType == 4)
                            adCallback.onPause(currentMediaInfo);
                        else if (subType == 34) {
                            final boolean muteStatus = (Boolean) event.getData().value();
                            adCallback.onVolumeChanged(currentMediaInfo, muteStatus ? 0 : 100);
                        }
                    }
                }
                return;
            case 24:
                // Besides telling the SDK that content finished, this sets contentCompleted, which
                // blocks later resumeContent calls from CONTENT_RESUME_REQUESTED and makes
                // finishAds end playback.
                if (event.getSubType() == 2) {
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                        adCallback.onContentComplete();
                    contentCompleted = true;
                }
                return;
            case 34:
                // Key 605 must hold a Long. Ads still carrying a negative start time get this
                // reference time as their start.
                if (event.getSubType() == 8 && contentVideoData.getMetadata(Integer.valueOf(605)) != null) {
                    long streamReferenceTime = (Long) contentVideoData.getMetadata(Integer.valueOf(605));
                    try {
                        List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                        if (ads != null)
                            for (VideoAd ad : ads)
                                if (ad.getStartTime() < 0) {
                                    ad.setStartTime(Util.getInternalMethodKeyTag(), streamReferenceTime);
                                }
                    } catch (UVPAPIException e) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (80): ", e.getMessage()));
                    }
                }
                return;
            case 9:
                // An error of class 100 after content has loaded reloads a live stream through
                // loadVideoData when the network is up, and counts the reload.
                if (contentLoaded && event.getError().getErrorClass() == 100) {
                    final VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                    if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(playerId)) {
                        try {
                            loadVideoData(playerId, videoData);
                            Util.incrementAutoReloadCount(playerId);
                        } catch (Exception e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 30);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (140): Reloading Live Stream -> ", e.getMessage()));
                        }
                    }
                }
                return;
            case 10:
                // Tears down all SDK objects and marks content completed.
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("IMA: Done"));
                destroyAds(true);
                return;
        }
    }

    // Synchronized with resume so the flag and the SDK state change together. Only the first call
    // in a paused run has any effect; pausedFlag also makes onAdEvent drop SDK events and the
    // progress providers report not ready.
    @Override
    public void pause() {
        synchronized (IMAProvider.this) {
            if (!pausedFlag) {
                pausedFlag = true;
                if (adsManager != null) {
                    adsManager.pause();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, "IMA Pause");
                } else if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "IMA Pause - AdsManager is not defined");
                Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
            }
        }
    }

    @Override
    public void replaceAdTagParameters(Map<String, String> map) {
    }

    // Re-registers friendly obstructions when a new view appears, and only when they are enabled
    // and setupAds built the overlay list. A view already in the list, or one that is not an
    // AdContainerView, SurfaceView or TextureView, is ignored. For a SurfaceView or TextureView
    // all obstructions are unregistered and the inner check lets none back in; otherwise every
    // overlay except the view itself is registered again.
    @Override
    public void replaceOverlays(View view) {
        if (friendlyObstructionsEnabled && overlayViews != null) {
            if (overlayViews.contains(view)) return;
            if ((view instanceof AdContainerView) || (view instanceof SurfaceView) || (view instanceof TextureView)) {
                if (displayContainer != null) {
                    displayContainer.unregisterAllFriendlyObstructions();
                    for (View overlay : overlayViews)
                        if (!((view instanceof SurfaceView) || (view instanceof TextureView))) {
                            if (overlay != view)
                                displayContainer.registerFriendlyObstruction(new FriendlyObstruction() {
                                    @Override
                                    public String getDetailedReason() {
                                        return "OMID";
                                    }

                                    @Override
                                    public FriendlyObstructionPurpose getPurpose() {
                                        return FriendlyObstructionPurpose.VIDEO_CONTROLS;
                                    }

                                    @Override
                                    public View getView() {
                                        return overlay;
                                    }
                                });
                        }
                }
            }
        }
    }

    // Resuming allows autoplay from then on. If onAdsManagerLoaded deferred init because autoPlay
    // was false, the manager is initialised here once, with renderingSettings when they exist.
    @Override
    public void resume() {
        synchronized (IMAProvider.this) {
            if (pausedFlag) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "IMA Resume");
                autoPlay = true;
                pausedFlag = false;
                if (adsManager != null && !adsManagerInitialized) {
                    if (renderingSettings != null) adsManager.init(renderingSettings);
                    else adsManager.init();
                    adsManagerInitialized = true;
                }
                Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
            }
        }
    }

    // The requested position is returned unchanged, with no adjustment for ad breaks.
    @Override
    public long seekTo(long position, boolean after) {
        return position;
    }

    // Sets the same flag that loadVideoData keeps in step with the ad flag of each data it loads.
    @Override
    public void setInAd(boolean state) {
        inAdFlag = state;
    }

    @Override
    public void setInAdPod(boolean state) {
        inAdPodFlag = state;
    }

    // Acts only while an ad plays, a manager exists and UVPAPI's current ad is skippable, and
    // returns true only then. It is also called for the SDK's SKIPPED event.
    @Override
    public boolean skipAd() {
        if (!adPlaying) return false;
        if (adsManager != null) {
            final VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(playerId);
            if (currentAd != null && currentAd.isSkippable()) {
                adsManager.discardAdBreak();
                adsManager.skip();
                // stopAd runs before adPlaying is cleared, because stopAd stops and destroys the
                // player only while adPlaying is still true.
                if (adPlayer != null) adPlayer.stopAd(currentMediaInfo);
                adPlaying = false;
                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                inAdFlag = false;
                inAdPodFlag = false;
                // With no content URI there is nothing to return to, so captions are cleared, the
                // done event is sent and playback is marked done for this player.
                if (contentUriMissing) {
                    Util.clearCaptions(playerId);
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void skipNextAdPod() {
        // The next playAd call skips its break and resumes content, then clears this flag.
        skipNextPod = true;
    }

    @Override
    public void start(String playerId) {
        // Subscription is repeated here because stop unsubscribes, so a provider restarted after
        // stop receives player events again.
        pausedFlag = false;
        EventDistributor.getInstance().subscribe(playerId, this, subscribedEvents);
    }

    // Order matters: the load thread is interrupted and the pending setupAds is cancelled before
    // the subscription and SDK objects go. cleanupAds still sees the old pausedFlag, so its stop
    // event is sent only if the provider was not paused at that point.
    @Override
    public void stop(String playerId) {
        if (loadThread != null) loadThread.interrupt();
        Util.stopRunnable(postRunnable);
        postRunnable = null;
        EventDistributor.getInstance().unSubscribe(playerId, this, subscribedEvents);
        cleanupAds();
        pausedFlag = true;
        contentVideoData = null;
        overlayViews = null;
        adUiContainer = null;
    }

    // Reads the pod of the ad built on LOADED; callers wrap it in a lambda, so the pod is read
    // when the event data is requested.
    private Integer getCurrentAdPod() {
        return currentAd.getPod();
    }

    // Key 903 is set to 4, as it is for content and ad data elsewhere. setupAds is posted only
    // when the player has a context; without one nothing is scheduled and postRunnable keeps its
    // old value.
    void startAdLoading(final String playerId, final ResourceConfiguration resourceConfiguration, final VideoPlayer.VideoData videoData) {
        videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);
        final Context context = Util.getContext(playerId);
        if (context != null)
            postRunnable = Util.postRunnable(new Runnable() {
                @Override
                public void run() {
                    setupAds(resourceConfiguration, playerId, context, videoData);
                }
            }, false);
    }

    void loadVideoData(String playerId, VideoPlayer.VideoData videoData) {
        try {
            Util.setVideoData(playerId, videoData);
            // The flags change only when the ad flag differs from inAdFlag. Content followed by ad
            // data starts a pod (event 28, subtype 1). Ad followed by content data ends it: the
            // first ad in the list with the current pod is marked played, the ad count is raised,
            // and subtypes 19 and 2 are sent. Same-kind loads change nothing here.
            if (!inAdFlag && videoData.getAdFlag()) {
                Util.sendEventNotification(new UVPEvent(playerId, 28, 1));
                inAdPodFlag = true;
            } else if (inAdFlag && !videoData.getAdFlag()) {
                for (VideoAd ad : videoData.getAdList())
                    if (ad.getPod() == currentAd.getPod()) {
                        ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                        break;
                    }
                Util.incrementAdCount(playerId);
                UVPEvent event = new UVPEvent(playerId, 28, 19);
                event.setData(Util.getInternalMethodKeyTag(), () -> getCurrentAdPod());
                Util.sendEventNotification(event);
                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                inAdPodFlag = false;
            }
            inAdFlag = videoData.getAdFlag();
            videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
            Object loadTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
            if (loadTime != null && UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Processing Time (Provider Load): ", (System.currentTimeMillis() - (Long) loadTime), " mSecs"));
            Util.setPlayer(playerId, null);
            // The external-downloader path applies only to offline, non-live data loaded without
            // an ad tag, since deferredLoad is set only then. Every other load starts the player
            // directly.
            if (offline && !videoData.getLiveFlag() && deferredLoad) {
                // The asset is handed to the external downloader and playback is ended at once;
                // without an external downloader the load fails with code 26.
                if (Util.isExternalDownloader(playerId)) {
                    UVPEvent externalDownloaderEvent = new UVPEvent(playerId, 32, 8);
                    externalDownloaderEvent.setData(Util.getInternalMethodKeyTag(), () -> toExternalDownloaderData(videoData));
                    Util.sendEventNotification(externalDownloaderEvent);
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                } else
                    PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 26);
            } else
                UVPAPI.getInstance().startPlayer(playerId, videoData);
        } catch (Exception e) {
            // Any failure, including from startPlayer, is downgraded to a warning with code 26, so
            // callers such as resumeContent continue to the next step.
            PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e, 26);
        }
    }

    // Package-level entry point for feeding a synthesized AdEvent into the shared handler.
    void dispatchAdEvent(AdEvent event) {
        adListener.onAdEvent(event);
    }

    // Destroys the SDK objects and marks content completed, then sends the stop event only while
    // the provider is not paused.
    private void cleanupAds() {
        destroyAds(true);
        if (!pausedFlag)
            Util.sendEventNotification(new UVPEvent(playerId, 27, 2));
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, "IMA Stop/Cleanup");
    }

    // Runs on ALL_ADS_COMPLETED. The ad state is cleared and adsDone is set first, which makes
    // onEvent ignore all later events and stopAd skip its stop.
    private void finishAds() {
        adVideoData = null;
        loadedAdUrl = null;
        imaAd = null;
        adsDone = true;
        if (adsLoader != null) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, "Ads Done");
            try {
                // When content had already completed, the player is destroyed and the pod end,
                // done and playbackDone signals are sent here, since no content follows.
                if (contentCompleted) {
                    Util.destroy(playerId, false);
                    Util.clearCaptions(playerId);
                    Util.incrementAdCount(playerId);
                    UVPEvent event = new UVPEvent(playerId, 28, 19);
                    event.setData(Util.getInternalMethodKeyTag(), () -> getCurrentAdPod());
                    Util.sendEventNotification(event);
                    Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                    inAdFlag = false;
                    inAdPodFlag = false;
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                }
                // Every ad is marked played so none is treated as due again. destroyAds(false)
                // tears down the SDK objects without changing contentCompleted.
                List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                if (ads != null && ads.size() > 0)
                    for (VideoAd ad : ads)
                        ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                destroyAds(false);
            } catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (76): ", e.getMessage()));
            }
        }
    }

    private Ad getCurrentImaAd() {
        return imaAd;
    }

    // An ad counts as due when it is unplayed and starts within 1000 ms on either side of the
    // position. For example, a start of 30000 and a position of 29200 differ by 800, so it is due;
    // a position of 28900 differs by 1100, so it is not. UVPAPI errors give false.
    private boolean isAdDue(long milliseconds) {
        try {
            List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
            if (ads != null)
                for (VideoAd ad : ads)
                    if (!ad.isPlayed() && Math.abs(milliseconds - ad.getStartTime()) <= 1000L)
                        return true;
        } catch (UVPAPIException e) {
        }
        return false;
    }

    // Does nothing once adsLoader is null. The callbacks hear that content completed before any
    // listener is removed; contentCompleted is set only when requested. adsLoader itself is
    // released later by a posted runnable, so it stays non-null until that runs.
    private void destroyAds(boolean contentComplete) {
        try {
            if (adsLoader != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                    adCallback.onContentComplete();
                if (contentComplete) contentCompleted = true;
                adsLoader.removeAdErrorListener(adListener);
                adsLoader.removeAdsLoadedListener(adListener);
                if (adsManager != null) {
                    adsManager.removeAdErrorListener(adListener);
                    adsManager.removeAdEventListener(adListener);
                    adsManager.destroy();
                }
                adsManager = null;
                if (displayContainer != null) {
                    if (friendlyObstructionsEnabled)
                        displayContainer.unregisterAllFriendlyObstructions();
                    displayContainer = null;
                }
                if (adsRequest != null) adsRequest.setContentProgressProvider(null);
                Util.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        releaseAdsLoader();
                    }
                }, false);
            }
        } catch (Exception e) {
            adsLoader = null;
            adsManager = null;
            sdkFactory = null;
            PlaybackManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 22);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (85): ", e.getMessage()));
        }
    }

    // Gives the SDK a player that forwards ad playback to the UVP player. Ads are not rendered by
    // the SDK itself; playAd loads the ad media URL as ordinary video data.
    private VideoAdPlayer createAdPlayer() {
        return new VideoAdPlayer() {
            @Override
            public void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // Uses the same pause and background gating as contentProgressProvider, so the SDK
                // sees the ad as not ready while playback is held.
                if (pausedFlag || Util.isBackgrounded(playerId)) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                return computeProgress();
            }

            @Override
            public int getVolume() {
                // Returns 0 while muted or when UVPAPI throws, and otherwise the player's volume.
                int volume = 0;
                try {
                    if (!UVPAPI.getInstance().isMuted(playerId))
                        volume = UVPAPI.getInstance().getVolume(playerId);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("IMA Player Volume: ", volume));
                } catch (UVPAPIException e) {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("IMA Player Volume: ", volume));
                }
                return volume;
            }

            @Override
            public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
                // A null info or URL is ignored, so the SDK receives no onLoaded for it.
                if (adMediaInfo != null && adMediaInfo.getUrl() != null) {
                    loadedAdUrl = adMediaInfo.getUrl();
                    for (VideoAdPlayer.VideoAdPlayerCallback adCallback : adCallbacks)
                        adCallback.onLoaded(adMediaInfo);
                }
            }

            @Override
            public void pauseAd(AdMediaInfo adMediaInfo) {
                // Only records the media info; the player is paused through the manager in pause,
                // not here.
                currentMediaInfo = adMediaInfo;
            }

            @Override
            public void playAd(AdMediaInfo adMediaInfo) {
                currentMediaInfo = adMediaInfo;
                Context context = Util.getContext(playerId);
                // Without a context nothing happens. The ad plays only when no start position is
                // pending and no skip was requested; otherwise the else branch skips the break.
                if (context != null) {
                    if (!startPositionSet && !skipNextPod) {
                        if (currentMediaInfo == null) return;
                        if (currentMediaInfo.getUrl() == null) return;
                        if (UVPAPI.getInstance().isDebugMode()) {
                            if (loadedAdUrl != null && !adMediaInfo.getUrl().equals(loadedAdUrl))
                                LogManager.getInstance().debug(TAG, Util.concatenate("Mismatch in Ad Load/Ad Play Urls: ", loadedAdUrl, " / ", adMediaInfo.getUrl()));
                            LogManager.getInstance().debug(TAG, Util.concatenate("IMA: Ad Media URI: ", currentMediaInfo.getUrl()));
                        }
                        // The URL is kept and adBreakRestore is cleared, so resumeContent will not
                        // mark skipped ads as played for an ad that actually plays.
                        adMediaUrl = currentMediaInfo.getUrl();
                        adBreakRestore = false;
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, Util.concatenate("IMA: playAd"));
                        try {
                            final boolean localAssetMode = adMediaUrl.startsWith("file://");
                            adPlaying = true;
                            Util.setPlayerPosition(playerId, -1L);
                            adVideoData = new VideoPlayer.VideoData(contentVideoData.getResourceId());
                            if (contentVideoData != null) {
                                List<VideoAd> videoAdList = contentVideoData.getAdList();
                                boolean preRollFlag = false;
                                // When content has reported no progress and has no ad list, or has
                                // an empty one, a pod-0 entry starting at time 0 is added. In the
                                // empty case it goes into the existing adBreaks, which
                                // onAdsManagerLoaded already set as the content's list; in the
                                // null case a new list is created and set.
                                if (videoAdList == null && lastProgressMs == 0.0F) {
                                    adBreaks = new ArrayList<VideoAd>();
                                    preRollFlag = true;
                                } else if (videoAdList != null && videoAdList.size() == 0 && lastProgressMs == 0.0F)
                                    preRollFlag = true;
                                if (preRollFlag) {
                                    final VideoAd videoAd = new VideoAd(0, (long) lastProgressMs, -1L);
                                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                                    adBreaks.add(videoAd);
                                    contentVideoData.setAdList(Util.getInternalMethodKeyTag(), adBreaks);
                                }
                                // Ad data is built from the content data: external id, key 202,
                                // bitrates, and the current VideoAd with its title.
                                adVideoData.setLocalAssetFlag(localAssetMode);
                                adVideoData.setContentUri(Util.getInternalMethodKeyTag(), Util.followRedirects(playerId, context, adMediaUrl));
                                adVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(adVideoData.getContentUri()));
                                adVideoData.setContentExternalId(Util.getInternalMethodKeyTag(), contentVideoData.getContentExternalId());
                                adVideoData.setAdFlag(Util.getInternalMethodKeyTag(), true);
                                adVideoData.setVideoAd(Util.getInternalMethodKeyTag(), currentAd);
                                adVideoData.setTitle(currentAd.getTitle());
                                adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 4);
                                adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "AD");
                                adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 202, contentVideoData.getMetadata(Integer.valueOf(202)));
                                adVideoData.setStartBitrate(contentVideoData.getStartBitrate());
                                adVideoData.setMaxBitrate(contentVideoData.getMaxBitrate());
                                adVideoData.setCurrentBitrate(contentVideoData.getCurrentBitrate());
                                final VideoPlayer.VideoData.DRM adDRM = adVideoData.getDrm();
                                // A content type of 0 makes the ad inherit the content's DRM type,
                                // and any other type gets DRM type 0. The DRM URI, parameters and
                                // headers are copied in either case.
                                if (adVideoData.getContentType() == 0)
                                    adDRM.setType(Util.getInternalMethodKeyTag(), contentVideoData.getDrm().getType());
                                else
                                    adDRM.setType(Util.getInternalMethodKeyTag(), 0);
                                adDRM.setUri(Util.getInternalMethodKeyTag(), contentVideoData.getDrm().getUri());
                                for (String key : contentVideoData.getDrm().getDrmParameters().keySet())
                                    adDRM.addDRMParameter(key, (String) contentVideoData.getDrm().getDrmParameters().get(key));
                                for (String key : contentVideoData.getDrm().getDrmHeaders().keySet())
                                    adDRM.addDRMHeader(key, (String) contentVideoData.getDrm().getDrmHeaders().get(key));
                            }
                            // Loading ad data while inAdFlag is false makes loadVideoData start a
                            // new ad pod.
                            loadVideoData(playerId, adVideoData);
                        } catch (Exception e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Resource Provider Load Error", e.getMessage(), new PlaybackAssetAccessException("Resource Provider Load Error", e), 37);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().error(TAG, Util.concatenate("Exception (90): ", e.getMessage()));
                        }
                    } else {
                        // When a skip was requested, the first ad with pod type 101 in the content
                        // list is marked played.
                        if (skipNextPod) {
                            List<VideoAd> videoAdList = contentVideoData.getAdList();
                            if (videoAdList != null)
                                for (VideoAd videoAd : videoAdList)
                                    if (videoAd.getAdPodType() == 101) {
                                        videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
                                        break;
                                    }
                        }
                        // Both flags are cleared, so only the first break after a load is skipped.
                        // The SDK is told to drop the break, and content starts.
                        startPositionSet = false;
                        skipNextPod = false;
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, "Skipping Ad");
                        if (adsManager != null) adsManager.discardAdBreak();
                        resumeContent();
                    }
                }
            }

            @Override
            public void release() {
            }

            @Override
            public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                adCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public void stopAd(AdMediaInfo adMediaInfo) {
                // The player is stopped and destroyed only while an ad is playing and ads are not
                // finished. The loaded URL is cleared in every case.
                if (adPlaying && !adsDone) {
                    adPlaying = false;
                    try {
                        UVPAPI.getInstance().stop(playerId, false);
                        Util.destroy(playerId, false);
                        if (adVideoData != null && contentVideoData != null)
                            adVideoData = null;
                    } catch (Exception e) {
                        PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException("Playback Error", e), 37);
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().error(TAG, Util.concatenate("Exception (91): ", e.getMessage()));
                    }
                }
                loadedAdUrl = null;
            }
        };
    }

    private void pauseContentVideo() {
        // Runs only after resumeContent has started content and only before ads finish. Clearing
        // contentInterrupted at the end lets the next CONTENT_RESUME_REQUESTED start content
        // again.
        if (!contentInterrupted || adsDone) return;
        // Content is reported as interrupted only while no ad plays and content has not completed.
        if (!adPlaying && !contentCompleted) {
            Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
            ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
        }
        if (UVPAPI.getInstance().isDebugMode())
            LogManager.getInstance().debug(TAG, Util.concatenate("IMA: pauseContent"));
        try {
            if (UVPAPI.getInstance().isPlaying(playerId)) {
                // The current position is saved for resumeContent, but a cached seek position
                // above -1 wins. For example, a player at 45000 with a cached seek of 60000 saves
                // 60000, while a cached -1 leaves 45000.
                seekPosition = UVPAPI.getInstance().getPosition(playerId);
                Object cachedPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.seekPosition_", playerId));
                if (cachedPosition != null) {
                    long position = (Long) cachedPosition;
                    if (position > -1L) seekPosition = position;
                    ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));
                }
                UVPAPI.getInstance().pause(playerId, false);
                Util.destroy(playerId, false);
                ObjectStore.getInstance().put(Util.concatenate("UVP.eventLoad_", playerId), true);
            }
        } catch (UVPAPIException e) {
            PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new ResourceProviderException("Playback Error", e), 38);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (82): ", e.getMessage()));
        }
        contentInterrupted = false;
    }

    // Returns when content data is gone or content is already running. contentInterrupted is set
    // before the load, so a repeated resume request does nothing. With no content URI, only the
    // old player is destroyed.
    private void resumeContent() {
        if (contentVideoData == null) return;
        if (contentInterrupted) return;
        currentMediaInfo = null;
        Context context = Util.getContext(playerId);
        if (context != null) {
            contentInterrupted = true;
            if (Util.getPlayer(playerId) != null)
                Util.destroy(playerId, false);
            if (!contentUriMissing) {
                imaAd = null;
                adPlaying = false;
                try {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Resume Content: ", contentVideoData.getContentUri()));
                    // The URI is resolved through redirects and the proxy each time content
                    // resumes, and the content type is recomputed from the result.
                    final String uri = Util.followRedirects(playerId, context, contentVideoData.getContentUri());
                    final String proxyUri = Util.applyProxy(playerId, uri);
                    contentVideoData.setContentUri(Util.getInternalMethodKeyTag(), proxyUri);
                    contentVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(contentVideoData.getContentUri()));
                    Object cachedPosition = ObjectStore.getInstance().get(Util.concatenate("UVP.seekPosition_", playerId));
                    if (cachedPosition != null) {
                        seekPosition = (Long) cachedPosition;
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.seekPosition_", playerId));
                    }
                    // adBreakRestore is set on LOADED and cleared when playAd plays, so this runs
                    // when an ad was loaded but skipped. Unplayed ads that start before the seek
                    // position are marked played and counted. For example, a seek of 120000 with
                    // unplayed ads at 0, 60000 and 180000 marks the first two.
                    if (adBreakRestore) {
                        final List<VideoAd> adList = contentVideoData.getAdList();
                        if (adList != null) {
                            for (VideoAd videoAd : adList)
                                if (!videoAd.isPlayed()) {
                                    if (seekPosition > videoAd.getStartTime()) {
                                        videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
                                        Util.incrementAdCount(playerId);
                                        Util.sendEventNotification(new UVPEvent(playerId, 28, 19));
                                    }
                                }
                        }
                    }
                    // A positive seek position is applied and stored in key 602, then reset to 0
                    // so it is used once. Otherwise the first ad starting at 0 is marked played,
                    // so that break is not treated as due again.
                    if (seekPosition > 0L) {
                        Util.setPlayerPosition(playerId, seekPosition);
                        contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 602, seekPosition);
                        seekPosition = 0L;
                    } else {
                        final List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                        if (ads != null)
                            for (VideoAd ad : ads)
                                if (ad.getStartTime() == 0L) {
                                    ad.setPlayed(Util.getInternalMethodKeyTag(), true);
                                    break;
                                }
                    }
                    loadVideoData(playerId, contentVideoData);
                    // contentLoaded enables the live reload handled in onEvent.
                    contentLoaded = true;
                } catch (Exception e) {
                    PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException("Playback Error", e), 27);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (84): ", e.getMessage()));
                    }
                }
            }
        }
    }

    // Runs in two phases. A failure while building the settings or request is reported with code
    // 37, but the loader is still created and ads are requested whenever sdkFactory was obtained.
    private void setupAds(ResourceConfiguration resourceConfiguration, String playerId, Context context, VideoPlayer.VideoData videoData) {
        try {
            // Keys 612 and 630 must hold Booleans. adsEnabled later gates whether an SDK-skippable
            // ad is marked skippable.
            adsEnabled = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(612));
            sdkFactory = ImaSdkFactory.getInstance();
            sdkSettings = sdkFactory.createImaSdkSettings();
            sdkSettings.setDebugMode(UVPAPI.getInstance().isDebugMode());
            sdkSettings.setPlayerType("UVPPlayer");
            sdkSettings.setPlayerVersion(UVPAPI.getVersion());
            sdkSettings.setAutoPlayAdBreaks(true);
            sdkSettings.setLanguage(Util.getDefaultLanguageCode());
            friendlyObstructionsEnabled = (boolean) resourceConfiguration.getMetadata(Integer.valueOf(630));
            // The redirect limit is 3 unless ObjectStore holds an Integer override, and it is only
            // ever raised. For example, an SDK value of 4 with a limit of 3 stays 4, while a limit
            // of 6 raises it to 6.
            int maxRedirectsValue = 3;
            Object maxRedirects = ObjectStore.getInstance().get(Util.concatenate("UVP.maxRedirects_", playerId));
            if (maxRedirects != null) maxRedirectsValue = (Integer) maxRedirects;
            if (sdkSettings.getMaxRedirects() < maxRedirectsValue) sdkSettings.setMaxRedirects(maxRedirectsValue);
            sdkSettings.setRestrictToCustomPlayer(false);
            adUiContainer = Util.getAdUiContainer(playerId, context, resourceConfiguration);
            resourceConfiguration.setMetadata(631, null);
            adPlayer = createAdPlayer();
            displayContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, adPlayer);
            // Only View elements of the key 635 list are registered as obstructions and kept in
            // overlayViews; other elements are skipped. Key 635 is cleared afterwards whether or
            // not obstructions are enabled.
            if (friendlyObstructionsEnabled && resourceConfiguration.getMetadata(Integer.valueOf(635)) != null) {
                overlayViews = new ArrayList<View>();
                final List overlays = (List) resourceConfiguration.getMetadata(Integer.valueOf(635));
                for (final Object overlay : overlays) {
                    if (overlay instanceof View) {
                        if (displayContainer != null)
                            displayContainer.registerFriendlyObstruction(new FriendlyObstruction() {
                                @Override
                                public String getDetailedReason() {
                                    return "OMID";
                                }

                                @Override
                                public FriendlyObstructionPurpose getPurpose() {
                                    return FriendlyObstructionPurpose.VIDEO_CONTROLS;
                                }

                                @Override
                                public View getView() {
                                    return (View) overlay;
                                }
                            });
                        overlayViews.add((View) overlay);
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, Util.concatenate("OMID Overlay: ", overlay, " [", ((View) overlay).getId(), "]"));
                    }
                }
            }
            resourceConfiguration.setMetadata(635, null);
            renderingSettings = sdkFactory.createAdsRenderingSettings();
            // Must follow createAdsRenderingSettings, because adjustBitrate returns early while
            // renderingSettings is null.
            adjustBitrate();
            renderingSettings.setEnablePreloading(true);
            renderingSettings.setDisableUi(false);
            // Ad media loads time out after 15000 ms, and the MIME type list is set only when the
            // constant array is non-empty.
            renderingSettings.setLoadVideoTimeout(15000);
            if (Constants.GOOGLE_AD_MIMETYPES.length > 0)
                renderingSettings.setMimeTypes(Arrays.asList(Constants.GOOGLE_AD_MIMETYPES));
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Bitrate Requested: ", renderingSettings.getBitrateKbps(), " Kbps"));
            adsRequest = sdkFactory.createAdsRequest();
            adsRequest.setAdWillPlayMuted(false);
            adsRequest.setContentUrl(contentVideoData.getContentUri());
            String adTagUrl = (String) resourceConfiguration.getMetadata(Integer.valueOf(600));
            // On the path from loadContent key 600 is non-null. A '?' is appended when the tag has
            // none, then substitutions, configured parameters and the protocol are applied.
            if (adTagUrl != null) {
                if (!adTagUrl.contains("?"))
                    adTagUrl += "?";
                Map<String, String> substitutionKeys = Util.getAdTagParameters(playerId, resourceConfiguration);
                adTagUrl = UrlSubstition.applySubstitutions(adTagUrl, UVPAPI.getInstance().getApplicationData(), UVPAPI.getInstance().getSessionData(), videoData, CUSTOM_ADSERVER_DATA_PREFIX, resourceConfiguration, substitutionKeys);
                adTagUrl = Util.addProtocol(playerId, adTagUrl);
                // When key 628 is true, the request declares muted ad playback, the mute is stored
                // for this player and the event of type 1, subtype 28 is sent.
                if (resourceConfiguration.getMetadata(Integer.valueOf(628)) != null && (boolean) resourceConfiguration.getMetadata(Integer.valueOf(628))) {
                    adsRequest.setAdWillPlayMuted(true);
                    ObjectStore.getInstance().put(Util.concatenate("UVP.volumeMute_", playerId), true);
                    Util.sendEventNotification(new UVPEvent(playerId, 1, 28));
                }
            }
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad URL: ", adTagUrl));
            adsRequest.setAdTagUrl(adTagUrl);
            adsRequest.setContentProgressProvider(contentProgressProvider);
            adsRequest.setAdWillAutoPlay(true);
            // The VAST load timeout is 15000 ms, matching the media load timeout.
            adsRequest.setVastLoadTimeout(15000.0f);
        } catch (Exception e) {
            PlaybackManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 37);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, Util.concatenate("Exception (77): ", e.getMessage()));
            }
        }
        if (sdkFactory != null) {
            try {
                // requestAds answers through adListener, with onAdsManagerLoaded on success or
                // onAdError on failure.
                adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, displayContainer);
                adsLoader.addAdErrorListener(adListener);
                adsLoader.addAdsLoadedListener(adListener);
                adsLoader.requestAds(adsRequest);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Ads Loader Configured");
            } catch (Exception e) {
                PlaybackManager.getInstance().setException(playerId, "Resource Provider Load Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 37);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (77): ", e.getMessage()));
            }
        }
    }

    // Runs from the runnable posted by destroyAds; failures become a warning with code 22.
    private void releaseAdsLoader() {
        try {
            if (adsLoader != null)
                adsLoader.release();
            adsLoader = null;
        } catch (Exception e) {
            PlaybackManager.getInstance().setWarning(playerId, "Resource Provider Pause/Resume Error", e.getMessage(), new ResourceProviderException(e.getMessage(), e), 22);
        }
    }

    // Runs once content reports a positive duration. A type 103 pod whose end lies more than 2000
    // ms from the duration becomes 102. For example, a duration of 600000 with an end of 598500
    // differs by 1500 and stays 103, but an end of 590000 becomes 102. With postroll disabled, the
    // remaining type 103 pods are marked played.
    private void updateAdPods(long videoDuration, List<VideoAd> videoAdList) {
        if (videoDuration > 0L) {
            for (VideoAd videoAd : videoAdList) {
                if (videoAd.getAdPodType() == 103) {
                    if (Math.abs(videoDuration - videoAd.getEndTime()) > 2000L)
                        videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                }
                if (postrollDisabled) {
                    if (videoAd.getAdPodType() == 103) {
                        videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
                    }
                }
            }
            // The adjusted list is published with type 1, subtype 15, and adPodsModified stops
            // onEvent from repeating this.
            UVPEvent event = new UVPEvent(playerId, 1, 15);
            event.setData(Util.getInternalMethodKeyTag(), () -> videoAdList);
            Util.sendEventNotification(event);
            adPodsModified = true;
        }
    }

    // Both data objects null gives not ready. While not paused, a call within 500 ms of the last
    // one returns the cached value. Positions add 500 ms, so a player at 10000 of 30000 gives
    // 10500/30000. A live content reports 0/0, and a not-ready result is replaced by 1/0.
    private VideoProgressUpdate computeProgress() {
        VideoProgressUpdate value = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        if (adVideoData == null && contentVideoData == null) return value;
        try {
            if (!pausedFlag) {
                if ((System.currentTimeMillis() - lastProgressTime) < 500)
                    return cachedProgress;
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, Util.concatenate("IMA: getVideoProgress=[AdPlaying:", adPlaying, ",AdVideoData:", adVideoData != null, ",ContentVideoData:", contentVideoData != null));
                // The ad branch needs keys 605 and 602 on the ad data and a positive player
                // duration; otherwise the value stays not ready.
                if (adPlaying && adVideoData != null) {
                    if (adVideoData.getAdFlag()) {
                        adVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "AD");
                        if (adVideoData.getMetadata(Integer.valueOf(605)) != null && adVideoData.getMetadata(Integer.valueOf(602)) != null) {
                            VideoPlayer player = Util.getPlayer(playerId);
                            long duration = -1;
                            long position = -1;
                            if (player != null) {
                                duration = player.getDuration();
                                position = player.getCurrentPosition() + 500L;
                            }
                            if (duration > 0L)
                                value = new VideoProgressUpdate(position, duration);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Position: ", value.getCurrentTimeMs(), "/", value.getDurationMs()));
                        }
                    }
                } else if (!adPlaying && contentVideoData != null) {
                    contentVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                    if (contentVideoData.getMetadata(Integer.valueOf(605)) != null && contentVideoData.getMetadata(Integer.valueOf(602)) != null) {
                        // For live content 0/0 is reported; otherwise the content position is also
                        // kept in lastProgressMs, which playAd reads.
                        if (contentVideoData.getLiveFlag()) {
                            value = new VideoProgressUpdate(0L, 0L);
                        } else {
                            VideoPlayer player = Util.getPlayer(playerId);
                            long duration = -1;
                            long position = -1;
                            if (player != null) {
                                duration = player.getDuration();
                                position = player.getCurrentPosition() + 500L;
                            }
                            if (duration > 0L) {
                                value = new VideoProgressUpdate(position, duration);
                                lastProgressMs = value.getCurrentTimeMs();
                            }
                        }
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, Util.concatenate("Content Position: ", value.getCurrentTimeMs(), "/", value.getDurationMs()));
                    }
                }
                // The cache is refreshed only while not paused, so a paused call always
                // recomputes.
                cachedProgress = value;
                lastProgressTime = System.currentTimeMillis();
            }
            // A not-ready value is replaced by 1/0, including every call made while paused, since
            // the computation is skipped then.
            if (value.getCurrentTimeMs() == VideoProgressUpdate.VIDEO_TIME_NOT_READY.getCurrentTimeMs() && value.getDurationMs() == VideoProgressUpdate.VIDEO_TIME_NOT_READY.getDurationMs())
                value = new VideoProgressUpdate(1L, 0L);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("IMA Progress: ", value.getCurrentTimeMs(), "/", value.getDurationMs()));
        } catch (Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, Util.concatenate("IMA Progress: ", e.getMessage(), ", ", value.getCurrentTimeMs(), "/", value.getDurationMs()));
            }
        }
        return value;
    }

    private class AdEventHandler implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
        @Override
        public void onAdError(AdErrorEvent event) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Error: ", event.getError().getMessage()));
            // LOAD and PLAY errors are ignored once content has completed. With no content URI,
            // playback ends; otherwise content resumes. Other error types only raise a warning
            // with code 37.
            if (event.getError().getErrorType().equals(AdError.AdErrorType.LOAD) || (event.getError().getErrorType().equals(AdError.AdErrorType.PLAY))) {
                if (contentCompleted) return;
                if (contentUriMissing) {
                    PlaybackManager.getInstance().setWarning(playerId, "Ad Error", event.getError().getMessage(), new PlaybackException(event.getError().getMessage(), null), 37);
                    Util.clearCaptions(playerId);
                    adPlaying = false;
                    destroyAds(true);
                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                } else {
                    PlaybackManager.getInstance().setWarning(playerId, "Ad Error", event.getError().getMessage(), new PlaybackException(event.getError() != null ? event.getError().getMessage() : "Ad Error", null), 37);
                    resumeContent();
                }
            } else {
                PlaybackManager.getInstance().setWarning(playerId, "Ad Error", event.getError().getMessage(), new PlaybackException(event.getError() != null ? event.getError().getMessage() : "Ad Error", null), 37);
            }
        }

        @Override
        public void onAdEvent(AdEvent event) {
            // Events are dropped while paused, and AD_BREAK_READY and AD_PROGRESS are never
            // handled.
            if (pausedFlag) return;
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
            if (!event.getType().equals(AdEvent.AdEventType.AD_BREAK_READY) && !event.getType().equals(AdEvent.AdEventType.AD_PROGRESS)) {
                // On LOADED, the manager starts, the SDK ad is captured, and adBreakRestore is set
                // so resumeContent can mark ads played if this ad is then skipped. The duration in
                // seconds becomes milliseconds, so 15.5 gives 15500, and the pod index is -1
                // without pod info.
                if (event.getType().equals(AdEvent.AdEventType.LOADED)) {
                    adsManager.start();
                    imaAd = event.getAd();
                    if (imaAd != null) {
                        adBreakRestore = true;
                        long duration = (long) (imaAd.getDuration() * 1000D);
                        currentAd = new VideoAd((imaAd.getAdPodInfo() != null) ? imaAd.getAdPodInfo().getPodIndex() : -1, 0L, duration);
                        currentAd.setTitle(Util.getInternalMethodKeyTag(), imaAd.getTitle());
                        currentAd.setAdId(Util.getInternalMethodKeyTag(), imaAd.getAdId());
                        currentAd.setClickThrough(Util.getInternalMethodKeyTag(), extractClickThrough(imaAd));
                        // A blank click-through falls back to the player's default, and the result
                        // is stored as ad URL 0.
                        if (currentAd.getClickThrough() == null || currentAd.getClickThrough().trim().length() == 0)
                            currentAd.setClickThrough(Util.getInternalMethodKeyTag(), Util.getDefaultClickthrough(playerId));
                        currentAd.addAdUrl(0, currentAd.getClickThrough());
                        if (adsManager != null) adsManager.start();
                        else
                            LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: LOADED, Exception: AdsManager is NULL"));
                        try {
                            if (imaAd.getAdPodInfo() != null) {
                                // The SDK's ad position is reduced by one, so the first ad gives
                                // 0. The cast applies before the multiplication, so a maximum
                                // duration of 30.7 s becomes 30000.
                                currentAd.setPodPos(Util.getInternalMethodKeyTag(), imaAd.getAdPodInfo().getAdPosition() - 1);
                                currentAd.setMaxDuration(Util.getInternalMethodKeyTag(), (int) imaAd.getAdPodInfo().getMaxDuration() * 1000);
                                currentAd.setTotalAds(Util.getInternalMethodKeyTag(), imaAd.getAdPodInfo().getTotalAds());
                                currentAd.setBumper(Util.getInternalMethodKeyTag(), imaAd.getAdPodInfo().isBumper());
                                // For non-live content, pod index 0 gets type 101. A missing ad
                                // list gives 100, an index within the list gives 102, and a
                                // negative or out-of-range index is classified by Util.getPodType.
                                // For live content, only index 0 gets 101 and every other index
                                // gets 102.
                                if (!live) {
                                    try {
                                        int podIndex = imaAd.getAdPodInfo().getPodIndex();
                                        if (podIndex == 0) {
                                            currentAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                                        } else {
                                            List<VideoAd> adList = UVPAPI.getInstance().getAds(playerId);
                                            if (adList != null) {
                                                if (podIndex < 0)
                                                    currentAd.setAdPodType(Util.getInternalMethodKeyTag(), Util.getPodType(podIndex, adList));
                                                else if (podIndex < adList.size())
                                                    currentAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                                                else
                                                    currentAd.setAdPodType(Util.getInternalMethodKeyTag(), Util.getPodType(podIndex, adList));
                                            } else
                                                currentAd.setAdPodType(Util.getInternalMethodKeyTag(), 100);
                                        }
                                    } catch (UVPAPIException e) {
                                        PlaybackManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(), new PlaybackException("Ad Error", e), 37);
                                    }
                                } else {
                                    if (imaAd.getAdPodInfo().getPodIndex() == 0)
                                        currentAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                                    else
                                        currentAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                                }
                            } else
                                currentAd.setPodPos(Util.getInternalMethodKeyTag(), -1);
                            // An ad is skippable when the SDK says so and ads are enabled, or when
                            // UVP.allAdsSkippable is true. The skip offset is then 5000 ms, and
                            // otherwise the ad's full duration.
                            currentAd.setSkippable(Util.getInternalMethodKeyTag(), imaAd.isSkippable() && adsEnabled);
                            Object skippable = ObjectStore.getInstance().get("UVP.allAdsSkippable");
                            if (skippable != null && (boolean) skippable)
                                currentAd.setSkippable(Util.getInternalMethodKeyTag(), true);
                            currentAd.setAdCreativeAdId(Util.getInternalMethodKeyTag(), imaAd.getCreativeAdId());
                            currentAd.setAdWrapperCreativeIds(Util.getInternalMethodKeyTag(), imaAd.getAdWrapperCreativeIds());
                            currentAd.setAdWrapperSystems(Util.getInternalMethodKeyTag(), imaAd.getAdWrapperSystems());
                            currentAd.setAdWrapperIds(Util.getInternalMethodKeyTag(), imaAd.getAdWrapperIds());
                            currentAd.setAdSystem(Util.getInternalMethodKeyTag(), imaAd.getAdSystem());
                            currentAd.setAdvertiserName(Util.getInternalMethodKeyTag(), imaAd.getAdvertiserName());
                            currentAd.setAdContentType(Util.getInternalMethodKeyTag(), imaAd.getContentType());
                            currentAd.setCreativeId(Util.getInternalMethodKeyTag(), imaAd.getCreativeId());
                            currentAd.setDealId(Util.getInternalMethodKeyTag(), imaAd.getDealId());
                            currentAd.setDescription(Util.getInternalMethodKeyTag(), imaAd.getDescription());
                            currentAd.setSkipOffset(Util.getInternalMethodKeyTag(), (currentAd.isSkippable()) ? 5000 : (int) currentAd.getDuration());
                            currentAd.setHeight(Util.getInternalMethodKeyTag(), imaAd.getHeight());
                            currentAd.setSurveyUrl(Util.getInternalMethodKeyTag(), imaAd.getSurveyUrl());
                            currentAd.setTraffickingParameters(Util.getInternalMethodKeyTag(), imaAd.getTraffickingParameters());
                            currentAd.setWidth(Util.getInternalMethodKeyTag(), imaAd.getWidth());
                            currentAd.setLinear(Util.getInternalMethodKeyTag(), imaAd.isLinear());
                        } catch (Exception e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(), new PlaybackAssetAccessException("Ad Error", e), 37);
                        }
                    }
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED)) {
                    // The SDK asks for content to stop before an ad; pauseContentVideo saves the
                    // position and releases the player.
                    pauseContentVideo();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED)) {
                    // Content restarts only if it is not already running and has not completed.
                    if (!contentInterrupted && !contentCompleted)
                        resumeContent();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.STARTED)) {
                    // The VAST bitrate in kbps is stored in bps under key 401, and the size as a
                    // string under key 502. For example, 1200 gives 1200000 and a 1280 by 720 ad
                    // gives 1280x720. This goes into whatever data the player currently holds.
                    imaAd = event.getAd();
                    if (imaAd != null) {
                        final VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                        if (videoData != null) {
                            if (imaAd.getVastMediaBitrate() > 0)
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 401, (long) (imaAd.getVastMediaBitrate() * 1000));
                            if (imaAd.getVastMediaWidth() > 0 && imaAd.getVastMediaHeight() > 0)
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 502, Util.concatenate(imaAd.getVastMediaWidth(), "x", imaAd.getVastMediaHeight()));
                        }
                    }
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED)) {
                    if (currentAd != null && event.getAd() != null)
                        currentAd.setSkippable(Util.getInternalMethodKeyTag(), event.getAd().isSkippable());
                } else if (event.getType().equals(AdEvent.AdEventType.ALL_ADS_COMPLETED)) {
                    // finishAds sets adsDone, after which onEvent stops reacting to player events.
                    finishAds();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.FIRST_QUARTILE)) {
                    Util.sendAdQuartileEvent(playerId, 16);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.MIDPOINT)) {
                    Util.sendAdQuartileEvent(playerId, 17);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.THIRD_QUARTILE)) {
                    Util.sendAdQuartileEvent(playerId, 18);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                } else if (event.getType().equals(AdEvent.AdEventType.SKIPPED)) {
                    // skipAd acts only while an ad plays and UVPAPI's current ad is skippable.
                    skipAd();
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(TAG, Util.concatenate("Ad Event: ", event.getType()));
                }
            }
        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            try {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(TAG, "Ads Manager - Loaded");
                // The cue-point event (type 1, subtype 38) is sent first, even if content data is
                // gone; its value is true only when the manager has at least one cue point.
                AdsManager mgr = event.getAdsManager();
                List<Float> cuePoints = (mgr != null) ? mgr.getAdCuePoints() : null;
                UVPEvent cuePointAlert = new UVPEvent(playerId, 1, 38);
                cuePointAlert.setData(Util.getInternalMethodKeyTag(), () -> (cuePoints != null && cuePoints.size() > 0));
                Util.sendEventNotification(cuePointAlert);
                if (contentVideoData != null) {
                    adPodsModified = false;
                    adsManager = event.getAdsManager();
                    // Manager errors go to a separate listener that only resumes content, while
                    // manager events use the shared handler.
                    adsManager.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
                        @Override
                        public void onAdError(AdErrorEvent adErrorEvent) {
                            resumeOnError(adErrorEvent);
                        }
                    });
                    adsManager.addAdEventListener(adListener);
                    List<Float> adCuePoints = adsManager.getAdCuePoints();
                    adBreaks = new ArrayList<VideoAd>();
                    int podNumber = 0;
                    // Cue points in seconds become pods in milliseconds, with the fraction
                    // dropped, so 12.7 gives 12000. For example, cue points 0, 300 and 600 give
                    // pod 0 at 0 with type 101, pod 1 at 300000 with type 102, and pod 2 at 600000
                    // with type 103.
                    for (Float cuePoint : adCuePoints) {
                        if (cuePoint != null) {
                            long streamPosition = cuePoint.longValue() * 1000L;
                            VideoAd videoAd = new VideoAd(podNumber, streamPosition, -1L);
                            if (streamPosition == 0L)
                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 101);
                            else if ((podNumber + 1) < adCuePoints.size())
                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 102);
                            else
                                videoAd.setAdPodType(Util.getInternalMethodKeyTag(), 103);
                            adBreaks.add(videoAd);
                            podNumber++;
                        }
                    }
                    contentVideoData.setAdList(Util.getInternalMethodKeyTag(), adBreaks);
                    if (!errorReported) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                        errorReported = true;
                    }
                    // The manager is initialised once. Without autoplay, the provider stays paused
                    // and init waits for resume.
                    if (!adsManagerInitialized) {
                        pausedFlag = !autoPlay;
                        if (!pausedFlag) {
                            if (renderingSettings != null) adsManager.init(renderingSettings);
                            else adsManager.init();
                            adsManagerInitialized = true;
                        } else if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().debug(TAG, "Delaying Ad Manager - Init");
                    }
                }
            } catch (Exception e) {
                PlaybackManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(), new PlaybackException("Ad Error", e), -1);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (79): ", e.getMessage()));
            }
        }

        /**
         * The error details are ignored; content simply resumes, which does nothing if content is
         * already running.
         */
        private void resumeOnError(AdErrorEvent adErrorEvent) {
            resumeContent();
        }

        // Looks up the click-through URL via reflection, falling back to parsing the ad's string form.
        public String extractClickThrough(Ad ad) {
            String url = "";
            try {
                Method clickThroughMethod = null;
                // Searches the ad's own declared methods for a no-argument String method whose
                // uppercased name, with underscores removed, starts with GETCLICK. For example,
                // get_click_url becomes GETCLICKURL. The first match is invoked.
                Method[] methods = ad.getClass().getDeclaredMethods();
                for (Method method : methods) {
                    if (method.getParameterTypes().length == 0 && method.getReturnType().equals(String.class)) {
                        String methodName = method.getName().toUpperCase().replaceAll("_", "");
                        if (methodName.startsWith("GETCLICK")) {
                            clickThroughMethod = method;
                            break;
                        }
                    }
                }
                if (clickThroughMethod != null) {
                    clickThroughMethod.setAccessible(true);
                    Object clickThrough = clickThroughMethod.invoke(ad);
                    if (clickThrough instanceof String)
                        return (String) clickThrough;
                }
            } catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(TAG, Util.concatenate("Exception (42): ", e.getMessage()));
            }
            // If reflection finds nothing or returns a non-String, the URL is taken from the ad's
            // string form after clickThroughUrl=, up to the next comma and space or the end. For
            // example, clickThroughUrl=abc, title=t gives abc. Without the key the result is
            // empty.
            final String CLICK_THROUGH_KEY = "clickThroughUrl=", DELIM = ", ";
            int idx, pos;
            final String descriptor = ad.toString();
            if (descriptor.contains(CLICK_THROUGH_KEY)) {
                idx = descriptor.indexOf(CLICK_THROUGH_KEY) + CLICK_THROUGH_KEY.length();
                pos = descriptor.indexOf(DELIM, idx);
                url = (pos < 0) ? descriptor.substring(idx) : descriptor.substring(idx, pos);
            }
            return url;
        }
    }
}
