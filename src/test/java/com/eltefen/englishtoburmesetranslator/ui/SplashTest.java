/*
 * Launches DualBurSplashActivity once with no active network and once against a local AdServer.
 * Both cases require, through assertOnlyMainStarted, that DualBurMainActivity is the only activity
 * started and that the splash is finishing. The online case first waits until the server's ad
 * settings reach Prefs, and checks that FullScreenHolderActivity kept no native ad.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.stubs.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The launcher reaches the main screen, through the ad SDKs' no-fill when online.
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void assertOnlyMainStarted(Activity splash) {
        assertEquals(DualBurMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The queue must be empty after the main screen's intent, so any extra start, such as an
        // ad screen, fails the test.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheSplashGoesStraightToTheMainScreen() {
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the registered networks are cleared, so the
        // connectivity checks shown report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        // Only create() runs here, so the offline path must start the main screen from onCreate
        // alone.
        assertOnlyMainStarted(Robolectric.buildActivity(DualBurSplashActivity.class).create().get());
    }

    @Test
    public void onlineTheSplashStoresTheAdSettingsAndAfterNoFillOpensTheMainScreen() throws Exception {
        AdServer server = new AdServer();
        server.start(0);
        ApiClient.baseUrl = server.url();
        try {
            Activity splash = Robolectric.buildActivity(DualBurSplashActivity.class).setup().get();
            // a key that only the ad server's settings set (remote config writes the interstitial id too)
            AdPlacementsTest.waitFor(() -> Prefs.getStringPref(Prefs.admobNativeInterKey).startsWith("stub"));
            assertEquals("stub-gan-native-interstitial", Prefs.getStringPref(Prefs.admobNativeInterKey));
            assertNull(FullScreenHolderActivity.nativeAd);
            assertOnlyMainStarted(splash);
        } finally {
            server.stop();
        }
    }
}
