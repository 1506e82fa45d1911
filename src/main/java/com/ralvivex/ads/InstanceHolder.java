package com.ralvivex.ads;

// singleton holder
public abstract class InstanceHolder {
    public static final BannerAdListener2 helper = new BannerAdListener2();
}
