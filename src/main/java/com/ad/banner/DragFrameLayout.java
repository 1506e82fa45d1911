package com.ad.banner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralvivex.ads.ActivityPopupWindow;
import com.ralvivex.ads.ConfigWrapper;
import com.ralvivex.ads.AdMarker4;

public final class DragFrameLayout extends FrameLayout {
    public boolean dragging = false;
    public float lastRawX;
    public float lastRawY;
    public AdMarker4 dragListener;
    public final float touchSlop;

    public DragFrameLayout(Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                lastRawX = ((int) event.getRawX());
                lastRawY = ((int) event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if ((Math.abs(dx) < touchSlop) && (Math.abs(dy) < touchSlop)) {
                    break;
                }
                return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if ((Math.abs(dx) < touchSlop) && (Math.abs(dy) < touchSlop)) {
                    break;
                }
                dragging = true;
                this.lastRawX = event.getRawX();
                this.lastRawY = event.getRawY();
                if (dragListener != null) {
                    // 跟随手指移动悬浮窗
                    ActivityPopupWindow popupWindow = ((ConfigWrapper) dragListener).popupWindow;
                    popupWindow.update(popupWindow.gravityMode = (int) (popupWindow.gravityMode + dx), popupWindow.styleIndex = (int) (popupWindow.styleIndex + dy), -1, -1);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                this.lastRawX = ((int) event.getRawX());
                this.lastRawY = ((int) event.getRawY());
                break;
        }
        if (this.dragging) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setDragListener(AdMarker4 listener) {
        dragListener = listener;
    }
}
