package defaults;

public final class NoOpKt {

    /**
     * Default no op function.
     */
    public static final void noOp() {
        // Default implementation is no operation
    }
}
