package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

/**
 * A row of plain text in a settings list.
 */
public class TextViewModel extends ViewModel {
    private final String title;

    public TextViewModel(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
