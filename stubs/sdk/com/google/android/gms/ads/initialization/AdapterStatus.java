// Stand-in for the Google Mobile Ads SDK (not reachable here): loads never fill.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
