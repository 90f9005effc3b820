/*
 * Unity Ads show callback for the detail activity. Start and click events are ignored. When an ad
 * completes or fails to show, the flag is cleared and a new load is requested through the
 * activity's own load listener. adLoaded then turns true again only after that reload succeeds.
 */
package app.handlers;

import com.dravaro.attitudestatus.activities.CatDetailActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListener implements  IUnityAdsShowListener{

    public final CatDetailActivity activity;

    public AdShowListener(CatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        //Ad starts
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        //Ad clicked
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // AD Completion
        CatDetailActivity a = activity;
        a.adLoaded = false;

        // Loading the next ad
        UnityAds.load(a.getString(2131951617), a.adLoadListener);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Ad failed to show
        CatDetailActivity a = activity;
        a.adLoaded = false;

        // Loading the next ad
        UnityAds.load(a.getString(2131951617), a.adLoadListener);
    }
}
