package com.ralvivex.ads;

/** Holds what a splash/interstitial listener reports against: the owning loader, its context and callback. */
public final class InterstitialAdListener {
    public final Object owner;
    public final String placementId;
    public Object context;
    public Object key;

    public InterstitialAdListener(Object owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    public InterstitialAdListener(Object owner, String placementId, Object marker) {
        this(owner, placementId);
    }
}
