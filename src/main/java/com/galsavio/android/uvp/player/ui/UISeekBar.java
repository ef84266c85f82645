/*
 * A SeekBar that maps a media position onto a fixed 0 to 1000 scale and can draw thin ad-break
 * markers over its track. Callers set the player id, which isConfigured checks and every UVPAPI
 * query uses, and they also set the marker drawable, its colors, the thumb drawables and a
 * UIHandler. onDraw always draws the standard bar first. Unless a handler reports that the player
 * is not full screen, it then asks UVPAPI for the player's ads and places one marker per matching
 * ad. For SSAI streams the marker position is taken against the content duration with earlier ad
 * time removed, otherwise against the total duration.
 */
package com.galsavio.android.uvp.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.List;

import o0.AppCompatDrawables;

public class UISeekBar extends SeekBar {
    public static final String TAG = SeekBar.class.getName();
    /**
     * Both constructors set this as the maximum, so progress is always in thousandths of the
     * duration.
     */
    public static final int MAX_PROGRESS = 1000;

    public String playerId;
    /**
     * Drawable resource for markers; 0 turns markers off in onDraw.
     */
    public int adBreakStyle;
    public int adBreakActiveColor;
    public int adBreakInactiveColor;
    public final Context context;

    public Drawable activeThumb;
    public Drawable inactiveThumb;

    public UIHandler uiHandler;
    public boolean suppressAdBreaks;

