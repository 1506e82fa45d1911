package com.math.test;

import com.unity3d.player.UnityPlayer;

/** Bridge back to the Unity game: hands it the result of an ad (1 rewarded, 0 not). */
public class Helper {
    public static void setADCallback(int result) {
        UnityPlayer.UnitySendMessage("Helper", "ADCallback", String.valueOf(result));
    }
}
