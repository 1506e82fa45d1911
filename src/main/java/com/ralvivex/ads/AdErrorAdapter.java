/*
 * Exposes an AdLoadDispatcher's status and message through CSJAdError's getCode and getMsg,
 * reading the dispatcher's fields on every call instead of keeping its own copy.
 */
package com.ralvivex.ads;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJAdError;

public final class AdErrorAdapter extends CSJAdError {
    public final AdLoadDispatcher info;

    public AdErrorAdapter(AdLoadDispatcher dispatcher) {
        this.info = dispatcher;
    }

    @Override
    public final int getCode() {
        return this.info.status;
    }

    @Override
    public final String getMsg() {
        if (TextUtils.isEmpty(this.info.message)) {
            // A null or empty dispatcher message is replaced by the string from AdUtil.xorDecode,
            // so callers are not handed null here.
            return AdUtil.xorDecode(new byte[]{}, new byte[]{});
        }
        return this.info.message;
    }
}
