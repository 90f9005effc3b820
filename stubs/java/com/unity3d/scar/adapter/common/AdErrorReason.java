// Stand-in for the ad SDK's enum of ad error reasons (only the reason the code uses).
package com.unity3d.scar.adapter.common;

/**
 * Reasons an ad error can have.
 */
public enum AdErrorReason {
    AD_NOT_LOADED_ERROR
}
