// Stand-in for the Facebook Audience Network SDK (not reachable here): loads never fill.
package com.facebook.ads;

public interface InterstitialAdListener {
}
