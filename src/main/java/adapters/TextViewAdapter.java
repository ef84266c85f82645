package adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.ListenerUtil;

import com.elrito.cnet.R;

/**
 * Binding adapters for TextView text and text watchers, built to avoid redundant setText calls and
 * duplicate watchers.
 */
public class TextViewAdapter {
    /**
     * Sets {@link android.widget.TextView#setText(CharSequence)} for a
     * {@link android.widget.TextView} only when the text differs.
     *
     * @param view The {@link android.widget.TextView} whose {@code text}
     *             property is expected to change.
     * @param text  The new text for {@code view}.
     */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        final CharSequence old = view.getText();
        // A null text counts as equal to an empty view, so binding null to an empty field does
        // nothing.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals so that a change in spans alone still causes a set;
        // plain text is compared by characters only.
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(text, old)) {
            return; // No content changes, so don't set anything.
        }
        view.setText(text);
    }

    /**
     * Returns true if the two sequences differ.
     */
    public static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        // Exactly one null counts as a change; two nulls count as equal.
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        // Compares by characters so that different CharSequence types holding the same text count
        // as equal.
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the {@link TextWatcher} that forwards text changes of a
     * {@link android.widget.TextView} to the given listeners.
     *
     * @param view The view whose text changes are watched.
     * @param before The {@link BeforeTextChangedListener}, if not null;
     * @param on The {@link OnTextChangedListener}, if not null;
     * @param after The {@link AfterTextChangedListener}, if not null;
     * @param textAttrChanged The {@link InverseBindingListener} for the view, if not null.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChangedListener before,
                               final OnTextChangedListener on, final AfterTextChangedListener after,
                               final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        // With every listener null no watcher is created, and the earlier one is only removed.
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    // The inverse listener fires on every onTextChanged, after the user listener.
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The watcher stored for R.id.textWatcher is removed before the new one is added, so
        // rebinding never leaves two watchers attached.
        final TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
