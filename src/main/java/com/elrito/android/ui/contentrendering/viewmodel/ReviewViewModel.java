/*
 * Immutable summary of a review: star and numeric ratings with their texts, a list of sub-ratings,
 * an editors' choice flag with its date, and good, bad and bottom-line texts. A value of -1 marks
 * either rating as absent. The isStarRatingUnknown, isRatingUnknown and isSummaryUnknown checks
 * let a view hide sections without testing fields itself. The no-argument constructor yields a
 * review in which all three checks report unknown.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import java.util.List;

public class ReviewViewModel extends ViewModel {

    /**
     * Sentinel for a missing rating; exact float equality works because the same constant is
     * stored and compared. A rating of 0 still counts as known.
     */
    public static final float STAR_RATING_UNKNOWN = -1.0f;
    public static final float RATING_UNKNOWN = -1.0F;

    private final float starRating;
    private final String starRatingText;
    private final float rating;
    private final String ratingText;
    private final List<ReviewSubRatingViewModel> subRatings;
    private final boolean editorsChoice;
    private final String editorsChoiceDate;
    private final String good;
    private final String bad;
    private final String bottomLine;

    public ReviewViewModel() {
        // Both ratings are unknown, the sub-rating list is null, editors' choice is false, and
        // every text is null.
        this(STAR_RATING_UNKNOWN, null, RATING_UNKNOWN, null, null, false, null, null, null, null);
    }

    @SuppressWarnings("unchecked")
    public ReviewViewModel(
            float starRating,
            String starRatingText,
            float rating,
            String ratingText,
            List<? extends ReviewSubRatingViewModel> subRatings,
            boolean editorsChoice,
            String editorsChoiceDate,
            String good,
            String bad,
            String bottomLine) {

        this.starRating = starRating;
        this.starRatingText = starRatingText;
        this.rating = rating;
        this.ratingText = ratingText;
        // The unchecked cast only changes the static element type; the caller's list object itself
        // is stored, so later changes to it show through getSubRatings.
        this.subRatings = (List<ReviewSubRatingViewModel>) subRatings;
        this.editorsChoice = editorsChoice;
        this.editorsChoiceDate = editorsChoiceDate;
        this.good = good;
        this.bad = bad;
        this.bottomLine = bottomLine;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getStarRatingText() {
        return starRatingText;
    }

    public float getRating() {
        return rating;
    }

    public String getRatingText() {
        return ratingText;
    }

    /**
     * Null when the review was built without sub-ratings.
     */
    public List<ReviewSubRatingViewModel> getSubRatings() {
        return subRatings;
    }

    public boolean getEditorsChoice() {
        return editorsChoice;
    }

    public String getEditorsChoiceDate() {
        return editorsChoiceDate;
    }

    public String getGood() {
        return good;
    }

    public String getBad() {
        return bad;
    }

    public String getBottomLine() {
        return bottomLine;
    }

    public boolean isStarRatingUnknown() {
        return getStarRating() == STAR_RATING_UNKNOWN;
    }

    public boolean isRatingUnknown() {
        return getRating() == RATING_UNKNOWN;
    }

    /**
     * Unknown only when all three texts are null; an empty string counts as present.
     */
    public boolean isSummaryUnknown() {
        return getGood() == null && getBad() == null && getBottomLine() == null;
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {

        // Private constructor to prevent initialization.
        private Companion() {
        }

    }
}
