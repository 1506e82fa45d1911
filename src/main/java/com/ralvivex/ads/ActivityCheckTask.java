package com.ralvivex.ads;

/** Posted or delayed task; kind says which owner it acts for. */
public class ActivityCheckTask implements Runnable {
    public final int kind;
    public final Object owner;

    /** Popup window kept on screen by its own timeout: closes it. */
    public ActivityCheckTask(AdPopupWindow popup, EmptyMarker2 marker) {
        this.kind = 1;
        this.owner = popup;
    }

    public ActivityCheckTask(AdPopupWindow popup) {
        this.kind = 2;
        this.owner = popup;
    }

    /** Overlay window on the decor view: removes it after its time. */
    public ActivityCheckTask(DecorViewWrapper wrapper) {
        this.kind = 3;
        this.owner = wrapper;
    }

    /** Loads the day's counters in the background. */
    public ActivityCheckTask(DailyCounterStore store) {
        this.kind = 4;
        this.owner = store;
    }

    /** Loads the timestamp cache in the background. */
    public ActivityCheckTask(DiskCache cache) {
        this.kind = 5;
        this.owner = cache;
    }

    /** Writes the timestamp cache back to its file. */
    public ActivityCheckTask(TimestampCache timestamps) {
        this.kind = 6;
        this.owner = timestamps;
    }

    /** Load timeout of an AdLoadDispatcher (one per ad type): ends the wait with what has come in. */
    public ActivityCheckTask(AdLoadDispatcher dispatcher, RewardTaskTag tag) {
        this.kind = 400;
        this.owner = dispatcher;
    }

    public ActivityCheckTask(AdLoadDispatcher dispatcher) {
        this.kind = 401;
        this.owner = dispatcher;
    }

    public ActivityCheckTask(AdLoadDispatcher dispatcher, SplashTaskTag tag) {
        this.kind = 402;
        this.owner = dispatcher;
    }

    public ActivityCheckTask(AdLoadDispatcher dispatcher, Object tag, Object tag2) {
        this.kind = 403;
        this.owner = dispatcher;
    }

    public ActivityCheckTask(AdLoadDispatcher dispatcher, VideoTaskTag tag) {
        this.kind = 404;
        this.owner = dispatcher;
    }

    /** Kind 100: an AppInstallReceiver stops listening when no install came within its time. */
    public ActivityCheckTask(com.ad.banner.AppInstallReceiver receiver) {
        this.kind = 100;
        this.owner = receiver;
    }

    /** Kind 101: a NativeAdBanner set to open at once goes straight to its landing page. */
    public ActivityCheckTask(com.ad.banner.NativeAdBanner banner) {
        this.kind = 101;
        this.owner = banner;
    }

    /** Kind 102: a BannerAdView set to open at once goes straight to its landing page. */
    public ActivityCheckTask(com.ad.banner.BannerAdView banner) {
        this.kind = 102;
        this.owner = banner;
    }

    /** Kind 700: after a clicked interstitial's delay, hands the ordinary interstitial to the SDK. */
    public ActivityCheckTask(InterstitialAdCallback callback, Marker marker) {
        this.kind = 700;
        this.owner = callback;
    }

    /** Kind 701: after a clicked interstitial's delay, hands the first interstitial to the SDK. */
    public ActivityCheckTask(InterstitialAdCallback callback) {
        this.kind = 701;
        this.owner = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 700:
                AdPlacement.notifyInterstitialShown(((FullScreenAdLoader) ((InterstitialAdCallback) owner).owner).adManager.interstitialAd);
                break;
            case 701:
                AdPlacement.notifyInterstitialShown(((FullScreenAdLoader) ((InterstitialAdCallback) owner).owner).adManager.firstInterstitial);
                break;
            case 100: {
                com.ad.banner.AppInstallReceiver receiver = (com.ad.banner.AppInstallReceiver) owner;
                try {
                    receiver.appContext.unregisterReceiver(receiver);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 101:
                ((com.ad.banner.NativeAdBanner) owner).openLanding();
                break;
            case 102:
                ((com.ad.banner.BannerAdView) owner).openLanding();
                break;
            case 1:
            case 2:
                ((AdPopupWindow) owner).dismissInternal();
                break;
            case 3:
                ((DecorViewWrapper) owner).dismiss();
                break;
            case 4:
                DailyCounterStore store = (DailyCounterStore) owner;
                store.loadFromFile(store.dayOfYear);
                break;
            case 5:
                DiskCache cache = (DiskCache) owner;
                cache.load(cache.version);
                break;
            case 6:
                DiskCache disk = ((TimestampCache) owner).cache;
                CommitTask.write(disk.context, disk.fileName(disk.version), disk.lock, disk.data);
                break;
            case 400:
            case 401:
            case 402:
            case 403:
            case 404: {
                AdLoadDispatcher dispatcher = (AdLoadDispatcher) owner;
                dispatcher.retryOnError = true;
                dispatcher.onLoadError(-200, AdUtil.xorDecode(new byte[]{}, new byte[]{}) + dispatcher.expectedCount + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + dispatcher.receivedCount);
                break;
            }
            default:
                break;
        }
    }
}
