package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

public final class CallbackTask implements Runnable {

   public final int kind;
   public final AdCallback callback;
   public final int resultCode;

   public CallbackTask(AdCallback r, int code, int kind) {
      this.kind = kind;
      switch (kind) {
         default:
            this.callback = r;
            this.resultCode = code;
            break;
         case 1:
            this.callback = r;
            this.resultCode = code;
            break;
         case 2:
            this.callback = r;
            this.resultCode = code;
            break;
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         default:
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
               adCallback.result(this.resultCode);
            }
            break;
         case 0:
            try {
               AdCallback callback = this.callback;
               if (callback != null) {
                  callback.result(this.resultCode);
               }
            } catch (Throwable e) {
            }
            break;
         case 1:
            try {
               AdCallback callback = this.callback;
               if (callback != null) {
                  callback.result(this.resultCode);
               }
            } catch (Throwable e) {
            }
            break;
      }
   }
}
