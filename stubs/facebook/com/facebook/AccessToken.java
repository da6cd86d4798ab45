// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

/**
 * The account signed in on the stand-in. None is, until a test's or a run's own call signs one in.
 */
public class AccessToken {
    private static AccessToken current;

    /**
     * The SDK's AccessToken holds no name or email; there they come from a Graph request.
     */
    final String userId, name, email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
