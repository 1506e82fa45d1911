package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {
    private static final Object LOCKER = new Object();
    private UnityPlayer mUnityPlayer;
    private volatile boolean isLoading = false;
    private LoadingCallback callback;
    private FrameLayout loadingView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            hideLoadingView(true);
        }
    };

    @SuppressLint("StaticFieldLeak")
    private static volatile Loading instance;

    public Loading() {
        // 通过反射从当前 Activity 的父类中获取 UnityPlayer 实例
        Class<?> clazz = UnityPlayer.currentActivity.getClass();
        while (clazz != null && !clazz.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            clazz = clazz.getSuperclass();
        }
        try {
            Field playerField = clazz.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            playerField.setAccessible(true); // 设置访问权限
            mUnityPlayer = (UnityPlayer) playerField.get(UnityPlayer.currentActivity); // 获取实例
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
    }

    private ViewGroup decorView() {
        return ((ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView());
    }

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new Loading();
                }
            }
        }
        return instance;
    }

    /**
     * 创建加载视图
     */
    private void createLoadingView() {
        // 暂停 Unity 游戏
        mUnityPlayer.pause();

        // 创建 FrameLayout 来容纳加载动画和文字
        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.transparent));

        // 加载 ProgressBar 动画
        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        // 如果应用内有对应的资源，则替换默认的进度动画
        int resourceId = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        if (resourceId > 0) {
            progressBar.setIndeterminateDrawable(UnityPlayer.currentActivity.getResources().getDrawable(resourceId));
        }

        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        progressBarParams.gravity = Gravity.CENTER; // 居中显示
        progressBar.setLayoutParams(progressBarParams);

        loadingView.addView(progressBar);

        // 创建 TextView 来显示文字
        TextView loadingTextView = new TextView(UnityPlayer.currentActivity);
        Locale locale = UnityPlayer.currentActivity.getResources().getConfiguration().getLocales().get(0);
        if (locale != null && Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            loadingTextView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            loadingTextView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        loadingTextView.setTextColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.white));
        loadingTextView.setTextSize(18);

        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        textViewParams.gravity = Gravity.CENTER; // 居中显示
        textViewParams.setMargins(0, 80, 0, 0);
        loadingTextView.setLayoutParams(textViewParams);

        loadingView.addView(loadingTextView);

        loadingView.setClickable(true);
        // 将加载视图添加到 DecorView 中
        decorView().addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载视图
     *
     * @param resumePlayer 是否恢复 Unity 游戏
     */
    synchronized private void hideLoadingView(boolean resumePlayer) {
        if (loadingView == null) return;
        loadingView.setVisibility(View.GONE);

        // 恢复 Unity 游戏
        if (mUnityPlayer != null) {
            if (resumePlayer) mUnityPlayer.resume();
            decorView().removeView(loadingView);
        }
        isLoading = false;
        loadingView = null;
    }

    public void hide() {
        hide(true);
    }

    public String i18n(String key) {
        Resources resources = UnityPlayer.currentActivity.getResources();
        int resourceId = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}) + key.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        if (resourceId > 0) {
            return resources.getString(resourceId);
        }
        // 如果没有找到对应的字符串资源，返回原字符串
        return key;
    }

    public boolean observe() {
        ViewGroup rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
        if (rootView == null) return false;
        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());
                rootView.setOnHierarchyChangeListener(null);
                hide(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());
            }
        });
        return true;
    }

    synchronized public Loading show() {
        if (isLoading) return this;
        if (mUnityPlayer == null) return this;
        isLoading = true;
        // 需要在 UI 线程执行
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    hideLoadingView(false);
                }
                isLoading = true;
                // 在主线程创建 Loading 视图
                createLoadingView();
                if (callback != null) {
                    callback.onLoading(Loading.this);
                    callback = null;
                }
            }
        });
        return timeout(5000);
    }

    public Loading timeout(int timeout) {
        handler.removeCallbacks(delayTask);  // 如果已经存在，先移除
        handler.postDelayed(delayTask, timeout);
        return this;
    }

    public void hide(boolean resumePlayer) {
        if (loadingView == null) return;
        // 取消定时任务
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView(resumePlayer);
            }
        });
    }

    public interface LoadingCallback {
        void onLoading(Loading loading);
    }

    synchronized public void show(LoadingCallback callback) {
        if (isLoading) return;
        this.callback = callback;
        show();
    }
}
