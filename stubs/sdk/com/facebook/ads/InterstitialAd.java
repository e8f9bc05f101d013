// Stand-in for the Facebook Audience Network SDK (not reachable here): loads never fill.
package com.facebook.ads;

public class InterstitialAd {

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }
    }
}
