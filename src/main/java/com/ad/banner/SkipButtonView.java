package com.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.TaskRunnable;

public final class SkipButtonView extends FrameLayout {
    public final RoundCornerMaskLayout skipContainer;
    public final FrameLayout adContainer;

    public final TextView skipText;

    public SkipButtonView(Context context) {
        super(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        skipContainer = new RoundCornerMaskLayout(context);
        skipContainer.setBackgroundColor(Color.GRAY);
        final int skipContainerMarginAndPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        skipContainer.setPadding(skipContainerMarginAndPadding, skipContainerMarginAndPadding, skipContainerMarginAndPadding, skipContainerMarginAndPadding);
        final LayoutParams layoutParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76, context.getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        addView(skipContainer, layoutParams);
        skipText = new TextView(context);
        skipText.setText(AdUtil.decode(new byte[]{},
                new byte[]{}));
        skipText.setTextSize(15);
        skipText.setTextColor(Color.WHITE);
        final LayoutParams skipTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipTextParams.gravity = Gravity.CENTER;
        skipContainer.addView(skipText, skipTextParams);
        skipContainer.setVisibility(GONE);

        handler.postDelayed(new TaskRunnable(this), 15000L);
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public FrameLayout getSkipContainer() {
        return skipContainer;
    }

    public void setSkipText(final String text) {
        if (TextUtils.isEmpty(text)) { return; }
        skipText.setText(text);
    }
}
