/*
 * Contract for loading three ad formats: interstitial, rewarded and banner. Each method takes a
 * context, the request's AdMetadata and a handler of the matching ad type.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import ads.AdMetadata;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface ScarAdapter {
    void loadInterstitialAd(Context context, AdMetadata adRequest, ScarInterstitialAdHandler adLoaderInterface);

    void loadRewardedAd(Context context, AdMetadata adRequest, ScarRewardedAdHandler adLoaderInterface);

    /**
     * Banners also take the BannerView to fill and the width and height for the ad, passed as
     * plain ints.
     */
    void loadBannerAd(Context context, BannerView bannerView, AdMetadata adRequest, int bannerWidth, int bannerHeight, ScarBannerAdHandler adLoaderInterface);
}
