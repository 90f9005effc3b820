/*
 * Unity Ads load callback that keeps the detail activity's adLoaded flag in step with the latest
 * load result: true once a placement loads, false after a load fails.
 */
package app.handlers;

import com.dravaro.attitudestatus.activities.CatDetailActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class AdLoadListener implements  IUnityAdsLoadListener{

    public final CatDetailActivity activity;

    public AdLoadListener(CatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        activity.adLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        activity.adLoaded = false;
    }
}
