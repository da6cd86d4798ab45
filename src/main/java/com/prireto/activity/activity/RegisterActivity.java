/*
 * Registers a new account from a name, email and password. Clicking the button validates the
 * fields in that order, checks connectivity, shows the progress bar and posts a "userRegistration"
 * request. On success it stores the user id, name and email under the same preference keys
 * LoginActivity uses, then opens NavigationActivity and finishes. Pressing done or Enter in the
 * password field triggers the same click handler.
 */
package com.prireto.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prireto.activity.R;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.NetworkHelper;
import com.prireto.activity.helpers.PrefernceHelpers;
import com.prireto.activity.helpers.ToastHelper;
import com.prireto.activity.helpers.ValidationHelper;
import com.prireto.activity.utils.Login;
import com.prireto.activity.webservicehelper.RetrofitHelper;

import java.util.HashMap;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterActivity extends BaseActivity {
    private EditText txtName, txtEmail, txtPassword;
    private Button btnRegister;

    /**
     * Bound to the marker_progress view; it is shown before the request and hidden in both
     * Retrofit callbacks.
     */
    ProgressBar login_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        txtName = findViewById(R.id.txtName);
        txtEmail = findViewById(R.id.txtEmail);
        txtPassword = findViewById(R.id.txtPassword);
        login_progress = findViewById(R.id.marker_progress);

        btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = txtName.getText().toString().trim();
                String email = txtEmail.getText().toString().trim();
                String password = txtPassword.getText().toString().trim();
                // Only the first failing check shows an error. Unlike LoginActivity, the email is
                // checked for format through ValidationHelper, and its message covers both the
                // empty and the invalid case.
                if (name.isEmpty()) {
                    txtName.setError("Name is Empty");
                } else if (!ValidationHelper.isValidEmail(email)) {
                    txtEmail.setError("Email is empty or Invalid");
                } else if (password.isEmpty()) {
                    txtPassword.setError("Password is Empty");
                } else {
                    if (NetworkHelper.isOnline(RegisterActivity.this)) {
                        login_progress.setVisibility(View.VISIBLE);
                        callWebserviceforRegisteration(name, email, password);
                    } else {
                        NetworkHelper.noNetworkToast(RegisterActivity.this);
                    }
                }
            }
        });

        // Lets the keyboard submit the form, so pressing done goes through exactly the same
        // validation as tapping the button.
        txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // event is null when the action comes from the IME rather than a key press, hence
                // the null check before reading its key code.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    btnRegister.performClick();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after the click.
                return false;
            }
        });
    }

    private void callWebserviceforRegisteration(String name, String userEmail, String password) {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Commons.serviceEndpoint)
                .build();

        // A new adapter and service proxy are built per request, against Commons.serviceEndpoint.
        RetrofitHelper helper = restAdapter.create(RetrofitHelper.class);
        HashMap<String, String> hashmap = new HashMap<>();
        // Uses the same action name as LoginActivity's Facebook path but sends the typed password
        // and no fbID.
        hashmap.put("xAction", "userRegistration");
        hashmap.put("userEmailID", userEmail);
        hashmap.put("userPassword", password);
        hashmap.put("userName", name);
        helper.createUser(hashmap, new retrofit.Callback<Login>() {
            @Override
            public void success(Login login, Response response) {
                login_progress.setVisibility(View.GONE);
                // Only the exact string "true" counts as success; the registered user is read from
                // getUserRegister().
                if (login.getSuccess().equals("true")) {
                    String userName = login.getUserRegister().getUserName();
                    String userEmail = login.getUserRegister().getUserEmailID();
                    String userId = login.getUserRegister().getSiteUserID();

                    // These keys mark the user as signed in, and MainActivity checks USERNAME to
                    // skip the login screen.
                    PrefernceHelpers.putString(RegisterActivity.this, Commons.Constants.USERID,userId);
                    PrefernceHelpers.putString(RegisterActivity.this, Commons.Constants.USERNAME, userName);
                    PrefernceHelpers.putString(RegisterActivity.this, Commons.Constants.USEREMAIL, userEmail);
                    navigationUsingIntent(NavigationActivity.class);

                } else {
                    ToastHelper.showToast(RegisterActivity.this, "Invalid Credentials");
                }

            }
            @Override
            public void failure(RetrofitError retrofitError) {
                login_progress.setVisibility(View.GONE);
                Log.e("TAG", retrofitError.toString());
                // The error goes to the log, while the user sees a generic retry message.
                ToastHelper.showToast(RegisterActivity.this, "Registration failed, please try again");
            }
        });
    }

    /**
     * Finishes after starting the target, so back from NavigationActivity does not return to this
     * form.
     */
    private void navigationUsingIntent(Class<?> className) {
        Intent intent = new Intent();
        intent.setClass(this, className);
        startActivity(intent);
        finish();
    }
}
