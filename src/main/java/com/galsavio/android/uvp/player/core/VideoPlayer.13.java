package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class VideoPlayer
{
    /**
     * Reference to this player instance.
     */

    public final VideoPlayer self = this;
    public final String tag;

    /**
     * This holds the description and playback state of one video, including its DRM, ads, captions
     * and metadata. toString renders all of it as one line for logging.
     */
    public static final class VideoData implements Serializable
    {
       /**
         * Public members.
         */

        public static final String CLASS_NAME = VideoData.class.getName();

       /**
         * Private members.
         */

		private DRM drm = null;
                /**
                 * All four bitrates start at 0 and are printed as raw numbers. For example, a
                 * stream that never sets them shows "Bitrates=(Max=0,Min=0,Start=0,Current=0)".
                 */
                private long maxBitrate = 0L;
                private long startBitrate = 0L;
                private long minBitrate = 0L;
                private long currentBitrate = 0L;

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

                builder.append("]");
            }

            return builder.toString();
        }

       /**
        * 'DRM' class used to represent DRM data.<br>
        *
        * This class is contained by the 'VideoData' class.
        */

        public static final class DRM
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

                synchronized (drmHeaders) {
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
}
