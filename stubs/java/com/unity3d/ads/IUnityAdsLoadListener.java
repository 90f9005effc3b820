// Stand-in for the ad SDK's load listener: told whether a placement's ad loaded.
package com.unity3d.ads;

/**
 * Result of {@link UnityAds#load}.
 */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
