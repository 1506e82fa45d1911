package com.ralvivex.ads;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

/** Receives a banner template ad's actions, relayed on the main thread by HandlerHolder. */
public interface TemplateAdProxy extends MMBannerAd.AdBannerActionListener {
}
