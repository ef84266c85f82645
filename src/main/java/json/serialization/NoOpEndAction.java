package json.serialization;

import ip.t_2;

import coroutines.h0_2;

/**
 * A shared stateless instance, used as ElementWriterEncoder's default end callback. invoke does
 * nothing and returns h0_2.a.
 */
public final class NoOpEndAction extends t_2 implements hp.a_2 {
    public static final NoOpEndAction INSTANCE = new NoOpEndAction();

    public NoOpEndAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeVoid();
        return h0_2.a;
    }

    public final void invokeVoid() {
    }
}
