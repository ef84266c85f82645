package callback;

import android.view.View;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final ClickCallback listener;
    public final int position;

   /**
    * Wrapper for click listener passed with position of the item
    */
    public ClickListenerWrapper(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }
   /**
    * Click callback method
    */
    @Override
    public void onClick(View view) {
        // The position is fixed when the wrapper is made, so reuse for another item needs a new
        // wrapper.
        listener._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        /**
         * Internal custom callback for on click
         *
         * @param position ---- position of the item (...which item has been clicked)
         */
        void _internalCallbackOnClick(int position, View clickedView);
    }
}
