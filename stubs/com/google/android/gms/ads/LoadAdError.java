// Stand-in for Google Mobile Ads / Ad Manager (play-services-ads, an ad service not rebuilt here): every ad
// request is answered "no fill" (LoadAdError code 3) on the main looper. Only the members the app calls.
package com.google.android.gms.ads;

public final class LoadAdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
