// Stand-in for the ad SDK's interstitial ad handler: the object a loader reports a interstitial ad's result to.
// Nothing in this build calls into it; it only names the type the loader interface takes.
package com.unity3d.services.ads.gmascar.handlers;

/**
 * Receiver of one interstitial ad load.
 */
public class ScarInterstitialAdHandler {
}
