/*
 * Immutable row model for one newsletter switch: it carries the newsletter, whether it is
 * selected, the switch title and whether the switch is enabled. Selection is fixed when the model
 * is built and setSelected changes nothing, so the adapter builds a fresh model on each bind.
 */
package newsletters;

import settings.SwitchViewModel2;

import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.cnet.services.firebase.models.Newsletter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NewsletterViewModel extends ViewModel implements SwitchViewModel2 {
    public final Newsletter newsletter;
    public final boolean selected;
    public final String switchTitle;
    public final boolean enabled;

    public NewsletterViewModel(Newsletter newsletter, boolean selected, String switchTitle, boolean enabled) {
        Intrinsics.checkNotNullParameter(switchTitle, "switchTitle");
        this.newsletter = newsletter;
        this.selected = selected;
        this.switchTitle = switchTitle;
        this.enabled = enabled;
    }

    // Kotlin default-argument constructor: each mask bit selects the default of one parameter
    public NewsletterViewModel(Newsletter newsletter, boolean selected, String switchTitle, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // With mask 12, as the adapter passes, bits 4 and 8 are set. The title becomes the
        // newsletter's label, or "" when the newsletter or its label is null, and enabled becomes
        // true, whatever was passed for those two.
        this((mask & 1) != 0 ? null : newsletter,
                (mask & 2) != 0 ? false : selected,
                (mask & 4) != 0
                        ? ((mask & 1) == 0 && newsletter != null && newsletter.getLabel() != null ? newsletter.getLabel() : "")
                        : switchTitle,
                (mask & 8) != 0 ? true : enabled);
    }

    public final Newsletter getNewsletter() {
        return this.newsletter;
    }

    @Override
    public String getTitle() {
        return this.switchTitle;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
