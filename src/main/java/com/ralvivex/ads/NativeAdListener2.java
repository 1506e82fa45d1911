/*
 * Receives the result of one GDT self-rendered native load. It stores the loaded list and then
 * passes itself to the callback, which reads ads from it.
 */
package com.ralvivex.ads;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** Load listener of one GDT self-rendered native request; hands itself, with the loaded ads, to {@link #callback}. */
public final class NativeAdListener2 implements NativeADUnifiedListener {
    public String placementId;
    public AdLoadListener2 callback;
    public NativeUnifiedAD nativeAd;
    public List<NativeUnifiedADData> ads;

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // ads is set before the callback runs, because onSuccess reads the list from this object.
        this.ads = list;
        if (this.callback != null) {
            this.callback.onSuccess(this.placementId, this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // No fill passes the SDK error code and message on, and nothing is stored.
        if (this.callback != null) {
            this.callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }
}
