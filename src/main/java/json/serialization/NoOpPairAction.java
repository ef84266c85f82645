/*
 * Two-argument function that casts both arguments to String, does nothing else and returns Unit.
 * It is ElementWriterEncoder's default setPolymorphicType callback when mask bit 8 is set.
 */
package json.serialization;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpPairAction extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoOpPairAction INSTANCE = new NoOpPairAction();

    public NoOpPairAction() {
        super(2);
    }

    public final void noOp(String first, String second) {
    }

    @Override
    public Object invoke(Object a, Object b) {
        noOp((String) a, (String) b);
        return Unit.INSTANCE;
    }
}
