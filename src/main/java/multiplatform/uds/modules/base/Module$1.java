package multiplatform.uds.modules.base;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Fallback passed to the result decoding in httpsCallable; always yields null.
public final class Module$1 extends Lambda implements Function1 {
    /**
     * One shared instance; the lambda holds no state.
     */
    public static final Module$1 INSTANCE = new Module$1();

    public Module$1() {
        // Declares one parameter, matching Function1.
        super(1);
    }

    @Override
    public final Void invoke(Object value) {
        return null;
    }
}
