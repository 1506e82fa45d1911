package com.ralvivex.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ad.banner.BaseAdFrameView;

import java.util.Objects;

/**
 * 承载广告视图的弹窗：dismiss() 被屏蔽，只能通过 dismissInternal() 关闭
 */
public final class AdPopupWindow extends PopupWindow {
    public static AdPopupWindow shown;
    public static AdPopupWindow active;
    public final int variant;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object dismissTask;
    public final Object lifecycleCallbacks;
    public final Activity activity;
    public final int gravity;
    public final long timeoutMillis;
    public FrameLayout container;

    public AdPopupWindow(Activity activity, int gravity, long timeoutMillis) {
        super(activity);
        variant = 0;
        dismissTask = new ActivityCheckTask(this, null);
        lifecycleCallbacks = new ActivityLifecycleAdapter(this, null);
        this.activity = activity;
        this.gravity = gravity;
        this.timeoutMillis = timeoutMillis;
        setFocusable(false);
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void dismissActive() {
        AdPopupWindow popup = active;
        if (popup != null) {
            popup.dismissInternal();
            active = null;
        }
    }

    public AdPopupWindow display() {
        Context context = activity;
        AdPopupWindow popup = shown;
        WindowManager manager = (WindowManager) context.getSystemService(AdUtil.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width > height) {
            width = height;
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        Objects.requireNonNull(popup);
        popup.setContentView(layout);

        popup.showAtLocation(popup.activity.getWindow().getDecorView(), popup.gravity, 0, 0);
        popup.activity.getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleAdapter) popup.lifecycleCallbacks);

        long j = popup.timeoutMillis;
        if (j > 0L) {
            popup.handler.postDelayed((ActivityCheckTask) popup.dismissTask, j);
        }

        LinearLayout layout2 = new LinearLayout(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, -2);
        layout2.setGravity(Gravity.CENTER);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout2, param);

        FrameLayout frameLayout = new FrameLayout(context);
        layout2.addView(frameLayout, new LinearLayout.LayoutParams(-2, -2));

        container = frameLayout;
        return this;
    }

    public void addContent(BaseAdFrameView content) {
        container.addView(content);
        container.setBackgroundColor(Color.TRANSPARENT);
        View anchor = activity.findViewById(android.R.id.content);
        if (anchor == null) {
            anchor = activity.getWindow().getDecorView();
        }
        showAtLocation(anchor, gravity, 0, 0);
        activity.getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallbacks);
        long j = timeoutMillis;
        if (j > 0L) {
            handler.postDelayed((ActivityCheckTask) dismissTask, j);
        }
    }

    public final void dismissInternal() {
        switch (variant) {
            case 0:
                super.dismiss();
                try {
                    handler.removeCallbacks((ActivityCheckTask) dismissTask);
                    activity.getApplication().unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallbacks);
                } catch (Throwable e) {}
                return;
            default:
                super.dismiss();
                try {
                    handler.removeCallbacks((ActivityCheckTask) dismissTask);
                    activity.getApplication().unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallbacks);
                } catch (Throwable e) {}
                return;
        }
    }

    public AdPopupWindow(Activity activity, long timeoutMillis) {
        super(activity);
        variant = 1;
        dismissTask = new ActivityCheckTask(this);
        lifecycleCallbacks = new ActivityLifecycleAdapter(this);
        this.activity = activity;
        gravity = Gravity.CENTER;
        this.timeoutMillis = timeoutMillis;
        setFocusable(false);
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setClippingEnabled(false);
        FrameLayout frameLayout = new FrameLayout(activity);
        container = frameLayout;
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        setContentView(frameLayout);
    }

    @Override
    public final void dismiss() {}
}
