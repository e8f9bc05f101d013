/*
 * Fetches an ad-settings JSON document from a server, caches the raw text under
 * Prefs.sponsorValueKey and unpacks it into separate preference keys that ad code reads; when the
 * fetch fails, built-in defaults are written instead. loadAdsSettings starts the request, its
 * callback stores the body and calls setModelToPrefValue, and failures go to setAdsPreferences.
 * The house-ad builders (loadNativeAds, loadBannerAds, loadShortBannerAds, loadOfferBanner) and
 * loadFullScreenAds later reparse that same cached string with Gson, so they show nothing until a
 * non-empty settings string has been stored. Helpers check connectivity and tunnel interfaces,
 * detect installed packages, report ad clicks through setHitCount and show non-cancelable dialogs
 * for updates and lost connectivity.
 */
package com.eltefen.englishtoburmesetranslator.customutil.adsclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltefen.englishtoburmesetranslator.BurmeseRedesignApp;
import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.AdAdapter;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.customutil.BaseActivity;
import com.eltefen.englishtoburmesetranslator.customutil.BlurTransformation;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.utils.AdUnitIds;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so no instance state exists; calls share data only through Prefs, mainly
 * the cached settings string under Prefs.sponsorValueKey.
 */
public class CustomAdUtility {
    /**
     * Sent as the "package" field, with PUBLISHER_ID as "publisher_id", in the settings request
     * built by loadAdsSettings; both are public and non-final, so other code can change them
     * before that request is made.
     */
    public static String APPLICATION_ID = "com.eltefen.englishtoburmesetranslator";
    public static String PUBLISHER_ID = "40";

    /**
     * These three labels are shown on the install button and also act as state: each click handler
     * compares the button text with ANDROID_ENGAGAUGE to choose between launching the installed
     * app and opening the item link, so the three texts must stay distinct.
     */
    public static String ANDROID = "Install Now";
    public static String WEB = "Learn More";
    public static String ANDROID_ENGAGAUGE = "Open App";

