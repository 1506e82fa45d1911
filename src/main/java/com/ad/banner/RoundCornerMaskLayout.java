package com.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.FrameLayout;

public final class RoundCornerMaskLayout extends FrameLayout {
    public Bitmap maskBitmap;
    public final float cornerRadius;
    public final Paint contentPaint;
    public final Paint clearPaint;

    public RoundCornerMaskLayout(final Context context) {
        super(context);
        cornerRadius= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false); // 必须设置，否则不会回调draw()
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap canvasBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(canvasBitmap);

        super.draw(contentCanvas);

        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth() || maskBitmap.getHeight() != canvas.getHeight()) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // 遮罩只保留圆角矩形以外的区域，用于清除内容的四个角
            Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas tmpCanvas = new Canvas(maskBitmap);
            Paint tmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tmpPaint.setColor(Color.WHITE);
            tmpCanvas.drawRect(0, 0, width, height, tmpPaint);

            tmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            tmpCanvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, tmpPaint);
            this.maskBitmap = maskBitmap;
        }

        contentCanvas.drawBitmap(maskBitmap, 0, 0, clearPaint);
        canvas.drawBitmap(canvasBitmap, 0, 0, contentPaint);
    }
}
