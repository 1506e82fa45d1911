package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import com.android.gs.mi.AdCallback;

public final class TypedAdCallback extends AdCallback {
    public final int type;

    public TypedAdCallback(int type) {
        this.type = type;
    }

    public final void result(int code) {
        switch (type) {
            case 0 -> {
                if (4 == code) {
                    AdManager.getInstance().dismissAds();
                }
            }
            case 1 -> {}
            default -> {
                if (4 == code) {
                    boolean unused = DebugFlags.initialized;
                }
            }
        }
    }
}
