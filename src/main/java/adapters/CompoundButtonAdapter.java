package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Binding adapters for CompoundButton that keep two-way binding from writing a value back into the
 * view it just came from.
 */
public class CompoundButtonAdapter {
    /**
     * Sets {@link android.widget.CompoundButton#setChecked(boolean)} for
     * a {@link android.widget.CompoundButton} only when the value differs.
     *
     * @param view The {@link android.widget.CompoundButton} whose {@code isChecked}
     *             property is expected to change.
     * @param checked  The new {@code isChecked} for {@code view}.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        // Comparing first means a value that came from this view through two-way binding is not
        // set on it again.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Sets the {@link android.widget.CompoundButton.OnCheckedChangeListener} for a
     * {@link android.widget.CompoundButton}, also notifying the
     * {@link InverseBindingListener} when one is given.
     *
     * @param view The {@link android.widget.CompoundButton} whose {@code isChecked}
     *             property is expected to change.
     * @param listener The listener that will be notified when {@code isChecked}
     *             changes.
     * @param inverseBindingListener Notified after {@code listener} when
     *             {@code isChecked} changes, if not null.
     */
    public static void setOnCheckedChanged(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
                                           final InverseBindingListener inverseBindingListener) {
        // With no inverse listener the given listener is set as is, so a null listener clears any
        // earlier one.
        if (inverseBindingListener == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The user listener runs before the inverse listener, so it sees the change
                    // before the bound value is updated.
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    inverseBindingListener.onChange();
                }
            });
        }
    }
}
