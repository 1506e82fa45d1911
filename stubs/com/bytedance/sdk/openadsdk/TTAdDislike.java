package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill". */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
