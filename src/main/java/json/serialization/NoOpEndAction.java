/*
 * Stateless zero-argument function that does nothing and returns Unit. It is
 * ElementWriterEncoder's default end callback when mask bit 4 is set.
 */
package json.serialization;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpEndAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpEndAction INSTANCE = new NoOpEndAction();

    public NoOpEndAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
