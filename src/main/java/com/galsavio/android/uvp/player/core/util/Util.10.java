package com.galsavio.android.uvp.player.core.util;
import android.view.View;
import android.view.ViewGroup;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.logger.LogManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Util {

    public static final String TAG;

    /**
     * <p>Validate Resource Configuration. All errors are returned in a single list.</p>
     *
     * @param token                 Key checked for use of an external downloader.
     * @param resourceConfiguration ResourceConfiguration instance. This should be the value entered for the
     *                              Video Player.
     * @return List of errors. null is returned if resourceConfiguration is null or already validated.
     * An empty list is returned if no errors are present.
     */
    public static List<String> validateResourceConfiguration(String token,
                                                             ResourceConfiguration resourceConfiguration) {
        // A null result means there was nothing to check: no configuration, or one already
        // validated. Callers must tell this apart from an empty list, which means the check ran
        // and passed.
        if (resourceConfiguration == null) {
            return null;
        }
        if (resourceConfiguration.isValidated()) {
            return null;
        }
        // Every check appends to this list instead of returning early, so one call reports all
        // problems at once. Besides checking types, the method writes defaults for several absent
        // keys, so it changes the configuration even when errors are found.
        List<String> list = new ArrayList<String>();
        if (resourceConfiguration.getContext() == null) {
            list.add("Expected Context");
        }
        // A provider value of 0 counts as not set.
        if (resourceConfiguration.getProvider() == 0) {
            list.add("Expected Resource Provider");
        }
        // A missing USE_CUSTOM_PLAYER is stored as false. A non-Boolean value is reported and left
        // unchanged.
        if (resourceConfiguration.getMetadata(640) != null) {
            if (!(resourceConfiguration.getMetadata(640) instanceof Boolean)) {
                list.add("'USE_CUSTOM_PLAYER' must be Boolean");
            }
        } else {
            resourceConfiguration.setMetadata(640, false);
        }
        if (resourceConfiguration.getMetadata(641) != null) {
            if (!(resourceConfiguration.getMetadata(641) instanceof Boolean)) {
                list.add("'DISABLE_DOLBY_AUDIO' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(658) != null) {
            if (!(resourceConfiguration.getMetadata(658) instanceof Boolean)) {
                list.add("'ENABLE_EMBEDDED_CAPTIONS_FOR_NON_LIVE' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(659) != null) {
            if (!(resourceConfiguration.getMetadata(659) instanceof Boolean)) {
                list.add("'LIMIT_INNOVID_INTERACTIVITY' must be Boolean");
            } else {
                // The warning is logged only when the flag is true. Validation itself does not
                // change.
                if ((Boolean) resourceConfiguration.getMetadata(659)) {
                    LogManager.getInstance().warn(TAG, "Limiting Innovid Interactivity");
                }
            }
        } else {
            resourceConfiguration.setMetadata(659, false);
        }
        if (resourceConfiguration.getMetadata(643) != null) {
            if (!(resourceConfiguration.getMetadata(643) instanceof Boolean)) {
                list.add("'DISABLE_MANIFEST_CACHE' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(644) != null) {
            if (!(resourceConfiguration.getMetadata(644) instanceof Boolean)) {
                list.add("'MOBILE' must be Boolean");
            }
        }
        // Absent OMID_AD defaults to true, unlike most of the flags here, which default to false.
        if (resourceConfiguration.getMetadata(630) == null) {
            resourceConfiguration.setMetadata(630, true);
        } else if (!(resourceConfiguration.getMetadata(630) instanceof Boolean)) {
            list.add("'OMID_AD' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(653) != null) {
            if (!(resourceConfiguration.getMetadata(653) instanceof Boolean)) {
                list.add("'HDR_FILTER' must be Boolean");
            }
        }
        // Absent REMAIN_IN_PLAYBACK_STATE defaults to true.
        if (resourceConfiguration.getMetadata(652) == null) {
            resourceConfiguration.setMetadata(652, true);
        } else if (!(resourceConfiguration.getMetadata(652) instanceof Boolean)) {
            list.add("'REMAIN_IN_PLAYBACK_STATE' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(631) != null) {
            if (!(resourceConfiguration.getMetadata(631) instanceof ViewGroup)) {
                list.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        // Overlays must be a List whose elements are all Views. An empty list passes. A non-List
        // value, or a list with any non-View element, produces a single error.
        if (resourceConfiguration.getMetadata(635) != null) {
            boolean bInvalid = true;
            // verify all contents are views.
            if (resourceConfiguration.getMetadata(635) instanceof java.util.List) {
                bInvalid = false;
                java.util.List overlays = (java.util.List) resourceConfiguration.getMetadata(635);
                for (Object object : overlays) {
                    if (!(object instanceof View)) {
                        bInvalid = true;
                        break;
                    }
                }
            }
            if (bInvalid) {
                list.add("'AD_UI_OVERLAYS' must be a List of Views");
            }
        }
        if (resourceConfiguration.getMetadata(639) != null) {
            if (!(resourceConfiguration.getMetadata(639) instanceof String)) {
                list.add("'STREAM_ACTIVITY_MONITOR_ID' must be String");
            }
        }

        if (resourceConfiguration.getMetadata(651) != null) {
            if (!(resourceConfiguration.getMetadata(651) instanceof String)) {
                list.add("'AUTH_TOKEN' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(632) != null) {
            if (!(resourceConfiguration.getMetadata(632) instanceof Boolean)) {
                list.add("'AUTO_RELOAD' must be Boolean");
            }
        }
        // Only Integer is accepted here, so a Long or other numeric type is reported as an error.
        if (resourceConfiguration.getMetadata(633) != null) {
            if (!(resourceConfiguration.getMetadata(633) instanceof Integer)) {
                list.add("'AUTO_RELOAD_INTERVAL' must be Integer");
            }
        }

        if (resourceConfiguration.getMetadata(631) != null) {
            if (!(resourceConfiguration.getMetadata(631) instanceof ViewGroup)) {
                list.add("'AD_UI_CONTAINER' must be ViewGroup");
            }
        }

        if (resourceConfiguration.getMetadata(628) == null) {
            resourceConfiguration.setMetadata(628, false);
        } else if (!(resourceConfiguration.getMetadata(628) instanceof Boolean)) {
            list.add("'MUTED_AD_PLAY' must be Boolean");
        }
        // For MUTED_AD_SZ_OVERRIDE, absent and null are treated the same. Only a non-String value
        // is an error.
        if (resourceConfiguration.getMetadata(629) == null) {
            resourceConfiguration.setMetadata(629, null);
        } else if (!(resourceConfiguration.getMetadata(629) instanceof String)) {
            list.add("'MUTED_AD_SZ_OVERRIDE' must be String");
        }
        // Absent AUTO_PLAY defaults to true.
        if (resourceConfiguration.getMetadata(611) == null) {
            resourceConfiguration.setMetadata(611, true);
        } else if (!(resourceConfiguration.getMetadata(611) instanceof Boolean)) {
            list.add("'AUTO_PLAY' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(623) == null) {
            resourceConfiguration.setMetadata(623, false);
        } else if (!(resourceConfiguration.getMetadata(623) instanceof Boolean)) {
            list.add("'ONLINE_DRM_KEYS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(613) == null) {
            resourceConfiguration.setMetadata(613, false);
        } else if (!(resourceConfiguration.getMetadata(613) instanceof Boolean)) {
            list.add("'DISABLE_POSTROLL_AD' must be Boolean");
        }
        // Absent SKIPPABLE_ADS defaults to true.
        if (resourceConfiguration.getMetadata(612) == null) {
            resourceConfiguration.setMetadata(612, true);
        } else if (!(resourceConfiguration.getMetadata(612) instanceof Boolean)) {
            list.add("'SKIPPABLE_ADS' must be Boolean");
        }
        // LIVE must hold a Boolean before the cast below and the provider checks. Storing false
        // here when it is absent is what makes those casts hold when the key was not supplied.
        if (resourceConfiguration.getMetadata(400) == null) {
            resourceConfiguration.setMetadata(400, false);
        } else if (!(resourceConfiguration.getMetadata(400) instanceof Boolean)) {
            list.add("'LIVE' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(647) == null) {
            resourceConfiguration.setMetadata(647, false);
        } else if (!(resourceConfiguration.getMetadata(647) instanceof Boolean)) {
            list.add("'DRM_KEY_ROTATION' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(648) == null) {
            resourceConfiguration.setMetadata(648, false);
        } else if (!(resourceConfiguration.getMetadata(648) instanceof Boolean)) {
            list.add("'ENABLE_PRIVACY' must be Boolean");
        }

        // This cast relies on the block above having stored false when LIVE was absent, so it must
        // stay after that block. For live content the resume position is cleared, so the
        // RESUME_POSITION check further down always passes for live streams.
        if ((Boolean) resourceConfiguration.getMetadata(400)) {
            resourceConfiguration.setMetadata(607, null);
        }
        // Absent DURATION is stored as -1L. Only Long is accepted, so an Integer duration is
        // reported as an error.
        if (resourceConfiguration.getMetadata(108) == null) {
            resourceConfiguration.setMetadata(108, -1L);
        } else if (!(resourceConfiguration.getMetadata(108) instanceof Long)) {
            list.add("'DURATION' must be Long");
        }

        // Absent PLAY_PREROLL defaults to true.
        if (resourceConfiguration.getMetadata(602) == null) {
            resourceConfiguration.setMetadata(602, true);
        } else if (!(resourceConfiguration.getMetadata(602) instanceof Boolean)) {
            list.add("'PLAY_PREROLL' must be Boolean");
        }
        // EXTERNAL_DOWNLOADER defaults to false here. This runs before the DRM blocks below test
        // whether the key is present.
        if (resourceConfiguration.getMetadata(626) == null) {
            resourceConfiguration.setMetadata(626, false);
        } else if (!(resourceConfiguration.getMetadata(626) instanceof Boolean)) {
            list.add("'EXTERNAL_DOWNLOADER' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(645) == null) {
            resourceConfiguration.setMetadata(645, false);
        } else if (!(resourceConfiguration.getMetadata(645) instanceof Boolean)) {
            list.add("'ENABLE_SEEK_THUMBNAILS' must be Boolean");
        }
        // Only the container type is checked. Keys and values are not checked against the String
        // types named in the message.
        if (resourceConfiguration.getMetadata(622) != null) {
            if (!(resourceConfiguration.getMetadata(622) instanceof Map<?, ?>)) {
                list.add("'AD_PARAMS' must be Map<String,String>");
            }
        }

        if (resourceConfiguration.getMetadata(103) != null) {
            if (!(resourceConfiguration.getMetadata(103) instanceof String)) {
                list.add("'URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(110) != null) {
            if (!(resourceConfiguration.getMetadata(110) instanceof String)) {
                list.add("'ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(107) != null) {
            if (!(resourceConfiguration.getMetadata(107) instanceof String)) {
                list.add("'NAME' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(106) != null) {
            if (!(resourceConfiguration.getMetadata(106) instanceof String)) {
                list.add("'TITLE' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(100) != null) {
            if (!(resourceConfiguration.getMetadata(100) instanceof String)) {
                list.add("'P_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(600) != null) {
            if (!(resourceConfiguration.getMetadata(600) instanceof String)) {
                list.add("'AD_TAG_URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(105) != null) {
            if (!(resourceConfiguration.getMetadata(105) instanceof String)) {
                list.add("'CLOSED_CAPTION_LANGUAGE' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(104) != null) {
            if (!(resourceConfiguration.getMetadata(104) instanceof String)) {
                list.add("'CLOSED_CAPTION_URL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(202) != null) {
            if (!(resourceConfiguration.getMetadata(202) instanceof String)) {
                list.add("'PLATFORM_URL' must be String");
            }
        }

        // VR360_3D is checked and given a default only for VR360 configurations. Other
        // configurations ignore the key.
        if (resourceConfiguration.isVr360()) {
            if (resourceConfiguration.getMetadata(900) == null) {
                resourceConfiguration.setMetadata(900, false);
            } else if (!(resourceConfiguration.getMetadata(900) instanceof Boolean)) {
                list.add("'VR360_3D' must be Boolean");
            }
        }

        if (resourceConfiguration.getMetadata(604) != null) {
            if (!(resourceConfiguration.getMetadata(604) instanceof Integer)) {
                list.add("'DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean ed = Util.isExternalDownloader(token);
                // DRM URL is only checked without an external downloader and without an EXTERNAL_DOWNLOADER value
                if ((ed || resourceConfiguration.getMetadata(626) == null)
                        && !ed) {
                    int drmType = (int) resourceConfiguration.getMetadata(604);
                    // Only types 1 and 2 need a DRM URL. Any other Integer, including 0 and values
                    // outside the listed DRM types, passes without a range check.
                    switch (drmType) {
                        case 1:
                            if (resourceConfiguration.getMetadata(603) == null) {
                                list.add("'DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (resourceConfiguration.getMetadata(603) == null) {
                                list.add("'DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                        default:
                            break;
                    }

                }
            }
        } else {
            // When no DRM type is given, 0 is stored, so later readers always find an Integer
            // under this key.
            resourceConfiguration.setMetadata(604, 0);
        }
        if (resourceConfiguration.getMetadata(655) != null) {
            if (!(resourceConfiguration.getMetadata(655) instanceof Integer)) {
                list.add("'FALLBACK_DRM_TYPE' must be one of DRM_TYPE_STANDARD, DRM_TYPE_PLAYREADY, DRM_TYPE_WIDEVINE, DRM_TYPE_CLEARKEY");
            } else {
                boolean ed = Util.isExternalDownloader(token);
                if ((ed || resourceConfiguration.getMetadata(626) == null)
                        && !ed) {
                    int drmType = (int) resourceConfiguration.getMetadata(655);
                    switch (drmType) {
                        case 1:
                            if (resourceConfiguration.getMetadata(654) == null) {
                                list.add("'FALLBACK_DRM_URL' required for DRM_WIDEVINE");
                            }
                            break;
                        case 2:
                            if (resourceConfiguration.getMetadata(654) == null) {
                                list.add("'FALLBACK_DRM_URL' required for DRM_PLAYREADY");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // The fallback DRM type gets the same default of 0 when absent, and the same URL rule
            // applies to types 1 and 2.
            resourceConfiguration.setMetadata(655, 0);
        }


        // As with AD_PARAMS, only the Map type of the DRM maps is checked, not the types of their
        // contents.
        if (resourceConfiguration.getMetadata(605) != null) {
            if (!(resourceConfiguration.getMetadata(605) instanceof Map<?, ?>)) {
                list.add("'DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(606) != null) {
            if (!(resourceConfiguration.getMetadata(606) instanceof Map<?, ?>)) {
                list.add("'DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(656) != null) {
            if (!(resourceConfiguration.getMetadata(656) instanceof Map<?, ?>)) {
                list.add("'FALLBACK_DRM_PARAMS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(657) != null) {
            if (!(resourceConfiguration.getMetadata(657) instanceof Map<?, ?>)) {
                list.add("'FALLBACK_DRM_HEADERS' must be Map<String, String>");
            }
        }
        if (resourceConfiguration.getMetadata(101) != null) {
            if (!(resourceConfiguration.getMetadata(101) instanceof String)) {
                list.add("'MPX_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(300) != null) {
            if (!(resourceConfiguration.getMetadata(300) instanceof String)) {
                list.add("'PARTNER' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(301) != null) {
            if (!(resourceConfiguration.getMetadata(301) instanceof String)) {
                list.add("'SUBSCRIPTION_LEVEL' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(302) != null) {
            if (!(resourceConfiguration.getMetadata(302) instanceof String)) {
                list.add("'SUBSCRIPTION_STATUS' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(303) != null) {
            if (!(resourceConfiguration.getMetadata(303) instanceof String)) {
                list.add("'USER_ID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(109) != null) {
            if (!(resourceConfiguration.getMetadata(109) instanceof String)) {
                list.add("'PPID' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(601) != null) {
            if (!(resourceConfiguration.getMetadata(601) instanceof String)) {
                list.add("'CUSTOM_PARAMS' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(401) == null) {
            resourceConfiguration.setMetadata(401, false);
        } else if (!(resourceConfiguration.getMetadata(401) instanceof Boolean)) {
            list.add("'VOLUME_MUTE' must be Boolean");
        }
        // Absent DISABLE_PREMIUM_AUDIO_FOR_ADS defaults to true.
        if (resourceConfiguration.getMetadata(642) == null) {
            resourceConfiguration.setMetadata(642, true);
        } else if (!(resourceConfiguration.getMetadata(642) instanceof Boolean)) {
            list.add("'DISABLE_PREMIUM_AUDIO_FOR_ADS' must be Boolean");
        }
        if (resourceConfiguration.getMetadata(101) != null) {
            if (!(resourceConfiguration.getMetadata(101) instanceof String)) {
                list.add("'MPX_ID' must be String");
            }
        }
        // Only Integer is accepted. For live content this key was cleared above, so the check
        // passes.
        if (resourceConfiguration.getMetadata(607) != null) {
            if (!(resourceConfiguration.getMetadata(607) instanceof Integer)) {
                list.add("'RESUME_POSITION' must be Integer");
            }
        }
        if (resourceConfiguration.getMetadata(608) != null) {
            if (!(resourceConfiguration.getMetadata(608) instanceof String)) {
                list.add("'DEFAULT_AD_CLICKTHROUGH' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(305) != null) {
            if (!(resourceConfiguration.getMetadata(305) instanceof String)) {
                list.add("'APP_SECTION' must be String");
            }
        }
        if (resourceConfiguration.getMetadata(304) != null) {
            if (!(resourceConfiguration.getMetadata(304) instanceof String)) {
                list.add("'NETWORK' must be String");
            }
        }

        if (resourceConfiguration.getMetadata(614) != null) {
            if (!(resourceConfiguration.getMetadata(614) instanceof Boolean)) {
                list.add("'CLEAR_LAST_VIDEO_FRAME' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(615) != null) {
            if (!(resourceConfiguration.getMetadata(615) instanceof Boolean)) {
                list.add("'OFFLINE_PLAYBACK' must be Boolean");
            }
        }
        if (resourceConfiguration.getMetadata(616) != null) {
            if (!(resourceConfiguration.getMetadata(616) instanceof Boolean)) {
                list.add("'OFFLINE_DOWNLOAD' must be Boolean");
            }
        }
        // Only the type is checked. Any Integer passes, not just the two content types named in
        // the message.
        if (resourceConfiguration.getMetadata(646) != null) {
            if (!(resourceConfiguration.getMetadata(646) instanceof Integer)) {
                list.add("'CONTENT_TYPE' must be CONTENT_TYPE_HLS or CONTENT_TYPE_DASH");
            }
        }
        if (resourceConfiguration.getMetadata(649) != null) {
            if (!(resourceConfiguration.getMetadata(649) instanceof String)) {
                list.add("'SEEK_THUMBNAIL_URL' must be String");
            }
        }

        // Each provider case casts LIVE to Boolean for the offline check. This relies on LIVE
        // having been given a default earlier in the method. Provider values other than 1, 2, 4, 5
        // and 6 skip the provider-specific checks. Provider 0 is already reported as missing
        // above.
        switch (resourceConfiguration.getProvider()) {
            case 1:
                // Offline playback combined with live content is an error for every provider
                // listed here.
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(103) == null) {
                    list.add("URL is required for URL_PROVIDER");
                }
                break;
            case 2:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(100) == null) {
                    list.add("P_ID is required for PLATFORM_PROVIDER");
                }
                break;
            case 4:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                // Any one of URL, P_ID or AD_TAG_URL is enough for this provider.
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(103) == null &&
                        resourceConfiguration.getMetadata(600) == null) {
                    list.add("URL or P_ID or AD_TAG_URL is required for IMA_PROVIDER");
                }
                break;
            case 6:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(103) == null &&
                        resourceConfiguration.getMetadata(600) == null) {
                    list.add("URL or P_ID or AD_TAG_URL is required for VAST_PROVIDER");
                }
                break;
            case 5:
                if (Util.isOffline(resourceConfiguration) &&
                        (Boolean) resourceConfiguration.getMetadata(400)) {
                    list.add("'OFFLINE' is Not supported for Live Content");
                }
                // API_KEY is the only key that must be present for this provider. The other
                // provider-specific keys are checked only for their type.
                if (resourceConfiguration.getMetadata(201) == null) {
                    list.add("Expected 'API_KEY' for DAI_PROVIDER");
                } else if (!(resourceConfiguration.getMetadata(201) instanceof String)) {
                    list.add("'API_KEY' must be String");
                }
                if (resourceConfiguration.getMetadata(102) != null) {
                    if (!(resourceConfiguration.getMetadata(102) instanceof String)) {
                        list.add("'DAI_ID' must be String");
                    }
                }
                if (resourceConfiguration.getMetadata(111) != null) {
                    if (!(resourceConfiguration.getMetadata(111) instanceof String)) {
                        list.add("'VIDEO_SOURCE_ID' must be String");
                    }
                }
                if (resourceConfiguration.getMetadata(634) != null) {
                    if (!(resourceConfiguration.getMetadata(634) instanceof Boolean)) {
                        list.add("'CDN_CHECK' must be Boolean");
                    }
                }

                //noinspection ConstantConditions
                if (resourceConfiguration.getMetadata(100) == null &&
                        resourceConfiguration.getMetadata(102) == null) {
                    list.add("DAI_ID or P_ID is required for DAI_PROVIDER");
                }
                //noinspection ConstantConditions
                if ((Boolean) resourceConfiguration.getMetadata(400) == false) { // VOD
                    if (resourceConfiguration.getMetadata(111) == null) {
                        list.add("VIDEO_SOURCE_ID is required for DAI_PROVIDER Non-Live");
                    }
                }
                break;
            default:
                break;
        }

        // The configuration is marked validated even when the list has errors. A second call
        // therefore returns null and does not report those errors again.
        resourceConfiguration.setValidated(Util.getInternalMethodKeyTag(), true);

        return list;
    }


}
