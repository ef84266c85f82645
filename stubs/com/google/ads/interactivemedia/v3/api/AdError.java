// Stand-in for the Google IMA SDK (AdError, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdError), which is not served: only the members the player library calls.
 */
public final class AdError extends Exception {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    public enum AdErrorCode {
        VAST_EMPTY_RESPONSE(1009),
        UNKNOWN_ERROR(1005);

        private final int number;

        AdErrorCode(int number) {
            this.number = number;
        }

        public int getErrorNumber() {
            return number;
        }
    }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNumber() {
        return errorCode.getErrorNumber();
    }
}
