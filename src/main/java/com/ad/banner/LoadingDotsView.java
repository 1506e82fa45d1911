package com.ad.banner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class LoadingDotsView extends View implements ValueAnimator.AnimatorUpdateListener {
    public final int textSize = 14;
    public int dotRadius = 0; // 点的半径
    public float gapAngle = 0; // 相邻两个点之间的间隔角度
    public ValueAnimator animator = null;
    public boolean needsRestart = false;
    public int headIndex = 0;
    public int color = 0xfff3640c;
    public int trailLength = 9;
    public boolean fadeTrail = false;
    public TextPaint paint;

    public LoadingDotsView(Activity activity) {
        super(activity);
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.textSize, getResources().getDisplayMetrics()));
        this.dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        this.gapAngle = (float) Math.PI / 30;
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.headIndex = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        invalidate();
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = null;
        this.needsRestart = true;
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if ((width == 0) || (height == 0)) {
            return;
        }
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int radius = Math.min(halfWidth, halfHeight);
        if (radius == 0) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(halfWidth, halfHeight);
        // 单个点在圆周上所占的角度
        float dotAngle = (float) (Math.abs(Math.asin(this.dotRadius * 1.0F / radius)) * 2.0);
        float stepAngle = this.gapAngle + dotAngle;
        int dotCnt = (int) (6.283185307179586D / stepAngle);
        float spareAngle = (float) ((6.283185307179586D - stepAngle * dotCnt) / dotCnt);
        int orbitRadius = radius - this.dotRadius;
        if (this.trailLength > dotCnt / 2) {
            this.trailLength = (dotCnt / 3);
        }
        int baseColor = this.paint.getColor();
        float alpha = 255.0F;
        int headIdx = this.headIndex;
        int decrementIdx = 0;
        while ((headIdx > this.headIndex - this.trailLength)) {
            int head = headIdx;
            if (head < 0) {
                head += dotCnt;
            }
            float angle = dotAngle / 2.0F + (gapAngle + spareAngle + dotAngle) * (head - 1);
            int cx = (int) (orbitRadius * Math.cos(angle));
            int cy = (int) (orbitRadius * Math.sin(angle));
            if (fadeTrail) {
                alpha = (int) ((this.trailLength - decrementIdx) * 1.0F / this.trailLength * 255.0F);
            }
            this.paint.setColor(Color.argb((int) alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)));
            canvas.drawCircle(cx, cy, this.dotRadius, this.paint);
            decrementIdx += 1;
            headIdx -= 1;
        }
        canvas.restoreToCount(saveCount);
        if ((this.needsRestart)) {
            this.needsRestart = false;
            if ((this.animator != null)) {
                this.animator.cancel();
            }
            ValueAnimator newAnimator = ValueAnimator.ofInt(dotCnt);
            newAnimator.setDuration(800L);
            newAnimator.setInterpolator(new LinearInterpolator());
            newAnimator.setRepeatCount(ValueAnimator.INFINITE);
            newAnimator.setRepeatMode(ValueAnimator.RESTART);
            newAnimator.addUpdateListener(this);
            this.animator = newAnimator;
            this.animator.start();
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = getPaddingTop() + (320 + getPaddingBottom());
        }
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            measuredWidth = getPaddingLeft() + (320 + getPaddingRight());
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.needsRestart = true;
    }

    public void setColor(int color) {
        this.color = color;
        if (this.paint == null) {
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setColor(this.color);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.textSize, getResources().getDisplayMetrics()));
        }
        this.paint.setColor(color);
    }

    public void setDecreaseColor(boolean decrease) {
        this.fadeTrail = decrease;
    }
}
