package com.ralvivex.ads;

/**
 * 持有 ActivityPopupWindow 的 AdMarker4 实现。
 */
public final class ConfigWrapper implements AdMarker4 {
    public final ActivityPopupWindow popupWindow;

    public ConfigWrapper(ActivityPopupWindow delegate) {
        this.popupWindow = delegate;
    }
}
