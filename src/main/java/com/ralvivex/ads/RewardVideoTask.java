package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RewardVideoTask implements Runnable {

	public final BannerLoadTask owner;
	public final int mode;

	public RewardVideoTask(BannerLoadTask bannerLoadTask, int mode) {
		this.mode = mode;
		if (mode != 1) {
			this.owner = bannerLoadTask;
		} else {
			this.owner = bannerLoadTask;
		}
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				BannerLoadTask bannerLoadTask = owner;
				synchronized (BannerLoadTask.class) {
					if (!bannerLoadTask.cancelled) {
						bannerLoadTask.cancelled = true;
						bannerLoadTask.handler.mainHandler.removeCallbacks(bannerLoadTask.loadTask);
						if (bannerLoadTask.request != null) {
							if (bannerLoadTask.handler.adMap.size() > 0) {
								List entries = new ArrayList(bannerLoadTask.handler.adMap.entrySet());
								Collections.sort(entries, new WeightComparator(2));
								Iterator iterator = entries.iterator();
								while (iterator.hasNext()) {
									Map.Entry entry = (Map.Entry) iterator.next();
									if (entry != null) {
										String key = (String) entry.getKey();
										// With pending ads present, a key is only used when a matching pending ad exists
										boolean skipped = false;
										if (bannerLoadTask.pendingAds.size() > 0) {
											skipped = true;
											Iterator pendingIterator = bannerLoadTask.pendingAds.iterator();
											while (true) {
												if (pendingIterator.hasNext()) {
													AdErrorState pending = (AdErrorState) pendingIterator.next();
													if (pending != null && Objects.equals(key, pending.key) && (bannerLoadTask.paused ? !(pending.code != 4) : !(pending.code != 6))) {
														skipped = false;
														break;
													}
												} else {
													break;
												}
											}
										}
										if (!skipped && bannerLoadTask.handler.adMap.containsKey(key)) {
											List list = (List) bannerLoadTask.handler.adMap.get(key);
											if (list != null && list.size() > 0) {
												if (bannerLoadTask.request != null) {
													AdCallbackAdapter listener = bannerLoadTask.request;
													listener.text = key;
													listener.onRewardVideoAdLoaded((MMRewardVideoAd) list.remove(0));
												}
												if (list.size() <= 0) {
													bannerLoadTask.handler.adMap.remove(key);
												}
												return;
											} else {
												bannerLoadTask.handler.adMap.remove(key);
											}
										}
									}
								}
							}
							MMAdRewardVideo.RewardVideoAdListener listener = bannerLoadTask.request;
							if (listener != null) {
								MMAdError error = bannerLoadTask.error;
								if (error == null) {
									error = new MMAdError(-100);
								}
								listener.onRewardVideoAdLoadError(error);
								return;
							}
							return;
						}
						return;
					}
				}
				return;
			default:
				BannerLoadTask task = owner;
				task.loading = true;
				MMAdError error = new MMAdError(-200);
				error.errorMessage = AdUtil.xorDecode(new byte[]{}, new byte[]{});
				error.errorMessage += this.owner.retryCount + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + this.owner.attempts;
				task.error = error;
				task.attempts = task.attempts + 1;
				if (task.attempts == task.retryCount || task.retryCount == 0 || task.loading) {
					task.scheduleLoad();
				}
		}
	}
}
