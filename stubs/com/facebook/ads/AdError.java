// Stand-in for the Audience Network SDK (not served here): only the members the app calls.
package com.facebook.ads;

public class AdError {
    /** The code this stand-in gives a request that Audience Network rejects: a malformed placement id. */
    public static final int INVALID_REQUEST_ERROR_CODE = 1011;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
