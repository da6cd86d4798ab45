// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

/**
 * A click signs in the account set on AccessToken, or cancels when none is.
 */
public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (callback == null) {
                return;
            }
            if (token == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    /** The stand-in asks for no permissions. */
    public void setReadPermissions(String... permissions) {
    }

    /**
     * Ignores callbackManager; the SDK routes the sign-in result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
