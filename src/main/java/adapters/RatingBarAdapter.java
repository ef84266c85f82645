package adapters;

import android.widget.RatingBar;

/**
 * Binding adapter that sets a RatingBar's rating only on a real change.
 */
public class RatingBarAdapter {

    /**
     * Sets {@link android.widget.RatingBar#setRating(float)} for
     * a {@link android.widget.RatingBar} only when the value differs.
     *
     * @param view The {@link android.widget.RatingBar} whose rating
     *             property is expected to change.
     * @param rating  The new rating for {@code view}.
     */
    public static void setRating(RatingBar view, float rating) {
        // Exact float comparison: any difference, however small, causes a set.
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
