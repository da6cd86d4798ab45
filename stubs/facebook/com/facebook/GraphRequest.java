// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "me" request: answers on the main thread with the token's account, or with an error
 * when the token was signed out in the meantime.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /**
     * Returns nothing here, unlike the SDK's, which returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        try {
            me.put("id", token.userId).put("name", token.name).put("email", token.email);
        } catch (JSONException e) {
            throw new FacebookException();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == AccessToken.getCurrentAccessToken()) {
                callback.onCompleted(me, new GraphResponse(null));
            } else {
                callback.onCompleted(null, new GraphResponse(new FacebookException()));
            }
        });
    }
}
