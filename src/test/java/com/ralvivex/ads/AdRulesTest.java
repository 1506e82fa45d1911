/*
 * Exercises five parts of the ad layer. They are BannerAdListener2's once-a-day check with its
 * stored record, TimedCache expiry, AdConfig2's queued event reports, AdSourceQueue putting
 * removed sources back, and AdLoadHandler answering a reply that is not JSON. Where work runs on
 * an executor, the test submits an empty task and waits for it. This relies on that executor
 * running tasks in submission order, so earlier writes are done before the assertions.
 */
package com.ralvivex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.gs.mi.AdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad layer's daily once-rule, its timed config cache, its queued reports, its source queue and config answers. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Test
    public void dailyRuleRefusesASecondActionAndRemembersItAfterARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BannerAdListener2 rules = new BannerAdListener2();
        rules.initCache(app);
        // The first call answers false, meaning the action is allowed; the second answers true,
        // meaning it is refused for the rest of the day.
        assertFalse(rules.checkLimit("", "ad", 10));
        assertTrue(rules.checkLimit("", "ad", 10));

        // Waits for the stored record to be written, so the fresh instance below can read it.
        DailyCounterStore.IO_EXECUTOR.submit(() -> { }).get();
        BannerAdListener2 restarted = new BannerAdListener2();
        restarted.initCache(app);
        // A new instance still refuses, so the record came from storage rather than from the first
        // instance's memory.
        assertTrue(restarted.checkLimit("", "ad", 10));
    }

    @Test
    public void timedCacheAnswersUntilItsLifetimeEnds() {
        // Lifetime of 60000 ms. At 30 s the entry is still returned; at 30 + 31 = 61 s it has
        // expired, and the getter gives an empty string rather than null.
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
        // Nine reports stay queued: the list under key 1 holds all nine once the executor has
        // caught up.
        for (int i = 0; i < 9; i++) {
            config.logEvent(app, "pos", "", "ad", "source", "placement", 1, "");
        }
        config.eventExecutor.submit(() -> { }).get();
        assertEquals(9, ((List) config.adMetaMap.get(1)).size());
        // The tenth report makes the queue go out, and the map is left empty.
        config.logEvent(app, "pos", "", "ad", "source", "placement", 1, "");
        config.eventExecutor.submit(() -> { }).get();
        assertTrue(config.adMetaMap.isEmpty());
    }

    @Test
    public void sourcesTakenOutComeBackWhenTheSameConfigLoadsAgain() {
        AdSourceQueue queue = new AdSourceQueue();
        ArrayList sources = new ArrayList<>(List.of(new AdErrorState(1, "a"), new AdErrorState(5, "b")));
        queue.setSources(sources);
        // Set by hand so that the later loadConfig call with the same string counts as a reload of
        // the same config.
        queue.lastConfig = "config";
        // Takes out the source built with 5, leaving one of the two.
        queue.removeSourceTypes(5);
        assertEquals(1, queue.getAllSources().size());
        // Reloading the same config restores the removed source, giving two again, and keeps
        // "config" as the last one.
        queue.loadConfig("config", "");
        assertEquals(2, queue.getAllSources().size());
        assertEquals("config", queue.getLastConfig());
    }

    @Test
    public void aConfigAnswerThatIsNotJsonFailsTheCallback() {
        List<Integer> results = new ArrayList<>();
        AdCallback callback = new AdCallback() {
            @Override
            public void result(int code) {
                results.add(code);
            }
        };
        // A reply that does not parse as JSON should end in code 3 on the callback, once the main
        // looper has run.
        new AdLoadHandler(null, callback, AdHolder.getInstance(), "", 0).onResult("not json");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3), results);
    }
}
