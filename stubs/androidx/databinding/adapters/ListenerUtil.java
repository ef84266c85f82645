// Stand-in for androidx.databinding.adapters.ListenerUtil (databinding-adapters, not served): keeps the
// listener a binding adapter set on a view under a tag id, so the adapter can remove it when it sets the next.
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    /** Stores the new listener under the id and returns the one stored before (or null). */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
