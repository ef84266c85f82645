/*
 * Plays client-side VAST or VMAP ads ahead of content for one player. loadContent starts a
 * background thread that prepares the content VideoData and fetches and parses the ad response
 * through loadAds. It then picks a media URL for the pre-roll with selectAdUrl and starts either
 * the ad or the content through startPlayback. onEvent and skipAd move playback from the ad to the
 * content through resumeContent, which the resuming flag lets run once until that flag is cleared
 * again. The public fields are shared by the load thread, the event callbacks and the static
 * accessors at the end, and startPlayback blocks on this object's monitor while paused is set.
 */
package com.galsavio.android.uvp.player.resource_provider;

import android.content.Context;
import android.view.View;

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
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.ByteArrayInputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Registered with the player's resource provider router and its event distributor; most state
 * lives in public fields that the static accessors below read and overwrite directly.
 */
public final class VASTProvider extends AbstractResourceProvider {

  /**
   * Prefix handed to UrlSubstition.applySubstitutions in loadAds, together with the application,
   * session and ad tag data, when the macros in the ad URL are replaced.
   */
  public static final String         CUSTOM_ADSERVER_DATA_PREFIX = "vast.ad_";
  /**
   * Value returned unchanged by getMinSdk.
   */
  public static final int            MIN_SDK                     = 16;
  /**
   * Tag used by every debug, warn and error log call in this class, either directly or through
   * getTag.
   */
  public static final String         logTag                      =
                                         VASTProvider.class.getName();

  /*******************
   * Member Fields
   *******************/

  public VideoPlayer.VideoData adVideoData            = null;
  /**
   * Content descriptor taken from the configuration in loadContent. The ad-only path sets it to
   * null, which makes resumeContent do nothing and sends skipAd to its playback-done branch
   * instead of starting content.
   */
  public VideoPlayer.VideoData contentVideoData       = null;

  /**
   * Player this provider serves, set by loadContent. The instance methods that take no player id
   * use it, and onEvent ignores events for any other player.
   */
  public String          playerId          = null;
  /**
   * Set by resumeContent just before content starts and cleared when loadContent finds a content
   * URI. While it is set, resumeContent and skipAd do nothing, and the load thread returns before
   * starting a prepared ad.
   */
  public boolean         resuming          = false;
  /**
   * Read by the wait loop in startPlayback, which holds back the player start while it is true.
   * startPlayback sets it to the inverse of autoPlay, stop and pause set it, and start and resume
   * clear it.
   */
  public boolean         paused            = false;
  /**
   * Taken from configuration metadata 611 or from a pending-play entry in loadContent, forced true
   * by resume, and copied into each VideoData by startPlayback.
   */
  public boolean         autoPlay          = false;
  /**
   * Taken from the PlatformProvider only when configuration metadata 100 is present; otherwise it
   * stays null and getId returns null.
   */
  public String          providerId        = null;
  /**
   * Set from the ad flag of the VideoData being started and through setInAd, and cleared after a
   * skip. It switches the position and duration getters between ad values and content values.
   */
  public boolean         inAd              = false;
  /**
   * Starts equal to inAd in startPlayback, is forced true when a due ad is found, and is cleared
   * when an ad completes or is skipped.
   */
  public boolean         inAdPod           = false;
  /**
   * Result of Util.isOffline for the configuration. Together with externalDownload and a non-live
   * VideoData it sends startPlayback into the external downloader branch.
   */
  public boolean         offline           = false;
  /**
   * Set true only on the loadContent paths that start content without an ad. It is one of the
   * three conditions for the external-download branch of startPlayback.
   */
  public boolean         externalDownload  = false;
  /**
   * Interrupted by stop when non-null. In this class it is assigned only through setLoadThread and
   * is cleared in the finally block of the load thread.
   */
  public CustomThread    loadThread        = null;
  // Set once content playback has started.
  public boolean         contentStarted    = false;
  /**
   * Once true, onEvent ignores every event, so later ad completions, tracking pings and live
   * reloads are no longer handled. It is set after a skip, or when an ad VideoData without a URI
   * is completed in startPlayback.
   */
  public boolean         adCompleted       = false;
  /**
   * Bitrate key in Kbps chosen by the last selectAdUrl call, or 0 when no key fit under the
   * estimate. loadContent multiplies it by 1000 before storing it as ad metadata 401.
   */
  public int             selectedBitrate   = 0;
  // Event types this provider subscribes to.
  public final List<Integer> subscribedEventTypes = Arrays.asList(1, 5, 9, 10);

  //CLASS

  /**
   * Returns tag for logging.
   *
   * @return  String
   */

  public static String getTag()
  {
    return logTag;
  }

  /**
   * Returns minimum supported SDK level.
   *
   * @return  int
   */

  @Override
  public int getMinSdk()
  {
    return MIN_SDK;
  }



  //PUBLIC

  /**
   * Returns provider id.
   *
   * @return  String
   */

  @Override
  public String getId()
  {
    return providerId;
  }



  /**
   * Returns current ad media position.
   *
   * @return  long
   */

  @Override
  public long getAdPosition()
  {
    // -1 means no ad position; it is returned when not in an ad, when the API has no current ad,
    // or when the API throws.
    long position = -1L;

    try {
      if (isInAd())
      {
        // A position is read only when the API also reports a current ad for this player, not
        // merely when inAd is set.
        if (UVPAPI.getInstance().getCurrentAd(playerId) != null)
        {
          position = UVPAPI.getInstance().getPosition(playerId);
        }
      }
    } catch (UVPAPIException e) {
      // Failures are only logged, and only in debug mode, so callers just see -1.
      if (UVPAPI.getInstance().isDebugMode())
      {
        LogManager.getInstance().debug(logTag,
                                       Util.concatenate("Exception:",
                                                        e.getMessage()));
      }
    }

    return position;
  }



  /**
   * Returns content media position.
   *
   * @return  long
   */

  @Override
  public long getContentPosition()
  {
    // The player position counts as the content position only when inAd is false; otherwise -1 is
    // returned.
    long position = -1L;

    try {
      if (!isInAd())
      {
        position = UVPAPI.getInstance().getPosition(playerId);
      }
    } catch (UVPAPIException e) {
      if (UVPAPI.getInstance().isDebugMode())
      {
        LogManager.getInstance().debug(logTag,
                                       Util.concatenate("Exception:",
                                                        e.getMessage()));
      }
    }

    return position;
  }



  /**
   * Returns ad media duration.
   *
   * @return  long
   */

  @Override
  public long getAdDuration()
  {
    long duration = -1L;

    if (isInAd())
    {
      // The duration comes from the current VideoAd object rather than from the player, so it
      // stays -1 when the API has no current ad.
      VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(playerId);

      if (videoAd != null)
      {
        duration = videoAd.getDuration();
      }
    }

    return duration;
  }



  /**
   * Returns content duration.
   *
   * @return  long
   */

  @Override
  public long getContentDuration()
  {
    long duration = -1L;

    // While in an ad the content duration is reported as -1 rather than as the duration of the ad
    // stream.
    if (isInAd())
    {
      duration = -1L;
    }
    else
    {
      duration = UVPAPI.getInstance().getDuration(playerId);
    }

    return duration;
  }



  /**
   * Loads content resources (videos, captions, ads).
   * This is executed in a non-blocking background thread.
   *
   * @param  playerId       Player instance identifier
   * @param  configuration  Resource configuration instance
   * @return                void
   */

