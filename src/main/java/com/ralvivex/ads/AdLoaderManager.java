package com.ralvivex.ads;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.HashMap;

/**
 * Holds the ads loaded per ad source key (the load tasks fill and empty these caches)
 * and the main-thread handler their timeouts run on.
 */
public final class AdLoaderManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = mainHandler;
    /** Full-screen interstitial ads by source key. */
    public final HashMap interstitialLoaders = new HashMap();
    /** Reward video ads by source key (RewardVideoTask reads it as adMap). */
    public final HashMap rewardVideoLoaders = new HashMap();
    public final HashMap adMap = rewardVideoLoaders;
    /** Feed ads by source key. */
    public final HashMap feedLoaders = new HashMap();
    /** Template ads by source key. */
    public final HashMap pendingAds = new HashMap();

    /** A source failed to load: logged for debugging only. */
    public final void handleLoadError(MMAdError error, String placement) {
        Logger.debug(AdUtil.concatError(error, placement == null ? "" : placement));
    }
}
