package com.ralvivex.ads;

import android.view.View;

/**
 * One ad of a native express load: the load listener it came from (holder), the view it rendered into
 * and the ad's id for the reports. DislikeCallback takes the view down when the user closes the ad.
 */
public final class NativeExpressAdListener {
    public final ExpressAdListener holder;
    public View adView;
    public String adId;

    public NativeExpressAdListener(ExpressAdListener holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }
}
