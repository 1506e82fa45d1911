package com.ad.banner;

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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gs.mi.AdCallback;
import com.ralvivex.ads.AdClickListener2;
import com.ralvivex.ads.AdConfigHolder;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.ads.CallbackTask;
import com.ralvivex.ads.ClickCallbackListener;
import com.ralvivex.ads.DensityUtils;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.ads.NativeAdManager;

import org.json.JSONObject;

public final class InterstitialView extends BaseAdFrameView {
	public static final int VIEW_TYPE;
	public int bannerHeight;
	public String appName, title, downloadUrl, landingUrl, trackingUrl, webUrl, category;
	public long expireTime;
	public boolean isVideo = false, isLandscape = false;
	public String fallbackTitle;
	public NativeAdManager adConfig;
	public final Handler mainHandler;
	public String backgroundUrl, thumbUrl, bannerUrl, iconUrl, trackId;
	public ClickCallbackListener listener;

	static {
		VIEW_TYPE = 0;
	}

	public InterstitialView(Context context) {
		super(context);
		mainHandler = new Handler(Looper.getMainLooper());
	}

	private GradientDrawable getExitViewGradientDrawable() {
		int strokeWidth = dpToPx(1);
		int radius = dpToPx(5.0f);
		int strokeColor = Color.GRAY;
		int solidColor = Color.GRAY;

		GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(solidColor);

		gradientDrawable.setCornerRadius(radius);

		gradientDrawable.setCornerRadii(new float[]{
				radius, radius, radius, radius, radius, radius, radius, radius});

		gradientDrawable.setStroke(strokeWidth, strokeColor);
		return gradientDrawable;
	}

