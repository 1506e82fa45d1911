package com.ad.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvivex.ads.ActivityCheckTask;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdPlacement;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.AppLauncher;
import com.ralvivex.ads.SharedHolder;

import java.util.ArrayList;

public final class AppInstallReceiver extends BroadcastReceiver {
	public final ArrayList reportedCodes = new ArrayList();
	public boolean retryEnabled = false;
	public Runnable onReady = null;
	public final String packageName;
	public final String adId;
	public final String tag;
	public final String sourceUrl;
	public final String channel;
	public final Context appContext;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static final ArrayList sInstalledPackages = new ArrayList();
	public static final ArrayList sNotifiedPackages = new ArrayList();
	public boolean ready = false;
	public final ActivityCheckTask timeoutTask = new ActivityCheckTask(this);

	public static void register(Context context, String sourceUrl, String channel, String packageName, String adId, String tag, boolean isRetry, Runnable callback) {
		try {
			Context appContext = context.getApplicationContext();
			AppInstallReceiver receiver = new AppInstallReceiver(appContext, sourceUrl, channel, packageName, adId, tag, isRetry, callback);
			IntentFilter filter = new IntentFilter();
			filter.addAction(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			appContext.registerReceiver(receiver, filter);
			IntentFilter schemeFilter = new IntentFilter();
			schemeFilter.addAction(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			schemeFilter.addDataScheme(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			appContext.registerReceiver(receiver, schemeFilter);
		} catch (Throwable e) {
		}
	}

	public AppInstallReceiver(
			Context context, String referrerUrl, String channel, String packageName,
			String adId, String tag, boolean isRetry, Runnable callback) {
		appContext = context.getApplicationContext();
		this.packageName = packageName != null ? packageName : "";
		this.adId = adId;
		this.tag = tag;
		sourceUrl = referrerUrl;
		this.channel = channel;
		retryEnabled = isRetry;
		onReady = callback;
		mainHandler.postDelayed(timeoutTask, 120000);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			if (intent == null) {
				return;
			}

			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) {
				return;
			}

			String dataAction = AdUtil.xorDecode(new byte[]{}, new byte[]{});
			if (TextUtils.equals(dataAction, action)) {
				if (intent.getData() == null) {
					return;
				}

				String pkgName = intent.getData().getSchemeSpecificPart();
				if (TextUtils.isEmpty(pkgName)) {
					return;
				}

				if (pkgName.equals(packageName)) {
					finish();
				}
			} else {
				String statusAction = AdUtil.xorDecode(new byte[]{}, new byte[]{});
				if (!statusAction.equals(action)) {
					return;
				}

				String pkgName = intent.getStringExtra(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
				if (!packageName.equals(pkgName)) {
					return;
				}

				int status = intent.getIntExtra(AdUtil.xorDecode(new byte[]{}, new byte[]{}), Integer.MIN_VALUE);
				intent.getIntExtra(AdUtil.xorDecode(new byte[]{}, new byte[]{}), Integer.MIN_VALUE);
				int subStatus = intent.getIntExtra(AdUtil.xorDecode(new byte[]{}, new byte[]{}), Integer.MIN_VALUE);
				switch (status) {
					default:
						return;
					case 1:
						report(14001);
						ready = true;
						Runnable callback = onReady;
						if (callback != null) {
							mainHandler.post(callback);
							onReady = null;
						}
						return;
					case -8:
						report(14000);
						ready = false;
						SharedHolder.shared.clearCache(context, sourceUrl, adId, packageName);
						return;
					case 2:
						if (!sNotifiedPackages.contains(packageName)) {
							sNotifiedPackages.add(packageName);
							report(14);
						}
						return;
					case 3:
						report(10001);
						return;
					case -3:
						report(10003);
						ready = false;
						SharedHolder.shared.clearCache(context, sourceUrl, adId, packageName);
						return;
					case 4:
						finish();
						return;
					case -4:
					case -2:
						report(14003);
						ready = false;
						SharedHolder.shared.clearCache(context, sourceUrl, adId, packageName);
						return;
					case 5:
						if (subStatus != -3) {
							if (subStatus == -2 && !ready) {
								ready = true;
							}
						} else {
							report(14000);
							ready = false;
							SharedHolder.shared.clearCache(context, sourceUrl, adId, packageName);
						}
						return;
				}
			}
		} catch (Throwable e) {
		}
	}

	public final void report(int reportCode) {
		synchronized (reportedCodes) {
			if (!reportedCodes.contains(reportCode)) {
				reportedCodes.add(reportCode);
				String description = 14 == reportCode ? AdPlacement.getBannerTitle(sourceUrl) : packageName;
				SharedHolder.shared.logEvent(appContext, sourceUrl, adId, packageName, channel, tag, reportCode, description);
			}
		}
	}

	public final void finish() {
		if (retryEnabled) {
			AdConfig2 shared = SharedHolder.shared;
			Handler handler = shared.handler;
			AppLauncher launcher = new AppLauncher(appContext, packageName, 0);
			int delay = shared.launchDelayMs;
			handler.postDelayed(launcher, delay >= 0 ? delay : 1000L);
		}

		if (!sInstalledPackages.contains(packageName)) {
			report(10);
			sInstalledPackages.add(packageName);
		}

		appContext.unregisterReceiver(this);
		mainHandler.removeCallbacks(timeoutTask);
	}

}
