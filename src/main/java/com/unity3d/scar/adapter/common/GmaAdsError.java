/*
 * Ad error in the GMA domain. Its factory builds the not-loaded error from a request's metadata.
 */
package com.unity3d.scar.adapter.common;

import ads.AdMetadata;

public final class GmaAdsError extends AdsError {
    private static final String DOMAIN = "GMA";

    public GmaAdsError(Enum reason, String debug, Object[] args) {
        super(reason, debug, args);
    }

    public static GmaAdsError adNotLoadedError(AdMetadata adRequest) {
        String debugMessage = "Cannot show ad that is not loaded for placement " + adRequest.placementId;
        // The argument array order is placement id, request id, then the same debug message.
        return new GmaAdsError(AdErrorReason.AD_NOT_LOADED_ERROR, debugMessage, new Object[]{adRequest.placementId, adRequest.requestId, debugMessage});
    }

    @Override
    public final String getDomain() {
        return DOMAIN;
    }
}
