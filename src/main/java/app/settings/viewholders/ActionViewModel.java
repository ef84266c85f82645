package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A settings row that does something when tapped: its title, an optional subtitle (the current
 * value) and whether the row hides its action arrow.
 */
public class ActionViewModel extends ViewModel {
    private final String title;
    private final String subtitle;
    private final boolean actionHidden;
    private final Function0<Unit> action;

    public ActionViewModel(String title, String subtitle, boolean actionHidden, Function0<Unit> action) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionHidden = actionHidden;
        this.action = action;
    }

    /** Bit 2 of mask leaves out the subtitle (null), bit 4 actionHidden (false). */
    public ActionViewModel(String title, String subtitle, boolean actionHidden, Function0<Unit> action, int mask, DefaultConstructorMarker marker) {
        this(title, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? false : actionHidden, action);
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isActionHidden() {
        return actionHidden;
    }

    public final void onItemClick() {
        if (action != null) {
            action.invoke();
        }
    }
}
