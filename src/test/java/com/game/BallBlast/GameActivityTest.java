package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void gameScreenHoldsThePlayerAndRewardWithoutAnAdFails() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertSame(activity, UnityPlayer.currentActivity);

        List<String> results = new ArrayList<>();
        GameSdk.showRewardAd(activity, new MyAdCallback() {
            @Override
            public void onFailed() {
                results.add("failed");
            }

            @Override
            public void onSuccess() {
                results.add("rewarded");
            }
        });
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void onlyASecondBackWithinTwoSecondsQuits() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(UnityPlayerActivity.checkDoubleClickExit(activity, activity));
    }
}
