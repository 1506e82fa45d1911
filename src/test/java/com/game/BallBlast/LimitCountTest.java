/*
 * Unit-tests LimitCount's per-key counting, its time-window limit, and pass() when no start time
 * is set, with plain JUnit.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LimitCountTest {
    @Test
    public void countIsTrueOnEveryNthCallPerKey() {
        // With a middle argument of 3, only the third and sixth calls for one key return true;
        // "reward" has its own counter, so its first call is false.
        LimitCount limit = new LimitCount(0, 3, 0);
        List<Boolean> seen = new ArrayList<>();
        for (int i = 0; i < 7; i++) seen.add(limit.count("insert"));
        assertEquals(List.of(false, false, true, false, false, true, false), seen);
        assertFalse(limit.count("reward"));
    }

    @Test
    public void limitBlocksWithinTheWindowOnly() throws InterruptedException {
        // With a 50 ms first argument, the first two calls are false; after 60 ms the next call is
        // true, and the one after it is false again.
        LimitCount limit = new LimitCount(50, 1, 0);
        assertFalse(limit.limit("insert"));
        assertFalse(limit.limit("insert"));
        Thread.sleep(60);
        assertTrue(limit.limit("insert"));
        assertFalse(limit.limit("insert"));
    }

    @Test
    public void passIsFalseWithoutTheStartTime() {
        assertFalse(new LimitCount(0, 1, 0).pass());
    }
}
