package com.ralvivex.ads;

import android.content.Context;

import com.xiaomi.ad.mediation.AdReporter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public final class ActionTask implements Runnable {

    // kind 0: three Strings for the reporter; kind 1: MiCommplatform, MiAppInfo, Context
    public final int kind;
    public final Object field0;
    public final Object field1;
    public final Object field2;

    @Override
    public void run() {
        if (kind == 0) {
            AdReporter.ӏ(
                    (String) field0,
                    (String) field1,
                    (String) field2);
        } else {
            MiCommplatform.ݥ(
                    (MiCommplatform) field0,
                    (MiAppInfo) field1,
                    (Context) field2);
        }
    }

    public ActionTask(String param1, String param2, String param3) {
        this.kind = 0;
        this.field0 = param1;
        this.field1 = param2;
        this.field2 = param3;
    }

    public ActionTask(MiCommplatform param1, MiAppInfo param2, Context param3) {
        this.kind = 1;
        this.field0 = param1;
        this.field1 = param2;
        this.field2 = param3;
    }
}
