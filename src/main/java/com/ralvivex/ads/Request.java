package com.ralvivex.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;

/** State of one shown reward/interstitial ad request: where it came from and which callbacks have fired. */
public final class Request {
    public AdConfig2 adManager;
    public AdCallback callback;
    public Activity activity;
    public String adPositionId;
    public String adSource;
    public String adUnitId;
    public String sceneId;
    public long loadStartTime;
    public long timeout;
    public boolean clickReported;
    public boolean retryScheduled;
    public boolean retryFlag;
    public boolean expiredFlag;
    public boolean biddingFlag;
    public boolean rewardFlag;
    public boolean errorFlag;
    public boolean shown;
    public boolean autoShow;
}
