// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.common.util;

public class MLog { }
