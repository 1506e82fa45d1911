package com.ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.AdDelegateWrapper;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.ads.AdMarker2;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.ads.SharedHolder;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdView4 extends FrameLayout {

    public boolean dragging = false;

    public float downX;
    public float downY;
    public final float touchSlop;
    public MMFeedAd feedAd;

    public AdMarker2 dragListener;

    public View.OnClickListener clickListener;

    public HandlerHolder adInfo;

    public FeedAdView4(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

   

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getRawX();
                float currentY = ev.getRawY();

                if (Math.abs(currentX - downX) >= touchSlop || Math.abs(currentY - downY) >= touchSlop) {
                    // 如果手指移动距离超过最小距离，则拦截事件
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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

    

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;

                if (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop) {
                    dragging = true;
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    if (dragListener != null) {
                        // 拖动时移动所在弹窗的位置
                        AdDelegateWrapper adDelegateWrapper = (AdDelegateWrapper) dragListener;
                        adDelegateWrapper.delegate.gravityMode += dx;
                        adDelegateWrapper.delegate.styleIndex += dy;
                        adDelegateWrapper.delegate.update(adDelegateWrapper.delegate.gravityMode, adDelegateWrapper.delegate.styleIndex, -1, -1);
                    }
                }
                break;
        }

        if (dragging) {
            return true;
        }

        return super.onTouchEvent(ev);
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()
        );
    }

    public final void bind(MMFeedAd feedAd, HandlerHolder adInfo, ClickListener clickListener) {
        this.feedAd = feedAd;
        this.clickListener = clickListener;
        this.adInfo = adInfo;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        Context context = getContext();
        LinearLayout wrapLinearLayout = new LinearLayout(context);
        wrapLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        wrapLinearLayout.setGravity(Gravity.CENTER);
        wrapLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams wrapfrlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapfrlp.gravity = Gravity.CENTER;
        addView(wrapLinearLayout, wrapfrlp);

        int imgViewHeight = dpToPx(getDefaultHeightDip());
        ImageView iconIV = new ImageView(context);
        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(imgViewHeight, imgViewHeight);
        iconLP.gravity = Gravity.CENTER;
        iconIV.setLayoutParams(iconLP);
        iconIV.setBackgroundColor(Color.TRANSPARENT);
        wrapLinearLayout.addView(iconIV);

        iconIV.setScaleType(ImageView.ScaleType.FIT_XY);

        if (this.feedAd.getImageList() != null && this.feedAd.getImageList().size() > 0) {
            MMAdImage image = this.feedAd.getImageList().get(0);
            AdImageLoader.getInstance(context).displayImage(iconIV, image.getUrl());

            float times = 1.5f;
            if (image.getWidth() > 0 && image.getHeight() > 0) {
                times = image.getWidth() * 1.0f / image.getHeight();
            }
            iconLP.width = (int) (imgViewHeight * times);
            iconLP.height = imgViewHeight;
        } else {
            MMAdImage iconImage = this.feedAd.getIcon();
            if (iconImage != null && !TextUtils.isEmpty(iconImage.getUrl())) {
                AdImageLoader.getInstance(context).displayImage(iconIV, iconImage.getUrl());

            }
        }

        this.feedAd.getBrand();
        TextView adMarkTV = new TextView(context);
        adMarkTV.setTextSize(8);
        adMarkTV.setTextColor(Color.WHITE);
        adMarkTV.setSingleLine(true);
        adMarkTV.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        adMarkTV.setBackgroundColor(Color.argb(80, 0, 0, 0));
        FrameLayout.LayoutParams adMarkFrlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adMarkFrlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adMarkFrlp.rightMargin = dpToPx(3);
        adMarkFrlp.bottomMargin = dpToPx(1);
        adMarkTV.setLayoutParams(adMarkFrlp);
        addView(adMarkTV);


        List<View> clickViews = new ArrayList<>();
        clickViews.add(this);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(this);
        FrameLayout.LayoutParams adLogoViewLP = new FrameLayout.LayoutParams(0, 0);

        feedAd.registerView(context, this, wrapLinearLayout, clickViews, creativeViews, adLogoViewLP, adInfo, new AdImageLoader(13));
        FrameLayout.LayoutParams closeLP;
        int padding = dpToPx(3);
        int height = dpToPx(14);

        final View closeView = new CloseIconView(getContext());
        closeView.setPadding(padding, padding, padding, padding);
        closeLP = new LayoutParams(height, height);
        closeLP.topMargin = closeLP.rightMargin = dpToPx(5);
        closeLP.gravity = Gravity.RIGHT | Gravity.TOP;

        if (this.clickListener == null) {
            this.clickListener = new ClickListener(this);
        }

        if (!SharedHolder.shared.isAdAllowed() || !SharedHolder.shared.passesFrequencyCap(9, SharedHolder.shared.analyticsKey, true)) {
            closeView.setOnClickListener(this.clickListener);
        }

        addView(closeView, closeLP);
    }

    public void setDragListener(AdMarker2 dragListener) {
        this.dragListener = dragListener;
    }

    private static int	getDefaultHeightDip() {return 60;}
}
