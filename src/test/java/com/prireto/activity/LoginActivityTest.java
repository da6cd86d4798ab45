/*
 * Tests LoginActivity's email sign-in, register button, header font and Facebook button against
 * the server that WebServiceTest starts. Members are first created through register. A Facebook
 * sign-in is simulated by setting AccessToken's current token before clicking btnFacebook. The
 * token is static, so the @After clears it to keep it from reaching the next test.
 */
package com.prireto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.prireto.activity.activity.LoginActivity;
import com.prireto.activity.activity.NavigationActivity;
import com.prireto.activity.activity.RegisterActivity;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.customviews.CustomTextView;
import com.prireto.activity.helpers.PrefernceHelpers;
import com.prireto.activity.helpers.TypefaceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WebServiceTest {
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @After
    public void signOutOfFacebook() {
        // Without this reset, a token set by one Facebook test would still be current in the next
        // test.
        AccessToken.setCurrentAccessToken(null);
    }

    private String saved(String key) {
        return PrefernceHelpers.getString(login, key);
    }

    @Test
    public void headerShowsBandDollarInProvidedFont() {
        TextView header = login.findViewById(R.id.lblCustomheader);
        assertEquals(login.getString(R.string.band_dollar), header.getText().toString());
        // assertSame expects the exact Typeface object that TypefaceProvider gives for
        // CustomTextView's font, not just an equal one.
        assertSame(TypefaceProvider.getTypeFace(login, CustomTextView.FONT), header.getTypeface());
    }

    @Test
    public void registerButtonOpensRegistration() {
        login.findViewById(R.id.email_register).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredMemberSignsInAndSeesName() throws Exception {
        // register returns only after RegisterActivity has opened NavigationActivity.
        register("Ann Lee", "ann@mail.example", "secret");
        // Registering already saves these keys. Blanking them means the assertions below can pass
        // only if the sign-in saves them again.
        for (String key : new String[] {Commons.Constants.USERID, Commons.Constants.USERNAME, Commons.Constants.USEREMAIL}) {
            PrefernceHelpers.putString(login, key, "");
        }
        signIn(login, "ann@mail.example", "secret");
        Intent home = awaitStarted(login);
        assertEquals(NavigationActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ann@mail.example", saved(Commons.Constants.USEREMAIL));
        // Each test starts a new server, so Ann is its first member and gets ID 1.
        assertEquals("1", saved(Commons.Constants.USERID));
        // NavigationActivity is built from the intent that LoginActivity started. It reads the
        // name from preferences, and the sign-in must have restored that name.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, home).setup().get();
        assertEquals("Ann Lee", ((TextView) navigation.findViewById(R.id.txtUserName)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRejected() throws Exception {
        register("Ann Lee", "ann@mail.example", "secret");
        signIn(login, "ann@mail.example", "guess");
        // The rejection comes back through the network callback, so the test waits for the toast.
        await(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        // No screen may be opened after a rejected password.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAndNoNetworkSendNothing() {
        // Each sign-in below fails a different check: empty email, then empty password, then no
        // network.
        signIn(login, "", "secret");
        assertEquals("Email Address is Empty", ((TextView) login.findViewById(R.id.email)).getError().toString());
        signIn(login, "ann@mail.example", "");
        assertEquals("Password is Blank", ((TextView) login.findViewById(R.id.password)).getError().toString());
        // With no active network, NetworkHelper.isOnline returns false.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn(login, "ann@mail.example", "secret");
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        // The progress bar is still hidden, so the offline sign-in left nothing waiting for an
        // answer.
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
    }

    @Test
    public void facebookAccountSignsIn() throws Exception {
        // The click below signs in whichever token is current.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-7", "Fay Moss", "fay@mail.example"));
        login.findViewById(R.id.btnFacebook).performClick();
        assertEquals(NavigationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("Fay Moss", saved(Commons.Constants.USERNAME));
        assertEquals("fay@mail.example", saved(Commons.Constants.USEREMAIL));
        // The Facebook account becomes the first member of this test's new server, hence ID 1.
        assertEquals("1", saved(Commons.Constants.USERID));
    }

    @Test
    public void facebookProfileErrorIsShown() {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-8", "Gil Ode", "gil@mail.example"));
        login.findViewById(R.id.btnFacebook).performClick();
        // Clearing the token before the main looper runs means the profile answer still queued for
        // it comes back as an error.
        AccessToken.setCurrentAccessToken(null);
        // Idling runs that queued answer and everything it posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Facebook login failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
    }
}
