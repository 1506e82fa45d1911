package com.ralvivex.ads;

/** Posted or delayed task; kind says which owner it acts for. */
public class TaskRunnable implements Runnable {
    public int kind;
    public Object owner;

    /** Kind 400: the plain config fetch of an ImageLoadRunnable failed; its ContentCallback gets "". */
    public TaskRunnable(ImageLoadRunnable request) {
        this.kind = 400;
        this.owner = request;
    }

    /** Kind 101: a FeedAdView3 closes itself 5 s after it is built, as its close button would. */
    public TaskRunnable(com.ad.banner.FeedAdView3 view) {
        this.kind = 101;
        this.owner = view;
    }

    /** Kind 102: the skip button of a SkipButtonView appears after its wait. */
    public TaskRunnable(com.ad.banner.SkipButtonView view) {
        this.kind = 102;
        this.owner = view;
    }

    /** Kind 103: a click on a NativeAdBanner's content opens its landing page. */
    public TaskRunnable(com.ad.banner.NativeAdBanner banner) {
        this.kind = 103;
        this.owner = banner;
    }

    /** Kind 104: a click on a BannerAdView opens its landing page. */
    public TaskRunnable(com.ad.banner.BannerAdView banner) {
        this.kind = 104;
        this.owner = banner;
    }

    /** Kind 750: load timeout of a ResponseDispatcher (one constructor per ad type): ends the wait with what has come in. */
    public TaskRunnable(ResponseDispatcher dispatcher) {
        this.kind = 750;
        this.owner = dispatcher;
    }

    public TaskRunnable(ResponseDispatcher dispatcher, ConstantsHolder tag) {
        this.kind = 750;
        this.owner = dispatcher;
    }

    public TaskRunnable(ResponseDispatcher dispatcher, StubHolder tag) {
        this.kind = 750;
        this.owner = dispatcher;
    }

    public TaskRunnable(ResponseDispatcher dispatcher, Marker tag) {
        this.kind = 750;
        this.owner = dispatcher;
    }

    @Override
    public void run() {
        switch (kind) {
            case 101: {
                com.ad.banner.FeedAdView3 view = (com.ad.banner.FeedAdView3) owner;
                new ClickListener(view).onClick(view);
                break;
            }
            case 102:
                ((com.ad.banner.SkipButtonView) owner).skipContainer.setVisibility(android.view.View.VISIBLE);
                break;
            case 103:
                ((com.ad.banner.NativeAdBanner) owner).openLanding();
                break;
            case 104:
                ((com.ad.banner.BannerAdView) owner).openLanding();
                break;
            case 400:
                ((ContentCallback) ((ImageLoadRunnable) owner).target).onResult("");
                break;
            case 750: {
                ResponseDispatcher dispatcher = (ResponseDispatcher) owner;
                dispatcher.cancelled = true;
                dispatcher.dispatch();
                break;
            }
            default:
                break;
        }
    }
}
