package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Toggle row of the interest, newsletter and notification lists: inflates its layout into a
 * binding and binds one view model of type VM.
 */
public abstract class BaseInterestViewHolder<T extends ViewDataBinding, VM> extends BindingViewHolder {
    private final T binding;

    public BaseInterestViewHolder(int layout, Context context, ViewGroup parent, LayoutInflater inflater, T binding) {
        this(binding != null ? binding : BaseInterestViewHolder.<T>inflate(layout, parent, inflater != null ? inflater : LayoutInflater.from(context)));
    }

    // Default-argument constructor: bit 8 takes the context's inflater, bit 16 inflates the layout.
    public BaseInterestViewHolder(int layout, Context context, ViewGroup parent, LayoutInflater inflater, T binding,
            int mask, DefaultConstructorMarker marker) {
        this(layout, context, parent, (mask & 8) != 0 ? null : inflater, (mask & 16) != 0 ? null : binding);
    }

    private BaseInterestViewHolder(T binding) {
        super(binding);
        this.binding = binding;
    }

    private static <T extends ViewDataBinding> T inflate(int layout, ViewGroup parent, LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, layout, parent, false);
    }

    @Override
    public T getBinding() {
        return binding;
    }

    public abstract void bind(VM viewModel);
}
