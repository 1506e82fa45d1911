package com.ralvivex.ads;

public class LoadState {
    /** Set by FlagTask when the load should go on with its fallback. */
    public boolean useFallback;
}
