package com.game.privacy;

/** Answer of the privacy consent dialog. */
public interface PrivacyCallBack {
    void result(boolean isAgreed);
}
