/*
 * Runs at app start: it initializes Firebase, fetches remote config, starts the AdMob, AppLovin
 * and IronSource SDKs and preloads ads, then leads to DualBurMainActivity. Offline it moves on at
 * once. Online it tries an AdMob interstitial, falls back to an AdMob native ad shown full screen
 * through FullScreenHolderActivity, and if that also fails shows an IronSource interstitial when
 * one is ready. A skip button appears after 15 seconds as a way out while loads are pending. The
 * userLeftApp flag, raised when the user leaves, stops the ad callbacks from navigating or showing
 * ads, and onPause detaches listeners from any held ad objects.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AdUnitIds;
import com.eltefen.englishtoburmesetranslator.utils.NetworkUtils;
import com.eltefen.englishtoburmesetranslator.utils.RemoteConfigManager;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.FirebaseApp;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Map;

public class DualBurSplashActivity extends AppCompatActivity {

    InterstitialAd facebookInterstitial;
    AdLoader.Builder nativeAdBuilder;
    NativeAd facebookNativeAd;
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    ActivityHelper adHelper;
    /**
     * Set by onUserLeaveHint; the native ad callbacks and the interstitial success callback check
     * it before they navigate or show an ad.
     */
    boolean userLeftApp = false;
    RelativeLayout skipButton;
    private String ironSourceAppKey = "YOUR_APP_KEY";
    /**
     * Fallback user id used when no advertising id is available.
     */
    private final String defaultUserId = "userId";
    int MaxRetries = 7;

    private Boolean adsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Android 15 strict edge-to-edge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash_new);
        // Firebase is initialized before RemoteConfigManager is constructed and fetched right
        // after.
        FirebaseApp.initializeApp(this);

        RemoteConfigManager rc = new RemoteConfigManager();

        rc.fetchAndActivate();
        CustomAdUtility.setAdsPreferences();

        // The completion callback only logs each mediation adapter's description and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

            }
        });

        // AppLovin is set to run as the MAX mediation provider; its init callback is empty.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        adHelper = new ActivityHelper(DualBurSplashActivity.this);
        adHelper.init();

        skipButton = findViewById(R.id.btnSkip);
        CustomAdUtility.setAdsPreferences();
        CustomAdUtility.loadAdsSettings(this);



        // IronSource is initialized with the key stored under ironSourceIdKey; initIronSource
        // repeats the init later with the advertising id set as user id.
        IronSource.init(this,Prefs.getStringPref(Prefs.ironSourceIdKey));
        if(ActivityHelper.debugMode) {
            IntegrationHelper.validateIntegration(this);
        }
        if (NetworkUtils.isConnected(DualBurSplashActivity.this)) {
            try {
                // Posted 15 seconds ahead. The GONE set at the end of onCreate runs first, so the
                // button stays hidden until this fires and offers a way out if no ad callback has
                // navigated by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        skipButton.setVisibility(View.VISIBLE);
                    }
                }, 15000);

                // Starts the ad chain of interstitial, then native full screen, then IronSource;
                // the native step's success and failure callbacks both call showSplashAndNavigate.
                loadAdmobInterstitial();

                // The advertising id is fetched off the main thread, and the IronSource
                // interstitial is loaded only after it arrives.
                fetchAdvertiserId();

            } catch (Exception ex) {
                // If starting the loads throws, the splash goes straight to the main screen and
                // hands full-screen ad loading to CustomAdUtility.
                Intent intent = new Intent(DualBurSplashActivity.this, DualBurMainActivity.class);
                startActivity(intent);
                CustomAdUtility.loadFullScreenAds(DualBurSplashActivity.this);
                finish();
                ex.printStackTrace();
            }

        } else {
            Intent intent = new Intent(DualBurSplashActivity.this, DualBurMainActivity.class);
            startActivity(intent);
            finish();
        }


        // These preloads run on every path, including after finish() above, since finish does not
        // end onCreate early.
        adHelper.preloadAds();
        adHelper.preloadNativeAds();
        adHelper.preloadInterstitialAds();
        adHelper.preloadBannerAds();
        skipButton.setVisibility(View.GONE);
        // Leaving through skip pauses this activity, so onPause clears any ad listeners still
        // attached.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DualBurSplashActivity.this, DualBurMainActivity.class);
                startActivity(intent);
                finish();
                adHelper.onSplashSkipped();

            }
        });


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // IronSource is told of the pause and its interstitial listener is detached, so no
        // interstitial event reaches this activity afterwards.
        IronSource.onPause(this);

        IronSource.setInterstitialListener(null);
        // For each ad object still held, its listener is cleared and finishAffinity closes this
        // activity together with those below it in the task that share its affinity; the native
        // builder and Facebook native references are also dropped.
        if (admobInterstitial != null) {
            AdTracker.logShare(this, "ADMOB INTER ::: inside ");
            admobInterstitial.setFullScreenContentCallback(null);
            finishAffinity();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.buildLoadAdConfig().withAdListener(null);
            finishAffinity();

        }
        if (nativeAdBuilder != null) {
            AdTracker.logRequest("admobbuilder","inside method pause :: "+nativeAdBuilder);
            nativeAdBuilder.forNativeAd(null);
            nativeAdBuilder.withAdListener(null);
            nativeAdBuilder = null;
            finishAffinity();
            AdTracker.logRequest("admobbuilder","finishAffinity");
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.buildLoadAdConfig().withAdListener(null);
            facebookNativeAd = null;
            finishAffinity();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onUserLeaveHint() {
        AdTracker.logRequest("splash", "userLeavehint :: " + userLeftApp);
        userLeftApp = true;
        super.onUserLeaveHint();
    }




    /** IRON SOURCE ADS **/
    private void initIronSource(String appKey, String advertiserId) {
        // Be sure to set Ironsource callbacks in client side
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(advertiserId);
        IronSource.init(this, appKey);
        // The listener only logs. Showing is left to the native-ad failure path, which checks
        // isInterstitialReady first.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                AdTracker.logRequest("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                AdTracker.logShare(DualBurSplashActivity.this,"onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                AdTracker.logRequest("SPLASH", "IRONSRC Splash onInterstitialAdLoadFailed"+error.getErrorMessage());
                AdTracker.logShare(DualBurSplashActivity.this,"Ads is Failed"+error.getErrorMessage());


            }

            @Override
            public void onInterstitialAdOpened() {
                AdTracker.logRequest("SPLASH", "Splash onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdClosed() {
                AdTracker.logRequest("SPLASH", "Splash onInterstitialAdClosed");

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                AdTracker.logRequest("SPLASH", "IRONSRC onInterstitialAdShowFailed"+error.getErrorMessage());
                AdTracker.logShare(DualBurSplashActivity.this,"Ads is Failed"+error.getErrorMessage());

            }

            @Override
            public void onInterstitialAdClicked() {
                AdTracker.logRequest("SPLASH", "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                AdTracker.logRequest("SPLASH", "onInterstitialAdShowSucceeded");
            }
        });

        //load Ironsource Interstitial Ads
        IronSource.loadInterstitial();
    }

    private void fetchAdvertiserId() {
        // getAdvertiserId blocks, so it runs in doInBackground; onPostExecute hands the result
        // back on the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(DualBurSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                onAdvertiserIdLoaded(advertiserId);
            }
        }.execute();
    }

    /**
     * A null or empty id becomes "userId"; any exception from IronSource setup is printed and
     * ignored so the splash flow continues.
     */
    private void onAdvertiserIdLoaded(String advertiserId) {
        if (TextUtils.isEmpty(advertiserId))
            advertiserId = defaultUserId;

        AdTracker.logRequest("SPLASH","ads"+advertiserId);
        // Initialize ironSource once the advertising identifier is known
        try {
            initIronSource(Prefs.getStringPref(Prefs.ironSourceIdKey), advertiserId);
            IronSource.setUserId(advertiserId);
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }




    public void loadAdmobInterstitial() {
       // The id comes from Prefs and is replaced by the test unit id in debug mode.
       String interId = Prefs.getStringPref(Prefs.admobInterstitialIdKey);

        if(ActivityHelper.debugMode){
            interId = AdUnitIds.interstitialAdUnitId;
        }
        AdTracker.logRequest("SPLASHN","ADMOB INTER ::: "+Prefs.getStringPref(Prefs.admobInterstitialIdKey));
        // A stored id of "0" skips the interstitial and goes straight to the native full-screen
        // ad.
        if (interId.equals("0")) {
            loadNativeFullScreenAd();
        } else {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, interId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // On failure the reference is cleared and the native full-screen ad is tried
                    // next.
                    super.onAdFailedToLoad(adError);
                    admobInterstitial = null;
                    loadNativeFullScreenAd();
                }

                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    admobInterstitial = interstitialAd;
                    AdTracker.logShare(DualBurSplashActivity.this, "ADMOB INTER ::: inside ");
                    AdTracker.logRequest("SPLASHN","ADMOB INTER ::: inside "+Prefs.getStringPref(Prefs.admobInterstitialIdKey));
                    // showSplashAndNavigate runs before show. Because admobInterstitial is already
                    // set, it clears the content callback and calls finishAffinity, then starts
                    // the main screen and finishes; show is then called with this activity.
                    if (!userLeftApp) {
                        showSplashAndNavigate();
                        if (admobInterstitial != null) {
                            admobInterstitial.setImmersiveMode(true);
                            admobInterstitial.show(DualBurSplashActivity.this);
                        }
                    }
                }
            });
        }
    }

    public void loadNativeFullScreenAd() {

        Log.e("SPLASHN :::","Admob native inter -- "+Prefs.getStringPref(Prefs.admobNativeInterKey));
        Log.e("Admob native inter",Prefs.getStringPref(Prefs.admobNativeInterKey));

        // The builder is kept in a field so onPause can strip its listeners.
        if(ActivityHelper.debugMode){
            nativeAdBuilder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        }else {
            nativeAdBuilder = new AdLoader.Builder(this, Prefs.getStringPref(Prefs.admobNativeInterKey));
        }
        AdLoader adLoader = nativeAdBuilder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAds) {

                AdTracker.logRequest("splash", "FullScreenHolderActivity.gadnativeads show done");
                if (!userLeftApp) {
                    // The loaded ad is handed over through the static
                    // FullScreenHolderActivity.nativeAd field, then the main screen and the holder
                    // activity are started in that order, leaving the holder on top.
                    FullScreenHolderActivity.nativeAd = nativeAds;
                    showSplashAndNavigate();
                    if (FullScreenHolderActivity.nativeAd != null){
                        Intent intent = new Intent(DualBurSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(intent);
                    }
                }

            }
        }).withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure clears the static ad and navigates. It then shows the IronSource
                // interstitial only if initIronSource has already loaded one.
                if (!userLeftApp) {
                    FullScreenHolderActivity.nativeAd = null;
                    showSplashAndNavigate();
                    if (IronSource.isInterstitialReady()){
                        IronSource.showInterstitial();
                        AdTracker.logRequest("splash","loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? "+IronSource.isInterstitialReady());
                    }

                }
             }

        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // No request is made while an ad is still held in the static field. In that case neither
        // callback runs and this path does not navigate by itself, which leaves the skip button as
        // the way out.
        if (FullScreenHolderActivity.nativeAd == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Shared exit to the main screen; when an interstitial is held, its content callback is
     * removed and finishAffinity runs first.
     */
    public void showSplashAndNavigate() {
        AdTracker.logRequest("SPLASH","SPLASH startSimpleActivity");
        if (admobInterstitial != null) {
            admobInterstitial.setFullScreenContentCallback(null);
            finishAffinity();
        }
        Intent intent = new Intent(DualBurSplashActivity.this, DualBurMainActivity.class);
        startActivity(intent);
        finish();

    }


}
