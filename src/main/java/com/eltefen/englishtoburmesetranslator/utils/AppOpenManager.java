/*
 * Shows an app-open ad each time the app as a whole comes to the foreground, on whichever activity
 * is current. The constructor registers the instance both for per-activity callbacks, which keep
 * currentActivity up to date, and for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. An ad is shown only if one is held and was loaded less than an hour ago;
 * otherwise a load is started for the next time. Dismissing a shown ad clears it and starts
 * loading the next one.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltefen.englishtoburmesetranslator.BurmeseRedesignApp;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private static final String LOG_TAG = "AppOpenManager";
  private Activity currentActivity;

  private final BurmeseRedesignApp app;
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Static, so it is shared by every instance; it is set when the ad appears and cleared on
   * dismissal, which keeps a second ad from being shown over the first.
   */
  private static boolean isShowingAd = false;
  /**
   * Wall-clock time in milliseconds of the last successful load; 0 until then.
   */
  private long loadTime = 0;


  public AppOpenManager(BurmeseRedesignApp app) {
    this.app = app;
    this.app.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private AdRequest createAdRequest() {
    return new AdRequest.Builder().build();
  }

  private boolean isLoadedWithin(long periods) {
    // periods is in hours. With periods = 1 the limit is 3,600,000 ms, so an ad loaded 59 minutes
    // (3,540,000 ms) ago still counts and one loaded 61 minutes ago does not.
    return (new Date().getTime() - this.loadTime) < periods * 3600000L;
  }
  public void loadAd() {
    // Skip loading while a fresh ad is already held.
    if (isAdAvailable()) {
      return;
    }

    // Loading is asynchronous: appOpenAd and loadTime are set only when onAdLoaded fires later; on
    // failure nothing changes and appOpenAd stays as it was.
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {

              @Override
              public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
              }
            };
    AdRequest request = createAdRequest();

      // The unit id comes either from the compiled-in AdUnitIds or from the value
      // RemoteConfigManager.applyConfig stored under Prefs.admobAppOpenKey.
      if(ActivityHelper.useStaticAdUnits) {
      AppOpenAd.load(
              this.app, AdUnitIds.appOpenAdUnitId, request, loadCallback);
    } else {
      AppOpenAd.load(
              this.app, Prefs.getStringPref(Prefs.admobAppOpenKey), request, loadCallback);
    }




      }

  public boolean isAdAvailable() {
    return appOpenAd != null  && isLoadedWithin(1);
  }

  public void showAdIfAvailable() {
    try {
      // Both checks are needed: isShowingAd stops a show over an ad already on screen, and
      // isAdAvailable rejects a missing or stale ad.
      if (!isShowingAd  &&isAdAvailable() ) {
              AdTracker.logEvent("AppOpenManager", "Will show ad.");


        FullScreenContentCallback fullScreenCallback =new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;

                    loadAd();
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                  }





                  @Override
                  public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                  }
                } ;
                appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                // Shows on the activity most recently started or resumed; any exception from here
                // is caught below and only printed.
                appOpenAd.show(currentActivity);

      } else {
        Log.d(LOG_TAG, "Can not show ad.");
        // A missing or stale ad starts a load, which returns at once if a fresh ad is already
        // held.
        loadAd();
      }}
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    // Both onActivityStarted and onActivityResumed record the activity, so the ad targets the one
    // most recently brought forward.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    currentActivity = activity;

  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) { }

  @Override
  public void onActivityPaused(@NonNull Activity activity) { }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    currentActivity = null;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }





}
