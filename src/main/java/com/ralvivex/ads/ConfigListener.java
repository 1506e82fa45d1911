package com.ralvivex.ads;

/** Set on ConfigHolder at start: how many config answers may wait at once. */
public final class ConfigListener {
    public final int limit;

    public ConfigListener(int limit) {
        this.limit = limit;
    }
}
