package com.ralvivex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class ActivityPopupWindow extends PopupWindow {
    public Object tag;
    public final int mode;
    public final Object helper;
    public final Object lifecycleCallback;
    public final Activity activity;
    public int gravityMode;
    public int styleIndex;

    public ActivityPopupWindow(Activity activity, int popupGravity, int defaultGravity, int defaultAnimation) {
        super(activity);
        mode = defaultAnimation;
        if (defaultAnimation != 1) {
            if (defaultAnimation != 2) {
                helper = new ManagerHolder(this);
                ActivityLifecycleAdapter adapter = new ActivityLifecycleAdapter(this, (EmptyMarker2) null);
                lifecycleCallback = adapter;
                this.activity = activity;
                gravityMode = popupGravity;
                styleIndex = defaultGravity;
                setFocusable(false);
                setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.getApplication().registerActivityLifecycleCallbacks(adapter);
                return;
            }
            helper = new ConfigWrapper(this);
            ActivityLifecycleAdapter adapter = new ActivityLifecycleAdapter(this, (AdapterMarker) null);
            lifecycleCallback = adapter;
            this.activity = activity;
            gravityMode = popupGravity;
            styleIndex = defaultGravity;
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getApplication().registerActivityLifecycleCallbacks(adapter);
            return;
        }
        helper = new AdDelegateWrapper(this);
        ActivityLifecycleAdapter adapter = new ActivityLifecycleAdapter(this);
        lifecycleCallback = adapter;
        this.activity = activity;
        gravityMode = popupGravity;
        styleIndex = defaultGravity;
        setFocusable(false);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getApplication().registerActivityLifecycleCallbacks(adapter);
    }

    public final void dismissAndUnregister() {
        switch (mode) {
            case 0:
                super.dismiss();
                try {
                    activity.getApplication().unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallback);
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 1:
                super.dismiss();
                try {
                    activity.getApplication().unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallback);
                    return;
                } catch (Throwable th2) {
                    return;
                }
            default:
                super.dismiss();
                try {
                    activity.getApplication().unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) lifecycleCallback);
                    return;
                } catch (Throwable th3) {
                    return;
                }
        }
    }

    @Override
    public final void dismiss() {
    }
}
