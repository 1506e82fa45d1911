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
            AdCallback c0 = this.callback;
            if (c0 != null) {
               c0.result(this.resultCode);
            }
            break;
         case 0:
            try {
               AdCallback c2 = this.callback;
               if (c2 != null) {
                  c2.result(this.resultCode);
               }
            } catch (Throwable e) {
            }
            break;
         case 1:
            try {
               AdCallback c1 = this.callback;
               if (c1 != null) {
                  c1.result(this.resultCode);
               }
            } catch (Throwable e) {
            }
            break;
      }
   }
}
