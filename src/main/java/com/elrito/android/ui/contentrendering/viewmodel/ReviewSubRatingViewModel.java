/*
 * Immutable sub-rating row: a name, an integer rating and its display text, all fixed by the
 * constructor. ReviewViewModel holds a list of these.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class ReviewSubRatingViewModel extends ViewModel {

    private final String name;
    private final int rating;
    private final String ratingText;

    public ReviewSubRatingViewModel(String name, int rating, String ratingText) {
        this.name = name;
        this.rating = rating;
        this.ratingText = ratingText;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingText() {
        return ratingText;
    }
}
