package adapters;

import android.widget.SeekBar;

/**
 * Binding adapter that sets a SeekBar's progress only on a real change.
 */
public class SeekBarAdapter {

    /**
     * Sets {@link android.widget.SeekBar#setProgress(int)} for
     * a {@link android.widget.SeekBar} only when the value differs.
     *
     * @param view The {@link android.widget.SeekBar} whose progress
     *             property is expected to change.
     * @param progress  The new progress for {@code view}.
     */
    public static void setProgress(SeekBar view, int progress) {
        // Skips the set when the value is unchanged.
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
