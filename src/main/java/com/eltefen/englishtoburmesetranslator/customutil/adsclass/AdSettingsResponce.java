/*
 * Gson data model for an ad settings JSON response: an outer envelope with string status and
 * message fields wraps a Data object of app details, per-prefix ad switches and ad unit strings,
 * and Data carries a list of CustomAdsAppListItem entries. Gson fills every field by reflection,
 * matching each @SerializedName key, so the classes hold no parsing logic of their own. The
 * setters and toString methods only store or print what was parsed, and no method checks one field
 * against another.
 */
package com.eltefen.englishtoburmesetranslator.customutil.adsclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level object of the response. A caller deserializes the whole body into this class, then
 * reads getStatus and getMessage before using getData.
 */
public class AdSettingsResponce {

	/**
	 * Gson maps the JSON key, not the field name, so a field can be renamed freely but the key
	 * string must match the server exactly. A missing key leaves the field null.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	/**
	 * This string status belongs to the envelope and is separate from the boolean "status" key
	 * inside Data, even though both use the same JSON name.
	 */
	@SerializedName("status")
	private String status;

	/**
	 * Returns null when the response has no "data" key or it is JSON null, so callers must check
	 * before calling any Data getter.
	 */
	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		// The label printed first is "init_AdModelResponce" rather than the class name. The data
		// part is expanded through Data.toString, so one call prints the whole nested tree,
		// including every list item.
		return 
			"init_AdModelResponce{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

/**
 * Declared static, so Gson can build it through its implicit no-arg constructor without an outer
 * instance. An absent key leaves its field at the Java default: false for booleans, 0 for ints and
 * null for strings and the list.
 */
public static class Data {

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("app_more_apps")
		private String appMoreApps;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("app_web_view")
		private boolean appWebView;

		/**
		 * mapp_id and app_id are two separate numeric keys. A JSON value that cannot be read as an
		 * int makes Gson throw while parsing, so the whole response fails, not just this field.
		 */
		@SerializedName("mapp_id")
		private int mappId;

		/**
		 * Kept as a String although it names a version code, so any numeric comparison needs the
		 * caller to parse it first and handle a null or non-numeric value.
		 */
		@SerializedName("app_version_code")
		private String appVersionCode;

		/**
		 * The key strings must match the server's spelling character for character, including
		 * "rewareded". Correcting the spelling here would make the field silently stay null.
		 */
		@SerializedName("MO_rewareded_ads")
		private String mORewarededAds;

		/**
		 * FB_ADS, GAN_ADS and MO_ADS are boolean switches that sit beside the id and unit strings
		 * with the same prefix. Nothing here ties them together, so a switch can be true while its
		 * unit strings are null.
		 */
		@SerializedName("FB_ADS")
		private boolean fBADS;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("FB_rewareded_ads")
		private String fBRewarededAds;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("GAN_rewareded_ads")
		private String gANRewarededAds;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("MO_native_banner")
		private String mONativeBanner;

		@SerializedName("FB_banner_ads")
		private String fBBannerAds;

		@SerializedName("GAN_banner_ads")
		private String gANBannerAds;

		@SerializedName("FB_id")
		private String fBId;

		@SerializedName("GAN_interstitial_ads")
		private String gANInterstitialAds;

		@SerializedName("MO_native_ads")
		private String mONativeAds;

		@SerializedName("FB_native_ads")
		private String fBNativeAds;

		@SerializedName("GAN_native_ads")
		private String gANNativeAds;

		@SerializedName("GAN_native_banner")
		private String gANNativeBanner;

		@SerializedName("GAN_id")
		private String gANId;

		/**
		 * Gson builds a concrete list for this interface type. The field is null when the key is
		 * absent and an empty list when the server sends [].
		 */
		@SerializedName("custom_ads_app_list")
		private List<CustomAdsAppListItem> customAdsAppList;

		@SerializedName("MO_ADS")
		private boolean mOADS;

		@SerializedName("app_name")
		private String appName;

		@SerializedName("FB_native_banner")
		private String fBNativeBanner;

		@SerializedName("MO_interstitial_ads")
		private String mOInterstitialAds;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("MO_banner_ads")
		private String mOBannerAds;

		@SerializedName("GAN_ADS")
		private boolean gANADS;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("FB_interstitial_ads")
		private String fBInterstitialAds;

		@SerializedName("MO_id")
		private String mOId;

		@SerializedName("app_exit_status")
		private boolean appExitStatus;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * A boolean read from "status" inside "data", not the envelope's string status. A missing
		 * key reads as false.
		 */
		@SerializedName("status")
		private boolean status;

