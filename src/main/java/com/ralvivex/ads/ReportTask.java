package com.ralvivex.ads;

import com.xiaomi.ad.mediation.AdReporter;
import com.xiaomi.gamecenter.sdk.MiOauthProvider$2;

public final class ReportTask implements Runnable {
    public final Object first, second, third, fourth;
    public final int kind;

    public ReportTask(String eventId, String errData, String logType, StackTraceElement[] stackTraceElements) {
        kind = 0;
        this.first = eventId;
        this.second = errData;
        this.third = logType;
        this.fourth = stackTraceElements;
    }
    public ReportTask(MiOauthProvider$2 provider, Throwable throwable, Thread thread, Thread.UncaughtExceptionHandler handler) {
        kind = 1;
        this.first = provider;
        this.second = throwable;
        this.third = thread;
        this.fourth = handler;
    }

    public final void run() {
        switch (kind) {
            case 0 -> AdReporter.ooO0OO0((String)first, (String)second, (String)third, (StackTraceElement[])fourth);
            default -> MiOauthProvider$2.ӏ((MiOauthProvider$2)first, (Throwable)second, (Thread)third, (Thread.UncaughtExceptionHandler)fourth);
        }
    }
}
