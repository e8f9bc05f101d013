/*
 * Public static, non-final strings read by name; any code can overwrite them at run time.
 */
package com.eltefen.englishtoburmesetranslator.utils;

// Ad unit ids (placeholders) and the quote screen's background images.
public class AdUnitIds {
    public static String appOpenAdUnitId = "YOUR_ADMOB_APP_OPEN_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String nativeAdUnitId = "YOUR_ADMOB_NATIVE_ID";

    public static String FB_ID = "YOUR_FB_APP_ID";
    public static String FB_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_ID";
    public static String FB_BANNER_ID = "YOUR_FB_BANNER_ID";
    public static String FB_RECT_BANNER_ID = "YOUR_FB_RECT_BANNER_ID";
    public static String FB_BANNER_NATIVE_ID = "YOUR_FB_BANNER_NATIVE_ID";
    public static String FB_NATIVE_ID = "YOUR_FB_NATIVE_ID";
    public static String FB_NATIVE_INTERSTITIAL_ID = "YOUR_FB_NATIVE_INTERSTITIAL_ID";

    public static String MO_INTERSTITIAL_ID = "YOUR_MO_INTERSTITIAL_ID";

    /**
     * Four image addresses in a fixed order; code that indexes this array must stay within 0 to 3.
     */
    public static String[] backgroundImageUrls = {
            "https://images.example/quotes/bg1.jpg",
            "https://images.example/quotes/bg2.jpg",
            "https://images.example/quotes/bg3.jpg",
            "https://images.example/quotes/bg4.jpg"
    };
}
