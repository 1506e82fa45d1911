// Stand-in for the Pangle (CSJ) ad SDK: the error callback shared by its load listeners.
package com.bytedance.sdk.openadsdk.common;

public interface CommonListener {
    default void onError(int code, String message) {}
}
