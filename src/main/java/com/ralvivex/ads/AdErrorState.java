/*
 * Value object pairing an ad type key and an error code with mutable level, delay and count
 * settings, which start at 1, 0 and 0.
 */
package com.ralvivex.ads;

import java.util.Objects;

public final class AdErrorState {
    public int level = 1;
    public int delay = 0;
    public int count = 0;
    /** Bottom margin step (dp) between stacked template ads; the config string does not set it. */
    public int marginUnit = 0;
    public final String key;
    public final int code;

    public AdErrorState(int error, String adType) {
        this.key = adType;
        this.code = error;
    }

    /**
     * marginUnit is not part of equality or hashing, so two states that differ only in it are
     * equal. Level, delay and count are included, so changing them after the object is stored in a
     * HashSet or used as a HashMap key makes it impossible to find.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            AdErrorState adErrorStatus = (AdErrorState) o;
            return this.code == adErrorStatus.code && this.level == adErrorStatus.level && this.delay == adErrorStatus.delay && this.count == adErrorStatus.count && Objects.equals(this.key, adErrorStatus.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key, Integer.valueOf(this.code), Integer.valueOf(this.level), Integer.valueOf(this.delay), Integer.valueOf(this.count));
    }
}
