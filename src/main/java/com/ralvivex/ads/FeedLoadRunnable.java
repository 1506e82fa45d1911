package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FeedLoadRunnable implements Runnable {
    public final int mode;
    public final FeedLoadTask session;

    public FeedLoadRunnable(FeedLoadTask feedLoadTask, int i) {
        this.mode = i;
        switch (i) {
            default:
                this.session = feedLoadTask;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Timeout: record the error and finish the load
                this.session.failed = true;
                MMAdError mMAdError = new MMAdError(-200);
                mMAdError.errorMessage = AdUtil.xorDecode(new byte[0], new byte[0]) + this.session.totalCount + AdUtil.xorDecode(new byte[0], new byte[0]) + this.session.failCount;
                this.session.lastError = mMAdError;
                FeedLoadTask feedLoadTask = this.session;
                feedLoadTask.failCount++;
                if (feedLoadTask.failCount == this.session.totalCount || this.session.totalCount == 0 || this.session.failed) {
                    this.session.postFinish();
                    return;
                }
                return;
            default:
                // Deliver one cached ad to the listener, or report the last error
                synchronized (FeedLoadTask.class) {
                    if (this.session.finished) {
                        return;
                    }
                    this.session.finished = true;
                    this.session.adCache.mainHandler.removeCallbacks(this.session.timeoutTask);

                    if (this.session.feedListener != null) {
                        if (this.session.adCache.feedLoaders.size() > 0) {
                            String str = "";
                            MMFeedAd chosen = null;
                            String tag = AdConfig2.TAG;
                            if (AdConfigHolder.shared.canShowAd(this.session.slotId)) {
                                int checkerMode = AppChecker.mode;
                                if (ConnectionProbe.getInstance().isForeground) {
                                    ArrayList entries = new ArrayList<>(this.session.adCache.feedLoaders.entrySet());
                                    Collections.sort(entries, new WeightComparator(0));
                                    for (Object entryItem : entries) {
                                        Map.Entry entry = (Map.Entry) entryItem;
                                        if (entry == null) {
                                            continue;
                                        }

                                        String key = (String) entry.getKey();
                                        // Only keys listed in pendingKeys are considered, when any are listed
                                        if (this.session.pendingKeys.size() > 0) {
                                            boolean pending = false;
                                            for (Object pendingItem : this.session.pendingKeys) {
                                                AdErrorState state = (AdErrorState) pendingItem;
                                                if (state != null && Objects.equals(key, state.key)) {
                                                    pending = true;
                                                    break;
                                                }
                                            }
                                            if (!pending) {
                                                continue;
                                            }
                                        }

                                        if (this.session.adCache.feedLoaders.containsKey(key)) {
                                            List ads = (List) this.session.adCache.feedLoaders.get(key);
                                            AdConfig2 config = AdConfigHolder.shared;
                                            if (config.context == null) {
                                                config.context = AdUtil.getGlobalContext();
                                            }
                                            Context globalContext = config.context;
                                            if (ads != null && ads.size() > 0) {
                                                for (MMFeedAd ad : (List<MMFeedAd>) ads) {
                                                    Object feedAdInfo = AdPlacement.getFeedAdInfo(ad);
                                                    if (feedAdInfo != null) {
                                                        String stringValue = AdPlacement.getStringValue(feedAdInfo);
                                                        String adString = AdPlacement.getAdString(feedAdInfo);
                                                        int adType = AdPlacement.getAdType(feedAdInfo);
                                                        boolean isPackageInstalled = AppChecker.isPackageInstalled(globalContext, adString);
                                                        if (!AdConfigHolder.shared.shouldSkipLoad(globalContext, this.session.slotId, key, stringValue, adString, AdUtil.parseLongSafe(ad.getWeight()), adType, isPackageInstalled)) {
                                                            str = key;
                                                            chosen = ad;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (!TextUtils.isEmpty(str)) {
                                            break;
                                        }
                                    }
                                }
                            }

                            List list = null;
                            if (TextUtils.isEmpty(str) || !this.session.adCache.feedLoaders.containsKey(str)) {
                                for (Object keyItem : this.session.pendingKeys) {
                                    AdErrorState state = (AdErrorState) keyItem;
                                    if (this.session.adCache.feedLoaders.containsKey(state.key)) {
                                        list = (List) this.session.adCache.feedLoaders.remove(state.key);
                                        if (list != null && list.size() > 0) {
                                            str = state.key;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                list = (List) this.session.adCache.feedLoaders.remove(str);
                            }
                            if (list != null && list.size() > 0) {
                                if (this.session.feedListener != null) {
                                    ArrayList<MMFeedAd> loaded = new ArrayList<>();
                                    loaded.add(chosen != null && list.remove(chosen) ? chosen : (MMFeedAd) list.remove(0));
                                    AdCallbackAdapter feedListener = this.session.feedListener;
                                    feedListener.text = str;
                                    feedListener.onFeedAdLoaded(loaded);
                                }

                                if (list.size() > 0) {
                                    this.session.adCache.feedLoaders.put(str, list);
                                }
                                return;
                            }
                        }
                        MMAdFeed.FeedAdListener listener = this.session.feedListener;
                        if (listener != null) {
                            MMAdError lastError = this.session.lastError;
                            listener.onFeedAdLoadError(lastError == null ? new MMAdError(-100) : lastError);
                        }
                    }
                }
                return;
        }
    }
}
