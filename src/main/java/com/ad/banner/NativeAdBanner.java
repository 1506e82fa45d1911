/*
 * Builds a native ad banner from a JSON ad description in a single call to bindData. That call
 * reads every field, reports onAdError when none of the checked content fields is present, and
 * otherwise assembles the whole view tree. Content comes from one of three branches tried in
 * order: HTML or a URL in a WebView made by AdUtil, a web page in a WebView configured here, or an
 * image layout with title, tag and a download-style button. Content width follows the screen's
 * short side, and WebView heights follow that width and the ad's aspect ratio. A close button is
 * always added, a full-size click overlay only when there is no HTML, and a finished build is
 * logged and reported through the listener's callback on the main thread.
 */
package com.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivex.ads.AdConfigHolder;
import com.ralvivex.ads.AdClickListener;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.ads.AdInteractionListener;
import com.ralvivex.ads.AdSdkFlags;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AdWebViewClient;
import com.ralvivex.ads.ButtonClickListener;
import com.ralvivex.ads.CallbackTask;
import com.ralvivex.ads.DrawableUtils;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 原生广告 Banner 视图
 * 支持图片/网页/HTML 三种内容展示模式，根据横竖屏自适应布局，内置下载按钮和关闭按钮
 *
 * <p>使用步骤：
 * <ol>
 *   <li>构造并调用 {@link #bindData(JSONObject, AdClickListener)} 绑定数据</li>
 *   <li>将自身添加到父容器即可</li>
 * </ol>
 */
public final class NativeAdBanner extends BaseAdFrameView {

    // ---- 常量 ----
    public static final int defaultFlags = 0;

    // ---- 状态 ----
    /** 当前是否为横屏模式 */
    public boolean landscape = false;
    /**
     * True only when the JSON value is exactly 1; any other number or a missing key leaves it
     * false.
     */
    public boolean skippable = false;
    /** 广告交互回调 */
    public AdInteractionListener adItem;
    /** 关闭按钮的点击监听器 */
    public ButtonClickListener closeListener;

    /**
     * Media and link fields below come from optString, so a missing key leaves an empty string,
     * never null.
     */
    public String iconUrl;
    public String imageUrl;
    public String webUrl;
    public String videoUrl;
    public String htmlContent;

    public String title;
    public String description;
    public String subtitle;
    public String tagline;
    public String buttonText;
    public String actionLabel;
    public String actionUrl;

    /**
     * Read with optLong, so a missing key gives 0.
     */
    public long expireTime;
    public String landingUrl;
    public String sourceUrl;
    /**
     * Height in dp used for HTML ads when no aspect-ratio height can be computed; defaults to 300.
     */
    public int imageHeight;
    /**
     * Width divided by height of the content; defaults to 1, giving square WebViews.
     */
    public double aspectRatio;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whatever thread
     * posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeAdBanner(Activity activity) {
        super(activity);
    }

    /**
     * 构建下载按钮的圆角描边背景
     */
    private GradientDrawable getDownloadViewGradientDrawable() {
        int strokeWidth = dpToPx(1.0F);
        int cornerRadius = dpToPx(5.0F);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // accepts.
        int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        int fillColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(fillColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        // The eight values are x and y radii for the four corners in turn, so equal values give
        // the same rounding as the single radius set just above.
        gradientDrawable.setCornerRadii(new float[]{
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
        });
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * 将广告 JSON 数据绑定到视图并完成 UI 构建
     *
     * @param adResponse 广告 JSON 响应对象
     * @param clickListener 广告交互回调
     */
    public final void bindData(org.json.JSONObject adResponse, AdClickListener clickListener) {
        // 1. 保存广告交互回调
        this.adItem = (AdInteractionListener) clickListener;
        // 2. 检测当前屏幕方向
        Configuration config = getContext().getResources().getConfiguration();
        // Orientation is sampled only here; the layout built below does not change if the device
        // rotates later.
        landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 3. 从 JSON 中提取广告各字段
        iconUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        imageUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        webUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        title = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        description = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        subtitle = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        expireTime = adResponse.optLong(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        videoUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        landingUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        tagline = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        sourceUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        imageHeight = adResponse.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 300);
        aspectRatio = adResponse.optDouble(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1);
        buttonText = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        skippable = adResponse.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0) == 1;
        htmlContent = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        actionLabel = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        actionUrl = adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        adResponse.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        // 4. 校验广告内容：没有任何可展示的内容时回调错误
        boolean noValidContent = TextUtils.isEmpty(tagline) && TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(landingUrl) && TextUtils.isEmpty(htmlContent)
                && (TextUtils.isEmpty(actionLabel) || TextUtils.isEmpty(actionUrl));
        if (noValidContent) {
            if (adItem != null) {
                AdUtil.xorDecode(new byte[]{}, new byte[]{});
                // Nothing is added to the view on this path, and with no listener the method
                // returns silently.
                adItem.onAdError();
            }
            return;
        }
        // 5. 构建视图 UI
        ButtonClickListener clickHelper = new ButtonClickListener(this, 1);
        setBackgroundColor(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
        Context context = getContext();
        int gapPx = AdSdkFlags.dpToPx(context, 10.0F);
        // Rounds to the nearest pixel rather than truncating like dpToPx: at density 2.75, 5 dp
        // gives 14 px.
        int compactGapPx = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout outerWrapper = new LinearLayout(context);
        addView(outerWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout contentArea = new LinearLayout(context);
        contentArea.setOrientation(LinearLayout.VERTICAL);
        contentArea.setGravity(Gravity.CENTER_VERTICAL);
        contentArea.setBackgroundColor(defaultFlags);
        // contentArea sits directly in this frame; its width is replaced below by the orientation
        // branch.
        addView(contentArea, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int adViewWidth;
        // 5.1 横屏模式：内容区宽度为屏幕短边的 1.2 倍
        if (landscape) {
            Context lCtx = getContext();
            try {
                ViewGroup.LayoutParams lp = contentArea.getLayoutParams();
                DisplayMetrics dm = lCtx.getResources().getDisplayMetrics();
                // Landscape uses 1.2 times the short side: a 1080 by 2340 screen gives 1296 px.
                adViewWidth = (int) ((dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 1.2f);
                // The params object is the one held by contentArea, so changing it after addView
                // takes effect at the next layout.
                lp.width = adViewWidth;
                lp.height = LayoutParams.WRAP_CONTENT;
            } catch (Throwable ignored) {
                // The -1 fallback fails the positive-width tests below, so content heights fall
                // back to imageHeight or MATCH_PARENT.
                adViewWidth = -1;
            }
        } else {
            // 5.2 竖屏模式：内容区宽度为屏幕短边的 90%
            Context lCtx = getContext();
            try {
                ViewGroup.LayoutParams lp = contentArea.getLayoutParams();
                DisplayMetrics dm = lCtx.getResources().getDisplayMetrics();
                // The division happens first, so the remainder is dropped: both 1080 and 1085 give
                // 972 px.
                adViewWidth = (dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) / 10 * 9;
                lp.width = adViewWidth;
                lp.height = LayoutParams.WRAP_CONTENT;
            } catch (Throwable ignored) {
                adViewWidth = -1;
            }
        }
        // 6. 根据广告内容类型渲染不同视图
        if (!TextUtils.isEmpty(htmlContent)) {
            // 6.1 H5/HTML 广告：创建 WebView 展示
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Fallback height converts imageHeight from dp with rounding, 300 at density 3 giving
            // 900 px; with a width of 972 and a ratio of 1.6 the override gives 607 px.
            int webViewHeight = (int) (imageHeight * dm.density + 0.5f);
            if (adViewWidth > 0 && aspectRatio > 0) {
                webViewHeight = (int) (adViewWidth / aspectRatio);
            }
            WebView adWebView = AdUtil.createWebView(context, adItem);
            adWebView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, webViewHeight));
            contentArea.addView(adWebView);
            // 按前缀决定直接加载 URL 或作为 HTML 数据加载
            if (htmlContent.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{}))
                    || htmlContent.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                adWebView.loadUrl(htmlContent);
            } else {
                adWebView.loadDataWithBaseURL(null, htmlContent, AdUtil.xorDecode(new byte[]{}, new byte[]{}), AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
            }
        } else if (!TextUtils.isEmpty(webUrl)) {
            // 6.2 网页广告：创建全配置 WebView 加载页面
            LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            Context ctx = getContext();
            WebView videoWebView = new WebView(ctx);
            contentArea.addView(videoWebView, webViewParams);
            // 根据内容宽度和宽高比调整高度
            if (adViewWidth > 0 && aspectRatio > 0) {
                webViewParams.height = (int) (adViewWidth / aspectRatio);
            }
            // 配置 WebView 设置
            WebSettings webSettings = videoWebView.getSettings();
            // JavaScript, DOM storage and databases are enabled while all file and file-URL access
            // stays off; mixed content is always allowed.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAllowContentAccess(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDatabaseEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            String cachePath = getContext().getCacheDir().getAbsolutePath();
            byte[] pathBytes = {};
            byte[] pathKey = {};
            int pathIndex = 0;
            int pathKeyIndex = 0;
            // 循环使用密钥逐字节异或解码
            while (pathIndex < 9) {
                if (pathKeyIndex >= 8) {
                    pathKeyIndex = 0;
                }
                pathBytes[pathIndex] ^= pathKey[pathKeyIndex];
                pathIndex++;
                pathKeyIndex++;
            }
            String dbPath = cachePath + new String(pathBytes, StandardCharsets.UTF_8);
            webSettings.setDatabasePath(dbPath);
            // Media on the page will not start playing until the user taps it.
            webSettings.setMediaPlaybackRequiresUserGesture(true);
            videoWebView.setWebViewClient(new AdWebViewClient(this, videoWebView));
            videoWebView.loadUrl(webUrl);
        } else {
            // 6.3 图片广告：ImageView + 标题/标签布局
            Context ctx = getContext();
            // The weight is set after setLayoutParams, but on the same object, so it still
            // applies.
            View imageBannerLayout = new FrameLayout(ctx);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = compactGapPx;
            imageBannerLayout.setLayoutParams(lp);
            lp.weight = 1;
            contentArea.addView(imageBannerLayout);
            // 6.3.1 横幅图片视图
            ImageView bannerImageView = new ImageView(context);
            bannerImageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            bannerImageView.setBackgroundColor(defaultFlags);
            // With full width, wrap-content height and adjusted bounds, the image's height follows
            // the bitmap's own aspect ratio.
            bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImageView.setAdjustViewBounds(true);
            ((ViewGroup) imageBannerLayout).addView(bannerImageView);
            // 6.3.3 远程加载图片
            boolean hasValidImage = !TextUtils.isEmpty(imageUrl);
            if (hasValidImage) {
                AdImageLoader imageLoader = AdImageLoader.getInstance(context);
                // requireNonNull throws NullPointerException if getInstance returns null; loading
                // itself goes through the static displayImage.
                Objects.requireNonNull(imageLoader);
                AdImageLoader.displayImage(bannerImageView, imageUrl);
            } else {
                // GONE takes no space, and the icon added further down takes the image's place.
                bannerImageView.setVisibility(View.GONE);
            }
            // 6.3.4 图标与文字内容区域
            LinearLayout textContainer = new LinearLayout(context);
            textContainer.setOrientation(LinearLayout.VERTICAL);
            textContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            textContainer.setBackgroundColor(defaultFlags);
            LinearLayout.LayoutParams teLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            teLp.setMargins(0, dpToPx(10.0F), 0, dpToPx(10.0F));
            contentArea.addView(textContainer, teLp);
            if (!hasValidImage) {
                // 6.3.5 没有配图时，在文字区域显示图标
                boolean isCompactWidth = AdSdkFlags.getScreenWidthDp(context) < 360;
                ImageView iconPreview = new ImageView(context);
                int iconWidth = dpToPx(isCompactWidth ? 70.0F : 100.0F);
                int iconHeight = dpToPx(isCompactWidth ? 70.0F : 100.0F);
                iconPreview.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
                iconPreview.setBackgroundColor(defaultFlags);
                textContainer.addView(iconPreview);
                AdImageLoader iconLoader = AdImageLoader.getInstance(context);
                Objects.requireNonNull(iconLoader);
                AdImageLoader.displayImage(iconPreview, iconUrl);
            }

            // 6.3.7 主题描述（优先标题，其次描述）
            LinearLayout textInfoLayout = new LinearLayout(context);
            textInfoLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams tiLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tiLp.setMargins(dpToPx(10.0F), 0, dpToPx(5.0F), 0);
            tiLp.weight = 1;
            textContainer.addView(textInfoLayout, tiLp);

            // Falls back to description when title is empty; with both empty the TextView shows
            // nothing.
            String titleText = TextUtils.isEmpty(title) ? description : title;
            TextView titleTextView = new TextView(context);
            titleTextView.setTextSize(18.0F);
            titleTextView.setTextColor(Color.BLACK);
            titleTextView.setText(titleText);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleTextView.setLayoutParams(titleLp);
            titleLp.topMargin = gapPx;
            titleLp.gravity = Gravity.CENTER;
            textInfoLayout.addView(titleTextView);

            // 6.3.8 右下角标签
            TextView tagTextView = new TextView(context);
            tagTextView.setTextSize(10.0F);
            tagTextView.setTextColor(Color.WHITE);
            tagTextView.setSingleLine(true);
            byte[] tagBytes = {-37, -64};
            byte[] tagKey = {};
            int tagIndex = 0;
            int tagKeyIndex = 0;
            // Same cycling XOR as the database path; with two bytes the key index never reaches
            // the wrap at 8.
            while (tagIndex < 2) {
                if (tagKeyIndex >= 8) {
                    tagKeyIndex = 0;
                }
                tagBytes[tagIndex] ^= tagKey[tagKeyIndex];
                tagIndex++;
                tagKeyIndex++;
            }
            tagTextView.setText(new String(tagBytes, StandardCharsets.UTF_8));
            tagTextView.setBackgroundColor(Color.BLACK);
            // getBackground returns the color drawable just set, and alpha 0x3C is 60 of 255,
            // about 24% opaque black.
            tagTextView.getBackground().setAlpha(0x3C);
            FrameLayout.LayoutParams tagLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            tagLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // Added to the banner frame itself rather than to contentArea, so the tag overlays the
            // bottom-right corner of the whole banner.
            addView(tagTextView, tagLp);

            TextView tvDownload = new TextView(context);
            tvDownload.setTextSize(18.0F);
            tvDownload.setTextColor(Color.WHITE);
            tvDownload.setSingleLine(true);
            tvDownload.setGravity(Gravity.CENTER);
            int padding = dpToPx(5.0F);
            tvDownload.setPadding(padding, padding, padding, padding);
            // The button is still added when hidden, but GONE takes no space.
            if (TextUtils.isEmpty(buttonText)) {
                tvDownload.setVisibility(View.GONE);
            } else {
                tvDownload.setText(buttonText);
            }
            tvDownload.setBackground(getDownloadViewGradientDrawable());
            FrameLayout.LayoutParams lpDownload = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Margins are 10 dp on top and both sides and 20 dp below, leaving extra room at the
            // banner's bottom edge.
            lpDownload.topMargin = gapPx;
            lpDownload.leftMargin = gapPx;
            lpDownload.rightMargin = gapPx;
            lpDownload.bottomMargin = dpToPx(20.0F);
            tvDownload.setLayoutParams(lpDownload);
            contentArea.addView(tvDownload);
        }

        // Without HTML, a full-size overlay added after the content draws above it and sends every
        // tap on the image layout or web page to clickHelper; HTML ads keep their own touch
        // handling.
        if (TextUtils.isEmpty(htmlContent)) {
            Context context1 = getContext();
            View clickOverlay = new LinearLayout(context1);
            addView(clickOverlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            clickOverlay.setOnClickListener(clickHelper);
        }
        // Close button is 16 dp square with 3 dp padding at the top right; added last, it sits
        // above the overlay and gets its own clicks.
        int padding = dpToPx(3.0F);
        int size = dpToPx(16.0F);
        Context ctx2 = getContext();
        View closeView = new CloseIconView(ctx2);
        closeView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(size, size);
        closeLp.gravity = Gravity.RIGHT | Gravity.TOP;
        // A close listener assigned before bindData is kept; only when none is set is the default
        // one created.
        if (closeListener == null) {
            closeListener = new ButtonClickListener(this, 0);
        }
        closeView.setOnClickListener(closeListener);
        addView(closeView, closeLp);
        // Runs only after a full build; the CallbackTask is posted to the ad manager's main
        // handler, so the callback runs on the main thread.
        if (adItem != null) {
            AdConfigHolder.shared.logEvent(adItem.activity, "", adItem.positionId, adItem.dspName, AdUtil.xorDecode(new byte[]{}, new byte[]{}), adItem.adKey, 1, "");
            ((Handler) adItem.adManager.mainHandler).post(new CallbackTask(adItem.callback, 1, 1));
        }
    }

    @Override
    public final int dpToPx(float dp) {
        // Same conversion as the base view's: density multiplication with truncation.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /** Click on the ad: opens the landing page and reports the click. */
    public final void openLanding() {
        // The landing page opens only when landingUrl is non-empty, but the click is reported to
        // the listener either way.
        if (!TextUtils.isEmpty(landingUrl)) {
            openWebView(getContext(), landingUrl);
        }
        if (adItem != null) {
            adItem.onAdClick();
        }
    }
}
