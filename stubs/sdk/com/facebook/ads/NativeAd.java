// Stand-in for the Facebook Audience Network SDK (not reachable here): loads never fill.
package com.facebook.ads;

public class NativeAd {

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public static class NativeAdLoadConfigBuilder {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            return this;
        }
    }
}
