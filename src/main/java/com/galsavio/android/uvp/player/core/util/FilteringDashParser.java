/*
 * Parses a DASH manifest with ExoPlayer's DashManifestParser, then narrows it to the tracks that
 * this device and the player's settings allow, and returns the filtered copy. Settings are read
 * from the shared ObjectStore, and results are written back to it, mostly under key names suffixed
 * with playerId. Filtering works through StreamKey lists in up to two passes: first a
 * premium-audio, frame-rate or quirk pass, then a codec/HDR pass that also collects the audio,
 * caption and rendition lists. For on-demand content with seek thumbnails enabled, a background
 * runnable re-parses the raw bytes as DOM and builds thumbnail entries through
 * parseAdaptationEntryInternal and parsePeriodDuration. Any failure in parse is reported to
 * PlaybackManager and rethrown as an IOException.
 */
package com.galsavio.android.uvp.player.core.util;

import android.net.Uri;


import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;


import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Implements ExoPlayer's ParsingLoadable.Parser so DASH loading code can call parse; each instance
 * is tied to one player id and one set of media capabilities.
 */
public class FilteringDashParser
  extends DefaultHandler
  implements ParsingLoadable.Parser<DashManifest>
{
  public static final String TAG=FilteringDashParser.class.getName();
  /**
   * Suffix for the per-player ObjectStore keys used here, and the id passed to PlaybackManager and
   * to events.
   */
  public final String playerId;
  /**
   * Read only when the global hdrFilter setting is on, to decide whether a video codec is kept.
   */
  public final MediaCapabilities capabilities;
  /**
   * Does the base DASH parsing; every other step here filters or inspects its result.
   */
  public final DashManifestParser manifestParser;
  
  public FilteringDashParser(String playerId, MediaCapabilities capabilities)
  {
    this.playerId=playerId;
    this.capabilities=capabilities;
    manifestParser=new DashManifestParser();
  }
  
  /**
   * Returns either the parser's manifest or a copy limited to the kept representations. When a
   * filtering pass collects no keys, the manifest from before that pass is kept unchanged.
   */
  @Override
  public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
    try {
      // Used only for the debug parse-time log at the end.
      long startTime=System.currentTimeMillis();
      String key=Util.concatenate("UVP.topLevelManifest_",playerId);
      // The manifest URI and a fixed segment load timeout of 2000 are stored before parsing, so
      // they are present even if parsing later fails.
      ObjectStore.getInstance().put(key,uri.toString());
      key=Util.concatenate("UVP.segmentLoadTimeout_",playerId);
      ObjectStore.getInstance().put(key,Long.valueOf(2000));
      
      Object obj=ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_",playerId));
      // A missing flag means thumbnails are off.
      boolean bGetPreviewImage=(obj!=null&&((Boolean)obj).booleanValue());
      
      InputStream stream=inputStream;
      byte[] manifestBytes=null;
      // The stream can be read only once, so it is fully buffered when thumbnails or analytics
      // need the raw bytes. The copy lets both the ExoPlayer parser and the later DOM parse read
      // the same content; otherwise the original stream is passed straight through.
      if(bGetPreviewImage||UVPUtil.doAnalyticsLogging()){
        manifestBytes=Util.getStreamContent(inputStream);
        ObjectStore.getInstance().put(Util.concatenate("UVP.lastManifestContent_",playerId),new String(manifestBytes,Constants.CHARSET_ENCODING));  
        stream=new ByteArrayInputStream(manifestBytes);
      }
      // From here on, manifest is replaced by filtered copies, while the thumbnail runnable keeps
      // this unfiltered result through finalManifest.
      DashManifest manifest=manifestParser.parse(uri,stream);
      
      key=Util.concatenate("UVP.live_",playerId);
      ObjectStore.getInstance().put(key,manifest.dynamic);
      
      // For a dynamic manifest on a DVR player, the availability start time and time-shift buffer
      // depth are copied onto the player's video data under the internal method tag.
      if ((manifest.dynamic)&&(Util.isDVR(playerId))){
        VideoPlayer.VideoData videoData=Util.getVideoData(playerId);
        if (videoData!=null){
          videoData.setMetadata(Util.getInternalMethodKeyTag(),428,manifest.availabilityStartTimeMs);
          videoData.setMetadata(Util.getInternalMethodKeyTag(),427,manifest.timeShiftBufferDepthMs);
        }
      }
      
      if(bGetPreviewImage&&!manifest.dynamic&&manifestBytes!=null){ //vod content with seek thumbnails
        final byte[] finalManifestBytes=manifestBytes;
        final DashManifest finalManifest=manifest;
        // Builds one ThumbnailEntry per period from the raw XML, publishes the list, and preloads
        // the images. It runs on a custom thread so that thumbnail work does not delay returning
        // the manifest.
        Runnable thumbnailLoadThread=new Runnable()
          {
            @Override
            public void run()
            {
              try {
                // An event is sent before any parsing; a second one follows at the end only when
                // thumbnails were found.
                Util.sendEventNotification(new UVPEvent(playerId,42,1));
                
                List<com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry> thumbnailEntries=new ArrayList();
                DocumentBuilderFactory documentBuilderFactory=DocumentBuilderFactory.newInstance();
                try {
                  documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities",false);
                  documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
                } catch (ParserConfigurationException ignored) {
                  // the platform parser does not support these features; keep its defaults
                }
                // Re-parses the buffered bytes as a DOM, because the tile grid, SegmentTemplate
                // and Period attributes are read here as raw XML attributes.
                Document doc=documentBuilderFactory.newDocumentBuilder().parse(new ByteArrayInputStream(finalManifestBytes));
                NodeList nodeListPeriod=doc.getElementsByTagName("Period");
                // Despite its name, this holds seconds: a durationMs of 600000 gives 600, and
                // parseAdaptationEntryInternal multiplies it back by 1000 when it falls back to
                // it.
                long durationInMSec=finalManifest.durationMs/1000L;
                boolean thumbnailsFound=false;
                // Period positions in finalManifest and Period ids in the DOM are matched by id
                // string, not by position; a missing id becomes the empty string on both sides.
                for(int period=0;period<finalManifest.getPeriodCount();period++){
                  com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry thumbnailEntry=new com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry(1);
                  Period manifestPeriod=finalManifest.getPeriod(period);
                  boolean thumbnailIsAvailable=false;
                  for(AdaptationSet adaptationSet:manifestPeriod.adaptationSets) {
                    // Only adaptation sets whose type is -1 are checked, and only those with at
                    // least one representation whose container MIME type is an image type are
                    // treated as thumbnail sets.
                    if(adaptationSet.type==-1){
                      boolean hasImageTrack=false;
                      for(Representation representation:adaptationSet.representations){
                        if(Util.isImageMimeType(representation.format.containerMimeType)){
                          hasImageTrack=true;
                          break;
                        }
                      }
                      if(hasImageTrack){
                        String periodId="";
                        if(manifestPeriod.id!=null)
                          periodId=manifestPeriod.id;
                        thumbnailEntry.setPeriodId(periodId);
                        thumbnailEntry.setAdaptationId(String.valueOf(adaptationSet.id));
                        // Adds thumbnailEntry to thumbnailEntries when a matching DOM Period and
                        // AdaptationSet are found; if the XML cannot be read, it clears the whole
                        // list instead.
                        FilteringDashParser.this.parseAdaptationEntryInternal(thumbnailEntry,thumbnailEntries,nodeListPeriod,adaptationSet.representations,durationInMSec);
                        thumbnailsFound=true;
                        thumbnailIsAvailable=true;
                      }
                    }
                  } 
                  // Periods with no thumbnail set still get their id, an empty adaptation id, a
                  // null representation and a duration. This duration comes from the Period
                  // attribute or the full manifest duration in milliseconds.
                  if (!thumbnailIsAvailable){
                    String periodId="";
                    if (manifestPeriod.id!=null) 
                      periodId=manifestPeriod.id;
                    thumbnailEntry.setPeriodId(periodId);
                    thumbnailEntry.setAdaptationId("");
                    thumbnailEntry.setRepresentation(null);
                    FilteringDashParser.this.parsePeriodDuration(thumbnailEntry,nodeListPeriod,finalManifest.durationMs);
                  } 
                } 
                // The list is stored only when it has at least one entry, but the event and
                // preloading run only when a thumbnail set was actually matched.
                if (thumbnailEntries.size()>0){
                  String key=Util.concatenate("UVP.thumbnailsEntries_",playerId);
                  ObjectStore.getInstance().put(key,thumbnailEntries);
                  if(thumbnailsFound){
                    UVPEvent event=new UVPEvent(playerId,42,8);
                    event.setData(Util.getInternalMethodKeyTag(),() -> Boolean.TRUE);
                    Util.sendEventNotification(event);
                    // Preloading time is measured and stored under a per-player key.
                    long startTime=System.currentTimeMillis();
                    Util.preloadThumbnailsToFiles(playerId);
                    ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailLoadTime_",playerId),Long.valueOf(System.currentTimeMillis()-startTime));
                  }
                } 
              }catch(Exception e){
                // Failures in the runnable become a warning rather than an exception, so the
                // manifest already returned is still used.
                PlaybackManager.getInstance().setWarning(playerId,"Manifest Error",e.getMessage(),e,true,48);
              }finally{
                // Runs whether or not loading succeeded, so the stored thread handle and the
                // PlaybackManager registration do not outlive the runnable.
                ObjectStore.getInstance().remove(Util.concatenate("UVP.seekThumbnailLoadThread_",playerId));
                PlaybackManager.getInstance().removeCustomThread(playerId,this);
              } 
            }
          };
        key=Util.concatenate("UVP.seekThumbnailLoadThread_",playerId);
        // The thread handle is stored under the same key that the runnable removes in its finally
        // block.
        Thread threadToRun=PlaybackManager.getInstance().newCustomThread(playerId,thumbnailLoadThread,1,false,Util.concatenate("UVP.","dashThumbnailPreload"));
        ObjectStore.getInstance().put(key,threadToRun);
      }
      
      // Unlike most settings here, this flag is global rather than per player.
      obj=ObjectStore.getInstance().get("UVP.disablePremiumAudio");
      boolean disablePremiumAudioTracks=(obj!=null&&((Boolean)obj).booleanValue());
      
      // A missing value, or any value of -1 or below, means there is no frame-rate cap.
      obj=ObjectStore.getInstance().get(Util.concatenate("UVP.maxFrameRate_",playerId));
      int maxFrameRate=-1;
      if (obj!=null){
        Integer x=(Integer)obj;
        if (x.intValue()>-1) {
          maxFrameRate=x.intValue();
        }
      }
      List<StreamKey> audioVideoTracks=null;
      // With neither premium audio disabled nor a frame-rate cap, keys are built only when the
      // ad-premium-audio quirk applies; otherwise audioVideoTracks stays null and the first copy
      // is skipped.
      if(!disablePremiumAudioTracks&&maxFrameRate<=-1){
        if(Quirks.disableAdPremiumAudio(playerId)){
          audioVideoTracks=new ArrayList();
          for(int period=0;period<manifest.getPeriodCount();period++){
            Period manifestPeriod=manifest.getPeriod(period);
            // Matching is case-insensitive because the id is upper-cased first; a null id counts
            // as not an ad.
            boolean isAd=(manifestPeriod.id!=null)&&(manifestPeriod.id.toUpperCase().contains("-AD-"));
            int adaptationSetIndex=0;
            for(AdaptationSet adaptationSet:manifestPeriod.adaptationSets) {
              for(int j=0;j<adaptationSet.representations.size();j++){
                String trackType=adaptationSet.representations.get(j).format.sampleMimeType;
                if (trackType==null) {
                  trackType=adaptationSet.representations.get(j).format.containerMimeType;
                }
                if((Util.isAudioMimeType(trackType)) && (Util.isDecoderAvailable(trackType))){
                  // StreamKey holds the period index, the adaptation set position and the
                  // representation position in the manifest being copied. That is why
                  // adaptationSetIndex is counted by hand inside the for-each loop.
                  StreamKey trackIndex=new StreamKey(period,adaptationSetIndex,j);
                  if(isAd){
                    // ad periods drop premium audio tracks
                    boolean allowPremiumTrack=true;
                    for (String mimeType:Constants.PREMIUM_AUDIO_MIMETYPES) {
                      if (mimeType.equals(trackType)) {
                        allowPremiumTrack=false;
                        break;
                      }
                    } 
                    if (allowPremiumTrack){
                      audioVideoTracks.add(trackIndex);
                    }else {
                      audioVideoTracks.remove(trackIndex);
                    } 
                  }else{
                    audioVideoTracks.add(trackIndex);
                  } 
                }else{
                  StreamKey trackIndex=null;
                  // Video needs an available decoder, while captions and images are kept as they
                  // are. Tracks that match no branch get no key and are left out of the copy.
                  if((Util.isVideoMimeType(trackType))&&(Util.isDecoderAvailable(trackType))){
                    trackIndex=new StreamKey(period,adaptationSetIndex,j);
                  }else if((Util.isCaptionMimeType(playerId,trackType))||(Util.isImageMimeType(trackType))){
                    trackIndex=new StreamKey(period,adaptationSetIndex,j);
                  } 
                  if(trackIndex!=null) {
                    audioVideoTracks.add(trackIndex);
                  }
                } 
              } 
              adaptationSetIndex++;
            }
          } 
        }
      }else{
        // Reached when premium audio is disabled or a frame-rate cap is set; every period must
        // keep at least one video track here.
        audioVideoTracks=new ArrayList();
        for(int period=0;period<manifest.getPeriodCount();period++){
          Period manifestPeriod=manifest.getPeriod(period);
          int adaptationSetIndex=0;
          boolean hasVideoTrack=false;
          for(AdaptationSet adaptationSet:manifestPeriod.adaptationSets) {
            for(int j=0;j<adaptationSet.representations.size();j++){
              String trackType=adaptationSet.representations.get(j).format.sampleMimeType;
              if (trackType==null)
                trackType=adaptationSet.representations.get(j).format.containerMimeType;
              StreamKey trackIndex=null;
              boolean matchesMimeType;
              if((Util.isAudioMimeType(trackType))&&(Util.isDecoderAvailable(trackType))){
                // Audio gets a key only when premium audio is disabled and its MIME type is not in
                // PREMIUM_AUDIO_MIMETYPES.
                if(disablePremiumAudioTracks){
                  matchesMimeType=false;
                  for (String mimeType:Constants.PREMIUM_AUDIO_MIMETYPES) {
                    if (mimeType.equals(trackType)){
                      matchesMimeType=true;
                      break;
                    } 
                  } 
                  if(!matchesMimeType)
                    trackIndex=new StreamKey(period,adaptationSetIndex,j);
                } 
              }else if((Util.isVideoMimeType(trackType))&&(Util.isDecoderAvailable(trackType))){
                boolean addTrack=true;
                // An unknown frame rate (-1) is never filtered. Otherwise the rate is rounded and
                // compared: with a cap of 30, a rate of 29.97 rounds to 30 and is kept, while
                // 59.94 rounds to 60 and is dropped.
                if((adaptationSet.representations.get(j).format.frameRate>-1.0F)&&(maxFrameRate>-1)){
                  float dFrameRate=adaptationSet.representations.get(j).format.frameRate;
                  int frameRate=Math.round(dFrameRate);
                  if((frameRate>maxFrameRate)){
                    addTrack=false;
                  } 
                } 
                if(addTrack){
                  trackIndex=new StreamKey(period,adaptationSetIndex,j);
                  hasVideoTrack=true;
                } 
              }else{
                if((Util.isCaptionMimeType(playerId,trackType))||(Util.isImageMimeType(trackType)))
                  trackIndex=new StreamKey(period,adaptationSetIndex,j);
              } 
              if (trackIndex!=null) {
                audioVideoTracks.add(trackIndex);
              }
            } 
            adaptationSetIndex++;
          } 
           
          // The IOException is caught by the outer catch below, reported as a manifest exception,
          // and rethrown.
          if(!hasVideoTrack) {
            throw new IOException("Manifest Error" , new Throwable("No Video Tracks Error"));            
          }
        } 
      }
      // DashManifest.copy keeps only the representations named by the keys, so positions in the
      // second pass refer to this copy.
      if((audioVideoTracks!=null)&&(audioVideoTracks.size()>0)){
        manifest=manifest.copy(audioVideoTracks);
      }
      obj=ObjectStore.getInstance().get("UVP.hdrFilter");
      boolean filterUnsupportedHdrFormats=false;
      if(obj!=null) 
        filterUnsupportedHdrFormats=((Boolean)obj).booleanValue();
      // These maps and lists are declared outside the period loop, so they collect entries across
      // all periods.
      Map<Integer,TrackFormat> audioTracks=new HashMap();
      Map<Integer,TrackFormat> textTracks=new HashMap();
      List<VideoPlayer.Playlist> manifestPlaylists=new ArrayList();
      List<StreamKey> trackIndex=new ArrayList();
      for(int period=0;period<manifest.getPeriodCount();period++){
        Period manifestPeriod=manifest.getPeriod(period);
        // Unlike isAd above, a null period id counts as not main content here.
        boolean isMainContent=(manifestPeriod.id!=null)&&(!manifestPeriod.id.toUpperCase().contains("-AD-"));
        
        int audioTrackIndex=0;
        int textTrackIndex=0;
        int adaptationSetIndex=0;
        // set once any video, audio or caption track of the period is kept
        boolean hasVideoTrack=false;
        for(AdaptationSet adaptationSet:manifestPeriod.adaptationSets){
          int representationIndex=0;
          for(Representation representation:adaptationSet.representations){
            String trackType=representation.format.sampleMimeType;
            if (trackType==null) 
              trackType=representation.format.containerMimeType;
            boolean shouldAdd=true;
            if((Util.isVideoMimeType(trackType))&&(Util.isDecoderAvailable(trackType))){
              // With the HDR filter on, a video track is kept only if its codec passes
              // isValidVideoCodec. Setting shouldAdd to false stops the generic add below from
              // adding it a second time.
              if(filterUnsupportedHdrFormats){
                boolean codecSupported=Util.isValidVideoCodec(capabilities,trackType);
                if (codecSupported) {
                  trackIndex.add(new StreamKey(period,adaptationSetIndex,representationIndex));
                  hasVideoTrack=true;
                }
                else if(UVPAPI.getInstance().isDebugMode()) {
                  LogManager.getInstance().debug(TAG,Util.concatenate("Filtering Invalid Codec: ",trackType));
                }
                shouldAdd=false;
              } 
              if(shouldAdd){
                trackIndex.add(new StreamKey(period,adaptationSetIndex,representationIndex));
                hasVideoTrack=true;
              } 
            }else if((Util.isAudioMimeType(trackType))||(Util.isCaptionMimeType(playerId,trackType))){
              trackIndex.add(new StreamKey(period,adaptationSetIndex,representationIndex));
              hasVideoTrack=true;
            } 
            // Checks sampleMimeType directly, without the container fallback used above.
            if(Util.isVideoMimeType(representation.format.sampleMimeType)) {
              if(representation instanceof Representation.MultiSegmentRepresentation) {
                Representation.MultiSegmentRepresentation multiSegmentRepresentation=(Representation.MultiSegmentRepresentation)representation;
                // Builds a rendition entry from the directory of the first segment URL. For
                // example, a resolved URL of a/b/seg1.m4s becomes a/b; a URL with no slash is kept
                // whole.
                String videoUrl=multiSegmentRepresentation.getSegmentUrl(multiSegmentRepresentation.getFirstSegmentNum()).resolveUriString(representation.baseUrl);
                int indexLastSlash=videoUrl.lastIndexOf("/");
                if(indexLastSlash>-1) {
                  videoUrl=videoUrl.substring(0,indexLastSlash);
                }
                videoUrl=Util.concatenate(new Object[]{videoUrl});
                VideoPlayer.Playlist playlist=new VideoPlayer.Playlist(videoUrl);
                playlist.setBitrate(representation.format.bitrate);
                manifestPlaylists.add(playlist);
              }
            }else if((isMainContent)&&(!manifest.dynamic)&&(Util.isAudioMimeType(representation.format.sampleMimeType))){
              com.galsavio.android.uvp.player.dao.TrackFormat tInfo = Util.mapTrackFormat(playerId,representation.format);
              if(Util.isDecoderAvailable(tInfo.getMimeType())) {
                // The index advances only when a decoder is available, so the keys stay contiguous
                // from 0.
                audioTracks.put(Integer.valueOf(audioTrackIndex++),tInfo);
              }
            }
            else if ((isMainContent)&&(!manifest.dynamic)&&(Util.isCaptionMimeType(playerId,representation.format.sampleMimeType))) {
              textTracks.put(Integer.valueOf(textTrackIndex++),Util.mapTrackFormat(playerId,representation.format));
            }
            
            representationIndex++;
          } 
          adaptationSetIndex++;
        } 
        // Each period must keep at least one video, audio or caption track, or the whole parse
        // fails.
        if (!hasVideoTrack) {
          throw new IOException("Manifest Error" , new Throwable("No Video Tracks Error")); 
        }
         
        if (isMainContent){
          // Both maps are stored under their keys only when neither holds any track.
          if((textTracks.size()==0)&&(audioTracks.size()==0)){
            key=Util.concatenate("UVP.captionTracks_",playerId);
            ObjectStore.getInstance().put(key,textTracks);
            key=Util.concatenate("UVP.audioTracks_",playerId);
            ObjectStore.getInstance().put(key,audioTracks);
          } 
          // Stored after every main-content period, so the last write holds the playlists of all
          // periods seen so far.
          key=Util.concatenate("UVP.renditionManifest_",playerId);
          ObjectStore.getInstance().put(key,manifestPlaylists);
        } 
      } 
      // Positions here refer to the first copy when one was made, since the second pass walked
      // that copy.
      if(trackIndex.size()>0) 
        manifest=manifest.copy(trackIndex);
      // The flag is set to true for multi-period manifests and is otherwise left as it was.
      if(manifest.getPeriodCount()>1){
        key=Util.concatenate("UVP.multuPeriodDash_",playerId);
        ObjectStore.getInstance().put(key,Boolean.valueOf(true));
      } 
      if(UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG,Util.concatenate("DASH Parsing Time: ",Long.valueOf(System.currentTimeMillis()-startTime)," mSecs, Uri=",uri.toString()));        
      }

      return manifest;
    } catch (Exception e) {
      
    // Interrupted loads that are found anywhere in the cause chain are reported only as a warning;
    // every other failure is wrapped in a PlaybackManifestException. Either way the error is
    // rethrown.
    if(!Util.isNestedException(e,InterruptedIOException.class)){
        PlaybackManager.getInstance().setException(playerId,"Manifest Error",e.getMessage(),new PlaybackManifestException("Manifest Error",e),true,48);
    } else {
        PlaybackManager.getInstance().setWarning(playerId,"Manifest Error",e.getMessage(),e,true,48);
    } 
        throw new IOException(e.getMessage(),e);
    }
  } 
  
  /**
   * Finds the DOM Period and AdaptationSet whose ids match the entry and reads the segment
   * duration and start number from the SegmentTemplate. Among the representations that match the
   * parsed ones, it picks the thumbnail track with the best tile size, then appends the entry to
   * thumbnailEntries.
   */
  public final void parseAdaptationEntryInternal(ThumbnailEntry thumbnailEntry,List<ThumbnailEntry> thumbnailEntries,NodeList nodeListPeriod,List<Representation> representations,long durationInMSec){
    try{
      Object obj;
      // Defaults to the phone rule (smallest tiles) when the global mobile flag is missing.
      boolean isPhone=true;
      obj=ObjectStore.getInstance().get("UVP.mobile");
      if (obj!=null) {
        isPhone=((Boolean)obj).booleanValue();
      }
      int maxWidth=-1;
      int maxHeight=-1;
      
      // A value such as 320x180 gives a maxWidth of 320 and a maxHeight of 180; with no text
      // before the x, both stay at -1.
      obj=ObjectStore.getInstance().get(Util.concatenate("UVP.maxThumbnailSize_",playerId));
      if (obj!=null){
        String maxSize=(String)obj;
        int iX=maxSize.indexOf("x");
        if(iX>0){
          maxWidth=Integer.parseInt(maxSize.substring(0,iX));
          maxHeight=Integer.parseInt(maxSize.substring(iX+1));
        } 
      }
      int bestTileWidth=-1;
      int bestTileHeight=-1;
      int thumbnailWidth=-1;
      int thumbnailHeight=-1;
      
      Representation representation=null;
      String tileFormat=null;
      
      for(int period=0;period<nodeListPeriod.getLength();period++) {
        Node nodePeriod=nodeListPeriod.item(period);
        NamedNodeMap periodAttributes=nodePeriod.getAttributes();
        
        Node periodIdNode=periodAttributes.getNamedItem("id");
        String periodId="";
        if(periodIdNode!=null) {
          periodId=periodIdNode.getNodeValue();  
        }
        if (thumbnailEntry.getPeriodId().equals(periodId)){
          Node durationNode= periodAttributes.getNamedItem("duration");
          // Falls back to durationInMSec, which is in seconds, when the Period has no duration
          // attribute. If that is not positive, the empty string makes parseLong throw, and the
          // catch below clears the list.
          String sPeriodDuration= durationNode!=null ? Util.getPeriodDurationValue(durationNode.getNodeValue()) : durationInMSec > 0 ? String.valueOf(durationInMSec) : "";
          thumbnailEntry.setDuration(Long.parseLong(sPeriodDuration)*1000);
          NodeList nodeListAdaptation=nodePeriod.getChildNodes();
          for(int adaptation=0;adaptation<nodeListAdaptation.getLength();adaptation++){
            Node nodeAdaptation=nodeListAdaptation.item(adaptation);
            // Only direct children of the Period are checked, and nested elements are read the
            // same way.
            if (nodeAdaptation.getNodeName().equals("AdaptationSet")){
              NamedNodeMap adaptationAttributes=nodeAdaptation.getAttributes();
              Node adaptationIdNode=adaptationAttributes.getNamedItem("id");
              String adaptationId="";
              if(adaptationIdNode!=null) {
                adaptationId=adaptationIdNode.getNodeValue();  
              }
              if (thumbnailEntry.getAdaptationId().equals(adaptationId)){
                NodeList nodeListChildren=nodeAdaptation.getChildNodes();
                for(int child=0;child<nodeListChildren.getLength();child++)
                {
                  Node nodeChild=nodeListChildren.item(child);
                  
                  // Both attributes are required: a missing duration or startNumber leaves an
                  // empty string, which fails parsing and clears the list.
                  if (nodeChild.getNodeName().equals("SegmentTemplate")){
                    Node chunkDurationAttribute=nodeChild.getAttributes().getNamedItem("duration");
                    String sDuration= chunkDurationAttribute!=null ? Util.getPeriodDurationValue(chunkDurationAttribute.getNodeValue()) : "";
                    thumbnailEntry.setDurationOfRepresentation(Long.parseLong(sDuration)*1000);
                    Node startNumberAttribute=nodeChild.getAttributes().getNamedItem("startNumber");
                    String start= startNumberAttribute!=null ? Util.getNumericValue(startNumberAttribute.getNodeValue(),false) : "";
                    thumbnailEntry.setStartIndex(Long.parseLong(start)); 
                  }
                  else if (nodeChild.getNodeName().equals("Representation")){
                    Node representationIdNode=nodeChild.getAttributes().getNamedItem("id");
                    String representationId="";
                    if(representationIdNode!=null) {
                      representationId=representationIdNode.getNodeValue();  
                    }
                    Representation matchingRepresentation=null;
                    // A DOM Representation is used only if its id equals the format id of one of
                    // the parsed representations; a null format id counts as empty.
                    for (Representation rep:representations) {
                      String repId=rep.format.id;
                      if (repId==null) {
                        repId="";
                      }
                      if (representationId.equals(repId)){
                        matchingRepresentation=rep;
                        break;
                      } 
                    } 
                    if(matchingRepresentation!=null){
                      // Width and height attributes must be present, or the lookup throws and the
                      // list is cleared.
                      String sTrackWidth=nodeChild.getAttributes().getNamedItem("width").getNodeValue();
                      String sTrackHeight=nodeChild.getAttributes().getNamedItem("height").getNodeValue();
                      NodeList nodeListEssentialProp=nodeChild.getChildNodes();
                      for(int ep=0;ep<nodeListEssentialProp.getLength();ep++){
                        Node nodeEssentialProp=nodeListEssentialProp.item(ep);
                        if(nodeEssentialProp.getNodeName().equals("EssentialProperty")){
                          // The value is read as the tile grid, with columns before the x and rows
                          // after it.
                          String sRatio=nodeEssentialProp.getAttributes().getNamedItem("value").getNodeValue();
                          if(sRatio.contains("x")){
                            int iX=sRatio.indexOf("x");
                            if(iX>0){
                              // size of a single tile of the thumbnail grid
                              int temp=Integer.parseInt(sTrackWidth)/Integer.parseInt(sRatio.substring(0,iX));
                              Object objHeight=temp;
                              int objWidth=temp;
                              // For example, a 1600 by 900 track with value 10x10 gives tiles of
                              // 160 by 90.
                              objHeight=Integer.parseInt(sTrackHeight)/Integer.parseInt(sRatio.substring(iX+1));
                              // phones keep the smallest tiles, other devices the largest
                              if (isPhone){
                                int width=(Integer)objWidth;
                                int height=(Integer)objHeight;
                                // A tile qualifies when no limit is set, or when its width is
                                // within maxWidth, or its height is within maxHeight; one
                                // dimension is enough.
                                if ((maxWidth==-1&&maxHeight==-1)||
                                    width<=maxWidth||
                                    height<=maxHeight){
                                  boolean hasChanged=false;
                                  // A representation replaces the current choice when either tile
                                  // dimension improves, so the best width and best height may come
                                  // from different tracks.
                                  if ((bestTileWidth==-1)||(width<bestTileWidth)){
                                    bestTileWidth=width;
                                    hasChanged=true;
                                  } 
                                  if ((bestTileHeight==-1)||(height<bestTileHeight)){
                                    bestTileHeight=height;
                                    hasChanged=true;
                                  } 
                                  if (hasChanged){
                                    thumbnailWidth=Integer.parseInt(sTrackWidth);
                                    thumbnailHeight=Integer.parseInt(sTrackHeight);
                                    tileFormat=sRatio;
                                    representation=matchingRepresentation;
                                  } 
                                } 
                              } else {
                                int width=(Integer)objWidth;
                                int height=(Integer)objHeight;
                                if ((maxWidth==-1&&maxHeight==-1)||
                                    width<=maxWidth||height<=maxHeight){
                                  boolean hasChanged=false;
                                  if ((bestTileWidth==-1)||(width>bestTileWidth)){
                                    bestTileWidth=width;
                                    hasChanged=true;
                                  } 
                                  if ((bestTileHeight==-1)||(height>bestTileHeight)){
                                    bestTileHeight=height;
                                    hasChanged=true;
                                  } 
                                  if (hasChanged){
                                    thumbnailWidth=Integer.parseInt(sTrackWidth);
                                    thumbnailHeight=Integer.parseInt(sTrackHeight);
                                    tileFormat=sRatio;
                                    representation=matchingRepresentation;
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
                // If no representation qualified, tileFormat and representation stay null, and the
                // width and height stay at -1.
                thumbnailEntry.setTileFormat(tileFormat);
                thumbnailEntry.setRepresentation(representation);
                thumbnailEntry.setWidth(thumbnailWidth);
                thumbnailEntry.setHeight(thumbnailHeight);
                thumbnailEntries.add(thumbnailEntry);
                // Only the first AdaptationSet with a matching id is used.
                break;
              } 
            }
          }
          // Only the first Period with a matching id is used.
          break;
        } 
      }
    }catch(Exception e){
      // Any failure empties the whole list, including entries added for earlier periods, so the
      // caller publishes nothing.
      thumbnailEntries.clear();
    } 
  }
  
  /**
   * Sets the entry's duration from the DOM Period whose id matches. The attribute value is
   * multiplied by 1000; otherwise durationInMSec is used exactly as passed in, which in parse is
   * the manifest duration in milliseconds.
   */
  public final void parsePeriodDuration(ThumbnailEntry thumbnailEntry,NodeList nodeListPeriod,long durationInMSec){
    for(int period=0;period<nodeListPeriod.getLength();period++) {
      Node nodePeriod=nodeListPeriod.item(period);
      NamedNodeMap periodAttributes=nodePeriod.getAttributes();
      
      Node periodIdNode=periodAttributes.getNamedItem("id");
      String periodId="";
      if(periodIdNode!=null) {
        periodId=periodIdNode.getNodeValue();  
      }
      // The loop does not stop at a match, so when several Periods share the id, the last one sets
      // the duration.
      if (thumbnailEntry.getPeriodId().equals(periodId)){
        String sPeriodDuration="";
        Node durationNode= periodAttributes.getNamedItem("duration");
        if(durationNode!=null) {
          sPeriodDuration=Util.getPeriodDurationValue(durationNode.getNodeValue());
        }
        // An empty result, whether from a missing attribute or an empty conversion, uses the
        // fallback instead of failing.
        if(sPeriodDuration.length()>0) {
          thumbnailEntry.setDuration(Long.parseLong(sPeriodDuration)*1000);
        }else {
          thumbnailEntry.setDuration(durationInMSec);
        }
      } 
    }
  }
  
  
}
