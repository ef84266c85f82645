/*
 * Wraps a list of VideoItem and two playback flags as a mutable Playlist. The List methods add,
 * remove, get, set and iterate over one internal ArrayList, while the Playlist side reaches its
 * current video and tracking params through PlaylistKt, which reads the first element of that same
 * list. copyWith builds a new instance from per-item copies and the resolved flags, and copy and
 * its static mask variant build instances directly. Equality is checked against any Playlist by
 * flags and getVideos, so an instance can equal a VideoPlaylist holding the same values.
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
 * Keeps the list passed in as videos and a second list built from it by CollectionsKt.toMutableList. Every List
 * operation reads or changes list, while getVideos, toString, equals and hashCode read videos.
 */
public final class SingleVideoPlaylist implements List<VideoItem>, Playlist, kotlin.jvm.internal.markers.KMutableList {
    /**
     * Returned by isAutoplay; copyWith also falls back to it when its autoplay argument is null.
     */
    public final boolean autoplay;
    public final boolean startMuted;
    public final List<VideoItem> videos;
    /**
     * Because this is a copy, add, remove, set and clear never touch the caller's list, and their
     * changes never appear through getVideos.
     */
    public final List<VideoItem> list;

    public SingleVideoPlaylist(boolean autoplay, boolean startMuted,
                               List<VideoItem> videos) {
        // A null videos list is rejected before any field is assigned.
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.autoplay = autoplay;
        this.startMuted = startMuted;
        this.videos = videos;
        // toMutableList on a Collection gives a new ArrayList with the same elements in the same
        // order, so edits the caller later makes to its list show through videos but not through
        // list.
        this.list = CollectionsKt.toMutableList(videos);
    }

    /**
     * Copies the playlist; each bit set in mask keeps the current value of autoplay (1), startMuted (2) or videos (4).
     */
    public static SingleVideoPlaylist copy(SingleVideoPlaylist playlist, boolean autoplay, boolean isStartMuted,
                                           List<VideoItem> videos, int mask, Object marker) {
        // With mask = 3, as copyWith passes it, both flags come from playlist and videos from the
        // argument; with mask = 4, only videos is kept from playlist.
        return playlist.copy((mask & 1) != 0 ? playlist.isAutoplay() : autoplay,
                (mask & 2) != 0 ? playlist.isStartMuted() : isStartMuted,
                (mask & 4) != 0 ? playlist.getVideos() : videos);
    }

    @Override
    public boolean isAutoplay() {
        return autoplay;
    }

    @Override
    public VideoItem getCurrentVideo() {
        // The first element of list becomes current, so a video added at index 0 is current even
        // though getVideos omits it; the result is null when list is empty.
        return PlaylistKt.getCurrentVideo(this);
    }

    @Override
    public List<VideoItem> getVideos() {
        // Returns the constructor's list itself, so it omits anything changed through the List
        // methods.
        return videos;
    }

    @Override
    public boolean isStartMuted() {
        return startMuted;
    }

    public boolean containsVideo(VideoItem videoItem) {
        // Rejects null; contains, which takes any Object, screens out null and non-VideoItem
        // values before calling here.
        Intrinsics.checkNotNullParameter(videoItem, "element");
        return list.contains(videoItem);
    }

    @Override
    public void add(int index, VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        // index must lie in 0..size inclusive; list throws IndexOutOfBoundsException otherwise.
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
    public boolean containsAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.containsAll(elements);
    }

