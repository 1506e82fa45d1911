package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill". */
public class CSJAdError {
    public int getCode() {
        return -1;
    }

    public String getMsg() {
        return "no fill";
    }
}
