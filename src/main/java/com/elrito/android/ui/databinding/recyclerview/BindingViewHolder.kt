package com.elrito.android.ui.databinding.recyclerview

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Item holder whose item view is the root of its data binding.
 */
// The binding's root becomes the item view, so getRoot() is called on binding first.
abstract class BindingViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Hooks only log by default; subclasses override them for attach, detach and recycle work.
     */
    open fun onAttachedToWindow() {
        Log.v(TAG, "onAttachedToWindow")
    }

    open fun onDetachedFromWindow() {
        Log.v(TAG, "onDetachedFromWindow")
    }

    open fun onRecycled() {
        Log.v(TAG, "onRecycled")
    }

    companion object {
        private const val TAG = "BindingViewHolder"
    }
}
