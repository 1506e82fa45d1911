/*
 * Keeps one shared instance that relays the game's ad calls to the ad managers, along with the
 * current activity, the touch-interstitial settings and the exit flag. initApp registers a
 * listener that updates the activity, and init then runs on the game screen to set the
 * interstitial timing and attach the bottom banner frame. Each ad request gets a fresh
 * ResultCallback. Only the reward video passes a game callback, so it is the only request whose
 * outcome reaches the game.
 */
package com.android.mi;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.gs.mi.AdCallback;
import com.game.BallBlast.MiAdCallback;
import com.game.BallBlast.UnityPlayerActivity;
import com.ralvivex.ads.AdManager2;
import com.ralvivex.sid.AdManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;

import java.util.Random;

/**
 * The game's door to the ad layer: hands each call of the game on to {@link AdManager2} and
 * {@link AdManager} with the position ids of {@link Constans}. Result codes of the ad layer:
 * 3 failed, 6 rewarded; a close (2) before the reward fails.
 */
public class MiAdManager {
    private static MiAdManager instance;

    private Activity activity;
    private int touchInterval;
    private int insertPercent;
    private int touchCount;
    private boolean allowExitApp;

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized MiAdManager getInstance() {
        if (instance == null) {
            instance = new MiAdManager();
        }
        return instance;
    }

    public void initApp(Application app, String appId, String appKey, String appName, String channel) {
        // The lambda sets activity to whatever AdManager2 passes it, and showInsert reads that
        // field.
        AdManager2.init(app, current -> activity = current);
    }

    /** Game screen: every touchInterval-th touch shows an interstitial with insertPercent % chance. */
    public void init(Activity activity, int touchInterval, int insertPercent) {
        this.activity = activity;
        this.touchInterval = touchInterval;
        this.insertPercent = insertPercent;
        // Reset on each init so an earlier exit does not carry over.
        this.allowExitApp = false;
        // The banner frame goes on the decor view at the bottom, full width and as tall as its
        // content, above the game's own layout.
        FrameLayout banner = new FrameLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(banner,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        AdManager.getInstance().loadBannerAd(activity, Constans.DEFAULT_BANNER_POSITION_ID, "", banner, new ResultCallback(null));
    }

    public void showAdSplash(Activity activity) {
        AdManager.getInstance().loadSplashAd(0, activity, new ResultCallback(null), Constans.SPLASH_POSITION_ID, "");
    }

    public void displayRewardVideoAd(Activity activity, MiAdCallback callback) {
        AdManager.getInstance().loadRewardAd(activity, new ResultCallback(callback), Constans.DEFAULT_RewardVideo_POSITION_ID, "");
    }

    public void showInsert() {
        if (activity != null) {
            AdManager.getInstance().loadInterstitialAd(activity, new ResultCallback(null), Constans.DEFAULT_INTERSTIAL_POSITION_ID, "");
        }
    }

    public void dispatchTouchEventShowInterstitialAd(MotionEvent ev) {
        // With interval 5 and percent 30, touches 1 to 4 only count; the fifth resets the count
        // and shows an interstitial when the 0–99 roll is below 30. An interval of 0 or below
        // never counts touches.
        if (touchInterval > 0 && ++touchCount >= touchInterval) {
            touchCount = 0;
            if (new Random().nextInt(100) < insertPercent) {
                showInsert();
            }
        }
    }

    public void login(Activity activity, OnLoginProcessListener listener) {
        MiCommplatform.getInstance().miLogin(activity, listener);
    }

    /** Quit from the game: the second back press within two seconds leaves. */
    public void exit(Activity activity) {
        // The app leaves only when this is the Unity screen and its double-press check passes; any
        // other activity just gets the toast.
        if (activity instanceof UnityPlayerActivity
                && UnityPlayerActivity.checkDoubleClickExit((UnityPlayerActivity) activity, activity)) {
            allowExitApp = true;
            activity.finish();
        } else {
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isAllowExitApp() {
        return allowExitApp;
    }

    /** Hands the ad layer's result codes on to the game's callback, once. */
    private static final class ResultCallback extends AdCallback {
        /**
         * Null for every request except the reward video, so result() ignores those.
         */
        private final MiAdCallback callback;
        private boolean done;

        ResultCallback(MiAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void result(int code) {
            // Only codes 2, 3 and 6 end the exchange, and done keeps it to one outcome: 6 followed
            // by 2 gives a single onSuccess.
            if (callback == null || done || (code != 2 && code != 3 && code != 6)) {
                return;
            }
            done = true;
            if (code == 6) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
        }
    }
}
