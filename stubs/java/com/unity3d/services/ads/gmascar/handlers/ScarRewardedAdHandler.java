// Stand-in for the ad SDK's rewarded ad handler: the object a loader reports a rewarded ad's result to.
// Nothing in this build calls into it; it only names the type the loader interface takes.
package com.unity3d.services.ads.gmascar.handlers;

/**
 * Receiver of one rewarded ad load.
 */
public class ScarRewardedAdHandler {
}
