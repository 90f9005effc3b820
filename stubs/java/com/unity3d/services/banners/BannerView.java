// Stand-in for the ad SDK's banner view: the layout a banner ad is placed in.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Container for a banner ad; in this build it stays empty.
 */
public class BannerView extends RelativeLayout {
    /**
     * Only a context here; the SDK's banner is also built with a placement id and a size.
     */
    public BannerView(Context context) {
        super(context);
    }
}
