/*
 * Forwards activity pause and resume to every live row that implements ActivityStateViewHolder.
 * Matching holders are registered weakly when they are created, and onActivityPaused or
 * onActivityResumed walks the ones still reachable.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import com.elrito.android.ui.contentrendering.ActivityStateViewHolder;
import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public class ActivityStateExtension extends BaseExtension<ActivityStateViewHolder> {

    @Override
    public void didCreateViewHolder(Adapter adapter, BindingViewHolder holder) {
        super.didCreateViewHolder(adapter, holder);

        // Holders are only added here, never removed; collected ones simply drop out of
        // getViewHolders.
        if (holder instanceof ActivityStateViewHolder) {
            add((ActivityStateViewHolder) holder);
        }
    }

    public final void onActivityPaused() {
        for (ActivityStateViewHolder viewHolder : getViewHolders()) {
            viewHolder.onActivityPaused();
        }
    }

    public final void onActivityResumed() {
        for (ActivityStateViewHolder viewHolder : getViewHolders()) {
            viewHolder.onActivityResumed();
        }
    }
}
