/*
 * Swaps a recording UnityPlayer into GameActivity and drives stop and restart. When the invoker
 * has no cached player method, the activity must fall back to the player's own pause and resume,
 * once each and in that order.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MethodInvokerTest {
    static class RecordingPlayer extends UnityPlayer {
        final List<String> calls = new ArrayList<>();

        RecordingPlayer(Context context) {
            // null is passed as the second super argument; the recorder overrides only pause and
            // resume.
            super(context, null);
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void resume() {
            calls.add("resume");
        }
    }

    @Test
    public void withNoCachedPlayerMethodStopAndStartPauseAndResumeThePlayer() {
        // The invoker's registered method names are hidden strings, so nothing is cached and callMethod answers false.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        RecordingPlayer player = new RecordingPlayer(controller.get());
        // Swapped in after setup so only the lifecycle calls below are recorded.
        controller.get().mUnityPlayer = player;
        // pause().stop() followed by restart() must yield exactly one pause and then one resume.
        controller.pause().stop();
        controller.restart();
        assertEquals(List.of("pause", "resume"), player.calls);
    }
}
