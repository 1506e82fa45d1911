package com.ralvivex.ads;

import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

public final class StatisticsReporter {
    public static void report(int num) {
        DataCollectFactory.trackNum(new OneTrackNumBean.Builder()
                .num(num)
                .build());
    }
}
