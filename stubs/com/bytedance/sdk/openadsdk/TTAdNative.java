/*
 * Loads never use the network. They answer at once on the calling thread, either from fill or with
 * error 20001, whereas the real SDK requests ads from its server. Every slot is ignored, and so is
 * the splash timeout. A successful splash load also reports render success straight away.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.common.CommonListener;

import java.util.List;

/**
 * Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill", unless an ad of
 * the asked kind was handed to {@link #fill} (as the SDK's server would send one): the next such
 * load delivers it.
 */
public class TTAdNative {
    private static final int NO_FILL = 20001;

    /** The ad the next load of its kind delivers; null means no fill. */
    public static Object fill;

    private static <T> T take(Class<T> kind) {
        Object ad = fill;
        if (!kind.isInstance(ad)) {
            return null;
        }
        fill = null;
        return kind.cast(ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTNativeExpressAd ad = take(TTNativeExpressAd.class);
        if (ad != null) {
            listener.onNativeExpressAdLoad(List.of(ad));
            return;
        }
        listener.onError(NO_FILL, "no fill");
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = take(TTRewardVideoAd.class);
        if (ad != null) {
            listener.onRewardVideoAdLoad(ad);
            return;
        }
        listener.onError(NO_FILL, "no fill");
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = take(TTFullScreenVideoAd.class);
        if (ad != null) {
            listener.onFullScreenVideoAdLoad(ad);
            return;
        }
        listener.onError(NO_FILL, "no fill");
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJSplashAd ad = take(CSJSplashAd.class);
        if (ad != null) {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
            return;
        }
        listener.onSplashLoadFail(new CSJAdError());
    }

    public interface NativeExpressAdListener extends CommonListener {
        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {}
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {}

        default void onFullScreenVideoCached() {}

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
