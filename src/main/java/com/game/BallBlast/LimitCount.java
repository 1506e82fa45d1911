package com.game.BallBlast;

import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LimitCount {
    private final long LIMIT_TIME;

    private final int LIMIT_COUNT;
    private final int LIMIT_DAY;
    // 限制时间记录
    private final Map<String, Long> limits;
    // 自增次数记录
    private final Map<String, Integer> counts;

    /**
     * @param limit 限制时间，单位:毫秒
     * @param count 限制 count 次，则每 count 次才会返回 true
     * @param day   pass() 判断所用的天数
     */
    public LimitCount(long limit, int count, int day) {
        LIMIT_TIME = limit;
        LIMIT_COUNT = count;
        LIMIT_DAY = day;
        limits = new HashMap<>();
        counts = new HashMap<>();
    }

    /**
     * 自增 1 次，到了指定总数后返回 true，否则返回 false
     *
     * @param key 要检测的值
     * @return 间隔次数到达 limitCount 次则返回 true
     */
    public boolean count(String key) {
        if (!counts.containsKey(key)) {
            counts.put(key, 1);
            return false;
        }
        int count = counts.get(key) + 1;
        if (count < LIMIT_COUNT) {
            counts.put(key, count);
            return false;
        }
        counts.put(key, 0);
        return true;
    }

    /**
     * 在限制时间内则返回 false，否则返回 true
     *
     * @param key 要检测的值
     * @return 限制时间外返回true
     */
    public boolean limit(String key) {
        if (!limits.containsKey(key)) {
            limits.put(key, System.currentTimeMillis());
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - LIMIT_TIME < limits.get(key)) {
            return false;
        }
        limits.put(key, now);
        return true;
    }

    /**
     * 当前时间超过配置的起始时间 LIMIT_DAY 天后返回 true
     *
     * @return 是否已超过起始时间 LIMIT_DAY 天
     */
    public boolean pass() {
        try {
            Class<?> configClass = Class.forName(UnityPlayer.currentActivity.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            Field startTimeField = configClass.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            long startTime = (Long) startTimeField.get(null);
            return System.currentTimeMillis() > startTime + LIMIT_DAY * 24L * 60 * 60 * 1000;
        } catch (Exception ignore) {
        }
        return false;
    }
}
