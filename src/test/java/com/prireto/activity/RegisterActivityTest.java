/*
 * Tests RegisterActivity against the server that WebServiceTest starts. A complete form, sent by
 * the button or by the keyboard's Done action, registers a member, saves name, email and ID, and
 * opens NavigationActivity. Each bad field gets its own error text.
 */
package com.prireto.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prireto.activity.activity.NavigationActivity;
import com.prireto.activity.activity.RegisterActivity;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.PrefernceHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends WebServiceTest {

    /**
     * Preferences are read through the application context, since the activities that save them
     * are gone or not at hand here.
     */
    private static String saved(String key) {
        return PrefernceHelpers.getString(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void newMemberRegistersAndLandsHome() throws Exception {
        // register fills in the form, clicks btnRegister, and returns the intent that was started.
        assertEquals(NavigationActivity.class.getName(), register("Bo Ray", "bo@mail.example", "pw1").getComponent().getClassName());
        assertEquals("Bo Ray", saved(Commons.Constants.USERNAME));
        assertEquals("bo@mail.example", saved(Commons.Constants.USEREMAIL));
        assertEquals("1", saved(Commons.Constants.USERID));
    }

    @Test
    public void keyboardDoneSubmits() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.txtName, "Cy Dunn");
        type(activity, R.id.txtEmail, "cy@mail.example");
        type(activity, R.id.txtPassword, "pw2");
        ((TextView) activity.findViewById(R.id.txtPassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(NavigationActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals("Cy Dunn", saved(Commons.Constants.USERNAME));
        // After a successful registration, blanking the name and pressing Done again must hit the
        // name check.
        type(activity, R.id.txtName, "");
        ((TextView) activity.findViewById(R.id.txtPassword)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // String.valueOf turns a missing error into the text null, so the assertion fails instead
        // of throwing.
        assertEquals("Name is Empty", String.valueOf(((TextView) activity.findViewById(R.id.txtName)).getError()));
    }

    @Test
    public void eachFieldGivesItsError() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row holds name, email, password and the expected error. Only one field per row is
        // bad, and in row i it is field i.
        String[][] cases = {
                {"", "dee@mail.example", "pw", "Name is Empty"},
                {"Dee", "dee@mail", "pw", "Email is empty or Invalid"},
                {"Dee", "dee@mail.example", "", "Password is Empty"}};
        int[] fields = {R.id.txtName, R.id.txtEmail, R.id.txtPassword};
        for (int i = 0; i < cases.length; i++) {
            for (int field = 0; field < fields.length; field++) {
                // All three fields are retyped each round, so a row's good values overwrite the
                // previous row's bad one.
                type(activity, fields[field], cases[i][field]);
            }
            activity.findViewById(R.id.btnRegister).performClick();
            // fields[i] is the bad field of row i. For example, row 1 checks the error on txtEmail
            // for dee@mail.
            assertEquals(cases[i][3], ((TextView) activity.findViewById(fields[i])).getError().toString());
        }
    }
}
