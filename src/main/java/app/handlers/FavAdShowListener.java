/*
 * Reacts to the end of a rewarded ad shown from MainFavActivity. Failure and completion do the
 * same thing: they clear adLoaded and load the same placement again with the activity's load
 * listener. That listener sets the flag true again once the new load succeeds. Start and click
 * events are ignored.
 */
package app.handlers;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.MainFavActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class FavAdShowListener implements IUnityAdsShowListener {

    public final MainFavActivity activity;

    public FavAdShowListener(MainFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        MainFavActivity owner = activity;
        // Cleared before the reload starts, so the flag stays false until adLoadListener hears
        // back from the new load.
        owner.adLoaded = false;

        UnityAds.load(owner.getString(R.string.unity_rewarded), owner.adLoadListener);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {}

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        MainFavActivity owner = activity;
        owner.adLoaded = false;

        UnityAds.load(owner.getString(R.string.unity_rewarded), owner.adLoadListener);
    }
}
