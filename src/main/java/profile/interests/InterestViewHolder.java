/*
 * Profile-screen interest row that shows its selection through an icon string and the styling of
 * its text. After the base bind, and again whenever the checkable view reports a change,
 * updateSelection sets the selected or unselected icon. It then either paints every
 * AppCompatTextView child of the container with a gradient or clears them back to black. All of
 * this acts only when the binding is a ProfileInterestBinding; other layouts get no styling, and
 * getView returns null for them.
 */
package profile.interests;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ProfileInterestBinding;
import app.interests.InterestViewHolder.InterestToggleListener;
import app.interests.InterestViewModel;

import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.cnet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class InterestViewHolder<T extends ViewDataBinding> extends app.interests.InterestViewHolder<T> {

    public InterestViewHolder(@LayoutRes int layoutResId, Context context, ViewGroup parent, @Nullable InterestToggleListener listener) {
        super(layoutResId, context, parent, listener);
    }

    // Kotlin default-argument constructor: bit 8 of the mask drops the listener
    public InterestViewHolder(int layoutResId, Context context, ViewGroup parent, InterestToggleListener listener, int mask, DefaultConstructorMarker marker) {
        // ProfileInterestsAdapter passes mask 8 for its description and recommended rows, which
        // take no toggles.
        this(layoutResId, context, parent, (mask & 8) != 0 ? null : listener);
    }

    @Override
    public void bind(InterestViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.bind(viewModel);
        // Styling follows the model's selected flag, so a recycled row drops the look of its
        // previous interest.
        updateSelection(viewModel.isSelected());
        // Applies pending binding values now rather than on the next frame, so the row is correct
        // before it is drawn.
        getBinding().executePendingBindings();
    }

    @Override
    public View getView() {
        ProfileInterestBinding binding = getBinding() instanceof ProfileInterestBinding ? (ProfileInterestBinding) getBinding() : null;
        return binding != null ? binding.container : null;
    }

    @Override
    public void onCheckedChanged(Checkable checkableView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(checkableView, "checkableView");
        // Restyles straight from the new checked state, without waiting for the adapter to rebind.
        updateSelection(isChecked);
    }

    public final void updateSelection(boolean isSelected) {
        ProfileInterestBinding binding = getBinding() instanceof ProfileInterestBinding ? (ProfileInterestBinding) getBinding() : null;
        if (binding != null) {
            if (isSelected) {
                binding.icon.setText(itemView.getContext() != null ? itemView.getContext().getString(R.string.profile_interest_selected_icon) : null);
                // IntRange includes its end, so the last index equals the child count; getChildAt
                // gives null there and the instanceof test skips it.
                for (int index : new IntRange(0, binding.container.getChildCount())) {
                    View childView = binding.container.getChildAt(index);
                    AppCompatTextView textView = childView instanceof AppCompatTextView ? (AppCompatTextView) childView : null;
                    if (textView != null) TextViewKt.setTextGradientColors(textView, Integer.valueOf(R.array.colorGradient));
                    // invalidate forces a redraw, since the shader is changed on the Paint
                    // directly rather than through a view setter.
                    if (textView != null) textView.invalidate();
                }
            } else {
                binding.icon.setText(itemView.getContext() != null ? itemView.getContext().getString(R.string.profile_interest_unselected_icon) : null);
                for (int index : new IntRange(0, binding.container.getChildCount())) {
                    View childView = binding.container.getChildAt(index);
                    AppCompatTextView textView = childView instanceof AppCompatTextView ? (AppCompatTextView) childView : null;
                    Paint paint = textView != null ? textView.getPaint() : null;
                    // A shader on the Paint draws over the text color, so the gradient is cleared
                    // before black is set.
                    if (paint != null) paint.setShader(null);
                    if (textView != null) textView.setTextColor(androidx.core.content.ContextCompat.getColor(binding.container.getContext(), android.R.color.black));
                    if (textView != null) textView.invalidate();
                }
            }
        }
    }
}
