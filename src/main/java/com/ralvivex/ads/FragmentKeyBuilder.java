package com.ralvivex.ads;

import androidx.fragment.app.Fragment;

public final class FragmentKeyBuilder {

	public static String buildKey(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
