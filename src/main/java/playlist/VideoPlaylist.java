/*
 * Holds VideoItem entries together with autoplay and start-muted flags, and serves both as a
 * mutable List and as a Playlist. Element access and changes delegate to an ArrayList built in the
 * constructor, and the current video and tracking params come from PlaylistKt reading that list's
 * first element. copyWith resolves null flags against this playlist and builds a new instance from
 * per-item copies, using the static mask-based copy in between. Two playlists of any Playlist
 * class are equal when their flags and getVideos lists match.
 */
package playlist;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * A playlist of videos.
 */
public final class VideoPlaylist implements List<VideoItem>, Playlist, kotlin.jvm.internal.markers.KMutableList {
    /**
     * videos is the list handed to the constructor, and list is derived from it by CollectionsKt.toMutableList. Add,
     * remove, get, set and iteration all work on list. getVideos, toString, equals and hashCode
     * use videos.
     */
    public final boolean autoplay;
    /**
     * Returned by isStartMuted; copyWith also falls back to it when its isStartMuted argument is
     * null.
     */
    public final boolean startMuted;
    public final List<VideoItem> videos;
    /**
     * A separate ArrayList, so adding to this playlist leaves the caller's list untouched.
     */
    public final List<VideoItem> list;

    public VideoPlaylist(boolean autoplay, boolean startMuted,
                         List<VideoItem> videos) {
        // A null videos list fails here, before any field is set.
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.autoplay = autoplay;
        this.startMuted = startMuted;
        this.videos = videos;
        // Example: for a two-video list passed in, followed by one add on this playlist, size() is
        // 3 while getVideos().size() stays 2.
        this.list = CollectionsKt.toMutableList(videos);
    }

    /**
     * Copies the playlist; each bit set in mask keeps the current value of autoplay (1), startMuted (2) or videos (4).
     */
    public static VideoPlaylist copy(VideoPlaylist playlist, boolean autoplay, boolean startMuted,
                                     List<VideoItem> videos, int mask, Object marker) {
        // mask = 5 takes autoplay and videos from playlist and only startMuted from the argument.
        return playlist.copy((mask & 1) != 0 ? playlist.isAutoplay() : autoplay,
                (mask & 2) != 0 ? playlist.isStartMuted() : startMuted,
                (mask & 4) != 0 ? playlist.getVideos() : videos);
    }



    @Override
    public boolean isAutoplay() {
        return autoplay;
    }

    @Override
    public VideoItem getCurrentVideo() {
        // PlaylistKt reads the first element of list, so the result is null when list is empty and
        // can be a video absent from getVideos.
        return PlaylistKt.getCurrentVideo(this);
    }

    @Override
    public List<VideoItem> getVideos() {
        // This is the constructor's reference, not list, so it omits edits made through add,
        // remove or set.
        return videos;
    }

    @Override
    public boolean isStartMuted() {
        return startMuted;
    }

    public boolean containsVideo(VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        // Rejects null; contains calls this only after its own type check.
        return list.contains(element);
    }

    @Override
    public void add(int index, VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        // index must lie in 0..size inclusive, or list throws IndexOutOfBoundsException.
        list.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends VideoItem> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.addAll(index, elements);
    }

    @Override
    public boolean addAll(Collection<? extends VideoItem> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.addAll(elements);
    }

    @Override
    public boolean add(VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        return list.add(element);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // Null and non-VideoItem values give false instead of reaching the null check in
        // containsVideo.
        if(!(element instanceof VideoItem))
            return false;
        else
            return containsVideo((VideoItem)element);
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.containsAll(elements);
    }

    public int indexOfVideo(VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        return list.indexOf(element);
    }

