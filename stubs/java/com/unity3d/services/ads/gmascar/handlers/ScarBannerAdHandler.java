// Stand-in for the ad SDK's banner ad handler: the object a loader reports a banner ad's result to.
// Nothing in this build calls into it; it only names the type the loader interface takes.
package com.unity3d.services.ads.gmascar.handlers;

/**
 * Receiver of one banner ad load.
 */
public class ScarBannerAdHandler {
}
