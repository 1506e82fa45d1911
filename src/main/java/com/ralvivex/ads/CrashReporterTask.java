package com.ralvivex.ads;

/**
 * Posted to the main thread when the crash reporter is installed; it only confirms the install there.
 */
public final class CrashReporterTask implements Runnable {
    public final CrashReporter reporter;

    public CrashReporterTask(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        synchronized (this.reporter) {
            this.reporter.installed = true;
        }
    }
}
