/*
 * Starts a local AdServer stub on a free port and points ApiClient at it, so
 * CustomAdUtility.loadAdsSettings makes a real HTTP fetch whose answer ends up in Prefs. Because
 * the answer arrives on another thread, the tests poll Prefs until the fetched app version
 * appears, then build DualBurMainActivity and check the banner, the click report and the update
 * dialog. Other tests write JSON into Prefs directly to see how setAdsPreferences and
 * setModelToPrefValue apply the stored status. Prefs and ApiClient.baseUrl are static, so each
 * test sets what it relies on.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.AdSettingsResponce;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtoburmesetranslator.stubs.AdServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

// Ad settings from the ad server fill the ad containers and drive the update dialog.
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AdServer server = new AdServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports. baseUrl must be set
        // before any load call.
        server.start(0);
        ApiClient.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        // Stops the stub so the next test's start(0) begins with a fresh server.
        server.stop();
    }

    // Polls for a real network answer, running the main-looper callbacks meanwhile.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
        // callbacks posted to the main thread run. The closing assert fails the test if the
        // condition never came true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // The answer is stored from OkHttp's thread: wait until the server's app version has been applied too.
    private void fetchSettings(String appVersion) throws InterruptedException {
        Prefs.putStringPref(Prefs.sponsorValueKey, "");
        CustomAdUtility.loadAdsSettings(app);
        waitFor(() -> Prefs.getStringPref(Prefs.appVersionKey).equals(appVersion));
    }

    @Test
    public void crossPromotionAdFillsTheContainerAndATapOpensItsLinkAndIsCounted() throws Exception {
        fetchSettings("17");
        Activity main = Robolectric.buildActivity(DualBurMainActivity.class).setup().get();
        // Runs what setup posted to the main thread before the banner is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops activities started during setup, so the next started activity is the one the tap
        // opened.
        shadowOf(main).clearNextStartedActivities();
        TextView title = main.findViewById(ViewIds.bannerAds).findViewById(ViewIds.app_title);
        title.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String link = null;
        // Looks up the expected link in the stored answer by the app name the title shows, so the
        // test holds whichever listed app the banner picked.
        for (AdSettingsResponce.CustomAdsAppListItem item : new Gson().fromJson(Prefs.getStringPref(Prefs.sponsorValueKey),
                AdSettingsResponce.class).getData().getCustomAdsAppList()) {
            if (item.getAppName().equals(title.getText().toString())) link = item.getAppLink();
        }
        assertEquals(link, opened.getDataString());
        // The click is reported to the stub asynchronously, so it is polled, and exactly one
        // report is expected for one tap.
        waitFor(() -> server.clickCount() == 1);
    }

    // An error answer from the ad server: the app's own ad settings apply.
    @Test
    public void anErrorAnswerFallsBackToTheAppsOwnSettings() throws Exception {
        // The server first answers with version 18, so the later return to 17 shows up as a
        // change.
        server.setAppVersion(18);
        fetchSettings("18");
        // Appending "none/" sends the next fetch to a path the stub answers with an error.
        ApiClient.baseUrl = server.url() + "none/";
        CustomAdUtility.loadAdsSettings(app);
        // 17 is the app's own version; after the failed fetch the interstitial id also comes back
        // from the app's string resource.
        waitFor(() -> Prefs.getStringPref(Prefs.appVersionKey).equals("17"));
        assertEquals(app.getString(StringIds.ADMOB_AD_INTERTITIAL_INSIDE), Prefs.getStringPref(Prefs.admobInterstitialIdKey));
    }

    private boolean updateDialogShown() {
        // Checks every dialog shown so far for the update text, since the activity can show other
        // dialogs too.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(ViewIds.app_details_txt);
            if (text != null && text.getText().toString().startsWith("Dear Users")) return true;
        }
        return false;
    }

    @Test
    public void updateDialogOnlyWhenTheServersVersionIsAbove17() throws Exception {
        // Version 17 shows no update dialog and 18 shows one, which places the threshold just
        // above 17.
        fetchSettings("17");
        Robolectric.buildActivity(DualBurMainActivity.class).setup();
        assertFalse(updateDialogShown());

        server.setAppVersion(18);
        fetchSettings("18");
        Robolectric.buildActivity(DualBurMainActivity.class).setup();
        assertTrue(updateDialogShown());
    }

    @Test
    public void adsPreferencesFollowTheStoredStatus() {
        // A status "1" answer: its app_version_code, app_data and GAN_interstitial_ads values are
        // copied into their own preferences.
        Prefs.putStringPref(Prefs.sponsorValueKey, "{\"status\":\"1\",\"data\":{\"app_version_code\":\"21\","
                + "\"app_data\":\"4\",\"GAN_ADS\":true,\"GAN_interstitial_ads\":\"server-inter\"}}");
        CustomAdUtility.setAdsPreferences();
        assertEquals("21", Prefs.getStringPref(Prefs.appVersionKey));
        // The string "4" from app_data is stored as the int 4 under countKey.
        assertEquals(4, Prefs.preferences.getInt(Prefs.countKey, 0));
        assertEquals("server-inter", Prefs.getStringPref(Prefs.admobInterstitialIdKey));

        // status 0: the server's values are not applied; the app falls back to its own.
        Prefs.putStringPref(Prefs.sponsorValueKey, "{\"status\":\"0\"}");
        // With status "0", setModelToPrefValue leaves the version at 21. Only setAdsPreferences
        // restores the app's own values: version 17, count 7 and the resource interstitial id.
        CustomAdUtility.setModelToPrefValue();
        assertEquals("21", Prefs.getStringPref(Prefs.appVersionKey));
        CustomAdUtility.setAdsPreferences();
        assertEquals("17", Prefs.getStringPref(Prefs.appVersionKey));
        assertEquals(7, Prefs.preferences.getInt(Prefs.countKey, 0));
        assertEquals(app.getString(StringIds.ADMOB_AD_INTERTITIAL_INSIDE), Prefs.getStringPref(Prefs.admobInterstitialIdKey));
    }
}
