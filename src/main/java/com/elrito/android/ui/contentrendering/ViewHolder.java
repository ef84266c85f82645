/*
 * Gives each recycled row a typed view model: bind passes the model to the generated binding as
 * its viewModel variable, then flushes pending bindings so the views show the model before the row
 * is drawn.
 */
package com.elrito.android.ui.contentrendering;

import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public abstract class ViewHolder<T extends ViewModel> extends BindingViewHolder {
    private static final String TAG = "ViewHolder";

    public static final Companion Companion = new Companion();

    public ViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bind(T viewModel) {
        Log.v("ViewHolder", "bind -> viewModel: " + viewModel.getClass().getSimpleName());
        Log.v("ViewHolder", "bind -> trying to automatically set the viewModel for " + getBinding().getClass().getSimpleName() + "...");

        // A false result means the layout declares no such variable; that is only logged and bind
        // goes on normally.
        boolean viewModelFound = getBinding().setVariable(BR.viewModel, viewModel);
        Log.v("ViewHolder", viewModelFound ? "bind -> viewModel set successfully " : "bind -> viewModel doesn't exist");

        getBinding().executePendingBindings();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
