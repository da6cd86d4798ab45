// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
