package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback of the app's bindings (an editor's enter action): invoking it calls the
 * binding back with the source id the binding gave it.
 */
public final class IndexedCallback implements Function0<Unit> {
    public final Invoker mListener;
    public final int mSourceId;

    public IndexedCallback(Invoker listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return mListener.onIndex(mSourceId);
    }

    public interface Invoker {
        Unit onIndex(int sourceId);
    }
}
