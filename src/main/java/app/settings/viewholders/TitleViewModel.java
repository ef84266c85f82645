/*
 * Holds a section title and returns the same string from getTitle for the row layout and from
 * getSectionTitle for the SectionModel interface.
 */
package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

import settings.SectionModel;

/**
 * A section title in a settings list.
 */
public class TitleViewModel extends ViewModel implements SectionModel {
    private final String title;

    public TitleViewModel(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSectionTitle() {
        return title;
    }
}
