// Stand-in for the AppLovin SDK (not reachable here): initialisation completes, no ads.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
