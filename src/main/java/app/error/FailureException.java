package app.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * An exception thrown when an error occurs within the application.
 */
public class FailureException extends RuntimeException {

    /**
     * Shared instance built through the marker constructor.
     */
    public static final Defaults DEFAULT = new Defaults(null);

    public static final class Defaults {

        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Constructs a new instance of this class with the specified message and cause.
     *
     * @param message The error message of this type of exception.
     * @param cause   The cause of this type of exception.
     */
    public FailureException(String message, Throwable cause) {
        // A message is required; the cause may be any Throwable.
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
