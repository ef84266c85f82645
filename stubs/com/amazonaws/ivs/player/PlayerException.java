// Stand-in for the Amazon IVS player SDK (PlayerException, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (PlayerException), which is not served: only the members the player library calls.
 */
public class PlayerException extends Exception {
    private final ErrorType errorType;

    public PlayerException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
