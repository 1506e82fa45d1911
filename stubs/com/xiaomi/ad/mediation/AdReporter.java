// Stand-in for the ad mediation SDK: its event and exposure reports; the stand-in sends nothing
package com.xiaomi.ad.mediation;

public class AdReporter {
    /** Exposure report: the stand-in sends nothing. */
    public static void expose(String type, String a, String b) { }

    public static void ӏ(String eventId, String data, String type) { }

    public static void ooO0OO0(String eventId, String errData, String logType, StackTraceElement[] stack) { }
}
