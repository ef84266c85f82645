/*
 * Lets a component move the controlsLayout view in its player controls binding; implementers
 * forward setMargins to MarginControlImpl.applyMargins.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;

import app.videoplayer.databinding.PlayerControlsBinding;

public interface MarginControl extends BindingProvider {
    void setMargins(Integer left, Integer top, Integer right, Integer bottom);

    public static final class MarginControlImpl {
        // Only the bottom margin is taken from the arguments; the others keep their current values.
        public static void applyMargins(MarginControl self, Integer targetLeft, Integer targetTop, Integer targetRight, Integer targetBottom) {
            PlayerControlsBinding binding = self.getViewBinding();
            View controlsLayout;
            ViewGroup.LayoutParams layoutParams;
            if (binding != null && (controlsLayout = binding.controlsLayout) != null)
                layoutParams = controlsLayout.getLayoutParams();
            else
                layoutParams = null;
            ViewGroup.MarginLayoutParams params = ((layoutParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) layoutParams : null);

            // Does nothing when there is no binding, no controls layout, or its layout params
            // carry no margins.
            if (params == null)
                return;

            int left = params.leftMargin;
            int top = params.topMargin;
            int right = params.rightMargin;
            // A null bottom keeps the current one: margins 0, 0, 0, 16 with targets 8, 8, 8, null
            // stay 0, 0, 0, 16, while a bottom of 48 gives 0, 0, 0, 48.
            int bottom = (targetBottom != null ? targetBottom : params.bottomMargin);
            params.setMargins(left, top, right, bottom);
            PlayerControlsBinding currentBinding = self.getViewBinding();
            View view = (currentBinding != null ? currentBinding.controlsLayout : null);
            if (view != null) {
                // Setting the params back makes the view lay itself out again with the new margin.
                view.setLayoutParams(params);
            }

        }


    }
}
