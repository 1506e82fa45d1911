package com.ralvivex.ads;

public final class RetryCounters {
    public int count;
    public int retries;
    public int failures;

    public RetryCounters() {
        retries = 0;
        failures = 0;
    }
}
