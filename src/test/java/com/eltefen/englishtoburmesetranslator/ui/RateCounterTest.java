/*
 * Sets RateCounter's stored count to two below the rate_counter resource and starts
 * DualBurMainActivity twice. The first start must only raise the count; the second must show the
 * dialog holding iv_rate_now and reset the count.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;


import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.utils.RateCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The rate dialog shows at the rate_counter-th start of the main screen, then the count restarts.
@RunWith(RobolectricTestRunner.class)
public class RateCounterTest {

    private int rateDialogsShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is still showing and only if it contains iv_rate_now,
            // so other dialogs shown by the main screen are ignored.
            if (dialog.isShowing() && dialog.findViewById(ViewIds.iv_rate_now) != null) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void rateDialogAtTheRateCounterThStart() {
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        int rateAt = Integer.parseInt(RuntimeEnvironment.getApplication().getString(StringIds.rate_counter));
        // Example: with rate_counter 5 the count starts at 3, becomes 4 after the first start, and
        // goes back to 0 with the dialog on the second start.
        RateCounter.saveCount(RateCounter.rateKey, rateAt - 2);

        Robolectric.buildActivity(DualBurMainActivity.class).setup();
        assertEquals(0, rateDialogsShown());
        assertEquals(rateAt - 1, RateCounter.getCount(RateCounter.rateKey));

        Robolectric.buildActivity(DualBurMainActivity.class).setup();
        assertEquals(1, rateDialogsShown());
        assertEquals(0, RateCounter.getCount(RateCounter.rateKey));
    }
}
