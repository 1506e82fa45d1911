package com.yw.game.floatmenu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.ralvivex.ads.DotAnimatorListener;
import com.ralvivex.ads.DotViewUpdater;

public class DotImageView extends View {

    public String text = null;
    // 旋转角度
    public float rotation = 1f;
    public float animFraction;
    // 禁止使用数字显示动画
    public boolean animationDisabled = false;
    // 背景的半径
    public final int bgRadius = dpToPx(25);
    // 内圆的半径
    public final int dotRadius = dpToPx(20);
    // 显示数字时红点的半径
    public final int badgeRadius = dpToPx(6);
    public final int smallDotRadius = dpToPx(3);
    // 红点相对中心的偏移量
    public final int badgeOffset = dpToPx(10);
    public boolean dragging = false;
    // 文字的画笔
    public Paint textPaint;
    // 背景的画笔
    public Paint bgPaint;
    // 透明度
    public float alpha;
    // 暗色背景还是浅色背景
    public boolean drawDarkBg = true;
    // 是否画数字信息
    public boolean drawNum = false;
    // 0 表示默认的状态
    // 1 表示贴在左边的状态
    // 2 表示贴在右边的状态
    public int status = 0, lastStatus = 0;
    public int bgColor = 0x99000000;
    // 使用到的drawable的bitmap
    public Bitmap bitmap;
    public LinearInterpolator interpolator = new LinearInterpolator();
    // 拖动时的旋转动画
    public ValueAnimator dragAnimator;
    // 拖动时是否绕X轴翻转，否则旋转
    public boolean flipMode;
    public Matrix matrix;
    public Camera camera;

    public DotImageView(Context context) {
        super(context);
        initPaints();
    }

