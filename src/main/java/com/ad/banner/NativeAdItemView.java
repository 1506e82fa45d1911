package com.ad.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.ralvivex.ads.AdImageLoader;
import com.ralvivex.ads.AdSdkFlags;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.ClickListener;
import com.ralvivex.ads.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdItemView extends NativeAdContainer {
	public NativeUnifiedADData adData;
	public static int defaultHeightDp = 65;
	public static int lastScale = 0;
	public View.OnClickListener clickListener;
	public final ArrayList clickableViews;
	public ImageView imageView;
	public MediaView mediaView;

	public List<View> getClickableViews() {
		return this.clickableViews;
	}

	public final void playVideo() {
		VideoOption videoOption;
		// Only video ads that have a media view can be played
		if (this.adData.getAdPatternType() != 2 || this.mediaView == null) {
			return;
		}
		VideoOption.Builder builder = new VideoOption.Builder();
		builder.setAutoPlayPolicy(1);
		builder.setAutoPlayMuted(true);
		builder.setDetailPageMuted(true);
		builder.setNeedCoverImage(true);
		builder.setNeedProgressBar(true);
		builder.setEnableDetailPage(false);
		builder.setEnableUserControl(false);
		videoOption = builder.build();

		ImageView imageView = this.imageView;
		if (imageView != null) {
			imageView.setVisibility(View.GONE);
		}
		mediaView.setVisibility(View.VISIBLE);
		adData.bindMediaView(mediaView, videoOption, new AdImageLoader(11));
	}

	public final int dpToPx(float dip) {
		Resources resources = this.getContext().getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
	}

	private int getDefaultHeightDip() {
		int height = defaultHeightDp;
		if (height <= 60) {
			return 60;
		} else if (height >= 150) {
			return 150;
		}
		return height;
	}

	public final void bind(NativeUnifiedADData adData, ClickListener clickListener) {
		this.adData = adData;
		this.clickListener = clickListener;
		this.setBackgroundColor(Color.WHITE);
		Context context = getContext();
		addView(new LinearLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout layout1 = new LinearLayout(context);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		layout1.setGravity(Gravity.CENTER_VERTICAL);
		layout1.setBackgroundColor(Color.TRANSPARENT);
		LinearLayout.LayoutParams layout1_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		int margin1 = dpToPx(3);
		layout1_params.setMargins(margin1, margin1, margin1, margin1);
		addView(layout1, layout1_params);
		clickableViews.add(layout1);
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(dpToPx(this.getDefaultHeightDip() - 10), dpToPx(this.getDefaultHeightDip() - 10));
		imageView.setLayoutParams(view_params);
		imageView.setBackgroundColor(Color.TRANSPARENT);
		layout1.addView(imageView);
		adData.getAdPatternType();
		String iconUrl = adData.getIconUrl();
		String imageUrl = adData.getImgUrl();
		List list = adData.getImgList();
		if (TextUtils.isEmpty(imageUrl) && list != null && list.size() > 0) {
			imageUrl = (String) list.get(0);
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			int width;
			int height;
			AdImageLoader loader2 = AdImageLoader.getInstance(context);
			loader2.displayImage(imageView, imageUrl);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			height = dpToPx(this.getDefaultHeightDip() - 5);
			width = (int) (height * 16.0F / 9.0F);
			view_params.width = width;
			view_params.height = height;
		} else if (!TextUtils.isEmpty(iconUrl)) {
			AdImageLoader loader = AdImageLoader.getInstance(context);
			String str = adData.getIconUrl();
			loader.displayImage(imageView, str);
		}
		if (adData.getAdPatternType() == 2) {
			int width;
			int height = dpToPx(this.getDefaultHeightDip() - 5);
			width = (int) (height * 16.0F / 9.0F);
			MediaView view = new MediaView(context);
			LinearLayout.LayoutParams view_paras = new LinearLayout.LayoutParams(width, height);
			view.setBackgroundColor(Color.TRANSPARENT);
			layout1.addView(view, view_paras);
			view.setVisibility(View.GONE);
			this.imageView = imageView;
			this.mediaView = view;
		}
		LinearLayout layout2 = new LinearLayout(context);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout1.addView(layout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout layout3 = new LinearLayout(context);
		layout3.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layout3_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout3_params.setMargins(dpToPx(10), 0, dpToPx(5), 0);
		layout3_params.weight = 1.0F;
		layout2.addView(layout3, layout3_params);
		TextView title = new TextView(context);
		title.setTextSize(14F);
		title.setTextColor(Color.BLACK);
		title.setText(adData.getTitle());
		TextView desc = new TextView(context);
		desc.setTextSize(10F);
		desc.setTextColor(Color.GRAY);
		desc.setText(adData.getDesc());
		int height = this.getDefaultHeightDip() <= 80 ? this.getDefaultHeightDip() : 80;
		int arrowSize = dpToPx(height / 2);
		title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		desc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams desc_params = (LinearLayout.LayoutParams) desc.getLayoutParams();
		desc_params.topMargin = dpToPx(2);
		layout3.addView(title);
		layout3.addView(desc);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(arrowSize, arrowSize);
		params3.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		params3.rightMargin = dpToPx(7);
		ArrowIconView arrowView = new ArrowIconView(context);
		layout2.addView(arrowView, params3);
		clickableViews.add(arrowView);
		int padding = dpToPx(1);
		int closeSize = dpToPx(9);
		View closeImg = new CloseIconView(this.getContext());
		closeImg.setPadding(padding, padding, padding, padding);
		FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
		int margin2 = dpToPx(9);
		closeParams.topMargin = closeParams.rightMargin = margin2;
		closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
		if (this.clickListener == null) {
			this.clickListener = new ClickListener(this);
		}
		closeImg.setOnClickListener(this.clickListener);
		this.addView(closeImg, closeParams);
		context = this.getContext();

		try {
			ViewGroup.LayoutParams layoutParam = this.getLayoutParams();
			if (layoutParam == null) {
				layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				this.setLayoutParams(layoutParam);
			}

			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			int width;
			int screenWidth = dm.widthPixels;
			width = dm.heightPixels;
			if (screenWidth <= width) {
				width = screenWidth;
			}

			layoutParam.width = width;
			layoutParam.height = this.dpToPx(this.getDefaultHeightDip());
		} catch (Throwable e) {

		}
	}

	public NativeAdItemView(Context context) {
		super(context);
		clickableViews = new ArrayList();
	}

	private GradientDrawable getDownloadViewGradientDrawable() {
		int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		int strokeWidth = dpToPx(1);
		int cornerRadius = dpToPx(5);
		String backgroundColorString = AdUtil.xorDecode(new byte[]{}, new byte[]{});
		int backgroundColor = Color.parseColor(backgroundColorString);
		GradientDrawable selectedDrawable = DrawableUtils.createSolidDrawable(backgroundColor);
		selectedDrawable.setCornerRadius(cornerRadius);
		selectedDrawable.setStroke(strokeWidth, strokeColor);
		return selectedDrawable;
	}

	public static void updateScale(Context context, int scale) {
		if (scale > 0 && lastScale != scale) {
			try {
				int width = AdSdkFlags.getScreenWidth(context);
				int height = AdSdkFlags.getScreenHeight(context);
				int max = width <= height ? height : width;
				defaultHeightDp = (int) ((max * 1.0F) / 739F * scale);
				lastScale = scale;
			} catch (Throwable e) {
				defaultHeightDp = scale;
			}
		}
	}

}
