// Stand-in for the ad SDK's entry point: loading and showing placements. This build serves no ads,
// so every load reports a failure and every show reports that nothing is ready.
package com.unity3d.ads;

import android.app.Activity;

/**
 * Entry point for loading and showing ads by placement id. No ad is ever served: the listener is
 * told at once, on the calling thread, that the load failed or that the placement is not ready.
 */
public final class UnityAds {

    /** Why a load failed. */
    public enum UnityAdsLoadError {
        /**
         * The SDK has more load errors than this; the stub only ever reports NO_FILL.
         */
        NO_FILL
    }

    /** Why a show failed. */
    public enum UnityAdsShowError {
        NOT_READY
    }

    /** How a shown ad ended. */
    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private UnityAds() {
    }

    /** Asks for an ad for placementId; the listener (may be null) always hears of a failed load. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                    "No ad is available for placement " + placementId);
        }
    }

    /** Shows the ad of placementId; none is ever loaded, so the listener hears of a failed show. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener != null) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                    "Placement " + placementId + " is not ready to be shown");
        }
    }
}
