/*
 * Keeps ImageDetailActivity.adReady in step with rewarded-ad loading: a finished load sets it true
 * and a failed load sets it false. No other state is changed.
 */
package app.handlers;

import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class ImageAdLoadListener implements IUnityAdsLoadListener {

    public final ImageDetailActivity activity;

    public ImageAdLoadListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

        activity.adReady = false;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {

        activity.adReady = true;
    }
}
