// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    /**
     * The SDK's getError gives a FacebookRequestError, not a FacebookException.
     */
    public FacebookException getError() {
        return error;
    }
}