    /**
     * The layout constructor leaves both ad-break colors at 0, which is Color.TRANSPARENT, until
     * setAdBreakColors is called.
     */
    public UISeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setMax(MAX_PROGRESS);
    }

    public UISeekBar(Context context) {
        super(context);
        this.context = context;
        adBreakActiveColor = Color.WHITE;
        adBreakInactiveColor = Color.DKGRAY;

        uiHandler = null;
        suppressAdBreaks = false;

        setMax(MAX_PROGRESS);
    }

    /**
     * Sums the durations of ads that start strictly before startTime; for ads at 10000 (duration
     * 30000) and 60000 (duration 15000), a startTime of 60000 gives 30000, because the ad at 60000
     * is excluded.
     */
    public long getPreviousAdDurations(List<VideoAd> list, long startTime) {
        long duration = 0;
        for (VideoAd ad : list) {
            if (ad.getStartTime() < startTime) {
                duration += ad.getDuration();
            }
        }
        return duration;
    }

    /**
     * Uses the reference ad's own start time, so that ad never counts toward its own offset.
     */
    public long getPreviousAdDurations(List<VideoAd> list, VideoAd reference) {
        long time = reference.getStartTime();
        return getPreviousAdDurations(list, time);
    }

    public void setAdBreakColors(int activeColor, int inactiveColor) {
        adBreakActiveColor = activeColor;
        adBreakInactiveColor = inactiveColor;
    }

    public void setAdBreakStyle(int id) {
        adBreakStyle = id;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Set seek bar progress
     * @param progress Progress to set
     * @param totalDuration Total duration
     */
    public void setSeekBarProgress(long progress, long totalDuration) {
        UVPAPI.getInstance().isSSAI(playerId);

        // The long product comes before the division so it cannot overflow an int; 30000 of 120000
        // gives 1000 * 30000 / 120000 = 250, and a totalDuration of 0 throws ArithmeticException.
        long position = (long)MAX_PROGRESS * progress/totalDuration;
        setProgress((int)position);
    }

    public long getSeekBarProgress() {
        UVPAPI.getInstance().isSSAI(playerId);

        // Returns the position on the 0 to 1000 scale, not a media time.
        return getProgress();
    }

    /**
     * Set progress bar style
     * @param id Progress bar style id
     */
    public void setProgressStyle(int id) {
        // A 0 id keeps the current progress drawable.
        if (id != 0)
            super.setProgressDrawable(getResources().getDrawable(id));
    }

    /**
     * Set thumb style
     * @param activeId Active thumb style id
     * @param inactiveId Inactive thumb style id
     */
    public void setThumbStyle(int activeId, int inactiveId) {
        // A 0 id keeps the thumb loaded earlier, which may still be null.
        if (activeId != 0)
            activeThumb = getResources().getDrawable(activeId);
        if (inactiveId != 0)
            inactiveThumb = getResources().getDrawable(inactiveId);
    }

    public boolean isConfigured() {
        return playerId != null;
    }

    public void setUIHandler(UIHandler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * The thumb changes only after both drawables have been loaded through setThumbStyle; until
     * then this call does nothing.
     */
    public void setThumbActive(boolean active) {
        if (activeThumb == null || inactiveThumb == null)
            return;

        setThumb(active ? activeThumb : inactiveThumb);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // In standard view mode remove ad breaks
        if (uiHandler != null && !uiHandler.isFullScreen()) {
            super.onDraw(canvas);
            return;
        }

        super.onDraw(canvas);

        if (suppressAdBreaks || adBreakStyle == 0)
            return;

        try {
            // getAds and the duration calls may throw UVPAPIException, which the catch at the end
            // only logs.
            List<VideoAd> adList = UVPAPI.getInstance().getAds(playerId);
            if ((adList != null) && (adList.size() > 0) && (adBreakStyle != 0)) {

                // SSAI stream ad docking segment offset includes all previous ad durations
                // and not just the ones played, therefore we need to handle differently
                if (UVPAPI.getInstance().isSSAI(playerId)) {
                    long total = UVPAPI.getInstance().getContentDuration(playerId);

                    // One drawable is shared by all markers and is recolored and re-bounded before
                    // each draw.
                    Drawable ad = AppCompatDrawables.getDrawable(context, adBreakStyle);
                    if (ad != null) {
                        // Track width in pixels without horizontal padding, used to scale start
                        // times into x positions.
                        int progressSize = getWidth() - getPaddingLeft() - getPaddingRight();
                        Rect progress = getProgressDrawable().getBounds();

                        for (VideoAd videoAd : adList) {
                            if (videoAd.getAdPodType() != 102)
                                continue;

                            // SRC mode replaces the drawable's colors with the filter color, so
                            // played ads show the inactive color and the rest show the active
                            // color.
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC;
                            int color = adBreakActiveColor;
                            if (videoAd.isPlayed())
                                color = adBreakInactiveColor;

                            ad.setColorFilter(color, mode);

                            long previousAdDurations = getPreviousAdDurations(adList, videoAd);

                            // Docking point is relative to position in stream which includes ads
                            int xPos = (int) ((double) ((videoAd.getStartTime() - previousAdDurations) * progressSize) / total);
                            xPos += getPaddingLeft();
                            // Each marker is 5 px wide and spans the progress drawable's height,
                            // shifted down by the top padding.
                            ad.setBounds(xPos,
                                    progress.top + getPaddingTop(),
                                    xPos + 5,
                                    progress.bottom + getPaddingTop());
                            ad.draw(canvas);
                        }
                    }
                } else {
                    long total = UVPAPI.getInstance().getDuration(playerId);

                    Drawable ad = AppCompatDrawables.getDrawable(context, adBreakStyle);
                    if (ad != null) {
                        int progressSize = getWidth() - getPaddingLeft() - getPaddingRight();
                        Rect progress = getProgressDrawable().getBounds();

                        for (VideoAd videoAd : adList) {
                            if (videoAd.getAdPodType() != 102)
                                continue;

                            PorterDuff.Mode mode = PorterDuff.Mode.SRC;
                            int color = adBreakActiveColor;
                            if (videoAd.isPlayed())
                                color = adBreakInactiveColor;

                            ad.setColorFilter(color, mode);

                            // Here the raw start time is used; a start of 300 in a total of 1200
                            // on an 800 px track gives 200 px before padding.
                            int xPos = (int) ((double) (videoAd.getStartTime() * progressSize) / total);
                            xPos += getPaddingLeft();
                            ad.setBounds(xPos,
                                    progress.top + getPaddingTop(),
                                    xPos + 5,
                                    progress.bottom + getPaddingTop());
                            ad.draw(canvas);
                        }
                    }
                }
            }
        } catch (UVPAPIException e) {
            LogManager.getInstance().debug(TAG, Util.concatenate("UISeekBar Exception: ", e.getMessage()));
        }
    }
}
