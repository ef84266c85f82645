/*
 * Wraps one ID3 frame as a type number plus an untyped data object, so readers check getType and
 * cast getData to the matching nested class. The nested classes are plain value holders whose
 * public final fields are set only by their constructors; byte arrays, lists and the children
 * array are kept by reference, so their contents can still change after construction.
 */
package com.galsavio.android.uvp.player.dao;

import java.io.Serializable;
import java.util.List;

/**
 * A timed ID3 frame found in the stream, handed to subscribers with event 3. The type tells which
 * frame the data holds: 1 TXXX, 2 PRIV, 3 GEOB, 4 APIC, 5 CHAP, 6 CTOC, 7 COMM, 8 URL link.
 */
public final class ID3Metadata implements Serializable {

    /**
     * Holds only a frame id; it is the element type of the sub-frame lists in the chapter and
     * table-of-contents holders.
     */
    public static final class Id3Frame implements Serializable {
        public final String id;

        public Id3Frame(String id) {
            this.id = id;
        }
    }

    public static final class TxxxMetadata implements Serializable {
        public final String description;
        public final String value;

        public TxxxMetadata(String description, String value) {
            this.description = description;
            this.value = value;
        }
    }

    public static final class PrivMetadata implements Serializable {
        public final String owner;
        public final byte[] privateData;

        public PrivMetadata(String owner, byte[] privateData) {
            this.owner = owner;
            this.privateData = privateData;
        }
    }

    public static final class GeobMetadata implements Serializable {
        public final String mimeType;
        public final String description;
        public final String filename;
        public final byte[] data;

        public GeobMetadata(String mimeType, String description, String filename, byte[] data) {
            this.mimeType = mimeType;
            this.description = description;
            this.filename = filename;
            this.data = data;
        }
    }

    public static final class ApicMetadata implements Serializable {
        public final String mimeType;
        public final String description;
        /**
         * Kept as the raw int given; no range or meaning is checked here.
         */
        public final int pictureType;
        public final byte[] pictureData;

        public ApicMetadata(String mimeType, String description, int pictureType, byte[] pictureData) {
            this.mimeType = mimeType;
            this.description = description;
            this.pictureType = pictureType;
            this.pictureData = pictureData;
        }
    }

    public static final class ChapterMetadata implements Serializable {
        public final String chapterId;
        /**
         * Chapter times are ints while the offsets are longs, so a time above Integer.MAX_VALUE
         * milliseconds cannot be held.
         */
        public final int startTimeMs;
        public final long startOffset;
        public final int endTimeMs;
        public final long endOffset;
        /**
         * The count is stored apart from the list and is not compared with subFrames.size();
         * neither is derived from the other.
         */
        public final int subFrameCount;
        public final List<Id3Frame> subFrames;

        public ChapterMetadata(String chapterId, int startTimeMs, long startOffset, int endTimeMs, long endOffset,
                               int subFrameCount, List<Id3Frame> subFrames) {
            this.chapterId = chapterId;
            this.startTimeMs = startTimeMs;
            this.startOffset = startOffset;
            this.endTimeMs = endTimeMs;
            this.endOffset = endOffset;
            this.subFrameCount = subFrameCount;
            this.subFrames = subFrames;
        }
    }

    public static final class ChapterTocMetadata implements Serializable {
        public final String elementId;
        public final boolean isRoot;
        public final boolean isOrdered;
        /**
         * Stored as given with no length or null check; the count of children is simply the array
         * length.
         */
        public final String[] children;
        public final int subFrameCount;
        public final List<Id3Frame> subFrames;

        public ChapterTocMetadata(String elementId, boolean isRoot, boolean isOrdered, String[] children, int subFrameCount,
                                  List<Id3Frame> subFrames) {
            this.elementId = elementId;
            this.isRoot = isRoot;
            this.isOrdered = isOrdered;
            this.children = children;
            this.subFrameCount = subFrameCount;
            this.subFrames = subFrames;
        }
    }

    public static final class CommentMetadata implements Serializable {
        public final String description;
        public final String language;
        public final String text;

        public CommentMetadata(String description, String language, String text) {
            this.description = description;
            this.language = language;
            this.text = text;
        }
    }

    public static final class UrlLinkMetadata implements Serializable {
        public final String description;
        public final String url;

        public UrlLinkMetadata(String description, String url) {
            this.description = description;
            this.url = url;
        }
    }

    /**
     * The type is not checked against the class of data, so the frame numbering in the class
     * comment holds only as far as the code that built the object keeps it.
     */
    private final int type;
    /**
     * Declared as Object, so serializing an ID3Metadata throws NotSerializableException when data
     * is not Serializable; every nested class here implements it.
     */
    private final Object data;

    public ID3Metadata(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
