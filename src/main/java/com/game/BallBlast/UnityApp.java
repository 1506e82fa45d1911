package com.game.BallBlast;

import android.app.Application;

/** Base Application of the Unity game. */
public class UnityApp extends Application {
}
