package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill". */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
