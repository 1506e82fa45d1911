package com.game.BallBlast;

import android.content.Context;

public class GameApp extends UnityApp {
    private void startHelper() {
        new HelperInvoker(this).run();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GameSdk.initialization(this, () -> startHelper());
    }
}
