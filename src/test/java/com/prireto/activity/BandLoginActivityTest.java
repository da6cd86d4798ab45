/*
 * Drives BandLoginActivity against the server that WebServiceTest starts. A band with valid
 * credentials lands on NavigationActivity with its ID and name saved, while an empty email or a
 * wrong password leaves the screen open.
 */
package com.prireto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.prireto.activity.activity.BandLoginActivity;
import com.prireto.activity.activity.NavigationActivity;
import com.prireto.activity.commons.Commons;
import com.prireto.activity.helpers.PrefernceHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BandLoginActivityTest extends WebServiceTest {
    private final BandLoginActivity band = Robolectric.buildActivity(BandLoginActivity.class).setup().get();

    @Test
    public void bandSignsIn() throws Exception {
        signIn(band, "quiet@bands.example", "hush42");
        assertEquals(NavigationActivity.class.getName(), awaitStarted(band).getComponent().getClassName());
        assertEquals("2", PrefernceHelpers.getString(band, Commons.Constants.BANDID));
        assertEquals("Quiet Amps", PrefernceHelpers.getString(band, Commons.Constants.USERNAME));
    }

    @Test
    public void emptyEmailAndWrongPasswordAreRejected() throws Exception {
        signIn(band, "", "hush42");
        // The empty-email error is set at once in the click handler, so no waiting is needed.
        assertEquals("Email Address is Empty", ((TextView) band.findViewById(R.id.email)).getError().toString());
        signIn(band, "quiet@bands.example", "loud");
        // The rejection arrives through the Retrofit callback, so the test waits on the looper for
        // the toast.
        await(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(band).getNextStartedActivity());
    }
}
