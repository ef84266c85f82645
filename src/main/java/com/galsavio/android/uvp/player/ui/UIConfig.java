/*
 * Holds the player UI settings as public fields: text templates and labels, behaviour flags, style
 * and image resource ints, and view ids in the fields whose names begin with an underscore.
 * getDefault fills in preset strings, colors and flags, and every other field keeps the Java
 * default of 0, false or null. Three final lists track custom components and the ids of minimized
 * and maximized components; the add methods keep one entry per id and the remove methods rebuild
 * the list without the given id. resetViews reads the underscore fields by reflection and hides
 * each view they name that can be found from a view's root.
 */
package com.galsavio.android.uvp.player.ui;

import android.graphics.Color;
import android.view.View;

import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.ui.dao.UIHandlerInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UIConfig {
    public boolean mobile;
    public boolean vr360;
    public boolean showHUD;

    public String trimCharacters;
    /**
     * Brace tokens such as {LABEL} or {NUM} mark where values go; getDefault supplies the default
     * layout of these templates.
     */
    public String audioSelectionTemplate;
    public String adTextTemplate;
    public boolean adCountUp;
    public int adSkipButtonActiveImage;
    public int adSkipButtonInactiveImage;
    public int adClickthroughButtonActiveImage;
    public int adClickthroughButtonInactiveImage;
    public int adProgressStyle;
    public int seekBarProgressStyle;
    public int seekBarAdBreakStyle;
    public int seekBarAdBreakActiveColor;
    public int seekBarAdBreakInactiveColor;
    public int seekBarActiveThumbStyle;
    public int seekBarInactiveThumbStyle;
    /**
     * Format patterns with integer fields; with the default pattern, hours 1, minutes 5 and
     * seconds 3 would give 1:05:03, and without hours 5 and 3 would give 05:03.
     */
    public String timeFormatWithHours;
    public String timeFormatWithoutHours;
    public String liveLabel;
    public String dvrLabel;
    public boolean pauseLive;
    public int controlHideDelay;
    public boolean showTitleDuringAds;
    public boolean showClickthroughDuringAds;
    public int seekBackwardInterval;
    public int seekForwardInterval;
    public boolean disableAdSkipButton;
    public boolean disableAdClickthroughButton;

    /**
     * Underscore-prefixed ints are view ids read by resetViews; 0, the Java default, counts as
     * unset and is skipped there.
     */
    public int _playerView;
    public int _nextButton;
    public int nextButtonActiveImage;
    public int nextButtonInactiveImage;

    public int _playButton;
    public int playButtonActiveImage;
    public int playButtonInactiveImage;

    public int _seekBackwardButton;
    public int seekBackwardButtonActiveImage;
    public int seekBackwardButtonInactiveImage;

    public int _seekForwardButton;
    public int seekForwardButtonActiveImage;
    public int seekForwardButtonInactiveImage;

    public int _muteButton;
    public int muteButtonActiveImage;
    public int muteButtonInactiveImage;

    public int _volumeDownButton;
    public int volumeDownButtonActiveImage;
    public int volumeDownButtonInactiveImage;

    public int _volumeUpButton;
    public int volumeUpButtonActiveImage;
    public int volumeUpButtonInactiveImage;

    public int _fullScreenButton;
    public int fullScreenButtonActiveImage;
    public int fullScreenButtonInactiveImage;

    public int _titleText;
    public int _loadingIndicator;
    public int _adText;
    public int _adContainer;
    public int _adSkipButton;
    public int _adClickthroughButton;
    public int _adProgressBar;
    public int _background;
    public int _seekBar;
    public int _playbackDuration;
    public int _playbackPosition;
    public int _playbackPositionSeparator;
    public boolean remainInPreviousPlaybackState;

    public int systemUIPadding;

    public int _seekThumbnail;
    public int _seekThumbnailText;
    public int thumbnailReadyImage;
    public int _thumbnailReadyIndicator;

    public int _ccButton;
    public int _audioSelectorButton;

    public int ccButtonActiveImage;
    public int ccButtonInactiveImage;
    public int audioSelectorButtonActiveImage;
    public int audioSelectorButtonInactiveImage;

    public int ccMenuStyle;
    public int audioMenuStyle;

    public String ccLanguage;
    public String ccDefault;
    public String selectionDefault;
    public UIHandlerInterface uiHandler;
    public int _captionsView;

    public int _ccIndicator;
    public int ccIndicatorActiveImage;
    public int ccIndicatorInactiveImage;
    public boolean pauseOnTrackSelection;

    public ErrorHandlerInterface errorHandler;

    public int _hdrOnScreen;
    public int hdr10Logo;
    public int dolbyVisionLogo;

    public int trackMenuStyle;
    public String embeddedClosedCaptionLanguage;

    public String trackMenuAudioTitle;
    public String trackMenuCCTitle;

    public long mobileResolution;

    /**
     * Sets only the fields below; every view id and image resource stays 0, so resetViews hides
     * nothing until ids are assigned, and the handlers stay null.
     */
    public static UIConfig getDefault() {
        UIConfig config = new UIConfig();
        config.mobile = false;
        config.trimCharacters = "-";
        config.audioSelectionTemplate = "{LABEL}{ROLE} - {CHANNEL} {CODEC}";
        config.adTextTemplate = "AD [{TYPE}] {NUM} of {COUNT}: {DURATION}s";
        config.adCountUp = false;
        config.seekBarAdBreakActiveColor = Color.WHITE;
        config.seekBarAdBreakInactiveColor = Color.DKGRAY;
        config.timeFormatWithHours = "%d:%02d:%02d";
        config.timeFormatWithoutHours = "%02d:%02d";
        config.liveLabel = "Live";
        config.dvrLabel = "DVR";
        config.pauseLive = false;
        config.showTitleDuringAds = false;
        config.showClickthroughDuringAds = false;
        config.seekBackwardInterval = 0;
        config.seekForwardInterval = 0;
        config.controlHideDelay = 0;
        config.disableAdSkipButton = false;
        config.disableAdClickthroughButton = false;
        config.vr360 = false;
        config.showHUD = false;
        config.pauseOnTrackSelection = false;
        config.remainInPreviousPlaybackState = false;
        config.embeddedClosedCaptionLanguage = "Unknown";
        config.trackMenuAudioTitle = "Audio";
        config.trackMenuCCTitle = "Captions";
        return config;
    }

    /**
     * Immutable set of five flags: the final fields are set only by the constructor, and the
     * getters just return them.
     */
    public static class DisableConditions{
        public final boolean live;
        public final boolean vod;
        public final boolean dvr;
        public final boolean hasAds;
        public final boolean hasNoAds;

        @SuppressWarnings("WeakerAccess")
        public DisableConditions(boolean live, boolean vod, boolean dvr, boolean hasAds, boolean hasNoAds) {
            this.live = live;
            this.vod = vod;
            this.dvr = dvr;
            this.hasAds = hasAds;
            this.hasNoAds = hasNoAds;
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isLive() {
            return live;
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isVod() {
            return vod;
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isDvr() {
            return dvr;
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isHasAds() {
            return hasAds;
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isHasNoAds() {
            return hasNoAds;
        }

    }

    /**
     * Mutable entry for one custom view; the static setXOf helpers assign the field and return the
     * value just assigned.
     */
    public static class CustomComponent{
        public int id;
        public int activeImage;
        public int inactiveImage;
        public DisableConditions disableConditions;

        @SuppressWarnings("WeakerAccess")
        public int getId() {
            return id;
        }

        public static int setIdOf(CustomComponent customComponent, int id) {
            return customComponent.id = id;
        }

        public static int getIdOf(CustomComponent customComponent) {
            return customComponent.id;
        }

        @SuppressWarnings("WeakerAccess")
        public void setId(int id) {
            this.id = id;
        }

        @SuppressWarnings("WeakerAccess")
        public int getActiveImage() {
            return activeImage;
        }

        public static int setActiveImageOf(CustomComponent customComponent, int activeImage) {
            return customComponent.activeImage = activeImage;
        }

        @SuppressWarnings("WeakerAccess")
        public void setActiveImage(int activeImage) {
            this.activeImage = activeImage;
        }

        @SuppressWarnings("WeakerAccess")
        public int getInactiveImage() {
            return inactiveImage;
        }

        public static int setInactiveImageOf(CustomComponent customComponent, int inactiveImage) {
            return customComponent.inactiveImage = inactiveImage;
        }

        @SuppressWarnings("WeakerAccess")
        public void setInactiveImage(int inactiveImage) {
            this.inactiveImage = inactiveImage;
        }

        public DisableConditions getDisableConditions() {
            return disableConditions;
        }

        public static DisableConditions setDisableConditionsOf(CustomComponent customComponent, DisableConditions disableConditions) {
            return customComponent.disableConditions = disableConditions;
        }

        @SuppressWarnings("WeakerAccess")
        public void setDisableConditions(DisableConditions disableConditions) {
            this.disableConditions = disableConditions;
        }
    }

    /**
     * The list reference is final, so callers and the methods below edit its contents in place;
     * entries are boxed view ids.
     */
    public final List<Integer> minimizedComponents = new ArrayList<>();

    public final List<Integer> maximizedComponents = new ArrayList<>();

    public interface ErrorHandlerInterface {
        void onError(UVPError error);
        void dismissErrorNotification();
    }

    /**
     * uiHandler and errorHandler stay null until the caller assigns them.
     */
    public UIConfig() {
        disableAdSkipButton = false;
        disableAdClickthroughButton = false;

        uiHandler = null;
    }

    public final List<CustomComponent> customComponents = new ArrayList<>();

    /**
     * Linear search by id: an existing entry is updated in place and keeps its position, otherwise
     * a new entry is appended, so ids stay unique as long as entries are added only through this
     * method.
     */
    @SuppressWarnings("WeakerAccess")
    public void addCustomComponent(int id, int activeImage, int inactiveImage,
                                   DisableConditions disableConditions) {
        for (CustomComponent customComponent : customComponents) {
            if (CustomComponent.getIdOf(customComponent) == id) {
                CustomComponent.setActiveImageOf(customComponent, activeImage);
                CustomComponent.setInactiveImageOf(customComponent, inactiveImage);
                CustomComponent.setDisableConditionsOf(customComponent, disableConditions);
                return;
            }
        }

        CustomComponent customComponent = new CustomComponent();
        CustomComponent.setIdOf(customComponent, id);
        CustomComponent.setActiveImageOf(customComponent, activeImage);
        CustomComponent.setInactiveImageOf(customComponent, inactiveImage);
        CustomComponent.setDisableConditionsOf(customComponent, disableConditions);
        customComponents.add(customComponent);
    }

    /**
     * Copies the non-matching entries and refills the same list, which drops every entry with this
     * id, duplicates included, and leaves the list unchanged when the id is absent; removing
     * inside the for-each loop would throw ConcurrentModificationException instead.
     */
    @SuppressWarnings("WeakerAccess")
    public void removeCustomButton(int id) {
        List<CustomComponent> tempList = new ArrayList<>();
        for (CustomComponent customComponent : customComponents) {
            if (CustomComponent.getIdOf(customComponent) != id) {
                tempList.add(customComponent);
            }
        }

        customComponents.clear();
        customComponents.addAll(tempList);
    }

    @SuppressWarnings("WeakerAccess")
    public void addMinimizedComponent(int id) {
        // id is boxed and compared with equals, so adding an id already present does nothing.
        if (!minimizedComponents.contains(id))
            minimizedComponents.add(id);
    }

    /**
     * Same copy-and-refill approach as removeCustomButton, so every occurrence of the id goes.
     */
    @SuppressWarnings("WeakerAccess")
    public void removeMinimizedComponent(int id) {
        List<Integer> tempList  = new ArrayList<>();
        for(int i : minimizedComponents) {
            if (i != id)
                tempList.add(i);
        }

        minimizedComponents.clear();
        minimizedComponents.addAll(tempList);
    }

    @SuppressWarnings("WeakerAccess")
    public void addMaximizedComponents(int id) {
        // Duplicate ids are ignored here just as in addMinimizedComponent.
        if (!maximizedComponents.contains(id))
            maximizedComponents.add(id);
    }

    @SuppressWarnings("WeakerAccess")
    public void removeMaximizedComponent(int id) {
        List<Integer> tempList  = new ArrayList<>();
        for(int i : maximizedComponents) {
            if (i != id)
                tempList.add(i);
        }

        maximizedComponents.clear();
        maximizedComponents.addAll(tempList);
    }

    /**
     * Works on the passed uiConfig, not on this instance, and sees only fields declared by that
     * object's runtime class.
     */
    public void resetViews(View outerView, UIConfig uiConfig) {
        Field[] fields = uiConfig.getClass().getDeclaredFields();
        for (Field field : fields) {
            String name = field.getName();
            // Only underscore names are view ids; every other field is skipped.
            if (!name.startsWith("_"))
                continue;

            try {
                // The fields are public, so getInt needs no setAccessible; a field that is not an
                // int throws, and the catch below skips it.
                int id = field.getInt(uiConfig);
                // Ids of 0 or less are treated as unset and skipped.
                if (id > 0) {
                    // Searching from the root view also finds views outside outerView's own
                    // subtree, such as sibling control overlays.
                    View currView = outerView.getRootView().findViewById(id);
                    // GONE removes the view from layout, not just from sight.
                    if (currView != null)
                        currView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
        }
    }
}
