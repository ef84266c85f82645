/*
 * Holds what is known about one ad: its pod index, start and run time, place in the pod, many
 * ad-server details, its media urls, companion ads and one tracking object. After construction,
 * fields other than tracking and the two collections change only through setters whose method key
 * must equal Util.getInternalMethodKeyTag(). addTracking, addAdUrl and the live collections from
 * getAdUrls and getCompanionAds have no such check. clone gives a shallow copy and toString a
 * short summary.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad of an ad pod: where it sits in the stream, its pod data and the ad server's details.
 * Setters take the internal method key and change nothing for any other key, like VideoData.
 */
public final class VideoAd implements Serializable, Cloneable {

    /**
     * A companion ad of a VAST ad.
     */
    public static final class CompanionAd implements Serializable {
        /**
         * All five fields are final and set only by the constructor; width and height are kept as
         * given, with no range check.
         */
        private final String srcUrl;
        private final String type;
        private final int width;
        private final int height;
        private final String apiFramework;

        public CompanionAd(String srcUrl, String type, int width, int height, String apiFramework) {
            this.srcUrl = srcUrl;
            this.type = type;
            this.width = width;
            this.height = height;
            this.apiFramework = apiFramework;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getApiFramework() {
            return apiFramework;
        }
    }

    /**
     * The only scalar field with no setter, so an ad never moves to another pod.
     */
    private final int pod;
    private long startTime;
    private long duration;
    private int adPodType;
    /**
     * Starts at -1, not 0, until setPodPos runs with the internal key, so an unset value differs
     * from an explicit 0.
     */
    private int podPos = -1;
    private boolean played;
    private boolean skippable;
    /**
     * Also starts at -1 until set; the skippable flag above is a separate field and is not derived
     * from this offset.
     */
    private int skipOffset = -1;
    private String clickThrough;
    private int number;
    private String title;
    private String adSystem;
    private String description;
    private String creativeId;
    private String adId;
    private int totalAds;
    private int maxDuration;
    private String adContentType;
    private String adCreativeAdId;
    private String[] adWrapperCreativeIds;
    private String[] adWrapperIds;
    private String[] adWrapperSystems;
    private String advertiserName;
    private boolean bumper;
    private String dealId;
    private int height;
    private int width;
    private boolean linear;
    private String surveyUrl;
    private String traffickingParameters;
    /**
     * One tracking object per ad, null until addTracking runs.
     */
    private VideoAdTracking tracking;
    /**
     * A HashMap, so iterating it gives no guaranteed index order; a repeated index keeps only its
     * last url.
     */
    private final Map<Integer, String> adUrls = new HashMap<>();
    /**
     * An ArrayList, so companion ads stay in the order setCompanionAd appended them.
     */
    private final List<CompanionAd> companionAds = new ArrayList<>();

    public VideoAd(int pod, long startTime, long duration) {
        this.pod = pod;
        this.startTime = startTime;
        this.duration = duration;
    }

    /**
     * Puts the tag on the left of equals, so a null methodKey is compared rather than
     * dereferenced; every key-checked setter goes through here.
     */
    private static boolean internal(String methodKey) {
        return Util.getInternalMethodKeyTag().equals(methodKey);
    }

