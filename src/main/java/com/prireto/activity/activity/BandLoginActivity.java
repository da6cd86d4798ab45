/*
 * Signs a band in with email and password. The button's click checks that both fields are filled
 * and that a network is connected, shows the progress bar, then sends a bandLogin request through
 * Retrofit to Commons.serviceEndpoint. When the answer's success field is "true", the band ID and
 * name are saved in preferences and NavigationActivity replaces this screen. Any other answer, and
 * any transport error, hides the bar and shows a toast.
 */
package com.prireto.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.prireto.activity.R;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.NetworkHelper;
import com.prireto.activity.helpers.PrefernceHelpers;
import com.prireto.activity.helpers.ToastHelper;
import com.prireto.activity.utils.BandLogin;
import com.prireto.activity.webservicehelper.RetrofitHelper;

import java.util.HashMap;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The band's sign-in
 */
public class BandLoginActivity extends BaseActivity {

    private EditText email, password;
    ProgressBar login_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_login);

        // Views exist only after setContentView has inflated the layout. The click listener below
        // reaches them through these fields.
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        login_progress = findViewById(R.id.login_progress);
        Button btnSignIn = findViewById(R.id.email_sign_in_button);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so a field holding only spaces counts as empty.
                String userEmail = email.getText().toString().trim();
                String userPassword = password.getText().toString().trim();

                // The checks run in order and stop at the first failure, and nothing is sent. For
                // example, with both fields empty only the email gets an error.
                if (userEmail.isEmpty()) {
                    email.setError("Email Address is Empty");
                } else if (userPassword.isEmpty()) {
                    password.setError("Password is Blank");
                } else if (NetworkHelper.isOnline(BandLoginActivity.this)) {
                    // The bar is shown only when a request goes out, and both callbacks hide it
                    // again.
                    login_progress.setVisibility(View.VISIBLE);
                    bandLoginService(userEmail, userPassword);
                } else {
                    NetworkHelper.noNetworkToast(BandLoginActivity.this);
                }
            }
        });
    }

    //Webservice Call for the band's login
    private void bandLoginService(String userEmail, String password) {
        // A new adapter is built for each sign-in, so it uses whatever Commons.serviceEndpoint
        // holds at that moment. The tests rely on this when they move the endpoint.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Commons.serviceEndpoint)
                .build();

        RetrofitHelper helper = restAdapter.create(RetrofitHelper.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("xAction", "bandLogin");
        hashmap.put("userEmail", userEmail);
        hashmap.put("userPass", password);

        helper.bandLogin(hashmap, new retrofit.Callback<BandLogin>() {
            @Override
            public void success(BandLogin bandLogin, Response response) {
                login_progress.setVisibility(View.GONE);
                // success is text, so only the exact string "true" counts as signed in.
                if (bandLogin.getSuccess().equals("true")) {
                    // NavigationActivity greets the user with the name saved under USERNAME.
                    PrefernceHelpers.putString(BandLoginActivity.this, Commons.Constants.BANDID, bandLogin.getResult().getBandID());
                    PrefernceHelpers.putString(BandLoginActivity.this, Commons.Constants.USERNAME, bandLogin.getResult().getName());
                    Intent intent = new Intent();
                    intent.setClass(BandLoginActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so Back from NavigationActivity does not
                    // return to the sign-in.
                    finish();
                } else {
                    ToastHelper.showToast(BandLoginActivity.this, "Invalid Credentials");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                login_progress.setVisibility(View.GONE);
                Log.e("TAG", retrofitError.toString());
                ToastHelper.showToast(BandLoginActivity.this, "Login failed, please try again");
            }
        });
    }
}
