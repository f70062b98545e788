/*
 * Stand-in for the PubMatic OpenWrap SDK (POBError): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.common;

public class POBError {
    public static final int NETWORK_ERROR = 1003;
    public static final int AD_NOT_READY = 2002;

    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "POBError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
