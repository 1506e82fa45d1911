package com.ralvivex.ads;

public class AdSdkFlags {
    /** Config key whose map turns a source name into an ad id (hidden). */
    public static final String mapKey = AdUtil.xorDecode(new byte[0], new byte[0]);
}
