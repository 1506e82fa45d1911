/*
 * Runs the app end to end under Robolectric and prints what each step produces instead of
 * asserting it. The launcher activity starts twice with the consent dialog in between, then the
 * game activity gets its ad, login and exit calls. The ad layer runs again once TTAdNative.fill
 * holds an ad object, and the game helpers come last. The printed lines are the output to read; an
 * uncaught exception in a step ends the run.
 */
package com.android.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.banner.AppInstallReceiver;
import com.ad.banner.NativeAdItemView;
import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.BallBlast.BackgroundMusic;
import com.game.BallBlast.CountdownTimer;
import com.game.BallBlast.GameActivity;
import com.game.BallBlast.GameScreenAdsTest;
import com.game.BallBlast.GameSdk;
import com.game.BallBlast.LimitCount;
import com.game.BallBlast.MethodInvoker;
import com.game.BallBlast.MyAdCallback;
import com.game.BallBlast.ProbNotice;
import com.game.BallBlast.UnityPlayerActivity;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.ralvivex.ads.AdHolder;
import com.ralvivex.ads.AdManager2;
import com.ralvivex.ads.InstanceHolder;
import com.ralvivex.ads.NativeAdListener2;
import com.ralvivex.ads.NativeAdManager;
import com.ralvivex.ads.SharedHolder;
import com.ralvivex.ads.StatisticsReporter;
import com.ralvivex.ads.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start, with Robolectric as the Android host: launches the manifest's LAUNCHER activity under the
 * manifest's Application, shows what the screen holds, agrees in the consent dialog, shows what starts next,
 * then starts once more; then the game screen and what the Unity game calls on it. Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // Prints which Application class Robolectric built from the manifest.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity first = launch("first start");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is clicked only when the first start shows it, so the run continues even if
        // consent is already stored.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("consent dialog shows:" + texts(dialog.getWindow().getDecorView()));
            dialog.findViewById(ViewIds.btn_enter).performClick();
            // The click's follow-up work is posted, so the looper is drained before isFinishing is
            // read.
            ShadowLooper.idleMainLooper();
            System.out.println("agreed; the launcher is finishing: " + first.isFinishing());
        }
        // describe prints the started activity's class, its action when there is no component, or
        // "nothing" for null.
        System.out.println("started next: " + describe(shadowOf(first).getNextStartedActivity()));
        Activity second = launch("second start");
        Dialog again = ShadowDialog.getLatestDialog();
        // Only a new dialog that is showing prints true; the same dialog or no dialog prints
        // false.
        System.out.println("consent dialog shown again: " + (again != dialog && again != null && again.isShowing()));
        System.out.println("started next: " + describe(shadowOf(second).getNextStartedActivity()));
        game();
    }

    /** The game screen, then what the Unity game calls on it. */
    private static void game() {
        // windowFocusChanged(true) gives the game activity window focus after setup, as a real
        // start would.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().windowFocusChanged(true).get();
        System.out.println("game screen shows:" + texts(game.getWindow().getDecorView()) + "; player view: "
                + game.mUnityPlayer.getClass().getName());
        // A RuntimeException from ShowRewardAd is printed so the rest of the run still happens.
        try {
            game.ShowRewardAd();
        } catch (RuntimeException e) {
            System.out.println("ShowRewardAd: " + e);
        }
        // TTAdNative.fill holds no ad object yet at this point; whichever callback fires is
        // printed.
        GameSdk.showRewardAd(game, new MyAdCallback() {
            @Override
            public void onFailed() {
                System.out.println("reward video: failed (no ad)");
            }

            @Override
            public void onSuccess() {
                System.out.println("reward video: rewarded");
            }
        });
        // Five seconds of looper time let posted ad callbacks and timeouts run before the next
        // step.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        game.showInterstitial();
        // A down event after the interstitial request goes through the activity's touch dispatch;
        // the next line prints whether the screen is finishing.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("interstitial asked for and a touch dispatched; game screen finishing: " + game.isFinishing());
        // Login answers through the lambda with a code and an account; only the code is printed.
        MiAdManager.getInstance().login(game, (code, account) -> System.out.println("login: code " + code));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Two calls in a row act as two back presses, so the printed results show what the first
        // and the second press do.
        System.out.println("first back: quit " + UnityPlayerActivity.checkDoubleClickExit(game, game));
        System.out.println("second back: quit " + UnityPlayerActivity.checkDoubleClickExit(game, game));
        adLayer(game);
        helpers(game);
    }

    /** The ad layer when the ad SDK has an ad (the stand-in delivers one handed to it): reward, interstitial, splash. */
    private static void adLayer(GameActivity game) {
        // Whatever TTAdNative.fill holds is what the next load hands back. This object's show
        // replays show, video completion, a verified reward and close.
        TTAdNative.fill = new TTRewardVideoAd() {
            RewardAdInteractionListener listener;

            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            public void showRewardVideoAd(Activity activity) {
                // The listener set by the ad layer receives these events in the order a fully
                // watched rewarded video produces them.
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "coin", 0, "");
                listener.onAdClose();
            }
        };
        GameSdk.showRewardAd(game, new MyAdCallback() {
            @Override
            public void onFailed() {
                System.out.println("reward video with an ad: failed");
            }

            @Override
            public void onSuccess() {
                System.out.println("reward video with an ad: rewarded");
            }
        });
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // A full-screen video object for the interstitial: showing it prints a line, then reports
        // show and close.
        TTAdNative.fill = new TTFullScreenVideoAd() {
            FullScreenVideoAdInteractionListener listener;

            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
                this.listener = listener;
            }

            public void showFullScreenVideoAd(Activity activity) {
                System.out.println("interstitial with an ad: shown");
                listener.onAdShow();
                listener.onAdClose();
            }
        };
        game.showInterstitial();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        View splashView = new View(game);
        CSJSplashAd.SplashAdListener[] splashListener = new CSJSplashAd.SplashAdListener[1];
        // Only getSplashView and setSplashAdListener are overridden; the captured listener lets
        // the run fire show and close itself.
        CSJSplashAd splash = new CSJSplashAd() {
            public View getSplashView() {
                return splashView;
            }

            public void setSplashAdListener(SplashAdListener listener) {
                splashListener[0] = listener;
            }
        };
        TTAdNative.fill = splash;
        MiAdManager.getInstance().showAdSplash(game);
        // A parent on splashView means the rendered splash was added over the game.
        System.out.println("splash ad over the game: " + (splashView.getParent() != null));
        splashListener[0].onSplashAdShow(splash);
        // After the close and a drained looper, the next line checks whether the splash view has
        // lost its parent.
        splashListener[0].onSplashAdClose(splash, 1);
        ShadowLooper.idleMainLooper();
        System.out.println("splash ad closed, game goes on: " + (splashView.getParent() == null));
        View bannerAd = new View(game);
        // The express ad built by GameScreenAdsTest wraps bannerAd, so bannerAd's parent shows
        // where init placed the banner.
        TTAdNative.fill = GameScreenAdsTest.expressAd(bannerAd);
        MiAdManager.getInstance().init(game, 80, 75);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // The banner's parent is compared with the decor's last child, where a banner box added
        // last would sit.
        System.out.println("game screen's banner box at the bottom holds the SDK's banner: "
                + (bannerAd.getParent() == decor.getChildAt(decor.getChildCount() - 1)));
        FrameLayout box = new FrameLayout(game);
        // The slot banner goes into box, a full-width, wrap-height view added over the game
        // content.
        game.addContentView(box, new FrameLayout.LayoutParams(-1, -2));
        AdCallback banner = new AdCallback() {
            @Override
            public void result(int code) {
                System.out.println("banner result: " + code);
            }
        };
        AdManager2.loadSlotBanner(game, box, banner, "game", -1L);
        ShadowLooper.idleMainLooper();
        NativeAdListener2 loaded = new NativeAdListener2();
        // The native ad proxy answers "Ad" for strings, 0 for ints and null for other return
        // types.
        loaded.ads = List.of((NativeUnifiedADData) Proxy.newProxyInstance(NativeUnifiedADData.class.getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? "Ad" : method.getReturnType() == int.class ? 0 : null));
        // onSuccess is called directly with the list, putting a NativeAdItemView in box without a
        // network load.
        new NativeAdManager(AdHolder.getInstance(), game, "pos", banner, box).onSuccess("pos", loaded);
        System.out.println("native banner from the SDK in the game screen: " + (box.getChildAt(0) instanceof NativeAdItemView));
        ((NativeAdItemView) box.getChildAt(0)).clickListener.onClick(null);
        ShadowLooper.idleMainLooper();
        // After the close listener runs and the looper drains, the number of children left in box
        // is printed.
        System.out.println("after its close button, banners left: " + box.getChildCount());
        // checkLimit is called twice with the same arguments so the output shows both the first
        // and the second answer.
        System.out.println("daily once-rule refuses: first " + InstanceHolder.helper.checkLimit("", "ad", 10)
                + ", second " + InstanceHolder.helper.checkLimit("", "ad", 10));
        // The lambda receives five values; only the network-ads flag is printed.
        SharedHolder.shared.sendNetworkReport(game, false, (allowNet, gameUrl, contractUrl, gravity, height) ->
                System.out.println("network report answered: network ads " + allowNet));
        ShadowLooper.idleMainLooper();
        // register starts listening; two minutes of looper time later, the second check shows
        // whether it has stopped.
        AppInstallReceiver.register(game, "url", "ch", "com.example.game", "ad", "tag", false, null);
        System.out.println("install receiver listening: " + shadowOf(game.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AppInstallReceiver));
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        System.out.println("after its time, still listening: " + shadowOf(game.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof AppInstallReceiver));
        StatisticsReporter.report(3);
        // The first message logged under the DataCollectFactory tag is printed as the statistic.
        System.out.println("statistics: " + ShadowLog.getLogsForTag("DataCollectFactory").get(0).msg);
    }

    /** The game's helpers, called as the Unity game calls them. */
    private static void helpers(GameActivity game) {
        // Every media source reports a duration of 60000 ms, which lets the shadow MediaPlayer
        // prepare the music file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        BackgroundMusic music = BackgroundMusic.getInstance(game);
        System.out.println("music after the splash hid: playing " + music.isBackgroundMusicPlaying());
        music.playBackgroundMusic("bgm.wav", true);
        music.pauseBackgroundMusic();
        // isPaused is read between pause and resume so the printout shows both states.
        boolean paused = music.isPaused();
        music.resumeBackgroundMusic();
        System.out.println("music bgm.wav paused: " + paused + "; resumed, playing: " + music.isBackgroundMusicPlaying());
        // The arguments 5 and 4 go to countdown as they are; the five seconds of looper time that
        // follow let its finish callback print.
        new CountdownTimer(game, () -> System.out.println("countdown finished; it starts again")).countdown(5, 4);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The three count calls use the same key, so the printout shows which of them passes,
        // alongside limit and pass.
        LimitCount limit = new LimitCount(60000, 3, 1);
        System.out.println("LimitCount every 3rd: " + limit.count("insert") + " " + limit.count("insert") + " "
                + limit.count("insert") + "; limit(): " + limit.limit("insert") + "; pass(): " + limit.pass());
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // The decor's child count before and after show gives the number of views ProbNotice
        // added.
        int before = decor.getChildCount();
        new ProbNotice(game, "odds 1%").show();
        ShadowLooper.idleMainLooper();
        System.out.println("ProbNotice icon over the game: " + (decor.getChildCount() - before) + " view added");
        // callMethod is asked to call resume by name on the player view; its return value is
        // printed.
        System.out.println("MethodInvoker callMethod(\"resume\"): " + new MethodInvoker(game).callMethod(game.mUnityPlayer, "resume"));
        // CryptoTest asserts that this same call returns null.
        System.out.println("crypto encrypt: " + com.alipay.sdk.m.y.c.a("key", "hello"));
    }

    /**
     * Resolves the LAUNCHER activity of the app's own package from the manifest, starts it with
     * that intent, drains the looper and prints its screen.
     */
    private static Activity launch(String label) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, so if there are several launcher activities only one is
        // started.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        System.out.println(label + ": LAUNCHER activity " + info.activityInfo.name);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A manifest name with no class on the classpath ends the run with an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
        System.out.println(label + ": screen shows:" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * Walks the view tree depth first, listing each visible TextView with its text and each other
     * visible leaf by class name. A group contributes only its children, and children of a hidden
     * group are still listed when they are visible themselves.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(" [").append(view.getClass().getSimpleName()).append(" \"").append(((TextView) view).getText()).append("\"]");
        } else if (view.getVisibility() == View.VISIBLE && !(view instanceof ViewGroup)) {
            out.append(" [").append(view.getClass().getSimpleName()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "nothing";
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : "intent with action \"" + intent.getAction() + "\" (no component)";
    }
}
