/*
 * Despite its name this is a thread pool: core and maximum threads are equal and the queue is
 * unbounded, so extra tasks wait rather than being rejected.
 */
package com.ralvivex.ads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Fixed-size pool for the network helper's requests. */
public class AcceptAllHostnameVerifier extends ThreadPoolExecutor {
    public AcceptAllHostnameVerifier(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