  @Override
  public void loadContent(final String                 playerId,
                          final ResourceConfiguration  configuration) throws Exception
  {
    // Captured so the anonymous Runnable can hand this provider to the router and to the static
    // helpers.
    final VASTProvider vastProvider = this;

    // Stored before the thread starts, so the getters and event callbacks can use it as soon as
    // loadContent returns.
    this.playerId = playerId;

    // Subscribe to the events handled by this provider.
    EventDistributor.getInstance().subscribe(playerId, this, subscribedEventTypes);

    // The whole load runs on a custom thread registered with PlaybackManager under the name
    // UVP.vastLoadContent_<playerId>. loadContent returns at once, and failures inside run are
    // reported from the catch block of the thread rather than thrown to the caller.
    PlaybackManager.getInstance().newCustomThread(playerId,
                                                  new Runnable()
    {
      @Override
      public void run()
      {
        try {
          // Add the ResourceProvider to the router.
          PlaybackManager.getInstance()
                         .getResourceProviderRouter()
                         .addResourceProvider(playerId, (ResourceProviderInterface)vastProvider);

          // Get context reference (library needs one for operations).  
          Context context = Util.getContext(playerId);

          // Without a context nothing is loaded; the thread ends here, and the finally block still
          // deregisters it.
          if (context == null)
          {
            return;
          }

          // See if auto-play is needed based on a global setting.
          autoPlay = (Boolean)configuration.getMetadata(611);

          // The pending-play entry is consulted only when metadata 611 is false, so in effect it
          // can only switch auto-play on.
          if (!autoPlay)
          {
            Object o = ObjectStore.getInstance().get(
                              Util.concatenate("UVP.pendingPlay_",
                                               playerId));

            if (o != null)
            {
              autoPlay = (Boolean)o;
            }
          }

          // Removed whether or not it was used, so a pending play request affects one load only.
          ObjectStore.getInstance().remove(Util.concatenate(
                                                "UVP.pendingPlay_",
                                                playerId));

          // Store playback session info.  
          if (ObjectStore.getInstance().get("UVP.userAgent") == null)
          {
            // The user agent is computed once and cached under a global key shared by all players.
            String userAgent = Util.getUserAgent(
                                        configuration.getContext());

            ObjectStore.getInstance().put("UVP.userAgent",
                                          userAgent);
          }

          // Determine if offline playback is needed.  
          offline = Util.isOffline(configuration);

          // Retrieve content video data.  
          contentVideoData = configuration.getVideoData();

          // With no content VideoData nothing else happens: no events are sent and no playback
          // starts.
          if (contentVideoData != null)
          {
            contentVideoData.setAutoPlay(Util.getInternalMethodKeyTag(),
                                         autoPlay);

            // Distribute content video data instance.
            Util.setVideoData(playerId,
                              contentVideoData);

            // The content descriptor is published both through Util.setVideoData and in the object
            // store under UVP.videoData0_<playerId>.
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoData0_",
                                                             playerId),
                                          contentVideoData);

            // Follow content URL redirects to final 
            // destination if so configured
            String contentUri = Util.followRedirects(
                                            playerId,
                                            context,
                                            (String)configuration.getMetadata(103));

            // Replace content URL if proxy is being used
            contentUri = Util.applyProxy(playerId,
                                         contentUri);

            // The URI from configuration metadata 103 goes through redirect following and then
            // proxy rewriting. The content type is derived from that final URI, so both steps have
            // to come first.
            contentVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                                           contentUri);

            contentVideoData.setContentType(Util.getInternalMethodKeyTag(),
                                            Util.getContentType(contentVideoData.getContentUri()));

            // Set live flag.  
            contentVideoData.setLive(Util.getInternalMethodKeyTag(),
                                     (Boolean)configuration.getMetadata(400));

            // Propagate start bitrate.
            contentVideoData.setStartBitrate(configuration.getVideoData()
                                                          .getStartBitrate());

            // Metadata 903 is set to 6 here, again before the pre-roll decision and at the start
            // of loadAds, and each ad VideoData copies whatever value the content holds.
            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                         903,
                                         6);

            // When metadata 100 is present it is copied into content metadata 900, and a
            // PlatformProvider loads platform content for this player and supplies the id that
            // getId returns.
            if (configuration.getMetadata(100) != null)
            {
              contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                           900,
                                           configuration.getMetadata(100));

              PlatformProvider platformProvider = new PlatformProvider();

              platformProvider.loadPlatformContent(
                                      playerId,
                                      configuration,
                                      false);

              providerId = platformProvider.getId();
            }

            // Generate CONTENT-SET event.  
            UVPEvent event = new UVPEvent(playerId,
                                          7);

            // Event data is supplied as a lambda, so receivers get this configuration object when
            // they read the value.
            event.setData(Util.getInternalMethodKeyTag(),
                          () -> configuration);

            Util.sendEventNotification(event);

            // Propagate closed captions if present.  
            if (configuration.getMetadata(104) != null)
            {
              // The caption URI is set only when metadata 104 is present, with metadata 105 passed
              // as the first argument.
              contentVideoData.setClosedCaptionUri(
                        Util.getInternalMethodKeyTag(),
                        (String)configuration.getMetadata(105),
                        (String)configuration.getMetadata(104));
            }

            // Set default ad counts in metadata (will be populated later).  
            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                         200,
                                         0);

            // See if content restart with additional 
            // ads (such as after an interstital) is needed.
            boolean restartAfter = false;

            // Restart mode is on only when content metadata 602 is a Long above zero; for example
            // 12000 turns it on, while 0 or a negative value leaves it off. In restart mode no
            // pre-roll is loaded: content starts directly, or nothing happens when there is no
            // content URI.
            if (contentVideoData.getMetadata(602) != null)
            {
              if ((Long)contentVideoData.getMetadata(602) > 0L)
              {
                restartAfter = true;
              }
            }

            // Content URI present: play the pre-roll (if any), then the content.  
            if (!(contentVideoData.getContentUri() == null))
            {
              // Clear resuming flag.
              resuming = false;

              // Set content type to content in meta data.
              contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                           400,
                                           "CONTENT");

              // Set ad flag to false since this is the main content.  
              contentVideoData.setAdFlag(Util.getInternalMethodKeyTag(),
                                         false);

              contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                          903,
                                          6);

              // See if it is possible to load the pre-roll ad.  If this fails, 
              // the engine can still continue operation.
              if ((restartAfter) || (configuration.getMetadata(600) == null))
              {
                // Set external download flag.  
                externalDownload = true;

                // Generate PLAYBACK-READY event.  
                Util.sendEventNotification(new UVPEvent(
                                                    playerId,
                                                    6,
                                                    2));

                // Start content playback.  
                resumeContent();
              }
              else
              {
                // See if ad load should be attempted.  If the linear
                // attribute is set and it is set to false then no ad load is attempted.
                boolean linear = true;

                // When configuration metadata 602 is present it decides whether an ad load is
                // attempted; when it is absent, ads are loaded.
                if (configuration.getMetadata(602) != null)
                {
                  linear = (Boolean)configuration.getMetadata(602);
                }

                List<VideoAd> videoAds = null;
                String adUri = null;
                VideoAd videoAd = null;

                // A non-negative metadata 607 value disables the ad load whatever metadata 602
                // says; for example 0 disables it, while -1 keeps the earlier decision.
                if ((configuration.getMetadata(607) != null) && 
                    ((Integer)configuration.getMetadata(607) > -1))
                {
                  linear = false;
                }

                if (linear)
                {
                  // loadAds catches its own exceptions and reports them as warnings, so a failed
                  // ad request ends in content playback whenever no pre-roll URL is found.
                  loadAds(playerId,
                          configuration,
                          contentVideoData,
                          true);

                  // Load preroll.
                  videoAds = contentVideoData.getAdList();

                  // The bitrate estimate has three sources in order: the stored
                  // UVP.currentBitrate_<playerId> value passed through getBandwidthFactor, then
                  // content metadata 401 as stored, then getBandwidthFactor(900000). The result is
                  // raised to at least getBandwidthFactor(900000).
                  if (videoAds != null)
                  {
                    long qualityLow = contentVideoData.getStartBitrate();
                    long qualityHigh = contentVideoData.getMaxBitrate();
                    long currentBitrate = Util.getBandwidthFactor(900000L);

                    // Apply ad bitrate override if needed.  
                    Object oCurrentBitrate = ObjectStore.getInstance().get(
                                                  Util.concatenate("UVP.currentBitrate_",
                                                                   playerId));

                    if (oCurrentBitrate != null)
                    {
                      currentBitrate = Util.getBandwidthFactor((Long)oCurrentBitrate);
                    }
                    else if (contentVideoData.getMetadata(401) != null)
                    {
                      currentBitrate = (Long)contentVideoData.getMetadata(401);
                    }

                    if (currentBitrate < Util.getBandwidthFactor(900000L))
                    {
                      currentBitrate = Util.getBandwidthFactor(900000L);
                    }

                    // The first ad whose start time is 0 becomes the pre-roll; the loop stops
                    // there, so later ads are not examined.
                    for (VideoAd videoAd1 : videoAds)
                    {
                      if (videoAd1.getStartTime() == 0)
                      {
                        adUri = selectAdUrl(videoAd1.getAdUrls(),
                                            currentBitrate,
                                            qualityLow,
                                            qualityHigh);

                        videoAd = videoAd1;

                        break;
                      }
                    }
                  }
                }

                // No pre-roll URL leads to the same direct-to-content path as having no ad URL
                // configured.
                if (adUri == null)
                {
                  // Set external download flag.  
                  externalDownload = true;

                  // Generate PLAYBACK-READY event.  
                  Util.sendEventNotification(new UVPEvent(
                                                         playerId,
                                                         6,
                                                         2));

                  // Start content playback.  
                  resumeContent();
                }
                else
                {
                  // Set ad flag to true since this load is for an ad.  
                  adVideoData = new VideoPlayer.VideoData(contentVideoData.getResourceId());

                  // The ad descriptor shares the content's resource id and cross-content values.
                  // It also carries the full ad list and the chosen pre-roll VideoAd, which
                  // getAdPodNumber and getSkippedAdPodNumber read later.
                  Util.propagateCrossContentValues(contentVideoData,
                                                   adVideoData);

                  adVideoData.setAdList(Util.getInternalMethodKeyTag(),
                                        videoAds);

                  adVideoData.setAdFlag(Util.getInternalMethodKeyTag(),
                                        true);

                  adVideoData.setContentExternalId(Util.getInternalMethodKeyTag(),
                                                   contentVideoData.getContentExternalId());

                  adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                          400,
                                          "AD");

                  // Populate video ad instance in video data for use later.
                  adVideoData.setVideoAd(Util.getInternalMethodKeyTag(),
                                          videoAd);

                  // Apply content url redirects if so configured.  
                  String contentUrl = adUri;
        
                  // The ad media URL goes through redirect following but, unlike the content URI,
                  // not through the proxy.
                  contentUrl = Util.followRedirects(playerId,
                                                    context,
                                                    contentUrl);
                  
                  adVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                                            contentUrl);

                  // Set ad type.  
                  adVideoData.setContentType(Util.getInternalMethodKeyTag(),
                                              Util.getContentType(adVideoData.getContentUri()));

                  // Transfer drm settings from the content.
                  VideoPlayer.VideoData.DRM drm = adVideoData.getDrm();

                  // The DRM type is inherited only when the ad's content type is 0, and any other
                  // ad content type gets DRM type 0. The URI, parameters and headers are copied in
                  // every case.
                  drm.setType(Util.getInternalMethodKeyTag(),
                              (adVideoData.getContentType() == 0 ?
                                  contentVideoData.getDrm().getType() : 0));

                  drm.setUri(Util.getInternalMethodKeyTag(),
                             contentVideoData.getDrm().getUri());

                  VideoPlayer.VideoData.DRM contentDrm = contentVideoData.getDrm();

                  for (String key : contentDrm.getDrmParameters().keySet())
                  {
                    drm.addDRMParameter(key,
                                        (String)contentDrm.getDrmParameters().get(key));
                  }

                  for (String key : contentDrm.getDrmHeaders().keySet())
                  {
                    drm.addDRMHeader(key,
                                     (String)contentDrm.getDrmHeaders().get(key));
                  }

                  // Ad count metadata 200 starts at 0 and metadata 202 is FALSE on this path,
                  // where an ad plays before content; the ad-only path below stores TRUE.
                  adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                          200,
                                          0);

                  adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                          202,
                                          Boolean.FALSE);

                  adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                          903,
                                          contentVideoData.getMetadata(903));

                  // See if playback is being resumed.  If so, bail out.  
                  if (resuming)
                  {
                    // Reached when content playback has already begun on another path; the
                    // prepared ad is then dropped without sending any event.
                    return;
                  }

                  if (UVPAPI.getInstance().isDebugMode())
                  {
                    LogManager.getInstance().debug(getTag(),
                                                   Util.concatenate("Ad Media URI: ",
                                                                    adVideoData.getContentUri()));
                  }

                  // Generate PLAYBACK-READY event.  
                  Util.sendEventNotification(new UVPEvent(
                                                      playerId,
                                                      6,
                                                      2));

                  // Transfer the selected ad bitrate (Kbps) as bps.
                  if ( getSelectedBitrate(vastProvider) > 0 )
                  {
                    // selectedBitrate is in Kbps, so 800 is stored as 800000 in metadata 401. When
                    // no rendition fit the estimate, selectedBitrate is 0 and the metadata is left
                    // unset.
                    adVideoData.setMetadata( Util.getInternalMethodKeyTag(),
                                             401,
                                             getSelectedBitrate(vastProvider) * 1000L );
                  }
                
                  // Start playing pre-roll ad.  
                  startPlaybackFor(vastProvider, playerId, adVideoData);
                }
              }
            }
            else if (!restartAfter &&
                     (configuration.getMetadata(600) != null))
            {
              // Ad-only path: there is no content URI, restart mode is off and an ad URL is
              // configured, so the ad plays without any content following it.
              adVideoData = new VideoPlayer.VideoData(contentVideoData.getResourceId());

              Util.propagateCrossContentValues(contentVideoData,
                                               adVideoData);

              adVideoData.setAdFlag(Util.getInternalMethodKeyTag(),
                                    true);

              adVideoData.setContentExternalId(Util.getInternalMethodKeyTag(),
                                               contentVideoData.getContentExternalId());

              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      400,
                                      "AD");

              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      200,
                                      0);

              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      202,
                                      Boolean.FALSE);

              // See if it is possible to load an ad.  If this fails, 
              // the engine can still continue operation
              loadAds(playerId,
                      configuration,
                      contentVideoData,
                      true);

              // Retrieve ad media list from media configuration.
              List<VideoAd> videoAds = contentVideoData.getAdList();

              // Same pre-roll selection as the path above: bitrate estimate, then the floor, then
              // the first ad starting at 0.
              String adUri = null;
              VideoAd videoAd = null;

              if (videoAds != null)
              {
                // Select ad media URL based on bandwidth settings.
                long qualityLow = contentVideoData.getStartBitrate();
                long qualityHigh = contentVideoData.getMaxBitrate();
                long currentBitrate = Util.getBandwidthFactor(900000L);

                // Apply ad bitrate override if needed.  
                Object oCurrentBitrate = ObjectStore.getInstance().get(
                                              Util.concatenate("UVP.currentBitrate_",
                                                               playerId));

                if (oCurrentBitrate != null)
                {
                  currentBitrate = Util.getBandwidthFactor((Long)oCurrentBitrate);
                }
                else if (contentVideoData.getMetadata(401) != null)
                {
                  currentBitrate = (Long)contentVideoData.getMetadata(401);
                }
                if (currentBitrate < Util.getBandwidthFactor(900000L))
                {
                  currentBitrate = Util.getBandwidthFactor(900000L);
                }

                for (VideoAd videoAd1 : videoAds)
                {
                  if (videoAd1.getStartTime() == 0)
                  {
                    adUri = selectAdUrl(videoAd1.getAdUrls(),
                                        currentBitrate,
                                        qualityLow,
                                        qualityHigh);

                    videoAd = videoAd1;

                    break;
                  }
                }
              }
             
              // Populate ad list in video data for use later.              
              adVideoData.setAdList(Util.getInternalMethodKeyTag(),
                                    videoAds);

              // Set ad flag to true since this load is for an ad.
              adVideoData.setAdFlag(Util.getInternalMethodKeyTag(),
                                    true);

              // Set content type to ad in meta data.
              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      400,
                                      "AD");

              // Populate video ad instance in video data for use later.
              adVideoData.setVideoAd(Util.getInternalMethodKeyTag(),
                                      videoAd);

              // Apply content url redirects if so configured.  
              String contentUrl = adUri;
              
              // The resulting URI is checked for null right below, and a null ends playback
              // instead of starting an ad.
              contentUrl = Util.followRedirects(playerId,
                                                context,
                                                contentUrl);
              
              adVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                                        contentUrl);

              // No ad media available: finish playback.  
              if (adVideoData.getContentUri() == null)
              {
                // Stop ads if applicable.  
                Util.clearCaptions(playerId);

                // Generate PLAYBACK-DONE event.  
                Util.sendEventNotification(new UVPEvent(
                              playerId,
                              10,
                              Util.getEventDoneSubType(playerId)));

                // Set engine done flag.  
                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_",
                                                               playerId),
                                              Boolean.TRUE);

                return;
              }

              // Set ad type.  
              adVideoData.setContentType(Util.getInternalMethodKeyTag(),
                                         Util.getContentType(adVideoData.getContentUri()));

              // Transfer drm type, uri and parameters
              VideoPlayer.VideoData.DRM drm = adVideoData.getDrm();

              // Unlike the pre-roll path, the DRM type is copied whatever the ad's content type,
              // and DRM headers are not copied.
              drm.setType(Util.getInternalMethodKeyTag(),
                          contentVideoData.getDrm().getType());

              drm.setUri(Util.getInternalMethodKeyTag(),
                        contentVideoData.getDrm().getUri());

              VideoPlayer.VideoData.DRM contentDrm = contentVideoData.getDrm();

              for (String key : contentDrm.getDrmParameters().keySet())
              {
                drm.addDRMParameter(key,
                                    (String)contentDrm.getDrmParameters().get(key));
              }

              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      200,
                                      0);

              // Metadata 202 is TRUE on the ad-only path, replacing the FALSE stored earlier in
              // this branch.
              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      202,
                                      Boolean.TRUE);

              adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                      903,
                                      contentVideoData.getMetadata(903));

              // Clearing the content descriptor makes resumeContent return without doing anything
              // and sends skipAd to its playback-done branch.
              contentVideoData = null;

              // See if playback is being resumed.  If so, bail out.  
              if (resuming)
              {
                return;
              }

              if (UVPAPI.getInstance().isDebugMode())
              {
                LogManager.getInstance().debug(getTag(),
                                               Util.concatenate("Ad Media URI: ",
                                                                adVideoData.getContentUri()));
              }

              // Generate PLAYBACK-READY event.  
              Util.sendEventNotification(new UVPEvent(
                                                  playerId,
                                                  6,
                                                  2));

              // Transfer the selected ad bitrate (Kbps) as bps.
              if (getSelectedBitrate(vastProvider) > 0)
              {
                adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                                        401,
                                        getSelectedBitrate(vastProvider) * 1000L);
              }

              // Start ad playback. 
              startPlaybackFor(vastProvider, playerId, adVideoData);
            }
          }
        } catch (Exception e) {
          // Failures with a nested InterruptedIOException are only logged, and only in debug mode.
          // Every other failure is reported to PlaybackManager as an exception with code 22.
          if (Util.isNestedException(e, InterruptedIOException.class))
          {
            if (UVPAPI.getInstance().isDebugMode())
            {
              // Interrupted loads are only logged.
              LogManager.getInstance().warn(getTag(),
                                            Util.concatenate("Interrupted Exception: ",
                                                             e.getMessage()));
            }
          } else {

            PlaybackManager.getInstance().setException(
                          playerId,
                          "Resource Provider Load Error",
                          e.getMessage(),
                          new PlaybackAssetAccessException(
                                          e.getMessage(),
                                          e),
                          22);

            if (UVPAPI.getInstance().isDebugMode())
            {
              LogManager.getInstance().error(getTag(),
                                             Util.concatenate("Exception (98): ",
                                                              e.getMessage()));
            }
          }
        } finally {
          // Runs on every exit from run, including the early returns, so the thread is
          // deregistered and loadThread is cleared each time.
          PlaybackManager.getInstance().removeCustomThread(playerId,
                                                           this);

          loadThread = null;
        }
      }
    },
    10,
    false,
    Util.concatenate("UVP.",
                     "vastLoadContent_",
                     playerId));
  }



  /**
   * Stops content resources (such as media downloads).
   *
   * @param  playerId          Player instance identifier
   * @return                   void
   */

  @Override
  public void stop(String playerId)
  {
    // Interrupt loading thread if needed.  
    CustomThread loadThread = this.loadThread;
    // The field is copied to a local first because the load thread can null it in its finally
    // block between the check and the interrupt. After the interrupt, stop unsubscribes, sends
    // AD-PROVIDER-STOP and sets paused; a later start subscribes the same event types again.
    if (loadThread != null) 
    {
      loadThread.interrupt();
    }

    // Remove the VAST Provider as a listener for this player's events.
    EventDistributor.getInstance().unSubscribe(playerId, this, subscribedEventTypes);

    // Generate AD-PROVIDER-STOP event.  
    Util.sendEventNotification(new UVPEvent(
                                        playerId,
                                        27,
                                        2));

    // Set pause flag.  
    paused = true;
  }



  /**
   * Starts content resources.
   *
   * @param  playerId          Player instance identifier
   * @return                   void
   */

  @Override
  public void start(String playerId)
  {
    // Attempt to clear pause flag.  
    paused = false;

    // Add the VAST Provider as a listener for this player's events.
    EventDistributor.getInstance().subscribe(playerId, this, subscribedEventTypes);
  }



  /**
   * Pauses execution (used internally by player).
   *
   * @return                   void
   */

  @Override
  public void pause()
  {
    // The flag matters to startPlayback only before it has passed its wait loop. The
    // AD-PROVIDER-PAUSE event is sent while this object's monitor is held.
    synchronized(this)
    {
      // Set pause flag.  
      paused = true;

      // Generate AD-PROVIDER-PAUSE event.  
      Util.sendEventNotification(new UVPEvent(
                                          playerId,
                                          27,
                                          4));
    }
  }



  /**
   * Resumes execution (used internally by player).
   *
   * @return                   void
   */

  @Override
  public void resume()
  {
    // No notify is issued, so a startPlayback blocked in its wait loop sees the cleared flag at
    // its next one-second timeout. For example, a resume 300 ms into a wait lets the player start
    // about 700 ms later.
    synchronized(this)
    {
      // Set auto-play flag.  
      autoPlay = true;

      // Clear pause flag.
      paused = false;

      // Generate AD-PROVIDER-RESUME event.  
      Util.sendEventNotification(new UVPEvent(
                                         playerId,
                                         27,
                                         3));
    }
  }



  /**
   * Returns pause state.
   *
   * @return                   boolean
   */

  @Override
  public boolean isPaused()
  {
    return paused;
  }



  /**
   * Returns SSAI state.
   *
   * @return                   boolean
   */

  @Override
  public boolean isSSAI()
  {
    return false;
  }



  /**
   * Returns ad snapshot state.
   *
   * @return                   boolean
   */

  @Override
  public boolean isInAdSnap()
  {
    return false;
  }



  /**
   * Returns ad playback state.
   *
   * @return                   boolean
   */

  @Override
  public boolean isInAd()
  {
    return inAd;
  }



  /**
   * Returns ad pod playback state.
   *
   * @return                   boolean
   */

  @Override
  public boolean isInAdPod()
  {
    return inAdPod;
  }



  /**
   * Disables post-roll (not used by this provider).
   *
   * @return                         void 
   */

  @Override
  public void disableAdPostroll()
  {
  }



  /**
   * Performs an ad media seek operation.
   *
   * @param   position        Media position (in milliseconds)
   * @param   programCueing   Set to space shift seek (if used)
   *
   * @return                  Position (in milliseconds)
   */

  @Override
  public long seekTo(long position, boolean programCueing)
  {
    // No seek is performed; the requested position is returned unchanged, so 15000 in gives 15000
    // out.
    return position;
  }



  /**
   * Sets ad mode.
   *
   * @param   inAd            Ad mode flag
   * @return                  void
   */

  @Override
  public void setInAd(boolean inAd)
  {
    this.inAd = inAd;
  }



  /**
   * Sets ad pod mode.
   *
   * @param   inAdPod         Ad pod mode flag
   * @return                  void
   */

  @Override
  public void setInAdPod(boolean inAdPod)
  {
    this.inAdPod = inAdPod;
  }



  /**
   * Skips current ad.
   *
   * @return                  Ad skip status (true == skipped) 
   */

  @Override
  public boolean skipAd()
  {
    boolean adSkipped = false;

    // Once content resumption has begun, skipping is refused: the method returns false without
    // contacting the API.
    if (!resuming)
    { 
      try {
        VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(playerId);

        // Only a current ad marked skippable is skipped. loadAds may have adjusted that flag from
        // configuration metadata 612 and from the global UVP.allAdsSkippable entry.
        if ((videoAd != null) && videoAd.isSkippable())
        {
          // Ad playback is stopped with false, and the player is destroyed after the ad durations
          // are reset; onEvent uses the same stop-and-destroy pair when an ad completes.
          UVPAPI.getInstance().stop(playerId,
                                    false);


          List<VideoAd> videoAdList = UVPAPI.getInstance().getAds(playerId);
          VideoAdTracking videoAdTracking = null;

          if (videoAdList != null)
          {
            // Each ad reported by the API has its duration set to -1 before the player is
            // destroyed.
            for (VideoAd videoAd1 : videoAdList)
            {
              videoAd1.setDuration(Util.getInternalMethodKeyTag(),
                                   (long)-1);
            }
          }

          Util.destroy(playerId,
                       false);

          videoAdTracking = videoAd.getTracking();

          // Tracking URLs stored under key 11 are sent again as type 5 events, one per URL.
          // onEvent, which subscribes to type 5, turns each one into a tracking ping as long as
          // adCompleted is still false.
          if (videoAdTracking.getUrls(11) != null)
          {
            for (final String url : videoAdTracking.getUrls(11))
            {
              UVPEvent event = new UVPEvent(playerId,
                                            5);

              event.setData(Util.getInternalMethodKeyTag(),
                            () -> trackingUrlValue(url));

              Util.sendEventNotification(event);
            }
          }

          // Generate engine AD-COMPLETE event.  
          Util.sendEventNotification(new UVPEvent(playerId,
                                                  1,
                                                  2));

          // The ad count is incremented before the pod-number event is sent; that event's data
          // lambda reads the pod of adVideoData's VideoAd when it is evaluated.
          Util.incrementAdCount(playerId);

          UVPEvent podEvent = new UVPEvent(playerId,
                                           28,
                                           19);

          podEvent.setData(Util.getInternalMethodKeyTag(),
                           () -> getSkippedAdPodNumber());

          Util.sendEventNotification(podEvent);

          // Generate engine AD-POD-STOP event.  
          Util.sendEventNotification(new UVPEvent(playerId,
                                                  28,
                                                  2));

          // From here on onEvent ignores every event for this provider, including the AD-COMPLETE
          // just sent if it is delivered later.
          adCompleted = true;

          // Clear ad flags to allow the content to begin.
          inAd = false;
          inAdPod = false;

          // With content pending, resumeContent starts it. In the ad-only path contentVideoData is
          // null, so playback is declared done instead.
          if (contentVideoData != null)
          {
            resumeContent();
          }
          else
          {
            // Stop ads if applicable.  
            Util.clearCaptions(playerId);

            // Generate PLAYBACK-DONE event.  
            Util.sendEventNotification(new UVPEvent(
                          playerId,
                          10,
                          Util.getEventDoneSubType(playerId)));

            // Set engine done flag.  
            ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_",
                                                           playerId),
                                          Boolean.TRUE);
          }

          adSkipped = true;
        }
      } catch (Exception e) {

        // Any failure during the skip is reported as exception code 28, and the method then
        // returns false.
        PlaybackManager.getInstance().setException(
                              playerId,
                              "Playback Error",
                              e.getMessage(),
                              new PlaybackAssetAccessException(
                                              "Playback Error",
                                              e),
                              28);

        if (UVPAPI.getInstance().isDebugMode())
        {
          LogManager.getInstance().error(logTag,
                                         Util.concatenate("Exception (101): ",
                                                          e.getMessage()));
        }
      }
    }

    return adSkipped;
  }



  /**
   * Replaces current overlay instance with the new instance specified.
   *
   * @param   overlays           View instance to associate with ad overlays
   * @return                     void
   */

  @Override
  public void replaceOverlays(View overlays)
  {
  }



  /**
   * Adjusts ad media bitrate if needed.
   *
   * @return                     void
   */

  @Override
  public void adjustBitrate()
  {
  }



  /**
   * Skips the next ad pod.
   *
   * @return                     void
   */

  @Override
  public void skipNextAdPod()
  {
  }



  /**
   * Replaces existing ad targeting parameters.
   *
   * @return                     void
   */

  @Override
  public void replaceAdTagParameters(Map<String,String> adTagParameters)
  {
  }



  /**
   * Handles ad completion, tracking and error events 
   * and performs proper processing based on state.
   *
   * @return                     void
   */

  @Override
  public void onEvent(UVPEvent event)
  {
    // Events for other players are ignored, and once adCompleted is set every event is ignored.
    if (event.getPlayerId().equals(playerId) && !adCompleted)
    {
      switch (event.getType())
      {
        // Only subtype 2 of type 1 is acted on, and only while resuming is false, so content is
        // never started twice from here.
        case 1:
        {
          // Ad complete: move on to the content.
          if ( event.getSubType() == 2 && ! resuming)
          {
            try {
              // The player is stopped and destroyed only if it is still playing. A failure is
              // reported as code 29, and content is resumed anyway.
              if (UVPAPI.getInstance().isPlaying(playerId))
              {
                UVPAPI.getInstance().stop(playerId, false);
                Util.destroy(playerId, false);
              }
            } catch (Exception e) {

              PlaybackManager.getInstance().setException(
                                  playerId,
                                  "Playback Error",
                                  e.getMessage(),
                                  new PlaybackAssetAccessException(
                                                  "Playback Error",
                                                  e),
                                  29);

              if (UVPAPI.getInstance().isDebugMode())
              {
                LogManager.getInstance().error(logTag,
                               Util.concatenate("Exception (99): ",
                                                e.getMessage()));
              }
            }

            resumeContent();
          }
          break;
        }
        case 5:
        {
          // The event data holds the tracking URL, as supplied by skipAd through trackingUrlValue;
          // a null value sends no ping.
          String trackingUrl = (String)event.getData().value();

          if (trackingUrl != null)
          {
            UVPUtil.sendPing(playerId, true, false, null, trackingUrl);
            if (UVPAPI.getInstance().isDebugMode())
            {
              LogManager.getInstance().debug(logTag,
                                             Util.concatenate("Tracking Ping: ", trackingUrl));
            }
          }

          break;
        }
        case 9:
        {
          // Reload live streams after an error once content has started.
          if (contentStarted && (event.getError().getErrorClass() == 100))
          {
            // Only live content is reloaded, and only when a network connection exists. The same
            // VideoData is restarted through startPlayback, which can block again if paused is
            // set.
            VideoPlayer.VideoData videoData = Util.getVideoData(playerId);

            if ((videoData != null) && videoData.getLiveFlag())
            {
              // check network connections
              if (Util.hasNetworkConnection(playerId))
              {
                try {
                  startPlayback(playerId, videoData);

                  // The auto-reload count rises only after startPlayback has returned.
                  Util.incrementAutoReloadCount(playerId);
                } catch (Exception e) {
                  // A reload failure is recorded as a warning with code 30 rather than as an
                  // exception.
                  PlaybackManager.getInstance().setWarning(playerId,
                                 "Playback Error",
                                 e.getMessage(),
                                 new PlaybackAssetAccessException(
                                       e.getMessage(),
                                       e),
                                 30);

                  if (UVPAPI.getInstance().isDebugMode())
                  {
                    LogManager.getInstance().error(logTag,
                                   Util.concatenate("Exception (150): Reloading Live Stream -> ",
                                                    e.getMessage()));
                  }
                }
              }
            }
          }
          break;
        }
      }
    }
  }



  //CONTENT LOADING HELPERS

  /**
   * Loads the ads from the configured ad URL into the video data ad list.
   *
   * @param  playerId               Player instance identifier
   * @param  resourceConfiguration  Resource configuration
   * @param  videoData              Video data receiving the ad list
   * @param  firstAdOnly            Load first ad only if true
   * @return                        void
   */

  public final void loadAds(String                 playerId,
                            ResourceConfiguration  resourceConfiguration,
                            VideoPlayer.VideoData  videoData,
                            boolean                firstAdOnly)
  {
    // Number of ad breaks that produced an ad list. In both document modes it is stored as
    // metadata 200 on videoData.
    int adBreakCount = 0;

    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                          903,
                          6);

    try {
      // Redirect depth passed to Util.getVastAds: 3 by default, or the per-player
      // UVP.maxRedirects_<playerId> override.
      int maxAdRedirects = 3;
      Object oMaxAdRedirects = ObjectStore.getInstance().get(Util.concatenate(
                                                                   "UVP.maxRedirects_",
                                                                   playerId));

      if (oMaxAdRedirects != null)
      {
        maxAdRedirects = (Integer)oMaxAdRedirects;
      }

      // Collects the parsed ads. It becomes videoData's ad list even when empty, for example when
      // no ad URL is configured or no context exists.
      List<VideoAd> videoAds = new ArrayList<VideoAd>();

      String adUrl = (String)resourceConfiguration.getMetadata(600);
      // Without an ad URL in metadata 600 the list stays empty, and only the ads event and the
      // empty list are produced.
      if (adUrl != null)
      {
        // Get context reference  (library needs one for operations).

        Context context = Util.getContext(playerId);
        if (context != null)
        {
          // Append ? to URL (if required). 
          if (!adUrl.contains("?"))
          {
            // Makes sure a query separator exists before macro substitution: a URL without ? gains
            // a trailing ?, and one that already has parameters is left as it is.
            adUrl = Util.concatenate(adUrl, "?");
          }

          // Retrieve user defined ad tag parameters if they exist.
          Map<String,String> adTagParams = Util.getAdTagParameters(playerId,
                                                                   resourceConfiguration);

          // Apply custom macros to the ad URL.  
          adUrl = UrlSubstition.applySubstitutions(adUrl,
                                                    UVPAPI.getInstance().getApplicationData(),
                                                    UVPAPI.getInstance().getSessionData(),
                                                    videoData,
                                                    CUSTOM_ADSERVER_DATA_PREFIX,
                                                    resourceConfiguration,
                                                    adTagParams);

          if (UVPAPI.getInstance().isDebugMode())
          {
            LogManager.getInstance().debug(logTag,
                                           Util.concatenate("Ad URL: ",
                                                            adUrl));
          }

          // The ad request carries fixed Origin, Referer, Accept-Language and X-Requested-With
          // headers.
          Map<String, String> requestProperties = new HashMap<String, String>();

          requestProperties.put("Origin", "https://imasdk.googleapis.com");
          requestProperties.put("Referer", "https://imasdk.googleapis.com/native/sdkloader/native_sdk_v3.html?sdk_version=a.3.21.0&hl=en&wvr=2&app=com.galsavio.android.uvp.app");
          requestProperties.put("Accept-Language", "en-US,en;q=0.8");
          requestProperties.put("X-Requested-With", Constants.VAST_RP_REQUESTED_WITH_TAG);

          String content = Util.loadContentFromUrl(playerId,
                                                   context,
                                                   adUrl,
                                                   requestProperties);

          if (UVPAPI.getInstance().isDebugMode())
          {
            LogManager.getInstance().debug(logTag,
                                           Util.concatenate("Ad Response: Length=",
                                                            content.length()));
          }

          // Reuse the cached XML parser if present.  
          Object oXmlParser = ObjectStore.getInstance().get(Util.concatenate(
                                                                  "UVP.xmlParser_",
                                                                  playerId));

          DocumentBuilder documentBuilder = null;
          ByteArrayInputStream byteInputStream = null;

          // A DocumentBuilder is created once per player and cached under
          // UVP.xmlParser_<playerId>, so later loads for the same player reuse it.
          if (oXmlParser == null)
          {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

            // Do not resolve external entities in ad server responses.
            try {
              // Turning off external general and parameter entities stops the parser from loading
              // external resources named in the response. A parser that rejects either feature is
              // still used, with its defaults.
              documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
              // Feature not supported by this parser.
            }

            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            ObjectStore.getInstance().put(Util.concatenate("UVP.xmlParser_",
                                                               playerId),
                                            documentBuilder);
          }
          else
          {
            documentBuilder = (DocumentBuilder)oXmlParser;
          }

          // The response text is turned into bytes with the platform default charset before
          // parsing.
          byteInputStream = new ByteArrayInputStream(content.getBytes());

          Document document = documentBuilder.parse(byteInputStream);

          // 0 = VMAP document, 1 = VAST document.
          int vastMode = -1;

          // A document with any vmap:AdBreak element is treated as VMAP, otherwise one with a VAST
          // element as VAST. With neither, vastMode stays -1, no ads are added and metadata 200 is
          // not written here.
          NodeList vmapList = document.getElementsByTagName("vmap:AdBreak");

          if (vmapList.getLength() > 0)
          {
            vastMode = 0;
          }
          else
          {
            vmapList = document.getElementsByTagName("VAST");

            if (vmapList.getLength() > 0)
            {
              vastMode = 1;
            }
          }

          if (vastMode == 0)
          {
            adBreakCount = 0;

            // adCount numbers ads across all breaks, while adPosition restarts at 0 for each ad
            // tag. For example, two ads from the first tag get numbers 0 and 1 and pod positions 0
            // and 1.
            int adCount = 0;

            for (int i = 0;i < vmapList.getLength();i++)
            {
              Node vmapNode = vmapList.item(i);

              if (vmapNode.getNodeType() == Node.ELEMENT_NODE)
              {
                if (vmapNode.getNodeName().equals("vmap:AdBreak"))
                {
                  Element vmapElement = (Element) vmapNode;

                  // A break is read only when firstAdOnly is true and its breakId equals preroll,
                  // ignoring case, so with firstAdOnly false no VMAP break contributes ads.
                  if ((vmapElement.getAttribute("breakId").toLowerCase().equals("preroll")) &&
                      firstAdOnly)
                  {
                    String offset = vmapElement.getAttribute("timeOffset");

                    // VMAP keywords become offset strings for getVastAds: start becomes
                    // 00:00:00.000 and end becomes 99:99:99.999, while any other timeOffset is
                    // passed through unchanged.
                    if (offset.equals("start"))
                    {
                      offset = "00:00:00.000";
                    }
                    else if (offset.equals("end"))
                    {
                      offset = "99:99:99.999";
                    }

                    NodeList vmapSourceList = vmapElement.getChildNodes();

                    for (int i1 = 0;i1 < vmapSourceList.getLength();i1++)
                    {
                      Node vmapSourceNode = vmapSourceList.item(i1);

                      if (vmapSourceNode.getNodeType() == Node.ELEMENT_NODE)
                      {
                        if (vmapSourceNode.getNodeName().equals("vmap:AdSource"))
                        {
                          Element vmapSourceElement = (Element) vmapSourceNode;

                          String followRedirects = vmapSourceElement.getAttribute("followRedirects");
                          if (followRedirects != null)
                          {
                            // A followRedirects attribute that decodeTrueFalse reads as false
                            // nulls the variable, which limits getVastAds to 1 redirect instead of
                            // maxAdRedirects.
                            if (!Util.decodeTrueFalse(followRedirects))
                            {
                              followRedirects = null;
                            }
                          }

                          NodeList vmapAdTagList = vmapSourceElement.getChildNodes();

                          for (int i2 = 0;i2 < vmapAdTagList.getLength();i2++)
                          {
                            Node vmapAdTagNode = vmapAdTagList.item(i2);

                            if (vmapAdTagNode.getNodeType() == Node.ELEMENT_NODE)
                            {
                              if (vmapAdTagNode.getNodeName().equals("vmap:AdTagURI"))
                              {
                                Element vmapAdTagElement = (Element) vmapAdTagNode;

                                String templateType = vmapAdTagElement.getAttribute("templateType");

                                // Only ad tags whose templateType starts with vast, ignoring case,
                                // are fetched, and the tag URL is the value of the element's first
                                // child node.
                                if ((templateType != null) &&
                                                            templateType.toLowerCase().startsWith("vast"))
                                {
                                  NodeList vastAdTagList = vmapAdTagElement.getChildNodes();
                                  if (vastAdTagList.getLength() > 0)
                                  {
                                    Node vastAdTagNode = vastAdTagList.item(0);

                                    // Each matching ad tag is fetched and parsed by
                                    // Util.getVastAds with the current break count as index and
                                    // the converted offset.
                                    List<VideoAd> videoAdsBreak = Util.getVastAds(
                                                                          playerId,
                                                                          context,
                                                                          adBreakCount,
                                                                          offset,
                                                                          vastAdTagNode.getNodeValue(),
                                                                          followRedirects == null ? 1 : maxAdRedirects,
                                                                          firstAdOnly);

                                    int adPosition = 0;

                                    if (videoAdsBreak != null)
                                    {
                                      for (VideoAd videoAd : videoAdsBreak)
                                      {
                                        videoAd.setNumber(Util.getInternalMethodKeyTag(),
                                                          adCount++);

                                        videoAd.setPodPos(Util.getInternalMethodKeyTag(),
                                                          adPosition++);

                                        videoAds.add(videoAd);
                                      }

                                      // The break counter rises whenever getVastAds returns a
                                      // list, even an empty one.
                                      adBreakCount++;
                                    }
                                  }
                                }
                              }
                            }

                            // These checks, repeated at each loop level, end the walk as soon as
                            // any ad has been collected when only the first ad is wanted.
                            if (firstAdOnly)
                            {
                              if (videoAds.size() > 0)
                              {
                                break;
                              }
                            }
                          }
                        }
                      }

                      if (firstAdOnly)
                      {
                        if (videoAds.size() > 0)
                        {
                          break;
                        }
                      }
                    }
                  }
                }
              }

              if (firstAdOnly)
              {
                if (videoAds.size() > 0)
                {
                  break;
                }
              }
            }

            videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                  200,
                                  adBreakCount);
          }
          else if (vastMode == 1)
          {
            // In VAST mode the parsed document only decides the mode. The substituted ad URL
            // itself is passed to getVastAds as a single break at offset 00:00:00.000.
            List<VideoAd> videoAdsSingle = Util.getVastAds(playerId,
                                                           context,
                                                           0,
                                                           "00:00:00.000",
                                                           adUrl,
                                                           maxAdRedirects,
                                                           firstAdOnly);
            adBreakCount = 0;

            if (videoAdsSingle != null)
            {
              int adPosition = 0;
              int adCount = 0;

              for (VideoAd videoAd : videoAdsSingle)
              {
                // Set ad number.
                videoAd.setNumber(Util.getInternalMethodKeyTag(),
                                  adCount++);

                // Set ad position.
                videoAd.setPodPos(Util.getInternalMethodKeyTag(),
                                  adPosition++);

                videoAds.add(videoAd);
              }

              // One break is counted whenever getVastAds returns a list; a null result leaves the
              // count at 0.
              adBreakCount = 1;
            }

            videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                  200,
                                  adBreakCount);
          }

          Util.closeInputStream(byteInputStream);
        }

        // Overwrite skippable flag if needed.  
        Object oResourceConfigSkippable = resourceConfiguration.getMetadata(612);

        // When metadata 612 is present, an ad stays skippable only if both its own flag and the
        // configured flag are true, and a true UVP.allAdsSkippable entry then forces it on. The
        // skip offset becomes 5000 for skippable ads and the ad's duration otherwise; for example,
        // a 30000 ms ad with the configured flag false gets 30000.
        if (oResourceConfigSkippable != null)
        {
          boolean skippable = (boolean)oResourceConfigSkippable;

          for (VideoAd videoAd : videoAds)
          {
            videoAd.setSkippable(Util.getInternalMethodKeyTag(),
                                 videoAd.isSkippable() && skippable);

            Object oAllAdsSkippable = ObjectStore.getInstance().get("UVP.allAdsSkippable");

            if (oAllAdsSkippable != null)
            {
              if ((boolean)oAllAdsSkippable)
              {
                videoAd.setSkippable(Util.getInternalMethodKeyTag(),
                                     true);
              }
            }

            videoAd.setSkipOffset(Util.getInternalMethodKeyTag(),
                                  videoAd.isSkippable() ? 5000 : (int)videoAd.getDuration());
          }
        }
      }

      // Type 1 subtype 38 tells listeners whether any ads were found; its data lambda evaluates
      // hasAds on the collected list.
      UVPEvent event = new UVPEvent(playerId,
                                    1,
                                    38);

      event.setData(Util.getInternalMethodKeyTag(),
                    () -> hasAds(videoAds));

      Util.sendEventNotification(event);

      // Populate ad list in video data for later use.
      videoData.setAdList(Util.getInternalMethodKeyTag(),
                          videoAds);
    } catch (Exception e) {
      // Ad failures are only warnings with code 24, so the calling load carries on and plays
      // content when no pre-roll URL results.
      PlaybackManager.getInstance().setWarning(playerId,
                                     "Ad Error",
                                     e.getMessage(),
                                     new PlaybackAssetAccessException(
                                                   e.getMessage(),
                                                   e),
                                     24);

      if (UVPAPI.getInstance().isDebugMode())
      {
        LogManager.getInstance().error(logTag,
                                       Util.concatenate("Exception (97): ",
                                                        e.getMessage()));
      }
    }
  }



  /**
   * Selects ad media URL based on configured thresholds.
   *
   * @param   adUrls          Ad URL map (key=bitrate (Kbps), value=url)
   * @param   qualityCurrent  Current quality threshold setting
   * @param   qualityLow      Low quality threshold setting
   * @param   qualityHigh     High quality threshold setting
   * @return                  Ad url
   */

  public final String selectAdUrl(Map<Integer,String>  adUrls,
                                  long                 qualityCurrent,
                                  long                 qualityLow,
                                  long                 qualityHigh)
  {
    String adUrl = null;

    // Keys are bitrates in Kbps. Sorting them ascending makes the loop below end on the highest
    // key that fits.
    List<Integer> adUrlKeys = new ArrayList<Integer>(adUrls.keySet());

    // Sort ad URL keys.
    Collections.sort(adUrlKeys);

    // Default to the lowest bitrate URL.
    if (adUrlKeys.size() > 0)
    {
      // When no key fits, the lowest-bitrate URL is returned; an empty map gives null.
      adUrl = adUrls.get(adUrlKeys.get(0));
    }

    // Apply user defined ABR ladder limits.
    if ((qualityCurrent > qualityHigh) && (qualityHigh > 0L))
    {
      // Positive limits clamp the estimate, and a limit of 0 is ignored. For example, an estimate
      // of 5000000 with a high limit of 2000000 becomes 2000000.
      qualityCurrent = qualityHigh;
    }
    else if ((qualityCurrent < qualityLow) && (qualityLow > 0L))
    {
      qualityCurrent = qualityLow;
    }

    // The ceiling defaults to 3000000 bps and can be overridden per player, keyed by this
    // provider's playerId field, through UVP.maxClientSideAdBitrate_<playerId>. The stored value
    // is unboxed as a Long, and 0 or less disables the ceiling.
    long adBitrateMax = 3000000L;

    // Check for ad bitrate override in object store.
    Object oAdBitrateMax = ObjectStore.getInstance().get(Util.concatenate(
                                "UVP.maxClientSideAdBitrate_",
                                playerId));

    if (oAdBitrateMax != null) 
    {
      adBitrateMax = (long)oAdBitrateMax;
    }

    // Apply ceiling.
    if ((adBitrateMax > 0L) && (qualityCurrent > adBitrateMax))
    {
      qualityCurrent = adBitrateMax;
    }

    // Iterate through keys and return best match based on quality
    // (key value is bitrate in kilobits/second, quality is in bits/second).
    selectedBitrate = 0;

    // Example: keys 400, 800 and 1500 with an estimate of 1000000 bps select 800, because 800000
    // fits and 1500000 does not, and selectedBitrate becomes 800. At 300000 bps no key fits, the
    // 400 URL stays selected and selectedBitrate stays 0.
    for (Integer adUrlKey : adUrlKeys)
    {
      if ((adUrlKey * 1000) <= qualityCurrent)
      {
        adUrl = adUrls.get(adUrlKey);
        selectedBitrate = adUrlKey;
      }
    }

    // Log selected ad bitrate
    if (UVPAPI.getInstance().isDebugMode())
    {
      LogManager.getInstance().debug(logTag,
                                     Util.concatenate("Ad Bitrate Requested: ", selectedBitrate, " Kbps"));
    }

    return adUrl;
  }



  //PLAYBACK LOADING HELPERS

  /**
   * Starts playback in the video player based on the video data provided.
   *
   * @param  playerId   Player instance identifier
   * @param  videoData  Video data instance
   * @return            void
   */

  public final void startPlayback(String                  playerId,
                                  VideoPlayer.VideoData  videoData)
  {
    try {
      // Set pause flag based on auto-play setting.  
      paused = !autoPlay;

      videoData.setAutoPlay(Util.getInternalMethodKeyTag(),
                            autoPlay);

      // Notify that playback waits for auto-play.  
      if (!autoPlay)
      {
        // Type 29 subtype 4 is sent only when playback has to wait for auto-play.
        Util.sendEventNotification(new UVPEvent(
                                          playerId,
                                          29,
                                          4));
      }

      // Polls once per second, releasing this object's monitor while waiting, until paused is
      // cleared.
      synchronized(this)
      {
        // The loop ends once resume or start clears paused. An interrupt during wait throws
        // InterruptedException, which the outer catch reports as exception code 26.
        while (paused)
        {
          wait(1000L);

          if (UVPAPI.getInstance().isDebugMode())
          {
            LogManager.getInstance().debug(logTag,
                                           "Waiting for Auto-Play");
          }
        }
      }

      // Check ad pod status in video data object.  
      inAd = videoData.getAdFlag();
      // inAdPod starts equal to the ad flag and is set true below if an ad is due.
      inAdPod = inAd;

      // See if we are in the middle of an existing ad pod.  
      List<VideoAd> videoAdList = videoData.getAdList();

      if (videoAdList != null)
      {
        // Retrieve media tracking time from metadata.
        long mediaTrackingTime = 0;

        if (videoData.getMetadata(602) != null)
        {
          mediaTrackingTime = (long)videoData.getMetadata(602);
        }

        mediaTrackingTime = mediaTrackingTime < 0 ? 0 : mediaTrackingTime;

        for (VideoAd videoAd : videoAdList)
        {            
          // An ad is due when it has not played and the tracking time is no more than 500 ms
          // before its start. For example, tracking time 9600 triggers an ad starting at 10000
          // because 9600 >= 9500, and only the first due ad is marked played and announced.
          if ( (mediaTrackingTime >= (videoAd.getStartTime() - 500)) && !videoAd.isPlayed())
          {
            videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);

            // Type 1 subtype 15 carries the whole ad list through adListValue and is followed by
            // the AD-POD-START event.
            UVPEvent event = new UVPEvent(playerId,
                                          1,
                                          15);

            event.setData(Util.getInternalMethodKeyTag(),
                          () -> adListValue(videoAdList));

            Util.sendEventNotification(event);
            
            // Generate engine AD-POD-START event.  
            Util.sendEventNotification(new UVPEvent(playerId,
                                                    28,
                                                    1));

            inAdPod = true;
         
            break;
          }
        }
      }
      
      videoData.setAutoPlay(Util.getInternalMethodKeyTag(),
                            autoPlay);

      // A VideoData without a URI is completed at once instead of started. For an ad the full
      // completion sequence runs and adCompleted makes onEvent ignore later events; for content,
      // type 2 subtype 2 is sent and the UVP.contentStart_<playerId> entry is removed.
      if (videoData.getContentUri() == null)
      {
        if (videoData.getAdFlag())
        {
          // Generate engine AD-COMPLETE event.  
          Util.sendEventNotification(new UVPEvent(playerId,
                                                  1,
                                                  2));

          Util.incrementAdCount(playerId);

          UVPEvent podEvent = new UVPEvent(playerId,
                                           28,
                                           19);

          podEvent.setData(Util.getInternalMethodKeyTag(),
                           () -> getAdPodNumber());

          Util.sendEventNotification(podEvent);

          // Generate engine AD-POD-STOP event.  
          Util.sendEventNotification(new UVPEvent(
                                              playerId,
                                              28,
                                              2));

          adCompleted = true;
 
          inAdPod = false;
        }
        else
        {
          // Generate completion event.  
          Util.sendEventNotification(new UVPEvent(
                          playerId,
                          2,
                          2));

          ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_",
                                                              playerId));

        }

        return;
      }

      // A UVP.loadTime_<playerId> entry, when present, is a start timestamp in milliseconds, used
      // only for a debug log of the elapsed load time.
      Object oLoadTime = ObjectStore.getInstance().get(Util.concatenate(
                                                       "UVP.loadTime_",
                                                       playerId));

      if (oLoadTime != null)
      {
        long mStartTime = (long)oLoadTime;

        if (UVPAPI.getInstance().isDebugMode())
        {
          LogManager.getInstance().debug(logTag,
                                         Util.concatenate("Processing Time (Provider Load): ",
                                                          (System.currentTimeMillis() - mStartTime),
                                                          " mSecs"));
        }
      }

      // The external-download branch needs offline mode, non-live media and the externalDownload
      // flag; in every other case the player is started normally.
      if (offline &&
          !videoData.getLiveFlag() &&
          externalDownload)
      {
        // Without an external downloader for this player, exception code 25 is raised and nothing
        // is played.
        if (Util.isExternalDownloader(playerId))
        {
          // Generate EXTERNAL-DOWNLOAD event.  
          UVPEvent event = new UVPEvent(playerId,
                                        32,
                                        8);

          event.setData(Util.getInternalMethodKeyTag(),
                        () -> toExternalDownloaderData(videoData));

          Util.sendEventNotification(event);

          // Generate PLAYBACK-DONE event.  
          Util.sendEventNotification(new UVPEvent(
                            playerId,
                            10,
                            Util.getEventDoneSubType(playerId)));
        }
        else
        {
          PlaybackManager.getInstance().setException(playerId,
                                                     "Not Supported",
                                                     "External Downloader Not Defined",
                                                     new PlaybackAssetAccessException(
                                                                         "Not Supported", null),
                                                     25);
        }
      }
      else
      {
        // The VideoData handed to the player already carries the autoPlay value and any ad pod
        // state set above.
        UVPAPI.getInstance().startPlayer(playerId,
                                         videoData);
      }
    } catch (Exception e) {
      // Any failure, an interrupted wait included, is reported as exception code 26, and callers
      // do not see it.
      PlaybackManager.getInstance().setException(
                                     playerId,
                                     "Playback Error",
                                     e.getMessage(),
                                     e,
                                     26);
    }
  }



  /**
   * Resumes content playback (such as after a pre-roll).
   * 
   * @return                     void
   */
  
  public final void resumeContent()
  {
    // See if playback is being resumed.  If so, bail out.  
    if (resuming)
    {
      return;
    }

    // Resume content playback.  
    if (contentVideoData != null)
    {
      // resuming is set before starting and is not cleared in this method, so later calls from
      // onEvent or skipAd return at the check above.
      try {
        // Set resuming flag.
        resuming = true;

        if (UVPAPI.getInstance().isDebugMode())
        {
          LogManager.getInstance().debug(logTag,
                                         Util.concatenate("Resume Content: ", contentVideoData.getContentUri()));
        }

        // startPlayback can block while paused and reports its own failures, so contentStarted
        // becomes true once it returns, whether or not the player started. The live reload in
        // onEvent depends on this flag.
        startPlayback(playerId, contentVideoData);
        // Set content started flag.
        contentStarted = true;
      } catch (Exception e) {
        PlaybackManager.getInstance().setException(
                                   playerId,
                                   "Playback Error",
                                   e.getMessage(),
                                   new PlaybackAssetAccessException(
                                                 "Playback Error",
                                                 e),
                                   27);

        if (UVPAPI.getInstance().isDebugMode())
        {
          LogManager.getInstance().error(logTag,
                                         Util.concatenate("Exception (100): ",
                                                          e.getMessage()));
        }
      }
    } 
  }



  private Integer getAdPodNumber()
  {
    // Reads the pod of the VideoAd stored in adVideoData; the pod-number event data evaluates it
    // lazily.
    return adVideoData.getVideoAd().getPod();
  }



  private Integer getSkippedAdPodNumber()
  {
    // Same lookup, used for the pod event that skipAd sends.
    return adVideoData.getVideoAd().getPod();
  }



  //CALLBACKS

  public static List adListValue(List list)
  {
    // Identity helper used as an event data supplier; it returns the list captured when the event
    // was built.
    return list;
  }

  public static Boolean hasAds(List list)
  {
    // True when at least one ad was collected; an empty list gives false.
    return list.size() > 0;
  }

  public static ExternalDownloaderVideoData toExternalDownloaderData(VideoPlayer.VideoData data)
  {
    // Packages the DRM type and URI, the content URI and type, and the caption URI map of the
    // VideoData for the external downloader event.
    return new ExternalDownloaderVideoData(
                      data.getDrm().getType(),
                      data.getDrm().getUri(),
                      data.getContentUri(),
                      data.getContentType(),
                      data.getClosedCaptionUriMap());
  }

  public static String trackingUrlValue(String url)
  {
    return url;
  }



  //STATIC ACCESSORS

  public static boolean setAutoPlay3(VASTProvider vastProvider, boolean autoPlay) {
    // Each setter in this group writes the field and returns the value now stored, which is the
    // argument passed in.
    vastProvider.autoPlay = autoPlay;
    return vastProvider.autoPlay;
  }

  public static boolean getAutoPlay(VASTProvider vastProvider) {
    return vastProvider.autoPlay;
  }

  public static boolean setOffline(VASTProvider vastProvider, boolean offline) {
    vastProvider.offline = offline;
    return vastProvider.offline;
  }

  public static VideoPlayer.VideoData getContentVideoData(VASTProvider vastProvider) {
    return vastProvider.contentVideoData;
  }

  public static VideoPlayer.VideoData setContentVideoData(VASTProvider vastProvider, VideoPlayer.VideoData data) {
    vastProvider.contentVideoData = data;
    return vastProvider.contentVideoData;
  }

  public static String setProviderId(VASTProvider vastProvider, String providerId) {
    vastProvider.providerId = providerId;
    return vastProvider.providerId;
  }

  public static CustomThread setLoadThread(VASTProvider vastProvider, CustomThread thread) {
    // Apart from the clear in the load thread's finally block, this is the only assignment of
    // loadThread, and stop interrupts whatever thread is stored here.
    vastProvider.loadThread = thread;
    return vastProvider.loadThread;
  }

  public static boolean isResuming(VASTProvider vastProvider) {
    return vastProvider.resuming;
  }

  public static boolean setResuming(VASTProvider vastProvider, boolean resume) {
    // True makes resumeContent, skipAd and the ad path of loadContent back out; false lets content
    // be resumed again.
    vastProvider.resuming = resume;
    return vastProvider.resuming;
  }

  public static VideoPlayer.VideoData getAdVideoData(VASTProvider vastProvider) {
    return vastProvider.adVideoData;
  }

  public static VideoPlayer.VideoData setAdVideoData(VASTProvider vastProvider, VideoPlayer.VideoData data) {
    vastProvider.adVideoData = data;
    return vastProvider.adVideoData;
  }

  public static boolean setExternalDownload(VASTProvider vastProvider, boolean download) {
    vastProvider.externalDownload = download;
    return vastProvider.externalDownload;
  }

  public static int getSelectedBitrate(VASTProvider vastProvider) {
    // Kbps value from the last selectAdUrl call, or 0 when no rendition fit.
    return vastProvider.selectedBitrate;
  }

  public static String selectAdUrlFor(VASTProvider vastProvider, Map<Integer,String> adUrls, long currentBitrate, long qualityLow, long qualityHigh) {
    // Delegates to selectAdUrl, which also overwrites selectedBitrate on the given provider.
    return vastProvider.selectAdUrl(adUrls, currentBitrate, qualityLow, qualityHigh);
  }

  public static void loadAdsFor(VASTProvider vastProvider, String pId, ResourceConfiguration configuration, VideoPlayer.VideoData videoData, boolean firstAdOnly) {
    vastProvider.loadAds(pId, configuration, videoData, firstAdOnly);
  }

  public static void startPlaybackFor(VASTProvider vastProvider, String playerId, VideoPlayer.VideoData adVideoData) {
    // Used by loadContent to start the ad VideoData; like startPlayback it blocks while paused is
    // set.
    vastProvider.startPlayback(playerId, adVideoData);
  }

  public static void resumeContentFor(VASTProvider vastProvider) {
    vastProvider.resumeContent();
  }


  }
