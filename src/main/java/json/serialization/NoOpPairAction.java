package json.serialization;

import ip.t_2;

import coroutines.h0_2;

/**
 * A shared stateless default for ElementWriterEncoder's setPolymorphicType. Both arguments are
 * cast to String and then ignored, so a non-String argument throws ClassCastException.
 */
public final class NoOpPairAction extends t_2 implements hp.p_2 {
    public static final NoOpPairAction INSTANCE = new NoOpPairAction();

    public NoOpPairAction() {
        super(2);
    }

    public final void noOp(String first, String second) {
    }

    @Override
    public Object invoke(Object a, Object b) {
        noOp((String) a, (String) b);
        return h0_2.a;
    }
}
