package com.ralvivex.ads;

public class SharedHolder {
    /** The one ad configuration of the app. */
    public static final AdConfig2 shared = new AdConfig2();
    /** Same object as shared. */
    public static final AdConfig2 INSTANCE = shared;
    /** Same object as shared. */
    public static final AdConfig2 controller = shared;
}
