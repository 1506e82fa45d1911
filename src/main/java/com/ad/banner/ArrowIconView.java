package com.ad.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.ralvivex.ads.AdUtil;

public final class ArrowIconView extends View {
    public Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final float strokeWidth;
    public final int style;
    public int viewWidth, viewHeight;
    public float centerOffset = 0.0f;
    public float armLength;

    public ArrowIconView(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        strokeWidth = (int) (dp * 3 + 0.5f);
        style = 2;

        // 初始化笔刷
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        fillPaint.setColor(Color.parseColor(AdUtil.decode(new byte[]{},
                new byte[]{})));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth > viewHeight ? viewHeight / 2 : viewWidth / 2, fillPaint);
        float offset = (this.viewWidth / 1.3f) - centerOffset;
        canvas.translate(offset, this.viewHeight / 2);
        float rotationAngle = 180.0f + 45.0f;
        canvas.rotate(rotationAngle);
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        path.lineTo(0.0f, -armLength - strokeWidth / 2.0f);
        path.moveTo(0.0f, 0.0f);
        path.lineTo(armLength, 0.0f);
        if (style == 1) {
            path.moveTo(0.0f, 0.0f);
            path.lineTo(armLength, -armLength);
        }

        path.close();
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 默认的尺寸
        int viewWidth = 50, viewHeight = 50;

        // 处理宽度、高度测量模式
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // 处理宽度测量模式
        int widthModetoSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthModel == MeasureSpec.EXACTLY) {
            // 如果宽度测量模式为EXACTLY
            viewWidth = widthModetoSize;
        } else if (widthModel == MeasureSpec.AT_MOST) {
            // 如果宽度测量模式为AT_MOST 且 size大于默认值，取默认值，否则为size值
            viewWidth = Math.min(50, widthModetoSize);
        }

        // 处理高度测量模式
        int heightModeToSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightModel == MeasureSpec.EXACTLY) {
            viewHeight = heightModeToSize;
        } else if (heightModel == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(50, heightModeToSize);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        int dim = Math.min(w, h);
        float viewRadius = dim / 2.0f;

        if (style == 1) {
            centerOffset = viewRadius / 3;
        } else if (style == 2) {
            centerOffset = viewRadius / 4;
        }
        armLength = viewRadius * 0.63f;
    }
}
