/*
 * Shows the first ad of a GDT native load over the whole activity. onLoaded handles express views:
 * it closes and destroys the holder's earlier ads, places the view in a new match-parent
 * FrameLayout with a close button, renders it and reports it shown. onSuccess does the same for
 * self-rendered data, binding it into a NativeAdItemView that starts its video. An empty load and
 * any thrown error both go to onError, which logs event 3 and posts result 3 through the holder's
 * handler.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ad.banner.NativeAdItemView;
import com.android.gs.mi.AdCallback;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * Shows the first GDT native ad that {@link AdLoader} hands back, over the activity.
 * mode 0: native express (loadNativeExpress); mode 1: self-rendered native (loadNativeUnified).
 * Its close button ({@link ClickListener} type 3) closes it and reports code 2.
 */
public final class NativeAdListener implements AdLoadCallback.Listener, AdLoadListener2 {
    public final AdHolder holder;
    public final Activity activity;
    public final String placement;
    public final AdCallback callback;
    public final int frequency;
    public final int mode;

    public NativeAdListener(AdHolder holder, Activity activity, String placement, AdCallback callback, int frequency, int mode) {
        this.holder = holder;
        this.activity = activity;
        this.placement = placement;
        this.callback = callback;
        this.frequency = frequency;
        this.mode = mode;
    }

    @Override
    public void onError(int code, String message) {
        // The code and message are joined by a space for the event log; for example, code 0 with
        // message "timeout" gives "0 timeout".
        this.holder.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[0], new byte[0]), 3, code + " " + message);
        AdUtil.postResult(this.callback, 3, this.holder.handler);
    }

    @Override
    public void onLoaded(String adId, ExpressAdResult result) {
        try {
            // Only a NativeExpressAdListener2 result carries views; any other ExpressAdResult is
            // handled as an empty load.
            List<NativeExpressADView> views = result instanceof NativeExpressAdListener2 ? ((NativeExpressAdListener2) result).views : null;
            if (views == null || views.size() <= 0) {
                onError(0, "");
                return;
            }
            // Earlier ads are closed and destroyed before the new view is stored, so the holder
            // keeps one express ad at a time.
            this.holder.closeInterstitial();
            this.holder.destroyAds();
            NativeExpressADView view = views.get(0);
            this.holder.expressAdView = view;
            FrameLayout layout = showLayout();
            // The view is added before the close button, so the button is drawn above the ad.
            layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addCloseButton(layout);
            view.render();
            this.holder.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[0], new byte[0]), 1, "");
            AdUtil.postResult(this.callback, 1, this.holder.handler);
        } catch (Throwable th) {
            // Any failure while showing, such as a bad cast or a view error, becomes a code 0
            // error.
            onError(0, th.getMessage());
        }
    }

    @Override
    public void onSuccess(String posId, NativeAdListener2 result) {
        try {
            List list = result != null ? result.ads : null;
            if (list == null || list.size() <= 0) {
                onError(0, "");
                return;
            }
            // The self-rendered path clears earlier ads through releaseAds rather than
            // closeInterstitial and destroyAds.
            this.holder.releaseAds();
            // If the list holds another type, this cast fails and the catch reports the error.
            NativeUnifiedADData data = (NativeUnifiedADData) list.get(0);
            this.holder.alist = data;
            NativeAdItemView itemView = new NativeAdItemView(this.activity);
            // bind receives a ClickListener tied to this listener, so its controls report to the
            // same holder and callback.
            itemView.bind(data, new ClickListener(this));
            FrameLayout layout = showLayout();
            layout.addView(itemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            this.holder.adItemView = itemView;
            // bindAdToView registers the item view's clickable views with the SDK once the view is
            // on screen.
            data.bindAdToView(this.activity, itemView, null, itemView.getClickableViews());
            itemView.playVideo();
            this.holder.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[0], new byte[0]), 1, "");
            AdUtil.postResult(this.callback, 1, this.holder.handler);
        } catch (Throwable th) {
            onError(0, th.getMessage());
        }
    }

    private FrameLayout showLayout() {
        FrameLayout layout = new FrameLayout(this.activity);
        // The overlay is stored in the holder as interstitialLayout, so code that has the AdHolder
        // can reach the whole overlay.
        this.holder.interstitialLayout = layout;
        this.activity.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void addCloseButton(FrameLayout layout) {
        ImageView close = new ImageView(this.activity);
        // Uses the platform's stock close icon, pinned to the top end corner of the overlay.
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ClickListener(this));
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
