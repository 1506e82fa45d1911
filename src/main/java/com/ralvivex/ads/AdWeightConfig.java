/*
 * Holds weighted on/off switches parsed from one configuration string and decides per call whether
 * a feature fires. parseConfig must run first: it stores the text and refills the
 * key-to-percentage map, giving entries without a weight 100. Each isXKeyEnabled method returns
 * false for empty config or an absent key, true for weight exactly 100, and otherwise draws a
 * fresh random roll, so repeated calls can disagree.
 */
package com.ralvivex.ads;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.Map;
import java.util.Random;

public final class AdWeightConfig {
    public String configText;
    /**
     * These keys are looked up in weights by the isXKeyEnabled methods; only four of them have
     * such a method here.
     */
    public final String secondKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String firstKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String fifthKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String sixthKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String fourthKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String extraKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String thirdKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String fallbackKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    /** Key of the feed slot's weight (a hidden string). */
    public final String slotKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final String tagKey;
    /**
     * An ArrayMap of key to Integer percentage. parseConfig clears and refills it while holding
     * its lock.
     */
    public final Map weights;

    public AdWeightConfig() {
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        this.tagKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        this.weights = new ArrayMap();
    }

    // True with roughly the given percentage; never for zero or less.
    public static boolean rollPercent(int percent) {
        // nextInt(100) yields 0 to 99, so percent 30 is true for the 30 values 0 to 29. Any value
        // of 100 or more is always true, and zero or a negative value is never true.
        return percent > 0 && new Random().nextInt(100) < percent;
    }

    public final boolean isFirstKeyEnabled() {
        int intValue;
        if (TextUtils.isEmpty(this.configText)) {
            return false;
        }
        // Trace: for a weight of 100 the check returns true without rolling. For a weight of 40,
        // rollPercent decides. For a missing key, the method returns false before any Integer is
        // unboxed.
        if (!this.weights.containsKey(this.firstKey) || (intValue = ((Integer) this.weights.get(this.firstKey)).intValue()) != 100 && !rollPercent(intValue)) {
            return false;
        }
        return true;
    }

    // Entries without a weight count as fully enabled (100).
    public final void parseConfig(String config) {
        // configText is set before the lock is taken, so the isXKeyEnabled empty-text check sees
        // the new text even if parsing later fails.
        this.configText = config;
        synchronized (this.weights) {
            this.weights.clear();
            try {
                if (!TextUtils.isEmpty(this.configText)) {
                    // String.split treats the separator as a regular expression, and empty pieces
                    // between separators are skipped below.
                    String[] entries = this.configText.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    if (entries != null && entries.length > 0) {
                        for (String entry : entries) {
                            if (!TextUtils.isEmpty(entry)) {
                                if (entry.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                                    String[] pair = entry.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                                    try {
                                        // A duplicate key keeps the weight of its last entry. A
                                        // non-numeric weight throws NumberFormatException, and a
                                        // missing value throws ArrayIndexOutOfBoundsException;
                                        // both are caught so only that entry is lost.
                                        this.weights.put(pair[0], Integer.valueOf(pair[1]));
                                    } catch (RuntimeException badEntry) {
                                        // a bad weight drops only its own entry
                                    }
                                } else {
                                    this.weights.put(entry, 100);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Same decision rule as isFirstKeyEnabled, applied to secondKey.
     */
    public final boolean isSecondKeyEnabled() {
        int intValue;
        if (TextUtils.isEmpty(this.configText)) {
            return false;
        }
        if (!this.weights.containsKey(this.secondKey) || (intValue = ((Integer) this.weights.get(this.secondKey)).intValue()) != 100 && !rollPercent(intValue)) {
            return false;
        }
        return true;
    }

    /**
     * Same decision rule, applied to thirdKey.
     */
    public final boolean isThirdKeyEnabled() {
        int intValue;
        if (TextUtils.isEmpty(this.configText)) {
            return false;
        }
        if (!this.weights.containsKey(this.thirdKey) || (intValue = ((Integer) this.weights.get(this.thirdKey)).intValue()) != 100 && !rollPercent(intValue)) {
            return false;
        }
        return true;
    }

    /**
     * Same decision rule, applied to fourthKey.
     */
    public final boolean isFourthKeyEnabled() {
        int intValue;
        if (TextUtils.isEmpty(this.configText)) {
            return false;
        }
        if (!this.weights.containsKey(this.fourthKey) || (intValue = ((Integer) this.weights.get(this.fourthKey)).intValue()) != 100 && !rollPercent(intValue)) {
            return false;
        }
        return true;
    }
}
