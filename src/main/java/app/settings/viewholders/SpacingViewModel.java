package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

/**
 * The space between two groups of settings rows.
 */
public class SpacingViewModel extends ViewModel {
}
