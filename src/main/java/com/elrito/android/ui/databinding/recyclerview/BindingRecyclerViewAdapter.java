/*
 * Base RecyclerView adapter that forwards the view-attach, view-detach and recycle callbacks to
 * the BindingViewHolder and logs each at verbose level first. Subclasses still supply holder
 * creation, item binding and the item count. The Companion has no members of its own.
 */
package com.elrito.android.ui.databinding.recyclerview;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private static final String TAG = "BindingRecyclerViewAdapter";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder holder) {
        // Kotlin null check that throws before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Log.v(TAG, "onAttachedToWindow -> holder: " + holder);
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Log.v(TAG, "onDetachedFromWindow -> holder: " + holder);
        holder.onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Log.v(TAG, "onRecycled -> holder: " + holder);
        // Lets the holder react before RecyclerView reuses its view for another item.
        holder.onRecycled();
    }
}
