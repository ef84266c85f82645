package app.callbacks;

import android.view.View;

/**
 * Click callback of the app's bindings: a click on the view calls the binding back with the source
 * id the binding gave this listener.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback mListener;
    public final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
