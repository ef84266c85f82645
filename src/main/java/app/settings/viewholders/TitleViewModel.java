package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

/**
 * A section title in a settings list.
 */
public class TitleViewModel extends ViewModel {
    private final String title;

    public TitleViewModel(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
