package com.ad.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralvivex.ads.AdMarkerOther;

public final class HexagonCheckView extends View {
	public int width;
	public int height;
	public int halfWidth;
	public final Paint paint;
	public Paint.Style style = Paint.Style.STROKE;
	public int color = -26317;
	public boolean filled;
	public int unselectedColor = -26317;
	public final int defaultColor;

	public HexagonCheckView(Context context) {
		super(context);
		this.defaultColor = -1;
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(5.0F);
		this.paint.setDither(true);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.filled) {
			if (this.filled) {
				this.style = Paint.Style.FILL;
			} else {
				this.style = Paint.Style.STROKE;
			}

			this.paint.setStyle(this.style);
			this.paint.setColor(this.color);
		} else {
			this.paint.setColor(this.unselectedColor);
			this.paint.setStyle(this.style);
		}

		double angle = 0.6283185307179586D;
		double halfAngle = 0.3141592653589793D;
		this.halfWidth = this.width / 2;
		double half = this.halfWidth;
		double side = (float) ((float) (Math.sin(angle) * half) / Math.cos(angle));
		float pointOffset = (float) (Math.sin(halfAngle) * side + side);
		float innerRise = (float) (Math.sin(angle) * side);
		float halfBase = (float) (Math.sin(halfAngle) * side);
		float edgeRise = (float) (Math.cos(halfAngle) * side);
		float innerShift = (float) (Math.cos(angle) * side);
		float midRise = innerRise + edgeRise;
		float starHeight = midRise + edgeRise;
		float top = ((float) this.height - starHeight) / 2.0F;
		Path path = new Path();
		path.moveTo((float) this.halfWidth, top);
		path.lineTo((float) this.halfWidth - halfBase, edgeRise + top);
		path.lineTo((float) this.halfWidth - pointOffset, edgeRise + top);
		path.lineTo((float) this.halfWidth - pointOffset + innerShift, midRise + top);
		path.lineTo((float) this.halfWidth - pointOffset + innerShift - halfBase, starHeight + top);
		path.lineTo((float) this.halfWidth, edgeRise + edgeRise + top);
		path.lineTo((float) this.halfWidth + innerShift, starHeight + top);
		path.lineTo((float) this.halfWidth + innerShift - halfBase, midRise + top);
		path.lineTo((float) this.width - ((float) this.halfWidth - pointOffset), edgeRise + top);
		path.lineTo((float) this.halfWidth + halfBase, edgeRise + top);
		path.lineTo((float) this.halfWidth, top);
		canvas.drawPath(path, this.paint);
	}

	public void setIndex(int index) {
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		switch (mode) {
			case MeasureSpec.AT_MOST:
				this.width = 50;
				break;
			case MeasureSpec.EXACTLY:
			case MeasureSpec.UNSPECIFIED:
				this.width = size;
				break;
			default:
				break;
		}

		size = MeasureSpec.getSize(heightMeasureSpec);
		mode = MeasureSpec.getMode(heightMeasureSpec);
		switch (mode) {
			case MeasureSpec.AT_MOST:
				this.height = 50;
				break;
			case MeasureSpec.EXACTLY:
			case MeasureSpec.UNSPECIFIED:
				this.height = size;
				break;
			default:
		}
		setMeasuredDimension(this.width, this.height);
	}

	public void setAttributes(AttributeSet attrs) {
		this.color = this.defaultColor;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setNoChooseFill(boolean fill) {
		if (fill) {
			this.style = Paint.Style.FILL;
		} else {
			this.style = Paint.Style.STROKE;
		}

	}

	public void setClickCallBack(AdMarkerOther callBack) {
	}

	public void setNoChooseColor(int color) {
		this.unselectedColor = color;
	}

}
