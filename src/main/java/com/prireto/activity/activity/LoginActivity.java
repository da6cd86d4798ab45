/*
 * Signs a user in either with email and password or through Facebook, then stores the returned
 * user id, name and email in preferences and opens NavigationActivity. The email path runs from
 * the click listener, which checks the fields and connectivity, into loginService, which posts a
 * "loginMember" request. The Facebook path starts when the SDK delivers its result through
 * callbackManager, which onActivityResult feeds. It fetches the Graph "me" profile and passes it
 * to callWebserviceforSocialLogin, which posts a "userRegistration" request carrying the Facebook
 * id. Both paths show login_progress before the request, and every Retrofit callback hides it
 * again.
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
import com.prireto.activity.customviews.CustomTextView;
import com.prireto.activity.helpers.NetworkHelper;
import com.prireto.activity.helpers.PrefernceHelpers;
import com.prireto.activity.helpers.ToastHelper;
import com.prireto.activity.utils.Login;
import com.prireto.activity.webservicehelper.RetrofitHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends BaseActivity {

    private EditText email, password;
    ProgressBar login_progress;
    /**
     * Created in onCreate and fed from onActivityResult; without that forwarding, the Facebook
     * callback registered below never receives a result.
     */
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        Button btnSignIn = findViewById(R.id.email_sign_in_button);
        LoginButton btnFacebook = findViewById(R.id.btnFacebook);
        Button btnRegister = findViewById(R.id.email_register);
        login_progress = findViewById(R.id.login_progress);
        CustomTextView lblCustomheader = findViewById(R.id.lblCustomheader);
        lblCustomheader.setText(getResources().getString(R.string.band_dollar));
        // The permissions are passed as one comma-separated string and control which profile
        // fields the Graph request can return, such as email.
        btnFacebook.setReadPermissions("user_friends , user_birthday , email, user_about_me");

        // Both buttons share one listener, which branches on the clicked view's id.
        btnRegister.setOnClickListener(getClickEvent());
        btnSignIn.setOnClickListener(getClickEvent());

        //Facebook
        callbackManager = CallbackManager.Factory.create();

        // Runs only when the Facebook login itself succeeds. The token is used for an asynchronous
        // profile request, and the progress bar is shown after that request is queued.
        btnFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (NetworkHelper.isOnline(LoginActivity.this)) {
                    GraphRequest meRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject me, GraphResponse response) {
                            if (response.getError() == null) {

                                // optString returns an empty string for a missing field, for
                                // example when the email permission was not granted, so social
                                // login can be sent with an empty email rather than null.
                                String emailId = me.optString("email");
                                String social_id = me.optString("id");
                                String name = me.optString("name");

                                // The progress bar stays visible here; the social-login callbacks
                                // hide it.
                                callWebserviceforSocialLogin(name, emailId, social_id);
                            } else {
                                // Only a Graph error reaches this branch, so the spinner shown
                                // after queuing the request is cleared here.
                                login_progress.setVisibility(View.GONE);
                                ToastHelper.showToast(LoginActivity.this, "Facebook login failed");
                            }
                        }
                    });
                    meRequest.executeAsync();
                    login_progress.setVisibility(View.VISIBLE);
                } else {
                    NetworkHelper.noNetworkToast(LoginActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    /**
     * Each call returns a new listener, so the two buttons get separate instances with identical
     * behavior.
     */
    private View.OnClickListener getClickEvent() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.email_sign_in_button:
                        // Input is trimmed, so whitespace-only input counts as empty, and the
                        // trimmed values are what gets sent.
                        String userEmail = email.getText().toString().trim();
                        String userPassword = password.getText().toString().trim();

                        // Only the first failing field gets an error, with email checked before
                        // password. The email is checked only for emptiness, not for format.
                        if (userEmail.isEmpty()) {
                            email.setError("Email Address is Empty");
                        } else if (userPassword.isEmpty()) {
                            password.setError("Password is Blank");
                        } else {
                            // The spinner is shown only once the request is actually going to be
                            // made, so an offline tap leaves it hidden.
                            if (NetworkHelper.isOnline(LoginActivity.this)) {
                                login_progress.setVisibility(View.VISIBLE);
                                loginService(userEmail, userPassword);
                            } else {
                                NetworkHelper.noNetworkToast(LoginActivity.this);
                            }
                        }
                        break;
                    case R.id.email_register:
                        // navigationUsingIntent finishes this activity, so pressing back in
                        // RegisterActivity does not return here.
                        navigationUsingIntent(RegisterActivity.class);
                        break;

                }
            }
        };
    }


    //Webservice Call for the login
    private void loginService(String userEmail, String password) {
        // A new adapter and service proxy are built for every call, pointed at
        // Commons.serviceEndpoint.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Commons.serviceEndpoint)
                .build();

        RetrofitHelper helper = restAdapter.create(RetrofitHelper.class);
        HashMap<String, String> hashmap = new HashMap<>();
        // xAction selects the server operation. This login request uses the keys userEmail and
        // userPass, while registration uses userEmailID and userPassword.
        hashmap.put("xAction", "loginMember");
        hashmap.put("userEmail", userEmail);
        hashmap.put("userPass", password);

        helper.createUser(hashmap, new retrofit.Callback<Login>() {
            @Override
            public void success(Login login, Response response) {
                login_progress.setVisibility(View.GONE);
                // success is a string flag: only the exact value "true" counts, and any other
                // value shows the invalid-credentials toast.
                if (login.getSuccess().equals("true")) {
                    // A login response carries the user under getUser(), whereas the registration
                    // responses below use getUserRegister().
                    String userName = login.getUser().getUserName();
                    String userEmail = login.getUser().getUserEmailID();
                    String userId = login.getUser().getSiteUserID();

                    // These three keys are what MainActivity checks, through USERNAME, to skip
                    // this screen on a later launch.
                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USERID, userId);
                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USERNAME, userName);
                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USEREMAIL, userEmail);
                    navigationUsingIntent(NavigationActivity.class);

                } else {
                    ToastHelper.showToast(LoginActivity.this, "Invalid Credentials");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                login_progress.setVisibility(View.GONE);
                // The full error is written to the log, while the user only sees a generic toast.
                Log.e("TAG", retrofitError.toString());
                ToastHelper.showToast(LoginActivity.this, "Login failed, please try again");
            }
        });
    }

    /**
     * Starts the target activity and finishes this one, so it is removed from the back stack.
     */
    private void navigationUsingIntent(Class<?> className) {
        Intent intent = new Intent();
        intent.setClass(this, className);
        startActivity(intent);
        finish();
    }

    /**
     * Facebook users go through the registration action, keyed by fbID. The server's reply is read
     * from getUserRegister(), the same shape RegisterActivity reads.
     */
    private void callWebserviceforSocialLogin(String name, String userEmail, String socialID) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Commons.serviceEndpoint)
                .build();

        RetrofitHelper helper = restAdapter.create(RetrofitHelper.class);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("xAction", "userRegistration");
        hashmap.put("userEmailID", userEmail);
        hashmap.put("userPassword", "");
        hashmap.put("userName", name);
        hashmap.put("fbID", socialID);
        helper.createUser(hashmap, new retrofit.Callback<Login>() {
            @Override
            public void success(Login login, Response response) {
                login_progress.setVisibility(View.GONE);
                // Same handling as loginService, except the user data comes from the registration
                // part of the response.
                if (login.getSuccess().equals("true")) {
                    String userName = login.getUserRegister().getUserName();
                    String userEmail = login.getUserRegister().getUserEmailID();
                    String userId = login.getUserRegister().getSiteUserID();

                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USERID, userId);
                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USERNAME, userName);
                    PrefernceHelpers.putString(LoginActivity.this, Commons.Constants.USEREMAIL, userEmail);
                    navigationUsingIntent(NavigationActivity.class);

                } else {
                    ToastHelper.showToast(LoginActivity.this, "Invalid Credentials");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                login_progress.setVisibility(View.GONE);
                Log.e("TAG", retrofitError.toString());
                ToastHelper.showToast(LoginActivity.this, "Login failed, please try again");
            }
        });

    }

    //Facebook Authentication
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the Facebook login activity's result to the SDK, which then calls the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }
}
