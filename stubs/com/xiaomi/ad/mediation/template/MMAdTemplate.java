// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.template;

public class MMAdTemplate { public interface TemplateAdListener {} }
