// Stand-in for the AdMob SDK (not served here): only the members the app calls.
package com.google.android.gms.ads;

public class AdError {
    /** The code AdMob gives a request it cannot serve, such as a malformed ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int code;
    private final String message;

    /**
     * Takes no domain, unlike AdMob's AdError, whose constructor also needs one.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
