package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ralvivex.sid.AdManager;

/** Takes a fetched config value for the ad manager: caches it under the key, then hands it on. */
public final class ConfigCallback implements CallbackTarget {
    public final AdManager manager;
    public final CallbackTarget target;
    public final String key;
    public final Context context;

    public ConfigCallback(AdManager manager, CallbackTarget target, String key, Context context) {
        this.manager = manager;
        this.target = target;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            manager.splashCache.putEntry(key, result);
            AdManager.storeCachedValue(manager, context, key, result);
        }
        if (target != null) {
            target.onResult(result);
        }
    }
}
