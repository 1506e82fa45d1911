/*
 * Closes the shown interstitial on a click and reports close (code 2) to the callback through the
 * manager's main handler.
 */
package com.ralvivex.ads;

import android.os.Handler;
import android.view.View;

import com.ad.banner.InterstitialView;
import com.android.gs.mi.AdCallback;

/** Exit button of the interstitial view: closes the popup, removes the view, reports close (2). */
public final class ClickCallbackListener implements View.OnClickListener {
    public final NativeAdManager manager;
    public final AdCallback callback;

    public ClickCallbackListener(NativeAdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // A failure while dismissing or removing is swallowed, so the close code is still
        // reported.
        try {
            AdPopupWindow.dismissActive();
            // The manager's callback field holds the interstitial view; when it is null there is
            // nothing to remove.
            InterstitialView placementView = (InterstitialView) manager.callback;
            if (placementView != null) {
                NativeAdManager.removeFromParent(placementView);
            }
        } catch (Throwable t) {
        }
        ((Handler) manager.mainHandler).post(new CallbackTask(callback, 2, 1));
    }
}
