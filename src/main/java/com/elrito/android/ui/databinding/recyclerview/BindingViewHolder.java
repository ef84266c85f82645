package com.elrito.android.ui.databinding.recyclerview;

import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item holder whose item view is the root of its data binding.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BindingViewHolder";

    public static final Companion Companion = new Companion(null);
    private final ViewDataBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BindingViewHolder(final ViewDataBinding binding) {
        // The binding's root becomes the item view, so getRoot() is called on binding first.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return this.binding;
    }

    /**
     * Hooks only log by default; subclasses override them for attach, detach and recycle work.
     */
    public void onAttachedToWindow() {
        Log.v(TAG, "onAttachedToWindow");
    }

    public void onDetachedFromWindow() {
        Log.v(TAG, "onDetachedFromWindow");
    }

    public void onRecycled() {
        Log.v(TAG, "onRecycled");
    }
}
