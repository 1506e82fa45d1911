package com.ralvivex.ads;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Reads the config's primary and secondary rule lists: ad types joined by a separator.
 * A list matches an ad type when one of its entries is that type.
 */
public final class RuleMatcher {

    public final boolean matchesPrimary(String rules, String separator, int adType) {
        return contains(rules, separator, adType);
    }

    public final boolean matchesSecondary(String rules, String separator, int adType) {
        return contains(rules, separator, adType);
    }

    public static boolean contains(String rules, String separator, int adType) {
        if (TextUtils.isEmpty(rules)) {
            return false;
        }
        String[] entries = TextUtils.isEmpty(separator) ? new String[]{rules} : rules.split(Pattern.quote(separator));
        String type = String.valueOf(adType);
        for (String entry : entries) {
            if (type.equals(entry.trim())) {
                return true;
            }
        }
        return false;
    }
}
