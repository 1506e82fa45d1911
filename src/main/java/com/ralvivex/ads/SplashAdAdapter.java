/*
 * Adapts splash ad SDK callbacks. Click, dismiss, present and no-ad events go to the optional
 * content listener. Load success and failure go to the optional Event holder, tagged with key. The
 * public fields may be null, and each forwarding callback checks before use. Exposure is reported
 * to AdReporter with fixed arguments, and ticks are ignored.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.Owner;

import com.ralvivex.sid.HandlerHolder;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.AdReporter;

public final class SplashAdAdapter implements SplashADListener {

    public String key;
    public HandlerHolder Event;
    public SplashAD Event2;
    public Owner content;

    public SplashAdAdapter() {

    }

    @Override
    public void onADClicked() {

        if (content != null) {
            content.onADClicked();
        }
    }

    @Override
    public void onADDismissed() {

        if (content != null) {
            content.onADDismissed();
        }
    }

    @Override
    public void onADExposure() {

        AdReporter.expose("1", "",
                "");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {

        if (Event != null) {
            Event.onResponse(key, this);
        }
    }

    @Override
    public void onADPresent() {

        if (content != null) {
            content.onADPresent();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onNoAD(AdError error) {

        // content is told first, then Event. error must be non-null here, because its code and
        // message are read without a check.
        if (content != null) {
            content.onNoAD(error);
        }
        if (Event != null) {
            Event.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }
}
