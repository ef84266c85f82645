package com.elrito.android.comments.generated.callback;

import n.n_2;

/**
 * Forwards invoke to the listener, together with the source id fixed at construction, so one
 * listener can tell callbacks apart.
 */
public final class Function0 implements n.t.b.a {
    public final Listener mListener;
    public final int mSourceId;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public n_2 invoke() {
        return this.mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        n_2 _internalCallbackInvoke(int sourceId );
    }
}
