package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gamebx.jjscmn.mi.StringFog;

public class ProbNotice {

    private final Activity context;
    private FrameLayout container;
    private ImageView iconView;
    private ScrollView scrollView;
    private TextView infoView;
    private String infoText;
    private ViewGroup decorView;
    private boolean shown;

    public ProbNotice(Activity context) {
        this(context, "");
    }

    public ProbNotice(Activity context, String infoText) {
        this.context = context;
        this.infoText = infoText;
    }

    public void show() {
        this.show(null);
    }

    public void show(String forceMessage) {
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }
        if (forceMessage != null && !forceMessage.isEmpty()) {
            // 强制更新infoText
            this.infoText = forceMessage;
            infoView.setText(forceMessage);
        }
        shown = true;
        if (container.getParent() == null) {
            decorView.post(this::addContainer);
        }
    }

    public void hide() {
        shown = false;
        if (container.getParent() != null) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.animate().alpha(0f).setDuration(200).withEndAction(this::hideScrollView).start();
            }
            decorView.post(this::removeContainer);
        }
    }

    // 移除悬浮标
    private void removeContainer() {
        if (!shown) {
            decorView.removeView(container);
        }
    }

    private int dp2px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void setupViews() {
        container = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);

        // 悬浮图标
        iconView = new ImageView(context);
        // 可自行替换图标，这里用资源名示例
        int resId = context.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        if (resId > 0) {
            iconView.setImageResource(resId);
        } else {
            iconView.setImageResource(android.R.drawable.ic_menu_report_image); // fallback
        }
        int size = dp2px(58);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size, size);
        iconParams.leftMargin = 0;
        iconParams.topMargin = (int)(getScreenHeight() * 0.7);
        iconView.setLayoutParams(iconParams);
        container.addView(iconView);
        // 信息框
        scrollView = new ScrollView(context);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollParams);
        infoView = new TextView(context);
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(0xFF000000);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);
        scrollView.addView(infoView);
        scrollView.setVisibility(View.GONE);
        container.addView(scrollView);
        // 点击悬浮图标显示/隐藏信息框
        iconView.setOnClickListener(this::handleIconClick);
        // 拖动悬浮图标并吸附到屏幕左右最近边缘
        setupDragLogic();
        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    // 添加悬浮标
    private void addContainer() {
        if (!shown || container.getParent() != null) {
            return;
        }
        decorView.addView(container);
        container.bringToFront();
        iconView.bringToFront();
    }

    private void handleIconClick(View v) {
        toggleInfoBox();
    }

    public static void handleIconClick(ProbNotice notice, View v) {
        notice.handleIconClick(v);
    }

    private void toggleInfoBox() {
        // 获取图标当前的位置和大小
        FrameLayout.LayoutParams iconLp = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        // 布置信息框宽、高（信息内容自适应）
        FrameLayout.LayoutParams infoLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // 信息内容宽度自适应（可根据实际需求再调整最大值）
        infoView.measure(0, 0);
        int maxInfoWidth = (int)(getScreenWidth() * 0.7);
        infoLp.width = Math.min(infoView.getMeasuredWidth(), maxInfoWidth);

        // TopMargin与图标同
        infoLp.topMargin = iconLp.topMargin;

        // 判断左右，贴合图标
        int centerIcon = iconLp.leftMargin + iconView.getWidth() / 2;
        if (centerIcon < getScreenWidth() / 2) { // 图标在左侧，信息框在图标右边
            infoLp.leftMargin = iconLp.leftMargin + iconView.getWidth();
        } else { // 图标在右侧，信息框在图标左边
            infoLp.leftMargin = iconLp.leftMargin - infoLp.width;
        }
        scrollView.setLayoutParams(infoLp);

        // 动画：显示/隐藏
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.animate().alpha(0f).setDuration(200).withEndAction(this::hideInfoBox).start();
        } else {
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate().alpha(1f).setDuration(200).start();
        }
    }

    // 隐藏滚动视图（信息框）
    private void hideScrollView() {
        scrollView.setVisibility(View.GONE);
    }

    // 隐藏信息框
    private void hideInfoBox() {
        scrollView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;
            int origX, origY;
            boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = lp.leftMargin;
                        origY = lp.topMargin;
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 只有信息框未展示时才能移动
                        if (scrollView.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                            isDragging = true;
                        }
                        if (isDragging) {
                            int newLeft = origX + dx;
                            int newTop = origY + dy;
                            // 限制拖动范围
                            newLeft = Math.max(0, Math.min(newLeft, getScreenWidth() - v.getWidth()));
                            newTop = Math.max(0, Math.min(newTop, getScreenHeight() - v.getHeight()));
                            lp.leftMargin = newLeft;
                            lp.topMargin = newTop;
                            v.setLayoutParams(lp);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            // 是单击
                            iconView.performClick();
                        } else {
                            // 吸附到最近的左右边缘
                            int center = lp.leftMargin + v.getWidth() / 2;
                            if (center < getScreenWidth() / 2) {
                                lp.leftMargin = 0;
                            } else {
                                lp.leftMargin = getScreenWidth() - v.getWidth();
                            }
                            v.setLayoutParams(lp);
                            // 保证图标在最上层
                            iconView.bringToFront();
                        }
                        return true;
                }
                return false;
            }
        });
    }
}
