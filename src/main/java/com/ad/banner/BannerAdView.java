package com.ad.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivex.ads.AdClickListener;
import com.ralvivex.ads.AdEventListener;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.ads.AdSdkFlags;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.CallbackTask;
import com.ralvivex.ads.DismissOnClickListener;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.ads.NativeAdManager;
import com.ralvivex.ads.SharedHolder;

import org.json.JSONObject;

/**
 * The ad data view to be shown in the banner area
 */
@SuppressLint("ViewConstructor")
public final class BannerAdView extends BaseAdFrameView {

    public static final int FLAG_NONE = 0x00;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String content;
    public String iconUrl;
    public String imageUrl;
    public String landingUrl;
    public String title;
    public String tagline;
    public String description;
    public String actionText;
    public String link;
    public String packageId;
    public String bundleId;
    public String trackingUrl;
    public boolean isDownload = false;
    public int imageHeight;
    public double scale;
    public long adId;
    public AdEventListener adData;

    public BannerAdView(Activity activity) {
        super(activity);
    }

    private GradientDrawable getDownloadViewGradientDrawable() {
        int borderThickness = dpToPx(1);
        int rounded = dpToPx(5);
        int borderColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        GradientDrawable gd = DrawableUtils.createSolidDrawable(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
        gd.setCornerRadius(rounded);
        gd.setStroke(borderThickness, borderColor);
        return gd;
    }

    /**
     * Judge scaling
     *
     * @return Zoom default 1
     */
    public double getScale() {
        if (scale <= 0) {
            scale = 1.0;
        }
        return scale;

    }

    public int getClampedImageHeight() {
        if (imageHeight <= 60) {
            return 60;
        } else if (imageHeight >= 150) {
            return 150;
        } else {
            return imageHeight;
        }
    }

    public final void buildLayout(Context context) {
        int margin = dpToPx(5);
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams rootLp;
        int maxWidth;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            maxWidth = dm.widthPixels;
            int maxHeight = dm.heightPixels;
            // min side
            if (maxWidth > maxHeight) {
                maxWidth = maxHeight;
            }
        } catch (Throwable ignored) {
            maxWidth = AdSdkFlags.toPixels(context, 300);
        }
        rootLp = new LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        rootLp.setMargins(dpToPx(5), dpToPx(2), dpToPx(5), dpToPx(2));

        addView(rootLayout, rootLp);

        if (!TextUtils.isEmpty(content)) {
            WebView webView = AdUtil.createWebView(context, adData);
            ViewGroup.LayoutParams webLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5f + imageHeight * context.getResources().getDisplayMetrics().density));
            webView.setLayoutParams(webLp);
            rootLayout.addView(webView);
            if (content.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{})) || content.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                webView.loadUrl(content);
            } else {
                webView.loadDataWithBaseURL(null, content, AdUtil.xorDecode(new byte[]{}, new byte[]{}), AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
            }

        } else {
            int height = dpToPx(getClampedImageHeight() - 10);
            int width = (int) (height * getScale());

            ImageView iconView = new ImageView(context);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(width, height);
            iconView.setLayoutParams(iconLp);
            iconView.setBackgroundColor(Color.GRAY);
            rootLayout.addView(iconView);
            AdImageLoader.getInstance(context).displayImage(iconView, imageUrl);

            LinearLayout contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLp.setMargins(dpToPx(10), 0, margin, 0);
            rootLayout.addView(contentLayout, contentLp);

            TextView titleView = new TextView(context);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            titleView.setSingleLine(true);
            titleView.setText(title);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(titleLp);
            contentLayout.addView(titleView);

            TextView descriptionView = new TextView(context);
            descriptionView.setTextSize(12);
            descriptionView.setTextColor(Color.GRAY);
            descriptionView.setSingleLine(true);
            descriptionView.setText(description);
            LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descLp.topMargin = dpToPx(2);
            descriptionView.setLayoutParams(descLp);
            contentLayout.addView(descriptionView);

            TextView actionView = new TextView(context);
            actionView.setTextSize(14);
            actionView.setTextColor(Color.WHITE);
            actionView.setSingleLine(true);
            actionView.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            actionView.setBackground(getDownloadViewGradientDrawable());
            LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.rightMargin = dpToPx(30);
            layoutParams2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            actionView.setPadding(dpToPx(5), dpToPx(4), dpToPx(5), dpToPx(4));
            actionView.setLayoutParams(layoutParams2);
            addView(actionView);

            TextView tag = new TextView(context);
            tag.setTextSize(10);
            tag.setTextColor(Color.GRAY);
            tag.setSingleLine(true);
            tag.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            LayoutParams ipLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ipLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            ipLp.bottomMargin = margin;
            ipLp.rightMargin = margin;
            tag.setLayoutParams(ipLp);
            addView(tag);
        }
        // show ad
        if (adData != null) {
            SharedHolder.INSTANCE.logEvent(adData.activity, "", adData.placementId, adData.slotId, AdUtil.xorDecode(new byte[]{}, new byte[]{}), adData.sceneId, 1, "");
            ((Handler) ((NativeAdManager) adData.host).mainHandler).post(new CallbackTask(adData.callback, 1, 1));
        }
    }

    /**
     * Initialize the data
     *
     * @param object   ad data
     * @param callback callback
     */
    public final void bindData(JSONObject object, AdClickListener callback) {
        adData = (AdEventListener) callback;
        setBackgroundColor(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
        try {
            imageUrl = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            title = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            description = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            actionText = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            adId = object.optLong(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            packageId = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            bundleId = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            link = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            trackingUrl = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            imageHeight = object.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 80);
            scale = object.optDouble(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1);
            isDownload = object.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0) == 1;
            content = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            iconUrl = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            landingUrl = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            tagline = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));

            if (TextUtils.isEmpty(link) && TextUtils.isEmpty(packageId) && TextUtils.isEmpty(bundleId)) {
                if (TextUtils.isEmpty(content)) {
                    if (TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(landingUrl)) {
                        if (adData != null) {
                            AdUtil.xorDecode(new byte[]{}, new byte[]{});
                            adData.onAdClose();
                        }
                        return;
                    }
                }

            }
            buildLayout(getContext());

            int padding = dpToPx(3);
            int btnSize = dpToPx(13);

            CloseIconView closeBtn = new CloseIconView(getContext());
            closeBtn.setAlpha(0.8f);
            closeBtn.setPadding(padding, padding, padding, padding);
            LayoutParams btnParams = new LayoutParams(btnSize, btnSize);
            btnParams.gravity = Gravity.RIGHT | Gravity.TOP;

            closeBtn.setOnClickListener(new DismissOnClickListener(this, 0));
            addView(closeBtn, btnParams);
            if (TextUtils.isEmpty(content)) {
                setOnClickListener(new DismissOnClickListener(this, 1));
            }
        } catch (Throwable t) {
            if (adData != null) {
                t.getMessage();
                adData.onAdClose();
            }
        }
    }

    /** Click on the ad: opens the landing page and reports the click. */
    public final void openLanding() {
        if (!TextUtils.isEmpty(landingUrl)) {
            openWebView(getContext(), landingUrl);
        }
        if (adData != null) {
            adData.onAdClick();
        }
    }
}
