package com.ralvivex.ads;

/** Base constants of the ad popups; callers read NONE before closing the active popup. */
public abstract class AbstractPopup {
    public static final int NONE = 0;
}
