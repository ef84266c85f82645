/*
 * Holds a notification toggle's label and its checked and enabled state in final fields, and
 * passes user changes to an optional callback through notifyChanged. notifyChanged only reports
 * the new value; checked itself never changes after construction.
 */
package notification;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NotificationToggleViewModel extends ViewModel {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    // Notified when the toggle changes; may be null
    public final Function1<Boolean, Unit> listener;

    @SuppressWarnings("unchecked")
    public NotificationToggleViewModel(
            String label,
            boolean checked,
            boolean enabled,
            Function1<? super Boolean, Unit> listener) {
        super();
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        // The cast is unchecked but sound here, because the callback is only ever invoked with a
        // Boolean.
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    public final void notifyChanged(boolean isChecked) {
        Function1<Boolean, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean getChecked() {
        return checked;
    }
}
