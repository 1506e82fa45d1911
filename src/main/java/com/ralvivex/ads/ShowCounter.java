package com.ralvivex.ads;

import java.util.HashMap;

/** Counts how many times each ad was shown (AdHolder.trackEvent, event type 4). */
public final class ShowCounter {
    public static volatile ShowCounter instance;
    // ad id -> number of shows
    public static final HashMap counts = new HashMap();
}