		/**
		 * The getters return stored values as they are, with no defaults substituted, so a null
		 * from a missing key reaches the caller unchanged.
		 */
		public String getAppFcm(){
			return appFcm;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public String getGANBannerAds(){
			return gANBannerAds;
		}

		public String getAppMoreApps(){
			return appMoreApps;
		}

		public String getFBBannerAds(){
			return fBBannerAds;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getFBId(){
			return fBId;
		}

		public String getGANNativeBanner(){
			return gANNativeBanner;
		}

		public boolean isFBADS(){
			return fBADS;
		}

		public int getMappId(){
			return mappId;
		}

		public String getAppVersionCode(){
			return appVersionCode;
		}

		public String getFBInterstitialAds(){
			return fBInterstitialAds;
		}

		public boolean isMOADS(){
			return mOADS;
		}

		public String getFBRewarededAds(){
			return fBRewarededAds;
		}

		public String getMORewarededAds(){
			return mORewarededAds;
		}

		public String getAppData(){
			return appData;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public int getAppId(){
			return appId;
		}

		public String getGANRewarededAds(){
			return gANRewarededAds;
		}

		public String getMONativeBanner(){
			return mONativeBanner;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public String getMONativeAds(){
			return mONativeAds;
		}

		public String getFBNativeAds(){
			return fBNativeAds;
		}

		public String getGANNativeAds(){
			return gANNativeAds;
		}

		public String getGANId(){
			return gANId;
		}

		public String getFBNativeBanner(){
			return fBNativeBanner;
		}

		/**
		 * Returns the same list object held by this instance, so adding or removing items through
		 * it changes this Data as well.
		 */
		public List<CustomAdsAppListItem> getCustomAdsAppList(){
			return customAdsAppList;
		}

		public String getAppName(){
			return appName;
		}

		public String getGANInterstitialAds(){
			return gANInterstitialAds;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public String getAppBanner(){
			return appBanner;
		}

		public boolean isGANADS(){
			return gANADS;
		}

		public String getMOId(){
			return mOId;
		}

		public String getMOBannerAds(){
			return mOBannerAds;
		}

		public boolean isAppExitStatus(){
			return appExitStatus;
		}

		public String getMOInterstitialAds(){
			return mOInterstitialAds;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public boolean isStatus(){
			return status;
		}

		/**
		 * The setters accept any value, including null, and nothing validates it. They are only
		 * needed when building or changing an instance in code rather than through Gson.
		 */
		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setGANBannerAds(String gANBannerAds){
			this.gANBannerAds = gANBannerAds;
		}

		public void setAppMoreApps(String appMoreApps){
			this.appMoreApps = appMoreApps;
		}

		public void setFBBannerAds(String fBBannerAds){
			this.fBBannerAds = fBBannerAds;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setFBId(String fBId){
			this.fBId = fBId;
		}

		public void setGANNativeBanner(String gANNativeBanner){
			this.gANNativeBanner = gANNativeBanner;
		}

		public void setFBADS(boolean fBADS){
			this.fBADS = fBADS;
		}

		public void setMappId(int mappId){
			this.mappId = mappId;
		}

		public void setAppVersionCode(String appVersionCode){
			this.appVersionCode = appVersionCode;
		}

		public void setFBInterstitialAds(String fBInterstitialAds){
			this.fBInterstitialAds = fBInterstitialAds;
		}

		public void setMOADS(boolean mOADS){
			this.mOADS = mOADS;
		}

		public void setFBRewarededAds(String fBRewarededAds){
			this.fBRewarededAds = fBRewarededAds;
		}

		public void setMORewarededAds(String mORewarededAds){
			this.mORewarededAds = mORewarededAds;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setGANRewarededAds(String gANRewarededAds){
			this.gANRewarededAds = gANRewarededAds;
		}

		public void setMONativeBanner(String mONativeBanner){
			this.mONativeBanner = mONativeBanner;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setMONativeAds(String mONativeAds){
			this.mONativeAds = mONativeAds;
		}

		public void setFBNativeAds(String fBNativeAds){
			this.fBNativeAds = fBNativeAds;
		}

		public void setGANNativeAds(String gANNativeAds){
			this.gANNativeAds = gANNativeAds;
		}

		public void setGANId(String gANId){
			this.gANId = gANId;
		}

		public void setFBNativeBanner(String fBNativeBanner){
			this.fBNativeBanner = fBNativeBanner;
		}

		public void setCustomAdsAppList(List<CustomAdsAppListItem> customAdsAppList){
			this.customAdsAppList = customAdsAppList;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setGANInterstitialAds(String gANInterstitialAds){
			this.gANInterstitialAds = gANInterstitialAds;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setGANADS(boolean gANADS){
			this.gANADS = gANADS;
		}

		public void setMOId(String mOId){
			this.mOId = mOId;
		}

		public void setMOBannerAds(String mOBannerAds){
			this.mOBannerAds = mOBannerAds;
		}

		public void setAppExitStatus(boolean appExitStatus){
			this.appExitStatus = appExitStatus;
		}

		public void setMOInterstitialAds(String mOInterstitialAds){
			this.mOInterstitialAds = mOInterstitialAds;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		public void setStatus(boolean status){
			this.status = status;
		}

		@Override
 	public String toString(){
			// The printed labels do not always match the JSON keys. For example "gAN_banner_ads"
			// is printed for the key "GAN_banner_ads", and the order differs from the field order,
			// so this output cannot be read back as the original keys.
			return 
				"Data{" + 
				"app_fcm = '" + appFcm + '\'' + 
				",app_link = '" + appLink + '\'' + 
				",app_icon = '" + appIcon + '\'' + 
				",gAN_banner_ads = '" + gANBannerAds + '\'' + 
				",app_more_apps = '" + appMoreApps + '\'' + 
				",fB_banner_ads = '" + fBBannerAds + '\'' + 
				",app_package = '" + appPackage + '\'' + 
				",fB_id = '" + fBId + '\'' + 
				",gAN_native_banner = '" + gANNativeBanner + '\'' + 
				",fB_ADS = '" + fBADS + '\'' + 
				",mapp_id = '" + mappId + '\'' + 
				",app_version_code = '" + appVersionCode + '\'' + 
				",fB_interstitial_ads = '" + fBInterstitialAds + '\'' + 
				",mO_ADS = '" + mOADS + '\'' + 
				",fB_rewareded_ads = '" + fBRewarededAds + '\'' + 
				",mO_rewareded_ads = '" + mORewarededAds + '\'' + 
				",app_data = '" + appData + '\'' + 
				",app_web_view = '" + appWebView + '\'' + 
				",app_id = '" + appId + '\'' + 
				",gAN_rewareded_ads = '" + gANRewarededAds + '\'' + 
				",mO_native_banner = '" + mONativeBanner + '\'' + 
				",app_is_live = '" + appIsLive + '\'' + 
				",mO_native_ads = '" + mONativeAds + '\'' + 
				",fB_native_ads = '" + fBNativeAds + '\'' + 
				",gAN_native_ads = '" + gANNativeAds + '\'' + 
				",gAN_id = '" + gANId + '\'' + 
				",fB_native_banner = '" + fBNativeBanner + '\'' + 
				",custom_ads_app_list = '" + customAdsAppList + '\'' + 
				",app_name = '" + appName + '\'' + 
				",gAN_interstitial_ads = '" + gANInterstitialAds + '\'' + 
				",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
				",app_banner = '" + appBanner + '\'' + 
				",gAN_ADS = '" + gANADS + '\'' + 
				",mO_id = '" + mOId + '\'' + 
				",mO_banner_ads = '" + mOBannerAds + '\'' + 
				",app_exit_status = '" + appExitStatus + '\'' + 
				",mO_interstitial_ads = '" + mOInterstitialAds + '\'' + 
				",app_description = '" + appDescription + '\'' + 
				",status = '" + status + '\'' + 
				"}";
			}
		}

/**
 * One entry of "custom_ads_app_list". It reuses many keys also found in Data, such as app_name,
 * app_link and app_package, and adds app_is_features, app_type and app_status.
 */
public class CustomAdsAppListItem {

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("app_name")
		private String appName;

		@SerializedName("app_is_features")
		private boolean appIsFeatures;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;
		/**
		 * Uses an underscore field name, and its accessors are placed after toString. toString
		 * does not print this field, so logs of an item never show its type.
		 */
		@SerializedName("app_type")
		private String app_type;

		@SerializedName("app_status")
		private boolean appStatus;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("app_description")
		private String appDescription;

		public String getAppFcm(){
			return appFcm;
		}

		public String getAppLink(){
			return appLink;
		}

		public String getAppIcon(){
			return appIcon;
		}

		public boolean isAppIsLive(){
			return appIsLive;
		}

		public String getAppPackage(){
			return appPackage;
		}

		public String getAppName(){
			return appName;
		}

		public boolean isAppIsFeatures(){
			return appIsFeatures;
		}

		public String getAppPrivacyPolicy(){
			return appPrivacyPolicy;
		}

		public boolean isAppStatus(){
			return appStatus;
		}

		public String getAppBanner(){
			return appBanner;
		}

		public boolean isAppWebView(){
			return appWebView;
		}

		public String getAppData(){
			return appData;
		}

		public int getAppId(){
			return appId;
		}

		public String getAppDescription(){
			return appDescription;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setAppIsFeatures(boolean appIsFeatures){
			this.appIsFeatures = appIsFeatures;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppStatus(boolean appStatus){
			this.appStatus = appStatus;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		@Override
 	public String toString(){
			// Prints 14 of the 15 fields, leaving out app_type. Booleans and the int print as
			// their plain values inside the quotes, such as '" + true + "'.
			return 
				"CustomAdsAppListItem{" + 
				"app_fcm = '" + appFcm + '\'' + 
				",app_link = '" + appLink + '\'' + 
				",app_icon = '" + appIcon + '\'' + 
				",app_is_live = '" + appIsLive + '\'' + 
				",app_package = '" + appPackage + '\'' + 
				",app_name = '" + appName + '\'' + 
				",app_is_features = '" + appIsFeatures + '\'' + 
				",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
				",app_status = '" + appStatus + '\'' + 
				",app_banner = '" + appBanner + '\'' + 
				",app_web_view = '" + appWebView + '\'' + 
				",app_data = '" + appData + '\'' + 
				",app_id = '" + appId + '\'' + 
				",app_description = '" + appDescription + '\'' + 
				"}";
			}

	/**
	 * Returns null when the item has no "app_type" key, as Gson leaves absent string fields unset.
	 */
	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}
}
}
