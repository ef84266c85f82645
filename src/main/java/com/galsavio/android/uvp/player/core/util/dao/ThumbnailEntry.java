/*
 * Mutable holder for one seek-thumbnail source: the type is fixed when the entry is created, and
 * every other field starts at 0 or null and is filled through its setter. Nothing here validates,
 * derives or synchronizes values, so the code that fills an entry decides which fields matter for
 * its type, and readers see only what has been set so far.
 */
package com.galsavio.android.uvp.player.core.util.dao;

import com.google.android.exoplayer2.source.dash.manifest.Representation;

/**
 * One source of seek thumbnails of a stream: type 1 is a DASH image adaptation set, type 2 a
 * WebVTT thumbnail track (its tiles by position and x/y in the sprite).
 */
public final class ThumbnailEntry {

    /**
     * The only final field, so an entry never changes type after construction; all other fields
     * can be overwritten at any time.
     */
    private final int type;
    private String url;
    private String tileFormat;
    private long position;
    /**
     * Kept apart from duration below; neither value is computed from the other here.
     */
    private long durationOfRepresentation;
    private long startIndex;
    private int height;
    private int width;
    private long duration;
    /**
     * An ExoPlayer DASH Representation kept by reference as handed to the setter; it stays null on
     * entries where nothing sets it.
     */
    private Representation representation;
    private int lastTimeoutTime;
    private String periodId;
    private String adaptationId;
    private int x;
    private int y;

    /**
     * Only the type is set here; the getters for all other fields return 0 or null until their
     * setters run.
     */
    public ThumbnailEntry(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTileFormat() {
        return tileFormat;
    }

    public void setTileFormat(String tileFormat) {
        this.tileFormat = tileFormat;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDurationOfRepresentation() {
        return durationOfRepresentation;
    }

    public void setDurationOfRepresentation(long durationOfRepresentation) {
        this.durationOfRepresentation = durationOfRepresentation;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Representation getRepresentation() {
        return representation;
    }

    public void setRepresentation(Representation representation) {
        this.representation = representation;
    }

    public int getLastTimeoutTime() {
        return lastTimeoutTime;
    }

    public void setLastTimeoutTime(int lastTimeoutTime) {
        this.lastTimeoutTime = lastTimeoutTime;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getAdaptationId() {
        return adaptationId;
    }

    public void setAdaptationId(String adaptationId) {
        this.adaptationId = adaptationId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
