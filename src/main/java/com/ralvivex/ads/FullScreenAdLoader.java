package com.ralvivex.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;

/**
 * One full-screen interstitial ad being shown: its ids, its callback and which of its steps have been
 * reported. InterstitialAdCallback kind 0 (interstitial, ad type 2) and kind 2 (first interstitial,
 * ad type 5) act on it; the two kinds use the flags in different roles, noted per flag as "0: / 2:".
 */
public final class FullScreenAdLoader {
    public final AdConfig2 adManager;
    public final Activity activity;
    public final AdCallback callback;
    public final String positionId;
    public final String adSourceId;
    public final String adSourceName;
    /** Kind 0: the placement id reported with each event. */
    public final String placementId;
    /** Kind 2: the placement id reported with each event. */
    public Object adObject;
    /** When the ad was shown (elapsed realtime); the click report gives the time since. */
    public long startTime;
    /** Percent chance that the shown ad is destroyed at once when auto-show is off. */
    public int loadTimeout;
    /** The ad is destroyed once shown. */
    public boolean autoShow;
    /** Its show time is kept in ObjectHolder's showTimes while it is on screen. */
    public boolean bidding;
    /** 0: show reported. 2: destroy once shown. */
    public boolean isWinner;
    /** 0: destroy once shown. 2: retry scheduled after the click. */
    public boolean expired;
    /** 0: retry scheduled after the click. 2: show reported. */
    public boolean hasFailed;
    /** 0: click reported. 2: no follow-up request after the click. */
    public boolean isFromCache;
    /** 0: follow-up request made. 2: click reported. */
    public boolean hasReported;
    /** 0: no follow-up request after the click. 2: follow-up request made. */
    public boolean isCached;

    public FullScreenAdLoader(AdConfig2 adManager, Activity activity, AdCallback callback, String positionId,
                              String adSourceId, String adSourceName, String placementId) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
        this.positionId = positionId;
        this.adSourceId = adSourceId;
        this.adSourceName = adSourceName;
        this.placementId = placementId;
        this.adObject = placementId;
    }
}
