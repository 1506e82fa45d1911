/*
 * Wraps another AdCallback. For each result it receives, it forwards the result and then adjusts
 * one static long counter on AdManager2, chosen by the mode fixed at construction. Because the
 * counters are static, every wrapper with the same mode reads and writes one shared value. Some
 * modes share a counter: modes 1 and 5 both drive floatSeed, modes 3 and 4 both drive nativeSeed,
 * and modes without their own branch drive rewardSeed. Mode 9 touches no counter and instead adds
 * an extra result after a result of 1.
 */
package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

public final class RetryingAdCallback extends AdCallback {
    /**
     * Receives every forwarded result. Only modes 1 and 9 check it for null, so every other mode
     * needs it to be non-null.
     */
    public final AdCallback delegate;
    /**
     * Any int is accepted. Values 0 through 9 have their own branch in result, and every other
     * value takes the default branch.
     */
    public final int mode;

    public RetryingAdCallback(AdCallback delegate, int mode) {
        this.mode = mode;
        // Every branch, including default, stores the same delegate, so the mode changes nothing
        // here and matters only later in result.
        switch (mode) {
            case 1:
                this.delegate = delegate;
                return;
            case 2:
                this.delegate = delegate;
                return;
            case 3:
                this.delegate = delegate;
                return;
            case 4:
                this.delegate = delegate;
                return;
            case 5:
                this.delegate = delegate;
                return;
            case 6:
                this.delegate = delegate;
                return;
            case 7:
                this.delegate = delegate;
                return;
            case 8:
                this.delegate = delegate;
                return;
            case 9:
                this.delegate = delegate;
                return;
            case 10:
                this.delegate = delegate;
                return;
            default:
                this.delegate = delegate;
        }
    }

    // Forwards the result; on code 3 with the matching external error code the delay for this mode
    // starts at 30000 and grows by 5000 per repeat, any other result resets it to 0.
    @Override
    public void result(int code) {
        // Each branch forwards first and updates its counter second, so code that reads the
        // counter inside the delegate's result still sees the previous value.
        switch (this.mode) {
            case 0:
                // Copying this wrapper's external error code onto the delegate before forwarding
                // lets the delegate read the code that came with this result.
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                // The counter grows only when both tests pass. A code of 3 with a non-matching
                // error code, or a matching error code with any other result code, resets it to 0.
                // A counter that is zero or negative, for example -1, restarts at 30000 rather
                // than adding 5000.
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.insertSeed = AdManager2.insertSeed > 0 ? AdManager2.insertSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.insertSeed = 0L;
                    return;
                }
            case 1:
                // Besides mode 9, this is the only branch that checks the delegate for null. When
                // the delegate is null, the floatSeed update below still runs.
                AdCallback adCallback = this.delegate;
                if (adCallback != null) {
                    adCallback.mExternalErrorCode = this.mExternalErrorCode;
                    this.delegate.result(code);
                }
                // Mode 5 writes floatSeed too, so matching failures alternating between modes 1
                // and 5 add up in one value: 30000 after the first, 35000 after the second.
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.floatSeed = AdManager2.floatSeed > 0 ? AdManager2.floatSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.floatSeed = 0L;
                    return;
                }
            case 2:
                // Modes 0, 2, 6, 7 and 8 each own a counter that no other mode writes: insertSeed,
                // hashSeedA, interstitialSeed, videoSeed and notifySeed.
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.hashSeedA = AdManager2.hashSeedA > 0 ? AdManager2.hashSeedA + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.hashSeedA = 0L;
                    return;
                }
            case 3:
                // Modes 3 and 4 share nativeSeed, so a non-matching result in either resets the
                // growth built up by the other.
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.nativeSeed = AdManager2.nativeSeed > 0 ? AdManager2.nativeSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.nativeSeed = 0L;
                    return;
                }
            case 4:
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.nativeSeed = AdManager2.nativeSeed > 0 ? AdManager2.nativeSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.nativeSeed = 0L;
                    return;
                }
            case 5:
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.floatSeed = AdManager2.floatSeed > 0 ? AdManager2.floatSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.floatSeed = 0L;
                    return;
                }
            case 6:
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.interstitialSeed = AdManager2.interstitialSeed > 0 ? AdManager2.interstitialSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.interstitialSeed = 0L;
                    return;
                }
            case 7:
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.videoSeed = AdManager2.videoSeed > 0 ? AdManager2.videoSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.videoSeed = 0L;
                    return;
                }
            case 8:
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.notifySeed = AdManager2.notifySeed > 0 ? AdManager2.notifySeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.notifySeed = 0L;
                    return;
                }
            case 9:
                // Mode 9 neither copies the external error code nor updates a counter. A result of
                // 1 is followed by a second call with 6, so the delegate sees 1 then 6, while
                // other codes pass through once. A null delegate makes the whole call do nothing.
                AdCallback adCallback2 = this.delegate;
                if (adCallback2 != null) {
                    adCallback2.result(code);
                    if (1 == code) {
                        this.delegate.result(6);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Mode 10 and every mode without its own case, including negative values, land
                // here and drive rewardSeed.
                this.delegate.mExternalErrorCode = this.mExternalErrorCode;
                this.delegate.result(code);
                if (3 == code && AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.mExternalErrorCode)) {
                    AdManager2.rewardSeed = AdManager2.rewardSeed > 0 ? AdManager2.rewardSeed + 5000L : 30000L;
                    return;
                } else {
                    AdManager2.rewardSeed = 0L;
                    return;
                }
        }
    }
}
