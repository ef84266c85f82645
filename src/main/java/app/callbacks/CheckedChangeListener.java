package app.callbacks;

import android.widget.CompoundButton;

/**
 * Checked-change callback of the app's bindings: a change of the button calls the binding back with
 * the source id the binding gave this listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckListener mListener;
    public final int mSourceId;

    public CheckedChangeListener(CheckListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnItemChecked(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckListener {
        void _internalCallbackOnItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