    public DotImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DotImageView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public DotImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        initPaints();
    }

    public int getStatus() {
        return status;
    }

    public final void initPaints() {
        // 设置文字的画笔样式
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // 设置字体的字号，这个字号已经和系统的分辨率有关了
        textPaint.setTextSize((int) (10 * getContext().getResources()
                .getDisplayMetrics().scaledDensity + 0.5f));
        textPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);

        camera = new Camera();
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 状态保存
        canvas.save();
        camera.save();

        if (status == 0) {
            // 双保险
            if (lastStatus != 0) {
                canvas.restore();
                camera.restore();
            }

            if (dragging) {
                // 处于拖动状态时圆变大
                canvas.scale(1 + animFraction, 1 + animFraction, getWidth() / 2, getHeight() / 2);
                if (flipMode) {
                    camera.save();
                    // 根据绕中心X轴翻转处理
                    camera.rotateX(720 * animFraction);
                    camera.getMatrix(matrix);
                    matrix.preTranslate(-getWidth() / 2, -getHeight() / 2);
                    matrix.postTranslate(getWidth() / 2, getHeight() / 2);

                    // 应用到画布
                    canvas.concat(matrix);

                    // 翻转不要影响后面的操作
                    camera.restore();
                } else {
                    // 执行动画的时候角度旋转一下
                    canvas.rotate(60 * rotation, getWidth() / 2, getHeight() / 2);
                }
            }
        } else if (status == 1) {
            // 到左边 向左平移40%宽度
            canvas.translate(-getWidth() * 0.4f, 0);
            // 移动时角度偏移
            canvas.rotate(-45, getWidth() / 2, getHeight() / 2);
        } else if (status == 2) {
            // 到右边 向右平移40%宽度
            canvas.translate(getWidth() * 0.4f, 0);
            // 移动时角度偏移
            canvas.rotate(45, getWidth() / 2, getHeight() / 2);
        }

        canvas.save();
        if (!dragging) {  // 没有在拖动状态才绘制
            if (drawDarkBg) {
                // 设置背景颜色
                bgPaint.setColor(bgColor);
                // 填充背景
                canvas.drawCircle(centerX, centerY, bgRadius, bgPaint);
                // 画笔颜色为半透明白色
                textPaint.setColor(0x99ffffff);
            } else {
                // 否则画笔设置白色
                textPaint.setColor(0xffffffff);
            }
            // 透明度不为零则设置透明
            if (alpha != 0) {
                textPaint.setAlpha((int) (alpha * 0xff));
            }
            // 根据中心点绘制圆形
            canvas.drawCircle(centerX, centerY, dotRadius, textPaint);
        }
        canvas.restore();
        // 画笔颜色设置成白色
        textPaint.setColor(0xffffffff);
        // 绘制图片位置, 剧中绘制
        int left = centerX - (bitmap.getWidth() / 2);
        int top = centerY - bitmap.getHeight() / 2;
        textPaint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, left, top, textPaint);
        // 是否需要文字信息
        if (!TextUtils.isEmpty(text)) {
            // 红点
            int radius = drawNum ? badgeRadius : smallDotRadius;
            // 文字信息的背景颜色
            textPaint.setColor(0xffff0000);
            if (status == 1) {
                // 左边小红点
                canvas
                        .drawCircle(centerX + badgeOffset, centerY - badgeOffset,
                                radius, textPaint);

                if (drawNum) {
                    textPaint.setColor(0xffffffff);
                    canvas
                            .drawText(text, centerX + badgeOffset
                                            - textPaint.measureText(text) / 2,
                                    centerY - badgeOffset + measureTextHeight(text, textPaint)
                                            / 2, textPaint);
                }

            } else if (status == 2) {
                // 右边小红点
                canvas
                        .drawCircle(centerX - badgeOffset, centerY - badgeOffset,
                                radius, textPaint);

                if (drawNum) {
                    textPaint.setColor(0xffffffff);
                    canvas
                            .drawText(text, centerX - badgeOffset
                                            - textPaint.measureText(text) / 2,
                                    centerY - badgeOffset + measureTextHeight(text, textPaint)
                                            / 2, textPaint);
                }

            } else if (lastStatus == 1) {
                canvas
                        .drawCircle(centerX + badgeOffset, centerY - badgeOffset,
                                radius, textPaint);

                if (drawNum) {
                    textPaint.setColor(0xffffffff);
                    canvas
                            .drawText(text, centerX + badgeOffset
                                            - textPaint.measureText(text) / 2,
                                    centerY - badgeOffset + measureTextHeight(text, textPaint)
                                            / 2, textPaint);
                }

            } else if (lastStatus == 2) {
                canvas
                        .drawCircle(centerX - badgeOffset, centerY - badgeOffset,
                                radius, textPaint);

                if (drawNum) {
                    textPaint.setColor(0xffffffff);
                    canvas
                            .drawText(text, centerX - badgeOffset
                                            - textPaint.measureText(text) / 2,
                                    centerY - badgeOffset + measureTextHeight(text, textPaint)
                                            / 2, textPaint);
                }

            }
        }

        // 与开头的 camera.save() 配对（双保险分支已恢复过的除外）
        if (status != 0 || lastStatus == 0) {
            camera.restore();
        }
        lastStatus = status;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 2 * bgRadius;
        int height = 2 * bgRadius;
        setMeasuredDimension(width, height);
    }

    public final float measureTextHeight(String text, Paint textPaint) {
        Rect targetRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), targetRect);
        return targetRect.height() / 1.1f;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDotNum(final int newVal, final Animator.AnimatorListener listener) {
        if (animationDisabled) {
            updateNumber(newVal);
        } else {
            // 放大或者缩小
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.6f, 1f, 0.6f);
            animator.setInterpolator(interpolator);
            animator.setDuration(3000);
            animator.addUpdateListener(new DotViewUpdater(this));
            animator.addListener(listener);
            animator.addListener(new DotAnimatorListener(this, newVal));
            animator.start();
        }
    }

    public void setDrag(boolean isDrag, float animFraction, boolean flip) {
        this.dragging = isDrag;
        flipMode = flip;
        if (animFraction > 0 && animFraction != this.animFraction) {
            this.animFraction = animFraction;
        }

        if (isDrag && status == 0) {
            if (dragAnimator != null && dragAnimator.isRunning()) {
                return;
            }

            dragAnimator = ValueAnimator.ofFloat(0f, 6f, 12f, 0f);
            dragAnimator.setInterpolator(interpolator);
            dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rotation = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // 动画结束后重置拖动和翻转状态
            dragAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dragging = false;
                    flipMode = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            dragAnimator.setDuration(1000);
            dragAnimator.start();
        }
    }

    public void setDrawDarkBg(boolean drawDarkBg) {
        this.drawDarkBg = drawDarkBg;
        invalidate();
    }

    public void setDrawNum(boolean val) {
        drawNum = val;
    }

    public void setStatus(int status) {
        this.status = status;
        dragging = false;
        if (status != 0) {
            // 贴边时总是绘制暗色背景
            setDrawNum(drawNum);
            drawDarkBg = true;
        }
        invalidate();
    }

    public final int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final void updateNumber(int newVal) {
        if (newVal > 0) {
            String newTxt = String.valueOf(newVal);
            if (!TextUtils.equals(text, newTxt)) {
                text = newTxt;
                invalidate();
            }
        } else {
            text = null;
            invalidate();
        }
    }

}
