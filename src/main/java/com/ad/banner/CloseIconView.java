/*
 * Draws a translucent dark disc sized to the view's shorter side, with a white X over its centre;
 * all drawing happens in onDraw with one reused paint.
 */
package com.ad.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Round close button drawn as an X. */
public class CloseIconView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CloseIconView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // For a 60×40 view r is 20, so the disc touches the top and bottom edges and sits centred
        // horizontally.
        float r = Math.min(w, h) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        paint.setColor(Color.WHITE);
        // The stroke scales with the radius but never drops below 2 px; r 20 gives about 3.3.
        paint.setStrokeWidth(Math.max(2f, r / 6f));
        float d = r / 2.2f;
        canvas.drawLine(w / 2f - d, h / 2f - d, w / 2f + d, h / 2f + d, paint);
        canvas.drawLine(w / 2f + d, h / 2f - d, w / 2f - d, h / 2f + d, paint);
    }
}
