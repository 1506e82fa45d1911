// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.onetrack.util;

public class q { }
