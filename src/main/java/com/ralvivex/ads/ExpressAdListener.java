/*
 * Receives ad events for two kinds of owner. When built from the ad manager, it takes loaded
 * native express ads, adds each non-null one to the manager's nativeAdList and renders it, and
 * reports load errors to the manager's event log and the callback. When built from a
 * MiFeedAdListener or FeedAdLoader, it turns a feed ad's shown, clicked, closed and error events
 * into callback codes 1, 4, 2 and 3. The variant field records which constructor built it: 0 for
 * the manager and 1 to 4 for the feed owners.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

/**
 * Native express ads of the ad manager: takes the loaded ads, keeps and renders them.
 * Built with a feed owner instead, it passes a feed ad's shown / clicked / closed / error steps on to the owner's callback.
 */
public final class ExpressAdListener extends AdCallbackAdapter implements MMFeedAd.FeedAdInteractionListener {
    public final AdManager manager;
    public final Activity activity;
    public final AdCallback callback;
    public final int requestType;
    public final Object owner;
    public final String reqId;
    public final int interactionType;
    public final int variant;
    public String codeId;

    public ExpressAdListener(AdManager manager, Activity activity, String codeId, AdCallback callback, int requestType) {
        super(3);
        this.manager = manager;
        this.activity = activity;
        this.codeId = codeId;
        this.callback = callback;
        this.requestType = requestType;
        // With this constructor, owner is the manager itself.
        this.owner = manager;
        this.reqId = "";
        this.interactionType = 0;
        this.variant = 0;
    }

    public ExpressAdListener(MiFeedAdListener owner, String reqId, int interactionType) {
        this(owner, owner.activity, owner.callback, reqId, interactionType, 1);
    }

    /**
     * The marker arguments only pick an overload; the feed constructors differ only in the variant
     * number they store.
     */
    public ExpressAdListener(MiFeedAdListener owner, String reqId, int interactionType, EmptyMarker2 marker) {
        this(owner, owner.activity, owner.callback, reqId, interactionType, 2);
    }

    public ExpressAdListener(MiFeedAdListener owner, String reqId, int interactionType, FeedMarker marker) {
        this(owner, owner.activity, owner.callback, reqId, interactionType, 3);
    }

    public ExpressAdListener(FeedAdLoader owner, String reqId, int interactionType) {
        // FeedAdLoader supplies no activity, so activity stays null for variant 4.
        this(owner, null, owner.callback, reqId, interactionType, 4);
    }

    private ExpressAdListener(Object owner, Activity activity, AdCallback callback, String reqId, int interactionType, int variant) {
        super(3);
        // For feed owners the manager stays null, so onError skips the event log and only notifies
        // the callback.
        this.manager = null;
        this.activity = activity;
        this.callback = callback;
        this.requestType = 0;
        this.owner = owner;
        this.reqId = reqId;
        this.interactionType = interactionType;
        this.variant = variant;
    }

    @Override
    public final void onError(int code, String message) {
        if (manager != null) {
            // A nonzero code is reported through KeyJoiner.join; with code 0 the message text is
            // reported instead, as happens for an empty load.
            manager.reportEvent(activity, codeId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, code != 0 ? KeyJoiner.join(code, "") : message);
        }
        if (callback != null) {
            callback.result(3);
        }
    }

    @Override
    public final void onNativeExpressAdLoad(List ads) {
        // A null or empty list is treated as an error with code 0, so the callback still receives
        // result 3.
        if (ads == null || ads.size() == 0) {
            onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        for (Object item : ads) {
            TTNativeExpressAd ad = (TTNativeExpressAd) item;
            // Null entries are skipped, and each kept ad is added to the manager's list before
            // render() is called.
            if (ad != null) {
                manager.nativeAdList.add(ad);
                ad.render();
            }
        }
    }

    /**
     * Left empty, so ad results delivered here are ignored.
     */
    public void onAdResult(AdResult ad) {
    }

    @Override
    public final void onAdShown(MMFeedAd ad) {
        // Each feed event forwards only a result code, and a null callback drops the event.
        if (callback != null) {
            callback.result(1);
        }
    }

    @Override
    public final void onAdClicked(MMFeedAd ad) {
        if (callback != null) {
            callback.result(4);
        }
    }

    @Override
    public final void onAdClosed(MMFeedAd ad) {
        if (callback != null) {
            callback.result(2);
        }
    }

    @Override
    public final void onAdError(MMFeedAd ad, MMAdError error) {
        if (callback != null) {
            callback.result(3);
        }
    }
}
