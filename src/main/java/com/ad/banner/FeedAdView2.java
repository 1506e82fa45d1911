package com.ad.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.AdConfigHolder;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.ClickHandler;
import com.ralvivex.ads.DensityUtils;
import com.ralvivex.ads.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdView2 extends FrameLayout {
    public MMFeedAd feedAd;
    public HandlerHolder adListener;
    public View.OnClickListener clickListener;

    public ObjectAnimator animator;
    public FrameLayout adContainer;

    public final int starCount = 5;

    public boolean landscape = false;

    public FeedAdView2(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 开启动画
        if (!landscape && animator != null) {
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }


    public final void bind(final MMFeedAd feedAd, final HandlerHolder adListener, final ClickListener clickListener) {
        this.feedAd = feedAd;
        this.adListener = adListener;
        this.clickListener = clickListener;
        landscape = (getContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        setBackgroundColor(Color.TRANSPARENT);
        Context context = getContext();
        int p10 = DensityUtils.dp2px(context, 10);
        int p50 = (int) (context.getResources().getDisplayMetrics().density * 50f + 0.5f);

        View bgView = new FrameLayout(context);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        try {
            AdConfig2 config = AdConfigHolder.shared;
            if (config.isEnabled() && config.bannerReady) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                bgParams.width = width;
                bgParams.height = DensityUtils.getScreenHeight(context);
            }
        } catch (Throwable th) {
        }
        addView(bgView, bgParams);
        adContainer = new FrameLayout(context);
        FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adContainerParams.gravity = Gravity.CENTER;
        addView(adContainer, adContainerParams);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        adContainer.addView(layout, layoutParams);
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 竖屏
                try {
                    ViewGroup.LayoutParams clp = layout.getLayoutParams();
                    DisplayMetrics display = context.getResources().getDisplayMetrics();
                    int minWidth = display.widthPixels > display.heightPixels ? display.heightPixels : display.widthPixels;
                    clp.width = (minWidth / 10) * 9;
                    clp.height = LayoutParams.WRAP_CONTENT;
                } catch (Throwable tr) {
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // 横屏
            default:
                try {
                    ViewGroup.LayoutParams clp = layout.getLayoutParams();
                    DisplayMetrics display = context.getResources().getDisplayMetrics();
                    int minWidth = display.widthPixels > display.heightPixels ? display.heightPixels : display.widthPixels;
                    clp.width = (int) (minWidth * 1.2f);
                    clp.height = LayoutParams.WRAP_CONTENT;
                } catch (Throwable th) {
                }
        }

        FrameLayout fl = new FrameLayout(getContext());
        fl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(fl);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        fl.addView(imageView);

        // 视频广告
        if (5 == this.feedAd.getPatternType()) {
            View video = this.feedAd.getVideoView(context);
            video.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            fl.addView(video);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (null != this.feedAd.getImageList() && this.feedAd.getImageList().size() > 0) {
                MMAdImage bigImage = this.feedAd.getImageList().get(0);
                AdImageLoader.getInstance(context).displayImage(imageView, bigImage.getUrl());
            } else if (null != this.feedAd.getIcon()) {
                MMAdImage bigImage = this.feedAd.getIcon();
                AdImageLoader.getInstance(context).displayImage(imageView, bigImage.getUrl());
            }
        }

        ArrayList<View> clickableViews = new ArrayList<View>();
        clickableViews.add(this);

        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setGravity(Gravity.CENTER);
        layout2.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, dpToPx(10), 0, dpToPx(10));
        layout.addView(layout2, lp2);

        int width = DensityUtils.getScreenWidthDp(context);
        boolean smallScreen = width < 360;

        ImageView iconIv = new ImageView(context);
        iconIv.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(smallScreen ? 70 : 100), dpToPx(smallScreen ? 70 : 100)));
        iconIv.setBackgroundColor(Color.TRANSPARENT);
        layout2.addView(iconIv);
        MMAdImage miniIcon = this.feedAd.getIcon();
        if (null != miniIcon && !TextUtils.isEmpty(miniIcon.getUrl())) {
            AdImageLoader.getInstance(context).displayImage(iconIv, miniIcon.getUrl());
        } else {
            iconIv.setVisibility(View.GONE);
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dpToPx(10), 0, dpToPx(5), 0);
        lp.weight = 1.0f;
        layout2.addView(ll, lp);

        String title = this.feedAd.getTitle();
        String content = TextUtils.isEmpty(title) ? this.feedAd.getDescription() : title;
        TextView titleTv = new TextView(context);
        titleTv.setTextSize(18f);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setText(content);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(lp3);
        lp3.topMargin = p10;
        lp3.gravity = Gravity.CENTER;
        ll.addView(titleTv);

        this.feedAd.getBrand();
        TextView brandTv = new TextView(context);
        brandTv.setTextSize(10f);
        brandTv.setTextColor(Color.WHITE);
        brandTv.setSingleLine(true);
        brandTv.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        brandTv.setBackgroundColor(Color.BLACK);
        brandTv.getBackground().setAlpha(60);
        FrameLayout.LayoutParams brandParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        brandParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fl.addView(brandTv, brandParams);

        LinearLayout layoutStar = new LinearLayout(context);
        layoutStar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tempLayout = new LinearLayout(context);
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv = new TextView(context);
        tv.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        tv.setTextColor(0xffff9933);
        tv.setTextSize(20);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(alp);
        alp.gravity = Gravity.CENTER_VERTICAL;
        layoutStar.addView(tv);
        layoutStar.addView(tempLayout);
        final int starSize = (int) (context.getResources().getDisplayMetrics().density * 20f + 0.5f);
        for (int i = 0; i < 5; i++) {
            HexagonCheckView star = new HexagonCheckView(context);
            star.setIndex(i);
            star.setLayoutParams(new LinearLayout.LayoutParams(starSize, starSize));
            if (i < starCount) {
                star.filled = true;
                star.invalidate();
            } else
                star.setNoChooseFill(false);
            tempLayout.addView(star);
        }
        LinearLayout.LayoutParams alp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        alp2.gravity = Gravity.CENTER;

        if (landscape) {
            alp2.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            layout2.addView(layoutStar, alp2);
        } else {
            alp2.topMargin = p10;
            layout.addView(layoutStar, alp2);
        }

        TextView downloadTv = new TextView(context);
        downloadTv.setTextSize(18f);
        downloadTv.setTextColor(Color.WHITE);
        downloadTv.setSingleLine(true);
        downloadTv.setGravity(Gravity.CENTER);
        downloadTv.setTypeface(Typeface.DEFAULT_BOLD);
        int pd = dpToPx(10);
        downloadTv.setPadding(pd, pd, pd, pd);
        String actionStr = this.feedAd.getCTAText();
        if (TextUtils.isEmpty(actionStr)) {
            downloadTv.setVisibility(View.GONE);
        } else {
            downloadTv.setText(actionStr);
        }
        downloadTv.setBackground(getDownloadViewGradientDrawable());
        FrameLayout.LayoutParams lp5 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp5.topMargin = p10;
        lp5.leftMargin = p50;
        lp5.rightMargin = p50;
        lp5.bottomMargin = p50;
        downloadTv.setLayoutParams(lp5);
        layout.addView(downloadTv);
        animator = AdUtil.createWobbleAnimator(downloadTv);
        // 设置摆动的次数
        animator.setRepeatCount(100);

        if (landscape) {
            layout2.setVisibility(View.GONE);
            downloadTv.setVisibility(View.GONE);
        }

        List<View> creativeViewList = new ArrayList<View>();
        creativeViewList.add(this);

        List<View> clickViewList = new ArrayList<View>();
        clickViewList.add(downloadTv);

        LayoutParams logoParams = new LayoutParams(0, 0);
        this.feedAd.registerView(context, this, adContainer, creativeViewList, clickViewList, logoParams, this.adListener, new AdImageLoader(1));

        AdConfig2 adConfig = AdConfigHolder.shared;
        if (adConfig.isEnabled() && !adConfig.largeCloseButton) {
            int closePadding = dpToPx(3);
            int closeSize = dpToPx(12);

            View closeView = new CloseIconView(getContext());
            closeView.setPadding(closePadding, closePadding, closePadding, closePadding);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
            closeParams.topMargin = dpToPx(6);
            closeParams.rightMargin = dpToPx(6);
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            if (this.clickListener == null) this.clickListener = new ClickHandler(3);
            if (!adConfig.isEnabled() || !adConfig.isLimited(3, adConfig.limitConfig, true)) {
                closeView.setOnClickListener(this.clickListener);
            }
            adContainer.addView(closeView, closeParams);
        } else {
            int closePadding = dpToPx(4);
            int closeSize = dpToPx(16);

            View closeView = new CloseIconView(getContext());
            closeView.setPadding(closePadding, closePadding, closePadding, closePadding);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
            closeParams.topMargin = dpToPx(6);
            closeParams.rightMargin = dpToPx(6);
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            if (this.clickListener == null) this.clickListener = new ClickHandler(1);
            closeView.setOnClickListener(this.clickListener);
            adContainer.addView(closeView, closeParams);
        }

    }

    private GradientDrawable getDownloadViewGradientDrawable() {
        int strokeWidth = dpToPx(1);
        int roundRadius = dpToPx(20); // 20dp 圆角半径
        int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[0], new byte[0]));
        int fillColor = Color.parseColor(AdUtil.xorDecode(new byte[0], new byte[0]));
        GradientDrawable gd = DrawableUtils.createSolidDrawable(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setCornerRadii(new float[]{roundRadius, roundRadius,// 左上圆角
                roundRadius, roundRadius,// 右上圆角
                roundRadius, roundRadius,// 右下圆角
                roundRadius, roundRadius});// 左下圆角
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
