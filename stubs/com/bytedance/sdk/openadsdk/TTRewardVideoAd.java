package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill". */
public interface TTRewardVideoAd {
}
