package com.game.BallBlast;

/** Outcome of a reward video for the game screen. */
public interface MyAdCallback {
    void onFailed();

    void onSuccess();
}
