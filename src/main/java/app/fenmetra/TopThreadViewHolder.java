/*
 * Holds the heading row of a thread list; bind sets the thread on its TopThreadItemBinding and
 * runs the bindings at once. The constructor passes the binding, a view and the vertical swipe
 * direction to TouchThroughViewHolder.
 */
package app.fenmetra;

import android.view.View;

import com.elrito.android.mobileapi.model.Thread;
import com.elrito.android.ui.widget.SwipeGesture;
import com.elrito.android.ui.widget.TouchThroughViewHolder;

public final class TopThreadViewHolder extends TouchThroughViewHolder {
    public final TopThreadItemBinding binding;

    public TopThreadViewHolder(TopThreadItemBinding topThreadItemBinding, View view) {
        super(topThreadItemBinding, view, SwipeGesture.Direction.Vertical);
        this.binding = topThreadItemBinding;
    }

    public final void bind(Thread thread) {
        getBinding().setThread(thread);
        // Applying now keeps a recycled heading from showing the previous thread's title until a
        // later frame.
        getBinding().executePendingBindings();
    }

    @Override
    public TopThreadItemBinding getBinding() {
        return this.binding;
    }
}
