// Stand-in for the Facebook SDK's sign-in, which can't be had here: not the SDK.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // The stand-in's sign-in opens no other activity, so there is no result to hand on.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
