package com.ralvivex.ads;

import java.util.ArrayList;
import java.util.List;

public final class VerifyResult {

    // code is non-zero on error, 0 on success
    public final int code;
    public final boolean verified;

    public VerifyResult(int code) {
        this.code = code;
        this.verified = false;
    }

    public VerifyResult(boolean verified, List chain) {
        this.code = 0;
        this.verified = verified;
        new ArrayList(chain);
    }
}
