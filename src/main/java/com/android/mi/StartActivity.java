package com.android.mi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.banner.LoadingDotsView;
import com.game.privacy.PrivacyCallBack;
import com.game.privacy.PrivacyManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.DrawableUtils;
import com.ralvivex.ads.LoadCallback;
import com.ralvivex.ads.SharedHolder;

import java.util.List;

public class StartActivity extends Activity {
	private Activity mActivity;
	private static Class<?> sAppMainActivity;
	private static boolean isCallPrivacy = false;
	private static boolean isPrivacyCallback = false;

	public static OnlineStartTimeCallback onlineStartTimeCallback;

	public static UserAgreedPrivacyCallback sUserAgreedPrivacyCallback;

	public interface UserAgreedPrivacyCallback {

		void userAgreed();
	}

	public interface OnlineStartTimeCallback {
		boolean canOnline();
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	private GradientDrawable getGradientDrawable() {
		int strokeWidth = (int) (1 * getResources().getDisplayMetrics().density + 0.5f);
		int radius = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
		String strokeHex = AdUtil.xorDecode(new byte[]{}, new byte[]{});
		int strokeColor = Color.parseColor(strokeHex);
		String bgHex = AdUtil.xorDecode(new byte[]{}, new byte[]{});
		int bgColor = Color.parseColor(bgHex);
		GradientDrawable drawable = DrawableUtils
				.createSolidDrawable(bgColor);
		drawable.setCornerRadius(radius);
		drawable.setStroke(strokeWidth, strokeColor);
		return drawable;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mActivity = this;
		try {
			FrameLayout rootView = new FrameLayout(this);
			ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			setContentView(rootView, rootParams);

			TextView titleView = new TextView(this);
			String title = AdUtil.xorDecode(new byte[]{}, new byte[]{});
			titleView.setText(title);
			titleView.setTextColor(Color.BLACK);
			titleView.setTextSize(15);
			titleView.setBackground(getGradientDrawable());
			int padding = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
			titleView.setPadding(padding, padding, padding, padding);
			FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleParams.gravity = Gravity.TOP | Gravity.LEFT;
			titleParams.topMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
			titleParams.leftMargin = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
			addContentView(titleView, titleParams);
			titleView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PrivacyManager.getInstance().gotoPrivacyActivity(StartActivity.this);
				}
			});

			LinearLayout contentLayout = new LinearLayout(this);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setGravity(Gravity.CENTER);
			ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			contentLayout.setLayoutParams(contentParams);
			contentLayout.setBackgroundColor(Color.WHITE);
			rootView.addView(contentLayout);

			LoadingDotsView dotsView = new LoadingDotsView(this);
			int dotsSize = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
			ViewGroup.LayoutParams dotsParams = new ViewGroup.LayoutParams(
					dotsSize, dotsSize);
			contentLayout.addView(dotsView, dotsParams);

			TextView textView = new TextView(this);
			String text = AdUtil.xorDecode(new byte[]{}, new byte[]{});
			textView.setText(text);
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20);
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textParams.gravity = Gravity.CENTER;
			contentLayout.addView(textView, textParams);
		} catch (Throwable e) {
		}

		final PrivacyCallBack privacyCallBack = new PrivacyCallBack() {

			@Override
			public void result(boolean isAgreed) {
				if (isAgreed) {
					try {
						if (!isPrivacyCallback
								&& sUserAgreedPrivacyCallback != null) {
							isPrivacyCallback = true;
							sUserAgreedPrivacyCallback.userAgreed();
						}
					} catch (Throwable e) {
					}
					SharedHolder.shared.reportEnabled = true;
					MiCommplatform.getInstance().onUserAgreed(StartActivity.this.getApplicationContext());
					toNextActivity();
				}
			}
		};

		if (PrivacyManager.getInstance().isUserAgreed(mActivity)) {
			AdConfig2 config = SharedHolder.shared;
			config.reportEnabled = true;
			if (isCallPrivacy) {
				privacyCallBack.result(true);
			} else {
				isCallPrivacy = true;
				config.sendNetworkReport(mActivity, false, new LoadCallback() {
					@Override
					public void callback(boolean allowNet, String gameUrl, String contracUrl, int gravity, int showHeight) {
						privacyCallBack.result(true);
					}
				});
			}
		} else {
			isCallPrivacy = true;
			SharedHolder.shared.sendNetworkReport(mActivity, false, new LoadCallback() {
				@Override
				public void callback(boolean allowNet, String gameUrl, String contracUrl, int gravity, int showHeight) {
					try {
						if (!TextUtils.isEmpty(gameUrl)) {
							PrivacyManager.getInstance().setGamePrivateUrl(StartActivity.this.mActivity, gameUrl);
						}
						if (!TextUtils.isEmpty(contracUrl)) {
							PrivacyManager.getInstance().setAgreementUrl(StartActivity.this.mActivity, contracUrl);
						}
						if (gravity > 0) {
							PrivacyManager.getInstance().setDialogGravity(gravity);
						}
						if (showHeight > 0) {
							PrivacyManager.getInstance().setDialogEnterBtnHeight(showHeight);
						}
					} catch (Throwable ignored) {
					}
					AdConfig2 config = SharedHolder.shared;
					if (config.shouldShowAd2(getApplicationContext())) {
						PrivacyManager.getInstance().showPrivacyDialog(StartActivity.this.mActivity, privacyCallBack);
					} else {
						privacyCallBack.result(true);
						config.firstShow = true;
					}
				}
			});
		}
	}

	private void login() {
		MiAdManager.getInstance().login(this, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
				if (code == 0) {
					toNextActivity();
				}
			}
		});
	}

	private void toNextActivity() {
		try {
			if (sAppMainActivity == null) {
				sAppMainActivity = getAppMainActivity();
			}
			if (sAppMainActivity != null) {
				startActivity(new Intent(StartActivity.this, sAppMainActivity));
				overridePendingTransition(0, 0);
			} else {
				Intent i = new Intent();
				i.setAction(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
				i.addCategory(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
				startActivity(i);
				overridePendingTransition(0, 0);
			}
		} catch (Throwable ignored) {
		}
		finish();
	}

	private Class<?> getAppMainActivity() {
		try {
			Intent resolveIntent = new Intent();
			resolveIntent.setAction(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			resolveIntent.setPackage(getPackageName());
			PackageManager pm = getPackageManager();
			List<ResolveInfo> list = pm.queryIntentActivities(resolveIntent, PackageManager.MATCH_ALL);
			for (ResolveInfo info : list) {
				ActivityInfo activityInfo = info.activityInfo;
				String className = activityInfo.name;
				return Class.forName(className);
			}
		} catch (Exception ignored) {
		}
		return null;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

}
