package app.settings.viewholders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An action row for an irreversible step (deleting the account), shown in the warning style.
 */
public class DangerActionViewModel extends ActionViewModel {
    public DangerActionViewModel(String title, String subtitle, boolean actionHidden, Function0<Unit> action) {
        super(title, subtitle, actionHidden, action);
    }

    public DangerActionViewModel(String title, String subtitle, boolean actionHidden, Function0<Unit> action, int mask, DefaultConstructorMarker marker) {
        super(title, subtitle, actionHidden, action, mask, marker);
    }
}
