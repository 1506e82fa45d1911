/*
 * Turns a drag gesture on an ad view into movement of a popup window. onInterceptTouchEvent
 * watches for a move beyond the system touch slop and then takes the gesture away from child
 * views. onTouchEvent then adds each step's raw screen offset to the popup's stored position and
 * calls update on it. The listener given to setDragListener must be a ManagerHolder, since its
 * manager field is read as the popup. The dragging flag, reset on every down, keeps the rest of a
 * started drag consumed so the release does not also act as a click.
 */
package com.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.ralvivex.ads.ActivityPopupWindow;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.ads.ManagerHolder;
import com.ralvivex.ads.MarkerInterface;

/**
 * 可拖拽的广告悬浮视图
 * <p>
 * 继承 FrameLayout，支持拖拽交互：
 * 当用户在广告视图上拖拽时，通知监听器更新关联的 ActivityPopupWindow 位置
 * 实现类似悬浮球的拖拽效果
 */
public final class DraggableAdView extends FrameLayout {

    // ---- 拖拽参数 ----
    /** 触发拖拽判定的最小移动距离（像素） */
    public final float touchSlop;
    /** 是否正在拖拽 */
    public boolean dragging = false;
    /** 上一次记录的 X 坐标（屏幕坐标） */
    public float downX;
    /** 上一次记录的 Y 坐标（屏幕坐标） */
    public float downY;

    /** 拖拽事件监听器，通知 ActivityPopupWindow 更新位置 */
    public MarkerInterface dragListener;
    /** 关联的 MMFeedAd 数据 */
    public MMFeedAd feedAd;
    public HandlerHolder adController;
    /** 广告视图的点击监听器 */
    public View.OnClickListener clickListener;

    /**
     * 创建可拖拽广告视图
     *
     * @param context 上下文，用于初始化最小滑动距离
     */
    public DraggableAdView(Context context) {
        super(context);
        // Scaled touch slop is already in pixels for this display's density, so the drag threshold
        // matches the one the platform uses for scrolling.
        final ViewConfiguration viewConfig = ViewConfiguration.get(context);
        touchSlop = viewConfig.getScaledTouchSlop();
    }

    /**
     * 构建下载按钮的圆角描边背景
     */
    private GradientDrawable getDownloadViewGradientDrawable() {
        // Sizes go through dpToPx so the border keeps its physical size; at density 3, 1 dp gives
        // a 3 px stroke, while at density 1.5 truncation gives 1 px.
        int strokeWidth = dpToPx(1.0F);
        int cornerRadius = dpToPx(5.0F);
        int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        int fillColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(fillColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * 手指移动超过 touchSlop 时拦截子视图的触摸事件
     *
     * @param event 触摸事件
     * @return true 拦截事件，false 允许传递
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // 手指按下 → 记录起始坐标，不拦截
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates are used because the view moves with the popup during a
                // drag, so view-local coordinates would shift under the finger; the int cast drops
                // the fraction of the start point.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            }
            // 手指移动 → 判断是否超过最小滑动距离，超过则开始拦截
            case MotionEvent.ACTION_MOVE: {
                final float dx = event.getRawX() - downX;
                final float dy = event.getRawY() - downY;
                // Either axis alone is enough: with a slop of 24 px, a move of (25, 0) counts,
                // while (20, 20) does not.
                final boolean exceedsSlop = Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop;
                if (exceedsSlop) {
                    // Returning true makes the framework send ACTION_CANCEL to the child and
                    // deliver the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
            }
        }
        // Down events and small moves fall through, so taps still reach child views.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 处理触摸事件：拖拽移动和弹窗位置更新
     *
     * @param event 触摸事件
     * @return true 消费事件，false 交由父视图处理
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // 手指按下 → 重置状态，记录起始坐标
            case MotionEvent.ACTION_DOWN: {
                // Cleared on every new gesture so a previous drag cannot make a fresh tap count as
                // a drag.
                dragging = false;
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            }
            // 手指移动 → 判断是否超过 touchSlop
            case MotionEvent.ACTION_MOVE: {
                final float dx = event.getRawX() - downX;
                final float dy = event.getRawY() - downY;
                final boolean exceedsSlop = Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop;
                if (exceedsSlop) {
                    dragging = true;
                    // The anchor moves to the current point after each step, so dx and dy are
                    // per-step and the next step must again pass the slop; with a slop of 24 px
                    // and 10 px per event, the popup jumps 30 px on every third event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    if (dragListener != null) {
                        // The cast throws ClassCastException if the listener is any other
                        // MarkerInterface implementation.
                        ActivityPopupWindow popupWindow = ((ManagerHolder) dragListener).manager;
                        // 计算新的弹窗位置：将当前偏移加到现有坐标上并保存
                        final int windowX = (int) (popupWindow.gravityMode + dx);
                        final int windowY = (int) (popupWindow.styleIndex + dy);
                        popupWindow.gravityMode = windowX;
                        popupWindow.styleIndex = windowY;
                        popupWindow.update(windowX, windowY, -1, -1);
                    }
                }
                break;
            }
        }
        // Once a drag has started, every later event including the release is consumed, so the
        // superclass never handles the up as a click.
        if (dragging) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置拖拽事件监听器，用于同步更新关联的 ActivityPopupWindow 位置
     *
     * @param listener 拖拽监听器
     */
    public void setDragListener(MarkerInterface listener) {
        this.dragListener = listener;
    }

    // icon size in dp to pixels
    public final int scaledSize(int sizeDp) {
        return dpToPx(sizeDp);
    }

    public final int dpToPx(float dp) {
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the display density; the int cast
        // truncates, so 1.5 dp at density 1 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
