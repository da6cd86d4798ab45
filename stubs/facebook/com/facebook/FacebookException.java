// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

public class FacebookException extends RuntimeException {
}
