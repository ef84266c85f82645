package notification;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.BaseInterestViewHolder;

public final class BindingViewHolder2<T extends ViewDataBinding>
        extends BaseInterestViewHolder<T, NotificationToggleViewModel> {

    public BindingViewHolder2(int layoutRes, Context context, ViewGroup parent) {
        // Mask 24 lets the base class use its defaults for the fourth and fifth arguments
        super(layoutRes, context, parent, null, null, 24, null);
    }

    public void bind(NotificationToggleViewModel uiModel) {
        // 127 is the data-binding id of the view model variable
        getBinding().setVariable(127, uiModel);
        // Runs the binding at once rather than on the next frame, so a reused row never shows the
        // previous model's values.
        getBinding().executePendingBindings();
    }
}
