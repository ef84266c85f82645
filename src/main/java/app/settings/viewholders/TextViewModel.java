package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

/**
 * A row of plain text in a settings list: a title, an optional subtitle, and whether the row is
 * hidden.
 */
public class TextViewModel extends ViewModel {
    private final String title;
    private final String subtitle;
    private final boolean hidden;

    public TextViewModel(String title, String subtitle, boolean hidden) {
        this.title = title;
        this.subtitle = subtitle;
        this.hidden = hidden;
    }

    public TextViewModel(String title) {
        this(title, null, false);
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isHidden() {
        return hidden;
    }
}