    public int getPod() {
        return pod;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * An unknown duration (negative) ends the ad where it starts.
     */
    public long getEndTime() {
        // Math.max clamps a negative duration to 0: start 30000 with duration 15000 ends at 45000,
        // with duration -1 at 30000.
        return startTime + Math.max(duration, 0L);
    }

    public long getDuration() {
        return duration;
    }

    /**
     * startTime and duration can both change after construction, and getEndTime always uses the
     * current pair.
     */
    public void setStartTime(String methodKey, long startTime) {
        if (internal(methodKey)) {
            this.startTime = startTime;
        }
    }

    /**
     * A wrong key leaves the old value with no exception or return value, so the caller cannot
     * tell the write was ignored.
     */
    public void setDuration(String methodKey, long duration) {
        if (internal(methodKey)) {
            this.duration = duration;
        }
    }

    public int getAdPodType() {
        return adPodType;
    }

    public void setAdPodType(String methodKey, int adPodType) {
        if (internal(methodKey)) {
            this.adPodType = adPodType;
        }
    }

    public int getPodPos() {
        return podPos;
    }

    public void setPodPos(String methodKey, int podPos) {
        if (internal(methodKey)) {
            this.podPos = podPos;
        }
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(String methodKey, boolean played) {
        if (internal(methodKey)) {
            this.played = played;
        }
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(String methodKey, boolean skippable) {
        if (internal(methodKey)) {
            this.skippable = skippable;
        }
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    public void setSkipOffset(String methodKey, int skipOffset) {
        if (internal(methodKey)) {
            this.skipOffset = skipOffset;
        }
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String methodKey, String clickThrough) {
        if (internal(methodKey)) {
            this.clickThrough = clickThrough;
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(String methodKey, int number) {
        if (internal(methodKey)) {
            this.number = number;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String methodKey, String title) {
        if (internal(methodKey)) {
            this.title = title;
        }
    }

    public String getAdSystem() {
        return adSystem;
    }

    public void setAdSystem(String methodKey, String adSystem) {
        if (internal(methodKey)) {
            this.adSystem = adSystem;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String methodKey, String description) {
        if (internal(methodKey)) {
            this.description = description;
        }
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String methodKey, String creativeId) {
        if (internal(methodKey)) {
            this.creativeId = creativeId;
        }
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String methodKey, String adId) {
        if (internal(methodKey)) {
            this.adId = adId;
        }
    }

    public int getTotalAds() {
        return totalAds;
    }

    public void setTotalAds(String methodKey, int totalAds) {
        if (internal(methodKey)) {
            this.totalAds = totalAds;
        }
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    /**
     * An int while duration is a long; the two are stored apart and neither limits the other here.
     */
    public void setMaxDuration(String methodKey, int maxDuration) {
        if (internal(methodKey)) {
            this.maxDuration = maxDuration;
        }
    }

    public String getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(String methodKey, String adContentType) {
        if (internal(methodKey)) {
            this.adContentType = adContentType;
        }
    }

    public String getAdCreativeAdId() {
        return adCreativeAdId;
    }

    public void setAdCreativeAdId(String methodKey, String adCreativeAdId) {
        if (internal(methodKey)) {
            this.adCreativeAdId = adCreativeAdId;
        }
    }

    public String[] getAdWrapperCreativeIds() {
        return adWrapperCreativeIds;
    }

    /**
     * The array is stored as given, so later changes to its elements show through the getter; the
     * wrapper id and system arrays below behave the same.
     */
    public void setAdWrapperCreativeIds(String methodKey, String[] adWrapperCreativeIds) {
        if (internal(methodKey)) {
            this.adWrapperCreativeIds = adWrapperCreativeIds;
        }
    }

    public String[] getAdWrapperIds() {
        return adWrapperIds;
    }

    public void setAdWrapperIds(String methodKey, String[] adWrapperIds) {
        if (internal(methodKey)) {
            this.adWrapperIds = adWrapperIds;
        }
    }

    public String[] getAdWrapperSystems() {
        return adWrapperSystems;
    }

    public void setAdWrapperSystems(String methodKey, String[] adWrapperSystems) {
        if (internal(methodKey)) {
            this.adWrapperSystems = adWrapperSystems;
        }
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public void setAdvertiserName(String methodKey, String advertiserName) {
        if (internal(methodKey)) {
            this.advertiserName = advertiserName;
        }
    }

    public boolean isBumper() {
        return bumper;
    }

    public void setBumper(String methodKey, boolean bumper) {
        if (internal(methodKey)) {
            this.bumper = bumper;
        }
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String methodKey, String dealId) {
        if (internal(methodKey)) {
            this.dealId = dealId;
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(String methodKey, int height) {
        if (internal(methodKey)) {
            this.height = height;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(String methodKey, int width) {
        if (internal(methodKey)) {
            this.width = width;
        }
    }

    public boolean isLinear() {
        return linear;
    }

    public void setLinear(String methodKey, boolean linear) {
        if (internal(methodKey)) {
            this.linear = linear;
        }
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String methodKey, String surveyUrl) {
        if (internal(methodKey)) {
            this.surveyUrl = surveyUrl;
        }
    }

    public String getTraffickingParameters() {
        return traffickingParameters;
    }

    public void setTraffickingParameters(String methodKey, String traffickingParameters) {
        if (internal(methodKey)) {
            this.traffickingParameters = traffickingParameters;
        }
    }

    public VideoAdTracking getTracking() {
        return tracking;
    }

    /**
     * Unlike the setters it takes no method key, and a second call replaces the first tracking
     * object rather than adding to it.
     */
    public void addTracking(VideoAdTracking tracking) {
        this.tracking = tracking;
    }

    /**
     * Media urls by their index in the VAST response.
     */
    public Map<Integer, String> getAdUrls() {
        // Returns the live map, so callers can add or remove urls without addAdUrl, and a clone
        // shares the same map.
        return adUrls;
    }

    /**
     * No method key check; putting an index that already exists overwrites its url.
     */
    public void addAdUrl(int index, String url) {
        adUrls.put(index, url);
    }

    public List<CompanionAd> getCompanionAds() {
        // The live list: entries added through it skip the method-key check of setCompanionAd, and
        // a clone shares it.
        return companionAds;
    }

    public void setCompanionAd(String methodKey, String srcUrl, String type, int width, int height, String apiFramework) {
        if (internal(methodKey)) {
            // Each accepted call appends a new CompanionAd, so duplicates are not merged; a wrong
            // key adds nothing.
            companionAds.add(new CompanionAd(srcUrl, type, width, height, apiFramework));
        }
    }

    /**
     * A copy whose tracking urls, ad urls and companion ads are the same objects.
     */
    @Override
    public VideoAd clone() {
        try {
            // Object.clone copies each field, so reassigning a field on one copy leaves the other
            // alone, but the three wrapper arrays are shared like the collections and an element
            // change shows in both.
            return (VideoAd) super.clone();
        } catch (CloneNotSupportedException e) {
            // VideoAd implements Cloneable, so super.clone cannot throw here; the AssertionError
            // only keeps the checked exception out of the signature.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Only pod, podPos, start, duration, played, title and adId appear; the other fields are
        // left out.
        return Util.concatenate("VideoAd pod: ", pod, ", podPos: ", podPos, ", start: ", startTime, ", duration: ", duration,
                ", played: ", played, ", title: ", title, ", adId: ", adId);
    }
}