    /**
     * Compares the version code cached under Prefs.appVersionKey with the literal 17 and shows the
     * update dialog only when the cached value is larger; for example "18" shows it, while "17" or
     * "16" does not. A non-numeric value makes Integer.parseInt throw, the catch prints it, and no
     * dialog appears.
     */
    public static void checkVersionCode(Context mContext) {

        String vCount = Prefs.getStringPref(Prefs.appVersionKey);
        try {

            // The value is parsed once for the log and again for the test, so a parse failure
            // already leaves the try block here, before the comparison is reached.
            AdTracker.logEvent("check_version", vCount + "::" + 17 + " :: " + (17 < Integer.parseInt(vCount)));
            if (17 < Integer.parseInt(vCount)) {

                showVersionUpdateDailog(mContext);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true as soon as the checked name contains "tun", "ppp" or "pptp". iface is updated
     * only for interfaces that are up, and the test runs on iface for every interface in the list.
     * A SocketException while listing interfaces is printed and yields false.
     */
    public static boolean checkVPN() {
        try {
            String iface = "";
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    iface = networkInterface.getName();
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports a click on a house ad by posting {"app_id", "request_id"} as JSON through
     * ApiClient's setHitApp call. The request is asynchronous and its outcome is only logged, so
     * the caller is never told whether the hit was recorded. Callers pass the settings document's
     * own app id and the clicked item's id.
     */
    public static void setHitCount(String app_id, String request_app_id) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("app_id", app_id);
            jsonObject.put("request_id", request_app_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The two-argument RequestBody.create(MediaType, String) encodes the string with the
        // charset named in the media type, UTF-8 here.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Log.e("request", "::" + requestBody.toString());

        Call<JsonElement> call = ApiClient.createService().setHitApp(requestBody);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Unpacks the settings JSON cached under Prefs.sponsorValueKey into individual preference
     * entries. A document whose "status" is "0" makes it return before anything is written. A
     * string that is not a JSON object, or lacks "status", only prints the JSONException and still
     * goes on to Gson parsing, which can then throw to the caller.
     */
    public static void setModelToPrefValue() {

        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        AdTracker.logEvent("CUSTOMADS", "::OFFER" + appList);
        /*if status value is 0 then not call SPONSER APP AND DIRECT CALL ADMOB ADS*/
        try {
            JSONObject jsonObject = new JSONObject(appList);
            String status = jsonObject.getString("status");

            if (status.equals("0")) {
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
        // adsdata is null when the document has no "data" object, and the next line then throws a
        // NullPointerException; both callers in this class, loadAdsSettings and setAdsPreferences,
        // call this inside try blocks that catch Exception.
        AdSettingsResponce.Data adsdata = adSettingsResponce.getData();
        Prefs.putBooleanPref(Prefs.admobStatusKey, adsdata.isGANADS());
        Prefs.putBooleanPref(Prefs.fbStatusKey, adsdata.isFBADS());
        Prefs.putBooleanPref(Prefs.inmobiStatusKey, adsdata.isMOADS());

        // The "" + prefix turns non-string getter results into text, and a null result becomes the
        // text "null" rather than a null preference.
        Prefs.putStringPref(Prefs.appIdKey, "" + adsdata.getAppId());
        // checkVersionCode later compares this stored value with 17.
        Prefs.putStringPref(Prefs.appVersionKey, "" + adsdata.getAppVersionCode());
        // The same getAppData value is also parsed below into Prefs.countKey.
        Prefs.putStringPref("INTRESTIAL_CLICK", "" + adsdata.getAppData());

        Prefs.putStringPref(Prefs.moreAppKey, "" + adsdata.getAppMoreApps());
        Prefs.putStringPref(Prefs.privacyPolicyKey, "" + adsdata.getAppPrivacyPolicy());

        Prefs.putBooleanPref("EXIT_STATUS", adsdata.isAppExitStatus());
        Prefs.putBooleanPref("FORCE_UPDATE", adsdata.isAppIsLive());
        // No "" + prefix here, so a null link is handed to putStringPref as null; checkAppUpdate
        // opens whatever is stored under this key.
        Prefs.putStringPref(Prefs.appLinkKey, adsdata.getAppLink());

        AdTracker.logEvent("version", "::" + adsdata.getAppVersionCode() + " :: " + Prefs.getStringPref(Prefs.appVersionKey));


        // Stores the parsed app data as the count; for example "5" gives 5, while "", "null" or
        // "abc" throws NumberFormatException and the catch stores 7, the same count
        // setAdsPreferences writes.
        try {
            Prefs.putIntPref(Prefs.countKey, Integer.parseInt(adsdata.getAppData()));
        } catch (Exception e) {
            e.printStackTrace();
            Prefs.putIntPref(Prefs.countKey, 7);
        }

        /*if admob or facebook or inmobi status is 1 then call admob $ facebook ADS*/

        if (Prefs.getBooleanPref(Prefs.admobStatusKey)) {
            // Each block reads back the flag written a few lines above, so a group's IDs are
            // copied only when the server enabled that group; for a disabled group the keys are
            // not cleared and keep whatever values they held before.
            Prefs.putStringPref(Prefs.admobInterstitialIdKey, adsdata.getGANInterstitialAds());
            Prefs.putStringPref(Prefs.admobBannerIdKey, adsdata.getGANBannerAds());
            Prefs.putStringPref(Prefs.admobRewardedIdKey, adsdata.getGANRewarededAds());
            Prefs.putStringPref(Prefs.admobNativeIdKey, adsdata.getGANNativeAds());
            Prefs.putStringPref(Prefs.admobNativeInterKey, adsdata.getGANId());
            Prefs.putStringPref(Prefs.admobNativeBannerKey, adsdata.getGANNativeBanner());
        }
        if (Prefs.getBooleanPref(Prefs.fbStatusKey)) {
            Prefs.putStringPref(Prefs.fbInterstitialIdKey, adsdata.getFBInterstitialAds());
            Prefs.putStringPref(Prefs.fbIdKey, adsdata.getFBId());
            Prefs.putStringPref(Prefs.fbBannerIdKey, adsdata.getFBBannerAds());
            Prefs.putStringPref(Prefs.fbBannerNativeIdKey, adsdata.getFBNativeBanner());
            Prefs.putStringPref(Prefs.fbNativeIdKey, adsdata.getFBNativeAds());
            Prefs.putStringPref(Prefs.fbRectBannerKey, adsdata.getFBRewarededAds());
            Prefs.putStringPref(Prefs.fbNativeInterKey, adsdata.getMONativeAds());
        }

        if (Prefs.getBooleanPref(Prefs.inmobiStatusKey)) {
            // This group maps three MO* fields onto appNextIdKey, admobAppOpenKey and
            // ironSourceIdKey, the same three keys setAdsPreferences fills with its defaults.
            Prefs.putStringPref(Prefs.appNextIdKey, adsdata.getMOInterstitialAds());
            Prefs.putStringPref(Prefs.admobAppOpenKey, adsdata.getMORewarededAds());
            Prefs.putStringPref(Prefs.ironSourceIdKey, adsdata.getMONativeBanner());

        }
    }

    /**
     * Fetches settings only when a connection exists and no tunnel interface is found; otherwise
     * it shows the no-internet dialog and touches no preference. The call is asynchronous, so this
     * method returns before any preference changes and code reading Prefs right after still sees
     * the old values. A usable response is cached and unpacked; a transport failure clears the
     * cache and writes defaults.
     */
    public static void loadAdsSettings(Context context) {
        try {

            AdTracker.logEvent("APICALL", "API CALL START SUCCESSFULLY");

            // checkInternetVPNConnectionDailog returns false for a missing connection and for a
            // detected tunnel alike, so both cases lead to the same no-internet dialog.
            if (checkInternetVPNConnectionDailog(context)) {
                JSONObject jsonObject = new JSONObject();
                // put can throw JSONException, which the outer catch prints, skipping both the
                // request and the dialog.
                jsonObject.put("package", APPLICATION_ID);
                jsonObject.put("publisher_id", PUBLISHER_ID);

                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                Call<JsonElement> call = ApiClient
                        .createService()
                        .setAdsSetting(requestBody);

                call.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        // A status of "0" returns before anything is cached, so the earlier cached
                        // string and unpacked values stay in effect. A null body makes toString
                        // throw a NullPointerException and control moves to the catch.
                        try {
                            AdTracker.logEvent("APICALL", "::" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {
                                return;
                            }
                            // The body is cached before unpacking because setModelToPrefValue
                            // reads its input from Prefs.sponsorValueKey, not from a parameter.
                            Prefs.putStringPref(Prefs.sponsorValueKey, response.body().toString());
                            Log.e("CUSTOMADS SPONSERVALUE", "native ads---" + response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e) {
                            // Only printStackTrace is guarded here, so after any exception in the
                            // block above, control goes on to the second block below.
                            try {
                                e.printStackTrace();
                            } catch (Exception el) {

                                // if response is null then call admob $ facebook ADS when network not work or application key or server not work
                                el.printStackTrace();
                                Prefs.putStringPref(Prefs.sponsorValueKey, "");
                                setAdsPreferences();
                                return;

                            }
                        }
                        // Runs whenever the first block did not return: after a status "1" body
                        // was cached and unpacked it stores and unpacks the same body a second
                        // time, and after a null body it lands in the catch, which clears the
                        // cache and writes defaults.
                        try {
                            Prefs.putStringPref(Prefs.sponsorValueKey, response.body().toString());
                            Log.e("CUSTOMADS After SPONSER", "native ads---" + response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception el) {

                            // if response is null then call admob $ facebook ADS when network not work or application key or server not work
                            el.printStackTrace();
                            // Clearing the cache first matters because setAdsPreferences rereads
                            // Prefs.sponsorValueKey; an empty string fails JSON parsing there, so
                            // it writes defaults instead of unpacking stale settings, and the
                            // house-ad builders then see an empty cache and add nothing.
                            Prefs.putStringPref(Prefs.sponsorValueKey, "");
                            setAdsPreferences();

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A transport failure takes the same path as a null body: the cache is
                        // cleared and defaults are written, so house ads stay hidden until a later
                        // fetch succeeds.
                        Log.d("response", "" + t.getLocalizedMessage());
                        // if response is null then call admob $ facebook ADS when network not work or application key or server not work
                        Prefs.putStringPref(Prefs.sponsorValueKey, "");
                        setAdsPreferences();
                    }
                });
                // Runs right after enqueue, so this log is written before the response or failure
                // callback fires.
                AdTracker.logRequest("request", jsonObject.toString());
            } else {
                showInternetConnectionDailog(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a connection without a tunnel interface: connected with a tunnel gives
     * false, and no connection gives false whether or not a tunnel exists.
     */
    public static boolean checkInternetVPNConnectionDailog(Context context) {
        if (isConnectingToInternet(context) && checkVPN()) {
            return false;
        } else if (!isConnectingToInternet(context)) {
            return false;
        } else {

            return true;
        }
    }

    /**
     * Fallback writer. If the cached string parses and its status is "1", it delegates to
     * setModelToPrefValue and stops; anything else (status "0", an empty or non-JSON string, or an
     * exception thrown while unpacking) falls through to the defaults below, which overwrite any
     * keys a partial unpack had already written.
     */
    public static void setAdsPreferences() {
        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        try {
            JSONObject jsonObject = new JSONObject(appList);
            String status = jsonObject.getString("status");

            if (status.equals("1")) {
                setModelToPrefValue();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // if response is null then call admob $ facebook ADS when network not work or application key or server not work
        AdTracker.logEvent("data", "Entry");

        // All three enable flags are forced on and the count is set to 7, the same count
        // setModelToPrefValue uses when its app data is not a number.
        Prefs.putBooleanPref(Prefs.admobStatusKey, true);
        Prefs.putBooleanPref(Prefs.fbStatusKey, true);
        Prefs.putBooleanPref(Prefs.inmobiStatusKey, true);
        Prefs.putIntPref(Prefs.countKey, 7);

        // The first group's IDs come from string resources through the static
        // BurmeseRedesignApp.appResources, which must already be set or this line throws; the
        // other groups take constants from AdUnitIds.
        Prefs.putStringPref(Prefs.admobInterstitialIdKey, BurmeseRedesignApp.appResources.getString(StringIds.ADMOB_AD_INTERTITIAL_INSIDE));
        Prefs.putStringPref(Prefs.admobBannerIdKey, BurmeseRedesignApp.appResources.getString(StringIds.ADMOB_BANNER_ADS));

        Prefs.putStringPref(Prefs.admobNativeIdKey, BurmeseRedesignApp.appResources.getString(StringIds.ADMOB_NATIVE_AD_UNIT_ID));
        // One native ad unit resource is written under both admobNativeIdKey and
        // admobNativeInterKey.
        Prefs.putStringPref(Prefs.admobNativeInterKey, BurmeseRedesignApp.appResources.getString(StringIds.ADMOB_NATIVE_AD_UNIT_ID));
        Prefs.putStringPref(Prefs.admobAppOpenKey, BurmeseRedesignApp.appResources.getString(StringIds.ADMOB_APP_OPEN));

        Prefs.putStringPref(Prefs.fbInterstitialIdKey, AdUnitIds.FB_INTERSTITIAL_ID);
        Prefs.putStringPref(Prefs.fbIdKey, AdUnitIds.FB_ID);
        Prefs.putStringPref(Prefs.fbBannerIdKey, AdUnitIds.FB_BANNER_ID);
        Prefs.putStringPref(Prefs.fbRectBannerKey, AdUnitIds.FB_RECT_BANNER_ID);
        Prefs.putStringPref(Prefs.fbBannerNativeIdKey, AdUnitIds.FB_BANNER_NATIVE_ID);
        Prefs.putStringPref(Prefs.fbNativeIdKey, AdUnitIds.FB_NATIVE_ID);
        Prefs.putStringPref(Prefs.fbNativeInterKey, AdUnitIds.FB_NATIVE_INTERSTITIAL_ID);

        Prefs.putStringPref(Prefs.appNextIdKey, AdUnitIds.MO_INTERSTITIAL_ID);
        Prefs.putStringPref(Prefs.ironSourceIdKey, "YOUR_IRONSOURCE_APP_KEY");

        Prefs.putStringPref(Prefs.moreAppKey, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        // Storing "17" means checkVersionCode, which prompts only for values above 17, shows no
        // update dialog while these defaults are in effect.
        Prefs.putStringPref(Prefs.appVersionKey, "17");
        Prefs.putStringPref(Prefs.privacyPolicyKey, "https://privacy.example/privacy-policy.html");
        Prefs.putStringPref(Prefs.appLinkKey, "https://play.google.com/store/apps/details?id=com.eltefen.englishtoburmesetranslator");


    }

    /**
     * Opens the link cached under Prefs.appLinkKey with an ACTION_VIEW intent. Any exception, such
     * as Uri.parse rejecting a null link or no activity handling the intent, is printed and the
     * tap simply does nothing.
     */
    public static void checkAppUpdate(Context context) {

        try {
            String link = Prefs.getStringPref(Prefs.appLinkKey);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog is non-cancelable, so back presses and outside touches leave it open and only the
     * close icon or cancel button dismiss it. The update button opens the store link without
     * dismissing, so the dialog is still there when the user comes back. The context must be able
     * to host a window, as an Activity can.
     */
    public static void showVersionUpdateDailog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutIds.custom_dailog_app_update);
        Button cancel_button = dialog.findViewById(ViewIds.cancel_button);
        ImageView close_img = dialog.findViewById(ViewIds.close_img);
        TextView app_details_txt = dialog.findViewById(ViewIds.app_details_txt);
        Button update_bttn = dialog.findViewById(ViewIds.update_bttn);
        app_details_txt.setText("Dear Users, \n" + context.getString(StringIds.app_name) + " Added Some more words in daily Uses !!");

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppUpdate(context);
            }
        });

        dialog.show();

    }


    /**
     * Returns true at the first entry from getAllNetworkInfo whose state is CONNECTED, and false
     * when the service, its list or every entry gives no connection.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    /**
     * Uses the same three controls as the update dialog. The retry button dismisses first and then
     * opens wireless settings only if the connection is still missing or a tunnel is still found;
     * it does not repeat the settings request itself.
     */
    public static void showInternetConnectionDailog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(LayoutIds.custom_no_internet_found_dialog);
        AdTracker.logRequest("DAILOG", "INTERNET CONNECTION");

        Button cancel_button = dialog.findViewById(ViewIds.cancel_button);
        ImageView close_img = dialog.findViewById(ViewIds.close_img);
        TextView app_details_txt = dialog.findViewById(ViewIds.app_details_txt);
        Button update_bttn = dialog.findViewById(ViewIds.update_bttn);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!checkInternetVPNConnectionDailog(context)) {
                    context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });

        dialog.show();

    }


    /**
     * Appends one house ad, picked at random from the cached custom app list, to views. An empty
     * cache returns without touching views; an empty list hides views; any exception, such as a
     * missing data object or list, is printed and leaves views as it was. The ad is added without
     * removing existing children, so two calls on one container show two ads.
     */
    public static void loadNativeAds(Activity activity, final ViewGroup views) {
        AdTracker.logEvent("CUSTOMADS", "::loadNativeAds");
        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        AdTracker.logRequest("CUSTOMADS", "::loadNativeAds" + appList);

        if (!TextUtils.isEmpty(appList)) {
            try {

                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with a null root, so the layout's root gets its layout parameters from
                // views when addView attaches it.
                final View adview = inflater.inflate(LayoutIds.custom_single_ads, null);

                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() >= 1) {

                    Log.d("Single_ad_responsedata", adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                    ImageView cus_banner_ads = adview.findViewById(ViewIds.cus_banner_ads);
                    ImageView appinstall_app_icon = adview.findViewById(ViewIds.appinstall_app_icon);
                    ImageView main_img = adview.findViewById(ViewIds.main_img);
                    final TextView app_title = adview.findViewById(ViewIds.app_title);
                    final TextView install_txt = adview.findViewById(ViewIds.install_txt);

                    Random rand = new Random();
                    // nextInt(n) returns 0 to n-1, so with three items the index is 0, 1 or 2; the
                    // size check above keeps n at least 1, since nextInt(0) throws.
                    int ramdomNumber = rand.nextInt(adSettingsResponce.getData().getCustomAdsAppList().size());

                    final AdSettingsResponce.CustomAdsAppListItem items = adSettingsResponce.getData().getCustomAdsAppList().get(ramdomNumber);

                    // Item asset paths are appended straight to ApiClient.baseUrl with no
                    // separator inserted, so one of the two must supply the slash.
                    final String banner_url = ApiClient.baseUrl + items.getAppBanner();
                    final String icon = ApiClient.baseUrl + items.getAppIcon();

                    Glide.with(activity).load(icon).into(appinstall_app_icon);
                    // The icon and then the banner are loaded into cus_banner_ads; Glide clears a
                    // target's earlier request when a new one starts on it, so the banner is what
                    // remains.
                    Glide.with(activity).load(icon).into(cus_banner_ads);
                    Glide.with(activity).load(banner_url).into(cus_banner_ads);
                    Glide.with(activity).load(banner_url).transform(new BlurTransformation(activity)).into(main_img);
                    app_title.setText(items.getAppName());
                    app_title.hasFocusable();
                    // setSelected(true) is what lets a TextView with marquee ellipsizing scroll a
                    // title too long for its width.
                    app_title.setSelected(true);

                    AdTracker.logEvent("app_type", "::" + items.getApp_type().toLowerCase());
                    // The type is compared in lowercase, so "WEB" or "Web" gives the WEB label and
                    // any other value gives ANDROID; a null type has already thrown in the log
                    // line above, skipping this ad.
                    if (items.getApp_type().toLowerCase().equals("web")) {
                        install_txt.setText(WEB);
                    } else {
                        install_txt.setText(ANDROID);
                    }

                    // An installed package overrides either label with ANDROID_ENGAGAUGE, for web
                    // items as well; appInstalledOrNot handles unknown names itself, so only other
                    // errors, such as a null package, reach this catch.
                    try {
                        boolean installed = appInstalledOrNot(activity, items.getAppPackage());

                        if (installed) {
                            install_txt.setText(ANDROID_ENGAGAUGE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The hit is reported first, then the action is chosen from the label at click
                    // time; when the package has no launch intent, nothing opens although the hit
                    // was already sent.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setHitCount("" + adSettingsResponce.getData().getAppId(), "" + items.getAppId());
                            if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                                if (intent != null) activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                                activity.startActivity(intent);
                            }
                        }
                    };

                    app_title.setOnClickListener(onClickListener);
                    appinstall_app_icon.setOnClickListener(onClickListener);
                    cus_banner_ads.setOnClickListener(onClickListener);
                    install_txt.setOnClickListener(onClickListener);
                    // The container itself also gets the listener, so taps on its padding count as
                    // ad clicks too.
                    views.setOnClickListener(onClickListener);

                    // The ad view is attached only after every field and listener is set.
                    views.addView(adview);
                    views.setVisibility(View.VISIBLE);

                } else {
                    views.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same selection, labelling and click handling as loadNativeAds, using the custom_banner_ads_1
     * layout that holds only an icon, a title and the action button; the view is attached before
     * the listener is built, all within this one call.
     */
    public static void loadBannerAds(final Activity activity, final ViewGroup views) {

        AdTracker.logEvent("CUSTOMADS", "::loadNativeAds");
        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        AdTracker.logEvent("CUSTOMADS", "::loadNativeAds" + appList);

        if (!TextUtils.isEmpty(appList)) {
            try {

                LayoutInflater inflater = activity.getLayoutInflater();
                final View adview = inflater.inflate(LayoutIds.custom_banner_ads_1, null);

                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() >= 1) {

                    Log.d("Single_ad_responsedata", adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());

                    ImageView appinstall_app_icon = adview.findViewById(ViewIds.appinstall_app_icon);
                    final TextView app_title = adview.findViewById(ViewIds.app_title);
                    final TextView install_txt = adview.findViewById(ViewIds.install_txt);

                    Random rand = new Random();
                    // The list size is at least 1 here, so nextInt always gets a positive bound.
                    int ramdomNumber = rand.nextInt(adSettingsResponce.getData().getCustomAdsAppList().size());

                    final AdSettingsResponce.CustomAdsAppListItem items = adSettingsResponce.getData().getCustomAdsAppList().get(ramdomNumber);
                    final String icon = ApiClient.baseUrl + items.getAppIcon();
                    Glide.with(activity).load(icon).into(appinstall_app_icon);
                    app_title.setText(items.getAppName());

                    app_title.hasFocusable();
                    app_title.setSelected(true);

                    // The lowercase "web" check chooses between the WEB and ANDROID labels before
                    // the installed check may replace either.
                    if (items.getApp_type().toLowerCase().equals("web")) {
                        install_txt.setText(WEB);
                    } else {
                        install_txt.setText(ANDROID);
                    }
                    // Only exceptions other than an unknown package name reach this catch, and
                    // they leave the label chosen above.
                    try {
                        boolean installed = appInstalledOrNot(activity, items.getAppPackage());

                        if (installed) {
                            install_txt.setText(ANDROID_ENGAGAUGE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    views.addView(adview);
                    views.setVisibility(View.VISIBLE);

                    // As in loadNativeAds, the handler reads the label when clicked, so a package
                    // installed after the ad was built still opens the store link until the ad is
                    // rebuilt.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setHitCount("" + adSettingsResponce.getData().getAppId(), "" + items.getAppId());
                            if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                                if (intent != null) activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                                activity.startActivity(intent);
                            }
                        }
                    };

                    app_title.setOnClickListener(onClickListener);
                    install_txt.setOnClickListener(onClickListener);
                    appinstall_app_icon.setOnClickListener(onClickListener);
                    // Unlike loadNativeAds, there is no banner image here, so only the title,
                    // button, icon and container take the listener.
                    views.setOnClickListener(onClickListener);

                    views.setVisibility(View.VISIBLE);
                } else {
                    views.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Identical in flow to loadBannerAds except for the custom_short_banner_ads layout and its log
     * text; an empty cache leaves views unchanged and an empty list hides it.
     */
    public static void loadShortBannerAds(Activity activity, final ViewGroup views) {
        AdTracker.logEvent("CUSTOMADS", "::loadShortBannerAds");
        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        AdTracker.logEvent("CUSTOMADS", "::loadShortBannerAds" + appList);

        if (!TextUtils.isEmpty(appList)) {
            try {

                LayoutInflater inflater = activity.getLayoutInflater();
                final View adview = inflater.inflate(LayoutIds.custom_short_banner_ads, null);

                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() >= 1) {

                    Log.d("Single_ad_responsedata", "loadShortBannerAds" + adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());

                    ImageView appinstall_app_icon = adview.findViewById(ViewIds.appinstall_app_icon);
                    final TextView app_title = adview.findViewById(ViewIds.app_title);
                    final TextView install_txt = adview.findViewById(ViewIds.install_txt);

                    Random rand = new Random();
                    // The random index picks one item per call, so rebuilding the view may show a
                    // different app each time.
                    int ramdomNumber = rand.nextInt(adSettingsResponce.getData().getCustomAdsAppList().size());

                    final AdSettingsResponce.CustomAdsAppListItem items = adSettingsResponce.getData().getCustomAdsAppList().get(ramdomNumber);
                    final String icon = ApiClient.baseUrl + items.getAppIcon();
                    Glide.with(activity).load(icon).into(appinstall_app_icon);
                    app_title.setText(items.getAppName());

                    app_title.hasFocusable();
                    app_title.setSelected(true);

                    // A non-"web" type, including any unknown value, gets the ANDROID label.
                    if (items.getApp_type().toLowerCase().equals("web")) {
                        install_txt.setText(WEB);
                    } else {
                        install_txt.setText(ANDROID);
                    }
                    try {
                        boolean installed = appInstalledOrNot(activity, items.getAppPackage());

                        if (installed) {
                            install_txt.setText(ANDROID_ENGAGAUGE);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    views.addView(adview);
                    views.setVisibility(View.VISIBLE);

                    // The click reports the hit, then launches the installed app or opens the item
                    // link, as in the other single-ad builders.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setHitCount("" + adSettingsResponce.getData().getAppId(), "" + items.getAppId());
                            if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                                if (intent != null) activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                                activity.startActivity(intent);
                            }
                        }
                    };

                    app_title.setOnClickListener(onClickListener);
                    install_txt.setOnClickListener(onClickListener);
                    appinstall_app_icon.setOnClickListener(onClickListener);
                    views.setOnClickListener(onClickListener);

                    views.setVisibility(View.VISIBLE);
                } else {
                    views.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Shows the whole custom app list in a horizontal RecyclerView instead of one random pick.
     * context must be an Activity because of the cast; any other context throws
     * ClassCastException, which is printed, and nothing is shown. The container is cleared before
     * the list is added, so repeated calls replace the strip instead of stacking it.
     */
    public static void loadOfferBanner(final Context context, final ViewGroup views) {
        AdTracker.logEvent("CUSTOMADS", "::OFFER");
        String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
        AdTracker.logEvent("CUSTOMADS", "::OFFER" + appList);
        AdTracker.logRequest("SPONSER", " Ads=loadOfferBanner>");
        if (!TextUtils.isEmpty(appList)) {
            try {

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                final View adview = inflater.inflate(LayoutIds.custom_sponser_ads, null);

                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() >= 1) {

                    Log.d("responsedata", adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                    // The container is made visible and emptied before the list is built, so an
                    // exception in the steps below leaves it visible but empty.
                    views.setVisibility(View.VISIBLE);
                    views.removeAllViews();
                    RecyclerView recycler = adview.findViewById(ViewIds.sponserRecycler);
                    recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    AdAdapter modelAdapter = new AdAdapter(adSettingsResponce.getData().getCustomAdsAppList(), context);
                    // setAppId is called on the class, not on modelAdapter, with the same settings
                    // app id the single-ad handlers send as app_id to setHitCount.
                    AdAdapter.setAppId("" + adSettingsResponce.getData().getAppId());
                    recycler.setAdapter(modelAdapter);
                    views.addView(adview);
                } else {
                    views.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Returns true when PackageManager has information for the package name uri and false on
     * NameNotFoundException; other exceptions, such as for a null name, propagate, and the callers
     * in this class wrap the call in try blocks.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens BaseActivity when the cached settings status is "1". A status of "0" returns early; an
     * empty cache fails JSON parsing, is printed, and then only logs "NOT LOADED"; a non-empty
     * string Gson cannot parse throws into the outer catch.
     */
    public static void loadFullScreenAds(Context mContext) {
        AdTracker.logRequest("FULLSCREEN", " DIALOG SHOW");


        try {
            String appList = Prefs.getStringPref(Prefs.sponsorValueKey);
            AdTracker.logEvent("CUSTOMADS", "::OFFER" + appList);
            /*if status value is 0 then not call SPONSER APP AND DIRECT CALL ADMOB ADS*/
            try {
                JSONObject jsonObject = new JSONObject(appList);
                String status = jsonObject.getString("status");

                if (status.equals("0")) {
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (!TextUtils.isEmpty(appList)) {
                AdSettingsResponce adSettingsResponce = new Gson().fromJson(appList, AdSettingsResponce.class);
                // A null status throws into the outer catch, and any value other than "1", such as
                // "2", opens nothing.
                if (adSettingsResponce.getStatus().equals("1")) {

                    Intent intent = new Intent(mContext, BaseActivity.class);
                    // setFlags replaces every flag on the intent with this single one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    mContext.startActivity(intent);
                }
            } else {
                AdTracker.logRequest("FULLSCREEN", " NOT LOADED");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
