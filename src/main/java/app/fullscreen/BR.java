/*
 * Fixed integer ids for data-binding properties, numbered densely from 0 to 29 with each name on
 * its own id. Property changes are matched by these numbers, not by name, so each id must stay
 * equal to the number the binding code uses for the same name.
 */
package app.fullscreen;

/**
 * Binding property ids of this module: ids 0-19 as the video player mapper
 * (com.elrito.android.videoplayer.DataBinderMapperImpl) names them, then the further properties its bindings and
 * view models notify.
 */
public class BR {
    /**
     * Id 0 is the data-binding id for all properties at once, so notifying it asks every binding
     * to refresh rather than one property.
     */
    public static final int _all = 0;
    public static final int bufferValue = 1;
    public static final int durationText = 2;
    public static final int durationValue = 3;
    public static final int errorMessage = 4;
    public static final int fullScreen = 5;
    public static final int fullScreenButtonImage = 6;
    public static final int fullScreenButtonVisible = 7;
    public static final int hasAdClickThrough = 8;
    public static final int imageUrl = 9;
    public static final int mediaControlsHandler = 10;
    public static final int playPauseButtonImage = 11;
    public static final int playPauseButtonVisible = 12;
    public static final int progressText = 13;
    public static final int progressValue = 14;
    public static final int seekBarChangeListener = 15;
    public static final int seekBarEnabled = 16;
    public static final int seekBarVisible = 17;
    public static final int title = 18;
    public static final int viewModel = 19;
    /**
     * Ids from 20 onward continue the sequence past the mapper's range, so a new property takes
     * the next free number, 30.
     */
    public static final int bufferedDuration = 20;
    public static final int currentTimeText = 21;
    public static final int duration = 22;
    public static final int enabled = 23;
    public static final int fullScreenEnabled = 24;
    public static final int hasClickThrough = 25;
    public static final int message = 26;
    public static final int position = 27;
    public static final int timeControlsEnabled = 28;
    public static final int volumeControlsEnabled = 29;
}
