package com.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.mi.mobilead.activity.WebViewActivity;
import com.ralvivex.ads.AdUtil;

public abstract class BaseAdFrameView extends FrameLayout {
	public BaseAdFrameView(Context context) {
		super(context);
	}

	public static void openWebView(Context ctx, String url) {
		try {
			Intent intent = new Intent(ctx, WebViewActivity.class);
			String extraKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
			intent.putExtra(extraKey, url);
			ctx.startActivity(intent);
			if (ctx instanceof Activity) {
				((Activity) ctx).overridePendingTransition(0, 0);
			}
		} catch (Throwable e) {
		}
	}

	public int dpToPx(float dip) {
		Resources r = this.getContext().getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
	}

}
