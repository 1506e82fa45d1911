package com.ralvivex.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

public abstract class AdCallbackAdapter extends TextHolder implements
        MMAdFeed.FeedAdListener,
        MMAdTemplate.TemplateAdListener,
        TTAdNative.NativeExpressAdListener,
        MMAdRewardVideo.RewardVideoAdListener,
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener,
        TTAdNative.FullScreenVideoAdListener {

    public AdCallbackAdapter(int level) {
    }

    public abstract void onAdResult(AdResult ad);

}
