package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;
import com.mi.mobilead.activity.PortraitSplashActivity;

public final class AdLoadTask extends AdCallback {
    public final Object target;
    public final int kind;

    public AdLoadTask(PortraitSplashActivity splashActivity) {
        kind = 1;
        target = splashActivity;
    }
    public AdLoadTask(AdLoadHandler handler) {
        kind = 2;
        target = handler;
    }
    public AdLoadTask(TypedAdCallback curAdCallback) {
        kind = 0;
        target = curAdCallback;
    }
    public AdLoadTask(DecorViewWrapper adController) {
        kind = 3;
        target = adController;
    }

    public final void result(int code) {
        switch (kind) {
            case 0 -> {
                TypedAdCallback callback = (TypedAdCallback)target;
                callback.mExternalErrorCode = mExternalErrorCode;
                if (4 == code) {
                    boolean unused = DebugFlags.initialized;
                }
                if (3 == code && AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                ).equals(mExternalErrorCode)) {
                    if (AdManager2.floatSeed > 0L) {
                        AdManager2.floatSeed += 5000L;
                    } else {
                        AdManager2.floatSeed = 30000L;
                    }
                } else {
                    AdManager2.floatSeed = 0L;
                }
            }
            case 1 -> {
                if (3 == code || 2 == code) {
                    PortraitSplashActivity splashActivity = (PortraitSplashActivity)target;
                    int unused = PortraitSplashActivity.oO00Ooo0;
                    splashActivity.finishSplash();
                }
                int unused = PortraitSplashActivity.oO00Ooo0;
            }
            case 2 -> {
                AdLoadHandler handler = (AdLoadHandler) this.target;
                AdUtil.postResult(handler.callback, code, handler.manager.handler);
                if (4 == code || 5 == code) {
                    handler = (AdLoadHandler) this.target;
                    AdHolder manager = handler.manager;
                    AdUtil.postResult(handler.callback, 6, manager.handler);
                }
            }
            default -> {
                AdCallback callback = (AdCallback) ((DecorViewWrapper)target).view;
                if (callback != null) {
                    callback.result(code);
                    if (4 == code || 5 == code) {
                        ((AdCallback) ((DecorViewWrapper)target).view).result(6);
                    }
                }
            }
        }
    }
}
