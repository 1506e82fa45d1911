package com.game.BallBlast;

import android.os.Bundle;
import android.view.Window;

import com.gamebx.jjscmn.mi.StringFog;
import com.math.test.Helper;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends UnityPlayerActivity {
    private Timer timer;

    @Override
    public void AD_QuitGame() {
        GameSdk.exit(this);
    }

    private void showRewardAdWithLoading(Loading loading) {
        GameSdk.showRewardAd(this, new MyAdCallback() {
            @Override
            public void onFailed() {
                Helper.setADCallback(0);
                loading.hide();
            }

            @Override
            public void onSuccess() {
                Helper.setADCallback(1);
                loading.hide();
            }
        });
    }

    public void ShowRewardAd() {
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        Loading.getInstance().show(loading -> showRewardAdWithLoading(loading));
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        if (mUnityPlayer == null) {
            mUnityPlayer = new UnityPlayer(this, this);
            setContentView(mUnityPlayer);
            mUnityPlayer.requestFocus();
        }

        // Repeatedly sends a message to Unity on the UI thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                    }
                });
            }
        };

        timer = new Timer();
        timer.schedule(task, 3000, 100);
        GameSdk.activityOnCreate(this);
        UnitySplashSDK.getInstance().onCreate(this, null);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public void showInterstitial() {
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        GameSdk.showInterstitial();
    }
}
