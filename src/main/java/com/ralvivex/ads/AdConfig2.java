package com.ralvivex.ads;

public class AdConfig2 {
    public static final String DEFAULT_TOKEN = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
}
