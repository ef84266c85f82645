/*
 * Defines the errors for authentication failures: an abstract base over Throwable and six final
 * subclasses, where the failure kind is carried by the subclass rather than by a code field. Each
 * subclass passes its message and cause up to Throwable and also keeps its own copies, which its
 * getMessage and getCause overrides return. Equality, hashing and toString use only those two
 * fields. As a result, two errors built from equal arguments compare equal even though their stack
 * traces differ.
 */
package app.auth3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the errors thrown by {@link AuthRepository} and {@link AuthService}.
 */
public abstract class AuthException extends Throwable {

    /**
     * Because the cause is given to Throwable here, even when it is null, a later initCause call
     * on any of these errors throws IllegalStateException.
     */
    public AuthException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * This overload takes an extra marker argument and ignores it. Every subclass below calls it
     * with null, and it just delegates to the two-argument constructor.
     */
    public AuthException(final String message, final Throwable cause, final DefaultConstructorMarker marker) {
        this(message, cause);
    }

    /**
     * Serves as the template for all six subclasses. The two final fields hold the same values
     * already stored in Throwable and are what the overrides below return, so message and cause
     * are fixed once construction ends.
     */
    public static final class IdTokenValidationError extends AuthException {
        private final String message;
        private final Throwable cause;

        public IdTokenValidationError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        /**
         * An instance is equal only to another IdTokenValidationError whose message and cause are
         * both equal; the class is final, so instanceof means the exact type. Intrinsics.areEqual
         * treats two nulls as equal and otherwise calls equals on the first value. So a cause that
         * is itself one of these errors is compared by value, while a plain Throwable cause falls
         * back to identity unless its class overrides equals.
         */
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IdTokenValidationError)) {
                return false;
            }
            IdTokenValidationError other = (IdTokenValidationError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) other.getCause())) {
                return false;
            }
            return true;
        }

        /**
         * Consistent with equals: 31 times the message hash plus the cause hash, with null
         * counting as 0 and int overflow simply wrapping. For message "a" (hash 97) and no cause
         * the result is 97 * 31 + 0 = 3007; with both null it is 0.
         */
        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        /**
         * Here the label matches the class name, but some siblings below use a shorter label, so
         * log text cannot be matched on class names alone.
         */
        public String toString() {
            return "IdTokenValidationError(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        /**
         * Returns the stored cause, which may be null. It is the same reference handed to
         * Throwable, so printStackTrace shows the same chain.
         */
        @Override
        public Throwable getCause() {
            return cause;
        }

        /**
         * Returns the message exactly as passed, null included. getLocalizedMessage sees it
         * through this override.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Has the same structure and value semantics as IdTokenValidationError; only the type and the
     * toString label differ.
     */
    public static final class InvalidCredentialsError extends AuthException {
        private final String message;
        private final Throwable cause;

        public InvalidCredentialsError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InvalidCredentialsError)) {
                return false;
            }
            InvalidCredentialsError other = (InvalidCredentialsError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) other.getCause())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        public String toString() {
            // The label is InvalidCredentials, without the Error suffix of the class name.
            return "InvalidCredentials(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Same field and equality layout as the classes above; here the toString label matches the
     * class name.
     */
    public static final class NetworkError extends AuthException {
        private final String message;
        private final Throwable cause;

        public NetworkError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkError)) {
                return false;
            }
            NetworkError other = (NetworkError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) other.getCause())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        public String toString() {
            return "NetworkError(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Equals still requires the exact PasswordNotStrongEnoughError type, so an instance never
     * equals a different subclass that carries the same message.
     */
    public static final class PasswordNotStrongEnoughError extends AuthException {
        private final String message;
        private final Throwable cause;

        public PasswordNotStrongEnoughError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PasswordNotStrongEnoughError)) {
                return false;
            }
            PasswordNotStrongEnoughError passwordnotstrongenougherror = (PasswordNotStrongEnoughError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) passwordnotstrongenougherror.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) passwordnotstrongenougherror.getCause())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        public String toString() {
            // The label drops the Error suffix: PasswordNotStrongEnough.
            return "PasswordNotStrongEnough(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Same layout as the other subclasses. Message and cause are both optional, and nulls hash to
     * 0.
     */
    public static final class RefreshTokenDeletedError extends AuthException {
        private final String message;
        private final Throwable cause;

        public RefreshTokenDeletedError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RefreshTokenDeletedError)) {
                return false;
            }
            RefreshTokenDeletedError refreshtokendeletederror = (RefreshTokenDeletedError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) refreshtokendeletederror.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) refreshtokendeletederror.getCause())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        public String toString() {
            // The label is RefreshTokenDeleted, again without the Error suffix.
            return "RefreshTokenDeleted(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * An UnknownAuthError that wraps another error as its cause equals a second one only when
     * those causes are equal too.
     */
    public static final class UnknownAuthError extends AuthException {
        private final String message;
        private final Throwable cause;

        public UnknownAuthError(final String message, final Throwable cause) {
            super(message, cause, (DefaultConstructorMarker) null);
            this.message = message;
            this.cause = cause;
        }

        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnknownAuthError)) {
                return false;
            }
            UnknownAuthError other = (UnknownAuthError) obj;
            if (!Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.getCause(), (Object) other.getCause())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.getMessage() == null ? 0 : this.getMessage().hashCode()) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0);
        }

        public String toString() {
            // The label is UnknownError, which differs from the class name UnknownAuthError and is
            // unrelated to java.lang.UnknownError.
            return "UnknownError(message=" + this.getMessage() + ", cause=" + this.getCause() + ')';
        }

        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
