/*
 * Holds one switch row's title, subtitle, enabled flag and mutable checked state, and reports real
 * changes to an optional listener. The view's onCheckedChanged and the SwitchViewModel2
 * setSelected path share one method, so either way the listener fires once per actual change.
 */
package app.settings.viewholders;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import settings.SwitchViewModel2;

/**
 * A settings row with a switch; a change goes to the listener with the new state.
 */
public class SwitchViewModel extends ViewModel implements SwitchViewModel2 {
    private final String title;
    private final String subtitle;
    private boolean checked;
    private final boolean enabled;
    private final Function1<? super Boolean, Unit> listener;

    public SwitchViewModel(String title, String subtitle, boolean checked, boolean enabled, Function1<? super Boolean, Unit> listener) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.enabled = enabled;
        this.listener = listener;
    }

    /** Bit 2 of mask leaves out the subtitle (null), bit 8 enabled (true). */
    public SwitchViewModel(String title, String subtitle, boolean checked, boolean enabled, Function1<? super Boolean, Unit> listener, int mask, DefaultConstructorMarker marker) {
        // For example, mask 10 (bits 2 and 8) gives a null subtitle and enabled true, whatever
        // values were passed in.
        this(title, (mask & 2) != 0 ? null : subtitle, checked, (mask & 8) != 0 ? true : enabled, listener);
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final void onCheckedChanged(boolean isChecked) {
        // Setting the current value again, as a rebind does, returns here without calling the
        // listener.
        if (checked == isChecked) {
            return;
        }
        checked = isChecked;
        // With a null listener the checked state still changes.
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }

    @Override
    public final boolean isSelected() {
        return checked;
    }

    @Override
    public final void setSelected(boolean selected) {
        onCheckedChanged(selected);
    }
}
