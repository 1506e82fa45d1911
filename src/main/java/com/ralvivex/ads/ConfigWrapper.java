package com.ralvivex.ads;

/**
 * 持有 ActivityPopupWindow 的 AdMarker4 实现。
 */
public final class ConfigWrapper implements AdMarker4 {
    public final ActivityPopupWindow delegate;

    public ConfigWrapper(ActivityPopupWindow delegate) {
        this.delegate = delegate;
    }
}
