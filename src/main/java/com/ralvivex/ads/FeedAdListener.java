/*
 * Forwards a feed ad's interaction events to the host that built the listener, either a
 * FeedAdCallback or a FeedAdRequest. Each event first sets the host's state flag. report then
 * sends the result code to the host's ad manager callback and writes it to the event log with the
 * host's ids. The host is held as Object and is told apart by instanceof in each method.
 */
package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Interaction listener of a feed ad shown by FeedAdCallback (drag icon) or FeedAdRequest (overlay):
 * reports shown (1), clicked (4), closed (2) and failed (3) to the ad callback and the event log.
 */
public final class FeedAdListener implements MMFeedAd.FeedAdInteractionListener {
    public final Object host;
    public final String dspLabel;
    public final int interactionType;

    public FeedAdListener(FeedAdCallback host, String dspLabel, int interactionType) {
        this.host = host;
        this.dspLabel = dspLabel;
        this.interactionType = interactionType;
    }

    public FeedAdListener(FeedAdRequest host, String dspLabel, int interactionType) {
        this.host = host;
        this.dspLabel = dspLabel;
        this.interactionType = interactionType;
    }

    private void report(int code, String detail) {
        // Any host that is not a FeedAdCallback is cast to FeedAdRequest; the two constructors are
        // the only places host is set.
        if (host instanceof FeedAdCallback) {
            FeedAdCallback feedCallback = (FeedAdCallback) host;
            feedCallback.adManager.notifyCallbackCode(feedCallback.adSlotConfig, code);
            feedCallback.adManager.logEvent(feedCallback.hostActivity, feedCallback.positionId, feedCallback.adTitle, feedCallback.adSourceId, feedCallback.slotId, feedCallback.placementId, code, detail);
        } else {
            FeedAdRequest request = (FeedAdRequest) host;
            request.adController.notifyCallbackCode(request.callback, code);
            request.adController.logEvent(request.activity, request.adPositionId, request.adTitle, request.adId,
                    AdUtil.xorDecode(new byte[]{}, new byte[]{}), request.placementId, code, detail);
        }
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        // The shown flag is set before reporting, so anything that reads the host during the
        // callback already sees it as shown.
        if (host instanceof FeedAdCallback) {
            ((FeedAdCallback) host).shown = true;
        } else {
            ((FeedAdRequest) host).isDisplaying = true;
        }
        report(1, dspLabel);
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        // Only FeedAdCallback tracks clicked and closed; a FeedAdRequest host just receives the
        // report.
        if (host instanceof FeedAdCallback) {
            ((FeedAdCallback) host).clicked = true;
        }
        report(4, dspLabel);
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        if (host instanceof FeedAdCallback) {
            ((FeedAdCallback) host).closed = true;
        }
        // A close reports an empty detail, while shown and clicked carry the dspLabel.
        report(2, "");
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        // The error detail is built from the SDK error by AdUtil.concatError.
        report(3, AdUtil.concatError(error, ""));
    }
}
