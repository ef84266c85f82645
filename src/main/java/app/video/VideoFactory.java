/*
 * Turns either a content item or a standalone video-data record into a single-item playlist for
 * the player. Both routes pick the video's fields and then go through createVideo. createVideo
 * rewrites the ad URL with ad-session and page-view targeting through buildAdUrl, and copies the
 * tracking params with the video duration added. The factory takes its sessions and the
 * personalized-ads flag at construction. Each build method returns null when no usable video is
 * found.
 */
package app.video;

import ads.googledfp.SessionSelector;

import app.analytics.AnalyticsEvents;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.session.UserSession;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.FeaturedVideo;
import com.elrito.android.mobileapi.model.Video;
import com.elrito.android.mobileapi.model.chunks.VideoData;

import app.settings2.SettingsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playlist.Playlist;
import playlist.VideoItem;
import playlist.VideoPlaylist;

import net.oblafen.UriExtensionsKt;

public final class VideoFactory {
    /**
     * Shared Companion instance, built with a null marker; it carries no state.
     */
    public static final Companion Companion = new Companion(null);

    private static final String TAG = "VideoFactory";

    public final SettingsStore settingsContext;
    public final Context context;
    public final UserSession userSession;
    public final SessionSelector dfpAdSession;
    /**
     * When false, buildAdUrl adds npa=1 to every ad URL it builds.
     */
    public final boolean personalizedAds;

    public VideoFactory(
            @NotNull SettingsStore settingsContext,
            @NotNull Context context,
            @NotNull UserSession userSession,
            @NotNull SessionSelector dfpAdSession,
            boolean personalizedAds) {
        this.settingsContext = settingsContext;
        this.context = context;
        this.userSession = userSession;
        this.dfpAdSession = dfpAdSession;
        this.personalizedAds = personalizedAds;
    }

    @Nullable
    public Playlist buildPlaylistFromContent(
            @Nullable Content content,
            boolean autoplay,
            @Nullable Map<String, ?> trackingParams) {
        Log.v(TAG, "buildPlaylist\n" +
                "  * content: " + content + "\n" +
                "  * autoplay: " + autoplay + "\n" +
                "  * trackingParams: " + trackingParams);
        VideoItem videoItem = buildVideoFromContent(content, trackingParams);
        if (videoItem == null) {
            return null;
        } else {
            // content cannot be null here, because buildVideoFromContent returns null for null
            // content. The second playlist flag is false only for Video-type content; Article,
            // Review and every other type pass true.
            ContentType type = content == null ? null : content.getContentType();
            return new VideoPlaylist(
                    autoplay,
                    type != ContentType.Video,
                    CollectionsKt.listOf(videoItem)
            );
        }
    }

    // Applies the default arguments selected by the bits of mask.
    public static Playlist buildPlaylist(
            VideoFactory factory,
            @Nullable VideoData videoData,
            boolean autoplay,
            @Nullable Map<String, ?> trackingParams,
            int mask, Object marker) {
        // Bit 2 forces autoplay to true and bit 4 forces trackingParams to null, whatever was
        // passed in. No bit changes videoData, and marker is ignored. For example, mask 6 gives
        // autoplay true and null params.
        if ((mask & 2) != 0) {
            autoplay = true;
        }

        if ((mask & 4) != 0) {
            trackingParams = null;
        }

        return factory.buildPlaylistFromVideoData(videoData, autoplay, trackingParams);
    }

    @Nullable
    public Playlist buildPlaylistFromVideoData(
            @Nullable VideoData videoData,
            boolean autoplay,
            @Nullable Map<String, ?> trackingParams) {
        Log.v(TAG, "buildPlaylist\n" +
                "  * videoData: " + videoData + "\n" +
                "  * autoplay: " + autoplay + "\n" +
                "  * trackingParams: " + trackingParams);
        VideoItem videoItem = buildVideo(videoData, autoplay, trackingParams);
        if (videoItem == null) {
            return null;
        } else {
            // Unlike the content route, this path always passes true as the second playlist flag.
            return new VideoPlaylist(
                    autoplay,
                    true,
                    CollectionsKt.listOf(videoItem)
            );
        }
    }

