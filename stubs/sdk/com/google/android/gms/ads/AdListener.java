// Stand-in for the Google Mobile Ads SDK (not reachable here): loads never fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
