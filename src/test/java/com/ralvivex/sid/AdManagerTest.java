/*
 * Runs AdManager's reward video, interstitial and splash paths, with TTAdNative's static fill set
 * to the ad the next load of that kind should deliver. codes keeps every AdCallback result in
 * order. The traces pair 1 with the ad being shown and 2 with it closing: a full reward run gives
 * 1, 5, 6, 2, and an interstitial gives 1, 2. Failures show up as 3. The last two tests cover the
 * banner cache filled by Owner and HandlerHolder's click interval.
 */
package com.ralvivex.sid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.android.gs.mi.AdCallback;
import com.android.mi.MiAdManager;
import com.game.BallBlast.GameScreenAdsTest;
import com.game.BallBlast.MiAdCallback;
import com.ralvivex.ads.AdLoadDispatcher;
import com.ralvivex.ads.ConstantsHolder;
import com.ralvivex.ads.TemplateLoadCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** The game's reward video, interstitial and splash through AdManager, with the test as the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<Integer> codes = new ArrayList<>();
    private final AdCallback recorder = new AdCallback() {
        @Override
        public void result(int code) {
            codes.add(code);
        }
    };
    private Activity activity;
    private AdManager manager;

    @Before
    public void setUp() {
        // AdManager is a shared instance, so its rules are reset before each test. fill is cleared
        // so that any load a test does not arm answers no fill.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = AdManager.getInstance();
        manager.fullScreenLoading = false;
        manager.eventReporting = false;
        manager.nativeConfig = "";
        TTAdNative.fill = null;
    }

    /** The manager is the game's too: leave its rules as the game has them. */
    @After
    public void tearDown() {
        manager.fullScreenLoading = false;
        manager.nativeConfig = "";
    }

    /** A reward video that the SDK delivers; showing it plays the given listener calls. */
    public static TTRewardVideoAd rewardAd(Consumer<TTRewardVideoAd.RewardAdInteractionListener> show) {
        // The fake keeps whichever listener the manager registers, and replays the given calls on
        // it inside showRewardVideoAd. The whole run therefore happens before the load call
        // returns.
        return new TTRewardVideoAd() {
            private RewardAdInteractionListener listener;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity shownOn) {
                show.accept(listener);
            }
        };
    }

    @Test
    public void loadedRewardVideoShowsRewardsAndCloses() {
        TTAdNative.fill = rewardAd(listener -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "coin", 0, "");
            listener.onAdClose();
        });
        manager.loadRewardAd(activity, recorder, "reward", "");
        // The four listener calls give 1, 5, 6, 2 without idling the looper, so the manager
        // reports each one as it happens.
        assertEquals(List.of(1, 5, 6, 2), codes);
    }

    @Test
    public void videoErrorWhileShowingTellsTheGameTheRewardFailed() {
        TTAdNative.fill = rewardAd(listener -> {
            listener.onAdShow();
            listener.onVideoError();
            listener.onAdClose();
        });
        List<String> outcome = new ArrayList<>();
        MiAdManager.getInstance().displayRewardVideoAd(activity, new MiAdCallback() {
            @Override
            public void onFailed() {
                outcome.add("failed");
            }

            @Override
            public void onSuccess() {
                outcome.add("rewarded");
            }
        });
        // A video error after the ad is shown ends in onFailed alone, even though onAdClose
        // follows; the reward is never granted.
        assertEquals(List.of("failed"), outcome);
    }

    @Test
    public void rewardVideoOfATypeTheRulesNameIsRefusedUnshown() {
        boolean[] shown = new boolean[1];
        TTAdNative.fill = rewardAd(listener -> shown[0] = true);
        manager.fullScreenLoading = true;
        // With both rules set this way, the load must end in code 3 once the looper runs, and the
        // fake's show must never be reached.
        manager.nativeConfig = "4";
        manager.loadRewardAd(activity, recorder, "reward", "");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3), codes);
        assertFalse(shown[0]);
    }

    @Test
    public void rewardThroughSourcesWithNoAnswerFailsAtTheTimeout() {
        manager.loadRewardAd(activity, recorder, "reward", "sources");
        // No fill is armed and "sources" is given, so nothing answers. One millisecond short of
        // bannerTimeout there is still no code; the final millisecond brings 3. The timeout is
        // therefore counted on the main looper's clock from the load call.
        ShadowLooper.idleMainLooper(manager.bannerTimeout - 1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), codes);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(3), codes);
    }

    @Test
    public void loadedInterstitialShowsAndCloses() {
        TTAdNative.fill = new TTFullScreenVideoAd() {
            private FullScreenVideoAdInteractionListener listener;

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showFullScreenVideoAd(Activity shownOn) {
                listener.onAdShow();
                listener.onAdClose();
            }
        };
        manager.loadInterstitialAd(activity, recorder, "interstitial", "");
        assertEquals(List.of(1, 2), codes);
    }

    @Test
    public void splashCoversTheScreenUntilDismissed() {
        View splashView = new View(activity);
        CSJSplashAd.SplashAdListener[] registered = new CSJSplashAd.SplashAdListener[1];
        CSJSplashAd splash = new CSJSplashAd() {
            @Override
            public View getSplashView() {
                return splashView;
            }

            @Override
            public void setSplashAdListener(SplashAdListener listener) {
                registered[0] = listener;
            }
        };
        TTAdNative.fill = splash;
        manager.loadSplashAd(0, activity, recorder, "splash", "");
        // Shares a root with the decor view, so the splash view was put into the activity's window
        // as soon as the load returned, before any show event.
        assertSame(activity.getWindow().getDecorView().getRootView(), splashView.getRootView());
        registered[0].onSplashAdShow(splash);
        registered[0].onSplashAdClose(splash, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1, 2), codes);
        // After the close is handled, the splash view has been taken back out of the window.
        assertNull(splashView.getParent());
    }

    @Test
    public void bannerExpressAdsLoadedForACodeIdAreEachCachedOnce() {
        HashMap cache = (HashMap) TemplateLoadCallback.getInstance().bannerCache;
        // The null is cast to pick the Owner constructor that takes a ConstantsHolder.
        Owner owner = new Owner(new AdLoadDispatcher(TemplateLoadCallback.getInstance(), 0), new AdSlot.Builder().setCodeId("banner-id").build(), (ConstantsHolder) null);
        TTNativeExpressAd first = GameScreenAdsTest.expressAd(new View(activity));
        TTNativeExpressAd second = GameScreenAdsTest.expressAd(new View(activity));
        owner.onNativeExpressAdLoad(new ArrayList<>(List.of(first)));
        owner.onNativeExpressAdLoad(new ArrayList<>(List.of(second)));
        // Both loads for "banner-id" land in the same cache list, in load order and once each.
        // Removing the entry also leaves the shared cache as it was for other tests.
        assertEquals(List.of(first, second), cache.remove("banner-id"));
    }

    @Test
    public void intervalCountsFromTheRecordedTime() {
        HandlerHolder times = new HandlerHolder(4);
        ((ConcurrentHashMap) times.clickTimes).put(4, SystemClock.elapsedRealtime());
        assertFalse(times.isIntervalElapsed(4, 1000L));
        // Idling the main looper for two seconds moves SystemClock forward, which takes the
        // recorded click past the 1000 ms interval.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(times.isIntervalElapsed(4, 1000L));
    }
}
