/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package app.protocol;

public final class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
