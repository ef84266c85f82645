package notification;

import com.elrito.android.ui.contentrendering.ViewModel;

import hp.l_2;

import coroutines.h0_2;

public final class NotificationToggleViewModel extends ViewModel {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    // Notified when the toggle changes; may be null
    public final l_2<Boolean, h0_2> listener;

    @SuppressWarnings("unchecked")
    public NotificationToggleViewModel(
            String label,
            boolean checked,
            boolean enabled,
            l_2<? super Boolean, h0_2> listener) {
        super();
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        // The wildcard is narrowed by an unchecked cast; it holds because a listener typed for a
        // supertype of Boolean accepts any Boolean.
        this.listener = (l_2<Boolean, h0_2>) listener;
    }

    /**
     * Does nothing when no listener was given.
     */
    public final void notifyChanged(boolean isChecked) {
        l_2<Boolean, h0_2> listener = this.listener;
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