    public int lastIndexOfVideo(VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        return list.lastIndexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if(!(element instanceof VideoItem))
            return -1;
        // Reached only for a VideoItem; null and any other type give -1 above.
        return indexOfVideo((VideoItem)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if(!(element instanceof VideoItem))
            return -1;
        // Returns the highest index of an equal video in list, or -1.
        return lastIndexOfVideo((VideoItem)element);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<VideoItem> iterator() {
        return list.iterator();
    }

    @Override
    public List<VideoItem> subList(int fromIndex, int toIndex) {
        // The view is backed by list, so changes through it alter this playlist's elements but not
        // videos.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public final boolean remove(Object element) {
        if(!(element instanceof VideoItem))
            return false;
        // Removes only the first equal video from list and returns whether one was found.
        return removeVideo((VideoItem)element);
    }

    public boolean removeVideo(VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        return list.remove(element);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        // Removes every element of list equal to any in elements, not just the first, and returns
        // true if list changed.
        return list.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> element) {
        Intrinsics.checkNotNullParameter(element, "elements");
        // Keeps only list elements found in the argument; returns true if list changed.
        return list.retainAll(element);
    }

    public int videoCount() {
        // Counts list, so after adds or removes it can differ from getVideos().size().
        return list.size();
    }

    @Override
    public final int size() {
        return videoCount();
    }

    @Override
    public Object[] toArray() {
        // CollectionToArray uses size() and iteration, so the array holds list's current elements.
        return CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        Intrinsics.checkNotNullParameter(array,"array");
        return (T[]) CollectionToArray.toArray(this, array);
    }

    @Override
    public VideoItem get(int index) {

        return list.get(index);
    }

    @Override
    public final VideoItem remove(int index) {
        // Returns the removed video; an index outside 0..size-1 makes list throw.
        return removeVideoAt(index);
    }

    public VideoItem removeVideoAt(int index) {
        return list.remove(index);
    }

    @Override
    public VideoItem set(int index, VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        // Returns the video previously at index.
        return list.set(index,element);
    }

    @Override
    public ListIterator<VideoItem> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<VideoItem> listIterator(int index) {
        return list.listIterator(index);
    }

    /**
     * Since videos and not list is hashed, add or remove on this playlist leaves the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        // The hash is taken from both flags and the videos, as equals compares them, so an equal
        // playlist of another Playlist class hashes alike.
        return Objects.hash(isAutoplay(), isStartMuted(), getVideos());
    }

    @Override
    public Playlist copyWith(Boolean autoplay, Boolean isStartMuted) {
        // A null argument keeps this playlist's flag: for autoplay=false, copyWith(null, null)
        // keeps autoplay false.
        boolean computeAutoplay = autoplay != null
                ? autoplay
                :isAutoplay();

        boolean computeStartMuted = isStartMuted != null
                ? isStartMuted
                :isStartMuted();

        // The size of this Collection presizes newItems; the default of 10 is used only for a
        // non-Collection Iterable.
        List<VideoItem> newItems =new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this,10));
        // Iterates list, so the copy includes videos added after construction and excludes removed
        // ones.
        for (VideoItem item: this){
            newItems.add(item.copy(item.getId(), item.getTitle(), item.getPreviewImageUrl(), item.getSubtitle(), item.getHlsUrl(), item.getAdUrl(), item.getProvider(), item.getTrackingParams()));
        }
        // Mask 3 takes both flags from this playlist and newItems as videos, so the false
        // arguments are not used.
        VideoPlaylist copyItems=
                copy(this,false,false,newItems,3,null);
        // The intermediate VideoPlaylist's videos, newItems, become the result's videos; the
        // result carries the computed flags.
        return new VideoPlaylist(computeAutoplay,computeStartMuted,copyItems.getVideos());

    }

    public final VideoPlaylist copy(boolean autoplay, boolean startMuted,
                                    List<VideoItem> videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        // The new instance builds its own list from videos, so List edits on it leave this
        // playlist's list alone.
        return new VideoPlaylist(autoplay, startMuted, videos);
    }

    @Override
    public String toString() {
        // Prints videos rather than list, so elements added through add are not shown.
        return "VideoPlaylist(autoplay=" + this.isAutoplay() + ", startMuted=" + this.isStartMuted() + ", videos=" + this.getVideos() + ")";
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        // Null when the playlist is empty; otherwise the first video's tracking params.
        return PlaylistKt.getTrackingParams(this);
    }

    @Override
    public boolean equals(Object other) {
        // Accepts any Playlist, so a SingleVideoPlaylist with the same flags and equal videos
        // lists compares equal; null or a non-Playlist gives false.
        Playlist playlist = other instanceof Playlist ? (Playlist)other : null;
        return playlist != null && playlist.isAutoplay() == this.isAutoplay()
                && playlist.isStartMuted() == this.isStartMuted()
                && Intrinsics.areEqual(playlist.getVideos(), this.getVideos());
    }
}
