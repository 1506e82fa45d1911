/*
 * Runs GameActivity under Robolectric to check its views, the rewarded-ad path through GameSdk,
 * the double-back exit check and the teardown of its timer thread. Rewarded-ad outcomes go into
 * one list through a single MyAdCallback recorder, so each test asserts the exact order of
 * "failed" and "rewarded". The static TTAdNative.fill field supplies the reward ad that the next
 * showRewardAd call receives.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ralvivex.sid.AdManagerTest;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Filled by the recorder in callback order; JUnit makes a new test instance per method, so
     * results never carry over between tests.
     */
    private final List<String> results = new ArrayList<>();
    private final MyAdCallback recorder = new MyAdCallback() {
        @Override
        public void onFailed() {
            results.add("failed");
        }

        @Override
        public void onSuccess() {
            results.add("rewarded");
        }
    };

    @Test
    public void gameScreenHoldsThePlayerAndRewardWithoutAnAdFails() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Unity player view must be the first child of the content frame, and
        // UnityPlayer.currentActivity must point at this activity.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertSame(activity, UnityPlayer.currentActivity);

        GameSdk.showRewardAd(activity, recorder);
        // Idling five seconds lets any posted or delayed callback run before the single "failed"
        // result is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void rewardVideoClosedBeforeItsRewardFailsOnceAndARewardedOneSucceeds() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // This first ad is skipped and closed without onRewardVerify, which must give one
        // "failed"; the second verifies a reward before closing and must give "rewarded".
        TTAdNative.fill = AdManagerTest.rewardAd(listener -> {
            listener.onAdShow();
            listener.onSkippedVideo();
            listener.onAdClose();
        });
        GameSdk.showRewardAd(activity, recorder);
        // fill is replaced only after the first showRewardAd call returns, so each call receives
        // its own scripted ad.
        TTAdNative.fill = AdManagerTest.rewardAd(listener -> {
            listener.onAdShow();
            listener.onRewardVerify(true, 1, "coin", 0, "");
            listener.onAdClose();
        });
        GameSdk.showRewardAd(activity, recorder);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of("failed", "rewarded"), results);
    }

    @Test
    public void onlyASecondBackWithinTwoSecondsQuits() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Traced: five idle seconds after setup the first press is false; a press three seconds
        // later is still false because it falls outside the two-second window but opens a new one;
        // a press one second after that returns true.
        assertFalse(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
    }

    @Test
    public void destroyedGameScreenStopsItsMessageTimer() throws InterruptedException {
        // Threads alive before setup are recorded so that only the java.util.Timer thread, named
        // "Timer-N", created by this activity is counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) timers.add(thread);
        }
        assertEquals(1, timers.size());
        controller.pause().stop().destroy();
        // join waits up to two seconds for the timer thread to end after destroy; after that it
        // must no longer be alive.
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }
}
