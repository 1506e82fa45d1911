/*
 * Checks CountdownTimer on a plain activity by advancing the main looper's clock. A countdown adds
 * one view to the window's decor, fires its callback once it runs out, and then starts over.
 * Without window focus the callback never fires.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTimerTest {
    @Test
    public void showsTheLastSecondsThenCallsBackAndStartsAgain() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Window focus is granted here; the second test leaves it out and expects no callback at
        // all.
        controller.windowFocusChanged(true);
        Activity activity = controller.get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        AtomicInteger finished = new AtomicInteger();

        // countdown(5, 4) traced: at 1.5 s one overlay view has been added and the callback has
        // not fired, by 3.5 s it has fired once, and by 7.5 s at least twice, so the count
        // restarts after each finish.
        new CountdownTimer(activity, finished::incrementAndGet).countdown(5, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(before + 1, decor.getChildCount());
        assertEquals(0, finished.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, finished.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Only a lower bound is asserted, because the length of each repeat cycle is not fixed by
        // this test.
        assertTrue(finished.get() >= 2);
    }

    @Test
    public void noCallbackWhileTheActivityHasNoFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        new CountdownTimer(activity, finished::incrementAndGet).countdown(5, 4);
        // Ten idle seconds span several cycles of the focused case, yet the count stays at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, finished.get());
    }
}
