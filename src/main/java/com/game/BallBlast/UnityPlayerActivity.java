package com.game.BallBlast;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.mi.MiActivity;
import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends MiActivity implements SplashScreen.SplashListener, IUnityPlayerLifecycleEvents {
    private MethodInvoker methodInvoker;
    public UnityPlayer mUnityPlayer;

    private long exitTime = 0;

    public static boolean checkDoubleClickExit(UnityPlayerActivity screen, Activity activity) {
        return screen.doubleClickExit(activity);
    }

    // Returns true when the back action is repeated within two seconds
    private boolean doubleClickExit(Activity activity) {
        if ((SystemClock.elapsedRealtime() - exitTime) > 2000) {

            exitTime = SystemClock.elapsedRealtime();
            return false;
        } else {

            return true;
        }
    }
    public void AD_QuitGame (){

        try {
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if (checkDoubleClickExit(UnityPlayerActivity.this, UnityPlayerActivity.this)) {
                        UnityPlayerActivity.this.finish();
                    } else {
                        Toast.makeText(UnityPlayerActivity.this, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            );
        } catch (Throwable ignored) {
        }

    }

    // Setup activity layout
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        getWindow().setFormat(PixelFormat.RGBX_8888);

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra(StringFog.decrypt(new byte[]{}, new byte[]{})));
        getIntent().putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), cmdLine);

        methodInvoker = new MethodInvoker(this);

        SplashScreen.attach(this).setSplashListener(this);
    }

    @Override
    public void onSplashHide() {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).play();
    }

    @Override
    public void onBackPressed()
    {
        AD_QuitGame ();
    }

    // Force event injection by overriding dispatchKeyEvent().
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {//拦截返回事件
            AD_QuitGame();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    // Quit Unity
    @Override
    public void onDestroy ()
    {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).end();
        methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }

    // Pause Unity
    @Override
    public void onPause()
    {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).pauseBackgroundMusic();
        methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}));
        super.onPause();
    }

    // Lifecycle Events
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Low Memory Events
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public void onUnityPlayerUnloaded() {
        moveTaskToBack(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
    // UnityPlayerActivity calls this from 'onCreate'
    public String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }
    @Override
    public void onResume()
    {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).resumeBackgroundMusic();
        methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}));
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() {
        if (!methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            mUnityPlayer.resume();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (!methodInvoker.callMethod(mUnityPlayer, StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            mUnityPlayer.pause();
        }
        super.onStop();
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override     public boolean onKeyDown(int keyCode,
KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        else return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        else return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public void startActivity(Intent intent) {
        if (intent.getAction() != null) {
          StringFog.decrypt(new byte[]{}, new byte[]{});
          StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
          StringFog.decrypt(new byte[]{}, new byte[]{});
          StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        super.startActivity(intent);
    }

}
