/*
 * Shows the signed-in user's name, read from the USERNAME preference that the sign-in screens
 * save. A name that was never saved shows as empty text.
 */
package com.prireto.activity.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.prireto.activity.R;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.PrefernceHelpers;

/**
 * Home screen, opened once the user has signed in
 */
public class NavigationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        TextView txtUserName = findViewById(R.id.txtUserName);
        txtUserName.setText(PrefernceHelpers.getString(this, Commons.Constants.USERNAME));
    }
}
