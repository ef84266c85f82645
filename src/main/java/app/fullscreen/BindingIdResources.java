/*
 * Gives binding ids from BR the names the player's view models use, so each of those ids is chosen
 * in one place.
 */
package app.fullscreen;

/**
 * The player's binding property ids by the names its view models notify.
 */
public final class BindingIdResources {
    public static final int VIEW_MODEL = BR.viewModel;
    public static final int FULL_SCREEN = BR.fullScreen;
    public static final int FULL_SCREEN_BUTTON_IMAGE = BR.fullScreenButtonImage;
    public static final int PLAY_PAUSE_BUTTON_IMAGE = BR.playPauseButtonImage;
    public static final int BUFFERED_DURATION = BR.bufferedDuration;
    public static final int DURATION_TEXT = BR.durationText;
    public static final int CURRENT_TIME_TEXT = BR.currentTimeText;
    public static final int POSITION = BR.position;
    /**
     * Two names differ from their ids: PROGRESS is BR.duration and ERROR is BR.message.
     */
    public static final int PROGRESS = BR.duration;
    public static final int ERROR = BR.message;
    public static final int imageUrl = BR.imageUrl;

    /**
     * Private constructor: the class only holds constants.
     */
    private BindingIdResources() {
    }
}
