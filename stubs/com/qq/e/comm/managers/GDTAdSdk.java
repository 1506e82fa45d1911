/** Stand-in for the GDT (Tencent) ad SDK: only the start listener that the code implements. */
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
