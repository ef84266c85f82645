package app.shared;

import app.content2.IntroScrollController;

/**
 * Returns a listener that checks the view on showContent and unchecks it on showIntro.
 */
public final class CheckableToggleKt {
    /**
     * Each phase sets the checked state outright rather than toggling, so repeated or out-of-order
     * calls leave the view consistent.
     */
    public static final IntroScrollController.ScrollPhaseListener toToggleListener(final android.widget.Checkable checkable) {
        return new IntroScrollController.ScrollPhaseListener() {
            @Override
            public void showIntro() {
                checkable.setChecked(false);
            }

            @Override
            public void showContent() {
                checkable.setChecked(true);
            }
        };
    }
}
