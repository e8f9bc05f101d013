/*
 * Loads ad unit ids and app links into Prefs, first from a JSON string built into the class, then
 * from a JSON string held in Firebase Remote Config under configKey. fetchAndActivate writes the
 * bundled values right away and then starts an asynchronous fetch. onFetchComplete parses the
 * remote string into DualAdClass and applies it, or reapplies the bundled values if the fetch
 * fails. applyConfig maps DualAdClass getters onto Prefs keys, which code such as AppOpenManager
 * then reads. The constructor must run first, since it sets the fetch interval and XML defaults on
 * the shared FirebaseRemoteConfig instance.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import android.util.Log;

import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.model.DualAdClass;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {


    private FirebaseRemoteConfig remoteConfig;
    /**
     * Name of the Remote Config parameter whose string value holds the whole JSON configuration.
     */
    String configKey="scburmeseapp";
    /**
     * Same shape as the remote JSON and parsed by Gson into DualAdClass; every value is a string,
     * including app_version.
     */
    String defaultConfigJson = "{\n" +
            "  \"admob\": \"true\",\n" +
            "  \"admob_appid\": \"YOUR_ADMOB_APP_ID\",\n" +
            "  \"admob_interstitial\": \"YOUR_ADMOB_INTERSTITIAL_ID\",\n" +
            "  \"admob_rewarded\": \"YOUR_ADMOB_REWARDED_ID\",\n" +
            "  \"admob_square_banner\": \"YOUR_ADMOB_SQUARE_BANNER_ID\",\n" +
            "  \"admob_banner\": \"YOUR_ADMOB_BANNER_ID\",\n" +
            "  \"admob_native\": \"YOUR_ADMOB_NATIVE_ID\",\n" +
            "  \"admob_splash_ads\": \"YOUR_ADMOB_SPLASH_ID\",\n" +
            "  \"admob_appopen\": \"YOUR_ADMOB_APP_OPEN_ID\",\n" +
            "  \"fb_appid\": \"YOUR_FB_APP_ID\",\n" +
            "  \"fb_interstitial\": \"YOUR_FB_INTERSTITIAL_ID\",\n" +
            "  \"fb_rewarded\": \"YOUR_FB_REWARDED_ID\",\n" +
            "  \"fb_banner\": \"YOUR_FB_BANNER_ID\",\n" +
            "  \"fb_native\": \"YOUR_FB_NATIVE_ID\",\n" +
            "  \"fb_splash_ads\": \"YOUR_FB_SPLASH_ID\",\n" +
            "  \"fb_appopen\": \"YOUR_FB_APP_OPEN_ID\",\n" +
            "  \"iornsource_id\": \"YOUR_IRONSOURCE_APP_KEY\",\n" +
            "  \"moreapps\": \"https://play.google.com/store/apps/developer?id=ExampleDeveloper\",\n" +
            "  \"privacy_policy\": \"https://privacy-policy.example/privacy-policy.html\",\n" +
            "  \"applink\": \"https://play.google.com/store/apps/details?id=com.eltefen.englishtoburmesetranslator\",\n" +
            "  \"app_version\": \"17\"\n" +
            "}";
    DualAdClass appConfig;
    public RemoteConfigManager()
    {
        this.remoteConfig  = FirebaseRemoteConfig.getInstance();

        // Fetch settings
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)  // 1 hour
                .build();
        // setConfigSettingsAsync and setDefaultsAsync return tasks that are not awaited. With a
        // 3600 s minimum interval, a fetch within an hour of the last successful one is served
        // from the local cache rather than the server.
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Set default values
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

    }

    public void fetchAndActivate(  )
    {
        // Apply the bundled defaults before the remote values arrive
        appConfig = new Gson().fromJson(defaultConfigJson, DualAdClass.class);
        // Parsed again into a separate object and written at once, so Prefs hold values before the
        // fetch ends or if it never succeeds.
        applyConfig(new Gson().fromJson(defaultConfigJson, DualAdClass.class));


        Log.d("TAG","Firebase ::: fetchAndActivate ");
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onFetchComplete(task));
    }

    private void onFetchComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // Reads the activated value of configKey; by now fetchAndActivate has activated any
            // values that were fetched.
            String jsonTest = remoteConfig.getString(configKey);
            Log.d("TAG","Firebase ::: jsonTest "+jsonTest );
            try {
                // Parsing into JSONObject first makes text that is not a JSON object fail with a
                // JSONException; that is logged, and Prefs keep the bundled values written
                // earlier.
                JSONObject jsonObject = new JSONObject(jsonTest);
                DualAdClass appConfig = new Gson().fromJson(jsonObject.toString(), DualAdClass.class);
                applyConfig(appConfig);

            } catch (JSONException e) {
                Log.e("FirebaseConfigManager", "JSON Parsing error", e);
            }

            Log.d("FirebaseConfigManager", "Fetch and activate succeeded");
        } else {
            Log.d("FirebaseConfigManager", "Fetch and faild");
            // A failed fetch writes the same bundled values that fetchAndActivate already stored.
            applyConfig(new Gson().fromJson(defaultConfigJson, DualAdClass.class));

        }


    }

    void applyConfig(DualAdClass appConfig) {
        // The admobNative value is written under two keys, admobNativeBannerKey and
        // admobNativeIdKey, so both always hold the same id after this call.
        Prefs.putStringPref(Prefs.admobBannerIdKey, appConfig.getAdmobBanner());
        Prefs.putStringPref(Prefs.admobNativeBannerKey, appConfig.getAdmobNative());
        Prefs.putStringPref(Prefs.admobNativeIdKey, appConfig.getAdmobNative());
        Prefs.putStringPref(Prefs.admobAppOpenKey, appConfig.getAdmobAppopen());
        Prefs.putStringPref(Prefs.appIdKey, appConfig.getAdmobAppId());
        Prefs.putStringPref(Prefs.admobInterstitialIdKey, appConfig.getAdmobInterstitial());
        Prefs.putStringPref(Prefs.admobRewardedIdKey, appConfig.getAdmobRewarded());

        // These logs read values back from Prefs, showing what was actually stored rather than the
        // DualAdClass fields.
        Log.d("TAG","Firebase Data set:::ADMOB_NEW_APP_OPEN: "+Prefs.getStringPref(Prefs.admobAppOpenKey));
        Log.d("TAG","Firebase Data set::: ADMOB_BANNER_ID" + Prefs.getStringPref(Prefs.admobBannerIdKey));
        Log.d("TAG","Firebase Data set:::ADMOB_INTRESTIAL_ID ::" + Prefs.getStringPref(Prefs.admobInterstitialIdKey));
        Log.d("TAG","Firebase Data set:::ADMOB_NATIVE_BANNER : " +Prefs.getStringPref(Prefs.admobNativeBannerKey));
        // Facebook
        Prefs.putStringPref(Prefs.fbBannerIdKey, appConfig.getFbBanner());
        // As with the native id above, getFbBanner is stored under both fbBannerIdKey and
        // fbRectBannerKey.
        Prefs.putStringPref(Prefs.fbBannerNativeIdKey,appConfig.getFbNative());
        Prefs.putStringPref(Prefs.fbInterstitialIdKey, appConfig.getFbInterstitial());
        Prefs.putStringPref(Prefs.fbRectBannerKey, appConfig.getFbBanner());

        // Other

        Prefs.putStringPref(Prefs.moreAppKey, appConfig.getMoreapps());
        Prefs.putStringPref(Prefs.appVersionKey, appConfig.getAppVersion());
        Prefs.putStringPref(Prefs.ironSourceIdKey, appConfig.getIornsourceId());
        Prefs.putStringPref(Prefs.appLinkKey, appConfig.getApplink());
        Log.d("TAG","Firebase Data:set:: MORE_APP :"+ Prefs.getStringPref(Prefs.moreAppKey));
        Log.d("TAG","Firebase Data:set:: APP_VERSION :"+ Prefs.getStringPref(Prefs.appVersionKey));
        Log.d("TAG","Firebase Data:set:: APP_LINK :"+ Prefs.getStringPref(Prefs.appLinkKey));
    }

}
