// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

public class GraphResponse {
    /** The stand-in's requests don't fail. */
    public FacebookException getError() {
        return null;
    }
}
