package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {

    public ViewGroup decorView = null;
    public ImageView bgView = null;
    public ProgressBar progressBar;
    public static UnitySplashSDK mInstance;
    public ICreateCallback callback;
    public interface ICreateCallback {
        public void created();
    }

    public static UnitySplashSDK getInstance() {
        if (mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if (mInstance == null)
                {
                    mInstance = new UnitySplashSDK();
                }
            }
        }
        return mInstance;
    }


    private int dpToPx(int dp) {
        return (int) (dp * UnityPlayer.currentActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void SetProgressBar(Activity activity) {
        if (bgView == null) {
            return;
        }

        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        activity.getLocalClassName();

        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                // 设置宽度
                dpToPx(40),
                // 设置高度
                dpToPx(40)
        );

        layoutParams.gravity = Gravity.CENTER;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int orientation = activity.getResources().getConfiguration().orientation;

        layoutParams.bottomMargin = -(orientation == Configuration.ORIENTATION_LANDSCAPE ? dpToPx(120) : dpToPx(200));
        progressBar.setLayoutParams(layoutParams);
        this.progressBar = progressBar;
        decorView.addView(progressBar);
        decorView.bringChildToFront(progressBar);
    }
    public void onCreate(final Activity activity, final ICreateCallback callback){
        this.decorView = (ViewGroup)activity.getWindow().getDecorView();
        this.onShowSplash();
        SetProgressBar(activity);

        // The callback runs after a 3 second delay, then the splash is hidden
        this.callback = callback;

        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (callback != null) {
                                callback.created();
                            }
                        } catch (Exception e) {

                        }
                        onHideSplash();
                    }
                }, 3000);
    }

    public void onHideSplash() {
        try {
            if (bgView == null) {
                return;
            }
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgView.setVisibility(View.GONE);
                    decorView.removeView(bgView);
                    bgView = null;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        decorView.removeView(progressBar);
                        progressBar = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onShowSplash()
    {
        if (bgView != null) {
            return;
        }

        try {
            String imgName = StringFog.decrypt(new byte[]{}, new byte[]{});
            String imgType = StringFog.decrypt(new byte[]{}, new byte[]{});
            int resId = UnityPlayer.currentActivity.getResources().getIdentifier(imgName, imgType, UnityPlayer.currentActivity.getPackageName());

            if (resId != 0){
                StringFog.decrypt(new byte[]{}, new byte[]{});
                StringFog.decrypt(new byte[]{}, new byte[]{});
            } else {
                return ;
            }
            // 创建一个ImageView控件
            bgView = new ImageView(UnityPlayer.currentActivity);
            // 设置ImageView的背景颜色
            bgView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{})));
            bgView.setBackgroundResource(resId);
            // 设置ImageView居中裁剪铺满
            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            decorView.addView(bgView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            decorView.bringChildToFront(bgView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
