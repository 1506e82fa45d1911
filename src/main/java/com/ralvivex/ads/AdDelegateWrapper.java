package com.ralvivex.ads;

public final class AdDelegateWrapper implements AdMarker2 {

    public final ActivityPopupWindow delegate;

    public AdDelegateWrapper(ActivityPopupWindow delegate) {
        this.delegate = delegate;
    }
}