    @Nullable
    public VideoItem buildVideoFromContent(
            @Nullable Content content,
            @Nullable Map<String, ?> trackingParams) {
        Log.v(TAG, "buildVideo\n" +
                "  * content: " + content + "\n" +
                "  * trackingParams: " + trackingParams);
        // A content item counts as playable only when getHasFeaturedVideo is true, even for types
        // that then read their fields from getVideo.
        if (content != null && content.getHasFeaturedVideo()) {
            ContentType contentType = content.getContentType();
            String id;
            String imageUrl;
            String mpxId;
            String hlsUrl;
            String adUrl;
            // Review and Article read id, image, mpx id, HLS and ad URLs from the featured video;
            // every other type reads them from getVideo. A null video leaves all five null.
            switch (contentType) {
                case Review:
                case Article: {
                    FeaturedVideo video = content.getFeaturedVideo();
                    id = video == null ? null : video.getId();
                    FeaturedVideo video1 = content.getFeaturedVideo();
                    imageUrl = video1 == null ? null : video1.getImageUrl();
                    FeaturedVideo video2 = content.getFeaturedVideo();
                    mpxId = video2 == null ? null : video2.getMpxId();
                    FeaturedVideo video3 = content.getFeaturedVideo();
                    hlsUrl = video3 == null ? null : video3.getHlsUrl();
                    FeaturedVideo video4 = content.getFeaturedVideo();
                    adUrl = video4 == null ? null : video4.getAdUrl();
                    break;
                }
                default: {
                    Video video = content.getVideo();
                    id = video == null ? null : video.getId();
                    Video video1 = content.getVideo();
                    imageUrl = video1 == null ? null : video1.getImageUrl();
                    Video video2 = content.getVideo();
                    mpxId = video2 == null ? null : video2.getMpxId();
                    Video video3 = content.getVideo();
                    hlsUrl = video3 == null ? null : video3.getHlsUrl();
                    Video video4 = content.getVideo();
                    adUrl = video4 == null ? null : video4.getAdUrl();
                    break;
                }
            }

            // Captions and duration come from the featured video (an article's or review's),
            // else from the item's own video.
            String sidecarCaptionsUrl = null;
            // The choice here depends on whether a featured video exists, not on the type. A
            // Video-type item that also has a featured video takes its id and URLs from getVideo
            // but its captions and duration from the featured video.
            if (content.getFeaturedVideo() != null) {
                FeaturedVideo video = content.getFeaturedVideo();
                if (video != null) {
                    sidecarCaptionsUrl = video.getSidecarCaptionsUrl();
                }
            } else {
                Video video = content.getVideo();
                if (video != null) {
                    sidecarCaptionsUrl = video.getSidecarCaptionsUrl();
                }
            }

            Integer durationInSeconds = null;
            if (content.getFeaturedVideo() != null) {
                FeaturedVideo video = content.getFeaturedVideo();
                if (video != null) {
                    durationInSeconds = video.getDuration();
                }
            } else {
                Video video = content.getVideo();
                if (video != null) {
                    durationInSeconds = video.getDuration();
                }
            }

            // The id falls back to the content's own id when the chosen video has none; the title
            // always comes from the content.
            return this.createVideo(
                    id == null ? content.getId() : id,
                    content.getTitle(),
                    imageUrl,
                    hlsUrl,
                    adUrl,
                    sidecarCaptionsUrl,
                    durationInSeconds,
                    trackingParams
            );
        } else {
            return null;
        }
    }

    @Nullable
    public VideoItem buildVideo(@Nullable VideoData videoData, boolean autoplay, @Nullable Map<String, ?> trackingParams) {
        Log.v(TAG, "buildVideo\n" +
                "  * videoData: " + videoData + "\n" +
                "  * autoplay: " + autoplay + "\n" +
                "  * trackingParams: " + trackingParams);
        // Returns null when videoData is null, or when both its HLS URL and mpx id are null.
        // autoplay is only logged here and is not passed on.
        return videoData == null ? (VideoItem) null : (videoData.getHlsUrl() == null && videoData.getMpxId() == null ? (VideoItem) null : this.createVideo(
                videoData.getId(),
                videoData.getTitle(),
                videoData.getImageUrl(),
                videoData.getHlsUrl(),
                videoData.getAdUrl(),
                videoData.getSidecarCaptionsUrl(),
                videoData.getDuration(),
                trackingParams
        ));
    }

