/*
 * Holds one interest with its selection state and a display title computed once in the
 * constructor. The title is the plain name in release builds and otherwise the trimmed type in
 * brackets before the name; the second constructor resolves a default for isSelected from a bit
 * mask before delegating.
 */
package app.interests;

import com.elrito.android.ui.contentrendering.ViewModel;

import app.home.AppConstants;

import kotlin.jvm.internal.DefaultConstructorMarker;

import multiplatform.uds.model.Interest;

import kotlin.text.StringsKt;

public final class InterestViewModel extends ViewModel {

    public final Interest interest;
    public final String title;
    public final boolean selected;

    public final Interest getInterest() {
        return interest;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return selected;
    }

    public InterestViewModel(Interest interest, boolean isSelected) {
        super();
        this.interest = interest;
        this.selected = isSelected;
        String label;
        // Release builds show the plain name. Other builds prefix the type, giving "[" +
        // type + "] " + name.
        if (AppConstants.RELEASE) {
            label = interest.getName();
        } else {
            // For example, a type whose string is " BROAD " and the name Tech give the title
            // "[BROAD] Tech".
            String type = StringsKt.trim((CharSequence) interest.getType().toString()).toString();
            label = "[" + type + "] " + interest.getName();
        }

        this.title = label;
    }

    // Default-argument form: bit 2 of the mask selects the default for isSelected.
    public InterestViewModel(Interest interest, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Mask 2 with true still yields an unselected model; mask 0 keeps the argument.
        this(interest, (mask & 2) != 0 ? false : isSelected);
    }
}
