package com.ralvivex.ads;

/**
 * A static flag that callers read before they go on (no caller decides anything on it). The
 * float-ad back-off that first stood here is AdManager2.floatSeed.
 */
public class DebugFlags {
    public static boolean initialized;
}
