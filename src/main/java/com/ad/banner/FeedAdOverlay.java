package com.ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.ads.DrawableUtils;

public final class FeedAdOverlay extends RelativeLayout {
    public MMFeedAd feedAd;
    public HandlerHolder adInfo;

    public FrameLayout maskLayout;

    public View.OnClickListener clickListener;

    @SuppressLint("ClickableViewAccessibility")
    public FeedAdOverlay(Context context, ClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    private GradientDrawable getDownloadViewGradientDrawable() {
        int strokeWidth = dpToPx(1); // 1dp 边框
        int cornerRadius = dpToPx(5); // 5dp 圆角
        int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{},new byte[]{}));// 边框色
        int solidColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));// 背景色
        GradientDrawable shapeDrawable = DrawableUtils.createSolidDrawable(solidColor);
        shapeDrawable.setCornerRadius(cornerRadius);
        shapeDrawable.setStroke(strokeWidth, strokeColor);
        return shapeDrawable;
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()
        );
    }
}
