// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.internal.loader.loadandshow;

public interface AdLoadAndShowInteractionListener { }
