/*
 * Row holder for an interest that flips its selection on tap. bind sets the view model on the
 * binding and attaches a click listener to view; a tap on a Checkable toggles its checked state,
 * then reports the new state to the toggle listener and afterwards to onCheckedChanged, which
 * subclasses may override. Taps on views that are not Checkable do nothing.
 */
package app.interests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.databinding.ViewDataBinding;

import app.ui.BaseInterestViewHolder;

import multiplatform.uds.model.Interest;

public abstract class InterestViewHolder<T extends ViewDataBinding>
        extends BaseInterestViewHolder<T, InterestViewModel> {

    /**
     * Click target; bind attaches no listener while this is null.
     */
    public View view;

    public final InterestToggleListener listener;

    public View getView() {
        return this.view;
    }

    public InterestViewHolder(int layout, Context context, ViewGroup parent, InterestToggleListener listener) {
        super(layout, context, parent, null, null, 24, null);
        this.listener = listener;
    }

    public void bind(InterestViewModel viewModel) {
        // 127 is the data binding variable id of the view model
        getBinding().setVariable(127, viewModel);
        
        View clickTarget = getView();
        if (clickTarget != null) {
            clickTarget.setOnClickListener(clicked -> handleClick(InterestViewHolder.this, viewModel, clicked));
        }
    }

    public void onCheckedChanged(Checkable checkableView, boolean isSelected) {
    }

    private static void handleClick(InterestViewHolder holder, InterestViewModel viewModel, View view) {
        // isChecked is read after the flip, so both callbacks get the new state: tapping an
        // unchecked view reports true.
        if (view instanceof Checkable) {
            Checkable checkable = (Checkable) view;
            checkable.setChecked(!checkable.isChecked());
            InterestToggleListener listener = holder.listener;
            if (listener != null) {
                listener.onToggled(viewModel.getInterest(), checkable.isChecked());
            }
            holder.onCheckedChanged(checkable, checkable.isChecked());
        }
    }

    public interface InterestToggleListener {
        void onToggled(Interest interest, boolean isSelected);
    }

}
