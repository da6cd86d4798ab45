/*
 * Hands PurchaseService an intent carrying a band ID and a price. The test then waits until the
 * server that WebServiceTest starts has recorded that amount for the band.
 */
package com.prireto.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.prireto.activity.commons.Commons;
import com.prireto.activity.service.PurchaseService;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseServiceTest extends WebServiceTest {

    @Test
    public void purchaseIsRecordedAgainstTheBand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PurchaseService.class)
                .putExtra(Commons.Constants.BANDID, "1")
                .putExtra(Commons.Constants.PRICE, "5");
        // Confirms that the manifest declares the service, so an intent like this one can reach
        // it.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildIntentService(PurchaseService.class, intent).create().handleIntent();
        // The band's total starts at zero, so one purchase of 5 gives 5. BigDecimal.equals also
        // compares scale, so a total of 5.0 would not match.
        await(() -> server.total("1").equals(new BigDecimal("5")));
    }
}
