package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

public final class ResultForwardCallback extends AdCallback {
  public final int mode;
  public final AdEventListener wrapped;

  public ResultForwardCallback(AdEventListener adEventListener, int m) {
    mode = m;
    wrapped = adEventListener;
  }

  @Override
  public final void result(int res) {
    switch (mode) {
      default:
        AdCallback callback = (AdCallback) wrapped.callback;
        if (callback != null) {
          callback.result(res);
          if (4 == res || 5 == res) {
            ((AdCallback) wrapped.callback).result(6);
          }
        }
        return;
      case 0:
        AdCallback adCallback = (AdCallback) wrapped.callback;
        if (adCallback != null) {
          adCallback.result(res);
          if (1 == res) {
            ((AdCallback) wrapped.callback).result(6);
          }
        }
        return;
    }
  }
}
