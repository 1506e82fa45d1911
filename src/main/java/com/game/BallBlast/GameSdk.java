package com.game.BallBlast;

import android.app.Application;

import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;
import com.game.privacy.PrivacyManager;
import com.gamebx.jjscmn.mi.StringFog;

public class GameSdk {
    public static void activityOnCreate(GameActivity activity) {
        PrivacyManager.getInstance().showFloatPrivacy(activity);
        MiAdManager.getInstance().init(activity, 80, 75);
        MiAdManager.getInstance().showAdSplash(activity);
    }

    public static void exit(GameActivity activity){
        MiAdManager.getInstance().exit(activity);
    }

    public static void initialization(Application app) {
        initialization(app, () -> new HelperInvoker(app).run());
    }

    public static void showInterstitial() {
        // 展示插屏
        MiAdManager.getInstance().showInsert();
    }

    public static void showRewardAd(GameActivity activity, MyAdCallback callback) {
        // 展示激励视频
        MiAdManager.getInstance().displayRewardVideoAd(activity, new MiAdCallback() {
            @Override
            public void onFailed() {
                callback.onFailed();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public static void initialization(Application app, Runnable callback) {
        StartActivity.sUserAgreedPrivacyCallback = () -> callback.run();

        // 是否已过上线时间
        StartActivity.onlineStartTimeCallback = () -> System.currentTimeMillis() > 1780934400000L;


        com.android.mi.Constans.SPLASH_POSITION_ID = Constans.SPLASH_POSITION_ID;
        com.android.mi.Constans.DEFAULT_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_INTERSTIAL_POSITION_ID =StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_RewardVideo_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

        MiAdManager.getInstance().initApp(app, Constans.AppId, Constans.AppKey, StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
}