	private GradientDrawable getDownloadViewGradientDrawable() {
		int strokeWidth = dpToPx(1);
		int radius = dpToPx(5.0f);
		int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		int solidColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));

		GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(solidColor);

		gradientDrawable.setCornerRadius(radius);

		gradientDrawable.setCornerRadii(new float[]{
				radius, radius, radius, radius, radius, radius, radius, radius});

		gradientDrawable.setStroke(strokeWidth, strokeColor);
		return gradientDrawable;
	}

	@Override
	public final int dpToPx(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
	}

	public final void bindData(JSONObject data, NativeAdManager config, ClickCallbackListener listener) {
		this.adConfig = config;
		this.listener = listener;
		Configuration configuration = getContext().getResources().getConfiguration();
		isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;


		iconUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		bannerUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		title = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		fallbackTitle = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		appName = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		expireTime = data.optLong(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		landingUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		downloadUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		trackingUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		category = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		bannerHeight = data.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 300);
		double ratio = data.optDouble(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1.0);
		isVideo = data.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0) == 1;
		webUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		backgroundUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		thumbUrl = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		trackId = data.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		if (TextUtils.isEmpty(trackingUrl) && TextUtils.isEmpty(landingUrl) && TextUtils.isEmpty(downloadUrl) && TextUtils.isEmpty(webUrl) && (TextUtils.isEmpty(backgroundUrl) || TextUtils.isEmpty(thumbUrl))) {
			if (this.adConfig != null) {
				AdUtil.xorDecode(new byte[]{}, new byte[]{});
				AdConfigHolder.shared.logEvent((Context) this.adConfig.mainHandler, "", (String) this.adConfig.context, (String) this.adConfig.posId,
						AdUtil.xorDecode(new byte[]{}, new byte[]{}), (String) this.adConfig.callback, 3, "");
				NativeAdManager dispatcher = (NativeAdManager) this.adConfig.countMap;
				AdCallback callback = (AdCallback) this.adConfig.holder;
				((Handler) dispatcher.mainHandler).post(new CallbackTask(callback, 3, 1));
			}
			return;
		}
		AdClickListener2 callbackListener = new AdClickListener2(this, 1);
		setBackgroundColor(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));

		Context context = this.getContext();
		final int padding = DensityUtils.dpToPx(context, 10.0f);
		final int padding2 = (int) (context.getResources().getDisplayMetrics().density * 5.0f + 0.5f);

		LinearLayout mainLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(mainLayout, layoutParams);
		LinearLayout middleLayout = new LinearLayout(context);
		middleLayout.setOrientation(LinearLayout.VERTICAL);
		middleLayout.setGravity(Gravity.CENTER_VERTICAL);
		middleLayout.setBackgroundColor(0);
		layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.addView(middleLayout, layoutParams);

		// Width follows the shorter screen side; sizing failures are ignored
		if (this.isLandscape) {
			Context currentContext = getContext();
			try {
				ViewGroup.LayoutParams middleParams = middleLayout.getLayoutParams();
				DisplayMetrics displayMetrics = currentContext.getResources().getDisplayMetrics();
				int widthPixels = displayMetrics.widthPixels;
				int heightPixels = displayMetrics.heightPixels;
				middleParams.width = (int) ((widthPixels > heightPixels ? heightPixels : widthPixels) * 1.2f);
				middleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} catch (Throwable ignored) {
			}
		} else {
			Context currentContext = getContext();
			try {
				ViewGroup.LayoutParams middleParams = middleLayout.getLayoutParams();
				DisplayMetrics displayMetrics = currentContext.getResources().getDisplayMetrics();
				int widthPixels = displayMetrics.widthPixels;
				int heightPixels = displayMetrics.heightPixels;
				middleParams.width = (widthPixels > heightPixels ? heightPixels : widthPixels) / 10 * 9;
				middleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} catch (Throwable ignored) {
			}
		}

		if (!TextUtils.isEmpty(webUrl)) {
			final WebView webView = AdUtil.createWebView(context, this.adConfig);
			ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (bannerHeight * context.getResources().getDisplayMetrics().density + 0.5f));
			webView.setLayoutParams(webViewParams);
			middleLayout.addView(webView);
			if (webUrl.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{}))
					|| webUrl.startsWith(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
				webView.loadUrl(webUrl);
			} else {
				webView.loadDataWithBaseURL(null,
						webUrl,
						AdUtil.xorDecode(new byte[]{}, new byte[]{}),
						AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
			}
		} else {
			FrameLayout bannerLayout = new FrameLayout(this.getContext());
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			bannerLayout.setLayoutParams(layoutParams);
			layoutParams.topMargin = padding2;
			layoutParams.weight = 1.0f;
			middleLayout.addView(bannerLayout);
			final ImageView bannerImageView = new ImageView(context);
			bannerImageView.setLayoutParams(
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			bannerImageView.setBackgroundColor(0);
			bannerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerImageView.setAdjustViewBounds(true);
			bannerLayout.addView(bannerImageView);

			boolean hasBanner = false;
			if (!TextUtils.isEmpty(bannerUrl)) {
				AdImageLoader.getInstance(context).displayImage(bannerImageView, bannerUrl);
				hasBanner = true;
			} else {
				bannerImageView.setVisibility(View.GONE);
			}

			LinearLayout nativeLayout = new LinearLayout(context);
			nativeLayout.setOrientation(LinearLayout.VERTICAL);
			nativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			nativeLayout.setBackgroundColor(0);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, dpToPx(10), 0, dpToPx(10));
			middleLayout.addView(nativeLayout, layoutParams);

			if (!hasBanner) {
				int screenWidthDp = DensityUtils.getScreenWidthDp(context);
				boolean isCompact = screenWidthDp < 360;
				int iconWidth = isCompact ? 70 : 100;
				int iconHeight = isCompact ? 70 : 100;

				ImageView icon = new ImageView(context);
				icon.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(iconWidth), dpToPx(iconHeight)));
				icon.setBackgroundColor(0);
				nativeLayout.addView(icon);
				AdImageLoader.getInstance(context).displayImage(icon, iconUrl);
			}

			LinearLayout adNativeTextLayout = new LinearLayout(context);
			adNativeTextLayout.setOrientation(LinearLayout.VERTICAL);
			layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(dpToPx(10), 0, dpToPx(5), 0);
			layoutParams.weight = 1.0f;
			nativeLayout.addView(adNativeTextLayout, layoutParams);

			String adText = this.title;
			if (TextUtils.isEmpty(adText)) {
				adText = this.fallbackTitle;
			}
			TextView titleText = new TextView(context);
			titleText.setTextSize(18.0f);
			titleText.setTextColor(Color.BLACK);
			titleText.setText(adText);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleText.setLayoutParams(layoutParams);

			layoutParams.topMargin = padding;
			layoutParams.gravity = Gravity.CENTER;
			adNativeTextLayout.addView(titleText);


			final TextView adTag = new TextView(context);
			adTag.setTextSize(10.0f);
			adTag.setTextColor(Color.WHITE);
			adTag.setSingleLine(true);
			adTag.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			adTag.setBackgroundColor(Color.BLACK);
			adTag.getBackground().setAlpha(60);
			FrameLayout.LayoutParams adTagLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			adTagLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			this.addView(adTag, adTagLayoutParams);

			LinearLayout adButtonsLayout = new LinearLayout(context);
			layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			adButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
			middleLayout.addView(adButtonsLayout, layoutParams);

			TextView exitButton = new TextView(context);
			exitButton.setTextSize(18.0f);
			exitButton.setTextColor(Color.WHITE);
			exitButton.setSingleLine(true);
			exitButton.setGravity(Gravity.CENTER);
			exitButton.setPadding(padding2, padding2, padding2, padding2);
			exitButton.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			exitButton.setBackground(getExitViewGradientDrawable());
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
			layoutParams.setMargins(padding, padding, padding, dpToPx(20));
			exitButton.setLayoutParams(layoutParams);
			adButtonsLayout.addView(exitButton);
			exitButton.setOnClickListener(this.listener);

			TextView viewButton = new TextView(context);
			viewButton.setTextSize(18.0f);
			viewButton.setTextColor(Color.WHITE);
			viewButton.setSingleLine(true);
			viewButton.setGravity(Gravity.CENTER);

			int padding5 = dpToPx(5);
			viewButton.setPadding(padding5, padding5, padding5, padding5);
			String actionButton = AdUtil.xorDecode(new byte[]{}, new byte[]{});
			if (TextUtils.isEmpty(actionButton)) {
				viewButton.setVisibility(View.GONE);
			} else {
				viewButton.setText(actionButton);
			}
			viewButton.setBackground(getDownloadViewGradientDrawable());
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
			layoutParams.setMargins(padding, padding, padding, dpToPx(20));
			viewButton.setLayoutParams(layoutParams);
			adButtonsLayout.addView(viewButton);

		}

		int padding3 = dpToPx(3);
		int size = dpToPx(14);
		CloseIconView closeV = new CloseIconView(getContext());
		closeV.setPadding(padding3, padding3, padding3, padding3);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
		closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
		closeV.setOnClickListener(new AdClickListener2(this, 0));
		this.addView(closeV, closeParams);

		if (TextUtils.isEmpty(webUrl)) {
			this.setOnClickListener(callbackListener);
		}

		if (this.adConfig != null) {
			AdConfigHolder.shared.logEvent((Context) this.adConfig.mainHandler, "", (String) this.adConfig.context, (String) this.adConfig.posId,
					AdUtil.xorDecode(new byte[]{}, new byte[]{}), (String) this.adConfig.callback, 1, "");
			NativeAdManager dispatcher = (NativeAdManager) this.adConfig.countMap;
			AdCallback callback = (AdCallback) this.adConfig.holder;
			((Handler) dispatcher.mainHandler).post(new CallbackTask(callback, 1, 1));
		}
	}

	/** Click on the ad: opens the landing page and reports the click. */
	public final void openLanding() {
		if (!TextUtils.isEmpty(landingUrl)) {
			openWebView(getContext(), landingUrl);
		}
		if (this.adConfig != null) {
			this.adConfig.onAdClick();
		}
	}
}
