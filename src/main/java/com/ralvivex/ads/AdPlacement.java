package com.ralvivex.ads;

import android.text.TextUtils;
import android.view.View;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class AdPlacement {
    /** Class name of the plugin bridge that takes the splash container (a hidden string). */
    public static final String bridgeClass = AdUtil.xorDecode(new byte[]{}, new byte[]{});

    /**
     * The detail object that the mediation SDK keeps inside a loaded feed ad. The SDK is a
     * stand-in here and its ads carry no such object, so there is none.
     */
    public static Object getFeedAdInfo(MMFeedAd ad) {
        return null;
    }

    /**
     * The detail object that the mediation SDK keeps inside a loaded template ad; as with feed ads,
     * the stand-in SDK's ads carry none.
     */
    public static Object getTemplateAdInfo(MMTemplateAd ad) {
        return null;
    }

    /** The title held in a feed ad's detail object. */
    public static String getStringValue(Object info) {
        return "";
    }

    /** The app package named in a feed ad's detail object. */
    public static String getAdString(Object info) {
        return "";
    }

    /** The price held in a feed ad's detail object. */
    public static int getAdType(Object info) {
        return 0;
    }

    /** The title of a banner source: the last part of its address. */
    public static String getBannerTitle(String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return "";
        }
        int slash = sourceUrl.lastIndexOf('/');
        return slash >= 0 ? sourceUrl.substring(slash + 1) : sourceUrl;
    }

    /** Hands the reward/skip/preload flags to the SDK's interstitial; the stand-in ad takes none. */
    public static void reportInterstitialState(MMFullScreenInterstitialAd ad, boolean rewarded, boolean allowSkip, boolean preload) {
    }

    /** Hands the clicked interstitial back to the SDK once its delay has passed; the stand-in ad takes nothing. */
    public static void notifyInterstitialShown(MMFullScreenInterstitialAd ad) {
    }

    /**
     * Puts a template ad's frame into the SDK's banner wrapper with its gravity and the extra / analytics / banner
     * flags (8 on, -1 off). The stand-in SDK has no wrapper, so the frame is shown as it is.
     */
    public static View wrapBannerView(View frame, Object extra, int gravity, int extraFlag, int analyticsFlag, int bannerFlag) {
        return frame;
    }

    /** Tells the SDK's template view that it shows a video or a reward ad; the stand-in has no such state. */
    public static void setViewState(View view, boolean isVideo, boolean isReward) {
    }
}
