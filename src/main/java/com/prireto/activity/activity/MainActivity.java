/*
 * Start screen that picks a role: the band option leads to BandLoginActivity, and the tipper
 * option leads to LoginActivity, or straight to NavigationActivity when a user name is already
 * stored. Each target receives a "type" extra of "band" or "tipper", and this screen then
 * finishes.
 */
package com.prireto.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prireto.activity.R;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.PrefernceHelpers;

public class MainActivity extends BaseActivity {
    TextView btnBand, btnTipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnBand = findViewById(R.id.btnBand);
        btnTipper = findViewById(R.id.btnTipper);

        btnBand.setOnClickListener(getClickEvent());
        btnTipper.setOnClickListener(getClickEvent());
    }

    private View.OnClickListener getClickEvent() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are compared by reference, so any view other than btnBand, which means
                // btnTipper, takes the tipper branch.
                if (v == btnBand) {
                    navigationUsingIntent(BandLoginActivity.class, "band");
                } else {
                    // A zero-length stored user name is treated as signed out. LoginActivity and
                    // RegisterActivity write this key when a sign-in or registration succeeds.
                    if (PrefernceHelpers.getString(MainActivity.this, Commons.Constants.USERNAME).length() == 0)
                        navigationUsingIntent(LoginActivity.class, "tipper");
                    else
                        navigationUsingIntent(NavigationActivity.class, "tipper");
                }
            }
        };
    }


    private void navigationUsingIntent(Class<?> className, String type) {
        Intent intent = new Intent();
        intent.setClass(this, className);
        intent.putExtra("type", type);
        startActivity(intent);
        finish();
    }

}
