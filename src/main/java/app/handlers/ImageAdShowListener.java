/*
 * Reacts to the end of a rewarded ad shown from ImageDetailActivity. Failure and completion both
 * clear adReady and load the same placement again with the activity's adLoadListener. That
 * listener sets adReady true once the new load succeeds. Start and click events are ignored.
 */
package app.handlers;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ImageAdShowListener implements IUnityAdsShowListener {

    public final ImageDetailActivity activity;

    public ImageAdShowListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        ImageDetailActivity owner = activity;
        // Cleared before the reload, so the flag stays false until the new load reports back
        // through adLoadListener.
        owner.adReady = false;

        UnityAds.load(owner.getString(R.string.unity_rewarded), owner.adLoadListener);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {}

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        ImageDetailActivity owner = activity;
        owner.adReady = false;

        UnityAds.load(owner.getString(R.string.unity_rewarded), owner.adLoadListener);
    }
}
