/*
 * Wraps one SharedPreferences file behind static get and put helpers, and holds key names for ad
 * network, app and settings values. init must run before any other call, since preferences and
 * editor stay null until then. Every put goes through the single shared editor and commits at
 * once.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Prefs {

    /**
     * Public and static, and set only by init.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static String appNextIdKey = "APPNEXT_ID";

    public static String admobBannerIdKey = "admob_banner_id";
    public static String admobInterstitialIdKey = "admob_interstial_id";
    public static String admobNativeIdKey = "admob_native_id";
    public static String admobRewardedIdKey = "admob_reworded_id";
    public static String admobStatusKey = "admob_status";
    public static String admobNativeInterKey = "admob_native_inter";
    public static String admobNativeBannerKey = "admob_native_banner";

    public static String admobAppOpenKey = "admob_app_open";

    public static String fbBannerIdKey = "fb_banner_id";
    public static String fbInterstitialIdKey = "fb_interstial_id";
    public static String fbIdKey = "FB_ID";
    public static String fbNativeIdKey = "fb_native_id";
    public static String fbBannerNativeIdKey = "FB_BANNER_NATIVE_ID";
    public static String fbStatusKey = "fb_staus";
    public static String fbRectBannerKey = "fb_rect_banner";
    public static String fbNativeInterKey = "fb_native_inter";

    public static String ironSourceIdKey = "iornsource_id";

    public static String appIdKey = "APP_ID";
    public static String appVersionKey = "app_version";
    public static String countKey = "COUNT";
    public static String inmobiStatusKey = "INMOBI_STATUS";
    public static String sponsorValueKey = "SPONSERVALUE";
    public static String privacyPolicyKey = "PRIVACY_POLICY";
    public static String moreAppKey = "MORE_APP";

    public static int[] sponsorCounts = {20, 25, 30, 35};

    public static Integer adCount;
    /**
     * The chained assignment sets both adCount and adShowCount to 0.
     */
    public static Integer adShowCount = adCount = 0;
    public static String appLinkKey = "APP_LINK";
    public static String languageCodeKey = "languageCode";
    public static String emptyString = "";
    static String prefsFileName = "HindiBIBLENEW1";

    public static void init(Context context) {
        preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getStringPref(String key) {
        // A missing key reads as "0", not null.
        return preferences.getString(key, "0");
    }

    public static void putStringPref(String key, String value) {
        editor.putString(key, value);
        // commit writes on the calling thread and returns whether it succeeded; that result is
        // dropped here.
        editor.commit();
    }

    public static Boolean getBooleanPref(String key) {
        // A missing key reads as true.
        return preferences.getBoolean(key, Boolean.TRUE);
    }

    public static void putBooleanPref(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putIntPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
}
