/*
 * Receives the result of one GDT native express load and the events of its views. A load stores
 * the views and then passes this object to the load callback, which takes the views from it. No
 * fill passes the SDK error on. Exposure is reported to AdReporter, a closed view is removed from
 * its parent, and other view events are ignored.
 */
package com.ralvivex.ads;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.AdReporter;

import java.util.List;

/** Load listener of one GDT native express request; hands itself, with the loaded views, to {@link #loadCallback}. */
public final class NativeExpressAdListener2 extends ExpressAdResult implements NativeExpressAD.NativeExpressADListener {
    public String placementId;
    public AdLoadCallback.Listener loadCallback;
    public NativeExpressAD nativeExpressAd;
    public List<NativeExpressADView> views;

    @Override
    public void onNoAD(AdError error) {
        if (this.loadCallback != null) {
            this.loadCallback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // views is set before the callback runs, so onLoaded can read the views from this result.
        this.views = list;
        if (this.loadCallback != null) {
            this.loadCallback.onLoaded(this.placementId, this);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        AdReporter.expose("1", "", "");
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // A close only takes the view off the screen; the views list still holds it.
        AdHolder.removeFromParent(view);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }
}
