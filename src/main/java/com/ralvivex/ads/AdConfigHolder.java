package com.ralvivex.ads;

public class AdConfigHolder {
    /** Same object as SharedHolder.shared. */
    public static final AdConfig2 instance = SharedHolder.shared;
    /** Same object as SharedHolder.shared. */
    public static final AdConfig2 shared = SharedHolder.shared;
}
