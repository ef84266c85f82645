/*
 * Resolves and starts content for one player. loadContent reads settings from a
 * ResourceConfiguration and hands the work to a background thread. That thread calls
 * loadPlatformContent, which builds a request URL, fetches an XML reply made of seq, body, switch,
 * par, video and ref elements, and passes it to parsePlatformResponse. Parsing writes the chosen
 * element's source, id, title, duration, attributes and params into the shared VideoData and back
 * into the configuration. startPlayback then either hands offline, non-live data to an external
 * downloader or starts the player through UVPAPI. Lifecycle calls toggle the paused flag, the
 * event subscription and the notifications, and most ad and seek overrides return fixed values.
 */
package com.galsavio.android.uvp.player.resource_provider;

import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.offline.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Its fields are public and mutable. They are written by the background load thread, by the
 * onEvent callback and by the lifecycle calls start, stop, pause and resume.
 */
public final class PlatformProvider extends AbstractResourceProvider {

    /**
     * Set by loadContent and again by loadPlatformContent. It filters onEvent and forms part of
     * every ObjectStore key this class uses.
     */
    public String playerId;
    /**
     * Fully qualified class name, used as the log tag. getLogTag exposes it to the anonymous load
     * runnable.
     */
    public final String logTag;
    public static final int MIN_SDK = 16;
    public static final String PLATFORM_URI_TAG = "platformUri";
    /**
     * Parameter key under which the response's trackingData param value is stored on the
     * VideoData.
     */
    public static final String PLATFORM_TRACKINGDATA_ID = "TRKDATA";
    /**
     * Registered for the player with Util.setVideoData. Parsing fills it with the resolved URI,
     * id, title and parameters, and a null value makes both load methods return early.
     */
    public VideoPlayer.VideoData videoData;
    /**
     * Copied onto the VideoData before playback. loadContent overwrites it from the configuration,
     * and resume sets it back to true.
     */
    public boolean autoPlay = true;
    /**
     * Taken from the guid attribute of the chosen element during parsing and returned by getId. It
     * stays null until a parse reaches that step.
     */
    public String guid = null;
    /**
     * Set from Util.isOffline in loadContent. Together with a non-live stream, it sends
     * startPlayback down the downloader path.
     */
    public boolean offline = false;

    /**
     * The two ad flags change only through setInAd and setInAdPod. Nothing else in this class
     * writes them.
     */
    public boolean inAd = false;
    public boolean inAdPod = false;
    /**
     * True after pause or stop, false after resume or start.
     */
    public boolean paused = false;
    /**
     * Thread running the load. stop interrupts it, and the runnable's finally block sets it back
     * to null when the load ends.
     */
    public CustomThread loadThread = null;
    /**
     * Becomes true only after UVPAPI.startPlayer returns without throwing, and it is never reset
     * here. onEvent attempts a live reload only once it is true.
     */
    public boolean playerStarted = false;
    /**
     * Passed to every subscribe and unSubscribe call. Arrays.asList gives a fixed-size list, and
     * onEvent acts only on type 9.
     */
    public final List<Integer> eventTypes = Arrays.asList(7, 9);

    public PlatformProvider() {
        logTag = PlatformProvider.class
                .getName();
    }

    @Override
    public void adjustBitrate() {
        // nop
    }

    @Override
    public void disableAdPostroll() {
        // nop
    }

    /**
     * Ad timing is not kept by this provider, so both ad getters return -1.
     */
    @Override
    public long getAdDuration() {
        return -1;
    }

    @Override
    public long getAdPosition() {
        return -1;
    }

    @Override
    public long getContentDuration() {
        // Duration and position are read from UVPAPI for the stored playerId, so loadContent must
        // have set it first.
        return UVPAPI.getInstance().getDuration(this.playerId);
    }

    @Override
    public long getContentPosition() {
        try {
            return UVPAPI.getInstance().getPosition(this.playerId);
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(this.logTag, Util.concatenate("Exception:", e.getMessage()));
            return -1;
        }
    }

    @Override
    public String getId() {
        return guid;
    }

    @Override
    public int getMinSdk() {
        return PlatformProvider.MIN_SDK;
    }

    @Override
    public boolean isInAd() {
        return this.inAd;
    }

    @Override
    public boolean isInAdPod() {
        return this.inAdPod;
    }

    @Override
    public boolean isInAdSnap() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    @Override
    public boolean isSSAI() {
        return false;
    }

