/*
 * Checks where MainActivity's buttons lead. The tipper button opens LoginActivity, or
 * NavigationActivity when a user name is already saved. The band button opens BandLoginActivity.
 */
package com.prireto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.prireto.activity.activity.BandLoginActivity;
import com.prireto.activity.activity.LoginActivity;
import com.prireto.activity.activity.MainActivity;
import com.prireto.activity.activity.NavigationActivity;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.PrefernceHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a new MainActivity on each call, clicks the given button, and returns the class name
     * of the activity it started.
     */
    private static String opened(int choice) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(choice).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tipperWithoutSavedNameOpensLogin() {
        assertEquals(LoginActivity.class.getName(), opened(R.id.btnTipper));
    }

    @Test
    public void tipperWithSavedNameOpensHome() {
        // The name is saved before opened() builds the activity and clicks. Without it the tipper
        // goes to LoginActivity, as in the test above.
        PrefernceHelpers.putString(RuntimeEnvironment.getApplication(), Commons.Constants.USERNAME, "Ann");
        assertEquals(NavigationActivity.class.getName(), opened(R.id.btnTipper));
    }

    @Test
    public void bandOpensBandLogin() {
        assertEquals(BandLoginActivity.class.getName(), opened(R.id.btnBand));
    }
}
