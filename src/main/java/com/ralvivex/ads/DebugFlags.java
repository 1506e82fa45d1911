package com.ralvivex.ads;

/**
 * Static flags that callers read before they go on (the reads are kept as written; no caller
 * decides anything on them). The float-ad back-off that first stood here is AdManager2.floatSeed.
 */
public class DebugFlags {
    public static boolean enabled;
    public static boolean initialized;
}
