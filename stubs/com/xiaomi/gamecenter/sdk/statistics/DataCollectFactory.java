/** Stand-in for the game-centre statistics: logs the number it is given. */
package com.xiaomi.gamecenter.sdk.statistics;

import android.util.Log;

public class DataCollectFactory {
    public static void trackNum(OneTrackNumBean bean) {
        Log.i("DataCollectFactory", "trackNum " + bean.num);
    }
}
