package com.ad.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.DensityUtils;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.ads.SharedHolder;
import com.ralvivex.ads.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdView3 extends FrameLayout {
    public ObjectAnimator ctaAnimator;
    public MMFeedAd feedAd;
    public HandlerHolder clickListener;

    public HandlerHolder dismissListener;
    public FrameLayout contentContainer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean landscape = false;
    public final TaskRunnable autoCloseTask = new TaskRunnable(this);

    public final int starCount = 5;

    public FeedAdView3(Context context) {
        super(context);
    }

    /**
     * 创建灰色圆角背景
     * 用于关闭按钮的背景
     */
    private android.graphics.drawable.GradientDrawable getCloseViewGradientDrawable() {
        int strokeWidth = dpToPx(1.0f);
        int corner = dpToPx(10.0f);
        android.graphics.drawable.GradientDrawable backgroundDrawable = DrawableUtils.createSolidDrawable(Color.GRAY);
        backgroundDrawable.setCornerRadius(corner);
        backgroundDrawable.setCornerRadii(new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
        backgroundDrawable.setStroke(strokeWidth, Color.GRAY);
        return backgroundDrawable;
    }

    /**
     * 创建圆角背景
     * 用于下载按钮的背景
     */
    private android.graphics.drawable.GradientDrawable getDownloadViewGradientDrawable() {
        int strokeWidth = dpToPx(1.0f);
        int corner = dpToPx(20.0f);
        int strokeColor = Color.parseColor(AdUtil.decode(new byte[]{},
                new byte[]{}));
        int fillColor = Color.parseColor(AdUtil.decode(new byte[]{},
                new byte[]{}));
        android.graphics.drawable.GradientDrawable backgroundDrawable = DrawableUtils.createSolidDrawable(fillColor);
        backgroundDrawable.setCornerRadius(corner);
        backgroundDrawable.setCornerRadii(new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        return backgroundDrawable;
    }

    /**
     * 视图附加到窗口时启动按钮动画
     * 仅在竖屏且有动画时执行
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!landscape && ctaAnimator != null) {
            ctaAnimator.start();
        }
    }

    /**
     * 视图从窗口分离时停止按钮动画和自动关闭任务
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ctaAnimator != null) {
            ctaAnimator.cancel();
        }
        handler.removeCallbacks(autoCloseTask);
    }

    /**
     * 绑定广告数据到视图
     * 这是核心方法，负责构建整个广告界面
     *
     * @param feedAd 广告对象
     * @param clickListener 广告点击监听器
     * @param dismissListener 广告关闭监听器
     */
    public final void bindAd(MMFeedAd feedAd, HandlerHolder clickListener, HandlerHolder dismissListener) {
        this.feedAd = feedAd;
        this.clickListener = clickListener;
        this.dismissListener = dismissListener;

        // ---根布局和容器---
        // 判断当前是横屏还是竖屏模式
        landscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 设置整个容器背景为白色
        setBackgroundColor(Color.WHITE);
        Context context = getContext();
        // 计算各种尺寸边距
        int margin = DensityUtils.dipToPx(context, 10.0f);
        // 计算左右边距
        int horizontalMargin = (int) (50.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        // 创建内容容器，用于装载广告
        contentContainer = new FrameLayout(context);
        // 设置内容容器参数，填满父视图
        LayoutParams widgetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentContainer, widgetParams);
        // ---层级1: 背景层----
        // 创建垂直方向的线性布局，作为背景容器
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        LayoutParams linearLayoutLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // 设置内容容器宽度为屏幕宽度
        linearLayoutLP.width = metrics.widthPixels;
        // 设置内容容器高度为屏幕高度
        linearLayoutLP.height = DensityUtils.getScreenHeight(context);
        contentContainer.addView(linearLayout, linearLayoutLP);
        // ---层级2：内容包裹层，用于包裹广告内容 ---
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(frameLayout);

        // ---层级3：图片层，显示广告图片或封面图 ---
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        frameLayout.addView(imageView);

        // ---层级4：视频层，当广告是视频时使用 ---
        if (feedAd.getPatternType() == 5) {
            final View videoView = feedAd.getVideoView(context);
            videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            frameLayout.addView(videoView);
            imageView.setVisibility(GONE);
        } else {
            // ---层级3b：图片显示（非视频广告时） ---
            imageView.setVisibility(VISIBLE);
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0) {
                // 优先显示第一张图片
                final MMAdImage splashThumbnail = feedAd.getImageList().get(0);
                AdImageLoader.getInstance(context).displayImage(imageView, splashThumbnail.getUrl());
            } else if (feedAd.getIcon() != null) {
                // 若无图片列表，使用图标
                final MMAdImage icon = feedAd.getIcon();
                AdImageLoader.getInstance(context).displayImage(imageView, icon.getUrl());
            }
        }
        new ArrayList<View>().add(this);

        // ---层级5：信息区域，包含图标和标题 ---
        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.CENTER);
        infoLayout.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        infoParams.weight = 1.0f;
        infoParams.setMargins(0, dpToPx(30.0f), 0, 0);
        linearLayout.addView(infoLayout, infoParams);
        // 小屏幕使用较小的图标
        boolean smallScreen = DensityUtils.getScreenWidthDp(context) < 320;
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(smallScreen ? 60.0f : 80.0f), dpToPx(smallScreen ? 60.0f : 80.0f)));
        iconView.setBackgroundColor(Color.TRANSPARENT);
        infoLayout.addView(iconView);
        MMAdImage adIcon = feedAd.getIcon();
        if (adIcon != null && !TextUtils.isEmpty(adIcon.getUrl())) {
            AdImageLoader.getInstance(context).displayImage(iconView, adIcon.getUrl());
        } else {
            iconView.setVisibility(GONE);
        }
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(dpToPx(10.0f), 0, dpToPx(5.0f), 0);
        textLayoutParams.weight = 1.0f;
        infoLayout.addView(textLayout, textLayoutParams);
        // 标题为空时使用描述
        String title = feedAd.getTitle();
        String titleText = TextUtils.isEmpty(title) ? feedAd.getDescription() : title;
        TextView titleView = new TextView(context);
        titleView.setTextSize(18.0f);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(titleText);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleParams.topMargin = margin;
        titleParams.gravity = Gravity.CENTER;
        textLayout.addView(titleView);
        feedAd.getBrand();

        // 图片右下角的半透明标签
        TextView labelView = new TextView(context);
        labelView.setTextSize(10.0f);
        labelView.setTextColor(Color.WHITE);
        labelView.setSingleLine(true);
        labelView.setText(AdUtil.decode(new byte[]{},
                new byte[]{}));
        labelView.setBackgroundColor(Color.BLACK);
        labelView.getBackground().setAlpha(60);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        frameLayout.addView(labelView, labelParams);

        // ---层级6：评分区域 ---
        LinearLayout ratingLayout = new LinearLayout(context);
        ratingLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout starLayout = new LinearLayout(context);
        starLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView ratingTextView = new TextView(context);
        ratingTextView.setText(AdUtil.decode(new byte[]{},
                new byte[]{}));
        ratingTextView.setTextColor(-26317);
        ratingTextView.setTextSize(20.0f);
        ratingTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams ratingTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ratingTextView.setLayoutParams(ratingTextParams);
        ratingTextParams.gravity = Gravity.CENTER_VERTICAL;
        ratingLayout.addView(ratingTextView);
        ratingLayout.addView(starLayout);
        int starSize = (int) (context.getResources().getDisplayMetrics().density * 20.0f + 0.5f);
        for (int index = 0; index < 5; index++) {
            HexagonCheckView starView = new HexagonCheckView(context);
            starView.setIndex(index);
            starView.setLayoutParams(new LinearLayout.LayoutParams(starSize, starSize));
            if (index < starCount) {
                starView.filled = true;
                starView.invalidate();
            } else {
                starView.setNoChooseFill(false);
            }
            starLayout.addView(starView);
        }
        LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingParams.gravity = Gravity.CENTER;
        if (landscape) {
            ratingParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            infoLayout.addView(ratingLayout, ratingParams);
        } else {
            ratingParams.topMargin = margin;
            linearLayout.addView(ratingLayout, ratingParams);
        }

        // ---层级7：下载按钮 ---
        TextView ctaView = new TextView(context);
        ctaView.setTextSize(18.0f);
        ctaView.setTextColor(Color.WHITE);
        ctaView.setSingleLine(true);
        ctaView.setGravity(Gravity.CENTER);
        ctaView.setTypeface(Typeface.DEFAULT_BOLD);
        int ctaPadding = dpToPx(10.0f);
        ctaView.setPadding(ctaPadding, ctaPadding, ctaPadding, ctaPadding);
        String ctaText = feedAd.getCTAText();
        if (TextUtils.isEmpty(ctaText)) {
            ctaView.setVisibility(GONE);
        } else {
            ctaView.setText(ctaText);
        }
        ctaView.setBackground(getDownloadViewGradientDrawable());
        LayoutParams ctaParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ctaParams.topMargin = margin;
        ctaParams.leftMargin = horizontalMargin;
        ctaParams.rightMargin = horizontalMargin;
        ctaParams.bottomMargin = dpToPx(60.0f);
        ctaView.setLayoutParams(ctaParams);
        linearLayout.addView(ctaView);
        ctaAnimator = AdUtil.createWobbleAnimator(ctaView);
        ctaAnimator.setRepeatCount(10);
        // 横屏时隐藏信息区域和下载按钮
        if (landscape) {
            infoLayout.setVisibility(GONE);
            ctaView.setVisibility(GONE);
        }

        // ---层级8：注册点击区域 ---
        // 整个广告区域作为点击区
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(this);
        // 下载按钮作为创意点击区
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(ctaView);
        LayoutParams lp = new LayoutParams(0, 0);
        feedAd.registerView(context, this, contentContainer, clickViewList, creativeViewList, lp, clickListener, new AdImageLoader(4));

        // ---层级9: 关闭按钮 ---
        int px2 = dpToPx(2.0f); // 上下内边距
        int px5 = dpToPx(5.0f); // 左右内边距
        // 创建文本视图作为关闭按钮
        TextView closeView = new TextView(getContext());
        closeView.setText(AdUtil.decode(new byte[]{},
                new byte[]{}));
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(12);
        closeView.setBackground(getCloseViewGradientDrawable());
        closeView.setPadding(px5, px2, px5, px2);
        // 设置布局到右上角
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.rightMargin = dpToPx(7.0f);
        // 顶部边距，避开状态栏
        closeParams.topMargin = dpToPx(7.0f) + DensityUtils.getStatusBarHeight(getContext());
        AdConfig2 controller = SharedHolder.controller;
        // 添加点击监听器
        if (!controller.isAdAllowed() || !controller.passesFrequencyCap(10, controller.analyticsKey, true)) {
            closeView.setOnClickListener(new ClickListener(this));
        }
        contentContainer.addView(closeView, closeParams);

        // 5秒后执行定时任务
        handler.postDelayed(autoCloseTask, 5000L);
    }

    /**
     * dp转px工具方法
     *
     * @param dp dp为单位的数值
     * @return 对应的px值
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
