package com.ralvivex.ads;

import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public final class AdResult {
    public FrameLayout adView;
    public List response;

    public final String getFirstWeight() {
        List response = this.response;
        if (response != null && response.size() > 0) {
            return ((MMTemplateAd) this.response.get(0)).getWeight();
        }
        return "";
    }
}
