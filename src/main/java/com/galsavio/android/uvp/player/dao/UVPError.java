/*
 * Holds one player error as a record: its class (critical or non-critical), a short and detailed
 * message, an optional exception, and an error code that is worked out once in the constructor by
 * Util.getErrorCode. toString builds a one-line description from these fields. Only
 * criticalErrorCount can change after construction, through its setter.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;

public final class UVPError implements Serializable {

    /**
     * Other int values are accepted, but toString then adds no class text, so its output begins
     * with ",Message: ".
     */
    public static final int ERROR_CLASS_CRITICAL = 100;
    public static final int ERROR_CLASS_NON_CRITICAL = 101;
    private final int errorClass;
    private final int errorCode;
    private final String message;
    private final String detailedMessage;
    private final Exception exception;
    /**
     * The constructor does not set this, so it stays 0 until setCriticalErrorCount is called.
     */
    private long criticalErrorCount;

    public UVPError(int errorClass, String message, String detailedMessage,
                    Exception exception, int errorCode) {
        this.errorClass = errorClass;
        this.message = message;
        this.detailedMessage = detailedMessage;
        this.exception = exception;
        // The stored code comes from Util.getErrorCode, which is given every argument, so it may
        // differ from the errorCode passed in.
        this.errorCode = Util.getErrorCode(errorClass, message,
                detailedMessage, exception, errorCode);
    }

    @Override
    public String toString() {

        StringBuilder errDesc = new StringBuilder();
        switch (errorClass) {
        case ERROR_CLASS_NON_CRITICAL: {
            errDesc.append("Class: NON-CRITICAL");
            break;
        }
        case ERROR_CLASS_CRITICAL: {
            errDesc.append("Class: CRITICAL");
            break;
        }
        default:
            break;
        }

        // A critical error with an IOException gives "Class: CRITICAL,Message: a/b,Exception
        // Class: java.io.IOException".
        errDesc.append(",Message: ");
        errDesc.append(Util.emptyIfNull(this.message)).append("/");
        errDesc.append(Util.emptyIfNull(this.detailedMessage));

        if (null != this.exception) {
            errDesc.append(",Exception Class: ").append(
                    this.exception.getClass().getName());
        } else {
            errDesc.append(",Exception Class: Undefined");
        }

        return errDesc.toString();

    }

    public int getErrorClass() {
        return errorClass;
    }

    public String getMessage() {
        return message;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public Exception getException() {
        return exception;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getCriticalErrorCount() {
        return criticalErrorCount;
    }

    public void setCriticalErrorCount(long criticalErrorCount) {
        this.criticalErrorCount = criticalErrorCount;
    }
}
