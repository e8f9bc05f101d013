/*
 * Gson-mapped model for a JSON configuration object. Each private field is filled from the JSON
 * key named in its @SerializedName, and keys absent from the JSON leave their fields null. Getters
 * use camel-case names while the keys keep underscores, so the key admob_appid is returned by
 * getAdmobAppId. There are no setters, so values come only from deserialization.
 */
package com.eltefen.englishtoburmesetranslator.model;

import com.google.gson.annotations.SerializedName;

public class DualAdClass {

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("admob_splash_ads")
    private String admob_splash_ads;

    @SerializedName("admob_square_banner")
    private String admob_square_banner;

    @SerializedName("fb_splash_ads")
    private String fb_splash_ads;

    @SerializedName("applink")
    private String applink;

    @SerializedName("moreapps")
    private String moreapps;

    @SerializedName("fb_appopen")
    private String fb_appopen;

    @SerializedName("fb_appid")
    private String fb_appid;

    @SerializedName("admob_appid")
    private String admob_appid;

    @SerializedName("fb_rewarded")
    private String fb_rewarded;

    @SerializedName("fb_native")
    private String fb_native;

    @SerializedName("admob")
    private String admob;

    @SerializedName("privacy_policy")
    private String privacy_policy;

    /**
     * Gson matches this key literally, so incoming JSON must use the spelling iornsource_id for
     * the field to be filled.
     */
    @SerializedName("iornsource_id")
    private String iornsource_id;

    @SerializedName("admob_interstitial")
    private String admob_interstitial;

    @SerializedName("admob_appopen")
    private String admob_appopen;

    @SerializedName("admob_rewarded")
    private String admob_rewarded;

    @SerializedName("fb_banner")
    private String fb_banner;

    @SerializedName("fb_interstitial")
    private String fb_interstitial;

    @SerializedName("admob_banner")
    private String admob_banner;

    @SerializedName("admob_native")
    private String admob_native;


    /**
     * Returns the app_version text exactly as received. No parsing or comparison happens here.
     */
    public String getAppVersion() {
        return app_version;
    }

    public String getApplink() {
        return applink;
    }

    public String getMoreapps() {
        return moreapps;
    }

    public String getAdmobAppId() {
        return admob_appid;
    }

    public String getAdmobInterstitial() {
        return admob_interstitial;
    }

    public String getAdmobRewarded() {
        return admob_rewarded;
    }

    public String getFbBanner() {
        return fb_banner;
    }

    public String getAdmobAppopen() {
        return admob_appopen;
    }

    public String getFbInterstitial() {
        return fb_interstitial;
    }

    public String getAdmobBanner() {
        return admob_banner;
    }

    public String getFbNative() {
        return fb_native;
    }

    public String getAdmobNative() {
        return admob_native;
    }

    public String getIornsourceId() {
        return iornsource_id;
    }

}
