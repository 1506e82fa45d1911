/*
 * Each test starts from the state setUp builds: an empty load log, allowNet off, a known
 * interstitial slot id, and a fresh activity whose looper has been idled. The RecordingAdNative
 * shadow replaces TTAdNative's full-screen load, so every interstitial request is logged by slot
 * id and answered with an error. The banner test instead feeds an express ad through the static
 * fill field.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.mi.Constans;
import com.android.mi.MiAdManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralvivex.ads.SharedHolder;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Banner, interstitial, touches, sign-in and quit on the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bytedance.sdk.openadsdk", shadows = GameScreenAdsTest.RecordingAdNative.class)
public class GameScreenAdsTest {
    /** Records the full-screen (interstitial) loads that reach the SDK, which answers no fill as its stand-in does. */
    @Implements(TTAdNative.class)
    public static class RecordingAdNative {
        /**
         * Static so tests can read it without a handle on the shadow instance; setUp clears it so
         * counts never carry over between tests.
         */
        static final List<String> fullScreenLoads = new ArrayList<>();

        @Implementation
        public void loadFullScreenVideoAd(AdSlot slot, TTAdNative.FullScreenVideoAdListener listener) {
            fullScreenLoads.add(slot.getCodeId());
            // The error is answered at once, inside the call, so a count taken just after a touch
            // already includes any request that touch caused.
            listener.onError(20001, "no fill");
        }
    }

    private GameActivity game;

    @Before
    public void setUp() {
        RecordingAdNative.fullScreenLoads.clear();
        // With allowNet false, finish() really finishes; the one test that turns it on restores it
        // in a finally block.
        SharedHolder.shared.allowNet = false;
        // The slot id that showInterstitialLoadsTheInterstitialSlot expects to find in the load
        // log.
        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "insert-id";
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private void touch(int action) {
        // A single-pointer event at (10, 10) with down and event times 0, dispatched straight to
        // the activity so the game's own touch handling sees it.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /** A banner that the SDK delivers; rendering it shows the given view. */
    public static TTNativeExpressAd expressAd(View adView) {
        return new TTNativeExpressAd() {
            private ExpressAdInteractionListener listener;

            public int getInteractionType() {
                return 4;
            }

            public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
                this.listener = listener;
            }

            public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            }

            public void render() {
                // render() reports a 320 by 50 render and a show at once, with no looper step, so
                // the banner is in place when init returns; setExpressInteractionListener must run
                // first, since listener starts null.
                listener.onRenderSuccess(adView, 320, 50);
                listener.onAdShow(adView, 4);
            }

            public void destroy() {
            }
        };
    }

    @Test
    public void bannerBoxAtTheBottomHoldsTheDeliveredAd() {
        View adView = new View(game);
        TTAdNative.fill = expressAd(adView);
        // The same init that the touch test calls with (3, 100) also loads the banner; its box is
        // the decor's last child and must be the parent of the delivered view.
        MiAdManager.getInstance().init(game, 80, 75);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        assertSame(decor.getChildAt(decor.getChildCount() - 1), adView.getParent());
    }

    @Test
    public void showInterstitialLoadsTheInterstitialSlot() {
        game.showInterstitial();
        assertEquals(List.of("insert-id"), RecordingAdNative.fullScreenLoads);
    }

    @Test
    public void everyNthTouchUpAsksForAnInterstitialAtThePercent() {
        // init(game, 3, 100): every third touch-up requests an interstitial at 100 percent, so
        // after i+1 down/up pairs the log holds (i+1)/3 entries, giving 0, 0, 1, 1, 1, 2;
        // re-initialising with percent 0 keeps it at 2 over six more touch-ups.
        MiAdManager.getInstance().init(game, 3, 100);
        for (int i = 0; i < 6; i++) {
            touch(MotionEvent.ACTION_DOWN);
            touch(MotionEvent.ACTION_UP);
            assertEquals((i + 1) / 3, RecordingAdNative.fullScreenLoads.size());
        }
        MiAdManager.getInstance().init(game, 3, 0);
        for (int i = 0; i < 6; i++) touch(MotionEvent.ACTION_UP);
        assertEquals(2, RecordingAdNative.fullScreenLoads.size());
    }

    @Test
    public void quitGameLeavesOnlyOnTheSecondCall() {
        // The first call only shows the toast; the second, made at once, finishes the activity.
        game.AD_QuitGame();
        assertFalse(game.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        game.AD_QuitGame();
        assertTrue(game.isFinishing());
    }

    @Test
    public void finishGoesToTheBackgroundWhileAdsAreAllowed() {
        // allowNet is static shared state, so it is reset in finally even when an assertion fails,
        // leaving later tests on the real finish path.
        SharedHolder.shared.allowNet = true;
        try {
            game.finish();
            assertFalse(game.isFinishing());
            // Instead of finishing, finish() starts an activity whose intent carries
            // FLAG_ACTIVITY_NEW_TASK.
            Intent home = shadowOf(game).getNextStartedActivity();
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // An allowed quit leaves even so.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            game.AD_QuitGame();
            game.AD_QuitGame();
            assertTrue(game.isFinishing());
        } finally {
            SharedHolder.shared.allowNet = false;
        }
    }

    @Test
    public void signInAnswersWithTheGameCentresCode() {
        // onUserAgreed is called before login; the login callback must run before login returns,
        // since codes is checked right after, and report code 0.
        MiCommplatform.getInstance().onUserAgreed(game);
        List<Integer> codes = new ArrayList<>();
        MiAdManager.getInstance().login(game, (code, account) -> codes.add(code));
        assertEquals(List.of(0), codes);
    }
}
