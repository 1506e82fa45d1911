package com.ralvivex.ads;

import android.os.Handler;
import android.view.View;

import com.android.gs.mi.AdCallback;
import com.ad.banner.NativeAdBanner;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final NativeAdBanner host;

    public ButtonClickListener(NativeAdBanner host, int action) {
        this.action = action;
        if (action != 1) {
            this.host = host;
            return;
        }
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdInteractionListener item = this.host.adItem;
                if (item != null) {
                    item.adManager.removePendingView();
                    NativeAdManager manager = item.adManager;
                    AdCallback adCallback = item.callback;
                    Handler handler = (Handler) manager.mainHandler;
                    handler.post(new CallbackTask(adCallback, 2, 1));
                }
                return;
            default:
                NativeAdBanner banner = this.host;
                banner.mainHandler.post(new TaskRunnable(banner));
                return;
        }
    }
}