    @Override
    public void loadContent(final String playerId,
                            final ResourceConfiguration configuration) throws Exception {
        // The id is stored and the subscription made before any background work starts. This lets
        // events for this player that arrive during the load reach onEvent.
        this.playerId = playerId;
        EventDistributor.getInstance()
                .subscribe(playerId, this,
                        this.eventTypes);
        // The value under 611 is unboxed as a Boolean, so the configuration must hold a non-null
        // value there.
        this.autoPlay = (Boolean) configuration.getMetadata(611);
        // When autoplay is off, a pending-play entry stored in ObjectStore for this player can
        // switch it back on, or confirm it off.
        if (!this.autoPlay) {
            Object autoPlay =
                    (Object) ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
            if (autoPlay != null)
                this.autoPlay = (Boolean) autoPlay;
        }
        // The pending-play entry is removed in every case, so it affects only the load that reads
        // it.
        ObjectStore.getInstance()
                .remove(Util.concatenate("UVP.pendingPlay_", playerId));
        this.offline = Util.isOffline(configuration);
        this.videoData = configuration.getVideoData();
        // Without VideoData no thread is created, and loadThread keeps whatever value it had.
        if (this.videoData == null)
            return;
        // The autoplay flag is pushed onto the VideoData, and the VideoData is registered for the
        // player, before the thread's work begins.
        videoData.setAutoPlay(Util.getInternalMethodKeyTag(), this.autoPlay);
        Util.setVideoData(playerId, this.videoData);
        final PlatformProvider provider = this;
        // The thread is created through PlaybackManager with the player id, the runnable, the
        // arguments 10 and false, and the name "UVP.platformLoadContent_" followed by the player
        // id.
        loadThread =
                PlaybackManager.getInstance()
                        .newCustomThread(
                                playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // On the worker thread, the provider is first added to
                                            // the router for this player. Content is then loaded
                                            // with the autoplay argument fixed at true. The
                                            // autoPlay field reaches playback only through the
                                            // flag that startPlayback copies onto the VideoData.
                                            PlaybackManager
                                                    .getInstance()
                                                    .getResourceProviderRouter()
                                                    .addResourceProvider(
                                                            playerId,
                                                            provider);
                                            loadPlatformContent(playerId, configuration, true);
                                            // The configured caption, under 105 and 104, is
                                            // applied again after loadPlatformContent, because
                                            // parsing in between may have set captions from the
                                            // response.
                                            if (configuration.getMetadata(104) != null) {

                                                videoDataOf(PlatformProvider.this).setClosedCaptionUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(105), (String) configuration.getMetadata(104));
                                            }
                                        } catch (Exception e) {
                                            // An interrupt counts whether it arrives directly or
                                            // as an InterruptedIOException nested in the cause
                                            // chain. An interrupt such as the one stop sends is
                                            // only logged as a warning, with no error reported.
                                            if (e instanceof InterruptedException
                                                    || e instanceof InterruptedIOException
                                                    || Util.isNestedException(
                                                    e,
                                                    InterruptedIOException.class)) {
                                                if (UVPAPI.getInstance()
                                                        .isDebugMode())
                                                    LogManager
                                                            .getInstance()
                                                            .warn(
                                                                    getLogTag(PlatformProvider.this),
                                                                    Util.concatenate(
                                                                            "Interrupted Exception: ",
                                                                            e.getMessage()));
                                            } else {
                                                // Any other failure is reported for the player as an
                                                // exception with code 22, with its message wrapped
                                                // in a PlaybackAssetAccessException.
                                                PlaybackManager
                                                        .getInstance()
                                                        .setException(
                                                                playerId,
                                                                "Resource Provider Load Error",
                                                                e.getMessage(),
                                                                new PlaybackAssetAccessException(e
                                                                        .getMessage(), e),
                                                                22);
                                                if (UVPAPI.getInstance()
                                                        .isDebugMode())
                                                    LogManager
                                                            .getInstance()
                                                            .error(getLogTag(PlatformProvider.this),
                                                                    Util.concatenate(
                                                                            "Exception (94): ",
                                                                            e.getMessage()));
                                            }
                                        } finally {
                                            // Runs after success and after failure. Here "this" is
                                            // the anonymous Runnable, which is what
                                            // removeCustomThread receives. Clearing loadThread
                                            // keeps a later stop from interrupting a finished
                                            // thread.
                                            PlaybackManager
                                                    .getInstance()
                                                    .removeCustomThread(playerId,
                                                            this);
                                            loadThread = null;
                                        }
                                    }
                                },
                                10,
                                false,
                                Util.concatenate(
                                        "UVP.",
                                        "platformLoadContent_",
                                        playerId));
    }

    /**
     * Builds the platform request URL, downloads and parses the reply, then optionally starts
     * playback. Every failure, its own ResourceProviderException included, is rethrown wrapped in
     * a new ResourceProviderException.
     */
    public void loadPlatformContent(String playerId,
                                    ResourceConfiguration configuration, boolean autoplay)
            throws ResourceProviderException {
        try {
            // The VideoData is read again from the configuration. If there is none, the method
            // returns quietly, as loadContent does.
            this.videoData = configuration.getVideoData();
            if (this.videoData == null)
                return;
            this.playerId = playerId;
            Util.setVideoData(playerId, this.videoData);
            // The offline flag and the external id from metadata 100 are set before the URL is
            // built, because the template step below substitutes that external id.
            this.videoData.setOfflineDownload(Util.getInternalMethodKeyTag(), offline);
            this.videoData.setContentExternalId(Util.getInternalMethodKeyTag(),
                    (String) configuration.getMetadata(100));
            Context context = Util.getContext(playerId);
            // With no Context for the player, the request is skipped entirely and the method
            // returns normally without sending any event.
            if (context != null) {
                // The URL under metadata 103 goes through followRedirects and applyProxy, is
                // stored as the content URI, and becomes the starting playerUrl.
                String url = Util.followRedirects(playerId,
                        context, (String) configuration
                                .getMetadata(103));
                url = Util.applyProxy(playerId, url);
                this.videoData.setContentUri(Util.getInternalMethodKeyTag(), url);
                this.videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(105), (String) configuration.getMetadata(104));
                this.videoData
                        .setLive(Util.getInternalMethodKeyTag(), (Boolean) configuration.getMetadata(400));
                this.videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 2);
                String playerUrl = videoData.getContentUri();
                // The template from metadata 202 is used only when the steps above left no content
                // URI; with no template either, the load fails. If a template holds both
                // placeholder forms, only ${PID} is handed to Util.replace with the external id.
                if (videoData.getContentUri() == null) {
                    if (configuration.getMetadata(202) != null)
                        playerUrl = (String) configuration.getMetadata(202);
                    if (playerUrl != null) {
                        if (playerUrl.contains("${PID}"))
                            playerUrl =
                                    Util.replace(playerUrl, "${PID}",
                                            videoData.getContentExternalId());
                        else if (playerUrl.contains("$PID$"))
                            playerUrl =
                                    Util.replace(playerUrl, "$PID$",
                                            videoData.getContentExternalId());
                    } else
                        throw new ResourceProviderException("Platform Provider Load Error", null);
                }
                // Util.replace is asked to drop mbr=true and then to collapse doubled ampersands.
                // Any trailing ampersand is then cut at its last index, so "a?x=1&" becomes
                // "a?x=1".
                playerUrl = Util.replace(playerUrl, "mbr=true", "");
                playerUrl = Util.replace(playerUrl, "&&", "&");
                if (playerUrl.endsWith("&"))
                    playerUrl = playerUrl.substring(0, playerUrl.lastIndexOf("&"));

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(this.logTag,
                            Util.concatenate("Platform call URL: ", playerUrl));
                // A null or blank reply fails the load. Otherwise the text is encoded with the
                // platform default charset and parsed from an in-memory stream, which is closed
                // right after parsing.
                String contentStr = Util
                        .loadContentFromUrl(playerId, context,
                                playerUrl);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(this.logTag,
                            Util.concatenate("Platform call Response: ", contentStr));
                if (contentStr != null
                        && contentStr.trim().length() > 0) {
                    ByteArrayInputStream contentStream = new ByteArrayInputStream(
                            contentStr.getBytes());
                    boolean parsingStatus = this
                            .parsePlatformResponse(
                                    contentStream, configuration);
                    Util.closeInputStream(contentStream);
                    // A false parse result aborts the load with an exception, including the case
                    // where the response itself reported an error.
                    if (!parsingStatus) {
                        throw new ResourceProviderException("Platform Provider Load Error", null);
                    }
                } else {
                    throw new ResourceProviderException("Platform Provider Load Error", null);
                }
                // The remaining steps run only if the parse left an external id or a content URI.
                if (videoData.getContentExternalId() != null
                        || videoData.getContentUri() != null) {

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(this.logTag,
                                Util.concatenate("SrcUrl: ",
                                        videoData.getContentUri(),
                                        ",CaptionUrl: ",
                                        videoData.getClosedCaptionUri(Util.getDefaultLanguageCode())));
                    videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
                    // With autoplay, these steps run in order. First, event type 7 is sent
                    // carrying a supplier that returns this configuration. Next, metadata 400 is
                    // set to CONTENT. Then event type 6 with subtype 2 is sent, and finally
                    // startPlayback is called. Without a content URI, exception code 34 is raised
                    // instead and playback is not attempted.
                    if (autoplay) {
                        if (videoData.getContentUri() != null) {
                            UVPEvent readyEvent = new UVPEvent(playerId,
                                    7);
                            readyEvent.setData(Util.getInternalMethodKeyTag(), () -> passConfiguration(configuration));
                            Util.sendEventNotification(readyEvent);
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                            UVPEvent startedEvent = new UVPEvent(playerId,
                                    6, 2);
                            Util.sendEventNotification(startedEvent);
                            startPlayback(playerId,
                                    videoData);
                        } else {
                            PlaybackManager
                                    .getInstance()
                                    .setException(
                                            playerId,
                                            "Content Unavailable Error",
                                            "Content URL Empty",
                                            new PlaybackAssetAccessException(
                                                    "Content Unavailable Error", null),
                                            34);
                            if (UVPAPI.getInstance().isDebugMode())
                                LogManager.getInstance().debug(this.logTag,
                                        "Exception (144): Content Unavailable");
                        }
                    }
                }

                // Sent whenever the request ran and no exception escaped, whether or not autoplay
                // was requested.
                UVPEvent loaded = new UVPEvent(playerId,
                        21, 8);
                Util.sendEventNotification(loaded);
            }
        } catch (Exception e) {
            // Every exception is logged in debug mode and rethrown with the original as its cause.
            // The load runnable in loadContent catches it.
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance()
                        .error(this.logTag, Util.concatenate("Exception (95): ", e.getMessage()));

            throw new ResourceProviderException(e.getMessage(), e);
        }
    }

    @Override
    public void onAdClicked() {
        // nop
    }

    @Override
    public void onEvent(UVPEvent event) {
        // Events for other players are ignored. Of the subscribed types, only 9 is handled.
        if (!event.getPlayerId().equals(this.playerId))
            return;
        switch (event.getType()) {
            case 9:
                // A live reload is attempted only when all four conditions hold. Playback must
                // have started before, and the event's error class must be 100. The VideoData
                // registered for the player must be live, and a network connection must exist.
                // Type 9 events must carry a non-null error for this check.
                if (playerStarted
                        && event.getError().getErrorClass() == 100) {
                    final VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
                    if (videoData != null && videoData.getLiveFlag()) {
                        if (Util.hasNetworkConnection(event.getPlayerId())) {
                            try {
                                // The registered VideoData, not the field, is restarted. The
                                // auto-reload count rises only after startPlayback returns.
                                startPlayback(playerId,
                                        videoData);
                                Util.incrementAutoReloadCount(playerId);
                            } catch (Exception e) {
                                // A failure during the reload is reported as a warning with code
                                // 30, not as an exception.
                                PlaybackManager
                                        .getInstance()
                                        .setWarning(
                                                playerId,
                                                "Playback Error",
                                                e.getMessage(),
                                                new PlaybackAssetAccessException(
                                                        e.getMessage(), e),
                                                30);
                                if (UVPAPI.getInstance().isDebugMode())
                                    LogManager
                                            .getInstance()
                                            .error(
                                                    this.logTag,
                                                    Util.concatenate(
                                                            "Exception (145): Reloading Live Stream -> ",
                                                            e.getMessage()));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void pause() {
        // Only sets the flag and sends event 27 with subtype 4. No UVPAPI call is made here.
        this.paused = true;
        Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
    }

    @Override
    public void replaceAdTagParameters(Map<String, String> tagParameters) {
        // nop
    }

    @Override
    public void replaceOverlays(View overlayViews) {
        // nop

    }

    @Override
    public void resume() {
        // Resuming also forces autoPlay on, so a later startPlayback, such as a live reload, marks
        // the VideoData for autoplay.
        this.autoPlay = true;
        this.paused = false;
        Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
    }

    @Override
    public long seekTo(long msec, boolean exactSeek) {
        // No seek happens; the requested position is returned unchanged.
        return msec;
    }

    @Override
    public void setInAd(boolean inAd) {
        this.inAd = inAd;
    }

    @Override
    public void setInAdPod(boolean inAdPod) {
        this.inAdPod = inAdPod;
    }

    @Override
    public boolean skipAd() {
        return false;
    }

    @Override
    public void skipNextAdPod() {
        // N/A
    }

    @Override
    public void start(String playerId) {
        // Clears paused and subscribes again to the event types that stop removes.
        this.paused = false;
        EventDistributor.getInstance().subscribe(playerId, this, this.eventTypes);
    }

    @Override
    public void stop(String playerId) {
        // Interrupting the load thread lets the runnable end through its interrupt branch with
        // only a warning. The interrupt has effect only where the loading code checks for or
        // blocks on interruption. The stop event, 27 with subtype 2, is sent after unsubscribing.
        this.paused = true;
        if (this.loadThread != null)
            this.loadThread.interrupt();
        EventDistributor.getInstance().unSubscribe(playerId, this, this.eventTypes);
        UVPEvent playerStopped = new UVPEvent(playerId, 27, 2);
        Util.sendEventNotification(playerStopped);
    }

    /**
     * Reports its own failures as warnings instead of throwing. On success, it hands off to the
     * external downloader, to UVPAPI, or sends a no-content event.
     */
    public final void startPlayback(String playerId, VideoPlayer.VideoData videoData) {
        try {
            // The current autoPlay value is copied onto the VideoData on every call, so a resume
            // before a reload takes effect.
            videoData.setAutoPlay(Util.getInternalMethodKeyTag(), this.autoPlay);
            // If a load start time was stored for the player, the elapsed time is logged. For
            // example, a stored 1000 and a current time of 1750 log 750 mSecs.
            Object objLoadTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
            if (objLoadTime != null) {
                long loadTime = (Long) objLoadTime;
                long totalTimeMSecs = (System.currentTimeMillis() - loadTime);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(this.logTag, Util.concatenate("Processing Time (Provider Load): ", totalTimeMSecs, " mSecs"));
            }
            // Offline, non-live content is never started through UVPAPI. With an external
            // downloader, event 32 (subtype 8) is sent with a supplier that builds
            // ExternalDownloaderVideoData, followed by event 10 with the player's done subtype.
            // Without one, exception code 26 is raised.
            if (offline && !videoData.getLiveFlag()) {
                if (Util.isExternalDownloader(playerId)) {
                    final UVPEvent offlineDownloadEvent =
                            new UVPEvent(
                                    playerId,
                                    32,
                                    8);
                    offlineDownloadEvent.setData(Util
                                    .getInternalMethodKeyTag(),
                            () -> toDownloaderData(videoData));
                    Util.sendEventNotification(offlineDownloadEvent);
                    UVPEvent notification =
                            new UVPEvent(
                                    playerId,
                                    10,
                                    Util.getEventDoneSubType(playerId));
                    Util.sendEventNotification(notification);
                } else
                    PlaybackManager
                            .getInstance()
                            .setException(
                                    playerId,
                                    "Not Supported",
                                    "External Downloader Not Defined",
                                    new PlaybackAssetAccessException("Not Supported",
                                            null),
                                    26);
            } else {
                // Online content without a URI sends event 1 when the ad flag is set. Otherwise it
                // sends event 2 and removes the content-start entry. The method then returns
                // without starting anything.
                if (videoData.getContentUri() == null) {
                    if (videoData.getAdFlag())
                        Util.sendEventNotification(new UVPEvent(playerId,
                                1,
                                2));
                    else {
                        Util.sendEventNotification(new UVPEvent(playerId,
                                2,
                                2));
                        ObjectStore.getInstance()
                                .remove(
                                        Util.concatenate(
                                                "UVP.contentStart_",
                                                playerId));
                    }
                    return;
                } else {
                    // playerStarted is set only after startPlayer returns, so a start that throws
                    // leaves it false and blocks live reloads in onEvent.
                    UVPAPI.getInstance().startPlayer(playerId,
                            videoData);
                    playerStarted = true;
                }
            }
        } catch (Exception e) {
            // Every exception, including a ClassCastException from a stored load time that is not
            // a Long, becomes a warning with code 26 instead of reaching the caller.
            PlaybackManager
                    .getInstance()
                    .setWarning(
                            playerId,
                            "Playback Error",
                            e.getMessage(),
                            e,
                            26);
        }
    }

    /**
     * Returns true only when parsing finished without an exception and the response reported no
     * error. It returns false when VideoData or the Context is missing, when anything throws, or
     * when the error params are all present.
     */
    public final boolean parsePlatformResponse(InputStream contentStream,
                                               ResourceConfiguration configuration) {
        try {
            if (videoData == null)
                return false;
            if (Util.getContext(playerId) != null) {
                // One DocumentBuilder per player is cached in ObjectStore and reused by later
                // calls. DocumentBuilder is not guaranteed to be thread-safe, so two parses for
                // the same player must not overlap.
                Object objDocumentBuilder =
                        ObjectStore.getInstance().get(
                                Util.concatenate("UVP.xmlParser_", playerId));
                DocumentBuilder dBuilder = null;
                if (objDocumentBuilder == null) {
                    DocumentBuilderFactory dbFactory = DocumentBuilderFactory
                            .newInstance();
                    dBuilder = dbFactory.newDocumentBuilder();
                    ObjectStore.getInstance().put(
                            Util.concatenate("UVP.xmlParser_", playerId),
                            dBuilder);
                } else
                    dBuilder = (DocumentBuilder) objDocumentBuilder;
                Document doc = dBuilder.parse(contentStream);
                // Candidate containers are all seq elements in the document, or all body elements
                // when there is no seq.
                NodeList switchNodes = doc.getElementsByTagName("seq");
                if (switchNodes.getLength() == 0)
                    switchNodes = doc.getElementsByTagName("body");
                // The scan visits each container's children in order. A switch child replaces the
                // list being walked with its own children, so siblings after that switch are never
                // visited. Trace: for seq > switch > (video A, ref B), A is recorded, then cleared
                // at B, and the fallback below picks B as the source.
                int i = 0;
                Node videoNode = null;
                Node refNode = null;
                // Holds the first ref seen anywhere in the scan and is used only for the tag check
                // at the end. refNode keeps the last ref seen.
                Node tempRefNode = null;
                // Looks for the video element; inside a switch a later ref discards a video found before it
                while (i < switchNodes.getLength()) {
                    NodeList nodeList = switchNodes.item(i).getChildNodes();
                    boolean switchNode = false;
                    boolean foundVideo = false;
                    int j = 0;
                    while (j < nodeList.getLength()) {
                        Node childNode = nodeList.item(j);
                        if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                            int ruleItem = -1;
                            switch (childNode.getNodeName()) {
                                case "par":
                                    ruleItem = 0;
                                    break;
                                case "video":
                                    ruleItem = 1;
                                    break;
                                case "ref":
                                    ruleItem = 2;
                                    break;
                                case "switch":
                                    ruleItem = 3;
                                    break;
                                default:
                                    ruleItem = -1;
                                    break;
                            }
                            switch (ruleItem) {
                                case 3:
                                    // Descending resets j to 0 and marks the rest of this
                                    // container as inside a switch. A nested switch is followed
                                    // the same way, one level at a time.
                                    nodeList = childNode.getChildNodes();
                                    switchNode = true;
                                    j = 0;
                                    break;
                                case 1:
                                    // Outside a switch a video ends the scan at once. Inside one
                                    // it is only recorded, so a later ref can still replace it.
                                    videoNode = childNode;
                                    if (!switchNode)
                                        foundVideo = true;
                                    j++;
                                    break;
                                case 2:
                                    if (tempRefNode == null)
                                        tempRefNode = childNode;
                                    refNode = childNode;
                                    if (switchNode && videoNode != null)
                                        videoNode = null;
                                    j++;
                                    break;
                                case 0:
                                    // Only the first child named video in a par is taken. A par
                                    // without one keeps any earlier videoNode, and if videoNode is
                                    // then non-null the scan ends.
                                    NodeList childNodeList = childNode.getChildNodes();
                                    for (int k = 0; k < childNodeList.getLength(); k++) {
                                        Node item = childNodeList.item(k);
                                        if (item.getNodeName().equals("video")) {
                                            videoNode = item;
                                            break;
                                        }
                                    }
                                    if (videoNode != null)
                                        foundVideo = true;
                                    j++;
                                    break;
                                default:
                                    j++;
                                    break;
                            }
                            if (foundVideo)
                                break;
                        } else
                            j++;
                        // Outside a switch, any recorded video stops the walk. Inside a switch the
                        // walk continues to the end of the list.
                        if (!switchNode && videoNode != null)
                            break;
                    }

                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(this.logTag, "Loop #4");

                    // Containers are tried in order until one yields a video. In debug mode each
                    // pass also logs "Loop #4".
                    if (foundVideo || videoNode != null)
                        break;
                    i++;
                }
                // With no video left, the last ref seen becomes the source element.
                if (videoNode == null && refNode != null) {
                    videoNode = refNode;
                }

                String srcString = null;
                String exceptionStr = null;
                boolean isExceptionStr = false;
                String responseCode = null;

                if (videoNode != null) {


                    // The chosen element's src goes through followRedirects and applyProxy and
                    // replaces the content URI set in loadPlatformContent.
                    srcString = ((Element) videoNode).getAttribute("src");
                    if (srcString != null) {
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().verbose(this.logTag, Util.concatenate("srcString: ", srcString));
                        srcString = Util
                                .followRedirects(playerId,
                                        Util.getContext(playerId),
                                        srcString);
                        srcString = Util.applyProxy(playerId, srcString);
                        videoData.setContentUri(Util
                                        .getInternalMethodKeyTag(),
                                srcString);
                        // The guid becomes both the provider id and the external id. It fills
                        // metadata 101 only if the configuration has no value there.
                        guid = ((Element) videoNode).getAttribute("guid");
                        if (configuration.getMetadata(101) == null)
                            configuration.setMetadata(101,
                                    guid);
                        if (UVPAPI.getInstance().isDebugMode())
                            LogManager.getInstance().verbose(this.logTag, Util.concatenate("guid: ", guid));
                        videoData.setContentExternalId(Util
                                        .getInternalMethodKeyTag(),
                                guid);
                        // A title is set only when the attribute is not blank.
                        String stringTitle = ((Element)videoNode).getAttribute("title");
                        if(stringTitle != null && stringTitle.trim().length() > 0)
                            videoData.setTitle(stringTitle);
                        // A duration is derived only when metadata 108 is missing or not positive;
                        // an existing value must be a Long. The suffix decides the unit: "1500ms"
                        // gives 1500, "30s" gives "30" plus "000", which is 30000, and a bare "45"
                        // stays 45. MS is tested before S because "1500MS" also ends with S.
                        if (configuration
                                .getMetadata(108) == null
                                || (Long) configuration
                                .getMetadata(108) <= 0) {
                            String duration = ((Element) videoNode)
                                    .getAttribute("dur");
                            if (duration != null) {
                                duration = duration.toUpperCase();
                                if (duration.endsWith("MS"))
                                    duration = duration.substring(0,
                                            duration.indexOf("MS"));
                                else if (duration.endsWith("S"))
                                    duration = Util.concatenate(
                                            duration.substring(
                                                    0,
                                                    duration.indexOf("S")),
                                            "000");

                                // An empty dur attribute leaves 108 untouched. A value such as
                                // "1.5s" becomes "1.5000", and the NumberFormatException it causes
                                // makes the whole parse return false.
                                if (duration.length() > 0) {
                                    long calculatedDuration = Long
                                            .parseLong(duration);
                                    configuration
                                            .setMetadata(
                                                    108,
                                                    calculatedDuration);
                                }
                            }
                        }
                        // The content type is derived again because the content URI was just
                        // replaced.
                        videoData.setContentType(Util.getInternalMethodKeyTag(),
                                Util.getContentType(videoData.getContentUri()));
                        // Every attribute of the element, src and guid included, is also copied
                        // into the VideoData parameters under its own name.
                        NamedNodeMap attrs = videoNode.getAttributes();
                        for (int bulkI = 0; bulkI < attrs.getLength(); bulkI++) {
                            Node currentNode = attrs.item(bulkI);
                            videoData.setParameter(currentNode.getNodeName(), currentNode.getNodeValue());
                        }
                        // Only param children are read. trackingData is stored under TRKDATA.
                        // isException, exception and responseCode are kept only for the error
                        // check. A ClosedCaptionURL is set as the default-language caption and
                        // also stored as a parameter, and any other name is stored as a parameter.
                        NodeList xmlParams = videoNode.getChildNodes();
                        for (int l = 0; l < xmlParams.getLength(); l++) {
                            Node innerNode = xmlParams.item(l);
                            if (innerNode.getNodeType() == Node.ELEMENT_NODE
                                    && innerNode.getNodeName().equals("param")) {
                                Element element = (Element) innerNode;
                                String name = element.getAttribute("name");
                                if (name != null) {
                                    int ruleItem = -1;
                                    switch (name) {
                                        case "trackingData":
                                            ruleItem = 1;
                                            break;
                                        case "ClosedCaptionURL":
                                            ruleItem = 0;
                                            break;
                                        case "exception":
                                            ruleItem = 3;
                                            break;
                                        case "responseCode":
                                            ruleItem = 4;
                                            break;
                                        case "isException":
                                            ruleItem = 2;
                                            break;
                                        default:
                                            ruleItem = -1;
                                            break;
                                    }
                                    switch (ruleItem) {
                                        case 1:
                                            videoData.setParameter(PLATFORM_TRACKINGDATA_ID,
                                                    element.getAttribute("value"));
                                            break;
                                        case 2:
                                            isExceptionStr = Util.getBoolean(element.getAttribute("value"));
                                            break;
                                        case 3:
                                            exceptionStr = element.getAttribute("value");
                                            break;
                                        case 4:
                                            responseCode = element.getAttribute("value");
                                            break;
                                        case 0:
                                            videoData.setClosedCaptionUri(Util
                                                            .getInternalMethodKeyTag(),
                                                    Util.getDefaultLanguageCode(), element.getAttribute("value"));
                                            // falls through: the caption URL is kept as a parameter too
                                        default:
                                            videoData.setParameter(name,
                                                    element.getAttribute("value"));
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                // An error is reported only when isException parsed true and both exception and
                // responseCode were present. This check runs after the VideoData and configuration
                // were already updated, so those changes remain when false is returned.
                if (isExceptionStr && exceptionStr != null && responseCode != null) {
                    PlaybackManager
                            .getInstance()
                            .setException(
                                    playerId,
                                    "Platform Response Error",
                                    exceptionStr,
                                    new PlaybackAssetAccessException("Platform Response Error",
                                            new Exception(exceptionStr), responseCode), 33);
                    return false;
                }
                // The first ref seen, which need not be the one used as source, supplies its src
                // to metadata 600. This happens only when 600 is unset and the ref's tags start
                // with pre, mid or post in any letter case. For example, tags="Preroll" qualifies.
                if (tempRefNode != null
                        && configuration.getMetadata(600) == null) {
                    String tagsAttr = ((Element) tempRefNode)
                            .getAttribute("tags");
                    if (tagsAttr != null
                            && (tagsAttr.toLowerCase().startsWith("pre")
                            || tagsAttr.toLowerCase()
                            .startsWith("mid") || tagsAttr
                            .toLowerCase().startsWith("post"))) {
                        String vmapUrl = ((Element) tempRefNode).getAttribute("src");
                        configuration.setMetadata(600, vmapUrl);
                    }
                }
            } else
                return false;
        }
        catch (Exception e) {
            // Any exception here, whether from parsing, a cast or a number format, yields false
            // instead of propagating.
            return false;
        }
        return true;
    }

    /**
     * Static accessors that take the provider explicitly. The anonymous load runnable calls
     * videoDataOf and getLogTag.
     */
    public static VideoPlayer.VideoData videoDataOf(PlatformProvider provider) {
        return provider.videoData;

    }

    /**
     * Copies the DRM type and URI, the content URI, the content type and the caption map. getDrm()
     * must return non-null for this to succeed, and the call happens when the offline event's
     * supplier is invoked.
     */
    public static ExternalDownloaderVideoData toDownloaderData(
            VideoPlayer.VideoData videoData) {
        return new ExternalDownloaderVideoData(
                videoData.getDrm().getType(),
                videoData.getDrm().getUri(),
                videoData.getContentUri(),
                videoData.getContentType(),
                videoData.getClosedCaptionUriMap());
    }

    public static String getLogTag(PlatformProvider provider) {
        return provider.logTag;
    }

    /**
     * Assigns the load thread on the given provider and returns the same thread.
     */
    public static CustomThread setLoadThread(PlatformProvider provider, CustomThread thread) {
        provider.loadThread = thread;
        return thread;
    }

    /**
     * Returns its argument unchanged. The ready event's supplier calls it, so that event's data
     * yields the configuration used for the load.
     */
    public static ResourceConfiguration passConfiguration(ResourceConfiguration configuration){
        return configuration;
    }
}
