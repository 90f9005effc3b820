/*
 * Keeps MainFavActivity.adLoaded in step with rewarded-ad loading: a finished load sets it true
 * and a failed load sets it false. The flag is the only state it touches.
 */
package app.handlers;

import com.dravaro.attitudestatus.activities.MainFavActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class FavAdLoadListener implements IUnityAdsLoadListener {

    public final MainFavActivity activity;

    public FavAdLoadListener(MainFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        activity.adLoaded = false;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        activity.adLoaded = true;
    }
}
