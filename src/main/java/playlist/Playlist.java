package playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * A model for a playlist.
 */
public interface Playlist extends Collection<VideoItem>, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * The current video in the playlist, or null if the playlist is empty.
     */
    VideoItem getCurrentVideo();

    /**
     * Gets the videos in the playlist.
     * @return The videos in the playlist.
     */
    List<VideoItem> getVideos();

    /**
     * True if video playback should start automatically, otherwise false.
     */
    boolean isAutoplay();

    /**
     * True if video playback should initially be muted, otherwise false.
     */
    boolean isStartMuted();

    /**
     * Gets tracking params from the current video.
     */
    Map<String,Object> getTrackingParams();

    /**
     * Creates a copy of this playlist.
     *
     * @param autoplay Whether or not playback should start automatically in the copy.
     * @param isStartMuted Whether or not playback should initially be muted in the copy.
     * @return The new instance.
     */
    Playlist copyWith(Boolean autoplay, Boolean isStartMuted);


    /**
     * Shared bodies that the playlist implementations delegate to.
     */
    final class PlaylistKt {
       public static VideoItem getCurrentVideo(final Playlist playlist) {
            return CollectionsKt.firstOrNull(playlist);
        }
       public static Map<String,Object> getTrackingParams(final Playlist playlist){
            // Null when the playlist has no current video.
            VideoItem videoItem=playlist.getCurrentVideo();
            return videoItem != null ? videoItem.getTrackingParams() : null;
        }
       /**
        * Bit 1 of mask resets autoplay to null and bit 2 resets isStartMuted. The implementations'
        * copyWith reads null as "keep this playlist's value", so mask = 3 gives copyWith(null, null).
        * A non-null marker is always rejected.
        */
       public static Playlist copyWith(Playlist playlist,Boolean autoplay,Boolean isStartMuted,
                                       int mask,Object marker){
           if(marker!=null){
             throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clone");
           }
           if((mask&1)!=0){
             autoplay=null;
           }
           if((mask&2)!=0){
             isStartMuted=null;
           }
           return playlist.copyWith(autoplay,isStartMuted);

        }
    }
}
