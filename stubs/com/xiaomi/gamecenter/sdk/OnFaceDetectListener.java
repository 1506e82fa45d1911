/** Stand-in for the game-centre sign-in SDK's face-check callback. */
package com.xiaomi.gamecenter.sdk;

public interface OnFaceDetectListener {
}
