package app.bookmarks.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.BR;

/**
 * Row holder that inflates its layout through data binding and binds a BookmarkViewModel to the
 * layout's viewModel variable.
 */
public abstract class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BaseViewHolder(int layout, Context context, ViewGroup parent) {
        this(DataBindingUtil.<T>inflate(LayoutInflater.from(context), layout, parent, false));
    }

    private BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

    /**
     * A layout without a viewModel variable ignores the model.
     */
    public void bind(BookmarkViewModel viewModel) {
        binding.setVariable(BR.viewModel, viewModel);
    }
}
