package com.ralvivex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** The ad layer's daily once-rule, its timed config cache and its queued reports. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Test
    public void dailyRuleRefusesASecondActionAndRemembersItAfterARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BannerAdListener2 rules = new BannerAdListener2();
        rules.initCache(app);
        assertFalse(rules.checkLimit("", "ad", 10));
        assertTrue(rules.checkLimit("", "ad", 10));

        DailyCounterStore.IO_EXECUTOR.submit(() -> { }).get();
        BannerAdListener2 restarted = new BannerAdListener2();
        restarted.initCache(app);
        assertTrue(restarted.checkLimit("", "ad", 10));
    }

    @Test
    public void timedCacheAnswersUntilItsLifetimeEnds() {
        TimedCache cache = new TimedCache(60000L);
        cache.putEntry("config", "value");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertEquals("value", cache.getEntry("config"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertEquals("", cache.getEntry("config"));
    }

    @Test
    public void reportEntriesQueueUntilTheThresholdThenGoOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig2 config = new AdConfig2();
        config.reportEnabled = true;
        for (int i = 0; i < 9; i++) {
            config.logEvent(app, "pos", "", "ad", "source", "placement", 1, "");
        }
        config.eventExecutor.submit(() -> { }).get();
        assertEquals(9, ((List) config.adMetaMap.get(1)).size());
        config.logEvent(app, "pos", "", "ad", "source", "placement", 1, "");
        config.eventExecutor.submit(() -> { }).get();
        assertTrue(config.adMetaMap.isEmpty());
    }
}
