package com.android.mi;

/** Ad position ids of the ad layer; GameSdk.initialization sets them. */
public class Constans {
    public static String SPLASH_POSITION_ID = "";
    public static String DEFAULT_BANNER_POSITION_ID = "";
    public static String SUPPLY_BANNER_POSITION_ID = "";
    public static String DEFAULT_INTERSTIAL_POSITION_ID = "";
    public static String SUPPLY_INTERSTIAL_POSITION_ID = "";
    public static String DEFAULT_RewardVideo_POSITION_ID = "";
}
