/*
 * Holds one snapshot of player state: five flags for live, live edge, DVR, SSAI and in-ad, a
 * running total time, and position/duration pairs for the ad, the content and the absolute
 * timeline. Every field is public and also has a plain getter and setter, so callers may read or
 * write it either way. Nothing checks that a position stays within its duration or that the flags
 * agree with each other. clone builds a separate copy, and toString renders the snapshot as one
 * labelled line.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

public class PlaybackPosition {
    public boolean ssai;
    public boolean inAd;
    public boolean live;
    public boolean atLiveEdge;
    public boolean dvr;
    public long totalPlaybackTime;
    public long adPosition;
    public long adDuration;
    public long contentPosition;
    public long contentDuration;
    public long absolutePosition;
    public long absoluteDuration;

    public PlaybackPosition() {
    }

    @Override
    public PlaybackPosition clone() {
        PlaybackPosition pp = new PlaybackPosition();
        pp.setAtLiveEdge(this.isAtLiveEdge());
        pp.setDVR(this.isDVR());
        pp.setLive(this.isLive());
        pp.setSSAI(this.isSSAI());
        pp.setInAd(this.isInAd());
        pp.setTotalPlaybackTime(this.getTotalPlaybackTime());
        pp.setContentPosition(this.getContentPosition());
        pp.setContentDuration(this.getContentDuration());
        pp.setAbsolutePosition(this.getAbsolutePosition());
        pp.setAbsoluteDuration(this.getAbsoluteDuration());
        pp.setAdPosition(this.getAdPosition());
        pp.setAdDuration(this.getAdDuration());
        return pp;
    }

    public long getAbsoluteDuration() {
        return absoluteDuration;
    }

    public long getAbsolutePosition() {
        return absolutePosition;
    }

    public long getAdDuration() {
        return adDuration;
    }

    public long getAdPosition() {
        return adPosition;
    }

    public long getContentDuration() {
        return contentDuration;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public long getTotalPlaybackTime() {
        return totalPlaybackTime;
    }

    public boolean isAtLiveEdge() {
        return atLiveEdge;
    }

    public boolean isDVR() {
        return dvr;
    }

    public boolean isInAd() {
        return inAd;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isSSAI() {
        return ssai;
    }

    public void setAbsoluteDuration(long absoluteDuration) {
        this.absoluteDuration = absoluteDuration;
    }

    public void setAbsolutePosition(long absolutePosition) {
        this.absolutePosition = absolutePosition;
    }

    public void setAdDuration(long adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdPosition(long adPosition) {
        this.adPosition = adPosition;
    }

    public void setAtLiveEdge(boolean atLiveEdge) {
        this.atLiveEdge = atLiveEdge;
    }

    public void setContentDuration(long contentDuration) {
        this.contentDuration = contentDuration;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setDVR(boolean dvr) {
        this.dvr = dvr;
    }

    public void setInAd(boolean inAd) {
        this.inAd = inAd;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setSSAI(boolean ssai) {
        this.ssai = ssai;
    }

    public void setTotalPlaybackTime(long totalPlaybackTime) {
        this.totalPlaybackTime = totalPlaybackTime;
    }

    @Override
    public String toString() {
        // Passes labels and values alternately to Util.concatenate, pairing each position with its
        // duration around a "/" argument. For example, "AdPos:" is followed by adPosition, "/" and
        // adDuration, and likewise for the content and absolute pairs.
        return Util.concatenate("Live:", live, ",Edge:", atLiveEdge, ",DVR:", dvr, ",SSAI:", ssai, ",Ad:", inAd,
                ",Total:", totalPlaybackTime, ",AdPos:", adPosition, "/", adDuration, ",ContentPos:", contentPosition, "/", contentDuration, ",Absolute:", absolutePosition, "/", absoluteDuration);
    }
}