    public int indexOfVideo(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "element");
        return list.indexOf(videoItem);
    }

    public int lastIndexOfVideo(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "element");
        return list.lastIndexOf(videoItem);
    }


    @Override
    public List<VideoItem> subList(int fromIndex, int toIndex) {
        // The view is backed by list, so edits made through it change this playlist's elements but
        // not videos.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        // Null when the playlist has no current video; otherwise that video's tracking params.
        return PlaylistKt.getTrackingParams(this);
    }


    @Override
    public Playlist copyWith(Boolean autoplay, Boolean isStartMuted) {
        // A null argument keeps this playlist's flag: for autoplay=true and startMuted=false,
        // copyWith(null, true) gives autoplay true and startMuted true.
        boolean computeAutoplay = autoplay != null
                ? autoplay
                : isAutoplay();
        boolean computeStartMuted = isStartMuted != null
                ? isStartMuted
                : isStartMuted();
        // collectionSizeOrDefault returns this playlist's size because it is a Collection, so
        // newItems is presized to the element count; the 10 would apply only to a non-Collection
        // Iterable.
        List<VideoItem> newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this,10));
        // Iteration runs over list, so videos added through add appear in the copy and removed
        // ones do not.
        for (VideoItem item : this){
            // Each element is replaced by item.copy called with that item's own field values, in
            // the same order.
            newItems.add(item.copy(item.getId(), item.getTitle(), item.getPreviewImageUrl(), item.getSubtitle(), item.getHlsUrl(), item.getAdUrl(), item.getProvider(), item.getTrackingParams()));
        }

        // Mask 3 makes copy take both flags from this playlist, so the two false arguments are not
        // used.
        SingleVideoPlaylist copiedItems = copy(this,false,false,newItems,3,null);
        // The intermediate playlist's videos, newItems, become the result's videos.
        // Only the flags come from computeAutoplay and computeStartMuted.
        return new SingleVideoPlaylist(computeAutoplay,computeStartMuted,copiedItems.getVideos());
    }

    @Override
    public final boolean contains(Object element) {
        // Null or any non-VideoItem gives false without reaching containsVideo, which would reject
        // null.
        if (!(element instanceof VideoItem))
            return false;
        else
            return containsVideo((VideoItem) element);
    }

    @Override
    public final int indexOf(Object element) {
        // Returns -1, the List value for absent, for null or a non-VideoItem.
        if (!(element instanceof VideoItem))
            return -1;
        else
            return indexOfVideo((VideoItem) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof VideoItem))
            return -1;
        else
            return lastIndexOfVideo((VideoItem) element);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public Iterator<VideoItem> iterator() {
        return list.iterator();
    }

    @Override
    public final boolean remove(Object element) {
        // Returns false for null or a non-VideoItem; otherwise list drops only the first matching
        // element.
        if (!(element instanceof VideoItem))
            return false;
        else
            return removeVideo((VideoItem) element);
    }

    public boolean removeVideo(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem,"element");
        return list.remove(videoItem);
    }

    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.removeAll(elements);
    }

    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements,"elements");
        return list.retainAll(elements);
    }

    public int videoCount() {
        // Counts list, so after adds or removes it can differ from getVideos().size().
        return list.size();
    }

    @Override
    public final int size() {
        return videoCount();
    }

    public Object[] toArray() {
        // CollectionToArray sizes and fills the array from size() and iteration, so the array
        // reflects list.
        return CollectionToArray.toArray(this);
    }

    public <T> T[] toArray(T[] array) {
        Intrinsics.checkNotNullParameter(array,"array");
        return (T[]) CollectionToArray.toArray(this, array);
    }

    public VideoItem get(int index) {
        return list.get(index);
    }

    @Override
    public final VideoItem remove(int index) {
        // Returns the removed video; an index outside 0..size-1 makes list throw
        // IndexOutOfBoundsException.
        return removeVideoAt(index);
    }

    public VideoItem removeVideoAt(int index) {
        return list.remove(index);
    }

    public VideoItem set(int index, VideoItem element) {
        Intrinsics.checkNotNullParameter(element,"element");
        // Returns the video that was at index before it was replaced.
        return list.set(index, element);

    }
    public ListIterator<VideoItem> listIterator() {
        return list.listIterator();
    }

    public ListIterator<VideoItem> listIterator(int index) {
        return list.listIterator(index);
    }

    /**
     * The hash follows both flags and the videos, as equals compares them, so an equal playlist of
     * another Playlist class hashes alike.
     */
    public int hashCode() {
        // videos is hashed rather than list, so changes made through the List methods leave the
        // hash as it was.
        return Objects.hash(isAutoplay(), isStartMuted(), getVideos());
    }

    public String toString() {
        return "SingleVideoPlaylist(autoplay=" + isAutoplay() + ", startMuted=" + isStartMuted() + ", videos=" + getVideos() + ")";
    }




    public boolean equals(Object obj) {
        // Any Playlist qualifies, so a VideoPlaylist with equal flags and equal videos lists
        // compares equal; null or a non-Playlist gives false.
        Playlist playlist = obj instanceof Playlist ? (Playlist) obj : null;
        return playlist != null
                && playlist.isAutoplay() == this.isAutoplay()
                && playlist.isStartMuted() == this.isStartMuted()
                && Intrinsics.areEqual(playlist.getVideos(), this.getVideos());
    }

    public final SingleVideoPlaylist copy(boolean autoplay,boolean isStartMuted,List<VideoItem> videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        // The constructor builds a fresh list from videos, so List edits on the new playlist do
        // not reach this one's list.
        return new SingleVideoPlaylist(autoplay, isStartMuted, videos);
    }

}
