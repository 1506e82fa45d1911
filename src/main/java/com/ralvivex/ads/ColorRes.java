package com.ralvivex.ads;

public final class ColorRes {
    public static final int colorAccent = 2131034194;
    public static final int colorBlack = 2131034195;
    public static final int colorBlue = 2131034196;
    public static final int colorGray = 2131034197;
    public static final int colorOrange = 2131034198;
    public static final int colorPrimary = 2131034199;
    public static final int colorPrimaryDark = 2131034200;
    public static final int colorWhite = 2131034201;
}
