package app.protocol;

/**
 * An unchecked exception that carries another Throwable as its cause, so a checked failure can be
 * thrown from code that cannot declare it.
 */
public final class WrappedCryptoException extends RuntimeException {
    public WrappedCryptoException(Throwable th) {
        super(th);
    }
}
