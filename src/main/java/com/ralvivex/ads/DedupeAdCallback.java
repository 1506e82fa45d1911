/*
 * Passes result codes on to a delegate and keeps the codes already sent in a set.
 */
package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

import java.util.HashSet;

/**
 * Hands each result code on to the wrapped callback only once.
 */
public final class DedupeAdCallback extends AdCallback {
    public final AdCallback delegate;
    public final int mode;
    public final HashSet<Integer> delivered = new HashSet<>();

    public DedupeAdCallback(AdCallback delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public final synchronized void result(int code) {
        // HashSet.add returns false for a code sent before, so a repeat is dropped; with a null
        // delegate every code is dropped. The method is synchronized, so two threads cannot both
        // send the same code.
        if (this.delegate == null || !this.delivered.add(code)) {
            return;
        }
        this.delegate.result(code);
    }
}
