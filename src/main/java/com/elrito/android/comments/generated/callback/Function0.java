/*
 * Adapts a Kotlin no-argument function to the Listener interface: invoke forwards the source id
 * fixed at construction, so one listener can tell several callbacks apart.
 */
package com.elrito.android.comments.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0<Unit> {
    public final Listener mListener;
    public final int mSourceId;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public Unit invoke() {
        return this.mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId );
    }
}
