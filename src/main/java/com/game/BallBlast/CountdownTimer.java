package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gamebx.jjscmn.mi.StringFog;

import java.util.Random;

public class CountdownTimer {
    private final Activity activity;
    private CountDownTimer timer;
    private final TextView overlayTextView;
    private boolean isAdded = false;
    private final ViewGroup unityLayout;
    private final FrameLayout.LayoutParams params;
    private final TimerCallback callback;

    public interface TimerCallback {
        void onTimerFinish();
    }

    public CountdownTimer(Activity activity, TimerCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.unityLayout = (ViewGroup) activity.getWindow().getDecorView();
        this.overlayTextView = new TextView(activity);
        this.overlayTextView.setTextSize(14);
        this.overlayTextView.setTypeface(null, Typeface.BOLD);
        this.overlayTextView.setTextColor(Color.RED);
        this.overlayTextView.setGravity(Gravity.START | Gravity.TOP);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        params.topMargin = 20;
        params.gravity = Gravity.START | Gravity.TOP;
    }

    // Looks up a localized string resource for the text, falling back to the text itself.
    private String i18n(String text) {
        Resources res = activity.getResources();
        String resourceName = StringFog.decrypt(new byte[]{}, new byte[]{})
                + text.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{}));
        int resId = res.getIdentifier(resourceName, StringFog.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName());
        if (resId > 0) {
            return res.getString(resId);
        } else {
            return text;
        }
    }

    // Counts down a random time between half and all of totalDuration seconds,
    // showing the remaining seconds once at most bufferSeconds are left, then starts again.
    public void countdown(int bufferSeconds, int totalDuration) {
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (isAdded) {
            unityLayout.removeView(overlayTextView);
            isAdded = false;
        }

        int halfDuration = totalDuration / 2;
        int randomDelay = halfDuration + new Random().nextInt(halfDuration);

        this.timer = new CountDownTimer(randomDelay * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int)(millisUntilFinished / 1000);
                if (secondsLeft > bufferSeconds) return;

                if (!isActivityVisible()) return;

                if (!isAdded) {
                    unityLayout.addView(overlayTextView, params);
                    isAdded = true;
                }

                String localized = i18n(StringFog.decrypt(new byte[]{}, new byte[]{}));
                overlayTextView.setText(localized + secondsLeft + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFinish() {
                if (isAdded && isActivityVisible()) {
                    unityLayout.removeView(overlayTextView);
                    isAdded = false;
                }
                if (isActivityVisible()) {
                    callback.onTimerFinish();
                }
                countdown(bufferSeconds, totalDuration);
            }
        };

        timer.start();
    }

    public boolean isActivityVisible() {
        return !activity.isFinishing() && !activity.isDestroyed() && activity.hasWindowFocus();
    }
}
