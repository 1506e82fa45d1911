package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import android.text.TextUtils;

import com.android.gs.mi.AdCallback;

public final class CallbackTask3 implements Runnable {

    public final int kind;
    public final Object field0;
    public final String field1;
    public final int field2;

    @Override
    public void run() {
        if (kind == 0) {
            try {
                AdCallback cb = (AdCallback) field0;
                if (cb != null) {
                    if (!TextUtils.isEmpty(field1)) {
                        cb.mExternalErrorCode = field1;
                    }
                    cb.result(field2);
                }
            } catch (Throwable ignored) {
            }
        } else {
            HandlerHolder holder = (HandlerHolder) field0;
            TemplateAdProxy bridge = (TemplateAdProxy) holder.target;
            bridge.onAdRenderFail(field2, field1);
        }
    }

    // kind = 0: field0 = AdCallback, field1 = String extraData, field2 = int code
    public CallbackTask3(AdCallback callback, String extraData, int code) {
        this.kind = 0;
        this.field0 = callback;
        this.field1 = extraData;
        this.field2 = code;
    }

    // kind = 1: field0 = HandlerHolder, field1 = String reason, field2 = int code
    public CallbackTask3(HandlerHolder holder, int code, String reason) {
        this.kind = 1;
        this.field0 = holder;
        this.field2 = code;
        this.field1 = reason;
    }
}
