/*
 * Two Robolectric tests call RemoteConfigManager.fetchAndActivate, drain the main looper and read
 * the ad keys back from Prefs. The first runs with the network present and the second with no
 * active network.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.eltefen.englishtoburmesetranslator.customutil.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    // The splash's call puts the fetched config (res/xml/remote_config_defaults) into Prefs.
    @Test
    public void fetchedConfigReachesPrefs() {
        new RemoteConfigManager().fetchAndActivate();
        // Runs the work that fetchAndActivate posted to the main looper; the Prefs assertions
        // depend on it having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RC_ADMOB_BANNER_ID", Prefs.getStringPref(Prefs.admobBannerIdKey));
        assertEquals("RC_ADMOB_REWARDED_ID", Prefs.getStringPref(Prefs.admobRewardedIdKey));
        assertEquals("RC_FB_NATIVE_ID", Prefs.getStringPref(Prefs.fbBannerNativeIdKey));
        assertEquals("RC_IRONSOURCE_APP_KEY", Prefs.getStringPref(Prefs.ironSourceIdKey));
    }

    // A failed fetch (offline) leaves the bundled defaults of the code in Prefs.
    @Test
    public void failedFetchKeepsBundledDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the active network info is cleared here, unlike SplashTest, which also clears all
        // networks.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new RemoteConfigManager().fetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the values are the YOUR_ ones and version 17, not the RC_ values that the
        // successful fetch stores.
        assertEquals("YOUR_ADMOB_BANNER_ID", Prefs.getStringPref(Prefs.admobBannerIdKey));
        assertEquals("17", Prefs.getStringPref(Prefs.appVersionKey));
    }
}
