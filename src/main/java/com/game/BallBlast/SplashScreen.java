package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {

    private static SplashScreen instance;
    private static final Object LOCKER = new Object();
    
    private SplashListener splashListener;

    public interface SplashListener {
        default void onSplashShow() {

        }

        void onSplashHide();
    }

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new SplashScreen();
                }
            }
        }
        return instance;
    }

    /**
     * 在游戏 Activity 加载完毕后调用 attach 方法，传递 activity 上下文
     */
    public static SplashScreen attach(Activity activity) {
        View view;
        try {
            Field unityPlayerField = Objects.requireNonNull(activity.getClass().getSuperclass()).getSuperclass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            unityPlayerField.setAccessible(true);

            UnityPlayer unityPlayer = (UnityPlayer) unityPlayerField.get(activity);
            if (unityPlayer == null) {
                // The player is not created yet; retry shortly.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> attach(activity), 100);

                return getInstance();
            } else {
                Class<? extends UnityPlayer> playerClass = unityPlayer.getClass();
                Field viewField = playerClass.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
                viewField.setAccessible(true);
                view = (View) viewField.get(unityPlayer);
                if (view == null) {
                    throw new IllegalAccessException();
                }
            }

            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onHide();
                }
            });

        } catch (NoSuchFieldException | IllegalAccessException e) {
            onShow();

            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onHide();
                        }
                    }, 3000);
        }

        return getInstance();
    }

    /**
     * 设置监听器
     */
    public void setSplashListener(SplashListener listener) {
        splashListener = listener;
    }

    private static void onShow() {
        if (getInstance().splashListener != null) {
            getInstance().splashListener.onSplashShow();
        }
    }

    private static void onHide() {
        if (getInstance().splashListener != null) {
            getInstance().splashListener.onSplashHide();
        }
    }
}
