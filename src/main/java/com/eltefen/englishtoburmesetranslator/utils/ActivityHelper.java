/*
 * Wraps one activity for ad work and keeps a single interstitial in a static field shared by every
 * instance. init loads the interstitial unless one is already held, and the many load and preload
 * methods all lead to it. showAdOnNavigation counts navigations and shows and reloads the
 * interstitial. Container ads go through loadAdInto, which asks for a native ad and, on failure,
 * picks a CustomAdUtility loader from the container's view id.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.CustomAdUtility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

// Places ads on a screen: the ad network's first, else the app's own cross-promotion ads.
public class ActivityHelper {
    public static boolean debugMode = false;
    public static boolean useStaticAdUnits = false;
    /**
     * Static, so an ad loaded from one screen can be shown from another. It is null until a load
     * succeeds, and null again right after the ad is shown.
     */
    private static InterstitialAd interstitialAd;
    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    // Loads the interstitial that showAdOnNavigation shows.
    public void init() {
        // An ad is already loaded, so no second request is made.
        if (interstitialAd != null) {
            return;
        }
        InterstitialAd.load(activity, Prefs.getStringPref(Prefs.admobInterstitialIdKey), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Every alias below does the same as init.
     */
    public void initialize() { init(); }
    public void loadAds() { init(); }
    public void preloadAds() { init(); }
    public void requestAds() { init(); }
    public void preloadNativeAds() { init(); }
    public void preloadInterstitialAds() { init(); }
    public void preloadBannerAds() { init(); }

    // The splash's own loads are dropped with it: nothing held here to cancel.
    public void onSplashSkipped() {
    }

    // Asks the ad network for a native ad; when none comes, the cross-promotion ad that fits the container.
    public void loadAdInto(final ViewGroup container) {
        new AdLoader.Builder(activity, Prefs.getStringPref(Prefs.admobNativeIdKey)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getHeadline());
                // A loaded native ad only adds a TextView with its headline to the container.
                container.addView(headline);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Fallback chosen by container id: the three banner ids get banners,
                // nativeBannerAdsVer gets a short banner, the main placeholder gets an offer
                // banner, and any other id gets a native layout.
                int id = container.getId();
                if (id == ViewIds.bannerAds || id == ViewIds.bannerAdsLang || id == ViewIds.fbad) {
                    CustomAdUtility.loadBannerAds(activity, container);
                } else if (id == ViewIds.nativeBannerAdsVer) {
                    CustomAdUtility.loadShortBannerAds(activity, container);
                } else if (id == ViewIds.fl_adplaceholder_main) {
                    CustomAdUtility.loadOfferBanner(activity, container);
                } else {
                    CustomAdUtility.loadNativeAds(activity, container);
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * All four container methods behave the same as loadAdInto.
     */
    public void loadAd(FrameLayout container) { loadAdInto(container); }
    public void loadNativeAd(FrameLayout container) { loadAdInto(container); }
    public void loadBannerAd(FrameLayout container) { loadAdInto(container); }
    public void showBannerAd(RelativeLayout container) { loadAdInto(container); }

    // Shows the loaded interstitial on every COUNT-th navigation.
    public void showAdOnNavigation() {
        // Counter kept in Prefs, raised on every call whether or not an ad shows.
        Prefs.adCount++;
        int count = Prefs.preferences.getInt(Prefs.countKey, 7);
        // With the default of 7, calls 7, 14 and 21 show the ad if one is loaded; if no ad is
        // ready on call 7, the next chance is call 14. The count > 0 check keeps a zero or
        // negative setting from dividing by zero and turns showing off.
        if (count > 0 && Prefs.adCount % count == 0 && interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared before reloading so init does not skip the request.
            interstitialAd = null;
            init();
        }
    }
}
