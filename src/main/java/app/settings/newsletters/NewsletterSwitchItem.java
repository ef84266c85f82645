/*
 * Row model handed to newsletter view holders. It passes the newsletter, the selected state, the
 * fromInterest flag and the switch title to the base model, and adds a section title exposed
 * through SectionModel. The mask constructor fills any chosen argument with a default.
 */
package app.settings.newsletters;

import com.elrito.cnet.services.firebase.models.Newsletter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import newsletters.NewsletterViewModel;

import settings.SectionModel;

public final class NewsletterSwitchItem extends NewsletterViewModel implements SectionModel {
    public final String sectionTitle;

    public NewsletterSwitchItem(Newsletter newsletter, boolean isSelected, boolean fromInterest, String switchTitle, String sectionTitle) {
        super(newsletter, isSelected, switchTitle, fromInterest);
        this.sectionTitle = sectionTitle;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public NewsletterSwitchItem(
            Newsletter newsletter, boolean isSelected, boolean fromInterest, String switchTitle, String sectionTitle,
            int mask, DefaultConstructorMarker marker
    ) {
        // Defaults are: no newsletter, unselected, fromInterest true, a switch title from the
        // newsletter's label (empty when there is no newsletter or no label), and an empty section
        // title. For example, mask 24 (8+16) keeps the newsletter, the selection and the flag,
        // derives the title from the label and empties the section title.
        this((mask & 1) != 0 ? null : newsletter,
             (mask & 2) != 0 ? false : isSelected,
             (mask & 4) != 0 ? true : fromInterest,
             (mask & 8) != 0 ? ((mask & 1) != 0 || newsletter == null || newsletter.getLabel() == null ? "" : newsletter.getLabel()) : switchTitle,
             (mask & 16) != 0 ? "" : sectionTitle);
    }

    @Override
    public String getSectionTitle() {
        return this.sectionTitle;
    }
}
