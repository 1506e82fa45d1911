package com.game.BallBlast;

/** Outcome of a reward video as {@link com.android.mi.MiAdManager} reports it. */
public interface MiAdCallback {
    void onFailed();

    void onSuccess();
}