    public VideoItem createVideo(
            String id,
            String title,
            String imageUrl,
            String url,
            String adUrl,
            String sidecarCaptionsUrl,
            Integer duration,
            Map<String, ?> trackingParams
    ) {
        Map videoTrackingParams;
        // buildAdUrl returns null for a null adUrl, so a video without an ad gets a null ad URL.
        String builtAdUrl = this.buildAdUrl(adUrl, trackingParams);
        // 4 when an ad URL is present, else 0
        int _v;
        if (adUrl != null) {
            _v = 4;
        } else {
            _v = 0;
        }


        // The params are copied into a new mutable map, so the caller's map is left unchanged. The
        // duration is added under _video_duration and the map is turned back into a read-only map.
        // For example, {a=1} with duration 90 becomes {a=1, _video_duration=90}. When
        // trackingParams is null, the duration is not recorded anywhere.
        if (trackingParams != null) {
            videoTrackingParams = MapsKt.toMutableMap(trackingParams);

            if (videoTrackingParams != null) {
                if (duration != null) {
                    videoTrackingParams.put("_video_duration", duration);
                }
                videoTrackingParams = MapsKt.toMap(videoTrackingParams);
            }
        } else {
            videoTrackingParams = null;
        }

        return new VideoItem(
                id,
                title,
                imageUrl,
                sidecarCaptionsUrl,
                url,
                builtAdUrl,
                _v,
                videoTrackingParams
        );
    }

    @Nullable
    public String buildAdUrl(@Nullable String adUrl, @Nullable Map<String, ?> trackingParams) {
        String opt = null;
        // Without an ad URL nothing is built and null is returned.
        if (adUrl != null) {
            // build query params
            Map<String, String> sessionParams = this.dfpAdSession.getSessionParams();
            // Each ad-session param becomes a key=value pair, and pv with the user's total page
            // views is appended. For example, session {pos=top} with 12 page views gives [pos=top,
            // pv=12].
            Collection<String> sessionPairs = new ArrayList<>(sessionParams.size());
            for (Map.Entry<String, String> entry : sessionParams.entrySet()) {
                sessionPairs.add(entry.getKey() + "=" + entry.getValue());
            }
            List<String> customParams = CollectionsKt.toMutableList(
                    CollectionsKt.plus(sessionPairs, "pv=" + this.userSession.getTotalPageViews()));

            // vguid is added only when tracking params exist; its value is the entry stored under
            // the page-view GUID key.
            if (trackingParams != null) {
                customParams.add("vguid=" + trackingParams.get(AnalyticsEvents.DataKey.PageViewGUID.toString()));
            }

            // keep the cust_params already present on the ad URL
            StringBuilder builder = new StringBuilder();
            // getQueryParameter returns the decoded value. customParams always holds at least the
            // pv entry, so an existing value is always followed by an ampersand. For example, an
            // existing sec=news gives a final cust_params of sec=news&pos=top&pv=12.
            String existingParams = Uri.parse(adUrl).getQueryParameter("cust_params");
            if (existingParams != null) {
                opt = existingParams + (!customParams.isEmpty() ? "&" : "");
            }

            // query params
            Map<String, String> queryParams = MapsKt.mutableMapOf(TuplesKt.to("cust_params",
                    builder.append(opt != null ? opt : "")
                            .append(CollectionsKt.joinToString(customParams, "&", "", "", -1, "...", null))
                            .toString()));
            // npa=1 marks the request as non-personalized whenever personalized ads are turned
            // off.
            if (!this.personalizedAds) {
                queryParams.put("npa", "1");
            }

            // The original ad URL is parsed again, and the new cust_params, plus npa when set, are
            // applied through withQueryParameters. The resulting string is returned.
            Uri uri = Uri.parse(adUrl);
            opt = UriExtensionsKt.withQueryParameters(uri, queryParams).toString();
        }

        return opt;
    }


    /**
     * Holds no members apart from its constructors; the marker constructor simply delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
