package com.ralvivex.ads;

/** The ad layer's environment code. */
public final class AdEnv {
    public static int code = 0;
}
